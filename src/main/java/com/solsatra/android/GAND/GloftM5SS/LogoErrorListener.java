/*
 * On a logo playback error, notifies native code as if the logo had finished, focuses the GL view
 * and marks the game running.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.media.MediaPlayer;

import com.solsatra.glf.GL2JNILib;

final class LogoErrorListener implements MediaPlayer.OnErrorListener
{
    final GameActivity activity;
    
    LogoErrorListener(final GameActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
        GL2JNILib.OnLogoFinished();
        GameActivity.glView.requestFocus();
        GameActivity.currentState = GameActivity.stateRunning;
        // Returning true marks the error handled, so MediaPlayer skips the completion listener.
        return true;
    }
}
