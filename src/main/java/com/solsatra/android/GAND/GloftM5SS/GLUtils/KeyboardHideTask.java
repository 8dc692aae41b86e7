package com.solsatra.android.GAND.GloftM5SS.GLUtils;

/**
 * Gives focus back to the view that had it when the keyboard was shown. Losing focus hides the
 * input method and the keyboard view (VirtualKeyboard.onFocusChange).
 */
final class KeyboardHideTask implements Runnable {

    final VirtualKeyboard kb;

    KeyboardHideTask(VirtualKeyboard owner, VirtualKeyboard ko) {
        kb = ko;
    }

    public final void run() {
        kb.anchorView.requestFocus();
    }
}
