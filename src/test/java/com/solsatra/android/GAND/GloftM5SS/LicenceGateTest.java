/*
 * Checks the licence gate's dialogs: a refused check offers one Retry, and the second refusal
 * shows a message from a string resource whose OK finishes without starting anything. A retry with
 * no active network shows another message and allows a further retry. A valid answer starts
 * GameActivity at once, and the dialog's OK then finishes the gate. Each test builds the gate
 * activity itself, and dialog() runs pending main-looper work before it reads the newest dialog.
 */
package com.solsatra.android.GAND.GloftM5SS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.widget.TextView;

import com.samsung.zirconia.Zirconia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LicenceGateTest {

    /**
     * Idling first matters because dialogs are shown from posted work; without it this would
     * return the previous dialog.
     */
    private static AlertDialog dialog() {
        GameLauncher.idle(0);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void refusalOffersOneRetryThenTheMessageForItsCode() {
        // Setting the gate up starts the licence check, whose refusal shows the first dialog
        // without further input.
        SamsungDRM drm = Robolectric.buildActivity(SamsungDRM.class).setup().get();

        AlertDialog retry = dialog();
        assertEquals("The licence could not be checked.", message(retry));
        assertEquals("Retry", retry.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AlertDialog refusal = dialog();
        // The second refusal shows the message for its code instead of another Retry.
        assertEquals(drm.getString(2131099954), message(refusal));
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GameLauncher.idle(0);
        assertTrue(drm.isFinishing());
        // Nothing is started after a refusal, so the game never opens.
        assertNull(shadowOf(drm).getNextStartedActivity());
    }

    @Test
    public void retryWithoutNetworkStartsNoCheck() {
        SamsungDRM drm = Robolectric.buildActivity(SamsungDRM.class).setup().get();
        // With no active network, a retry shows a message and does not start a check.
        shadowOf((ConnectivityManager) drm.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AlertDialog again = dialog();
        assertEquals(drm.getString(2131099945), message(again));
        assertTrue(drm.canRetryLicenseCheck());
    }

    @Test
    public void validAnswerStartsTheGame() {
        SamsungDRM drm = Robolectric.buildActivity(SamsungDRM.class).setup().get();
        LicenseCheckCallback callback = new LicenseCheckCallback(drm, new Zirconia());
        // A handler on the test's main looper, so the callback's posted dialog is run by dialog().
        callback.handler = new Handler();
        callback.licenseCheckedAsValid();

        AlertDialog valid = dialog();
        assertEquals("The licence is valid.", message(valid));
        // The game is already started before the dialog's OK is pressed; the click only finishes
        // the gate.
        assertEquals(GameActivity.class.getName(), shadowOf(drm).getNextStartedActivity().getComponent().getClassName());
        valid.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GameLauncher.idle(0);
        assertTrue(drm.isFinishing());
    }
}
