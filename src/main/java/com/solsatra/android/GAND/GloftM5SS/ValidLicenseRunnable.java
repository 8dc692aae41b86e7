package com.solsatra.android.GAND.GloftM5SS;

/**
 * Regulates the post-license-validation data flow.
 */
final class ValidLicenseRunnable implements Runnable
{
	/** The callback that posted this runnable. */
	final LicenseCheckCallback owner;
	
	/**
	 * Creates the runnable for the given callback.
	 */
	ValidLicenseRunnable(LicenseCheckCallback licenseCheckCallback)
	{
		owner = licenseCheckCallback;
	}
	
	/**
	 * Marks the license as valid and shows the matching message.
	 */
	public final void run()
	{
		// The flag is set before the message, so anything reacting to the message sees the license
		// already marked valid.
		owner.activity.setLicenseValid(true);
		
		// Unlike the error messages, this text is looked up through its named resource.
		String str = owner.activity.getString(R.string.skt_valid_license);
		owner.activity.showMessage(str);
	}
}
