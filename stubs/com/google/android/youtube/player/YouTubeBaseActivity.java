// Stand-in for the YouTube Android Player API's base activity (the YouTube app's player service is
// the host): a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
