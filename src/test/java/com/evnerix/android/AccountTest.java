/*
 * Robolectric tests of the login and verification screens against the test API server. The helpers
 * type into and read TextViews, tap and idle the main looper, and wait for a given toast. One test
 * walks registration, a first login that goes through verification, and a second login, checking
 * the token in CacheBean against preferences; the others check the input rules and that refusals
 * keep the screens open.
 */
package com.evnerix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.evnerix.android.activity.LoginActivity;
import com.evnerix.android.activity.SendCodeActivity;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.utils.PreferencesUtils;
import com.evnerix.android.view.Constant;
import com.evnerix.standin.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Login and register (with the account rule), account verification. */
public class AccountTest extends TestSupport {

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view and runs what the tap posted (ButterKnife drops a second tap in one frame). */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the latest toast has this exact text; since only the latest toast is read, an
     * earlier toast with the same text satisfies it at once.
     */
    static void toast(String expected) {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerWithTheSentCodeThenVerifyTheAccountAndLogIn() {
        String account = "13800000001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.rb_regist);
        type(login, R.id.et_acount, account);
        tap(login, R.id.tv_getcode);
        toast("验证码发送成功，请注意查收");
        // The countdown may already have ticked once when the text is read, so 59 is accepted as
        // well as 60.
        assertTrue(text(login, R.id.tv_getcode).matches("(60|59)秒后重新获取"));
        assertFalse(login.findViewById(R.id.tv_getcode).isEnabled());
        // Sixty seconds of looper time run the countdown out, restoring the label and re-enabling
        // the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(login, R.id.tv_getcode));
        assertTrue(login.findViewById(R.id.tv_getcode).isEnabled());
        type(login, R.id.et_code, ApiServer.lastCode(account, 0));
        type(login, R.id.et_password, "pass123");
        tap(login, R.id.bu_login);
        toast("恭喜您，注册成功");

        // first login: code 25 opens the account verification
        tap(login, R.id.rb_login);
        tap(login, R.id.bu_login);
        // The login answer arrives asynchronously, so the test waits until the verification screen
        // has been started for a result.
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult verify = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SendCodeActivity.class.getName(), verify.intent.getComponent().getClassName());
        SendCodeActivity send = Robolectric.buildActivity(SendCodeActivity.class, verify.intent).setup().get();
        assertEquals(account, text(send, R.id.et_acount));
        // The same sent-code toast appeared during registration; clearing the record keeps the
        // next check from passing on that old toast.
        ShadowToast.reset();
        tap(send, R.id.tv_getcode);
        toast("验证码发送成功，请注意查收");
        assertFalse(send.findViewById(R.id.tv_getcode).isEnabled());
        type(send, R.id.et_password, ApiServer.lastCode(account, 6));
        tap(send, R.id.bu_login);
        waitFor(send::isFinishing);
        // Result code 3 is what the login screen is fed next; receiving it makes the login screen
        // finish.
        assertEquals(3, shadowOf(send).getResultCode());
        String token = CacheBean.getToken();
        assertEquals(token, PreferencesUtils.getString(app(), Constant.TOKEN));
        // "123" is the token logout stores, so a different value shows verification returned a
        // real token.
        assertFalse("123".equals(token));
        shadowOf(login).receiveResult(verify.intent, 3, null);
        assertTrue(login.isFinishing());

        // a verified account logs in in two steps: login, then the token
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.et_acount, account);
        type(again, R.id.et_password, "pass123");
        tap(again, R.id.bu_login);
        waitFor(again::isFinishing);
        // The plain login replaces the token and stores the new one in preferences too.
        assertFalse(token.equals(CacheBean.getToken()));
        assertEquals(CacheBean.getToken(), PreferencesUtils.getString(app(), Constant.TOKEN));
    }

    @Test
    public void inputChecksAndTheAccountRule() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each pair is an input and its expected toast: 11-digit numbers beginning 138 and
        // well-formed e-mail addresses pass on to the password check, surrounding spaces included,
        // while 10 or 12 digits, a leading 12, a bare "a@b" or a space inside an address are
        // refused.
        String[][] cases = {{"", "请输入您的账号"}, {"abc", "请输入正确的账号"}, {"1380000000", "请输入正确的账号"},
                {"138000000011", "请输入正确的账号"}, {"12800000001", "请输入正确的账号"}, {"a@b", "请输入正确的账号"},
                {"a b@mail.com", "请输入正确的账号"}, {" 13800000001 ", "请输入您的密码"}, {"a.b@mail.com.cn", "请输入您的密码"}};
        for (String[] c : cases) {
            type(login, R.id.et_acount, c[0]);
            tap(login, R.id.bu_login);
            // The input is the assertion message, so a failing case names itself.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // The account field still holds the last, valid address, so in register mode the missing
        // code is what is reported.
        type(login, R.id.et_password, "pass123");
        tap(login, R.id.rb_regist);
        tap(login, R.id.bu_login);
        assertEquals("请输入您的验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_acount, "abc");
        tap(login, R.id.tv_getcode);
        assertEquals("请输入正确的账号", ShadowToast.getTextOfLatestToast());
        // No code was issued, so the bad account was refused before a code request.
        assertNull(ApiServer.lastCode("abc", 0));
    }

    @Test
    public void refusalsLeaveTheScreensOpen() throws Exception {
        String account = "user@mail.com";
        signIn(account);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_acount, account);
        type(login, R.id.et_password, "wrong");
        // With the account signed in, the wrong password draws the password-error toast and no new
        // screen.
        tap(login, R.id.bu_login);
        toast("密码错误");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        // SendCodeActivity is built without extras here, so the account is put in preferences
        // under "account" first.
        PreferencesUtils.putString(app(), "account", account);
        SendCodeActivity send = Robolectric.buildActivity(SendCodeActivity.class).setup().get();
        tap(send, R.id.bu_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        tap(send, R.id.tv_getcode);
        waitFor(() -> ApiServer.lastCode(account, 6) != null);
        // back on the screen later, the code already received is typed without asking again
        SendCodeActivity again = Robolectric.buildActivity(SendCodeActivity.class).setup().get();
        // Types a code sure to differ from the one issued: 111111 if the issued one is 000000,
        // otherwise 000000.
        type(again, R.id.et_password, "000000".equals(ApiServer.lastCode(account, 6)) ? "111111" : "000000");
        tap(again, R.id.bu_login);
        toast("验证码错误");
        assertFalse(again.isFinishing());
    }
}
