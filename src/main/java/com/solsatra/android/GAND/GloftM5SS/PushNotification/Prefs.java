package com.solsatra.android.GAND.GloftM5SS.PushNotification;

import android.content.Context;

/**
 * The player's push setting, kept in the "PushNotification" preferences; on until set off.
 */
public class Prefs {

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences("PushNotification", Context.MODE_PRIVATE).getBoolean("enabled", true);
    }
}
