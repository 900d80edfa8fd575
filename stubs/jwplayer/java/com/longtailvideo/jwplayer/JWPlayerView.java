/*
 * Stand-in for the JW Player Android SDK's JWPlayerView (the SDK is not served by any registry):
 * a renderer stand-in with only the members the app calls. It decodes no media: it shows a plain
 * dark box with the file name and the playback state, a click toggles play/pause the way the
 * player's own controls would, and the listeners get the same events the app registers for.
 * Like the real player it checks its licence at setup through LicenseValidator (the app's copy in
 * src/main/java); with no licence key present the validator logs its errors and the player is not
 * set up: the box says the licence is not valid and nothing plays.
 */
package com.longtailvideo.jwplayer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.CompleteEvent;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.PauseEvent;
import com.longtailvideo.jwplayer.events.PlayEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.license.a.Edition;
import com.longtailvideo.jwplayer.license.a.LicenseFeature;
import com.longtailvideo.jwplayer.license.a.LicenseValidator;

import java.util.ArrayList;
import java.util.List;

public class JWPlayerView extends FrameLayout {
    private final PlayerConfig config;
    private final TextView label;
    private final boolean licensed;
    private final List<VideoPlayerEvents.OnFullscreenListener> fullscreenListeners = new ArrayList<>();
    private final List<VideoPlayerEvents.OnPlayListener> playListeners = new ArrayList<>();
    private final List<VideoPlayerEvents.OnPauseListener> pauseListeners = new ArrayList<>();
    private final List<VideoPlayerEvents.OnCompleteListener> completeListeners = new ArrayList<>();
    private PlayerState state = PlayerState.IDLE;
    private boolean fullscreen;

    public JWPlayerView(Context context, PlayerConfig config) {
        super(context);
        this.config = config;
        licensed = checkLicence(context, config);
        setBackgroundColor(Color.rgb(24, 24, 24));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == PlayerState.PLAYING) pause(); else play();
            }
        });
        show();
    }

    /**
     * The licence check the player makes at setup. No licence key is present here, so there is no
     * edition to read from one: the edition is INVALID and there is no expiration (0). The
     * validator logs what is not allowed; the player is set up only if the edition is valid for
     * SETUP and for every feature the config requires.
     */
    private static boolean checkLicence(Context context, PlayerConfig config) {
        Edition edition = Edition.INVALID;
        long expiration = 0;
        LicenseValidator.checkSetup(context, edition, expiration);
        boolean valid = LicenseValidator.isValid(context, LicenseFeature.SETUP, edition);
        for (LicenseFeature feature : LicenseValidator.getRequiredFeatures(config)) {
            valid &= LicenseValidator.isValid(context, feature, edition);
        }
        return valid;
    }

    public void addOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener listener) {
        fullscreenListeners.add(listener);
    }

    public void addOnPlayListener(VideoPlayerEvents.OnPlayListener listener) {
        playListeners.add(listener);
    }

    public void addOnPauseListener(VideoPlayerEvents.OnPauseListener listener) {
        pauseListeners.add(listener);
    }

    public void addOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        completeListeners.add(listener);
    }

    /** Starts (or restarts after the end) the simulated playback if licensed; onPlay gets the previous state. */
    public void play() {
        if (!licensed || state == PlayerState.PLAYING) return;
        PlayEvent event = new PlayEvent(state);
        state = PlayerState.PLAYING;
        show();
        for (VideoPlayerEvents.OnPlayListener l : new ArrayList<>(playListeners)) l.onPlay(event);
    }

    /** Pauses the simulated playback if it is playing; onPause gets the previous state. */
    public void pause() {
        if (state != PlayerState.PLAYING) return;
        PauseEvent event = new PauseEvent(state);
        state = PlayerState.PAUSED;
        show();
        for (VideoPlayerEvents.OnPauseListener l : new ArrayList<>(pauseListeners)) l.onPause(event);
    }

    /** The simulated playback reaches the end of the file (from playing or paused). */
    public void complete() {
        if (state != PlayerState.PLAYING && state != PlayerState.PAUSED) return;
        state = PlayerState.COMPLETE;
        show();
        for (VideoPlayerEvents.OnCompleteListener l : new ArrayList<>(completeListeners)) l.onComplete(new CompleteEvent());
    }

    /** Enters or leaves fullscreen and tells the listeners when that changes (the box does not rotate). */
    public void setFullscreen(boolean fullscreen, boolean allowRotation) {
        if (this.fullscreen == fullscreen) return;
        this.fullscreen = fullscreen;
        FullscreenEvent event = new FullscreenEvent(fullscreen);
        for (VideoPlayerEvents.OnFullscreenListener l : new ArrayList<>(fullscreenListeners)) l.onFullscreen(event);
    }

    /** The host came back: nothing resumes by itself, the user taps play again. */
    public void onResume() {
    }

    /** The host went to the background: playback pauses. */
    public void onPause() {
        pause();
    }

    /** The host is gone: playback stops and no more events are sent. */
    public void onDestroy() {
        state = PlayerState.IDLE;
        fullscreenListeners.clear();
        playListeners.clear();
        pauseListeners.clear();
        completeListeners.clear();
        show();
    }

    private void show() {
        String file = config.getFile();
        String name = file == null ? "" : Uri.parse(file).getLastPathSegment();
        label.setText((name == null || name.isEmpty() ? String.valueOf(file) : name) + "\n" + (licensed ? state.name() : "Licence not valid"));
    }
}
