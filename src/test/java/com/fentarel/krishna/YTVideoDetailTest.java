/*
 * Checks that YTVideoDetail's four strings survive a round trip through an Intent in a fixed
 * order. A parcel written by hand in the order title, description, video id, thumbnail is read by
 * the CREATOR; the object then travels inside an Intent's parcel, and writing it out again must
 * give the same strings in the same order.
 */
package com.fentarel.krishna;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class YTVideoDetailTest {

    @Test
    public void theFourStringsTravelInTheIntentInOrder() {
        Parcel source = Parcel.obtain();
        for (String value : new String[] {"title", "description", "video id", "thumbnail"}) {
            source.writeString(value);
        }
        // Rewinds to the start so the CREATOR reads what was just written rather than past it.
        source.setDataPosition(0);
        ArrayList<YTVideoDetail> videos = new ArrayList<>();
        videos.add(YTVideoDetail.CREATOR.createFromParcel(source));

        Parcel parcel = Parcel.obtain();
        // Flattening the Intent writes its extras, this list included, so reading it back runs the
        // CREATOR again.
        new Intent().putParcelableArrayListExtra("arr", videos).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        YTVideoDetail received = Intent.CREATOR.createFromParcel(parcel)
                .<YTVideoDetail>getParcelableArrayListExtra("arr").get(0);

        Parcel written = Parcel.obtain();
        // writeToParcel must use the order the CREATOR reads, or a second trip would swap fields.
        received.writeToParcel(written, 0);
        written.setDataPosition(0);
        assertEquals("title", written.readString());
        assertEquals("description", written.readString());
        assertEquals("video id", written.readString());
        assertEquals("thumbnail", written.readString());
        // No getter for the description is checked; only the parcel shows it kept its place.
        assertEquals("title", received.getTitle());
        assertEquals("video id", received.getVideoId());
        assertEquals("thumbnail", received.getThumbnailUrl());
    }
}
