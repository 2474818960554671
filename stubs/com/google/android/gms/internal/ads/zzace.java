// Stand-in for the ad SDK's video owner (Google Mobile Ads internals): it holds the video listener
// that its message handler reaches through the static a.
package com.google.android.gms.internal.ads;

public class zzace {
    public interface VideoListener {
        void zzdt();
    }

    private final VideoListener videoListener;

    public zzace(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public static VideoListener a(zzace owner) {
        return owner.videoListener;
    }
}
