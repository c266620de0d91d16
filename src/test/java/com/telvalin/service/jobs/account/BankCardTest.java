/*
 * Two flows run against the wallet, each starting from a personal center reached through
 * ServiceSteps.center for the same phone and name. bindCompanyCard opens the add-card form, checks
 * that personal mode hides city and branch, and fills number and bank from a scanned card. It then
 * switches to enterprise, picks bank and city through their list screens, binds, and checks the
 * server's bankCard and the wallet's masked number. deleteCard puts a bankCard into the server
 * profile before opening the wallet, confirms the delete dialog, and checks that the views swap
 * and the profile loses the card. wallet waits for the withdrawable amount before any test reads
 * the screen.
 */
package com.telvalin.service.jobs.account;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Scene;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.city.ActivitySelectCity;
import com.telvalin.service.ui.activity.main.AddBankCardMessageActivity;
import com.telvalin.service.ui.activity.main.MyWalletActivity;
import com.telvalin.service.ui.activity.main.PersonalCenterActivity;
import com.telvalin.service.ui.activity.main.SupportBankActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A10: a personal card held before the scanner fills in its number and bank; bind a company
 * account (bank from the supported list, city from the city picker, branch); the wallet then
 * shows it. A11: delete the bound card.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    /**
     * The phone number both tests log in with and use to find the user's profile on the server.
     */
    private static final String PHONE = "13800138072";

    /**
     * JUnit rule holding the stubbed server whose profile holds, or loses, the bankCard object.
     */
    @Rule
    public StubBackend backend = new StubBackend();

    /**
     * JUnit rule whose hold call sets the lines the card scanner reads.
     */
    @Rule
    public Scene scene = new Scene();

    @Test
    public void bindCompanyCard() throws Exception {
        PersonalCenterActivity center = ServiceSteps.center(backend, PHONE, "李四");
        MyWalletActivity wallet = wallet(center);
        Screens.click(wallet, R.id.mRelAddBankCard);
        AddBankCardMessageActivity add = Screens.follow(wallet, AddBankCardMessageActivity.class);
        // The form is read only after the latest dialog has been dismissed, once the user name has
        // been filled.
        StubBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("李四", Screens.text(add, R.id.mTvUserName));
        // the form opens for a personal account, which gives no city or branch
        assertTrue(((RadioButton) add.findViewById(R.id.mRbPersonal)).isChecked());
        assertFalse(add.findViewById(R.id.mEtCity).isShown());
        assertFalse(add.findViewById(R.id.mEtBindBankMessage).isShown());
        // Binding the empty personal form must be refused with the prompt to check the card
        // details.
        Screens.click(add, R.id.mTvBind);
        assertEquals("请核对银行卡信息", Screens.toast());

        // The scanned lines supply the card number and bank name. bankCardType Debit is held too,
        // but only number and bank are asserted.
        scene.hold("bankCardNumber: 6225880123456789", "bankName: 招商银行", "bankCardType: Debit");
        Screens.click(add, R.id.mIvBindBankCardScanButton);
        // The scanner screen is followed and its finished result delivered back to the form.
        ServiceSteps.result(add, Screens.follow(add, CameraActivity.class));
        assertEquals("6225880123456789", Screens.text(add, R.id.mEtBindBankCardNumber));
        assertEquals("招商银行", Screens.text(add, R.id.mEtBindBankName));

        // Switching to enterprise must make the city and branch fields visible.
        Screens.click(add, R.id.mRbEnterprise);
        assertTrue(add.findViewById(R.id.mEtCity).isShown());
        assertTrue(add.findViewById(R.id.mEtBindBankMessage).isShown());
        Screens.type(add, R.id.mEtBindBankUserName, "深圳云行科技有限公司");
        // This typed number replaces the scanned one. It is the number the wallet later masks as
        // "7559 **** **** 8901", showing its first four and last four digits.
        Screens.type(add, R.id.mEtBindBankCardNumber, "755912345678901");
        Screens.click(add, R.id.mRelCheckSupportBank);
        SupportBankActivity banks = Screens.follow(add, SupportBankActivity.class);
        ServiceSteps.clickText(banks, "招商银行");
        // The bank picked on the supported-bank list is delivered back to the form as that
        // screen's result.
        ServiceSteps.result(add, banks);
        Screens.click(add, R.id.mEtCity);
        ActivitySelectCity cities = Screens.follow(add, ActivitySelectCity.class);
        // The city picker's provinces load asynchronously, so the test waits for a known province
        // before clicking.
        StubBackend.await(() -> Screens.texts(cities).contains("广东省"));
        ServiceSteps.clickText(cities, "广东省");
        ServiceSteps.clickText(cities, "深圳市");
        // Province then city are clicked, and the picker's result is delivered back so the form
        // shows the city name.
        ServiceSteps.result(add, cities);
        assertEquals("深圳市", Screens.text(add, R.id.mEtCity));
        Screens.type(add, R.id.mEtBindBankMessage, "深圳科技园支行");
        Screens.click(add, R.id.mTvBind);
        StubBackend.await(add::isFinishing);
        assertEquals("添加银行转账信息成功", Screens.toast());
        JsonObject card = backend.server.findUser(PHONE).profile.getAsJsonObject("bankCard");
        // The form shows the city name, but the server record holds its code, 440300.
        assertEquals("440300", card.get("cityCode").getAsString());
        assertEquals("深圳科技园支行", card.get("branchBankName").getAsString());

        // The wallet is opened again from the same personal center, so it loads the newly bound
        // card from the server.
        MyWalletActivity again = wallet(center);
        assertEquals("招商银行", Screens.text(again, R.id.mTvBindBankCardName));
        assertEquals("7559 **** **** 8901", Screens.text(again, R.id.mTvBindBankCardNumber));
        assertEquals(View.VISIBLE, again.findViewById(R.id.mRelBankCard).getVisibility());
    }

    @Test
    public void deleteCard() throws Exception {
        PersonalCenterActivity center = ServiceSteps.center(backend, PHONE, "李四");
        // The card is written straight into the server profile before the wallet opens, so the
        // wallet's first load sees a bound card. bankCardType 2 is expected to show as the 储蓄卡
        // label.
        JsonObject card = new JsonObject();
        card.addProperty("bankName", "中国工商银行");
        card.addProperty("cardNumber", "6222020200112233445");
        card.addProperty("bankCardType", 2);
        backend.server.findUser(PHONE).profile.add("bankCard", card);
        MyWalletActivity wallet = wallet(center);
        // the bound card is shown, the add-card row and the "not bound" text are not
        assertEquals("中国工商银行", Screens.text(wallet, R.id.mTvBindBankCardName));
        assertEquals("储蓄卡", Screens.text(wallet, R.id.mTvBindBankCardType));
        // Each view of the bound card must be shown; the same ids are checked as hidden after
        // deletion.
        for (int id : new int[]{R.id.mTvBindBankCardName, R.id.mTvBindBankCardType, R.id.mTvBindBankCardNumber, R.id.mImDeleteBankCard}) {
            assertEquals(true, wallet.findViewById(id).isShown());
        }
        assertFalse(wallet.findViewById(R.id.mRelAddBankCard).isShown());
        assertFalse(wallet.findViewById(R.id.mTvNotBind).isShown());

        // The delete icon opens a confirmation AlertDialog, and pressing its positive button
        // confirms the deletion.
        Screens.click(wallet, R.id.mImDeleteBankCard);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The not-bound text appears asynchronously once the deletion completes, so the test waits
        // for it before checking the rest.
        StubBackend.await(() -> wallet.findViewById(R.id.mTvNotBind).isShown());
        // only the add-card row and the "not bound" text are left
        assertEquals("未绑定银行卡", Screens.text(wallet, R.id.mTvNotBind));
        assertEquals(true, wallet.findViewById(R.id.mRelAddBankCard).isShown());
        for (int id : new int[]{R.id.mTvBindBankCardName, R.id.mTvBindBankCardType, R.id.mTvBindBankCardNumber, R.id.mImDeleteBankCard}) {
            assertFalse(wallet.findViewById(id).isShown());
        }
        // After deletion the server profile must have no bankCard key at all.
        assertFalse(backend.server.findUser(PHONE).profile.has("bankCard"));
    }

    /**
     * Opens the wallet from the given personal center and waits until the withdrawable amount has
     * text, taken as the sign the wallet has loaded. It can be called more than once on the same
     * center, as bindCompanyCard does.
     */
    private static MyWalletActivity wallet(PersonalCenterActivity center) throws Exception {
        Screens.click(center, R.id.mRelBankCard);
        MyWalletActivity wallet = Screens.follow(center, MyWalletActivity.class);
        StubBackend.await(() -> !Screens.text(wallet, R.id.mTvCanExtractAmount).isEmpty());
        return wallet;
    }
}
