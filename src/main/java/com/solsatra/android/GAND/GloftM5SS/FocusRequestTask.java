/*
 * Runnable that, when run, asks the wrapped FakeEditText for input focus and does nothing else.
 */
package com.solsatra.android.GAND.GloftM5SS;

final class FocusRequestTask implements Runnable
{
    final FakeEditText editText;
    
    FocusRequestTask(final FakeEditText editText) {
        this.editText = editText;
    }
    
    @Override
    public final void run() {
        this.editText.requestFocus();
    }
}
