package com.solsatra.android.GAND.GloftM5SS.GLUtils;

final class ActivityUiRestoreRunnable
        implements Runnable {

    final ActivityUiVisibilityListener listener;

    ActivityUiRestoreRunnable(ActivityUiVisibilityListener paramActivityUiVisibilityListener) {
        listener = paramActivityUiVisibilityListener;
    }

    /**
     * The same flag choice as ActivityUiApplyRunnable. The postponed event is launched only after
     * the window is back in fullscreen.
     */
    public final void run() {
        if (!LowProfileListener.immersiveSupported) {
            listener.activity.getWindow().getDecorView().setSystemUiVisibility(0);
            listener.activity.getWindow().getDecorView().setSystemUiVisibility(1);
        } else {
            listener.activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
        LowProfileListener.launchPostponedEvent(listener.activity);
    }
}
