// Stand-in for the social library's platform part (the device side of the GLSocialLib sign-in
// services, not rebuilt). nativeInit hands the library to the engine.
package com.solsatra.GLSocialLib;

import android.app.Activity;

public class PlatformAndroid {
    public PlatformAndroid(Activity activity) {
    }

    public native void nativeInit();
}
