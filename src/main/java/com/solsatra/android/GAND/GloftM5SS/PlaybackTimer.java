package com.solsatra.android.GAND.GloftM5SS;

import android.os.CountDownTimer;

/**
 * Timer that ends the playback of its view once it runs out.
 */
final class PlaybackTimer extends CountDownTimer
{
	/** The view whose playback is ended. */
	final VideoPlaybackView owner;
	
	/**
	 * Initializes the timer. The given durations are ignored; a fixed 2000 ms is used for both.
	 * @param videoPlaybackView	the view whose playback is ended
	 * @param totalMillis	total time (ignored)
	 * @param interval		tick interval (ignored)
	 */
	PlaybackTimer(VideoPlaybackView videoPlaybackView, long totalMillis, long interval)
	{
		// Both lengths are fixed at 2000 ms, matching HIDE_DELAY_MS in the view, and the
		// constructor arguments have no effect.
		super(2000L, 2000L);
		
		owner = videoPlaybackView;
	}
	
	/**
	 * Unused.
	 * @param millisUntilFinished the amount of milliseconds remaining until the timer finishes
	 */
	public final void onTick(long millisUntilFinished){}
	
	/**
	 * Ends the playback of the owning view.
	 */
	public final void onFinish()
	{
		// Runs on the thread whose looper created the timer, normally the one that called play.
		owner.finishPlayback();
	}
}
