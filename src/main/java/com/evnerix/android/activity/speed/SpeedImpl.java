package com.evnerix.android.activity.speed;

/**
 * Marker type implemented by SpeedActivity; it declares no methods.
 */
public interface SpeedImpl {
}
