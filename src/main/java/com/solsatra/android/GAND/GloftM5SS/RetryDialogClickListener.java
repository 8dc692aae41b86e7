/*
 * Retry button handler that closes the dialog, then either shows the retry dialog again or starts
 * a fresh check.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.content.DialogInterface;

final class RetryDialogClickListener implements DialogInterface.OnClickListener {

	final SamsungDRM drm;

	RetryDialogClickListener(SamsungDRM drm) {
		this.drm = drm;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// When retries are blocked, the retry dialog is shown again with false and no check
		// starts.
		if (drm.isRetryBlocked()) {
			drm.showRetryDialog(false);
			return;
		}
		// Set before startCheck, so the flag is already true while that call runs.
		drm.retrying = true;
		drm.startCheck();
	}

}
