/*
 * ServiceApiClient.queryWallet calls one of these per request, always on the main thread.
 */
package com.telvalin.service.callback;

import com.telvalin.service.bean.MyWalletInfo;

/**
 * 我的钱包：成功时给出钱包信息，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface WalletInfoListener {

    void onWalletInfo(MyWalletInfo walletInfo);

    void onWalletError(int code, String message);
}
