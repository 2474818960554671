// Stand-in for AppLovin's interstitial (an ad service): showAndRender shows a plain dialog for an ad
// and nothing for null.
package com.applovin.adview;

import android.app.AlertDialog;
import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialAd {
    private final Context context;

    private AppLovinInterstitialAd(Context context) {
        this.context = context;
    }

    public static AppLovinInterstitialAd create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAd(context);
    }

    public void showAndRender(AppLovinAd ad) {
        if (ad == null) return;
        new AlertDialog.Builder(context)
                .setTitle("Ad")
                .setMessage("AppLovin interstitial (placeholder)")
                .setPositiveButton("Close", null)
                .show();
    }
}
