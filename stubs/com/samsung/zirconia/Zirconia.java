// Stand-in for Samsung's licence service (Zirconia). It always refuses: every check ends in
// licenseCheckedAsInvalid() with the refusal code below. No setting, date or key passes it.
package com.samsung.zirconia;

public class Zirconia
{
	/** The refusal code of every check: no purchase of the game was found. */
	public static final int ERROR_NOT_PURCHASED = 71;

	/**
	 * Checks the licence and reports the result to the listener before returning.
	 */
	public void checkLicense(LicenseCheckListener listener)
	{
		listener.licenseCheckedAsInvalid();
	}

	/**
	 * The code of the last refusal.
	 */
	public int getError()
	{
		return ERROR_NOT_PURCHASED;
	}
}
