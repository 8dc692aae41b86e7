/*
 * Handles Google Cloud Messaging callbacks for push notifications. For each message, a(Context,
 * Intent) takes an id from "id" or "rId" and drops repeats recorded in the shared recentIds list.
 * When Prefs.isEnabled allows it, the method copies all extras into a JSON object, picks a title
 * and text, passes them to SimplifiedAndroidUtils.generateNotification and rebroadcasts the JSON.
 * "sb" and "friends_play" pushes take their title and text from localized resources chosen by the
 * game language; other types use the payload's subject and body. On registration, a(String) passes
 * a non-empty id to native code and to the endpoint database.
 */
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

public class GCMIntentService extends GCMBaseIntentService {


    /**
     * Shared by every instance for the life of the process and created by the first constructor
     * call. Once the first id is added it holds between one and six recent push ids.
     */
    static Vector<String> recentIds = null;

    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID");
        if(recentIds == null){
            recentIds = new Vector<String>();
        }
    }

    @Override
    protected final void a() {

    }

    @Override
    protected final void a(final Context context) {
        // The returned flag is discarded, so this callback has no effect beyond the query.
        GCMRegistrar.isRegisteredOnServer(context);
    }

    @Override
    protected final void a(final Context context, final Intent i) {
        // The extras carry every push field; when they are null the method ends without a
        // notification or a broadcast.
        Bundle bundle = i.getExtras();
        String pushId = "";
        if (bundle != null) {
            try {
                // A push with neither "id" nor "rId" as a string returns here, before any
                // notification.
                pushId = bundle.getString("id");
                // A non-String "type" throws ClassCastException here, which the empty catch below
                // absorbs. De-duplication is then skipped and processing continues with pushId as
                // read so far.
                String type = (String) bundle.get("type");
                if(pushId==null) {
                    pushId = bundle.getString("rId");
                    if(pushId==null) {
                        return;
                    }
                }
                // "sb" and "friends_play" pushes are shown even when the id was already seen
                if (type != null){
                    if(type.equals("sb") || type.equals("friends_play")){
                        // Clearing once the size passes five caps the list at six: with six ids
                        // stored, the next push empties it and becomes its only entry. Repeats
                        // older than that window are no longer caught.
                        if(recentIds.size()>5)
                            recentIds.clear();
                        // These types still take a slot, so they can push ordinary ids out of the
                        // window sooner.
                        recentIds.add(pushId);
                    }
                    else{
                        // Other types are dropped while their id is still in the list, so the same
                        // id delivered twice shows one notification.
                        if(recentIds.contains(pushId))
                            return;
                        if(recentIds.size()>5)
                            recentIds.clear();
                        recentIds.add(pushId);
                    }
                }
                else{
                    // A push with no type goes through the same repeat check as ordinary types.
                    if(recentIds.contains(pushId))
                        return;
                    if(recentIds.size()>5)
                        recentIds.clear();
                    recentIds.add(pushId);
                }
            } catch (Exception ex) {
            }
        // The id is recorded before this preference check, so a push suppressed here still counts
        // as seen. When the check fails nothing is shown or broadcast.
        if (Prefs.isEnabled(context)) {
            Iterator<String> keyIterator = bundle.keySet().iterator();
            // Built from the raw extras before friend_id is added below, so the broadcast carries
            // only what the push delivered.
            JSONObject broadcastToSend = new JSONObject();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                try{
                    // A value that JSONObject rejects is skipped, and the remaining keys are still
                    // copied.
                    broadcastToSend.put(key, bundle.get(key));
                }
                catch(Exception e){}
            }
            // An empty extras bundle ends processing without a notification or a broadcast.
            if (bundle != null && !bundle.isEmpty()) {
                String title = null;
                String replyTo = null;
                String pushTitle = null;
                String text = null;
                String pushDeepLink = null;
                String pushType = null;
                // For ordinary types these payload fields become the notification's title and
                // text; the two localized types overwrite title and text below.
                title = bundle.getString("subject");
                replyTo = bundle.getString("reply_to");
                pushTitle = bundle.getString("title");
                // Bundle.getString returns null when "type" is not a String, so such a push ends
                // at the type check further down.
                pushType = bundle.getString("type");
                text = bundle.getString("body");
                pushDeepLink = bundle.getString("url");
                {
                    // The upper-cased device language, or EN when it is empty, is used only when
                    // GetGameLanguage throws.
                    String langCode = GL2JNILib.GetDeviceLanguage().toUpperCase();
                    if (langCode.isEmpty())
                        langCode = "EN";
                    try {
                        // On success this value replaces the device language as is, without
                        // upper-casing or the empty check.
                        langCode = GL2JNILib.GetGameLanguage();
                    } catch (Exception e) {
                    }
                    // Codes are matched case-sensitively against two-letter upper-case values, and
                    // any unmatched code, for example "PT", falls through to the _en resources.
                    // The payload subject and body are discarded for this type.
                    if (pushType != null && pushType.equals("sb")){
                        if(langCode.equals("AR")){
                            // Each matched code selects the title and text resources with its
                            // lower-case suffix; for example "JA" uses push_sb_title_ja and
                            // push_sb_text_ja.
                            title = getString(R.string.push_sb_title_ar);
                            text = getString(R.string.push_sb_text_ar);
                        }
                        else{
                            if(langCode.equals("BR")){
                                title = getString(R.string.push_sb_title_br);
                                text = getString(R.string.push_sb_text_br);
                            }
                            else{
                                if(langCode.equals("DE")){
                                    title = getString(R.string.push_sb_title_de);
                                    text = getString(R.string.push_sb_text_de);
                                }
                                else{
                                    if(langCode.equals("ES")){
                                        title = getString(R.string.push_sb_title_es);
                                        text = getString(R.string.push_sb_text_es);
                                    }
                                    else{
                                        if(langCode.equals("FR")){
                                            title = getString(R.string.push_sb_title_fr);
                                            text = getString(R.string.push_sb_text_fr);
                                        }
                                        else{
                                            if(langCode.equals("ID")){
                                                title = getString(R.string.push_sb_title_id);
                                                text = getString(R.string.push_sb_text_id);
                                            }
                                            else{
                                                if(langCode.equals("IT")){
                                                    title = getString(R.string.push_sb_title_it);
                                                    text = getString(R.string.push_sb_text_it);
                                                }
                                                else{
                                                    if(langCode.equals("JA")){
                                                        title = getString(R.string.push_sb_title_ja);
                                                        text = getString(R.string.push_sb_text_ja);
                                                    }
                                                    else{
                                                        if(langCode.equals("KO")){
                                                            title = getString(R.string.push_sb_title_ko);
                                                            text = getString(R.string.push_sb_text_ko);
                                                        }
                                                        else{
                                                            if(langCode.equals("RU")){
                                                                title = getString(R.string.push_sb_title_ru);
                                                                text = getString(R.string.push_sb_text_ru);
                                                            }
                                                            else{
                                                                if(langCode.equals("TH")){
                                                                    title = getString(R.string.push_sb_title_th);
                                                                    text = getString(R.string.push_sb_text_th);
                                                                }
                                                                else{
                                                                    if(langCode.equals("TR")){
                                                                        title = getString(R.string.push_sb_title_tr);
                                                                        text = getString(R.string.push_sb_text_tr);
                                                                    }
                                                                    else{
                                                                        if(langCode.equals("ZH")){
                                                                            title = getString(R.string.push_sb_title_zh);
                                                                            text = getString(R.string.push_sb_text_zh);
                                                                        }
                                                                        else{
                                                                            if(langCode.equals("ZT")){
                                                                                title = getString(R.string.push_sb_title_zt);
                                                                                text = getString(R.string.push_sb_text_zt);
                                                                            }
                                                                            else{
                                                                                // Reached by any code not listed above, including an
                                                                                // empty string returned by GetGameLanguage.
                                                                                title = getString(R.string.push_sb_title_en);
                                                                                text = getString(R.string.push_sb_text_en);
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
                        // Uses the same language codes and _en fallback as the sb branch.
                        if(pushType != null && pushType.equals("friends_play")){
                            // The text is the inviter name followed by a localized resource
                            // string; a missing inviter leaves the name out.
                            final String friendName = bundle.getString("inviter", "");
                            if(langCode.equals("AR")){
                                // For example, inviter "Ann" with code "DE" gives text "Ann"
                                // followed by the push_friends_play_text_de string.
                                title = getString(R.string.push_friends_play_title_ar);
                                text = friendName + getString(R.string.push_friends_play_text_ar);
                            }
                            else{
                                if(langCode.equals("BR")){
                                    title = getString(R.string.push_friends_play_title_br);
                                    text = friendName + getString(R.string.push_friends_play_text_br);
                                }
                                else{
                                    if(langCode.equals("DE")){
                                        title = getString(R.string.push_friends_play_title_de);
                                        text = friendName + getString(R.string.push_friends_play_text_de);
                                    }
                                    else{
                                        if(langCode.equals("ES")){
                                            title = getString(R.string.push_friends_play_title_es);
                                            text = friendName + getString(R.string.push_friends_play_text_es);
                                        }
                                        else{
                                            if(langCode.equals("FR")){
                                                title = getString(R.string.push_friends_play_title_fr);
                                                text = friendName + getString(R.string.push_friends_play_text_fr);
                                            }
                                            else{
                                                if(langCode.equals("ID")){
                                                    title = getString(R.string.push_friends_play_title_id);
                                                    text = friendName + getString(R.string.push_friends_play_text_id);
                                                }
                                                else{
                                                    if(langCode.equals("IT")){
                                                        title = getString(R.string.push_friends_play_title_it);
                                                        text = friendName + getString(R.string.push_friends_play_text_it);
                                                    }
                                                    else{
                                                        if(langCode.equals("JA")){
                                                            title = getString(R.string.push_friends_play_title_ja);
                                                            text = friendName + getString(R.string.push_friends_play_text_ja);
                                                        }
                                                        else{
                                                            if(langCode.equals("KO")){
                                                                title = getString(R.string.push_friends_play_title_ko);
                                                                text = friendName + getString(R.string.push_friends_play_text_ko);
                                                            }
                                                            else{
                                                                if(langCode.equals("RU")){
                                                                    title = getString(R.string.push_friends_play_title_ru);
                                                                    text = friendName + getString(R.string.push_friends_play_text_ru);
                                                                }
                                                                else{
                                                                    if(langCode.equals("TH")){
                                                                        title = getString(R.string.push_friends_play_title_th);
                                                                        text = friendName + getString(R.string.push_friends_play_text_th);
                                                                    }
                                                                    else{
                                                                        if(langCode.equals("TR")){
                                                                            title = getString(R.string.push_friends_play_title_tr);
                                                                            text = friendName + getString(R.string.push_friends_play_text_tr);
                                                                        }
                                                                        else{
                                                                            if(langCode.equals("ZH")){
                                                                                title = getString(R.string.push_friends_play_title_zh);
                                                                                text = friendName + getString(R.string.push_friends_play_text_zh);
                                                                            }
                                                                            else{
                                                                                if(langCode.equals("ZT")){
                                                                                    title = getString(R.string.push_friends_play_title_zt);
                                                                                    text = friendName + getString(R.string.push_friends_play_text_zt);
                                                                                }
                                                                                else{
                                                                                    title = getString(R.string.push_friends_play_title_en);
                                                                                    text = friendName + getString(R.string.push_friends_play_text_en);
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
                    // Every "|" is removed from title and text, for resource strings and payload
                    // strings alike.
                    if(title!=null){
                        title = title.replace("|", "");
                    }
                    if(text!=null){
                        text = text.replace("|", "");
                    }
                    // Title order is the subject or localized title, then the payload "title",
                    // then push_default_title. For example, an empty subject with title "News"
                    // yields "News".
                    if ((title == null || title.length() == 0)){
                        if(pushTitle != null && pushTitle.length() > 0){
                            title = pushTitle;
                        }
                        else{
                            title = context.getString(R.string.push_default_title);
                        }
                    }
                }
                // Drops the push when it has no type or no text, or when
                // SimplifiedAndroidUtils.isTypeBlock returns true for the type. The localized
                // types always have text by now, but an ordinary push without "body" ends here,
                // after its id was already recorded.
                if(pushType == null || text == null || SimplifiedAndroidUtils.isTypeBlock(pushType))
                    return;
                if(pushType.equals("play")){
                    // For "play" pushes the reply_to value is copied into the extras as friend_id,
                    // so it travels with the bundle given to the launch intent and to the
                    // notification.
                    if(replyTo != null)
                        bundle.putString("friend_id", replyTo);
                }
                // These static fields are overwritten on every push that reaches this point and
                // reset to false and null when the key is absent, so an earlier push's icon, image
                // or sound does not carry over. All three pairs are set before
                // generateNotification is called.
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
                // The launch intent is built from the same text, type, deep link and extras,
                // including any friend_id added above.
                SimplifiedAndroidUtils.generateNotification(context, text, title, pushType, SimplifiedAndroidUtils.getLaunchIntent(context, text, pushType, pushDeepLink, bundle), bundle);
                try{
                    // Rebroadcasts the original extras as a JSON string under get_broadcast_push
                    // after the notification call. A failure to send is ignored.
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
        // A null or empty registration id is ignored. Otherwise the token is marked ready, then
        // the id is sent to native code and then stored as an endpoint record, in that order.
        if (regId!=null && regId.length() > 0) {
            SimplifiedAndroidUtils.setTokenReady();
            SimplifiedAndroidUtils.nativeSendRegistrationData(regId);
            SimplifiedAndroidUtils.AddEndpointRecordToDB(regId);
        }
    }

    @Override
    protected final boolean a(final Context context, final String errorId) {
        // Returns whatever the base class decides for this error id.
        return super.a(context, errorId);
    }

    @Override
    public final void b() {

    }

}
