// Stand-in for the GLSocialLib wrapper of the Renren sign-in SDK (not rebuilt). nativeInit hands
// the library to the engine; a sign-in result comes back to nothing and is dropped.
package com.solsatra.GLSocialLib.renren;

import android.app.Activity;
import android.content.Intent;

public class RenrenAndroidGLSocialLib {
    public RenrenAndroidGLSocialLib(Activity activity) {
    }

    public native void nativeInit();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
