/*
 * Keeps the activity passed to its constructor so that running it later finishes that same
 * activity.
 */
package com.solsatra.glf;

/**
 * Posted by GL2JNIActivity.exitGame; finishes the activity.
 */
final class ExitTask implements Runnable
{
    final GL2JNIActivity activity;

    ExitTask(final GL2JNIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}
