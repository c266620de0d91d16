// Stand-in for NetEase IM SDK's com.netease.nimlib.sdk.msg.MsgServiceObserve: where the screens
// register for incoming chat messages. No IM server pushes messages here; they arrive through
// deliverReceivedMessages, which records them in MsgService (for the recent contacts and unread
// counts) and hands them to every registered observer on the main thread.
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgServiceObserve {

    private final MsgService msgService;
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();

    public MsgServiceObserve(MsgService msgService) {
        this.msgService = msgService;
    }

    public synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            if (!receiveObservers.contains(observer)) {
                receiveObservers.add(observer);
            }
        } else {
            receiveObservers.remove(observer);
        }
    }

    /** Messages arriving from the IM service: stored, then reported to the observers. */
    public void deliverReceivedMessages(List<IMMessage> messages) {
        final List<IMMessage> received = Collections.unmodifiableList(new ArrayList<>(messages));
        msgService.onMessagesReceived(received);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyObservers(received);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyObservers(received);
                }
            });
        }
    }

    private void notifyObservers(List<IMMessage> messages) {
        List<Observer<List<IMMessage>>> observers;
        synchronized (this) {
            observers = new ArrayList<>(receiveObservers);
        }
        for (Observer<List<IMMessage>> observer : observers) {
            observer.onEvent(messages);
        }
    }
}
