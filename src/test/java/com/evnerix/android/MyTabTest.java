/*
 * Robolectric tests of the My tab on MainActivity. myTab selects the third tab, idles so the pager
 * creates its fragment, and returns FragemenMy's view. One test covers the account, remaining
 * time, cache clearing, the linked screens and logout with the VPN stopped; the other signs in
 * while the tab is open and checks that it refreshes on resume.
 */
package com.evnerix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evnerix.android.activity.LoginActivity;
import com.evnerix.android.activity.QuestionActivity;
import com.evnerix.android.activity.ResetPassWordActivity;
import com.evnerix.android.activity.SettingActivity;
import com.evnerix.android.activity.WebViewActivity;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.dialog.PopupDialog;
import com.evnerix.android.fragement.FragemenMy;
import com.evnerix.android.utils.PreferencesUtils;
import com.evnerix.android.view.Constant;
import com.github.shadowsocks.utils.SS_SDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The My tab (FragemenMy on MainActivity's third tab). */
public class MyTabTest extends TestSupport {

    static View myTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragemenMy) {
                return f.getView();
            }
        }
        throw new AssertionError("no My tab");
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A tap; idling lets ButterKnife take the next one. */
    static void tap(View v, int id) {
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheAccountClearsTheCacheOpensItsPagesAndLogsOutStoppingTheVpn() throws Exception {
        String account = "13900000004";
        // Two days of time, with the speed screen's controller run through pause, stop and
        // destroy; the tab then shows just under two days left.
        SpeedTest.accelerate(account, 2 * 86400).pause().stop().destroy();
        PreferencesUtils.putString(app(), "account", account);
        File cached = new File(app().getCacheDir(), "page.tmp");
        // 2048 bytes in the cache directory show as 2.0KB.
        Files.write(cached.toPath(), new byte[2048]);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View my = myTab(main);
        waitFor(() -> text(my, R.id.tv_phone).equals(account) && text(my, R.id.tv_time).startsWith("可用时长：1天23小时"));
        assertEquals(account, text(my, R.id.tv_acount));
        assertEquals("2.0KB", text(my, R.id.tv_cache));
        tap(my, R.id.ll_cache);
        // Confirming the dialog deletes the cache file and resets the size label.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertFalse(cached.exists());
        assertEquals("0 kb", text(my, R.id.tv_cache));
        // With nothing cached, a second tap shows a toast instead.
        tap(my, R.id.ll_cache);
        assertEquals("您的应用暂无缓存数据", ShadowToast.getTextOfLatestToast());

        // Drains the screens started so far, so each check below sees only the screen its own tap
        // started.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // Rows and screens are paired by index.
        int[] rows = {R.id.tv_call, R.id.tv_suggestion, R.id.tv_mima, R.id.rightimageview};
        Class<?>[] pages = {WebViewActivity.class, QuestionActivity.class, ResetPassWordActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(my, rows[i]);
            assertEquals(pages[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The recharge entry switches the pager to tab 1.
        tap(my, R.id.tv_recharge);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());

        tap(my, R.id.tv_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Logout ends with VPN state 4 and CacheBean marked not open, the token reset to "123" in
        // memory and preferences, activation cleared and LoginActivity started.
        waitFor(() -> SS_SDK.getInstance().getVPNstate() == 4 && !CacheBean.isIsOpen());
        assertEquals("123", CacheBean.getToken());
        assertEquals("123", PreferencesUtils.getString(app(), Constant.TOKEN));
        assertFalse(PreferencesUtils.getBoolean(app(), "activate"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterLoggingInFromTheTabItShowsTheAccountAndAnEmptyCache() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View my = myTab(main.get());
        // Opening the tab with nobody signed in starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        signIn("player@example.com");
        PreferencesUtils.putString(app(), "account", "player@example.com");
        // Pausing and resuming makes the tab read the new sign-in; for this e-mail account the
        // phone field shows the unbound label.
        main.pause().resume();
        waitFor(() -> text(my, R.id.tv_phone).equals("未绑定"));
        assertEquals("player@example.com", text(my, R.id.tv_acount));
        tap(my, R.id.ll_cache);
        assertEquals("您的应用暂无缓存数据", ShadowToast.getTextOfLatestToast());
        // The no-cache case shows only a toast, not the confirm popup.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PopupDialog);
    }
}
