/*
 * Stand-in for the VPN SDK: the VPN engine is a device-level service and is not rebuilt here; no
 * packet is tunnelled. Written from this app's callers, with only the members they call.
 */
package com.github.shadowsocks.aidl;

import android.os.RemoteException;

/**
 * What the VPN service reports to each registered callback: state changes (1 connecting,
 * 2 connected, 4 stopped) and traffic counters in bytes. A plain Java binder interface: the
 * service lives in this process, so no IPC is involved.
 */
public interface IShadowsocksServiceCallback {
    void stateChanged(int state, String profileName, String msg) throws RemoteException;

    void trafficUpdated(long txRate, long rxRate, long txTotal, long rxTotal) throws RemoteException;

    abstract class Stub implements IShadowsocksServiceCallback {
    }
}
