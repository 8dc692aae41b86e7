/*
 * Exit button handler: dismisses the dialog, calls finish on the SamsungDRM, then kills this app's
 * process.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.content.DialogInterface;
import android.os.Process;

final class ExitDialogClickListenerAlt implements DialogInterface.OnClickListener {

	final SamsungDRM drm;

	ExitDialogClickListenerAlt(SamsungDRM drm) {
		this.drm = drm;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// finish runs before killProcess, which ends the process at once.
		drm.finish();
		Process.killProcess(Process.myPid());
	}
}
