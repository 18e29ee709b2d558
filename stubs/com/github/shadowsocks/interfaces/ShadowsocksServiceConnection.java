/*
 * Stand-in for the VPN SDK: the VPN engine is a device-level service and is not rebuilt here; no
 * packet is tunnelled. Written from this app's callers, with only the members they call.
 */
package com.github.shadowsocks.interfaces;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.github.shadowsocks.aidl.IShadowsocksService;
import com.github.shadowsocks.aidl.IShadowsocksServiceCallback;

/**
 * The binding to ShadowsocksVpnService: keeps its binder and the service interface it offers,
 * tells the ServiceStateImpl, and registers the callback on request. The binder is local, so it
 * never dies.
 */
public class ShadowsocksServiceConnection implements ServiceConnection, IBinder.DeathRecipient {
    public IShadowsocksService bgService;
    public IBinder binder;
    private final ServiceStateImpl serviceState;
    private final IShadowsocksServiceCallback.Stub callback;

    public ShadowsocksServiceConnection(Context context, ServiceStateImpl serviceState,
                                        IShadowsocksServiceCallback.Stub callback) {
        this.serviceState = serviceState;
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A binder that is not the VPN service's (Robolectric hands null when no service was set
        // up for the intent) leaves the connection unbound.
        if (!(service instanceof IShadowsocksService)) {
            return;
        }
        binder = service;
        bgService = (IShadowsocksService) service;
        serviceState.onServiceConnected();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        bgService = null;
        binder = null;
        serviceState.onServiceDisconnected();
    }

    @Override
    public void binderDied() {
    }

    public void registerCallback() {
        if (bgService != null) {
            try {
                bgService.registerCallback(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void unregisterCallback() {
        if (bgService != null) {
            try {
                bgService.unregisterCallback(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
