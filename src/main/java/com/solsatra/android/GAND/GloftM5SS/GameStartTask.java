/*
 * Runnable that calls GameActivity.showKeyboard(0, "") and ignores any exception it throws, so a
 * failure never reaches the caller.
 */
package com.solsatra.android.GAND.GloftM5SS;

final class GameStartTask implements Runnable
{
    final GameActivity activity;
    
    GameStartTask(final GameActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        try {
            this.activity.showKeyboard(0, "");
        }
        catch (Exception ex) {}
    }
}
