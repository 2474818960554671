// Stand-in for the YouTube Android Player API's start-up result. The one failure this stand-in
// gives is the YouTube app missing from the device, which the user can mend by installing it.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

public enum YouTubeInitializationResult {
    SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        return true;
    }

    // The dialog's button opens the store page of the YouTube app for a result under requestCode.
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        Intent install = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + YouTubePlayerView.YOUTUBE_APP));
        return new AlertDialog.Builder(activity)
                .setMessage("Playing this video needs the YouTube app.")
                .setPositiveButton("Get YouTube",
                        (dialog, which) -> activity.startActivityForResult(install, requestCode))
                .create();
    }
}
