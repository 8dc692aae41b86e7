package com.solsatra.android.GAND.GloftM5SS;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * An Android video displaying component.
 */
public final class VideoPlaybackView extends FrameLayout
{
	/** The view's video display component. */
	private VideoView videoView = null;
	/** Furthest playback position reached when pausing; used when resuming. */
	private int resumePosition = 0;
	
	/** The listener which is asked to react to the event of the video reaching the end of its playback. */
	private MediaPlayer.OnCompletionListener completionListener;
	
	/** Delay, in milliseconds, used for the playback timer. */
	private static final int HIDE_DELAY_MS=2000;
	
	/**
	 * Instantiates an object of type VideoPlaybackView, which is to contain a new video playback component.
	 * @param context the view's context
	 */
	public VideoPlaybackView(Context context)
	{
		// The video surface's z-order is set before addView, while it can still take effect, so
		// the video draws above other surfaces in the window.
		super(context);
		
		videoView = new VideoView(context);
		// Media-overlay order puts this surface above any ordinary surface view in the same window
		// but still below the window itself.
		videoView.setZOrderMediaOverlay(true);
		// The video view fills the frame. Centering matters only when it measures itself smaller
		// to keep the video's aspect ratio.
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		params.gravity = Gravity.CENTER;
		videoView.setLayoutParams(params);
		this.addView(videoView);
		// Black shows in any bars left around the centered video.
		this.setBackgroundColor(Color.BLACK);
	}
	
	/**
	 * Starts playback from the beginning and starts a timer that ends the playback when it runs out.
	 */
	public final void play()
	{
		// Clearing the stored position means a resume after a fresh play does not jump back to an
		// old point.
		resumePosition = 0;
		
		videoView.start();
		videoView.requestFocus();
		
		try
		{
			// The timer always runs 2000 ms, whatever delays are passed, and then calls
			// finishPlayback. Playback therefore ends after about two seconds even if the video is
			// longer. Each call starts its own timer, and none is kept or cancelled here.
			new PlaybackTimer(this, HIDE_DELAY_MS, HIDE_DELAY_MS).start();
		}
		catch (Exception e){}
	}
	
	/**
	 * Sets the object to be triggered upon playback end.
	 * @param listener a listener implementation.
	 */
	public final void setCompletionListener(MediaPlayer.OnCompletionListener listener)
	{
		// The listener is kept as well as handed on, because finishPlayback calls it directly
		// rather than waiting for the player.
		videoView.setOnCompletionListener(listener);
		completionListener = listener;
	}
	
	/**
	 * Sets the object to be triggered upon a playback-related error.
	 * @param listener a listener implementation.
	 */
	public final void setErrorListener(MediaPlayer.OnErrorListener listener)
	{
		videoView.setOnErrorListener(listener);
	}
	
	/**
	 * Aliases to {@link VideoView#setVideoPath(String) view.setVideoPath()}.
	 * @param filePath The video file path.
	 */
	public final void setVideoPath(String filePath)
	{
		videoView.setVideoPath(filePath);
	}
	
	/**
	 * Pauses the video and remembers the furthest position reached.
	 */
	public final void pause()
	{
		videoView.pause();
		
		// The position only ever grows. Pausing at 5000 ms and later at 3000 ms keeps 5000.
		if (videoView.getCurrentPosition() > resumePosition)
			resumePosition = videoView.getCurrentPosition();
	}
	
	/**
	 * Resumes playback, seeking to the remembered position if there is one.
	 */
	public final void resume()
	{	
		// Zero means nothing was stored since the last play, so the view's own resume is used
		// instead of a seek.
		if (resumePosition != 0)
		{
			videoView.pause();
			videoView.seekTo(resumePosition);
			videoView.start();
		}
		else
		{
			videoView.resume();
		}
	}
	
	/**
	 * True if playing.
	 * @return true if video is currently playing.
	 */
	public final boolean isPlaying()
	{
		// videoView is assigned in the constructor, so after construction this only tests whether
		// playback is running.
		if (videoView != null)
			return videoView.isPlaying();
		
		return false;
	}
	
	/**
	 * Hides and stops the video, then notifies the completion listener.
	 */
	public final void finishPlayback()
	{
		// Hide, stop, then notify. A completion listener must be set before this runs.
		videoView.setVisibility(GONE);
		videoView.stopPlayback();
		// The listener receives no MediaPlayer (null), so it must not rely on that argument.
		completionListener.onCompletion(null);
	}
}
