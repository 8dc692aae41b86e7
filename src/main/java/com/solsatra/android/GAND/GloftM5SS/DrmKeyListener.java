/*
 * Dialog key filter: onKey returns true for the key events it consumes, and the dialog's normal
 * handling runs for any event it returns false on.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DrmKeyListener implements DialogInterface.OnKeyListener {

	final SamsungDRM drm;

	DrmKeyListener(SamsungDRM drm) {
		this.drm = drm;
	}

	// Swallows BACK (4) and SEARCH (84) key presses
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean bySelectedKey = false;
		// Only action 0, the key-down, is consumed; the matching key-up and every other key return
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
