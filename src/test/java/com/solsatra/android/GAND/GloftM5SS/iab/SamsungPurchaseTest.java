/*
 * Checks in-app purchases through the payment activity: an unpaid purchase finishes that activity
 * at once and sends nothing, while a paid one is requested and confirmed in the background.
 * gameSellingSword sets up billing on a built, uncreated game activity and puts the item ids,
 * price and currency for "sword" into the server info. The purchase intent the game starts is then
 * handed to the payment activity to play the payment step.
 */
package com.solsatra.android.GAND.GloftM5SS.iab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solsatra.android.GAND.GloftM5SS.EngineLog;
import com.solsatra.android.GAND.GloftM5SS.GameActivity;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.SUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SamsungPurchaseTest {

    /** The game with billing set up as its onResume does, and "sword" in the catalogue. */
    private static GameActivity gameSellingSword() {
        EngineLog.mark();
        GameActivity game = Robolectric.buildActivity(GameActivity.class).get();
        SUtils.setContext(game);
        SUtils.init();
        InAppBilling.init(game);
        // Server info is filled after init, so these values are present when the purchase below
        // reads them.
        SamsungHelper.getServerInfo().put("sword", "samsung_item_id", "000000123456");
        SamsungHelper.getServerInfo().put("sword", "group_id", "100000100001");
        SamsungHelper.getServerInfo().put("sword", "price", "0.99");
        SamsungHelper.getServerInfo().put("sword", "money_id", "USD");
        return game;
    }

    @Test
    public void unpaidPurchaseSendsNoRequestAndInitWithoutGroupFailsAtOnce() throws Exception {
        GameActivity game = gameSellingSword();
        // Saved so the test can show that an unpaid purchase leaves the code unchanged, a sign
        // that no request was made.
        String code = SUtils.getLManager().getRandomCodeNumber();

        assertTrue(InAppBilling.sStartPurchase("sword"));
        Intent pay = shadowOf(game).getNextStartedActivity();
        assertEquals("000000123456", pay.getStringExtra("SamsungItemId"));
        assertEquals("100000100001", pay.getStringExtra("ItemGroupId"));
        // With no payment set, the payment activity finishes during create.
        assertTrue(Robolectric.buildActivity(SamsungIAB2Activity.class, pay).create().get().isFinishing());
        assertEquals(code, SUtils.getLManager().getRandomCodeNumber());

        // Starting the purchase flow without a group returns true, yet starts nothing and leaves
        // purchasing false.
        assertTrue(InAppBilling.sInitPurchase());
        assertNull(shadowOf(game).getNextStartedActivity());
        assertFalse(SamsungHelper.purchasing);
    }

    @Test
    public void paidPurchaseIsRequestedAndConfirmed() throws Exception {
        GameActivity game = gameSellingSword();
        SamsungHelper.confirmationSent = false;
        // Marks the next payment as paid with these two ids; the finally block resets it so later
        // tests see an unpaid payment.
        SamsungIAB2Activity.setPaid("P-1", "Y-1");
        try {
            InAppBilling.sStartPurchase("sword");
            Robolectric.buildActivity(SamsungIAB2Activity.class, shadowOf(game).getNextStartedActivity()).create();
            // The confirmation is sent off the test thread, so this polls for up to 200 × 10 ms,
            // about two seconds.
            for (int i = 0; i < 200 && !SamsungHelper.confirmationSent; i++)
                Thread.sleep(10);
            assertTrue(SamsungHelper.confirmationSent);
            assertEquals("sword", SamsungHelper.getServerInfo().b());
        } finally {
            SamsungIAB2Activity.setPaid(null, null);
        }
    }
}
