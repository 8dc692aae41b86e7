/*
 * Opens SplashScreenActivity for the given language. With external storage mounted, it first
 * downloads the welcome page into a "welcome" folder and launches only if that download succeeded,
 * passing the file path. Otherwise it launches at once with no file. Each launch first sets
 * welcomeScreenState to 1 and notifies native code.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.solsatra.android.GAND.GloftM5SS.GLUtils.SUtils;
import com.solsatra.glf.GL2JNILib;

final class SplashLaunchTask implements Runnable
{
    final int language;
    
    SplashLaunchTask(final int language) {
        this.language = language;
    }
    
    @Override
    public final void run() {
        // Only when storage is mounted is the page downloaded to a file first.
        final boolean storageMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        final Intent intent = new Intent(SUtils.getContext(), SplashScreenActivity.class);
        // NO_HISTORY keeps the splash activity out of the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("language", this.language);
        if (storageMounted) {
            String s;
            // getExternalFilesDir arrived in API 8; older releases use the download cache
            // directory.
            if (Build.VERSION.SDK_INT >= 8) {
                s = SUtils.getContext().getExternalFilesDir(null) + "/welcome";
            }
            else {
                s = Environment.getDownloadCacheDirectory() + "/welcome";
            }
            final HTMLResourceDownloader htmlResourceDownloader = new HTMLResourceDownloader(SplashScreenActivity.welcomeUrl, s, "welcome.html");
            htmlResourceDownloader.downloadPage();
            if (!htmlResourceDownloader.hasFailed()) {
                SplashScreenActivity.welcomeScreenState = 1;
                GL2JNILib.OnWSOpened();
                intent.putExtra("filePath", s + "/welcome.html");
                intent.putExtra("wasCached", true);
                SUtils.getContext().startActivity(intent);
            }
            // A failed download returns here without launching or changing welcomeScreenState.
            return;
        }
        SplashScreenActivity.welcomeScreenState = 1;
        GL2JNILib.OnWSOpened();
        SUtils.getContext().startActivity(intent);
    }
}
