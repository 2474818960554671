/*
 * Holds one video's title, description, id and thumbnail URL, and can be parcelled so the player
 * activity receives the whole list as an ArrayList Intent extra. Only those four strings go
 * through a Parcel, written by writeToParcel in the same order the private constructor reads them;
 * extra and position stay in memory only and come back as null and 0 after unparcelling.
 */
package com.fentarel.krishna;

import android.os.Parcel;
import android.os.Parcelable;

public class YTVideoDetail implements Parcelable {

    private String title, description, videoId, thumbnailUrl;

    /**
     * Read order must match writeToParcel exactly, since a Parcel stores values by position and
     * not by name.
     */
    private YTVideoDetail(Parcel in) {
        title = in.readString();
        description = in.readString();
        videoId = in.readString();
        thumbnailUrl = in.readString();
    }

    /**
     * Android uses this CREATOR when it rebuilds the list from an Intent, for example in
     * getParcelableArrayListExtra.
     */
    public static final Creator<YTVideoDetail> CREATOR = new Creator<YTVideoDetail>() {
        @Override
        public YTVideoDetail createFromParcel(Parcel in) {
            return new YTVideoDetail(in);
        }

        @Override
        public YTVideoDetail[] newArray(int size) {
            return new YTVideoDetail[size];
        }
    };

    /**
     * Not written to the Parcel, so these fields are lost when an object is passed through an
     * Intent.
     */
    private String extra;
    private int position;

    public YTVideoDetail() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(videoId);
        dest.writeString(thumbnailUrl);

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
