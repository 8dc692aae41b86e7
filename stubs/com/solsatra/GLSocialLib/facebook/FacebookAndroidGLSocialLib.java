// Stand-in for the GLSocialLib wrapper of the Facebook sign-in SDK (not rebuilt). nativeInit hands
// the library to the engine; a sign-in result comes back to nothing and is dropped.
package com.solsatra.GLSocialLib.facebook;

import android.app.Activity;
import android.content.Intent;

public class FacebookAndroidGLSocialLib {
    public FacebookAndroidGLSocialLib(Activity activity, Activity gameActivity) {
    }

    public native void nativeInit();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
