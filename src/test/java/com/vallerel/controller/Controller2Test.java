package com.vallerel.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class Controller2Test {

    /** Controller2's own private read (b: axis, c: key, d: other state). */
    private static Object read(Controller2 controller, String name, int code) throws Exception {
        // The reads are private, so each is looked up by name with two int parameters and made
        // accessible; the first argument is always 0, the only controller index the service was
        // loaded for.
        Method read = Controller2.class.getDeclaredMethod(name, int.class, int.class);
        read.setAccessible(true);
        return read.invoke(controller, 0, code);
    }

    @Test
    public void readsTheBoundServiceAndFallsBackWithoutOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ControllerService service = new ControllerService();
        service.setKey(0, KeyEvent.KEYCODE_BUTTON_A, KeyEvent.ACTION_DOWN);
        service.setAxis(0, MotionEvent.AXIS_X, 0.5F);
        service.setState(0, 1, 2);
        // Binding to that component now connects to this in-process service object.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.vallerel.controller", "ControllerService"), service);
        Controller2 controller = Controller2.getInstance(app);
        // Draining the main looper delivers the bind result to the controller before anything is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(controller.ab, service.listeners.get(controller.ad));
        assertSame(controller.ac, service.monitors.get(controller.ad));
        assertEquals(KeyEvent.ACTION_DOWN, read(controller, "c", KeyEvent.KEYCODE_BUTTON_A));
        // B was never set, so the service answers it as up.
        assertEquals(KeyEvent.ACTION_UP, read(controller, "c", KeyEvent.KEYCODE_BUTTON_B));
        assertEquals(0.5F, read(controller, "b", MotionEvent.AXIS_X));
        assertEquals(2, read(controller, "d", 1));
        // After e() and f(), both of the service's maps are empty again.
        controller.e();
        controller.f();
        assertTrue(service.listeners.isEmpty() && service.monitors.isEmpty());

        // Declaring the service action unbindable makes the next bind fail, so the controller gets
        // no service.
        shadowOf(app).declareActionUnbindable(a.SERVICE_ACTION);
        controller = Controller2.getInstance(app);
        shadowOf(Looper.getMainLooper()).idle();
        // Without a service a key reads 1, the same value as ACTION_UP, while the axis reads 0.0
        // and the state 0.
        assertEquals(1, read(controller, "c", KeyEvent.KEYCODE_BUTTON_A));
        assertEquals(0.0F, read(controller, "b", MotionEvent.AXIS_X));
        assertEquals(0, read(controller, "d", 1));
    }
}
