/*
 * Stand-in for the JW Player Android SDK's licence feature enum, which the app's own
 * LicenseValidator (same package, kept in src/main/java) switches over: every constant it handles.
 */
package com.longtailvideo.jwplayer.license.a;

public enum LicenseFeature {
    SETUP, CASTING, ADS, DRM, RECOMMENDATIONS
}
