/*
 * Drives the account calls of ServiceApiClient against the stub back end, checking both what the
 * callbacks report and what the stub recorded in the logged-in user's profile. Each private helper
 * wraps one asynchronous call: it passes the client a listener that forwards success or failure
 * into an Outcome, then blocks in await until one arrives. The tests chain these helpers in the
 * order the server demands: authentication before binding a card, binding before deleting one. A
 * step taken out of that order is expected to fail with the server's own message, which the tests
 * compare word for word.
 */
package com.telvalin.service.net;

import com.google.gson.JsonObject;
import com.telvalin.service.StubBackend;
import com.telvalin.service.bean.MyWalletInfo;
import com.telvalin.service.callback.DeleteBankCardListener;
import com.telvalin.service.callback.HeadSculptureListener;
import com.telvalin.service.callback.RequestCallback;
import com.telvalin.service.callback.WalletInfoListener;
import com.telvalin.service.listener.BindBankCardListener;
import com.telvalin.service.listener.GetSupportBankCardListener;
import com.telvalin.service.utils.UserSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The account jobs of net/api through ServiceApiClient against the stub back end: real-name
 * authentication (A5), avatar (A8), wallet (A9), binding a bank card (A10), deleting it (A11).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * PHONE logs the user in before every test; NAME is used both for authentication and as the
     * card's account name, and the binding test shows the two must match.
     */
    private static final String PHONE = "13912345678";
    private static final String NAME = "李四";
    /** a valid ID number of a man */
    private static final String ID_NUMBER = "440304199001011233";
    /**
     * The wallet hides all but the first four and last four digits, so this number comes back as
     * 6222 **** **** 0123.
     */
    private static final String CARD = "6222021234567890123";

    /**
     * JUnit builds a new test instance, and with it a new StubBackend, for each test method.
     */
    @Rule
    public StubBackend backend = new StubBackend();

    /**
     * The stub's record for the logged-in user. Tests read it only after their calls and expect
     * those calls' changes to show in it.
     */
    private JsonObject profile;

    @Before
    public void logIn() throws Exception {
        backend.login(PHONE);
        // Looked up by the user id that login has just put into UserSession, so it must come after
        // login.
        profile = backend.server.user(UserSession.getInstance().getUserId()).profile;
    }

    private Outcome<Void> authenticate(int sex, String name, String idNumber) throws Exception {
        final Outcome<Void> outcome = new Outcome<>();
        // Only sex, name and number vary between calls; the two image URLs are fixed.
        ServiceApiClient.getInstance().submitAuthentication(sex, "http://files.example/id-front.jpg",
                "http://files.example/id-back.jpg", name, idNumber, new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        outcome.succeed();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        outcome.fail(code, message);
                    }
                });
        // await hands back the same Outcome, so callers read success and message straight from the
        // result.
        return outcome.await();
    }

    private Outcome<Void> bindCard(int flagCard, String accountName, String number, String bank) throws Exception {
        final Outcome<Void> outcome = new Outcome<>();
        ServiceApiClient.getInstance().bindBankCard(flagCard, "", "", accountName, number, bank, new BindBankCardListener() {
            @Override
            public void onSuccess() {
                outcome.succeed();
            }

            @Override
            public void onFailure(int code, String message) {
                outcome.fail(code, message);
            }
        });
        return outcome.await();
    }

    /**
     * Asserts success here, so tests get the data directly; on failure, the server's message
     * becomes the assertion text.
     */
    private MyWalletInfo.DataBean wallet() throws Exception {
        final Outcome<MyWalletInfo> outcome = new Outcome<>();
        ServiceApiClient.getInstance().queryWallet(new WalletInfoListener() {
            @Override
            public void onWalletInfo(MyWalletInfo walletInfo) {
                outcome.succeed(walletInfo);
            }

            @Override
            public void onWalletError(int code, String message) {
                outcome.fail(code, message);
            }
        });
        assertTrue(outcome.await().message, outcome.success);
        return outcome.value.getData();
    }

    private Outcome<Void> deleteCard() throws Exception {
        final Outcome<Void> outcome = new Outcome<>();
        ServiceApiClient.getInstance().deleteBankCard(new DeleteBankCardListener() {
            @Override
            public void onBankCardDeleted() {
                outcome.succeed();
            }

            @Override
            public void onBankCardDeleteError(int code, String message) {
                outcome.fail(code, message);
            }
        });
        return outcome.await();
    }

    @Test
    public void authenticatesWithNameAndIdNumber() throws Exception {
        // Sex 1 with the man's ID number is the pairing the server accepts.
        Outcome<Void> outcome = authenticate(1, NAME, ID_NUMBER);

        assertTrue(outcome.message, outcome.success);
        assertEquals(2, profile.get("authenticationStatus").getAsInt());
        assertEquals(NAME, profile.get("userName").getAsString());
        assertEquals(ID_NUMBER, profile.get("identityNumber").getAsString());
    }

    @Test
    public void refusesAWrongIdNumberOrSex() throws Exception {
        // Differs from ID_NUMBER only in its final check character, and must be refused with the
        // wrong-number message.
        Outcome<Void> badNumber = authenticate(1, NAME, "440304199001011234");
        assertFalse(badNumber.success);
        assertEquals("请输入正确的身份证号", badNumber.message);

        // A correct number paired with sex 2, while the constant's comment marks the number as a
        // man's; the server refuses the mismatch.
        Outcome<Void> badSex = authenticate(2, NAME, ID_NUMBER);
        assertFalse(badSex.success);
        assertEquals("性别与身份证号不符", badSex.message);
        // Neither refused attempt may leave an authenticationStatus on the profile.
        assertFalse(profile.has("authenticationStatus"));
    }

    @Test
    public void changesTheAvatar() throws Exception {
        final Outcome<Void> outcome = new Outcome<>();
        ServiceApiClient.getInstance().modifyHeadSculpture("http://files.example/avatar/1.png", new HeadSculptureListener() {
            @Override
            public void onSuccess() {
                outcome.succeed();
            }

            @Override
            public void onFailure(int code, String message) {
                outcome.fail(code, message);
            }
        });

        assertTrue(outcome.await().message, outcome.success);
        assertEquals("http://files.example/avatar/1.png", profile.get("headPortrait").getAsString());
    }

    @Test
    public void listsTheSupportedBanks() throws Exception {
        final Outcome<ArrayList<String>> outcome = new Outcome<>();
        ServiceApiClient.getInstance().queryDrawRole(new GetSupportBankCardListener() {
            @Override
            public void onSuccess(ArrayList<String> bankNames) {
                outcome.succeed(bankNames);
            }

            @Override
            public void onFailure(int code, String message) {
                outcome.fail(code, message);
            }
        });

        assertTrue(outcome.await().message, outcome.success);
        assertTrue(outcome.value.contains("中国工商银行"));
        assertTrue(outcome.value.contains("招商银行"));
    }

    @Test
    public void walletShowsTheCardBound() throws Exception {
        MyWalletInfo.DataBean before = wallet();
        assertEquals(0, before.getBankCardBindingStatus());
        // compareTo rather than equals, so a zero with any scale (0 or 0.00) passes.
        assertEquals(0, BigDecimal.ZERO.compareTo(before.getSumAmount()));

        // Before any authentication, binding is refused even with the right name.
        Outcome<Void> unauthenticated = bindCard(0, NAME, CARD, "招商银行");
        assertFalse(unauthenticated.success);
        assertEquals("请先完成实名认证", unauthenticated.message);

        assertTrue(authenticate(1, NAME, ID_NUMBER).success);
        // After authentication, an account name differing from the authenticated one is still
        // refused.
        Outcome<Void> otherName = bindCard(0, "王五", CARD, "招商银行");
        assertFalse(otherName.success);
        assertEquals("开户名须与实名认证的姓名一致", otherName.message);

        // Only the authenticated name with the same card succeeds.
        Outcome<Void> bound = bindCard(0, NAME, CARD, "招商银行");
        assertTrue(bound.message, bound.success);

        MyWalletInfo.DataBean after = wallet();
        assertEquals(1, after.getBankCardBindingStatus());
        assertEquals("招商银行", after.getBankName());
        assertEquals("6222 **** **** 0123", after.getBankCardNo());
        // The card type and binding status are compared as the stub reports them for this card.
        assertEquals(2, after.getBankCardType());
    }

    @Test
    public void deletesTheBoundCard() throws Exception {
        assertTrue(authenticate(1, NAME, ID_NUMBER).success);
        assertTrue(bindCard(0, NAME, CARD, "中国工商银行").success);

        Outcome<Void> deleted = deleteCard();

        assertTrue(deleted.message, deleted.success);
        // Deleting removes the bankCard entry from the profile, and the wallet falls back to
        // status 0 and an empty bank name.
        assertFalse(profile.has("bankCard"));
        MyWalletInfo.DataBean wallet = wallet();
        assertEquals(0, wallet.getBankCardBindingStatus());
        assertEquals("", wallet.getBankName());
        // With no card left, a second delete must fail with the server's no-card message.
        Outcome<Void> again = deleteCard();
        assertFalse(again.success);
        assertEquals("您还没有绑定银行卡", again.message);
    }
}
