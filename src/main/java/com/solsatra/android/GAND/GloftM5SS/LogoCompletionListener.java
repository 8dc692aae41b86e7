/*
 * When the logo video finishes, notifies native code, posts a LogoViewRemover to the UI thread to
 * drop the video view, and marks GameActivity as running.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.media.MediaPlayer;

import com.solsatra.glf.GL2JNILib;

final class LogoCompletionListener implements MediaPlayer.OnCompletionListener
{
    final GameActivity activity;
    
    LogoCompletionListener(final GameActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        GL2JNILib.OnLogoFinished();
        GameActivity.instance2.runOnUiThread(new LogoViewRemover(this));
        GameActivity.currentState = GameActivity.stateRunning;
    }
}
