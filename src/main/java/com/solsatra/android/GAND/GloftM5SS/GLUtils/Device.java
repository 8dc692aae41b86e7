package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.solsatra.android.GAND.GloftM5SS.billing.common.AServerInfo;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * The device's identifiers and user agent, read from the context SUtils holds. No getter returns
 * null: a value the device does not give becomes an empty string or a fallback named below.
 */
public class Device
{
    static WebView webView;
    static String userAgent;

    private static final String PREFERENCES_NAME = "Device";

    public Device()
    {
    }

    /**
     * The identifiers are the device's own, the same whatever billing server the info describes.
     */
    public Device(AServerInfo info)
    {
    }

    /**
     * A WebView can only be made on the UI thread, so the user agent is read there.
     */
    public static void init()
    {
        SUtils.runOnUiThread(new UserAgentFetcher());
    }

    /**
     * Until UserAgentFetcher has run, the fallback it stores on failure.
     */
    public static String getUserAgent()
    {
        return userAgent != null ? userAgent : "GL_EMU_001";
    }

    public static String getSerial()
    {
        return Build.SERIAL;
    }

    /**
     * An identifier made once per install and kept in the preferences.
     */
    public static String getHDIDFV()
    {
        SharedPreferences preferences = SUtils.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String hdidfv = preferences.getString("HDIDFV", null);
        if (hdidfv == null)
        {
            hdidfv = UUID.randomUUID().toString();
            preferences.edit().putString("HDIDFV", hdidfv).commit();
        }
        return hdidfv;
    }

    /**
     * Made from the android id and the serial, so it stays the same across installs.
     */
    public static String getGLDID()
    {
        return UUID.nameUUIDFromBytes((getAndroidId() + getSerial()).getBytes()).toString();
    }

    public static String getAndroidId()
    {
        String androidId = Settings.Secure.getString(SUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : "";
    }

    /**
     * The phone's IMEI; the android id where the phone gives none or refuses it.
     */
    public static String getDeviceId()
    {
        String deviceId = null;
        try
        {
            deviceId = ((TelephonyManager) SUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        }
        catch (Exception e)
        {
        }
        return deviceId != null ? deviceId : getAndroidId();
    }

    /**
     * Empty where the phone gives no number or refuses it.
     */
    public static String getLineNumber()
    {
        String lineNumber = null;
        try
        {
            lineNumber = ((TelephonyManager) SUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        }
        catch (Exception e)
        {
        }
        return lineNumber != null ? lineNumber : "";
    }

    /**
     * The advertising id the system settings hold; empty where they hold none.
     */
    public static String getGoogleAdId()
    {
        String adId = Settings.Secure.getString(SUtils.getContext().getContentResolver(), "advertising_id");
        return adId != null ? adId : "";
    }

    /**
     * 1 when the user limited ad tracking in the system settings, else 0.
     */
    public static int getGoogleAdIdStatus()
    {
        return Settings.Secure.getInt(SUtils.getContext().getContentResolver(), "limit_ad_tracking", 0);
    }

    /**
     * The game code the servers know this game by.
     */
    public static String getDemoCode()
    {
        return Tracking.gameCode;
    }

    /**
     * A fresh random number, as text, for each purchase request.
     */
    public static String createUniqueCode()
    {
        return Long.toString(new SecureRandom().nextLong() & Long.MAX_VALUE);
    }
}
