/*
 * Stand-in for the JW Player Android SDK's PlayEvent: carries the state the player was in before
 * it started playing (the app reads getOldState()).
 */
package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.core.PlayerState;

public class PlayEvent {
    private final PlayerState oldState;

    public PlayEvent(PlayerState oldState) {
        this.oldState = oldState;
    }

    public PlayerState getOldState() {
        return oldState;
    }
}
