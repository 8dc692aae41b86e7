/*
 * Hides a DialogVideo's control view once, after a fixed delay.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.os.CountDownTimer;
import android.view.View;

final class VideoCountdownTimer extends CountDownTimer {

    final DialogVideo video;

    VideoCountdownTimer(DialogVideo paramDialogVideo, long paramLong1, long paramLong2) {
        // Both constructor durations are ignored: the total time and the tick interval are always
        // 1500 ms, and onTick does nothing.
        super(1500L, 1500L);
        video = paramDialogVideo;
    }

    public final void onFinish() {
        // INVISIBLE keeps the control's layout space, so the surrounding views do not shift.
        video.controlView.setVisibility(View.INVISIBLE);
    }

    public final void onTick(long paramLong) {
    }
}
