/*
 * Stand-in for the VPN SDK: the VPN engine is a device-level service and is not rebuilt here; no
 * packet is tunnelled. Written from this app's callers, with only the members they call.
 */
package com.github.shadowsocks.interfaces;

import com.github.shadowsocks.database.Profile;

/**
 * Listener that VpnSocket tells of the profile it is about to use.
 */
public interface SetProfile {
    void set(Profile profile);
}
