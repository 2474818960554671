// Stand-in for the StartApp SDK (an ad service): showAd shows a placeholder toast.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.widget.Toast;

public final class StartAppAd {
    public static void showAd(Context context) {
        Toast.makeText(context, "StartApp ad (placeholder)", Toast.LENGTH_SHORT).show();
    }
}
