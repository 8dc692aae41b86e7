// Stand-in for the controller service's interface (AIDL-style, in-process only: asInterface
// answers the local Stub behind a binder, null for any other binder).
package com.vallerel.controller;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IControllerService2 extends IInterface
{
	/** Key state of a controller's key. */
	int a(int controller, int key) throws RemoteException;

	/** Value of a controller's axis. */
	float b(int controller, int axis) throws RemoteException;

	/** Any other reading of a controller. */
	int c(int controller, int what) throws RemoteException;

	/** A request from a client. */
	void d(int what, int value) throws RemoteException;

	void a(IControllerListener listener, int client) throws RemoteException;

	void a(IControllerMonitor monitor, int client) throws RemoteException;

	void b(IControllerListener listener, int client) throws RemoteException;

	void b(IControllerMonitor monitor, int client) throws RemoteException;

	abstract class Stub extends Binder implements IControllerService2
	{
		static final String DESCRIPTOR = "com.vallerel.controller.IControllerService2";

		public Stub()
		{
			attachInterface(this, DESCRIPTOR);
		}

		public static IControllerService2 asInterface(IBinder binder)
		{
			if (binder == null)
			{
				return null;
			}
			return (IControllerService2) binder.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder()
		{
			return this;
		}
	}
}
