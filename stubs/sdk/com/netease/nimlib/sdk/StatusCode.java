// Stand-in for NetEase IM SDK's com.netease.nimlib.sdk.StatusCode: the online status of the IM
// login, as reported to AuthServiceObserver's observers.
package com.netease.nimlib.sdk;

public enum StatusCode {
    /** Not logged in. */
    UNLOGIN,
    /** Logging in. */
    LOGINING,
    /** Logged in. */
    LOGINED,
    /** The network is down; the login is restored when it comes back. */
    NET_BROKEN,
    /** Logged out by the server (e.g. the account logged in elsewhere). */
    KICKOUT,
    /** The account or password was refused. */
    PWD_ERROR;

    /** The service won't log in again by itself: the app has to log in. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }

    /** The login was lost and a fresh one is needed. */
    public boolean shouldReLogin() {
        return this == UNLOGIN;
    }
}
