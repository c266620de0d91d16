// Stand-in for NetEase IM SDK's com.netease.nimlib.sdk.msg.model.IMMessage: one chat message, in
// the session (the peer's account for a one-to-one chat) it belongs to. Serializable, as the
// notification intent carries a list of them.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class IMMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String sessionId;
    private final String fromAccount;
    private final String content;

    public IMMessage(String sessionId, String fromAccount, String content) {
        this.sessionId = sessionId;
        this.fromAccount = fromAccount;
        this.content = content;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }
}
