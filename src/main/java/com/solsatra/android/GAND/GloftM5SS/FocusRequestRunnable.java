/*
 * Deferred task that, when run, requests focus for the anchorView held by the given FakeEditText.
 */
package com.solsatra.android.GAND.GloftM5SS;

final class FocusRequestRunnable implements Runnable {

	final FakeEditText text;

	FocusRequestRunnable(FakeEditText text) {
		this.text = text;
	}

	@Override
	public final void run() {
		text.anchorView.requestFocus();
	}
}
