// Stand-in for the controller SDK's monitor binder: the one Controller2 registers with the
// controller service.
package com.vallerel.controller;

final class c extends IControllerMonitor.Stub
{
	/** The controller the service's calls are for. */
	final Controller2 controller;

	c(Controller2 controller)
	{
		this.controller = controller;
	}
}
