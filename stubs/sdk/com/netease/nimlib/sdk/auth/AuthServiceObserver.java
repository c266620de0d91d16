// Stand-in for NetEase IM SDK's com.netease.nimlib.sdk.auth.AuthServiceObserver: where the app
// registers for changes of the IM login's online status. No IM server is reachable here: a status
// change (e.g. a kick-out by a login elsewhere) arrives only through reportOnlineStatus.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

public class AuthServiceObserver {

    private final List<Observer<StatusCode>> onlineStatusObservers = new ArrayList<>();

    public synchronized void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        if (register) {
            if (!onlineStatusObservers.contains(observer)) {
                onlineStatusObservers.add(observer);
            }
        } else {
            onlineStatusObservers.remove(observer);
        }
    }

    /** The IM service's report of a new online status, handed to every registered observer. */
    public void reportOnlineStatus(StatusCode status) {
        List<Observer<StatusCode>> observers;
        synchronized (this) {
            observers = new ArrayList<>(onlineStatusObservers);
        }
        for (Observer<StatusCode> observer : observers) {
            observer.onEvent(status);
        }
    }
}
