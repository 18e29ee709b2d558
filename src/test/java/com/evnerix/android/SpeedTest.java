/*
 * Tests acceleration in SpeedActivity and the time check that UpdateService runs in the
 * background. speed() builds the activity for one fixed game, bindVpnService hands a real
 * ShadowsocksVpnService binder to bindService, and accelerate chains sign-in, granted time,
 * startup config and binding before it waits for the connection. Progress is judged by CacheBean
 * flags, the VPN state from SS_SDK, and how many requests of a given path ApiServer has logged.
 * Time-based behaviour is reached by advancing the main looper's clock with idleFor.
 */
package com.evnerix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.TextView;

import com.evnerix.android.activity.speed.SpeedActivity;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.service.UpdateService;
import com.evnerix.android.utils.PreferencesUtils;
import com.evnerix.standin.ApiServer;
import com.evnerix.standin.ServerControl;
import com.github.shadowsocks.ShadowsocksVpnService;
import com.github.shadowsocks.utils.SS_SDK;
import com.github.shadowsocks.utils.VpnSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;
import java.util.Map;

/** Acceleration (SpeedActivity), the background time check (UpdateService). */
public class SpeedTest extends TestSupport {

    /**
     * Zone id 101 and the process package are what the later tests expect in the start log and in
     * the game-launch intent.
     */
    static ActivityController<SpeedActivity> speed() {
        GameListsBean game = new GameListsBean();
        game.setAppname("星海征途-国服");
        game.setGame_zone_id(101);
        game.setServer_id(1);
        game.setProcess("cn.xinghai.zhengtu");
        return Robolectric.buildActivity(SpeedActivity.class,
                new Intent(app(), SpeedActivity.class).putExtra("data", game)).setup();
    }

    static long logs(String path) {
        // The log is appended from the server's threads, so it is read while holding its lock.
        synchronized (ApiServer.log) {
            return ApiServer.log.stream().filter(r -> r.get("path").equals(path)).count();
        }
    }

    /** A user given time, the VPN service bound as Android binds it, SpeedActivity connected. */
    static ActivityController<SpeedActivity> accelerate(String account, long seconds) throws Exception {
        signIn(account);
        ServerControl.giveTime(account, seconds);
        // The startup pings must have stored the config IP before SpeedActivity can pick a line.
        waitFor(() -> CacheBean.getConfigIp() != null);
        // Without a bound service, SpeedActivity would have no VPN to start.
        bindVpnService();
        ActivityController<SpeedActivity> speed = speed();
        // Acceleration counts as up once the open flag is set, exactly one ping-link log exists
        // and at least one start call was made.
        waitFor(() -> CacheBean.isIsOpen() && logs("/api/Member/PingLinkLog") == 1 && logs("/api/Server/Start") > 0);
        return speed;
    }

