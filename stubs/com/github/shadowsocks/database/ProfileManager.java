/*
 * Stand-in for the VPN SDK: the VPN engine is a device-level service and is not rebuilt here; no
 * packet is tunnelled. Written from this app's callers, with only the members they call.
 */
package com.github.shadowsocks.database;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored profiles, kept in memory for the life of the process.
 */
public class ProfileManager {
    private final List<Profile> profiles = new ArrayList<>();

    public synchronized Profile getFirstProfile() {
        return profiles.isEmpty() ? null : profiles.get(0);
    }

    /**
     * A new empty profile (id 0: VpnSocket asks only when none is stored), stored.
     */
    public synchronized Profile createDefault() {
        Profile profile = new Profile();
        profiles.add(profile);
        return profile;
    }

    /**
     * Stores the profile in place of the one with its id, or adds it.
     */
    public synchronized void updateProfile(Profile profile) {
        for (int i = 0; i < profiles.size(); i++) {
            if (profiles.get(i).id == profile.id) {
                profiles.set(i, profile);
                return;
            }
        }
        profiles.add(profile);
    }
}
