/*
 * Carries a toast duration and, when run, passes a ToastShowRunnable holding it to
 * SUtils.runOnUiThread.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

final class ToastRunnable
        implements Runnable {

    final int duration;

    ToastRunnable(int paramInt) {
        duration = paramInt;
    }

    public final void run() {
        SUtils.runOnUiThread(new ToastShowRunnable(this));
    }
}
