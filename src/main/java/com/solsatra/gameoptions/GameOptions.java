package com.solsatra.gameoptions;

import android.app.Activity;

/**
 * Follows the game activity's life: the activity it was created with and whether it is paused.
 * ExitGame lets go of the activity.
 */
public class GameOptions
{
    private static Activity mActivity;
    private static boolean mPaused;

    public static void onCreate(Activity activity)
    {
        mActivity = activity;
        mPaused = false;
    }

    public static void onResume()
    {
        mPaused = false;
    }

    public static void onPause()
    {
        mPaused = true;
    }

    public static void ExitGame()
    {
        mActivity = null;
    }
}
