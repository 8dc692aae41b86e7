package com.solsatra.android.GAND.GloftM5SS;

/**
 * Regulates the post-license-validation data flow.
 */
final class InvalidLicenseRunnable implements Runnable
{
	/** The callback that posted this runnable. */
	final LicenseCheckCallback owner;
	/**
	 * Creates the runnable for the given callback.
	 */
	InvalidLicenseRunnable(LicenseCheckCallback licenseCheckCallback)
	{
		owner = licenseCheckCallback;
	}
	
	/**
	 * Marks the license as invalid, then either retries or shows the message for the error code.
	 */
	public final void run()
	{
		// The flag is cleared first, even when a retry follows, so the license counts as invalid
		// until a later check succeeds.
		owner.activity.setLicenseValid(false);
		
		// A retry takes precedence. An error message is shown only once the activity reports no
		// retry is left.
		if (owner.activity.canRetryLicenseCheck())
		{
			owner.activity.retryLicenseCheck();
		}
		else
		{
			// The error code is read only when no retry follows.
			int error = owner.license.getError();
			// Any code not listed below leaves the text empty, and it is still passed to
			// showMessage. The order of the tests does not matter, since each code is distinct.
			String str = "";
		
			// Raw string resource ids per Zirconia error code
			if (error == 11)
			{
				str = owner.activity.getString(2131099945);
			}
			else if (error == 23)
			{
				str = owner.activity.getString(2131099946);
			}
			else if (error == 31)
			{
				str = owner.activity.getString(2131099947);
			}
			else if (error == 61)
			{
				str = owner.activity.getString(2131099948);
			}
			else if (error == 62)
			{
				str = owner.activity.getString(2131099949);
			}
			else if (error == 81)
			{
				str = owner.activity.getString(2131099950);
			}
			else if (error == 21)
			{
				str = owner.activity.getString(2131099951);
			}
			else if (error == 22)
			{
				str = owner.activity.getString(2131099952);
			}
			else if (error == 50)
			{
				str = owner.activity.getString(2131099953);
			}
			else if (error == 71)
			{
				str = owner.activity.getString(2131099954);
			}
			else if (error == 82)
			{
				str = owner.activity.getString(2131099955);
			}
		
			owner.activity.showMessage(str);
		}
	}
}
