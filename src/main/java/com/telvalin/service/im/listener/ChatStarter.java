package com.telvalin.service.im.listener;

/**
 * 列表行上的“联系”：与对方发起聊天
 */
public interface ChatStarter {

    /**
     * @param account 对方的 IM 账号，可能为空
     */
    void imClickStartChat(String account);
}
