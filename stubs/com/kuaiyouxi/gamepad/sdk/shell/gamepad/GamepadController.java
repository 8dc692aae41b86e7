// Stand-in for the Kuaiyouxi gamepad SDK's GamepadController: it maps nothing and hands every
// event straight back to the target's dispatchMyKeyEvent / dispatchMyMotionEvent.
package com.kuaiyouxi.gamepad.sdk.shell.gamepad;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GamepadController {
    public static void onKey(KeyEvent event, Object target) {
        handBack(target, "dispatchMyKeyEvent", KeyEvent.class, event);
    }

    public static void onGenericMotionEvent(MotionEvent event, Object target) {
        handBack(target, "dispatchMyMotionEvent", MotionEvent.class, event);
    }

    // A target without the method gets nothing back.
    private static void handBack(Object target, String name, Class<?> type, Object event) {
        Method method;
        try {
            method = target.getClass().getMethod(name, type);
        } catch (NoSuchMethodException e) {
            return;
        }
        method.setAccessible(true);
        try {
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // The target's own failure goes on to the caller as it was thrown.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
