package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;

/**
 * Keeps the game's window fullscreen: immersive sticky where the system has it (API 19), low
 * profile before.
 */
public class LowProfileListener
{
    static boolean immersiveSupported = Build.VERSION.SDK_INT >= 19;

    private static Activity postponedActivity;

    public static void makeActivityImmersive(Activity activity)
    {
        activity.runOnUiThread(new ActivityUiApplyRunnable(activity));
    }

    /**
     * When the system bars come back, the listener restores fullscreen 3 seconds later.
     */
    public static void registerListener(Activity activity)
    {
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ActivityUiVisibilityListener(activity));
    }

    public static void unRegisterListener(Activity activity)
    {
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
    }

    /**
     * A volume key opens the system's volume panel over the game, which can take the window out
     * of fullscreen without a visibility change reaching the listener. Fullscreen is applied
     * again after the same 3 seconds the listener waits.
     */
    public static void onKeyDown(final Activity activity, int keyCode)
    {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE)
        {
            postponedActivity = activity;
            new Handler().postDelayed(new Runnable()
            {
                public void run()
                {
                    launchPostponedEvent(activity);
                }
            }, 3000L);
        }
    }

    /**
     * Applies the fullscreen a volume key postponed for this activity, once; nothing when none is
     * pending.
     */
    public static void launchPostponedEvent(Activity activity)
    {
        if (postponedActivity == activity)
        {
            postponedActivity = null;
            activity.runOnUiThread(new ActivityUiApplyRunnable(activity));
        }
    }
}
