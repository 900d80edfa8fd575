/*
 * Stand-in for the JW Player Android SDK's PlayerConfig (the SDK is not served by any registry).
 * Only what the app calls: Builder().file(url).build(), and the two questions LicenseValidator asks.
 */
package com.longtailvideo.jwplayer.configuration;

/** What the player is set up to play: one media file, with no advertising and no DRM. */
public class PlayerConfig {
    private final String file;

    private PlayerConfig(Builder builder) {
        this.file = builder.file;
    }

    /** The media URL given to the builder (may be null). */
    public String getFile() {
        return file;
    }

    /** The app configures no ad schedule, so the player never needs the ADS licence feature. */
    public boolean usesAdvertising() {
        return false;
    }

    /** The app configures no DRM, so the player never needs the DRM licence feature. */
    public boolean usesDrm() {
        return false;
    }

    public static class Builder {
        private String file;

        public Builder() {
        }

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
