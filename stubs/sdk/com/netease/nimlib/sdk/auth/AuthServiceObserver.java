// Stand-in for NetEase IM SDK's com.netease.nimlib.sdk.auth.AuthServiceObserver: where the app
// registers for changes of the IM login's online status. No IM server is reachable here, so the
// status never changes and the registered observers are only kept.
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
}
