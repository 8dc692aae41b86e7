// Stand-in for the GLSocialLib wrapper of the VK sign-in SDK (not rebuilt). nativeInit hands the
// library to the engine. The login screen (VKLoginActivity, request 600) answers RESULT_OK with
// the "access_token" extra, which goes on to the engine; any other answer tells the engine the
// login did not complete.
package com.solsatra.GLSocialLib.VK;

import android.app.Activity;
import android.content.Intent;

public class VKAndroidGLSocialLib {
    public VKAndroidGLSocialLib(Activity activity, Activity gameActivity) {
    }

    public native void nativeInit();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode == Activity.RESULT_OK && token != null) {
            nativeVKLoginComplete(token);
        } else {
            nativeVKLoginDidNotComplete();
        }
    }

    public static native void nativeVKLoginComplete(String accessToken);

    public static native void nativeVKLoginDidNotComplete();
}
