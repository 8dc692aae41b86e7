// Stand-in for the controller SDK's base class: it binds the controller service, registers the
// listener and the monitor with it once connected, and keeps its interface in ai for the
// subclass's reads.
package com.vallerel.controller;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Process;

abstract class a
{
	/** Action and package of the controller app's service. */
	static final String SERVICE_ACTION = IControllerService2.Stub.DESCRIPTOR;
	static final String SERVICE_PACKAGE = "com.vallerel.controller";

	/** The listener handed to the service. */
	IControllerListener.Stub ab;
	/** The monitor handed to the service. */
	IControllerMonitor.Stub ac;
	/** This client's id at the service. */
	int ad;
	/** The context the service is bound from. */
	Context ag;
	/** The connection to the service while bound. */
	ServiceConnection ah;
	/** The service's interface while connected. */
	Object ai;

	a(Context context)
	{
		ag = context;
		ab = a();
		ac = b();
		ad = Process.myPid();
		ah = new ServiceConnection()
		{
			@Override
			public void onServiceConnected(ComponentName name, IBinder service)
			{
				ai = a(service);
				c();
				d();
			}

			@Override
			public void onServiceDisconnected(ComponentName name)
			{
				ai = null;
			}
		};
		context.bindService(new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE), ah, Context.BIND_AUTO_CREATE);
	}

	abstract IControllerListener.Stub a();

	abstract Object a(IBinder binder);

	abstract IControllerMonitor.Stub b();

	/** Registers the listener. */
	abstract void c();

	/** Registers the monitor. */
	abstract void d();

	abstract void a(int what, int value);

	/** Unregisters the listener. */
	abstract void e();

	/** Unregisters the monitor. */
	abstract void f();
}
