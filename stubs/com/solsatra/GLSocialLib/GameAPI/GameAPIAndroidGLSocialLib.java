// Stand-in for the GLSocialLib wrapper of Google Play games services (sign-in, achievements,
// leaderboards; not rebuilt). It keeps the game activity for RestManager; nativeInit hands the
// library to the engine; results of the games screens come back to nothing and are dropped. The
// engine gets REST answers through the two static natives RestManager calls.
package com.solsatra.GLSocialLib.GameAPI;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

public class GameAPIAndroidGLSocialLib {
    public static GameAPIAndroidGLSocialLib s_instance;

    final Activity activity;

    public GameAPIAndroidGLSocialLib(Activity activity, ViewGroup viewGroup) {
        this.activity = activity;
        s_instance = this;
    }

    public Activity getGameActivity() {
        return activity;
    }

    public native void nativeInit();

    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static native void nativeGameAPIDidNotComplete(String error);

    public static native void nativeGameAPICompleteWithData(String data, boolean flag, String extra);
}
