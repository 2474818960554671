package com.fentarel.krishna;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

/**
 * Starts the player the way Android would, with Robolectric as the host. Not part of the test
 * suite; the README runs it as
 * mvn -q test -Dtest=PlayerLauncher -Dvideos=src/example/resources/videos.txt [-Dposition=N]
 * The list file holds one video a line: title|description|video id|thumbnail URI, where a
 * thumbnail without a scheme is a file beside the list. It prints what the screen shows and saves
 * a picture of it as target/player-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerLauncher {
    static final String YOUTUBE_APP = "com.google.android.youtube";
    static final String PICASSO_AUTHORITY = "com.fentarel.krishna.com.squareup.picasso";

    /**
     * The device's part: the YouTube app is installed and Picasso's provider is created, as
     * Android does at the app's start. Picasso's singleton is dropped first, since it would
     * outlive the application it was built for.
     */
    static void prepareDevice() throws ReflectiveOperationException {
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = YOUTUBE_APP;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtube);
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(PICASSO_AUTHORITY);
    }

    /** The intent that the app's list screen sends to play the video at position. */
    static Intent launchIntent(ArrayList<YTVideoDetail> videos, int position, String description) {
        YTVideoDetail video = videos.get(position);
        return new Intent(RuntimeEnvironment.getApplication(), YTPlayerActivity.class)
                .putExtra("video_id", video.getVideoId())
                .putExtra("video_position", position)
                .putExtra("video_title", video.getTitle())
                .putExtra("video_description", description)
                .putParcelableArrayListExtra("arr", videos);
    }

    /** Runs the main looper for the given time, giving Picasso's thread room to deliver. */
    static void runLooper(Duration time) throws InterruptedException {
        for (long left = time.toMillis(); left > 0; left -= 250) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    @Test
    public void launch() throws Exception {
        prepareDevice();
        File listFile = new File(System.getProperty("videos", "src/example/resources/videos.txt"));
        int position = Integer.parseInt(System.getProperty("position", "0"));
        ArrayList<YTVideoDetail> videos = new ArrayList<>();
        ArrayList<String> descriptions = new ArrayList<>();
        for (String line : Files.readAllLines(listFile.toPath())) {
            if (line.trim().isEmpty()) continue;
            String[] fields = line.split("\\|", -1);
            YTVideoDetail video = new YTVideoDetail();
            video.setTitle(fields[0]);
            video.setVideoId(fields[2]);
            Uri thumbnail = Uri.parse(fields[3]);
            video.setThumbnailUrl(thumbnail.getScheme() != null ? fields[3]
                    : Uri.fromFile(new File(listFile.getAbsoluteFile().getParentFile(), fields[3])).toString());
            videos.add(video);
            descriptions.add(fields[1]);
        }

        YTPlayerActivity activity = Robolectric.buildActivity(YTPlayerActivity.class,
                launchIntent(videos, position, descriptions.get(position))).setup().get();
        runLooper(Duration.ofSeconds(5));

        System.out.println("Player:      " + text(activity, R.id.youtube_player_view));
        System.out.println("Title:       " + text(activity, R.id.toptitle));
        System.out.println("Description: " + text(activity, R.id.EnterDescription));
        System.out.println("Up next 1:   " + text(activity, R.id.next_title_label1)
                + thumbnail(activity, R.id.video_thumbnail_image_view1));
        System.out.println("Up next 2:   " + text(activity, R.id.next_title_label2)
                + thumbnail(activity, R.id.video_thumbnail_image_view2));
        System.out.println("Time left:   " + text(activity, R.id.play_time));
        System.out.println("Seek bar:    " + ((SeekBar) activity.findViewById(R.id.video_seekbar)).getProgress() + " %");

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File pictureFile = new File("target/player-screen.png");
        try (OutputStream out = new FileOutputStream(pictureFile)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture:     " + pictureFile.getAbsolutePath());
    }

    private static String text(YTPlayerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String thumbnail(YTPlayerActivity activity, int id) {
        return ((ImageView) activity.findViewById(id)).getDrawable() != null
                ? " (thumbnail loaded)" : " (no thumbnail)";
    }
}
