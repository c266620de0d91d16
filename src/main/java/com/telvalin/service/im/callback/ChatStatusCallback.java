package com.telvalin.service.im.callback;

import com.telvalin.service.im.model.GetChatStatusResponse;

/**
 * Receives the outcome of the chat-status query made before a chat opens: the reply, or an error
 * code and message.
 */
public interface ChatStatusCallback {
    void getChatStatusSuccess(GetChatStatusResponse response);

    void getChatStatusFailed(int errorCode, String errorMessage);
}
