/*
 * Sends the signed-in user's bank card details to personalCenter/bindBankCard, with the session
 * token as Authorization. The reply becomes a CommonResult holding only resultCode and message.
 * The branch bank name and city code are added to the body only for one flagCard value.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.CommonResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定银行卡
 */
public class BindBankCardRequest extends BaseRequest<CommonResult> {

    private String accountName;  // 银行卡帐户名

    private String cardNumber; // 银行卡卡号

    private String bankName; // 银行卡开户行

    /**
     * Decides which optional fields buildParams sends. Only the value 1 adds the branch and city
     * keys.
     */
    private int flagCard;

    private String branchBankName;

    private String cityCode;

    public BindBankCardRequest(int flagCard, String branchBankName, String cityCode, String accountName, String cardNumber, String bankName, RequestListener<CommonResult> requestListener) {
        super(requestListener);
        this.accountName = accountName;
        this.cardNumber = cardNumber;
        this.bankName = bankName;
        this.flagCard = flagCard;
        this.branchBankName = branchBankName;
        this.cityCode = cityCode;
    }

    @Override
    public String getUrl() {

        return super.getUrl() + "/personalCenter/bindBankCard";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("bankCardAccountName", accountName);
        jsonBody.put("bankCardNumber", cardNumber);
        jsonBody.put("bankName", bankName);
        jsonBody.put("flagCard", flagCard);
        // 支行名称和城市编码仅在 flagCard 为 1 时提交
        if (flagCard == 1) {
            // With flagCard 1 the body carries six keys; any other value sends only the four base
            // keys. The branch name goes out under the key brabankName, spelled exactly as here.
            jsonBody.put("brabankName", branchBankName);
            jsonBody.put("cityCode", cityCode);
        }

        return jsonBody;
    }

    @Override
    protected void handleResponse(JSONObject json) {
        CommonResult result = new CommonResult();
        // A reply without resultCode records -1, and a missing message records an empty string.
        result.setCode(getIntOrDefault(json, "resultCode", -1));
        result.setMessage(getStringOrDefault(json, "message", ""));
        this.result = result;
    }
}
