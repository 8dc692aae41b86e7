/*
 * Dialog key filter: a true result from onKey consumes the event, and false lets the dialog handle
 * it as usual.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DrmKeyListenerAlt implements DialogInterface.OnKeyListener {

	final SamsungDRM drm;

	DrmKeyListenerAlt(SamsungDRM drm) {
		this.drm = drm;
	}

	// Swallows BACK (4) and SEARCH (84) key presses
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean bySelectedKey = false;
		// Only the key-down (action 0) is consumed; key-up and all other keys fall through with
		// false.
		if (event.getAction() == 0) {
			switch (event.getKeyCode()) {
				case 4:
				case 84:
					bySelectedKey = true;
					break;
			}
		}
		return bySelectedKey;
	}

}
