/*
 * Checks the push service from message to screen: which pushes post a notification, which are
 * broadcast inside the app, and how registration reaches the engine and the endpoint table.
 * deliver starts the service, hands it each intent with start ids 1 to n, waits for it to stop
 * itself after the last one, and destroys it. Notifications are read from the shadow
 * NotificationManager and broadcasts from the application's sent intents, filtered to the app's
 * push action. The intents carry id, type, subject and body extras, with "Sale" as the subject.
 */
package com.solsatra.android.GAND.GloftM5SS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gcm.GCMBaseIntentService;
import com.solsatra.android.GAND.GloftM5SS.PushNotification.SimplifiedAndroidUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /** Starts the push service as Google's service does and hands it the intents in turn. */
    private static void deliver(Intent... intents) throws InterruptedException {
        // Created but not started, so each intent arrives only through the onStartCommand calls
        // below.
        ServiceController<GCMIntentService> service = Robolectric.buildService(GCMIntentService.class).create();
        for (int i = 0; i < intents.length; i++)
            service.get().onStartCommand(intents[i], 0, i + 1);
        // Waits up to 300 × 10 ms, about three seconds, for stopSelf with the last start id, which
        // marks the final intent as handled.
        for (int i = 0; i < 300 && shadowOf(service.get()).getStopSelfId() != intents.length; i++)
            Thread.sleep(10);
        service.destroy();
    }

    private static Intent push(String id, String type, String body) {
        return new Intent(GCMBaseIntentService.ACTION_RECEIVE).putExtra("id", id).putExtra("type", type)
                .putExtra("subject", "Sale").putExtra("body", body);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String shown(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    /**
     * Collects the "get_broadcast_push" payload of each broadcast sent with the push action; the
     * payload is parsed as JSON below.
     */
    private static List<String> broadcasts() {
        List<String> sent = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if (i.getAction().equals("com.solsatra.android.GAND.GloftM5SS_pushbroadcast"))
                sent.add(i.getStringExtra("get_broadcast_push"));
        return sent;
    }

    @Test
    public void messageShowsOncePerIdAndSbTakesTheGameLanguage() throws Exception {
        EngineLog.mark();
        // The repeated id 101 must not post twice, and the "sb" push has the body "ignored", which
        // the expected notification text does not use.
        deliver(push("101", "news", "Half price"), push("101", "news", "Half price"), push("102", "sb", "ignored"));

        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        assertEquals(2, shown.size());
        assertEquals("Sale: Half price", shown(shown.get(0)));
        // The "sb" push's title and text come out as "Reminder: Come back to the battle!" in place
        // of its subject and body.
        assertEquals("Reminder: Come back to the battle!", shown(shown.get(1)));
        // Tapping the notification opens the licence gate activity, carrying the push's id and
        // type as extras.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SamsungDRM.class.getName(), tap.getComponent().getClassName());
        assertEquals("101", tap.getStringExtra("id"));
        assertEquals("news", tap.getStringExtra("type"));
        List<String> sent = broadcasts();
        // Two broadcasts for three pushes; the first one's JSON carries the id and body of push
        // 101.
        assertEquals(2, sent.size());
        JSONObject extras = new JSONObject(sent.get(0));
        assertEquals("101", extras.getString("id"));
        assertEquals("Half price", extras.getString("body"));
    }

    @Test
    public void registrationReachesTheEngineAndTheEndpointTable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The activity is only built, not created; Init is given it as it stands.
        SimplifiedAndroidUtils.Init(Robolectric.buildActivity(GameActivity.class).get());
        int mark = EngineLog.mark();
        deliver(new Intent(GCMBaseIntentService.ACTION_REGISTRATION).putExtra("registration_id", "APA91-e"));

        assertEquals("[SimplifiedAndroidUtils.nativeSendRegistrationData(\"APA91-e\")]", EngineLog.since(mark).toString());
        // The same database file the service wrote; exactly one row must hold the registration id
        // after a single registration.
        SQLiteDatabase db = app.openOrCreateDatabase("push.db", Context.MODE_PRIVATE, null);
        Cursor rows = db.rawQuery("SELECT endpoint FROM endpoints", null);
        assertTrue(rows.moveToFirst());
        assertEquals("APA91-e", rows.getString(0));
        assertEquals(1, rows.getCount());
        rows.close();
        db.close();
    }

    @Test
    public void noTypeNoTextBlockedTypeOrPushOffGiveNothingAndInvitesRepeat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EngineLog.mark();
        SimplifiedAndroidUtils.Init(Robolectric.buildActivity(GameActivity.class).get());
        // A channel of importance NONE, created before delivery, blocks every push of type
        // "promo".
        notifications().createNotificationChannel(new NotificationChannel("promo", "promo", NotificationManager.IMPORTANCE_NONE));
        // The invitation has no body; its text is built from the inviter extra, and it is
        // delivered twice.
        Intent invite = push("204", "friends_play", null).putExtra("inviter", "Kim");
        // No type, no body and a blocked type each post nothing, so only the invitation shows,
        // once.
        deliver(push("201", null, "x"), push("202", "news", null), push("203", "promo", "x"), invite, invite);

        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Invitation: Kim invited you to play", shown(shown.get(0)));
        assertEquals(2, broadcasts().size());

        // With the enabled preference off, a further push adds no broadcast, so the count stays at
        // 2.
        app.getSharedPreferences("PushNotification", Context.MODE_PRIVATE).edit().putBoolean("enabled", false).commit();
        deliver(push("205", "news", "x"));
        assertEquals(2, broadcasts().size());
    }
}
