package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.text.InputFilter;
import android.view.View;

final class ShowKeyboardRunnable
        implements Runnable {

    final VirtualKeyboard kb;
    final View anchor;
    final String text;
    final int maxLength;

    ShowKeyboardRunnable(VirtualKeyboard ko, String s, View v, int len) {
        kb = ko;
        text = s;
        anchor = v;
        maxLength = len;
    }

    /**
     * The new limit is set before the text, and the cursor goes to the end of the text. A maxLength
     * of 0 or less leaves earlier filters, so an older limit stays. Focus is requested last, and
     * that brings up the input method through onFocusChange.
     */
    public final void run() {
        if (maxLength > 0)
            kb.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
        kb.setText(text);
        kb.setSelection(kb.getText().length());
        kb.anchorView = anchor;
        kb.setVisibility(View.VISIBLE);
        kb.requestFocus();
    }
}
