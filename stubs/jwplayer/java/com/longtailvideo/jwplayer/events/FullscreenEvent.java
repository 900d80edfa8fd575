/*
 * Stand-in for the JW Player Android SDK's FullscreenEvent: whether the player went fullscreen
 * (Kotlin reads it as .fullscreen, hence getFullscreen()).
 */
package com.longtailvideo.jwplayer.events;

public class FullscreenEvent {
    private final boolean fullscreen;

    public FullscreenEvent(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public boolean getFullscreen() {
        return fullscreen;
    }
}
