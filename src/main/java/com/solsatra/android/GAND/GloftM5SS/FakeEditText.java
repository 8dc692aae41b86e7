/*
 * Provides a zero-sized, focusable EditText whose input is replayed to native code as key events.
 * ShowKeyboard seeds the composition buffer, stores the Handler and anchor, and posts a
 * FocusRequestTask; when the view gains focus the soft keyboard is forced open. commitText and
 * deleteChars keep composition in step with the key codes they send. Losing focus hides the
 * keyboard, drops the buffer and tells native code the keyboard closed.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.solsatra.glf.GL2JNILib;
import com.kuaiyouxi.gamepad.sdk.shell.gamepad.GamepadController;

public class FakeEditText extends EditText implements View.OnFocusChangeListener
{
	public StringBuffer composition = null;

	private FakeEditText(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	private FakeEditText(Context paramContext, AttributeSet paramAttributeSet, int paramxInt)
	{
		super(paramContext, paramAttributeSet, paramxInt);
	}

	View anchorView = null;
	Handler handler = null;
	Context context = null;

	/**
	 * Calls the EditText implementation directly, bypassing the override below that routes to
	 * GamepadController, so events handed back through dispatchMyKeyEvent do not loop.
	 */
	public boolean dispatchKeyEventReplace(KeyEvent event)
	{
		return super.dispatchKeyEvent(event);
	}



	// key events are routed through the gamepad SDK
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Every key event is consumed here; the EditText's own key handling never runs on this
		// path.
		GamepadController.onKey(event, this);
		return true;
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent arg0) {
 		GamepadController.onGenericMotionEvent(arg0, this);
 		return true;
	}
	public void dispatchMyKeyEvent(KeyEvent event)
	{
		dispatchKeyEventReplace(event);
	}


	public FakeEditText(Context paramContext)
	{
		super(paramContext);

		setWidth(0);
		setHeight(0);
		setMaxHeight(0);
		setMaxWidth(0);

		setEnabled(true);
		setFocusable(true);
		setFocusableInTouchMode(true);

		context = paramContext;

		setOnFocusChangeListener(this);
	}

	public static void ShowKeyboard(FakeEditText text, Handler handler, View anchor, String msg)
	{
		text.startComposition(msg);
		text.anchorView = anchor;
		text.handler = handler;
		handler.post(new FocusRequestTask(text));
	}

	/**
	 * Removes the last count characters and sends native key code 54 once per removed character.
	 * count must not exceed the buffer length, since a negative start makes StringBuffer.delete
	 * throw. An empty buffer sends nothing.
	 */
	void deleteChars(int count)
	{
		int length = composition.length();
		if (length > 0)
		{
			composition.delete(length - count, length);
			for (int i = 0; i < count; ++i)
			{
				GL2JNILib.OnKeyUp(54);
			}
		}
	}

	void commitText(final CharSequence text)
	{
		composition.append(text);
		int len = text.length();
		// Each UTF-16 char is sent as its code value; for example "hi" sends 104 then 105.
		for (int i = 0; i < len; i++)
		{
			int code = text.charAt(i);
			GL2JNILib.OnKeyUp(code);
		}
	}

	public final void postRefresh()
	{
		handler.post(new RefreshTask(this));
	}

	public final void startComposition(String msg)
	{
		composition = new StringBuffer();
		composition.append(msg);
	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent paramKeyEvent)
	{
		if (paramKeyEvent.getAction() == KeyEvent.ACTION_UP)
		{
			int keyCode = paramKeyEvent.getKeyCode();
			if ((KeyEvent.KEYCODE_BACK == keyCode) || (KeyEvent.KEYCODE_ENTER == keyCode))
			{
				// handler is set only by ShowKeyboard, so it must have run first. The event still
				// goes on to the default pre-IME handling below.
				handler.post(new FocusRequestRunnable(this));
			}
		}
		return super.dispatchKeyEventPreIme(paramKeyEvent);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs)
	{
		return new FakeInputConnection(this, this, true);
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus)
	{
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

		if (hasFocus)
		{
			imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
		}
		else
		{
			imm.hideSoftInputFromWindow(getWindowToken(), 0);
			// Text methods called after this point need a new startComposition first, because
			// composition is now null.
			composition = null;
			GL2JNILib.OnKeyboardClosed();
		}
	}
}
