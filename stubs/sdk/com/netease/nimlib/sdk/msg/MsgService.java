// Stand-in for NetEase IM SDK's com.netease.nimlib.sdk.msg.MsgService: the message store of the
// remote IM service, kept in memory. The recent contacts are built from the messages received so
// far (see MsgServiceObserve): one per session, newest first, with its unread count.
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {

    private static final int CODE_SUCCESS = 200;

    /** Last message per session id, in order of arrival (oldest first). */
    private final LinkedHashMap<String, IMMessage> lastMessages = new LinkedHashMap<>();
    private final Map<String, Integer> unreadCounts = new HashMap<>();

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        final List<RecentContact> contacts = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, IMMessage> entry : lastMessages.entrySet()) {
                Integer unread = unreadCounts.get(entry.getKey());
                contacts.add(new RecentContact(entry.getKey(), entry.getValue().getFromAccount(),
                        unread == null ? 0 : unread));
            }
        }
        Collections.reverse(contacts);
        return new InvocationFuture<List<RecentContact>>() {
            @Override
            public void setCallback(final RequestCallbackWrapper<List<RecentContact>> callback) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(CODE_SUCCESS, contacts, null);
                    }
                });
            }
        };
    }

    /** Records messages that arrived: each becomes its session's last message and is unread. */
    synchronized void onMessagesReceived(List<IMMessage> messages) {
        for (IMMessage message : messages) {
            String sessionId = message.getSessionId();
            lastMessages.remove(sessionId);
            lastMessages.put(sessionId, message);
            Integer unread = unreadCounts.get(sessionId);
            unreadCounts.put(sessionId, unread == null ? 1 : unread + 1);
        }
    }
}
