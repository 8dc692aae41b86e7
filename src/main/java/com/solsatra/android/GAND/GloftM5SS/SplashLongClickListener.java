package com.solsatra.android.GAND.GloftM5SS;

import android.view.View;

final class SplashLongClickListener implements View.OnLongClickListener {

	final SplashScreenActivity activity;

	SplashLongClickListener(SplashScreenActivity activity) {
		this.activity = activity;
	}

	// Consumes long clicks so no context menu appears
	@Override
	public final boolean onLongClick(View v) {
		// Returning false would hand the press back to the view's default long-press handling.
		return true;
	}
}
