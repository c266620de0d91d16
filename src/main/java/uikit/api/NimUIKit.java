package uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.telvalin.service.im.model.GetChatStatusResponse;

/**
 * 应用内的聊天界面入口
 */
public class NimUIKit {

    /**
     * 打开与 account 的单聊；data 带着可点选的常用语（可为空）
     */
    public static void startP2PSession(Context context, String account, GetChatStatusResponse.DataBean data) {
        Intent intent = new Intent(context, P2PChatActivity.class);
        intent.putExtra(P2PChatActivity.EXTRA_ACCOUNT, account);
        if (data != null) {
            intent.putExtra(P2PChatActivity.EXTRA_CHAT_STATUS, new Gson().toJson(data));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
