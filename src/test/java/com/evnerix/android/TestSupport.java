package com.evnerix.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.db.GreenDaoManager;
import com.evnerix.android.listener.HttpListener;
import com.evnerix.android.net.HttpRequest;
import com.evnerix.standin.ApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the stand-in server on 127.0.0.1, waiting for its answers (they come on
 * real threads and are handed to the main looper), and a user signed in through the app's requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void resetState() {
        ApiServer.reset();
        GreenDaoManager.instance = null;
        CacheBean.setToken("123");
        CacheBean.setIsOpen(false);
        CacheBean.setIsFree(false);
        CacheBean.setSpeedList(new ArrayList<>());
    }

    /** ButterKnife turns clicks back on in a task on the main looper: run it before the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, with its clock, until the condition holds. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Sends one request through HttpRequest and gives back its answer, or "fail:" and the code. */
    interface Call {
        void send(HttpListener listener);
    }

    static String answer(Call call) {
        final String[] out = new String[1];
        call.send(new HttpListener() {
            @Override
            public void OnSuccess(String str, int id) {
                out[0] = str == null ? "" : str;
            }

            @Override
            public void OnFail(String str, int id) {
                out[0] = "fail:" + id;
            }
        });
        waitFor(() -> out[0] != null);
        return out[0];
    }

    /** Registers the account, verifies it and logs it in as LoginActivity does; returns the token. */
    static String signIn(final String account) throws Exception {
        final Context c = app();
        answer(l -> HttpRequest.getLogInCode(c, account, l));
        answer(l -> HttpRequest.getRegisiter(c, account, ApiServer.lastCode(account, 0), "", "pass123", l));
        answer(l -> HttpRequest.login(c, account, "", "pass123", l));
        answer(l -> HttpRequest.getCodeByType(c, account, 6, l));
        answer(l -> HttpRequest.getcode(c, account, ApiServer.lastCode(account, 6), l));
        JSONObject ids = new JSONObject(answer(l -> HttpRequest.login(c, account, "", "pass123", l)));
        final String unionId = ids.getString("union_id");
        final int userId = ids.getInt("id");
        CacheBean.setUnionid(unionId);
        CacheBean.setUserid(userId + "");
        String token = new JSONObject(answer(l -> HttpRequest.newLogin(c, unionId, userId, l))).getString("token");
        CacheBean.setToken(token);
        return token;
    }
}
