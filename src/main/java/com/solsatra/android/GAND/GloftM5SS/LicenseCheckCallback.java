package com.solsatra.android.GAND.GloftM5SS;

import android.os.Handler;

import com.samsung.zirconia.LicenseCheckListener;
import com.samsung.zirconia.Zirconia;

/**
 * This class puts in communication the Samsung API object with the main activity.
 * @see LicenseCheckListener
 * @see Zirconia
 * @see SamsungDRM
 */
final class LicenseCheckCallback implements LicenseCheckListener
{
	/** {@link Handler Handler} the license check results are posted to. */
	Handler handler;
	
	/** <code>SamsungDRM</code> activity that handles the license check result. */
	SamsungDRM activity;
	
	/** Instance of the Samsung License Management API, queried for the error code. */
	Zirconia license;
	
	/**
	 * Initialises the object with the required Android runtime values.
	 * @param drm the activity that handles the result.
	 * @param zLicense the Samsung license API instance.
	 */
	public LicenseCheckCallback(SamsungDRM drm, Zirconia zLicense)
	{
		// handler is not set here. It must be assigned before either check result arrives, or
		// posting fails with a null reference.
		activity=drm;
		license=zLicense;
	}
	
	/**
	 * Called by the Samsung API when the license is invalid.
	 * @see Zirconia
	 */
	public final void licenseCheckedAsInvalid()
	{
		// The result is handled on the handler's thread, not the caller's. The activity is only
		// touched from there.
		handler.post(new InvalidLicenseRunnable(this));
	}
	
	/**
	 * Called by the Samsung API when the license is valid.
	 * @see Zirconia
	 */
	public final void licenseCheckedAsValid()
	{
		// Same hand-off as the invalid case, using the runnable that marks the license as
		// accepted.
		handler.post(new ValidLicenseRunnable(this));
	}
}
