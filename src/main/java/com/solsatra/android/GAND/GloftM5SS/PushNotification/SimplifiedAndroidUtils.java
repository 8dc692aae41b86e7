package com.solsatra.android.GAND.GloftM5SS.PushNotification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.io.InputStream;
import java.net.URL;

/**
 * Shows push messages as notifications, one notification channel per push type, and records the
 * push registration. The icon, image and sound fields describe the push being shown; the push
 * service sets them before each generateNotification.
 */
public class SimplifiedAndroidUtils {

    public static boolean hasCustomIcon = false;
    public static String customIcon = null;
    public static boolean hasImage = false;
    public static String image = null;
    public static boolean hasSound = false;
    public static String sound = null;

    static boolean tokenReady = false;
    private static Context context;

    /**
     * Keeps the application context the registration is recorded with.
     */
    public static void Init(Activity activity) {
        context = activity.getApplicationContext();
    }

    /**
     * True when the player turned off the type's notification channel in the system settings.
     * Channels exist from API 26; before that, and before Init, no type is blocked.
     */
    public static boolean isTypeBlock(String type) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        NotificationChannel channel = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(type);
        return channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE;
    }

    /**
     * Starts the game through its launcher activity, with the push extras and the text, type and
     * link shown.
     */
    public static Intent getLaunchIntent(Context context, String text, String type, String url, Bundle bundle) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtras(bundle);
        intent.putExtra("text", text);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * A push with the same id replaces the notification shown for it. The icon is the drawable
     * named by customIcon, or the app's icon; the sound the raw resource named by sound, or the
     * default; the image is fetched from its URL and shown expanded, or left out when it cannot be
     * fetched. From API 26 the type's channel is made with the push's sound on its first push.
     */
    public static void generateNotification(Context context, String text, String title, String type, Intent launchIntent, Bundle bundle) {
        String pushId = bundle.getString("id") != null ? bundle.getString("id") : bundle.getString("rId");
        int notificationId = pushId.hashCode();
        String packageName = context.getPackageName();

        int icon = 0;
        if (hasCustomIcon) {
            icon = context.getResources().getIdentifier(customIcon, "drawable", packageName);
        }
        if (icon == 0) {
            icon = context.getApplicationInfo().icon;
        }

        Uri soundUri = null;
        if (hasSound) {
            int soundId = context.getResources().getIdentifier(sound, "raw", packageName);
            if (soundId != 0) {
                soundUri = Uri.parse("android.resource://" + packageName + "/" + soundId);
            }
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(type) == null) {
                NotificationChannel channel = new NotificationChannel(type, type, NotificationManager.IMPORTANCE_DEFAULT);
                if (soundUri != null) {
                    channel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
                manager.createNotificationChannel(channel);
            }
            builder = new Notification.Builder(context, type);
        } else {
            builder = new Notification.Builder(context);
            if (soundUri != null) {
                builder.setSound(soundUri);
            } else {
                builder.setDefaults(Notification.DEFAULT_SOUND);
            }
        }

        builder.setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, notificationId, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        if (hasImage) {
            try {
                InputStream in = new URL(image).openStream();
                Bitmap picture = BitmapFactory.decodeStream(in);
                in.close();
                if (picture != null) {
                    builder.setStyle(new Notification.BigPictureStyle().bigPicture(picture).setSummaryText(text));
                }
            } catch (Exception e) {
            }
        }

        manager.notify(notificationId, builder.build());
    }

    /**
     * The push service has given this device a registration id.
     */
    public static void setTokenReady() {
        tokenReady = true;
    }

    /**
     * Hands the push registration id to the engine.
     */
    public static native void nativeSendRegistrationData(String registrationId);

    /**
     * Records the registration id in the "endpoints" table of push.db, with the time it was
     * received; an id already there gets the new time.
     */
    public static void AddEndpointRecordToDB(String endpoint) {
        SQLiteDatabase db = context.openOrCreateDatabase("push.db", Context.MODE_PRIVATE, null);
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS endpoints (endpoint TEXT PRIMARY KEY, received INTEGER)");
            ContentValues values = new ContentValues();
            values.put("endpoint", endpoint);
            values.put("received", System.currentTimeMillis());
            db.insertWithOnConflict("endpoints", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            db.close();
        }
    }
}
