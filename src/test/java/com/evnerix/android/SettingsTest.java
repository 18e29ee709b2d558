/*
 * Covers the recharge tab of MainActivity, the settings screen and the feedback screen, all built
 * with Robolectric and driven by view clicks. Settings clicks go through a local tap that idles
 * the main looper first, so each click lands in a new frame and is not dropped. Outcomes are read
 * from SharedPreferences through PreferencesUtils, from CacheBean, from the shadow's queue of
 * started intents, which returns them in start order, and from the latest dialog or toast. Server
 * answers, such as the recharge items and the version check, are awaited with waitFor.
 */
package com.evnerix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.evnerix.android.activity.CallUsActivity;
import com.evnerix.android.activity.SettingActivity;
import com.evnerix.android.activity.WebViewActivity;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.dialog.RechargeDialog;
import com.evnerix.android.dialog.ShareDialog;
import com.evnerix.android.utils.PreferencesUtils;
import com.evnerix.android.view.Constant;
import com.evnerix.standin.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The recharge tab, settings, feedback. */
public class SettingsTest extends TestSupport {

    /** A tap, after the frame of the last one (ButterKnife drops a second click in one frame). */
    private static void tap(Activity a, int id) {
        // Running the pending tasks first clears the click guard that the previous click left on
        // the looper.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    @Test
    public void aRechargeItemOpensTheRechargeDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        RecyclerView items = main.findViewById(R.id.rv_movice);
        // The recharge items come from the server, so the list is empty until its answer is
        // handled.
        waitFor(() -> items.getChildCount() > 0);
        items.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RechargeDialog && dialog.isShowing());
        // The confirm button must dismiss the dialog.
        dialog.findViewById(R.id.bu_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsKeepTheSwitchOpenTheirPagesCheckTheVersionAndLogOut() {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(s, R.id.switch_button);
        assertTrue(PreferencesUtils.getBoolean(app(), "switchOpen", false));
        // A second activity reads the stored preference, which shows the switch state survives a
        // new screen.
        Activity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.switch_button)).isChecked());

        tap(s, R.id.tv_question);
        assertEquals(CallUsActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        tap(s, R.id.tv_about);
        Intent about = shadowOf(s).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(CacheBean.getOfficialWebsite(), about.getStringExtra("url"));
        tap(s, R.id.tv_white);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(s).getNextStartedActivity().getAction());
        tap(s, R.id.tv_share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());

        // With the server's default version there is nothing newer, so only the up-to-date toast
        // appears.
        tap(s, R.id.ll_vertsion);
        waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Once the server reports this higher version, the same click opens the update dialog
        // instead, with its title and a cancel button.
        ApiServer.setLatestVersion(35010391, false);
        tap(s, R.id.ll_vertsion);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_title) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", ((TextView) update.findViewById(R.id.tv_popup_title)).getText().toString());
        assertNotNull(update.findViewById(R.id.tv_cancel));

        CacheBean.setToken("t1");
        // Confirming logout must reset the token to "123" both in CacheBean and in the stored
        // preferences.
        tap(s, R.id.tv_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("123", CacheBean.getToken());
        assertEquals("123", PreferencesUtils.getString(app(), Constant.TOKEN));
    }

    @Test
    public void feedbackCountsRefusesAnEmptyQuestionThenIsSentAndCloses() throws Exception {
        signIn("feedback@example.com");
        CallUsActivity a = Robolectric.buildActivity(CallUsActivity.class).setup().get();
        EditText question = a.findViewById(R.id.et_queetion);
        // Three spaces count as 3 characters in the counter, yet sending is refused, so the
        // emptiness check ignores whitespace while the counter does not.
        question.setText("   ");
        assertEquals("3/500字", ((TextView) a.findViewById(R.id.tv_number)).getText().toString());
        a.findViewById(R.id.button).performClick();
        assertEquals("请输入您的问题和意见", ShadowToast.getTextOfLatestToast());

        // Chinese text with spaces: its sign (newdillSign, URL-encoded values) must match the server's
        question.setText("加速后 游戏 仍然卡顿");
        ((EditText) a.findViewById(R.id.et_telephone)).setText("13800000000");
        // The send needs a valid sign over Chinese text with spaces; the activity only finishes
        // after the server accepts it.
        a.findViewById(R.id.button).performClick();
        waitFor(a::isFinishing);
        assertEquals("加速后 游戏 仍然卡顿", ApiServer.feedback.get(0).get("content"));
        // The server stores the phone field under "title" and the question under "content".
        assertEquals("13800000000", ApiServer.feedback.get(0).get("title"));
        assertEquals("已收到您的反馈，我们会尽快解决", ShadowToast.getTextOfLatestToast());
    }
}
