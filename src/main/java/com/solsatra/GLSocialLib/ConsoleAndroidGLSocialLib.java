/*
 * Two methods write to the Android log under the one GLSocialLib tag: Log_Debug at debug level,
 * Log_Major_Error at error level.
 */
package com.solsatra.GLSocialLib;

import android.util.Log;

/**
 * Log output of the social libraries.
 */
public class ConsoleAndroidGLSocialLib
{
    private static final String TAG = "GLSocialLib";

    public static void Log_Debug(String message)
    {
        Log.d(TAG, message);
    }

    public static void Log_Major_Error(String message)
    {
        Log.e(TAG, message);
    }
}
