package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class VideoLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {

    final int rightOffset;
    final int topOffset;
    final DialogVideo video;

    VideoLayoutListener(DialogVideo paramDialogVideo, int paramInt1, int paramInt2) {
        video = paramDialogVideo;
        rightOffset = paramInt1;
        topOffset = paramInt2;
    }

    /**
     * Runs once, on the first global layout (setLayoutParams lays the view out again, which would
     * call it again without end). Right margin is offset + control width + 20, e.g. 10 + 100 + 20
     * = 130 px.
     */
    public final void onGlobalLayout() {
        ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams) video.alignedView.getLayoutParams();
        localMarginLayoutParams.rightMargin = (rightOffset + video.controlView.getMeasuredWidth() + 20);
        localMarginLayoutParams.topMargin = topOffset;
        video.alignedView.setLayoutParams(localMarginLayoutParams);
        video.alignedView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
