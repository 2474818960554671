/*
 * Drives YTPlayerActivity under Robolectric to check playback, navigation, ads, sharing, full
 * screen and the path without the YouTube app. Each test first prepares the device through
 * PlayerLauncher.prepareDevice; launch then builds a list of titled videos and starts the activity
 * with the same intent the list screen sends, keeping the controller for configuration changes.
 * Tests act by clicking views or dispatching touches and move the player's clock with advance,
 * which idles the main looper for a set time. Assertions read view texts, the seek bar, dialogs,
 * toasts and started intents.
 */
package com.fentarel.krishna;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class YTPlayerActivityTest {
    // Every video of the stand-in player lasts 1:02:05.
    private static final int DURATION_MILLIS = 3725000;
    /**
     * The views that full screen hides; after the return to portrait all come back except
     * EnterDescription.
     */
    private static final int[] CONTROLS = {R.id.sharOnWtsapp_2, R.id.EnterDescription, R.id.back_seek_bar,
            R.id.next_seek_bar, R.id.nextVideo, R.id.previousvideo, R.id.video_seekbar, R.id.play_time,
            R.id.topShare, R.id.toptitle, R.id.next_title_label1, R.id.next_title_label2,
            R.id.video_thumbnail_image_view1, R.id.video_thumbnail_image_view2, R.id.nextthumblayout};

    /**
     * Kept so a test can deliver a configuration change to the same activity.
     */
    private ActivityController<YTPlayerActivity> controller;
    private YTPlayerActivity activity;

    @Before
    public void prepareDevice() throws ReflectiveOperationException {
        // Runs before each test because Robolectric gives each test a new application: the YouTube
        // package is installed again and Picasso's singleton is dropped so it is rebuilt for that
        // application.
        PlayerLauncher.prepareDevice();
    }

    /** Launches the player on the video at position of a list with these ids, titled "Title id". */
    private void launch(int position, String... ids) {
        ArrayList<YTVideoDetail> videos = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            YTVideoDetail video = new YTVideoDetail();
            video.setTitle("Title " + ids[i]);
            video.setVideoId(ids[i]);
            // Thumbnails cycle through four files, so the video at i = 5 gets 2.png.
            video.setThumbnailUrl(Uri.fromFile(new File("src/example/resources/thumbs/" + (i % 4 + 1) + ".png")).toString());
            videos.add(video);
        }
        // setup takes the activity through create, start and resume, so its views are ready when
        // launch returns.
        controller = Robolectric.buildActivity(YTPlayerActivity.class,
                PlayerLauncher.launchIntent(videos, position, "A description")).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        // performClick returns true only when a click listener ran, so clicking a view without a
        // handler fails here.
        assertTrue(activity.findViewById(id).performClick());
    }

    private static void advance(long millis) {
        // Moves the main looper's clock forward, running every task due in that time; the player's
        // timers run there.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Asserts what plays: the player's video, the title and the two up-next titles. */
    private void assertPlaying(String id, String next1, String next2) {
        // The player view's text is the id of the video it plays.
        assertEquals(id, text(R.id.youtube_player_view));
        assertEquals("Title " + id, text(R.id.toptitle));
        assertEquals("Title " + next1, text(R.id.next_title_label1));
        assertEquals("Title " + next2, text(R.id.next_title_label2));
    }

    private String sharedText() {
        click(R.id.topShare);
        // Sharing opens a chooser whose EXTRA_INTENT holds the ACTION_SEND with the text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void opensTheGivenVideoWithTheNextTwoUpNextWrappingPastTheEnd() throws InterruptedException {
        // From position 1 of A, B, C, up next is C and then A, wrapping past the end.
        launch(1, "A", "B", "C");

        assertPlaying("B", "C", "A");
        assertEquals("A description", text(R.id.EnterDescription));
        ImageView thumbnail1 = activity.findViewById(R.id.video_thumbnail_image_view1);
        ImageView thumbnail2 = activity.findViewById(R.id.video_thumbnail_image_view2);
        // Picasso decodes on its own thread, so the looper runs in 250 ms slices, up to 200 of
        // them, until both thumbnails have drawables.
        for (int i = 0; i < 200 && (thumbnail1.getDrawable() == null || thumbnail2.getDrawable() == null); i++) {
            PlayerLauncher.runLooper(Duration.ofMillis(250));
        }
        assertNotNull(thumbnail1.getDrawable());
        assertNotNull(thumbnail2.getDrawable());
    }

    @Test
    public void upNextOfAOneVideoListIsThatVideo() {
        launch(0, "A");

        // With one video, both up-next slots wrap back onto it.
        assertPlaying("A", "A", "A");
    }

    @Test
    public void nextAndPreviousWrapBothWays() {
        launch(2, "A", "B", "C");

        // From C, next wraps to A; previous from A wraps back to C, then to B.
        click(R.id.nextVideo);
        assertPlaying("A", "B", "C");
        click(R.id.previousvideo);
        assertPlaying("C", "A", "B");
        click(R.id.previousvideo);
        assertPlaying("B", "C", "A");
        // After navigation the description field shows the playing video's title, not the launch
        // description.
        assertEquals("Title B", text(R.id.EnterDescription));
    }

    @Test
    public void aTapOnAnUpNextThumbnailPlaysThatVideo() {
        launch(0, "A", "B", "C");

        // From A, thumbnail 2 holds the second video up next, C; from C, thumbnail 1 holds A.
        click(R.id.video_thumbnail_image_view2);
        assertPlaying("C", "A", "B");
        click(R.id.video_thumbnail_image_view1);
        assertPlaying("A", "B", "C");
    }

    @Test
    public void seekButtonsMoveTenSeconds() {
        launch(0, "A");
        advance(30500);
        // A click on the player view toggles between pause and play.
        click(R.id.youtube_player_view); // pauses, so the clock stands still

        // Each advance of 100 ms lets the refresh run; here 3725 - 40.5 = 3684.5 s are left, shown
        // as 1:01:24 with the half second dropped.
        click(R.id.next_seek_bar);
        advance(100);
        assertEquals("1:01:24", text(R.id.play_time)); // 40.5 s played
        // Two steps back leave 3704.5 s, shown as 1:01:44.
        click(R.id.back_seek_bar);
        click(R.id.back_seek_bar);
        advance(100);
        assertEquals("1:01:44", text(R.id.play_time)); // 20.5 s played
    }

    @Test
    public void aDragOnTheSeekBarSeeksToThatPercentageAndAProgrammaticChangeSeeksNothing() {
        launch(0, "A");
        click(R.id.youtube_player_view); // pauses, so the clock stands still
        SeekBar seekBar = activity.findViewById(R.id.video_seekbar);
        // The x of the middle of the track inside the padding, so the touch lands at 50 percent.
        float middle = seekBar.getPaddingLeft()
                + (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same x act as a user's drag to that point.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, middle, 1, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, middle, 1, 0));
        advance(100);

        // Half of 3725 s leaves 1862.5 s, shown as 31:02.
        assertEquals(50, seekBar.getProgress());
        assertEquals("31:02", text(R.id.play_time)); // half of 1:02:05 left

        // A change made by code must not seek, so a second later the time left is unchanged while
        // paused.
        seekBar.setProgress(80);
        advance(1000);
        assertEquals("31:02", text(R.id.play_time));
    }

    @Test
    public void progressShowsTheTimeLeftEachSecondUntilPaused() {
        launch(0, "A");
        SeekBar seekBar = activity.findViewById(R.id.video_seekbar);
        // Before anything plays the time left is the whole duration and the progress 0.
        assertEquals("1:02:05", text(R.id.play_time));
        assertEquals(0, seekBar.getProgress());

        // Pausing and playing again refreshes at once: a quarter and 1.25 s have played.
        advance(DURATION_MILLIS / 4 + 1250);
        // 931250 + 1250 = 932500 ms have played, leaving 2792.5 s, shown as 46:32; 932500 /
        // 3725000 is 25.03 percent, shown as 25.
        click(R.id.youtube_player_view);
        click(R.id.youtube_player_view);
        assertEquals("46:32", text(R.id.play_time));
        assertEquals(25, seekBar.getProgress());
        // The refresh runs 100 ms after playing starts and then each second.
        advance(1500);
        // The refreshes fall at 100 ms and 1100 ms; at 1100 ms 933600 ms have played, leaving
        // 2791.4 s, shown as 46:31.
        assertEquals("46:31", text(R.id.play_time));

        // While paused no refresh overwrites the progress set by code, and the time left stands.
        click(R.id.youtube_player_view);
        seekBar.setProgress(80);
        advance(2000);
        assertEquals(80, seekBar.getProgress());
        assertEquals("46:31", text(R.id.play_time));
    }

    @Test
    public void theEndOfAVideoPlaysTheNextAndShowsAStartAppAd() {
        launch(1, "A", "B", "C");

        // Playing all of B ends it, so the next video, C, starts and a toast reports the
        // end-of-video ad.
        advance(DURATION_MILLIS);

        assertPlaying("C", "A", "B");
        assertEquals("StartApp ad (placeholder)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyThirdNavigationStepShowsAnInterstitial() {
        launch(0, "A", "B", "C");

        // Step 3 loads an ad and shows it once it arrives.
        click(R.id.nextVideo);
        // Steps one and two show no dialog.
        click(R.id.previousvideo);
        advance(100);
        assertNull(ShadowDialog.getLatestDialog());
        click(R.id.video_thumbnail_image_view1);
        advance(100);
        // Step three's interstitial, shown once it has loaded.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.dismiss();
        // Steps four and five show no new dialog, so the latest is still the first.
        click(R.id.nextVideo);
        click(R.id.video_thumbnail_image_view2);
        advance(100);
        assertSame(first, ShadowDialog.getLatestDialog());

        // Step six, the next multiple of three, shows a new dialog.
        click(R.id.previousvideo);
        advance(100);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotSame(first, ad);
        assertTrue(ad.isShowing());
    }

    @Test
    public void backInPortraitShowsAnInterstitialAndLeaves() {
        launch(0, "A", "B", "C");

        // In portrait one back press shows an interstitial and finishes the activity.
        activity.onBackPressed();
        advance(100);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheWatchLinkAndTheStoreLink() {
        launch(1, "A", "B", "C");

        // The text is the watch link of the playing video, four spaces, then the store link
        // carrying the app's package.
        assertEquals("https://www.youtube.com/watch?v=B    And checkout this awesome app at : "
                + "https://play.google.com/store/apps/details?id=com.fentarel.krishna", sharedText());
    }

    @Test
    public void shareAfterAWrapSendsTheVideoThatPlays() {
        launch(2, "A", "B", "C");

        // The shared link follows what plays: A after next wraps from C, C after previous wraps
        // back, and A again once C plays to its end.
        click(R.id.nextVideo);
        assertTrue(sharedText().startsWith("https://www.youtube.com/watch?v=A "));
        click(R.id.previousvideo);
        assertTrue(sharedText().startsWith("https://www.youtube.com/watch?v=C "));
        advance(DURATION_MILLIS);
        assertTrue(sharedText().startsWith("https://www.youtube.com/watch?v=A "));
    }

    @Test
    public void fullScreenHidesEveryControlAndBackInLandscapeReturnsToPortrait() {
        launch(0, "A", "B", "C");

        // sharOnWtsapp_2 acts here as the full-screen button: it asks for sensor landscape and
        // hides every control.
        click(R.id.sharOnWtsapp_2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        for (int id : CONTROLS) {
            assertEquals(View.GONE, visibility(id));
        }
        // The qualifier sets the new configuration and configurationChange delivers it to the same
        // activity.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();

        // Back in landscape doesn't finish; it asks for portrait and brings the controls back.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, visibility(R.id.nextVideo));
        assertEquals(View.VISIBLE, visibility(R.id.video_seekbar));
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        for (int id : CONTROLS) {
            // After the return to portrait EnterDescription stays hidden while the other controls
            // show.
            assertEquals(id == R.id.EnterDescription ? View.GONE : View.VISIBLE, visibility(id));
        }
    }

    @Test
    public void withoutTheYouTubeAppTheErrorDialogOffersItUnderRequestCodeOne() {
        // Without this package the player can't start and the activity shows its error dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .deletePackage(PlayerLauncher.YOUTUBE_APP);
        launch(0, "A");

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With no player the view shows no video id.
        assertEquals("", text(R.id.youtube_player_view));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle runs whatever the button click posted before the started activity is read.
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult install = shadowOf(activity).getNextStartedActivityForResult();
        // The dialog's button opens the store page for the YouTube app with request code 1.
        assertEquals(1, install.requestCode);
        assertEquals(Uri.parse("market://details?id=com.google.android.youtube"), install.intent.getData());
    }
}
