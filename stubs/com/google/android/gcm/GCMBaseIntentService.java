// Stand-in for Google's push service client (GCM): the IntentService base a push receiver extends.
// Google's push service is not rebuilt; whoever stands in for it (a test) starts the service with
// the intents below. RECEIVE delivers a message to a(Context, Intent). REGISTRATION delivers
// "registration_id" to a(String); "unregistered" to a(Context); an "error" to a(Context, String)
// when it is SERVICE_NOT_AVAILABLE (a recoverable one), else to a(); a RECEIVE whose
// "message_type" is "deleted_messages" to b().
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

    protected GCMBaseIntentService(String senderId) {
        super("GCMIntentService-" + senderId);
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            String registrationId = intent.getStringExtra("registration_id");
            String error = intent.getStringExtra("error");
            if (registrationId != null) {
                a(registrationId);
            } else if (intent.getStringExtra("unregistered") != null) {
                a(this);
            } else if ("SERVICE_NOT_AVAILABLE".equals(error)) {
                a(this, error);
            } else if (error != null) {
                a();
            }
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
                b();
            } else {
                a(this, intent);
            }
        }
    }

    /** A registration failed for good. */
    protected abstract void a();

    /** The device was unregistered. */
    protected abstract void a(Context context);

    /** A push message arrived. */
    protected abstract void a(Context context, Intent intent);

    /** The device was registered under this id. */
    protected abstract void a(String registrationId);

    /** A registration failed for now; true asks for a retry, which this stand-in never makes. */
    protected boolean a(Context context, String errorId) {
        return true;
    }

    /** The server deleted messages the device had not received. */
    protected abstract void b();
}
