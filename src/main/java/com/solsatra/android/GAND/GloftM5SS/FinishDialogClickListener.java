/*
 * Button handler that only calls finish on the shared SamsungDRM; unlike the exit handlers it
 * neither dismisses the dialog nor kills the process.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener {

	final SamsungDRM drm;

	FinishDialogClickListener(SamsungDRM drm) {
		this.drm = drm;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		drm.finish();
	}

}
