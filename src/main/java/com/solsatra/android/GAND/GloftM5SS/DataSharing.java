package com.solsatra.android.GAND.GloftM5SS;

import android.content.Context;

/**
 * Keeps the context the engine's data sharing works in; doNativeInit starts it in the engine.
 */
public class DataSharing
{
    private static Context mContext;

    public static void init(Context context)
    {
        mContext = context;
    }

    public static Context getContext()
    {
        return mContext;
    }

    public static native void doNativeInit();
}
