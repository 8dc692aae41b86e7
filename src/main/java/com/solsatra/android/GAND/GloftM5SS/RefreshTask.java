package com.solsatra.android.GAND.GloftM5SS;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Restarts the input method on the text field: it drops what it was composing and takes a new
 * connection, while the keyboard stays up.
 */
final class RefreshTask implements Runnable {

	final FakeEditText text;

	RefreshTask(FakeEditText text) {
		this.text = text;
	}

	@Override
	public final void run() {
		InputMethodManager imm = (InputMethodManager) text.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.restartInput(text);
	}
}
