/*
 * WebView that routes every key and motion event through GamepadController instead of normal
 * dispatch. Gamepad face, shoulder, start and select buttons reach the SplashScreenActivity's key
 * handlers before the IME sees them.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.kuaiyouxi.gamepad.sdk.shell.gamepad.GamepadController;

final class GamepadWebView extends WebView {
	final SplashScreenActivity activity;

	/**
	 * Reaches WebView's own key dispatch, which the dispatchKeyEvent override bypasses;
	 * dispatchMyKeyEvent is a void wrapper around it.
	 */
	public boolean dispatchKeyEventReplace(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Reports every event as consumed, whatever GamepadController does with it.
		GamepadController.onKey(event,this);
		return true;
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {
		GamepadController.onGenericMotionEvent(event,this);
		return true;
	}

	public void dispatchMyKeyEvent(KeyEvent event) {
		dispatchKeyEventReplace(event);
	}

	public GamepadWebView(SplashScreenActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final boolean dispatchKeyEventPreIme(KeyEvent event) {
		boolean flag = true;
		switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BUTTON_A:
			case KeyEvent.KEYCODE_BUTTON_B:
			case KeyEvent.KEYCODE_BUTTON_X:
			case KeyEvent.KEYCODE_BUTTON_Y:
			case KeyEvent.KEYCODE_BUTTON_L1:
			case KeyEvent.KEYCODE_BUTTON_R1:
			case KeyEvent.KEYCODE_BUTTON_START:
			case KeyEvent.KEYCODE_BUTTON_SELECT:
				// Actions other than down and up are dropped but still reported as handled.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					activity.onKeyDown(event.getKeyCode(), event);
				} else if (event.getAction() == KeyEvent.ACTION_UP) {
					activity.onKeyUp(event.getKeyCode(), event);
				}
				break;
			default:
				flag = super.dispatchKeyEventPreIme(event);
				break;
		}
		return flag;
	}

}
