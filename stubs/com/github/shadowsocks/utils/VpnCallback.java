/*
 * Stand-in for the VPN SDK: the VPN engine is a device-level service and is not rebuilt here; no
 * packet is tunnelled. Written from this app's callers, with only the members they call.
 */
package com.github.shadowsocks.utils;

/**
 * What SS_SDK tells the screen (SpeedActivity), on the main thread: each VPN state (1 connecting,
 * 2 connected, 4 stopped) and the traffic text.
 */
public interface VpnCallback {
    void callback(int state);

    void trafficinfo(String info);
}
