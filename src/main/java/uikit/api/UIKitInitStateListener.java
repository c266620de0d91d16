/*
 * Lets a caller be told through onFinish that initialization is done.
 */
package uikit.api;

/**
 * UIKit初始化状态监听
 */
public interface UIKitInitStateListener {
    void onFinish();
}
