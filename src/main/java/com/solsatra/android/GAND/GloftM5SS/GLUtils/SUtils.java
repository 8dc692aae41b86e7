package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;

public class SUtils
{
    private static Context mContext;
    private static LManager mLManager;

    /**
     * The one toast ToastShowRunnable creates and reuses.
     */
    public static Toast toast;

    public static void setContext(Context context)
    {
        mContext = context;
    }

    public static Context getContext()
    {
        return mContext;
    }

    /**
     * Creates the manager that keeps the purchase security code.
     */
    public static void init()
    {
        mLManager = new LManager();
    }

    public static LManager getLManager()
    {
        return mLManager;
    }

    /**
     * Posted to the main thread's queue, also when called from it.
     */
    public static void runOnUiThread(Runnable runnable)
    {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Reads the string from the named preference file of the current context.
     */
    public static String getPreferenceString(String key, String defaultValue, String fileName)
    {
        return mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Bytes this process may still write on the volume holding the path; 0 when the path does not
     * exist.
     */
    public static long getFreeSpace(String path)
    {
        return new File(path).getUsableSpace();
    }

    /**
     * Shows the unzip toast for the given Toast duration.
     */
    public static void showUnzipToast(int duration)
    {
        new ToastRunnable(duration).run();
    }

    /**
     * Plays the file from the directory in DialogVideo on the main thread.
     */
    public static void playVideo(String videoFile, String videoDir, boolean allowSkip)
    {
        runOnUiThread(new PlayVideoRunnable(videoFile, videoDir, allowSkip));
    }

    /**
     * The in-game video stops showing while the activity is paused and shows again on resume.
     */
    public static void inGameVideoOnPause()
    {
        if (DialogVideo.instance != null)
            DialogVideo.instance.hide();
    }

    public static void inGameVideoOnResume()
    {
        if (DialogVideo.instance != null)
            DialogVideo.instance.show();
    }

    /**
     * Hands the virtual keyboard's text to the engine.
     */
    public static native void nativeSendKeyboardData(String text);

    /**
     * Tells the engine the virtual keyboard's Done action was pressed.
     */
    public static native void sendKeyboardSpecialAction();
}
