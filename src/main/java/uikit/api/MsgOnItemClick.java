/*
 * Callback that receives the body text of a tapped message row.
 */
package uikit.api;

public interface MsgOnItemClick {
    void msgOnItemClick(String text);
}
