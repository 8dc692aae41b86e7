// Stand-in for the listener of Samsung's licence service (Zirconia): the two results a check
// can end in.
package com.samsung.zirconia;

public interface LicenseCheckListener
{
	void licenseCheckedAsInvalid();

	void licenseCheckedAsValid();
}
