// Stand-in for the controller SDK's monitor interface (AIDL-style): the binder a client hands
// the controller service.
package com.vallerel.controller;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IControllerMonitor extends IInterface
{
	abstract class Stub extends Binder implements IControllerMonitor
	{
		@Override
		public IBinder asBinder()
		{
			return this;
		}
	}
}
