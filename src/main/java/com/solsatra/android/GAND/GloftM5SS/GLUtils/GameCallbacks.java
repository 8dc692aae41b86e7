package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.view.View;

/**
 * What VirtualKeyboard needs from the activity that hosts it.
 */
public interface GameCallbacks
{
    /**
     * The view that has focus in the host, or null.
     */
    View getActiveView();

    void getAppContext();
}
