package com.solsatra.android.GAND.GloftM5SS.GLUtils;

/**
 * Back or Enter on the keyboard: focus goes back to the view that had it when the keyboard was
 * shown, which hides the input method and the keyboard view (VirtualKeyboard.onFocusChange).
 */
final class KeyboardBackTask implements Runnable {

    final VirtualKeyboard kb;

    KeyboardBackTask(VirtualKeyboard ko) {
        kb = ko;
    }

    public final void run() {
        kb.anchorView.requestFocus();
    }
}
