/*
 * Stand-in for the VPN SDK: the VPN engine is a device-level service and is not rebuilt here; no
 * packet is tunnelled. Written from this app's callers, with only the members they call.
 */
package com.github.shadowsocks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.github.shadowsocks.aidl.IShadowsocksService;
import com.github.shadowsocks.aidl.IShadowsocksServiceCallback;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.utils.SS_SDK;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The VPN service VpnSocket binds (action {@link #ACTION}); onBind returns a local Binder that is
 * the IShadowsocksService. use(profileId >= 0) goes to state 1 (connecting), then 2 (connected)
 * with the stored profile; use(-1) goes to 4 (stopped). Each change goes to every registered
 * callback, and so does the traffic of the profile's app (its uid's bytes since connecting, per
 * TrafficStats; 0 where unsupported), on each change and every second while connected.
 */
public class ShadowsocksVpnService extends VpnService {
    public static final String ACTION = "com.victor.zhen.shadowsocksr.SERVICE";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<IShadowsocksServiceCallback> callbacks = new CopyOnWriteArrayList<>();
    private int state = 4;
    private int profileId = -1;
    private int uid = -1;
    private long txStart, rxStart, txTotal, rxTotal;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (ShadowsocksVpnService.this) {
                if (state == 2) {
                    reportTraffic();
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    private final IBinder binder = new ServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    private synchronized void use(int id) {
        if (id < 0) {
            if (state != 4) {
                handler.removeCallbacks(tick);
                changeState(4);
            }
            return;
        }
        if (state == 2 && id == profileId) {
            return;
        }
        profileId = id;
        changeState(1);
        uid = uidOf(SS_SDK.getInstance().currentProfile());
        txStart = bytes(true);
        rxStart = bytes(false);
        txTotal = 0;
        rxTotal = 0;
        changeState(2);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void changeState(int newState) {
        state = newState;
        for (IShadowsocksServiceCallback callback : callbacks) {
            try {
                callback.stateChanged(newState, null, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        reportTraffic();
    }

    private void reportTraffic() {
        long tx = bytes(true) - txStart;
        long rx = bytes(false) - rxStart;
        long txRate = tx - txTotal;
        long rxRate = rx - rxTotal;
        txTotal = tx;
        rxTotal = rx;
        for (IShadowsocksServiceCallback callback : callbacks) {
            try {
                callback.trafficUpdated(txRate, rxRate, txTotal, rxTotal);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private int uidOf(Profile profile) {
        if (profile == null || profile.process == null) {
            return -1;
        }
        try {
            return getPackageManager().getApplicationInfo(profile.process, 0).uid;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    private long bytes(boolean tx) {
        long n = uid < 0 ? 0 : tx ? TrafficStats.getUidTxBytes(uid) : TrafficStats.getUidRxBytes(uid);
        return Math.max(n, 0);
    }

    private class ServiceBinder extends Binder implements IShadowsocksService {
        @Override
        public int getState() {
            synchronized (ShadowsocksVpnService.this) {
                return state;
            }
        }

        @Override
        public void use(int profileId) {
            ShadowsocksVpnService.this.use(profileId);
        }

        @Override
        public void registerCallback(IShadowsocksServiceCallback cb) {
            callbacks.addIfAbsent(cb);
        }

        @Override
        public void unregisterCallback(IShadowsocksServiceCallback cb) {
            callbacks.remove(cb);
        }
    }
}
