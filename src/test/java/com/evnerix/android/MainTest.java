/*
 * Robolectric tests of MainActivity: the update service it starts and stops, the update and ad
 * dialogs, tab selection with its login check, the double-back exit, and which latest versions
 * from the test server bring an update offer. shown finds a shown dialog by type; tap clicks a tab
 * and tab checks its colour and icon.
 */
package com.evnerix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnerix.android.activity.LoginActivity;
import com.evnerix.android.dialog.PopupDialog;
import com.evnerix.android.net.HttpRequest;
import com.evnerix.android.service.UpdateService;
import com.evnerix.android.utils.PreferencesUtils;
import com.evnerix.standin.ApiServer;
import com.evnerix.standin.ServerControl;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The main screen; MainActivity's version rule. */
public class MainTest extends TestSupport {

    @Test
    public void tabsForcedUpdateAdServiceAndBackTwiceExits() throws Exception {
        // With true the offered update has no cancel button, unlike the false case in the last
        // test.
        ApiServer.setLatestVersion(35010391, true);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // Creating the activity starts UpdateService; destroying it at the end stops it.
        assertEquals(UpdateService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        waitFor(() -> shown(PopupDialog.class) != null && shown(MainActivity.TipDialog.class) != null);
        Dialog update = shown(PopupDialog.class);
        assertEquals("发现新版本", ((TextView) update.findViewById(R.id.tv_popup_title)).getText().toString());
        assertNull(update.findViewById(R.id.tv_cancel));
        Dialog ad = shown(MainActivity.TipDialog.class);
        ad.findViewById(R.id.iv_delect).performClick();
        assertFalse(ad.isShowing());

        // With nobody signed in, selecting tab 2 switches the pager and also starts LoginActivity.
        tap(main, 2);
        assertEquals(2, main.viewpager.getCurrentItem());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Tab 2 shows the selected colour and icon, tab 0 the normal ones.
        tab(main, 2, R.color.color2, R.mipmap.ic_tab_main_me_selected);
        tab(main, 0, R.color.color4, R.mipmap.ic_tab_main_home_normal);

        // the app's System.exit(0) throws here instead of ending the test run
        SecurityManager old = System.getSecurityManager();
        // Every other permission check passes, so only System.exit is turned into an exception.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // other keys keep their default handling
            assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
            // back twice 2.1 s apart (the app reads the real clock): a hint again; a third press right after exits
            main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            assertEquals("再次返回将退出", ShadowToast.getTextOfLatestToast());
            Thread.sleep(2100);
            main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            assertFalse(main.isFinishing());
            try {
                main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                fail("no exit");
            } catch (SecurityException e) {
                assertEquals("exit 0", e.getMessage());
            }
        } finally {
            // Restoring the old manager in finally keeps the change from outliving this test.
            System.setSecurityManager(old);
        }
        // The third press also leaves the activity finishing.
        assertTrue(main.isFinishing());
        c.destroy();
        assertEquals(UpdateService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void signedInUserKeepsActivationAndTabsOpenNoLogin() throws Exception {
        signIn("13800000001");
        // The account gets 3600 seconds of time before activation is requested.
        ServerControl.giveTime("13800000001", 3600);
        answer(l -> HttpRequest.activate(app(), l));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity records the activation in preferences; once it has, tab 1 opens without
        // starting any screen.
        waitFor(() -> PreferencesUtils.getBoolean(app(), "activate"));
        tap(main, 1);
        assertEquals(1, main.viewpager.getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void updateOfferedOnlyAboveInstalledAndBelowTheBound() {
        // Of the three codes only 35010391 brings the popup, matching the rule in the test's name.
        for (int code : new int[]{35010390, 35010392, 35010391}) {
            ApiServer.setLatestVersion(code, false);
            Robolectric.buildActivity(MainActivity.class).setup();
            // Waits for OkGo to finish the version request, then idles the main looper so its
            // callback runs before the check.
            waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            // Shown dialogs build up over the loop, so this check holds only because the earlier
            // codes showed none.
            assertEquals(code == 35010391, shown(PopupDialog.class) != null);
        }
        // This update is not forced, so its cancel button closes it.
        Dialog update = shown(PopupDialog.class);
        update.findViewById(R.id.tv_cancel).performClick();
        assertFalse(update.isShowing());
    }

    static Dialog shown(Class<?> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) {
                return d;
            }
        }
        return null;
    }

    /**
     * The custom view sits inside the tab's own view, which is what takes the click.
     */
    private static void tap(MainActivity main, int i) {
        ((View) main.tablayout.getTabAt(i).getCustomView().getParent()).performClick();
    }

    private static void tab(MainActivity main, int i, int color, int icon) {
        View v = main.tablayout.getTabAt(i).getCustomView();
        assertEquals(main.getResources().getColor(color), ((TextView) v.findViewById(R.id.tv_text)).getCurrentTextColor());
        // The icon is checked by the resource it was created from.
        assertEquals(icon, shadowOf(((ImageView) v.findViewById(R.id.iv_img)).getDrawable()).getCreatedFromResId());
    }
}
