// Stand-in for NetEase IM SDK's com.netease.nimlib.sdk.msg.model.RecentContact: one conversation
// in the recent-contacts list: its session, the sender of its last message and how many of its
// messages are unread.
package com.netease.nimlib.sdk.msg.model;

public class RecentContact {

    private final String contactId;
    private final String fromAccount;
    private final int unreadCount;

    public RecentContact(String contactId, String fromAccount, int unreadCount) {
        this.contactId = contactId;
        this.fromAccount = fromAccount;
        this.unreadCount = unreadCount;
    }

    public String getContactId() {
        return contactId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
