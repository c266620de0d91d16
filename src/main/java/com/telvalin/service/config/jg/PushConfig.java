/*
 * Holds the shared JPush alias callback. A zero response code marks the alias as set in
 * UserSession. Any other code is only logged and leaves the flag as it was, so a later attempt can
 * set the alias again.
 */
package com.telvalin.service.config.jg;

import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UserSession;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * 极光推送的设置
 */
public class PushConfig {

    /**
     * 设置推送别名的结果：成功（0）时记下别名已设置，MainActivity 之后不再设置；失败时下次进入首页再设置
     */
    public static final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags) {
            if (responseCode == 0) {
                UserSession.getInstance().setPushAliasSet(true);
                LogUtils.log("推送别名已设置：" + alias);
            } else {
                LogUtils.log("推送别名设置失败（" + responseCode + "）：" + alias);
            }
        }
    };
}
