/*
 * Gathers device and game identifiers and fills them into a URL template with #NAME# placeholders.
 * init reads the device values into static fields. buildURL combines them with locale, game
 * language and advertising-id data. onLaunchGame starts a GameLaunchTask on a new thread. A
 * separate bit set of flags is kept through setFlag and testFlags.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.os.Build;
import android.provider.Settings;

import com.solsatra.glf.GL2JNILib;

import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

public class Tracking
{
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_16 = 16;
    public static final int MODE_1_ALT = 1;
    /**
     * These fields stay null until init runs. buildURL passes them to String.replace, which throws
     * NullPointerException on a null replacement, so init must be called first.
     */
    static String serial;
    static String hdidfv;
    static String androidId;
    static String language;
    static String country;
    static String deviceModel;
    static String firmware;
    static String lineNumber;
    static String gameCode = "M5SS";
    static String gameVersion = "1.1.0j";
    private static String igpVersion = "2.1";
    static int timeoutMs = 1500;
    static int flags = 0;
    static String urlTemplate = "http://ingameads.publisher.example/redir/hdloading.php?game=#GAME#&country=#COUNTRY#&lg=#LANG#&ver=#IGP_VERSION#&device=#DEVICE#&f=#FIRMWARE#&udid=#ID#&hdidfv=#HDIDFV#&androidid=#ANDROID_ID#&g_ver=#VERSION#&line_number=#LINE_NUMBER#&google_adid=#GOOGLE_ADID#&google_optout=#GOOGLE_OPTOUT#";

    static final ReentrantLock lock = new ReentrantLock();

    public static void init()
    {
        serial = Device.getSerial();
        hdidfv = Device.getHDIDFV();
        if ((androidId = Settings.Secure.getString(SUtils.getContext().getContentResolver(), "android_id")) == null)
        {
            // Stores the word null as text so the placeholder is still filled.
            androidId = "null";
        }
        deviceModel = Build.MANUFACTURER + "_" + Build.MODEL;
        firmware = Build.VERSION.RELEASE;

        lineNumber = Device.getLineNumber();
        Device.getGoogleAdId();
    }

    public static void onLaunchGame()
    {
        onLaunchGame(MODE_2, "");
    }

    public static void onLaunchGame(int mode)
    {
        onLaunchGame(mode, "");
    }

    public static void onLaunchGame(int mode, String extraQuery)
    {
        // Each call starts its own thread; nothing here waits for it or limits how many run at
        // once.
        new Thread(new GameLaunchTask(extraQuery, mode)).start();
    }

    static String buildURL(String template)
    {
        // Only the serial and the line number go through Encrypter.crypt; the other identifiers
        // are inserted as read.
        String serialCrypted = Encrypter.crypt(serial);
        String lineNumberCrypted = Encrypter.crypt(lineNumber);

        Locale locale = Locale.getDefault();
        language = GL2JNILib.GetGameLanguage();
        country = locale.getCountry();
        int google_optout = Device.getGoogleAdIdStatus();
        // Any nonzero status becomes 1: a status of 0 gives "0", while 2 or -1 give "1".
        String optoutStr = Integer.toString(google_optout == 0 ? google_optout : 1);

        // Each placeholder is replaced wherever it appears. The last replace strips every space
        // from the whole URL, so a device value "Maker_Model A" is sent as "Maker_ModelA".
        return template.replace("#GAME#", gameCode)
                .replace("#COUNTRY#", country).replace("#LANG#", language)
                .replace("#VERSION#", gameVersion)
                .replace("#DEVICE#", deviceModel)
                .replace("#FIRMWARE#", firmware)
                .replace("#ID#", serialCrypted).replace("#HDIDFV#", hdidfv)
                .replace("#ANDROID_ID#", androidId)
                .replace("#IGP_VERSION#", igpVersion)
                .replace("#LINE_NUMBER#", lineNumberCrypted)
                .replace("#GOOGLE_ADID#", Device.getGoogleAdId())
                .replace("#GOOGLE_OPTOUT#", optoutStr)
                .replace(" ", "");
    }

    private static void clearFlags()
    {
        flags = 0;
    }

    public static void setFlag(int flag)
    {
        // Flags only accumulate through OR: setFlag(1) followed by setFlag(16) leaves 17.
        flags |= flag;
    }

    /**
     * True only when every bit of mask is set; testFlags(0) is always true.
     */
    public static boolean testFlags(int mask)
    {
        // With flags 3, testFlags(2) is true, while testFlags(17) is false because bit 16 is
        // unset.
        return (flags & mask) == mask;
    }
}
