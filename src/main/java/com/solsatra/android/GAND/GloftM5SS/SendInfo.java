package com.solsatra.android.GAND.GloftM5SS;

import android.content.Context;

/**
 * Keeps the context that information is sent from.
 */
public class SendInfo
{
    private static Context mContext;

    public static void setContext(Context context)
    {
        mContext = context;
    }
}
