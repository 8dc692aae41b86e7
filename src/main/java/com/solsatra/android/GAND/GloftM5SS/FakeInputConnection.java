/*
 * Forwards soft-keyboard input to a FakeEditText, mirroring committed text, deletions and digit
 * keys into it and posting a refresh on back or enter. Most paths also pass the call on to
 * BaseInputConnection.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

final class FakeInputConnection extends BaseInputConnection
{
    final FakeEditText editText;
    
    /**
     * The boolean argument is ignored; the superclass always gets true as its full-editor flag.
     */
    public FakeInputConnection(final FakeEditText editText, final View view, final boolean b) {
        super(view, true);
        this.editText = editText;
    }
    
    @Override
    public final boolean commitText(final CharSequence text, final int newCursorPosition) {
        this.editText.commitText(text);
        return super.commitText(text, newCursorPosition);
    }
    
    @Override
    public final boolean deleteSurroundingText(final int beforeLength, final int afterLength) {
        // Anything but a one-character backspace is treated as a word delete: for the composition
        // "ab cd" the loop counts d, c and the space, so three characters go.
        if (beforeLength != 1 || afterLength != 0) {
            final String text = this.editText.composition.toString();
            int index = text.length() - 1;
            int count = 0;
            // Count characters back to and including the last space
            while (index >= 0) {
                ++count;
                if (text.charAt(index) == ' ') {
                    break;
                }
                --index;
            }
            this.editText.deleteChars(count);
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
        // A one-character backspace returns without calling the superclass, so only the
        // FakeEditText changes.
        this.editText.deleteChars(1);
        return true;
    }
    
    @Override
    public final boolean sendKeyEvent(final KeyEvent keyEvent) {
        // Only key releases are handled here; presses go straight to the superclass.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                this.editText.deleteChars(1);
                return true;
            }
            if (KeyEvent.KEYCODE_BACK == keyEvent.getKeyCode() || KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()) {
                this.editText.postRefresh();
            }
            else if (KeyEvent.KEYCODE_0 <= keyEvent.getKeyCode() && KeyEvent.KEYCODE_9 >= keyEvent.getKeyCode()) {
                this.editText.commitText(Character.toString(keyEvent.getNumber()));
            }
        }
        return super.sendKeyEvent(keyEvent);
    }
}
