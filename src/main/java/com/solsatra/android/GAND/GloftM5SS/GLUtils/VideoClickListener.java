/*
 * On any click of the view it is attached to, stops the video through the static
 * DialogVideo.stopVideo.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.view.View;

final class VideoClickListener
        implements View.OnClickListener {

    final DialogVideo video;

    VideoClickListener(DialogVideo paramDialogVideo) {
        video = paramDialogVideo;
    }

    public final void onClick(View paramView) {

        DialogVideo.stopVideo();
    }
}
