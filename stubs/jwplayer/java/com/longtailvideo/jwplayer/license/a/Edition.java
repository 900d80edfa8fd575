/*
 * Stand-in for the JW Player Android SDK's licence edition enum, as read by the app's own
 * LicenseValidator (same package, kept in src/main/java). INVALID is the edition with no usable key.
 */
package com.longtailvideo.jwplayer.license.a;

public enum Edition {
    FREE, PREMIUM, PLATINUM, ENTERPRISE, UNLIMITED, LEGACY_ADS, TRIAL, DEVELOPER, INVALID
}