    /** VPN consent given, and the stand-in VPN service handed to bindService as Android would. */
    static void bindVpnService() {
        // A null prepare result means VPN consent is already given, so no consent screen is
        // launched.
        ShadowVpnService.setPrepareResult(null);
        ShadowsocksVpnService service = Robolectric.setupService(ShadowsocksVpnService.class);
        Intent bind = new Intent(app(), ShadowsocksVpnService.class).setAction(ShadowsocksVpnService.ACTION);
        // bindService with this exact intent then receives the service's binder.
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app(), ShadowsocksVpnService.class), service.onBind(bind));
    }

    static String text(SpeedActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void userWithoutTimeIsRefused() throws Exception {
        // This account is signed in but given no time, so acceleration must be refused.
        signIn("13900000001");
        SpeedActivity speed = speed().get();
        waitFor(() -> "当前时间暂不可用，无法加速。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("启动加速", text(speed, R.id.button));
        assertFalse(CacheBean.isIsOpen());
        assertFalse(PreferencesUtils.getBoolean(app(), "activate"));
        // An empty log shows that no start or ping request was sent.
        assertTrue(ApiServer.log.isEmpty());
    }

    @Test
    public void startShowsTheLineLogsAndLaunchesTheGameStopResets() throws Exception {
        PreferencesUtils.putBoolean(app(), "switchOpen", true);
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = "cn.xinghai.zhengtu";
        game.activityInfo.name = "cn.xinghai.zhengtu.Main";
        // Registering a launcher activity for the game's package lets the app find and start it
        // once acceleration is on, since switchOpen is true.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("cn.xinghai.zhengtu"), game);
        long before = SystemClock.elapsedRealtime();
        SpeedActivity speed = accelerate("13900000002", 3600).get();

        assertTrue(PreferencesUtils.getBoolean(app(), "activate"));
        assertTrue(CacheBean.getPing().matches("\\d+"));
        assertEquals(CacheBean.getIpName(), text(speed, R.id.tv_line));
        assertEquals(CacheBean.getPing() + " ms", text(speed, R.id.text1));
        assertEquals("停止加速", text(speed, R.id.button));
        assertEquals(101, CacheBean.getSpeedList().get(0).getGame_zone_id());
        assertTrue(CacheBean.getStartTime() >= before);
        // The traffic text starts at "0 B" once the counters are shown.
        waitFor(() -> text(speed, R.id.text2).equals("0 B"));
        assertTrue(((Chronometer) speed.findViewById(R.id.tv_time)).getBase() >= CacheBean.getStartTime());
        // Entry 0 is the start request, since the log was reset before this test and sign-in adds
        // no entries.
        Map<String, String> start = ApiServer.log.get(0);
        assertEquals("101", start.get("game_zone_id"));
        assertEquals(CacheBean.getLineid(), start.get("line_id"));
        assertEquals("cn.xinghai.zhengtu", shadowOf(speed).getNextStartedActivity().getComponent().getPackageName());

        speed.findViewById(R.id.button).performClick();
        // Stopping must turn the open flag off and send exactly one EndUp.
        waitFor(() -> !CacheBean.isIsOpen() && logs("/api/Server/EndUp") == 1);
        assertEquals(4, SS_SDK.getInstance().getVPNstate());
        assertEquals("启动加速", text(speed, R.id.button));
        assertEquals("已停止加速", ShadowToast.getTextOfLatestToast());
        assertTrue(CacheBean.getSpeedList().isEmpty());
    }

    @Test
    public void updateServiceStopsTheVpnWhenTimeIsOutUnlessTheLineIsFree() throws Exception {
        // No launcher is registered here, so nothing is launched.
        PreferencesUtils.putBoolean(app(), "switchOpen", true); // the game is not installed
        // The activity is destroyed, so only the service is left to act on the expired time.
        accelerate("13900000003", 3600).pause().stop().destroy();
        // A negative grant takes the account's time below zero.
        ServerControl.giveTime("13900000003", -3600); // the time runs out
        Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);
        // While the line is free, expired time must not stop the VPN; getGameTime set to -1 and
        // later seen at 0 proves a check actually ran.
        CacheBean.setIsFree(true);
        CacheBean.setGetGameTime(-1);
        // Moving the looper clock forward 61 s makes the service's delayed check due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> CacheBean.getGetGameTime() == 0 && logs("/api/Member/PingLinkLog") > 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, SS_SDK.getInstance().getVPNstate());

        // Once the line is no longer free, the next round must stop the VPN, send EndUp and clear
        // the speed list.
        CacheBean.setIsFree(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> SS_SDK.getInstance().getVPNstate() == 4 && !CacheBean.isIsOpen() && logs("/api/Server/EndUp") == 1);
        assertTrue(CacheBean.getSpeedList().isEmpty());
    }

    @Test
    public void aSocketAttachedAgainGetsTheStates() {
        bindVpnService();
        VpnSocket socket = VpnSocket.instance(Robolectric.buildActivity(Activity.class).setup().get());
        // Detaching and attaching again must leave the socket receiving state updates, which the
        // wait for state 2 after openVpn checks.
        socket.detachService();
        socket.attachService();
        shadowOf(Looper.getMainLooper()).idle();
        socket.openVpn();
        waitFor(() -> SS_SDK.getInstance().getVPNstate() == 2);
        socket.stop();
    }
}
