/*
 * Downloads a welcome page for each comma-separated id into a per-id, per-language folder. It
 * waits for any other download, raises the shared isDownloading flag and clamps the language
 * index. For each id it then builds a device-tagged URL from urlTemplate, encrypts its query and
 * saves the reply as welcome.html when external storage is mounted. The flag is lowered at the end
 * so waiting openers can go on.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.os.Build;
import android.content.Context;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;

import com.solsatra.android.GAND.GloftM5SS.GLUtils.Device;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.Encrypter;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.SUtils;

import java.net.MalformedURLException;
import java.util.Locale;

final class WelcomePageDownloader implements Runnable
{
    final int language;
    final String ids;
    
    WelcomePageDownloader(final int language, final String ids) {
        this.language = language;
        this.ids = ids;
    }
    
    @Override
    public final void run() {
        // Polls every 100 ms until another download clears the shared flag.
        if (SplashScreenActivity.isDownloading) {
            while (SplashScreenActivity.isDownloading) {
                try {
                    Thread.sleep(100L);
                }
                catch (Exception ex) {}
            }
        }
        SplashScreenActivity.isDownloading = true;
        SplashScreenActivity.languageIndex = this.language;
        // Out-of-range indexes fall back to 0: with five languages, an index of 7 selects
        // languages[0].
        if (SplashScreenActivity.languageIndex < 0 || SplashScreenActivity.languageIndex >= SplashScreenActivity.languages.length) {
            SplashScreenActivity.languageIndex = 0;
        }
        // Spaces are removed before splitting, so "12, 34" yields the ids "12" and "34".
        final String[] split = this.ids.replaceAll(" ", "").split(",");
        for (int length = split.length, i = 0; i < length; ++i) {
            final String s = split[i];
            // The return value is not used; the URL below takes other device identifiers.
            Device.getDeviceId();
            final String country = Locale.getDefault().getCountry();
            final String string = Build.MANUFACTURER + "_" + Build.MODEL;
            final String release = Build.VERSION.RELEASE;
            final Display defaultDisplay = ((WindowManager)SUtils.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // Screen size is read again for every id, and the page is asked to fit 80% of the
            // width and 83.5% of the height: 1280 by 720 gives 1024 by 601.
            SplashScreenActivity.screenHeight = defaultDisplay.getHeight();
            SplashScreenActivity.screenWidth = defaultDisplay.getWidth();
            SplashScreenActivity.viewWidth = (int)(0.8 * SplashScreenActivity.screenWidth);
            SplashScreenActivity.viewHeight = (int)(0.835 * SplashScreenActivity.screenHeight);
            // Placeholders such as LANG, COUNTRY and DEVICE are filled in, then every space is
            // removed from the whole URL.
            SplashScreenActivity.welcomeUrl = SplashScreenActivity.urlTemplate.replace("VERSION", "1.1.0j").replace("LANG", SplashScreenActivity.languages[SplashScreenActivity.languageIndex]).replace("COUNTRY", country).replace("FROM", "M5SS").replace("DEVICE", string).replace("FIRMWARE", release).replace("ANDROIDID", Device.getAndroidId()).replace("UDIDPHONE", Device.getSerial()).replace("HDIDFV", Device.getHDIDFV()).replaceAll(" ", "");
            SplashScreenActivity.welcomeUrl = SplashScreenActivity.welcomeUrl + "&width=" + SplashScreenActivity.viewWidth;
            SplashScreenActivity.welcomeUrl = SplashScreenActivity.welcomeUrl + "&height=" + SplashScreenActivity.viewHeight;
            SplashScreenActivity.welcomeUrl = SplashScreenActivity.welcomeUrl + "&id=" + s;
            SplashScreenActivity.welcomeUrl = SplashScreenActivity.welcomeUrl + "&dl=1";
            SplashScreenActivity.welcomeUrl = SplashScreenActivity.welcomeUrl + "&ingamebrowser=1";
            SplashScreenActivity.welcomeUrl = SplashScreenActivity.welcomeUrl + (SplashScreenActivity.isPau ? "&is_pau=1" : "&is_pau=0");
            final String[] split2 = SplashScreenActivity.welcomeUrl.split("[?]");
            // The whole query after the first '?' is encrypted into a single data parameter with
            // enc=1. urlTemplate must contain a '?': without one, split2 has one element and
            // indexing [1] throws.
            SplashScreenActivity.welcomeUrl = split2[0] + "?data=" + Encrypter.crypt(split2[1]) + "&enc=1";
            // Without mounted external storage the URL is still built, but nothing is downloaded
            // for this id.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String s2;
                if (Build.VERSION.SDK_INT >= 8) {
                    s2 = SUtils.getContext().getExternalFilesDir(null) + "/WelcomeScreens/" + s + "/" + SplashScreenActivity.languages[SplashScreenActivity.languageIndex];
                }
                else {
                    s2 = Environment.getDownloadCacheDirectory() + "/WelcomeScreens/M5SS/"  + s + "/" + SplashScreenActivity.languages[SplashScreenActivity.languageIndex];
                }
                try {
                    // Download errors are swallowed for each id, so one failing id does not stop
                    // the others.
                    SplashScreenActivity.downloadFile(SplashScreenActivity.welcomeUrl, s2, "welcome.html");
                }
                catch (MalformedURLException ex2) {}
                catch (Exception ex3) {}
            }
        }
        // Cleared once every id has been tried, which releases WelcomeCacheOpener and other
        // waiting downloaders.
        SplashScreenActivity.isDownloading = false;
    }
}
