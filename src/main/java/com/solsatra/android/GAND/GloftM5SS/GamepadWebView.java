package com.solsatra.android.GAND.GloftM5SS;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.kuaiyouxi.gamepad.sdk.shell.gamepad.GamepadController;

final class GamepadWebView extends WebView {
	final SplashScreenActivity activity;

	/**
	 * This goes straight to WebView's handling, skipping the override below, so the controller can
	 * feed events back without looping into itself.
	 */
	public boolean dispatchKeyEventReplace(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Every key event goes to GamepadController and is reported as handled.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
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
		// Gamepad button codes (A, B, X, Y, L1, R1, Start, Select) go to the activity as down or
		// up events and are consumed. Other keys keep the default path.
		switch (event.getKeyCode()) {
			case 96:
			case 97:
			case 99:
			case 100:
			case 102:
			case 103:
			case 108:
			case 109:
				if (event.getAction() == 0) {
					activity.onKeyDown(event.getKeyCode(), event);
				} else if (event.getAction() == 1) {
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
