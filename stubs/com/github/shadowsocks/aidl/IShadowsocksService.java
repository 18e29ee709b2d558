/*
 * Stand-in for the VPN SDK: the VPN engine is a device-level service and is not rebuilt here; no
 * packet is tunnelled. Written from this app's callers, with only the members they call.
 */
package com.github.shadowsocks.aidl;

import android.os.RemoteException;

/**
 * The VPN service as its binder offers it (ShadowsocksVpnService.onBind returns a Binder that
 * implements this interface): its state, use(profileId) to connect (-1 stops), and callback
 * registration.
 */
public interface IShadowsocksService {
    int getState() throws RemoteException;

    void use(int profileId) throws RemoteException;

    void registerCallback(IShadowsocksServiceCallback cb) throws RemoteException;

    void unregisterCallback(IShadowsocksServiceCallback cb) throws RemoteException;
}
