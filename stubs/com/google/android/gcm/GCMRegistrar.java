// Stand-in for Google's push service client (GCM): whether the app's server holds this device's
// registration. Nothing registers with a server here, so it answers false.
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {
    public static boolean isRegisteredOnServer(Context context) {
        return false;
    }
}
