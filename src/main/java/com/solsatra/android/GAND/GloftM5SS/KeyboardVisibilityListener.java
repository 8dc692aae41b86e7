/*
 * Infers soft-keyboard visibility from how much of the root view the visible window frame covers,
 * and hides the browser cursor while the keyboard shows.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final InGameBrowser browser;

    final View rootView;

    KeyboardVisibilityListener(InGameBrowser browser, View rootView) {
        this.browser = browser;
        this.rootView = rootView;
    }
    
    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        //Follows keyboard changes
        boolean isKeyboardHidden = ((double)(rect.bottom - rect.top) / rootView.getHeight()) > 0.8d;
        if (!isKeyboardHidden) {
            browser.isKeyboardVisible = true;
            browser.cursorView.setVisibility(View.INVISIBLE);
        }else {
            browser.isKeyboardVisible = false;
            browser.cursorView.setVisibility(View.VISIBLE);
        }
    }
}
