/*
 * Stand-in for the VPN SDK: the VPN engine is a device-level service and is not rebuilt here; no
 * packet is tunnelled. Written from this app's callers, with only the members they call.
 */
package com.github.shadowsocks.utils;

import java.util.Locale;

/**
 * Traffic text: a byte count made human-readable, as 512 B, 3.4 KB, 1.2 MB.
 */
public class TrafficMonitor {
    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    public static String formatTraffic(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double value = bytes / 1024.0;
        int i = 0;
        while (value >= 1024 && i < UNITS.length - 1) {
            value /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f %s", value, UNITS[i]);
    }
}
