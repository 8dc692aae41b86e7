// Stand-in for the controller SDK's listener interface (AIDL-style): the binder a client hands
// the controller service.
package com.vallerel.controller;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IControllerListener extends IInterface
{
	abstract class Stub extends Binder implements IControllerListener
	{
		@Override
		public IBinder asBinder()
		{
			return this;
		}
	}
}
