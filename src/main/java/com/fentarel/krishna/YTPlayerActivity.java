/*
 * Plays a list of videos handed over by the launching Intent in an embedded YouTube player with
 * its own controls: a seek bar, a remaining-time label, next and previous buttons, two up-next
 * thumbnails, 10-second skips, sharing and a landscape full-screen mode. onCreate reads the extras
 * and binds the views, then initPlayer starts the player, and only its success callback attaches
 * the player listeners and every click handler. currentIndex into videoList drives each switch of
 * video: every path sets it, loads that id, updates the title labels and calls
 * updateNextThumbnails, which derives the two up-next indexes with wraparound. While a video
 * plays, a Handler reruns updateProgress once a second, and every third counted navigation action
 * loads an interstitial ad that is shown from the load callback.
 */
package com.fentarel.krishna;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.Locale;

public class YTPlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    private Handler handler = null;
    private LinearLayout nextThumbLayout;
    private TextView descriptionView, nextTitleView1, nextTitleView2;
    /**
     * Static, so these values belong to the class rather than to one activity instance; each
     * onCreate overwrites them from the new Intent, and navigation keeps videoId pointing at the
     * video now loaded.
     */
    private static String videoDescription,videoTitle, videoId;
    /**
     * Every index-based path below calls get on this list, so it must hold at least one entry; it
     * is replaced by the "arr" extra right after being created.
     */
    private static ArrayList<YTVideoDetail> videoList;
    private YouTubePlayerView playerView;
    private YouTubePlayer player;
    private ImageView fullscreenButton, nextButton, previousButton;
    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (player == null || !fromUser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }

            // Progress is a percentage, the same scale updateProgress writes: for a 240000 ms
            // video, dragging to 25 gives 240000 * 25 / 100 = 60000 ms.
            int duration = player.getDurationMillis();
            player.seekToMillis(duration * progress / 100);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    /**
     * Reposts itself every 1000 ms, so once posted it keeps refreshing the time label and seek bar
     * until onPaused or onStopped removes it from the handler.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, 1000);
        }
    };
    private View controlsView;
    private SeekBar seekBar;
    private TextView timeView;
    private ImageView nextThumbnailView1, nextThumbnailView2;
    /**
     * Position of the playing video in videoList; nextIndex and nextNextIndex are written by
     * updateNextThumbnails and read only by the two thumbnail click handlers.
     */
    private int currentIndex;
    private int nextIndex;
    private int nextNextIndex;

    private ImageView shareButton, seekForwardButton, seekBackButton;
    private TextView titleView;

    // Applovin interstitial Ad
    private AppLovinAd interstitialAd;

    /**
     * Counts navigation actions (next, previous, thumbnail taps, and back presses in landscape) so
     * that only every third one triggers an interstitial ad.
     */
    private int clickCount = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A VmPolicy built with no detections enabled, so it replaces any earlier VM policy with
        // one that checks for nothing.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());
        setContentView(R.layout.activity_custom_player_control);

        descriptionView = findViewById(R.id.EnterDescription);
        nextThumbnailView1 = findViewById(R.id.video_thumbnail_image_view1);
        nextThumbnailView2 = findViewById(R.id.video_thumbnail_image_view2);
        nextTitleView1 = findViewById(R.id.next_title_label1);
        nextTitleView2 = findViewById(R.id.next_title_label2);
        nextThumbLayout = findViewById(R.id.nextthumblayout);
        videoList = new ArrayList<>();

        videoId = getIntent().getStringExtra("video_id");
        // Falls back to 1 when the extra is missing, which is the second entry of the list, not
        // the first.
        currentIndex = getIntent().getIntExtra("video_position", 1);
        videoDescription = getIntent().getStringExtra("video_description");
        videoTitle = getIntent().getStringExtra("video_title");
        videoList = getIntent().getParcelableArrayListExtra("arr");
        playerView = findViewById(R.id.youtube_player_view);
        fullscreenButton = findViewById(R.id.sharOnWtsapp_2);
        nextButton = findViewById(R.id.nextVideo);
        previousButton = findViewById(R.id.previousvideo);
        seekForwardButton = findViewById(R.id.next_seek_bar);
        seekBackButton = findViewById(R.id.back_seek_bar);
        shareButton = findViewById(R.id.topShare);
        titleView = findViewById(R.id.toptitle);

        controlsView = findViewById(R.id.video_control);
        timeView = findViewById(R.id.play_time);
        seekBar = findViewById(R.id.video_seekbar);
        // The listener ignores changes until the player exists and the change comes from the user,
        // so the programmatic updates from updateProgress never trigger a seek.
        seekBar.setOnSeekBarChangeListener(seekBarListener);

        //Set the SeekBar Colors programmatically
        seekBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);

        // Created on the main thread in onCreate, so progressRunnable and its updates to the views
        // run on the UI thread.
        handler = new Handler();

        // Has to come last: the player callbacks use the handler and every view bound above.
        initPlayer();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait brings back every control and the up-next row but leaves the description
        // hidden; landscape hides them all so the player gets the whole screen.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            descriptionView.setVisibility(View.GONE);
            fullscreenButton.setVisibility(View.VISIBLE);
            seekBackButton.setVisibility(View.VISIBLE);
            seekForwardButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            previousButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            nextTitleView1.setVisibility(View.VISIBLE);
            nextTitleView2.setVisibility(View.VISIBLE);
            nextThumbnailView1.setVisibility(View.VISIBLE);
            nextThumbnailView2.setVisibility(View.VISIBLE);
            nextThumbLayout.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);

        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreenButton.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
            seekBackButton.setVisibility(View.GONE);
            seekForwardButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            previousButton.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            nextTitleView1.setVisibility(View.GONE);
            nextTitleView2.setVisibility(View.GONE);
            nextThumbnailView1.setVisibility(View.GONE);
            nextThumbnailView2.setVisibility(View.GONE);
            nextThumbLayout.setVisibility(View.GONE);

        }
    }

    private void initPlayer() {

        // Initialization is asynchronous; the result arrives through this anonymous listener, not
        // through the activity's own empty OnInitializedListener methods further down.
        playerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {

            private final YouTubePlayer.PlaybackEventListener playbackListener = new YouTubePlayer.PlaybackEventListener() {

                @Override
                public void onPlaying() {
                    // The first refresh comes 100 ms after playback starts and the runnable then
                    // repeats each second; the direct call updates the label at once.
                    handler.postDelayed(progressRunnable, 100);
                    updateProgress();
                }

                @Override
                public void onPaused() {
                    handler.removeCallbacks(progressRunnable);
                }

                @Override
                public void onStopped() {
                    handler.removeCallbacks(progressRunnable);
                }

                @Override
                public void onBuffering(boolean b) {

                }

                @Override
                public void onSeekTo(int i) {
                    // After a seek the runnable is posted again so the bar and label catch up with
                    // the new position.
                    handler.postDelayed(progressRunnable, 100);
                }
            };

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // The player is kept in a field because the seek bar listener, updateProgress and
                // every click handler read it; those checks on null stop them from acting before
                // this point.
                if (youTubePlayer == null) return;
                player = youTubePlayer;
                updateProgress();

                YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {
                    @Override
                    public void onLoading() {

                    }

                    @Override
                    public void onLoaded(String s) {

                    }

                    @Override
                    public void onAdStarted() {

                    }

                    @Override
                    public void onVideoStarted() {
                        // The custom controls appear only once a video has really started playing.
                        controlsView.setVisibility(View.VISIBLE);
                        updateProgress();
                    }

                    @Override
                    public void onVideoEnded() {

                        // Auto-advance with wraparound: with five videos, index 2 moves to 3,
                        // while index 4 (the last) goes back to 0; the new video's title fills
                        // both labels.
                        if (currentIndex < videoList.size() - 1) {
                            currentIndex++;
                            videoId = videoList.get(currentIndex).getVideoId();
                            player.loadVideo(videoId);
                            videoDescription = videoList.get(currentIndex).getTitle();
                            descriptionView.setText(videoDescription);
                            titleView.setText(videoDescription);

                        } else {
                            currentIndex = 0;
                            videoId = videoList.get(currentIndex).getVideoId();
                            player.loadVideo(videoId);
                            videoDescription = videoList.get(currentIndex).getTitle();
                            descriptionView.setText(videoDescription);
                            titleView.setText(videoDescription);
                        }
                        updateNextThumbnails();
                        // A StartApp ad is shown after every auto-advance, separate from the
                        // click-counted AppLovin interstitials.
                        StartAppAd.showAd(YTPlayerActivity.this.getBaseContext());

                    }

                    @Override
                    public void onError(YouTubePlayer.ErrorReason errorReason) {

                    }
                };

                player.setPlayerStateChangeListener(playerStateChangeListener);
                player.setPlaybackEventListener(playbackListener);

                // The listeners above, and the click handlers below on this activity's views, are
                // attached on every initialization. The first video and the minimal style are set
                // only on a fresh one, since a restored player keeps its own state.
                if (!wasRestored) {

                    // Minimal style leaves the player's own control chrome small, since this
                    // activity supplies its own controls.
                    player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                    player.loadVideo(videoId);
                    descriptionView.setText(videoDescription);
                    titleView.setText(videoTitle);
                    updateNextThumbnails();
                }

                // Move to the next video
                nextButton.setOnClickListener(view -> {
                    // Same wraparound as auto-advance: from the last index the next tap goes back
                    // to 0, then the up-next row is recomputed from the new index.
                    if (currentIndex < videoList.size() - 1) {
                        currentIndex++;
                        videoId = videoList.get(currentIndex).getVideoId();
                        player.loadVideo(videoId);
                        videoTitle = videoList.get(currentIndex).getTitle();
                        descriptionView.setText(videoTitle);
                        titleView.setText(videoTitle);
                        updateNextThumbnails();
                    } else {
                        currentIndex = 0;
                        videoId = videoList.get(currentIndex).getVideoId();
                        player.loadVideo(videoId);
                        videoTitle = videoList.get(currentIndex).getTitle();
                        descriptionView.setText(videoTitle);
                        titleView.setText(videoTitle);
                        updateNextThumbnails();
                    }

                    clickCount = clickCount + 1;

                    // Fires when the count is a multiple of three: 3, 6, 9 and so on, never on the
                    // first or second action.
                    if (clickCount > 1 && clickCount % 3 == 0) {
                        // loadNextAd answers through a callback, which shows the ad just
                        // loaded; the show call below finds no ad left over from an earlier one.
                        loadInterstitialAd();
                        showInterstitialAd();
                    }
                });

                //Move to the previous video
                previousButton.setOnClickListener(view -> {
                    // Wraps the other way: from index 0 the previous tap jumps to the last entry,
                    // size - 1.
                    if (currentIndex > 0) {
                        currentIndex--;
                        videoId = videoList.get(currentIndex).getVideoId();
                        player.loadVideo(videoId);
                        videoTitle = videoList.get(currentIndex).getTitle();
                        descriptionView.setText(videoTitle);
                        titleView.setText(videoTitle);
                        updateNextThumbnails();
                    } else {
                        currentIndex = videoList.size() - 1;
                        videoId = videoList.get(currentIndex).getVideoId();
                        player.loadVideo(videoId);
                        videoTitle = videoList.get(currentIndex).getTitle();
                        descriptionView.setText(videoTitle);
                        titleView.setText(videoTitle);
                        updateNextThumbnails();
                    }

                    clickCount = clickCount + 1;

                    if (clickCount > 1 && clickCount % 3 == 0) {
                        loadInterstitialAd();
                        showInterstitialAd();
                    }
                });
                //Open next1 thumbnail
                nextThumbnailView1.setOnClickListener(view -> {

                    // nextIndex has already been wrapped into range by updateNextThumbnails, so it
                    // is always a valid list position here.
                    currentIndex = nextIndex;
                    videoId = videoList.get(currentIndex).getVideoId();
                    player.loadVideo(videoId);
                    videoTitle = videoList.get(currentIndex).getTitle();
                    descriptionView.setText(videoTitle);
                    titleView.setText(videoTitle);
                    updateNextThumbnails();

                    clickCount = clickCount + 1;

                    if (clickCount > 1 && clickCount % 3 == 0) {
                        loadInterstitialAd();
                        showInterstitialAd();
                    }
                });

                //Open next2 thumbnail
                nextThumbnailView2.setOnClickListener(view -> {

                    // Jumps two ahead, using the index that updateNextThumbnails wrapped to 0 or 1
                    // when the list runs out.
                    currentIndex = nextNextIndex;
                    videoId = videoList.get(currentIndex).getVideoId();
                    player.loadVideo(videoId);
                    videoTitle = videoList.get(currentIndex).getTitle();
                    descriptionView.setText(videoTitle);
                    titleView.setText(videoTitle);
                    updateNextThumbnails();

                    clickCount = clickCount + 1;

                    if (clickCount > 1 && clickCount % 3 == 0) {
                        loadInterstitialAd();
                        showInterstitialAd();
                    }
                });
                //Seek or Skip forward 10 second
                seekForwardButton.setOnClickListener(view -> player.seekRelativeMillis(10 * 1000));

                //Seek or Skip backward 10 second
                seekBackButton.setOnClickListener(view -> {

                    // The target is the current time minus 10000 ms, for example 25000 ms goes to
                    // 15000 ms.
                    int currentMillis = player.getCurrentTimeMillis();

                    if (player != null) {
                        player.seekToMillis(currentMillis - 10 * 1000);
                    }
                });

                //share the video url to social media
                shareButton.setOnClickListener(view -> {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    // EXTRA_TEXT is filled only when the current videoId matches an entry in the
                    // list; the text combines the watch URL for that id with the store page for
                    // this app's package name.
                    for (int i = 0; i < videoList.size(); i++){

                        if (videoList.get(i).getVideoId().equals(videoId)){

                            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + videoId + "    And checkout this awesome app at : https://play.google.com/store/apps/details?id=" + getPackageName() );
                        }

                    }

                    startActivity(Intent.createChooser(shareIntent,"Share Video!"));

                });

                //Open the video in full screen mode
                fullscreenButton.setOnClickListener(view -> {

                    // Forces sensor landscape and hides every control; onBackPressed in landscape
                    // turns this back.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    fullscreenButton.setVisibility(View.GONE);
                    descriptionView.setVisibility(View.GONE);
                    seekBackButton.setVisibility(View.GONE);
                    seekForwardButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                    previousButton.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    timeView.setVisibility(View.GONE);
                    shareButton.setVisibility(View.GONE);
                    titleView.setVisibility(View.GONE);
                    nextTitleView1.setVisibility(View.GONE);
                    nextTitleView2.setVisibility(View.GONE);
                    nextThumbnailView1.setVisibility(View.GONE);
                    nextThumbnailView2.setVisibility(View.GONE);
                    nextThumbLayout.setVisibility(View.GONE);

                });
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                // Only errors the user can recover from get the library's error dialog, with
                // request code 1; other failures show nothing.
                if (youTubeInitializationResult.isUserRecoverableError()) {
                    youTubeInitializationResult.getErrorDialog(YTPlayerActivity.this, 1).show();
                }

            }
        });

    }

    private void updateProgress() {
        if (player == null) return;
        // Shows time remaining, not elapsed: duration 125000 ms and position 5000 ms give 120000
        // ms, formatted as "02:00".
        String remaining = formatTime(player.getDurationMillis() - player.getCurrentTimeMillis());
        timeView.setText(remaining);
        // Casting to float before dividing avoids integer truncation: 30000 / 120000 * 100 = 25.0,
        // stored as 25. With duration and position both 0 the result is NaN, which the int cast
        // turns into 0.
        float progress = (float) player.getCurrentTimeMillis() / player.getDurationMillis() * 100;
        seekBar.setProgress((int) progress);
    }

    //Format the time as [h:]mm:ss
    private String formatTime(int millis) {
        // Integer division takes each unit from the one before: 3725000 ms gives 3725 s, 62 min
        // and 1 h, and the modulo steps give "1:02:05"; under one hour the hour part is left out,
        // as in "05:07".
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;

        return (hours == 0 ? "" : hours + ":") + String.format(Locale.US, "%02d:%02d", minutes % 60, seconds % 60);
    }

    /**
     * Empty; the player is started with the anonymous listener in initPlayer, so these
     * activity-level callbacks do nothing.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

    }

    @Override
    public void onBackPressed() {

        // Back first leaves full screen: in landscape it returns to portrait and stays in the
        // activity, and only in portrait does it close it.
        int orientation = getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // Restores the main controls but not the up-next titles and thumbnails, and keeps the
            // description hidden.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullscreenButton.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.GONE);
            seekBackButton.setVisibility(View.VISIBLE);
            seekForwardButton.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            previousButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);


            // A back press that leaves full screen counts toward the every-third-action ad rule.
            clickCount = clickCount + 1;

            if (clickCount > 1 && clickCount % 3 == 0) {
                loadInterstitialAd();
                showInterstitialAd();
            }

        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Leaving the activity always requests an ad, whatever the count; the ad arrives later
            // through the load callback.
            loadInterstitialAd();
            showInterstitialAd();
            super.onBackPressed();
        }

    }

    /**
     * Picks the two entries after currentIndex with wraparound. With five videos, index 2 gives 3
     * and 4, index 3 gives 4 and then 5 wraps to 0, and index 4 wraps the first to 0 and forces
     * the second to 1; with a single video both become 0.
     */
    private void updateNextThumbnails() {

        // Update nextthumbnail
         nextIndex = currentIndex + 1;
         nextNextIndex = currentIndex + 2;

        if (nextIndex < videoList.size()) {
            String nextThumbnailUrl = videoList.get(nextIndex).getThumbnailUrl();
            String nextTitle = videoList.get(nextIndex).getTitle();
            nextTitleView1.setText(nextTitle);
            Picasso.get().load(nextThumbnailUrl).into(nextThumbnailView1);
        } else {
             nextIndex = 0;
            String nextThumbnailUrl = videoList.get(nextIndex).getThumbnailUrl();
            String nextTitle = videoList.get(nextIndex).getTitle();
            nextTitleView1.setText(nextTitle);
            Picasso.get().load(nextThumbnailUrl).into(nextThumbnailView1);
            nextNextIndex = 1;
        }

        if (nextNextIndex < videoList.size()) {
            String nextNextThumbnailUrl = videoList.get(nextNextIndex).getThumbnailUrl();
            String nextNextTitle = videoList.get(nextNextIndex).getTitle();
            nextTitleView2.setText(nextNextTitle);
            Picasso.get().load(nextNextThumbnailUrl).into(nextThumbnailView2);
        } else {
            nextNextIndex = 0;
            String nextNextThumbnailUrl = videoList.get(nextNextIndex).getThumbnailUrl();
            String nextNextTitle = videoList.get(nextNextIndex).getTitle();
            nextTitleView2.setText(nextNextTitle);
            Picasso.get().load(nextNextThumbnailUrl).into(nextThumbnailView2);
        }
    }

    //Load Applovin Interstitial Ad

    private void loadInterstitialAd() {
        // loadNextAd returns at once and answers later through this listener, on success or on
        // failure.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                // Shown as soon as it arrives. A failed load shows nothing.
                interstitialAd = appLovinAd;
                showInterstitialAd();
            }

            @Override
            public void failedToReceiveAd(int i) {

            }
        });
    }

    //Show Applovin Interstitial Ad
    private void showInterstitialAd() {

        // Shows the ad that a load has just stored, once: the field is null again after it, and
        // null shows nothing.
        AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this).showAndRender(interstitialAd);
        // Clearing the field keeps one loaded ad from being shown a second time by a later call.
        interstitialAd = null;

    }

}
