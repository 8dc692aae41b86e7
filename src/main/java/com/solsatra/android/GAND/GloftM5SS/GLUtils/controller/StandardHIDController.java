package com.solsatra.android.GAND.GloftM5SS.GLUtils.controller;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Hands gamepad buttons and stick moves to the engine while the game is resumed. The Handle
 * methods return false for every other event, so it takes the usual key or motion path.
 */
public class StandardHIDController
{
    /**
     * Created by the first ResumeControllerListener.
     */
    public static StandardHIDController instance = null;
    private boolean listening = false;

    public static void ResumeControllerListener()
    {
        if (instance == null)
            instance = new StandardHIDController();
        instance.listening = true;
    }

    public static void PauseControllerListener()
    {
        if (instance != null)
            instance.listening = false;
    }

    public static boolean HandleInputEventPressed(KeyEvent event)
    {
        return handleButton(event, true);
    }

    public static boolean HandleInputEventReleased(KeyEvent event)
    {
        return handleButton(event, false);
    }

    private static boolean handleButton(KeyEvent event, boolean pressed)
    {
        if (instance == null || !instance.listening || !KeyEvent.isGamepadButton(event.getKeyCode()))
            return false;
        nativeButton(event.getKeyCode(), pressed);
        return true;
    }

    /**
     * Left stick is AXIS_X/AXIS_Y, right stick AXIS_Z/AXIS_RZ, each from -1 to 1.
     */
    public static boolean HandleMotionEvent(MotionEvent event)
    {
        if (instance == null || !instance.listening
                || (event.getSource() & InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK
                || event.getAction() != MotionEvent.ACTION_MOVE)
            return false;
        nativeSticks(event.getAxisValue(MotionEvent.AXIS_X), event.getAxisValue(MotionEvent.AXIS_Y),
                event.getAxisValue(MotionEvent.AXIS_Z), event.getAxisValue(MotionEvent.AXIS_RZ));
        return true;
    }

    private static native void nativeButton(int keyCode, boolean pressed);

    private static native void nativeSticks(float leftX, float leftY, float rightX, float rightY);
}
