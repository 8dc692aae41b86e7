/*
 * Exit button handler that closes the dialog, finishes the shared SamsungDRM and then ends the
 * whole process.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.content.DialogInterface;
import android.os.Process;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {

	final SamsungDRM drm;

	ExitDialogClickListener(SamsungDRM drm) {
		this.drm = drm;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Dismiss comes first so the dialog is not left open over the finishing screen.
		dialog.dismiss();
		drm.finish();
		Process.killProcess(Process.myPid());
	}
}
