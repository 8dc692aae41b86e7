/*
 * Hides the logo video view, removes it from glLayout, clears GameActivity.gameView and gives
 * focus to the GL view; as view work it must run on the UI thread.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.view.View;

final class LogoViewRemover implements Runnable
{
    final LogoCompletionListener completionListener;
    
    LogoViewRemover(final LogoCompletionListener completionListener) {
        this.completionListener = completionListener;
    }
    
    @Override
    public final void run() {
        GameActivity.gameView.setVisibility(View.GONE);
        GameActivity.glLayout.removeViewInLayout(GameActivity.gameView);
        GameActivity.gameView = null;
        GameActivity.glView.requestFocus();
    }
}
