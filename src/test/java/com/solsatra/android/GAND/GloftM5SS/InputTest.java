/*
 * Drives the running game with key, gamepad, joystick, touch and text input under Robolectric, and
 * checks the engine calls each input produces by comparing the EngineLog entries recorded after a
 * mark. Every test starts the game in startGame and ends it in finishGame. After any keyboard is
 * shown or hidden, focus() must run before focus is asserted, so that getCurrentFocus matches the
 * window. Events come from key and motion, which put pointer i at (10i+1, 10i+2); those numbers
 * reappear in the expected engine calls.
 */
package com.solsatra.android.GAND.GloftM5SS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.solsatra.android.GAND.GloftM5SS.GLUtils.VirtualKeyboard;
import com.solsatra.glf.GL2JNIActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InputTest {

    /**
     * Kept so that finishGame can take the same activity down through pause, stop and destroy.
     */
    private ActivityController<GameActivity> game;
    private GameActivity activity;

    @Before
    public void startGame() throws Exception {
        game = GameLauncher.start();
        activity = game.get();
        // Lets the launch work run before any input is sent, then syncs the shadow's focus with
        // the window.
        GameLauncher.idle(2500);
        focus();
    }

    /** Ends the game within its own test (ending it in the next one breaks that one's looper). */
    @After
    public void finishGame() {
        activity.finish();
        game.pause().stop().destroy();
    }

    /** Runs the posted tasks; getCurrentFocus then answers the window's focus, as on a device. */
    private View focus() {
        GameLauncher.idle(0);
        shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
        return activity.getCurrentFocus();
    }

    /** A key press (down and up), or a key-down from the given device. */
    private void key(int code, InputDevice device) {
        // The device id goes into the event, or 0 when there is no device; changeAction below
        // copies this event with only the action changed.
        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, 0, device == null ? 0 : device.getId(), 0);
        // A built InputDevice is not attached to a KeyEvent by its id alone, so the shadow
        // supplies it to getDevice.
        shadowOf(event).setDevice(device);
        activity.dispatchKeyEvent(event);
        // Only device-less presses get a release, which is why the pad and keyboard keys below log
        // OnKeyDown alone.
        if (device == null)
            activity.dispatchKeyEvent(KeyEvent.changeAction(event, KeyEvent.ACTION_UP));
    }

    /**
     * Builds an event of the given action and source with pointers 0 to pointers-1, pointer i at x
     * = 10i+1, y = 10i+2 and RZ = -1; for example, pointer 1 sits at (11, 12).
     */
    private static MotionEvent motion(int action, int pointers, int source) {
        PointerProperties[] ids = new PointerProperties[pointers];
        PointerCoords[] at = new PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            ids[i] = new PointerProperties();
            ids[i].id = i;
            at[i] = new PointerCoords();
            at[i].x = 10 * i + 1;
            at[i].y = 10 * i + 2;
            at[i].setAxisValue(MotionEvent.AXIS_RZ, -1);
        }
        // Arguments after the coordinates are meta state 0, button state 0, precisions 1 and 1,
        // device 0, edge flags 0, the source, and flags 0.
        return MotionEvent.obtain(0, 0, action, pointers, ids, at, 0, 0, 1, 1, 0, 0, source, 0);
    }

    @Test
    public void keysAndGamepad() {
        int mark = EngineLog.mark();
        key(KeyEvent.KEYCODE_DPAD_LEFT, null);
        // Volume up adds nothing to the log, so the key between DPAD_LEFT and BUTTON_A leaves no
        // trace in the expected list.
        key(KeyEvent.KEYCODE_VOLUME_UP, null);
        key(KeyEvent.KEYCODE_BUTTON_A, null);
        // A single pointer at (1, 2) with RZ -1 is expected as nativeSticks(1, 2, 0, -1).
        activity.dispatchGenericMotionEvent(motion(MotionEvent.ACTION_MOVE, 1, InputDevice.SOURCE_JOYSTICK));
        // a pad unplugged after its key is dropped when the next key comes
        InputManager inputs = (InputManager) activity.getSystemService(Context.INPUT_SERVICE);
        InputDevice pad = new InputDevice.Builder().setId(7).setName("Pad").build();
        InputDevice keyboard = new InputDevice.Builder().setId(8).setName("Keyboard").build();
        shadowOf(inputs).addInputDevice(pad);
        shadowOf(inputs).addInputDevice(keyboard);
        key(KeyEvent.KEYCODE_X, pad);
        // Pad 7 is gone when the keyboard's Y arrives, so the log shows RemoveDevice for the pad
        // just before Y's key-down.
        shadowOf(inputs).removeInputDevice(7);
        key(KeyEvent.KEYCODE_Y, keyboard);
        assertEquals(Arrays.asList("GL2JNILib.OnKeyDown(21)", "GL2JNILib.OnKeyUp(21)", "StandardHIDController.nativeButton(96, 1)",
                "StandardHIDController.nativeButton(96, 0)", "StandardHIDController.nativeSticks(1, 2, 0, -1)",
                "GL2JNILib.OnKeyDown(52)", "GL2JNILib.RemoveDevice(\"Pad\")", "GL2JNILib.OnKeyDown(53)"), EngineLog.since(mark));

        // with the virtual keyboard up, only B is handled: it hides the keyboard
        VirtualKeyboard.ShowKeyboard("", 0);
        assertEquals(VirtualKeyboard.getInstance(), focus());
        mark = EngineLog.mark();
        // While the virtual keyboard has focus, X is not consumed and logs nothing.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_X, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X)));
        // B is consumed, returns focus to the game view and still reaches the engine as
        // OnKeyDown(97).
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BUTTON_B, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B)));
        assertEquals(GL2JNIActivity.glView, focus());
        assertEquals(Arrays.asList("GL2JNILib.OnKeyDown(97)"), EngineLog.since(mark));
    }

    @Test
    public void touches() throws Exception {
        int mark = EngineLog.mark();
        // The pointer index sits above bit 8 of the action, so these two are the pointer-down
        // events for indices 1 and 2.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, MotionEvent.ACTION_POINTER_DOWN | 2 << 8,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | 1 << 8, MotionEvent.ACTION_UP};
        int[] pointers = {1, 2, 3, 3, 2, 1};
        for (int i = 0; i < actions.length; i++)
            GL2JNIActivity.glView.onTouchEvent(motion(actions[i], pointers[i], 0));
        // Traced against the expected entries, the first argument is 1 on a down, 2 on a move and
        // 0 on an up; pointer 2's down adds no entry and the three-pointer move adds entries for
        // pointers 0 and 1 only.
        String[] expected = {"GL2JNILib.touchEvent(1, 1, 2, 0)", "GL2JNILib.touchEvent(1, 11, 12, 1)", "GL2JNILib.touchEvent(2, 1, 2, 0)",
                "GL2JNILib.touchEvent(2, 11, 12, 1)", "GL2JNILib.touchEvent(0, 11, 12, 1)", "GL2JNILib.touchEvent(0, 1, 2, 0)"};
        // they reach the engine on the GL thread
        for (int i = 0; i < 40 && EngineLog.since(mark).size() < expected.length; i++)
            Thread.sleep(50);
        // Polling caps the wait at 40 × 50 ms, about two seconds, before the list is compared.
        assertEquals(Arrays.asList(expected), EngineLog.since(mark));
    }

    @Test
    public void gameTextEntry() {
        // Opening the game's text entry with "ab" and 10 focuses textInput and reports the
        // keyboard visible.
        GL2JNIActivity.sShowKeyboard(1, "ab", 10);
        assertEquals(activity.textInput, focus());
        assertEquals(1, GL2JNIActivity.sIsKeyboardVisible());
        int mark = EngineLog.mark();
        InputConnection input = activity.textInput.onCreateInputConnection(new EditorInfo());
        // Traced: "abc de" after this commit, "abc d" after deleting one, "abc" after deleting
        // two, then "f " is committed and the stored text reads "abcf".
        input.commitText("c de", 1);
        input.deleteSurroundingText(1, 0);
        input.deleteSurroundingText(2, 0);
        input.commitText("f ", 1);
        assertEquals("abcf", new String(GL2JNIActivity.sGetKeyboardText()));
        // Releasing Enter before the IME sees it closes the entry, returns focus to the game view
        // and logs OnKeyboardClosed.
        activity.textInput.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(GL2JNIActivity.glView, focus());
        assertEquals(0, GL2JNIActivity.sIsKeyboardVisible());
        // Each committed character is logged as OnKeyUp of its character code (99 for c, 32 for
        // space), and each of the three deleted characters as OnKeyUp(54).
        assertEquals(Arrays.asList("GL2JNILib.OnKeyUp(99)", "GL2JNILib.OnKeyUp(32)", "GL2JNILib.OnKeyUp(100)", "GL2JNILib.OnKeyUp(101)",
                "GL2JNILib.OnKeyUp(54)", "GL2JNILib.OnKeyUp(54)", "GL2JNILib.OnKeyUp(54)", "GL2JNILib.OnKeyUp(102)",
                "GL2JNILib.OnKeyUp(32)", "GL2JNILib.OnKeyboardClosed()"), EngineLog.since(mark));
    }

    @Test
    public void virtualKeyboard() {
        int mark = EngineLog.mark();
        // The limit is 3, so of the appended "cd" only "c" fits, giving "abc".
        VirtualKeyboard.ShowKeyboard("ab", 3);
        VirtualKeyboard keyboard = VirtualKeyboard.getInstance();
        assertEquals(keyboard, focus());
        keyboard.append("cd");
        assertEquals("abc", VirtualKeyboard.GetVirtualKeyboardText());
        // The Done action logs sendKeyboardSpecialAction; the Back release before the IME then
        // hides the keyboard.
        keyboard.onEditorAction(EditorInfo.IME_ACTION_DONE);
        keyboard.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(GL2JNIActivity.glView, focus());
        assertEquals(View.GONE, keyboard.getVisibility());
        // the Back release that closed it reaches the engine as a release
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Arrays.asList("SUtils.nativeSendKeyboardData(\"ab\")", "SUtils.nativeSendKeyboardData(\"abc\")",
                "SUtils.sendKeyboardSpecialAction()", "GL2JNILib.OnKeyUp(4)"), EngineLog.since(mark));
        // a newline hides it too (the engine stand-in's log line breaks at it, so it is not read)
        VirtualKeyboard.ShowKeyboard("", 5);
        focus();
        // A newline in appended text hides the keyboard just as Back does.
        keyboard.append("x\n");
        assertEquals(GL2JNIActivity.glView, focus());
        // a longer limit is in force before the engine's longer text is set
        mark = EngineLog.mark();
        // The limit of 5 from the previous show would cut the text to "Comma"; the text reads
        // "Commander" only because 12 applies first.
        VirtualKeyboard.ShowKeyboard("Commander", 12);
        focus();
        assertEquals("Commander", VirtualKeyboard.GetVirtualKeyboardText());
        assertEquals(Arrays.asList("SUtils.nativeSendKeyboardData(\"Commander\")"), EngineLog.since(mark));
    }
}
