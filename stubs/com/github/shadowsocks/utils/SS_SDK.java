/*
 * Stand-in for the VPN SDK: the VPN engine is a device-level service and is not rebuilt here; no
 * packet is tunnelled. Written from this app's callers, with only the members they call.
 */
package com.github.shadowsocks.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.github.shadowsocks.ShadowsocksVpnService;
import com.github.shadowsocks.aidl.IShadowsocksService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfileManager;

/**
 * The SDK's process-wide state: the profile from setProfile, the profile id VpnSocket chose, the
 * last VPN state reported (4, stopped, at first), and the screen's VpnCallback, which
 * gets each change of state and each traffic text on the main thread.
 */
public class SS_SDK {
    private static SS_SDK instance;
    public final ProfileManager profileManager = new ProfileManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VpnCallback stateCallback;
    private volatile int state = 4;
    private Profile profile;
    private int profileId = -1;

    /**
     * A fresh SDK for this application: stopped, no profile.
     */
    public static synchronized void init(Context context) {
        instance = new SS_SDK();
    }

    public static synchronized SS_SDK getInstance() {
        return instance;
    }

    public void setStateCallback(VpnCallback callback) {
        this.stateCallback = callback;
    }

    public int getVPNstate() {
        return state;
    }

    /**
     * The profile the next start connects with; the same object is updated on each call.
     */
    public void setProfile(String ip, int port, String password, String method, String process) {
        if (profile == null) {
            profile = new Profile();
        }
        profile.ip = ip;
        profile.port = port;
        profile.password = password;
        profile.method = method;
        profile.process = process;
    }

    public Profile currentProfile() {
        return profile;
    }

    public int profileId() {
        return profileId;
    }

    public void profileId(int profileId) {
        this.profileId = profileId;
    }

    public boolean isVpnEnabled() {
        return state == 2;
    }

    /**
     * Starts or stops through the screen's VpnSocket (it refreshes the profile and the service
     * state, then toggles after 1 s).
     */
    public void switchVpn(Activity activity, VpnSocket vpnSocket) {
        vpnSocket.openVpn();
    }

    /**
     * Stops the VPN from outside the speed screen: binds the service, asks it to stop, unbinds,
     * and reports the stop to the VpnCallback even when no VpnSocket is bound any more.
     */
    public void switchVpn(Context context) {
        final Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, ShadowsocksVpnService.class);
        intent.setAction(ShadowsocksVpnService.ACTION);
        appContext.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (service instanceof IShadowsocksService) {
                    try {
                        ((IShadowsocksService) service).use(-1);
                        setState(((IShadowsocksService) service).getState());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                appContext.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    public void setState(final int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        final VpnCallback callback = stateCallback;
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.callback(state);
                }
            });
        }
    }

    public void setTraffic(final String traffic) {
        final VpnCallback callback = stateCallback;
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.trafficinfo(traffic);
                }
            });
        }
    }
}
