package com.solsatra.android.GAND.GloftM5SS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solsatra.android.GAND.GloftM5SS.PushNotification.Prefs;
import com.solsatra.android.GAND.GloftM5SS.PushNotification.SimplifiedAndroidUtils;
import com.solsatra.glf.GL2JNILib;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import java.util.Iterator;
import java.util.Vector;

import org.json.JSONObject;

/**
 * Receives push messages, drops repeats by id, builds a localized notification and rebroadcasts
 * the raw extras as JSON.
 */
public class GCMIntentService extends GCMBaseIntentService {


    static Vector<String> recentIds = null;

    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID");
        // recentIds is static and shared by every instance; only the first constructor creates it.
        if(recentIds == null){
            recentIds = new Vector<String>();
        }
    }

    @Override
    protected final void a() {

    }

    @Override
    protected final void a(final Context context) {
        GCMRegistrar.isRegisteredOnServer(context);
    }

    /**
     * Handles one incoming push; nothing happens when the intent has no extras.
     */
    @Override
    protected final void a(final Context context, final Intent i) {
        Bundle bundle = i.getExtras();
        String pushId = "";
        if (bundle != null) {
            // Any exception in the id checks is ignored, and processing goes on with the id read
            // so far.
            try {
                pushId = bundle.getString("id");
                String type = (String) bundle.get("type");
                // The id is taken from "id", falling back to "rId"; a push with neither is
                // dropped.
                if(pushId==null) {
                    pushId = bundle.getString("rId");
                    if(pushId==null) {
                        return;
                    }
                }
                // "sb" and "friends_play" pushes are shown even when the id was already seen
                if (type != null){
                    // These types still record their id, so a later push of another type with the
                    // same id is dropped.
                    if(type.equals("sb") || type.equals("friends_play")){
                        // The list is cleared once it holds more than five ids. It grows to six,
                        // then the seventh id empties it and starts a new list of one, so a repeat
                        // is caught only while its id is still listed.
                        if(recentIds.size()>5)
                            recentIds.clear();
                        recentIds.add(pushId);
                    }
                    else{
                        if(recentIds.contains(pushId))
                            return;
                        if(recentIds.size()>5)
                            recentIds.clear();
                        recentIds.add(pushId);
                    }
                }
                else{
                    if(recentIds.contains(pushId))
                        return;
                    if(recentIds.size()>5)
                        recentIds.clear();
                    recentIds.add(pushId);
                }
            } catch (Exception ex) {
            }
        // No notification or broadcast is made while push is disabled in Prefs.
        if (Prefs.isEnabled(context)) {
            Iterator<String> iterator2 = bundle.keySet().iterator();
            JSONObject broadcastToSend = new JSONObject();
            while (iterator2.hasNext()) {
                String key = iterator2.next();
                try{
                    // Every extra is copied; a value JSONObject rejects is skipped instead of
                    // stopping the copy.
                    broadcastToSend.put(key, bundle.get(key));
                }
                catch(Exception e){}
            }
            // bundle is already non-null here, so only the isEmpty check can stop processing.
            if (bundle != null && !bundle.isEmpty()) {
                String title = null;
                String title2 = null;
                String pushTitle = null;
                String text = null;
                String pushDeepLink = null;
                String pushType = null;
                // For ordinary pushes the title comes from "subject" and the text from "body";
                // "reply_to" is kept for "play" pushes.
                title = bundle.getString("subject");
                title2 = bundle.getString("reply_to");
                pushTitle = bundle.getString("title");
                pushType = bundle.getString("type");
                text = bundle.getString("body");
                pushDeepLink = bundle.getString("url");
                {
                    // Starts from the upper-cased device language, or "EN" when it is empty. A
                    // successful GetGameLanguage replaces it, so the device value survives only
                    // when that call throws.
                    String langCode = GL2JNILib.GetDeviceLanguage().toUpperCase();
                    if (langCode.isEmpty())
                        langCode = "EN";
                    try {
                        langCode = GL2JNILib.GetGameLanguage();
                    } catch (Exception e) {
                    }
                    // "sb" pushes ignore the received subject and body and take both strings from
                    // resources for the chosen language; a code not listed gets the last pair.
                    if (pushType != null && pushType.equals("sb")){
                        if(langCode.equals("AR")){
                            title = getString(2131100016);
                            text = getString(2131100001);
                        }
                        else{
                            if(langCode.equals("BR")){
                                title = getString(2131100017);
                                text = getString(2131100002);
                            }
                            else{
                                if(langCode.equals("DE")){
                                    title = getString(2131100018);
                                    text = getString(2131100003);
                                }
                                else{
                                    if(langCode.equals("ES")){
                                        title = getString(2131100020);
                                        text = getString(2131100005);
                                    }
                                    else{
                                        if(langCode.equals("FR")){
                                            title = getString(2131100021);
                                            text = getString(2131100006);
                                        }
                                        else{
                                            if(langCode.equals("ID")){
                                                title = getString(2131100022);
                                                text = getString(2131100007);
                                            }
                                            else{
                                                if(langCode.equals("IT")){
                                                    title = getString(2131100023);
                                                    text = getString(2131100008);
                                                }
                                                else{
                                                    if(langCode.equals("JA")){
                                                        title = getString(2131100024);
                                                        text = getString(2131100009);
                                                    }
                                                    else{
                                                        if(langCode.equals("KO")){
                                                            title = getString(2131100025);
                                                            text = getString(2131100010);
                                                        }
                                                        else{
                                                            if(langCode.equals("RU")){
                                                                title = getString(2131100026);
                                                                text = getString(2131100011);
                                                            }
                                                            else{
                                                                if(langCode.equals("TH")){
                                                                    title = getString(2131100027);
                                                                    text = getString(2131100012);
                                                                }
                                                                else{
                                                                    if(langCode.equals("TR")){
                                                                        title = getString(2131100028);
                                                                        text = getString(2131100013);
                                                                    }
                                                                    else{
                                                                        if(langCode.equals("ZH")){
                                                                            title = getString(2131100029);
                                                                            text = getString(2131100014);
                                                                        }
                                                                        else{
                                                                            if(langCode.equals("ZT")){
                                                                                title = getString(2131100030);
                                                                                text = getString(2131100015);
                                                                            }
                                                                            else{
                                                                                title = getString(2131100019);
                                                                                text = getString(2131100004);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else{
                        if(pushType != null && pushType.equals("friends_play")){
                            // The text is the inviter name followed by a localized resource
                            // string; a missing inviter leaves the name out.
                            final String friendName = bundle.getString("inviter", "");
                            if(langCode.equals("AR")){
                                title = getString(2131099986);
                                text = friendName + getString(2131099971);
                            }
                            else{
                                if(langCode.equals("BR")){
                                    title = getString(2131099987);
                                    text = friendName + getString(2131099972);
                                }
                                else{
                                    if(langCode.equals("DE")){
                                        title = getString(2131099988);
                                        text = friendName + getString(2131099973);
                                    }
                                    else{
                                        if(langCode.equals("ES")){
                                            title = getString(2131099990);
                                            text = friendName + getString(2131099975);
                                        }
                                        else{
                                            if(langCode.equals("FR")){
                                                title = getString(2131099991);
                                                text = friendName + getString(2131099976);
                                            }
                                            else{
                                                if(langCode.equals("ID")){
                                                    title = getString(2131099992);
                                                    text = friendName + getString(2131099977);
                                                }
                                                else{
                                                    if(langCode.equals("IT")){
                                                        title = getString(2131099993);
                                                        text = friendName + getString(2131099978);
                                                    }
                                                    else{
                                                        if(langCode.equals("JA")){
                                                            title = getString(2131099994);
                                                            text = friendName + getString(2131099979);
                                                        }
                                                        else{
                                                            if(langCode.equals("KO")){
                                                                title = getString(2131099995);
                                                                text = friendName + getString(2131099980);
                                                            }
                                                            else{
                                                                if(langCode.equals("RU")){
                                                                    title = getString(2131099996);
                                                                    text = friendName + getString(2131099981);
                                                                }
                                                                else{
                                                                    if(langCode.equals("TH")){
                                                                        title = getString(2131099997);
                                                                        text = friendName + getString(2131099982);
                                                                    }
                                                                    else{
                                                                        if(langCode.equals("TR")){
                                                                            title = getString(2131099998);
                                                                            text = friendName + getString(2131099983);
                                                                        }
                                                                        else{
                                                                            if(langCode.equals("ZH")){
                                                                                title = getString(2131099999);
                                                                                text = friendName + getString(2131099984);
                                                                            }
                                                                            else{
                                                                                if(langCode.equals("ZT")){
                                                                                    title = getString(2131100000);
                                                                                    text = friendName + getString(2131099985);
                                                                                }
                                                                                else{
                                                                                    title = getString(2131099989);
                                                                                    text = friendName + getString(2131099974);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // "|" is stripped from whichever strings were chosen.
                    if(title!=null){
                        title = title.replace("|", "");
                    }
                    if(text!=null){
                        text = text.replace("|", "");
                    }
                    // The title is the localized or "subject" value, then the push "title", then a
                    // fixed resource string.
                    if ((title == null || title.length() == 0)){
                        if(pushTitle != null && pushTitle.length() > 0){
                            title = pushTitle;
                        }
                        else{
                            title = context.getString(2131099965);
                        }
                    }
                }
                // A push with no type, no text, or a type that isTypeBlock reports produces
                // neither a notification nor the broadcast.
                if(pushType == null || text == null || SimplifiedAndroidUtils.isTypeBlock(pushType))
                    return;
                if(pushType.equals("play")){
                    // reply_to is copied into the bundle as friend_id before the launch intent is
                    // built from that bundle.
                    if(title2 != null)
                        bundle.putString("friend_id", title2);
                }
                // These static fields are set or reset on every push, so no icon, image or sound
                // carries over from an earlier one.
                if(bundle.containsKey("customIcon")){
                    SimplifiedAndroidUtils.hasCustomIcon = true;
                    SimplifiedAndroidUtils.customIcon = bundle.getString("customIcon");
                }else{
                    SimplifiedAndroidUtils.hasCustomIcon = false;
                    SimplifiedAndroidUtils.customIcon = null;
                }

                if(bundle.containsKey("image")){
                    SimplifiedAndroidUtils.hasImage = true;
                    SimplifiedAndroidUtils.image = bundle.getString("image");
                }else{
                    SimplifiedAndroidUtils.hasImage = false;
                    SimplifiedAndroidUtils.image = null;
                }

                if(bundle.containsKey("sound")){
                    SimplifiedAndroidUtils.hasSound = true;
                    SimplifiedAndroidUtils.sound = bundle.getString("sound");
                }else{
                    SimplifiedAndroidUtils.hasSound = false;
                    SimplifiedAndroidUtils.sound = null;
                }
                SimplifiedAndroidUtils.generateNotification(context, text, title, pushType, SimplifiedAndroidUtils.getLaunchIntent(context, text, pushType, pushDeepLink, bundle), bundle);
                // Sent only after the notification; a failure here is ignored.
                try{
                    Intent broadcastIntent = new Intent("com.solsatra.android.GAND.GloftM5SS_pushbroadcast");
                    broadcastIntent.putExtra("get_broadcast_push", broadcastToSend.toString());
                    sendBroadcast(broadcastIntent);
                }
                catch(Exception e){}
            }
        }
        }
    }


    @Override
    protected final void a(final String regId) {
        // A null or empty id is ignored. Otherwise the token is marked ready before the id is sent
        // to the native side and recorded.
        if (regId!=null && regId.length() > 0) {
            SimplifiedAndroidUtils.setTokenReady();
            SimplifiedAndroidUtils.nativeSendRegistrationData(regId);
            SimplifiedAndroidUtils.AddEndpointRecordToDB(regId);
        }
    }

    @Override
    protected final boolean a(final Context context, final String errorId) {
        return super.a(context, errorId);
    }

    @Override
    public final void b() {

    }

}
