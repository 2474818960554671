// Stand-in for the YouTube Android Player API's player view (the YouTube app's player service draws
// the real one). It shows the loaded video id as text and hands out a player whose position runs
// with the main looper's clock; a tap pauses or resumes it, as the real player's own control does.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {
    static final String YOUTUBE_APP = "com.google.android.youtube";
    // One length for every video, over an hour: 1:02:05.
    static final int DURATION_MILLIS = 3725000;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        try {
            getContext().getPackageManager().getPackageInfo(YOUTUBE_APP, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
            return;
        }
        Player player = new Player();
        setOnClickListener(view -> player.togglePlaying());
        listener.onInitializationSuccess(this, player, false);
    }

    private final class Player implements YouTubePlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable endRunnable = this::end;
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;
        // The position when playing last started or stopped; playingSince is the clock then, or -1
        // while paused.
        private int position;
        private long playingSince = -1;

        @Override
        public void loadVideo(String videoId) {
            setText(videoId);
            position = 0;
            stateListener.onLoading();
            stateListener.onLoaded(videoId);
            stateListener.onVideoStarted();
            play();
        }

        @Override
        public void seekToMillis(int millis) {
            position = Math.max(0, Math.min(millis, DURATION_MILLIS));
            if (playingSince >= 0) {
                playingSince = SystemClock.uptimeMillis();
                scheduleEnd();
            }
            playbackListener.onSeekTo(position);
        }

        @Override
        public void seekRelativeMillis(int millis) {
            seekToMillis(getCurrentTimeMillis() + millis);
        }

        @Override
        public int getCurrentTimeMillis() {
            if (playingSince < 0) return position;
            return (int) Math.min(DURATION_MILLIS, position + SystemClock.uptimeMillis() - playingSince);
        }

        @Override
        public int getDurationMillis() {
            return DURATION_MILLIS;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            // The stand-in draws no controls of its own, so every style looks the same.
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        private void togglePlaying() {
            if (playingSince < 0) {
                play();
                return;
            }
            position = getCurrentTimeMillis();
            playingSince = -1;
            handler.removeCallbacks(endRunnable);
            playbackListener.onPaused();
        }

        private void play() {
            playingSince = SystemClock.uptimeMillis();
            scheduleEnd();
            playbackListener.onPlaying();
        }

        private void scheduleEnd() {
            handler.removeCallbacks(endRunnable);
            handler.postDelayed(endRunnable, DURATION_MILLIS - position);
        }

        private void end() {
            position = DURATION_MILLIS;
            playingSince = -1;
            stateListener.onVideoEnded();
        }
    }
}
