/*
 * Watches HDMI broadcasts and, when the plugged state changes, reports the new state to native
 * code once the native library has loaded.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solsatra.glf.GL2JNILib;

public class HDMIConnectedReceiver extends BroadcastReceiver {

    static final String TAG = "HDMIConnectedReceiver";

    public static boolean hdmiConnected = false;

    @Override
    public void onReceive(Context ctx, Intent intent) {

        int state = 0;
        try {
            state = intent.getIntExtra("state", 0);
        }
        catch (Exception e) {
        }

        boolean secondaryState = false;
        try {
            secondaryState = intent.getBooleanExtra("state", false);
        }
        catch (Exception e) {
        }

        String hdmiState = "HDMI_OFF";
        try {
            hdmiState = intent.getStringExtra("com.sonyericsson.intent.extra.HDMI_STATE");
        }
        catch (Exception e) {
        }
        
        // Any one source marks HDMI as plugged: an int state of 1, a boolean state of true, or a
        // string containing HDMI_IN_USE.
        boolean hdmiPlugged = (state == 1 || secondaryState == true || (hdmiState != null && hdmiState.contains("HDMI_IN_USE")));
        // hdmiConnected is static, so repeated broadcasts of the same state are dropped.
        if (hdmiPlugged != hdmiConnected) {
            hdmiConnected = hdmiPlugged;

            if (GameActivity.instance2 != null && GameActivity.instance2.nativeLibLoaded) {
                GL2JNILib.OnHDMIStateChange(hdmiPlugged);
            }
        }

    }

}
