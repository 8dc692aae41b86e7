// Stand-in for the controller service of the device's controller app: it answers key, axis and
// other reads from the state it was given, and keeps the listeners and monitors the clients
// registered; requests are ignored.
package com.vallerel.controller;

import android.view.KeyEvent;

import java.util.HashMap;

public class ControllerService extends IControllerService2.Stub
{
	private final HashMap<Long, Integer> keys = new HashMap<Long, Integer>();
	private final HashMap<Long, Float> axes = new HashMap<Long, Float>();
	private final HashMap<Long, Integer> states = new HashMap<Long, Integer>();
	final HashMap<Integer, IControllerListener> listeners = new HashMap<Integer, IControllerListener>();
	final HashMap<Integer, IControllerMonitor> monitors = new HashMap<Integer, IControllerMonitor>();

	private static long at(int controller, int code)
	{
		return ((long) controller << 32) | (code & 0xffffffffL);
	}

	public void setKey(int controller, int key, int action)
	{
		keys.put(at(controller, key), action);
	}

	public void setAxis(int controller, int axis, float value)
	{
		axes.put(at(controller, axis), value);
	}

	public void setState(int controller, int what, int value)
	{
		states.put(at(controller, what), value);
	}

	/** A key never pressed is up. */
	@Override
	public int a(int controller, int key)
	{
		Integer action = keys.get(at(controller, key));
		return action == null ? KeyEvent.ACTION_UP : action;
	}

	@Override
	public float b(int controller, int axis)
	{
		Float value = axes.get(at(controller, axis));
		return value == null ? 0.0F : value;
	}

	@Override
	public int c(int controller, int what)
	{
		Integer value = states.get(at(controller, what));
		return value == null ? 0 : value;
	}

	@Override
	public void d(int what, int value)
	{
	}

	@Override
	public void a(IControllerListener listener, int client)
	{
		listeners.put(client, listener);
	}

	@Override
	public void a(IControllerMonitor monitor, int client)
	{
		monitors.put(client, monitor);
	}

	@Override
	public void b(IControllerListener listener, int client)
	{
		listeners.remove(client);
	}

	@Override
	public void b(IControllerMonitor monitor, int client)
	{
		monitors.remove(client);
	}
}
