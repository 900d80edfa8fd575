/*
 * Stand-in for the JW Player Android SDK's CompleteEvent: sent when playback reaches the end
 * (the app reads no members).
 */
package com.longtailvideo.jwplayer.events;

public class CompleteEvent {
    public CompleteEvent() {
    }
}
