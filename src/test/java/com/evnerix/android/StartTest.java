/*
 * Covers the app's startup work and the splash screen. The first test waits for Myapplication's
 * startup to store the server address, ping every area into a Base64 JSON config IP and apply the
 * server config. The splash tests grant or deny storage and phone-state permissions, then watch
 * the splash download game files, store the games in DbManager, remember an md5 and finish after
 * opening MainActivity. Refused file info, a failed download or denied permissions must still end
 * with the splash finishing.
 */
package com.evnerix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Base64;

import com.evnerix.android.activity.SplashActivity;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.db.DbManager;
import com.evnerix.android.utils.PreferencesUtils;
import com.evnerix.android.view.Constant;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** The app's start, the splash screen. */
public class StartTest extends TestSupport {

    @Test
    public void startSavesAddressPingsEveryAreaAndAppliesConfig() throws Exception {
        // Clearing the config IP makes the loop below wait for a fresh result.
        CacheBean.setConfigIp(null);
        // the app keeps the pings that end within 3.5 s: here its clock runs at the real pace
        for (int i = 0; i < 800 && CacheBean.getConfigIp() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        waitFor(() -> CacheBean.getConfigIp() != null && PreferencesUtils.getInt(app(), "heartTime") != -1);
        assertEquals(System.getProperty("evnerix.server"), PreferencesUtils.getString(app(), "netIP"));
        // The config IP is a Base64 JSON array with one entry per area: 4 here, each with a
        // non-empty "ms".
        JSONArray pings = new JSONArray(new String(Base64.decode(CacheBean.getConfigIp(), Base64.NO_WRAP)));
        assertEquals(4, pings.length());
        assertFalse(pings.getJSONObject(0).getString("ms").isEmpty());
        assertEquals(30, PreferencesUtils.getInt(app(), "heartTime"));
        assertEquals(System.getProperty("evnerix.server") + "/", CacheBean.officialWebsite);
        assertFalse(CacheBean.isIsFree());
    }

    @Test
    public void splashStoresTheGamesOpensMainAndSkipsTheSameFilesNextTime() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // An empty md5 forces the splash to download and store the game files again.
        PreferencesUtils.putString(app(), "md5", "");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());
        assertTrue(splash.isFinishing());

        List<GameListsBean> page = DbManager.getInstance().getTypeGame("1", 0);
        // Page 0 of the internal games holds the 3 games from the downloaded data.
        assertEquals(3, page.size());
        assertNotNull(page.get(0).getAppname());
        assertFalse(PreferencesUtils.getString(app(), "md5").isEmpty());
        assertNotNull(CacheBean.getImei());

        File zip = new File(Constant.PATH, "s.zip");
        // With the zip deleted but its md5 stored, the next splash must see the same files and
        // skip the download, so the zip does not come back.
        assertTrue(zip.delete());
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(again::isFinishing);
        assertFalse(zip.exists());
    }

    @Test
    public void refusedPermissionsShowAToast() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both permissions denied, with request code 0.
        splash.onRequestPermissionsResult(0,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("获取权限失败，请先获取存储和手机状态权限", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        // the game data still loads, then Main opens
        waitFor(splash::isFinishing);
    }

    @Test
    public void mainOpensWhenTheFileInfoIsRefusedOrADownloadFails() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        String salt2 = Constant.SALT2;
        // A wrong SALT2 makes the file-info request fail, and the splash must still finish.
        Constant.SALT2 = "wrong";
        try {
            SplashActivity refused = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(refused::isFinishing);
        } finally {
            Constant.SALT2 = salt2;
        }
        // a folder where s.zip is to be written: that download fails, b.zip's goes through
        File blocked = new File(Constant.PATH, "s.zip");
        blocked.delete();
        // A directory named s.zip makes writing that file fail.
        assertTrue(blocked.mkdirs());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(splash::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            // After a failed download no md5 is stored, so the next start downloads again.
            assertTrue(PreferencesUtils.getString(app(), "md5", "").isEmpty());
        } finally {
            blocked.delete();
        }
    }
}
