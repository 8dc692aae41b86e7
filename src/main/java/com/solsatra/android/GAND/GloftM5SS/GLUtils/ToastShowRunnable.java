/*
 * Shows the unzip message in one toast shared through SUtils.toast, creating the toast on first
 * use.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.view.View;
import android.widget.Toast;

import com.solsatra.android.GAND.GloftM5SS.R;

final class ToastShowRunnable
        implements Runnable {

    final ToastRunnable task;

    ToastShowRunnable(ToastRunnable paramToastRunnable) {
        task = paramToastRunnable;
    }

    public final void run() {
        try {
            if (SUtils.toast == null)
                SUtils.toast = Toast.makeText(SUtils.getContext(), R.string.unzip, task.duration);
            // Text and duration are reset on every run because the shared toast may have been made
            // with a different duration.
            SUtils.toast.setText(R.string.unzip);
            SUtils.toast.setDuration(task.duration);
            View localView = SUtils.toast.getView();
            // Showing only when the toast's view is absent or not on screen keeps repeated calls
            // from restarting a visible toast; any failure is dropped silently.
            if ((localView == null) || (!localView.isShown()))
                SUtils.toast.show();
        } catch (Exception localException) {
        }
    }
}
