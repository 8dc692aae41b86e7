package com.solsatra.android.GAND.GloftM5SS;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.samsung.zirconia.Zirconia;
import com.solsatra.glf.GL2JNIActivity;

/**
 * The launcher. The game starts only once Samsung's licence service accepts the licence.
 * @see LicenseCheckCallback
 */
public class SamsungDRM extends Activity
{
	/** Set when a check is started from the retry dialog. Only one retry is offered. */
	boolean retrying = false;
	
	/** Result of the last check. */
	private boolean licenseValid = false;
	
	/** The dialog on screen, dismissed when the next one is shown. */
	private AlertDialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		startCheck();
	}
	
	/**
	 * Shows the checking dialog and starts a check. The result arrives through the callback's
	 * handler on this activity's thread.
	 */
	void startCheck()
	{
		show(new AlertDialog.Builder(this)
			.setMessage(R.string.drm_checking)
			.setOnKeyListener(new DrmKeyListenerSecond(this)));
		Zirconia license = new Zirconia();
		LicenseCheckCallback callback = new LicenseCheckCallback(this, license);
		callback.handler = new Handler();
		license.checkLicense(callback);
	}
	
	/**
	 * Records the result of a check. A valid licence starts the game.
	 */
	void setLicenseValid(boolean valid)
	{
		licenseValid = valid;
		if (valid)
		{
			startActivity(new Intent(this, GameActivity.class));
		}
	}
	
	boolean canRetryLicenseCheck()
	{
		return !retrying;
	}
	
	void retryLicenseCheck()
	{
		showRetryDialog(true);
	}
	
	/**
	 * A check needs the network, so no retry starts without a connection.
	 */
	boolean isRetryBlocked()
	{
		return !GL2JNIActivity.isConnected(this);
	}
	
	/**
	 * Offers a retry or exit.
	 * @param checkFailed true after a failed check, false when shown again because the retry was
	 * blocked.
	 */
	void showRetryDialog(boolean checkFailed)
	{
		show(new AlertDialog.Builder(this)
			.setMessage(checkFailed ? R.string.drm_check_failed : R.string.license_error_11)
			.setPositiveButton(R.string.drm_retry, new RetryDialogClickListener(this))
			.setNegativeButton(R.string.drm_exit, new ExitDialogClickListenerAlt(this))
			.setOnKeyListener(new DrmKeyListenerAlt(this)));
	}
	
	/**
	 * Shows the result of a check. Its button exits, or only closes this activity once the
	 * licence is valid.
	 */
	void showMessage(String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
			.setMessage(message)
			.setOnKeyListener(new DrmKeyListener(this));
		if (licenseValid)
		{
			builder.setPositiveButton(android.R.string.ok, new FinishDialogClickListener(this));
		}
		else
		{
			builder.setPositiveButton(R.string.drm_exit, new ExitDialogClickListener(this));
		}
		show(builder);
	}
	
	private void show(AlertDialog.Builder builder)
	{
		if (dialog != null)
		{
			dialog.dismiss();
		}
		dialog = builder.setCancelable(false).show();
	}
}
