package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Facebook's Audience Network SDK (an ad service, not rebuilt): keeps the hashes of
 * the test devices.
 */
public class AdSettings {

    static final Set<String> testDevices = new HashSet<String>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
