package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.io.File;

/**
 * Full-screen dialog that plays an in-game video. When skipping is allowed a skip mark shows at the
 * top right for 1.5 s and a tap stops the video. Completion, an error or a skip closes the dialog
 * and tells the engine.
 */
public class DialogVideo extends Dialog {

    /** The dialog on screen, null when no video plays. */
    public static DialogVideo instance;

    /** The skip mark. */
    View controlView;
    /** The video, kept left of the skip mark. */
    View alignedView;
    boolean updating;
    Handler updateHandler;

    private final VideoView videoView;
    /** 1 while playing, 2 while paused (also before the start, at position 0), 0 once closed. */
    private int state = 2;
    private int position;

    private DialogVideo(Context context, String path, boolean allowSkip) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(false);
        updateHandler = new VideoHandler(this);

        FrameLayout layout = new FrameLayout(context);
        videoView = new VideoView(context);
        layout.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ImageView skip = new ImageView(context);
        skip.setImageResource(android.R.drawable.ic_media_next);
        skip.setVisibility(allowSkip ? View.VISIBLE : View.GONE);
        layout.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        controlView = skip;
        alignedView = videoView;
        if (allowSkip) {
            layout.setOnClickListener(new VideoClickListener(this));
            layout.getViewTreeObserver().addOnGlobalLayoutListener(new VideoLayoutListener(this, 0, 0));
        }
        setContentView(layout);

        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setVideoPath(path);
    }

    /**
     * Shows the dialog full screen and plays dir/file.
     */
    public static void playVideo(Context context, String file, String dir, boolean allowSkip) {
        instance = new DialogVideo(context, new File(dir, file).getPath(), allowSkip);
        VideoUiVisibilityListener uiListener = new VideoUiVisibilityListener();
        instance.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(uiListener);
        new VideoUiRestoreRunnable(uiListener).run();
        instance.show();
        new VideoCountdownTimer(instance, 1500L, 1500L).start();
    }

    /**
     * Ends the video on screen, if any, as if it had played to the end.
     */
    public static void stopVideo() {
        if (instance != null)
            instance.onPlaybackComplete();
    }

    static void handlePlaybackError(DialogVideo video) {
        video.onPlaybackComplete();
    }

    static int getPlaybackState(DialogVideo video) {
        return video.state;
    }

    /**
     * Closes the dialog and tells the engine the video is over.
     */
    void onPlaybackComplete() {
        instance = null;
        state = 0;
        updating = false;
        videoView.stopPlayback();
        dismiss();
        nativeVideoFinished();
    }

    /**
     * Pauses playback, keeping the position, and hides the dialog (SUtils.inGameVideoOnPause).
     */
    @Override
    public void hide() {
        if (state == 1) {
            position = videoView.getCurrentPosition();
            videoView.pause();
            state = 2;
            updating = false;
        }
        super.hide();
    }

    /**
     * Shows the dialog and plays on from the kept position (the start, and
     * SUtils.inGameVideoOnResume).
     */
    @Override
    public void show() {
        super.show();
        if (state == 2) {
            videoView.seekTo(position);
            videoView.start();
            state = 1;
            updating = true;
            updateHandler.sendEmptyMessage(0);
        }
    }

    private static native void nativeVideoFinished();
}
