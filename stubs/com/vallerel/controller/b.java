// Stand-in for the controller SDK's listener binder: the one Controller2 registers with the
// controller service.
package com.vallerel.controller;

final class b extends IControllerListener.Stub
{
	b(Controller2 controller)
	{
	}
}
