/*
 * Opens a downloaded welcome page. It waits for any running download, calls downloadWS when
 * isWSReady reports 0 and polls until that ends, then launches SplashScreenActivity with the
 * cached file if it exists. isOpeningWS is cleared at the end in every case.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.solsatra.android.GAND.GloftM5SS.GLUtils.SUtils;

import java.io.File;

final class WelcomeCacheOpener implements Runnable
{
    final String pageName;
    final int language;
    
    WelcomeCacheOpener(final String pageName, final int language) {
        this.pageName = pageName;
        this.language = language;
    }
    
    @Override
    public final void run() {
        // Polls in 50 ms steps on the static isDownloading flag, which WelcomePageDownloader
        // clears when it finishes.
        if (SplashScreenActivity.isDownloading) {
            while (SplashScreenActivity.isDownloading) {
                try {
                    Thread.sleep(50L);
                }
                catch (Exception ex) {}
            }
        }
        if (SplashScreenActivity.isWSReady(this.pageName, this.language) == 0) {
            SplashScreenActivity.downloadWS(this.pageName, this.language);
            // Sleeps at least 100 ms before first checking the flag, then keeps sleeping until
            // isDownloading is false.
            do {
                try {
                    Thread.sleep(100L);
                }
                catch (Exception ex2) {}
            } while (SplashScreenActivity.isDownloading);
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String s;
            if (Build.VERSION.SDK_INT >= 8) {
                s = SUtils.getContext().getExternalFilesDir(null) + "/WelcomeScreens/" + this.pageName + "/" + SplashScreenActivity.languages[this.language];
            }
            else {
                // The pre-API-8 path has an extra M5SS folder, matching the path
                // WelcomePageDownloader writes to.
                s = Environment.getDownloadCacheDirectory() + "/WelcomeScreens/M5SS/" + this.pageName + "/" + SplashScreenActivity.languages[this.language];
            }
            if (new File(s + "/welcome.html").exists()) {
                final Intent intent = new Intent(SUtils.getContext(), SplashScreenActivity.class);
                // The language extra comes from the shared languageIndex, which the downloader
                // sets and clamps to 0 when out of range.
                intent.putExtra("language", SplashScreenActivity.languageIndex);
                intent.putExtra("filePath", s + "/welcome.html");
                intent.putExtra("wasCached", true);
                SUtils.getContext().startActivity(intent);
            }
        }
        SplashScreenActivity.isOpeningWS = false;
    }
}
