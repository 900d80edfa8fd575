/*
 * Stand-in for the JW Player Android SDK's PlayerState: the states the simulated player of
 * JWPlayerView passes through (IDLE is also read by the app).
 */
package com.longtailvideo.jwplayer.core;

public enum PlayerState {
    IDLE, PLAYING, PAUSED, COMPLETE
}
