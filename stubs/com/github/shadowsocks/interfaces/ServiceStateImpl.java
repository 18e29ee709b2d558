/*
 * Stand-in for the VPN SDK: the VPN engine is a device-level service and is not rebuilt here; no
 * packet is tunnelled. Written from this app's callers, with only the members they call.
 */
package com.github.shadowsocks.interfaces;

/**
 * Told by ShadowsocksServiceConnection when the VPN service is bound and when it goes away.
 */
public interface ServiceStateImpl {
    void onServiceConnected();

    void onServiceDisconnected();
}
