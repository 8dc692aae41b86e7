// Stand-in for the controller SDK's monitor binder: the one Controller2 registers with the
// controller service.
package com.vallerel.controller;

final class c extends IControllerMonitor.Stub
{
	c(Controller2 controller)
	{
	}
}
