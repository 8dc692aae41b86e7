/*
 * Provides a hidden, zero-sized text field that carries the soft keyboard for the game. The
 * constructor publishes the newest instance, its activity and the host callbacks in static fields.
 * ShowKeyboard and HideKeyboard post UI work through that activity, while focus changes open or
 * close the input method and restore immersive mode. Every text change is forwarded whole to
 * native code, and a newline closes the keyboard. The keyboard counts as visible when the host's
 * active view is this instance.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.solsatra.android.GAND.GloftM5SS.GameActivity;
import com.kuaiyouxi.gamepad.sdk.shell.gamepad.GamepadController;

import java.lang.ref.WeakReference;

public class VirtualKeyboard extends EditText implements View.OnFocusChangeListener
{
    View anchorView = null;
    Context context = null;
    /**
     * Set by each constructor from its activity, which must implement GameCallbacks or the cast
     * throws ClassCastException. Static methods that read it throw NullPointerException before any
     * instance exists.
     */
    static GameCallbacks host;
    /**
     * Weak, so the keyboard does not keep the activity alive. Once the activity is collected,
     * get() returns null and the surrounding catch blocks drop any posted task.
     */
    static WeakReference<Activity> activityRef;
    static VirtualKeyboard instance;
    public static boolean dismissed = false;

    public boolean dispatchKeyEvent(KeyEvent event) {

        // Always returns true without calling the superclass, so key events reaching this view go
        // only to the gamepad controller. dispatchKeyEventReplace is the route into normal
        // EditText key handling.
        GamepadController.onKey(event, this);
        return true;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {

        GamepadController.onGenericMotionEvent(event, this);

        return true;
    }

    public VirtualKeyboard(Activity activity)
    {
        super(activity);
        // Zero width and height keep the field from drawing anything, while it can still take
        // focus and input.
        setWidth(0);
        setHeight(0);
        setMaxHeight(0);
        setMaxWidth(0);
        setEnabled(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // These flags keep the input method from taking over the whole screen with its own editor.
        setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_FLAG_NO_ENTER_ACTION);

        setOnFocusChangeListener(this);
        this.context = activity;
        instance = this;
        activityRef = new WeakReference<>(activity);
        host = ((GameCallbacks) activity);
        // Starts GONE; ShowKeyboardRunnable makes it visible and requests focus.
        setVisibility(View.GONE);
    }

    public static String GetVirtualKeyboardText() {
        String str = "";
        try {
            if (getInstance() != null) {
                str = getInstance().getText().toString();
            }
        } catch (Exception localException) {
        }
        // Returns an empty string when there is no instance or reading the text fails.
        return str;
    }

    public static void HideKeyboard() {
        if (isKeyboardVisible()) {
            VirtualKeyboard keyboardInstance = getInstance();
            // Hides the current instance from itself; nothing happens when it is not the host's
            // active view.
            KeyboardHideTask hideTask = new KeyboardHideTask(keyboardInstance, getInstance());
            try {
                activityRef.get().runOnUiThread(hideTask);
            } catch (Exception e) {
            }
        }
    }

    public static void ShowKeyboard(VirtualKeyboard keyboardInstance, View anchorView, String text, int maxLength) {
        try {
            // Every failure, including a collected activity, is swallowed, so the call can
            // silently do nothing.
            activityRef.get().runOnUiThread(new ShowKeyboardRunnable(keyboardInstance, text, anchorView, maxLength));
        } catch (Exception localException) {
        }
    }
    public static void ShowKeyboard(String text, int maxLength)
    {
        // Opens only if not already showing, with the host's active view as anchor. A second call
        // while the keyboard is open keeps the earlier text and limit.
        if (! isKeyboardVisible())
            ShowKeyboard(getInstance(), host.getActiveView(), text, maxLength);
    }

    private void switchTo(VirtualKeyboard paramVirtualKeyboard)
    {
        // Posts a hide task from this instance to the given one on the UI thread; failures are
        // ignored.
        KeyboardHideTask task = new KeyboardHideTask(this, paramVirtualKeyboard);
        try
        {
            activityRef.get().runOnUiThread(task);
        }
        catch (Exception localException)
        {
        }
    }

    public static VirtualKeyboard getInstance()
    {
        return instance;
    }

    public static boolean isKeyboardVisible()
    {
        // Compares by reference with the host's current active view.
        return host.getActiveView() == getInstance();
    }

    public boolean dispatchKeyEventPreIme(KeyEvent event)
    {
        // Back sets dismissed and Enter does not; both still reach the
        // superclass.
        if ((event.getAction() == KeyEvent.ACTION_UP) && ((KeyEvent.KEYCODE_BACK == event.getKeyCode()) || (KeyEvent.KEYCODE_ENTER == event.getKeyCode())))
        {
            if (KeyEvent.KEYCODE_BACK == event.getKeyCode())
                dismissed = true;
            // Key events arrive on the UI thread, where runOnUiThread runs the task at once,
            // before the superclass sees the event.
            KeyboardBackTask keyboardBackTask = new KeyboardBackTask(this);
            try
            {
                activityRef.get().runOnUiThread(keyboardBackTask);
            }
            catch (Exception localException)
            {
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public boolean dispatchKeyEventReplace(KeyEvent event)
    {
        if ((event.getAction() == KeyEvent.ACTION_UP) && ((KeyEvent.KEYCODE_BACK == event.getKeyCode()) || (KeyEvent.KEYCODE_ENTER == event.getKeyCode())))
            HideKeyboard();
        return super.dispatchKeyEvent(event);
    }

    public void dispatchMyKeyEvent(KeyEvent event)
    {
        // Public entry for callers that need an event to reach the EditText key handling that
        // dispatchKeyEvent bypasses.
        dispatchKeyEventReplace(event);
    }

    public void onEditorAction(int actionId)
    {
        // Each of these action ids sends one special action to the game before the superclass
        // handles it; failures in sending are ignored.
        if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_MASK_ACTION))
        {
            try
            {
                SUtils.sendKeyboardSpecialAction();
            }
            catch (Exception localException)
            {
            }
        }
        super.onEditorAction(actionId);
    }

    public void onFocusChange(View view, boolean hasFocus)
    {
        // On losing focus the window goes back to
        // immersive mode and the view is hidden again.
        InputMethodManager inputMethodManager = (InputMethodManager)activityRef.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            setVisibility(View.VISIBLE);
            // Forced showing opens the input method even without an explicit user request such as
            // a tap.
            inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED);
        }
        else
        {
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
            LowProfileListener.makeActivityImmersive((Activity)this.context);
            LowProfileListener.registerListener((Activity)this.context);
            setVisibility(View.GONE);
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Text goes to native code only when an instance and a context exist and the native
        // library is loaded. The whole current text is sent each time, not just the change.
        if ((getInstance() != null) && (SUtils.getContext() != null))
            if ((s.toString() != null) && (GameActivity.instance2.nativeLibLoaded)) try {
                SUtils.nativeSendKeyboardData(s.toString());
                // A newline anywhere in the text closes the keyboard, after the text containing it
                // has been sent.
                if ((s.length() > 0) &&((s.charAt(s.length() - 1) == '\n') || (s.toString().contains("\n")))) {
                    HideKeyboard();
                }
            }
            catch (Exception localException1)
            {
            }
        // The superclass runs on every change, including changes whose forwarding was skipped or
        // failed.
        super.onTextChanged(s, start, before, count);
    }
}
