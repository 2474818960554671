// Stand-in for an AppLovin ad (an ad service): a placeholder with no content.
package com.applovin.sdk;

public final class AppLovinAd {
    AppLovinAd() {
    }
}
