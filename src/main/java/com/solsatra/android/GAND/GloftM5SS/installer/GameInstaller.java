package com.solsatra.android.GAND.GloftM5SS.installer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.solsatra.android.GAND.GloftM5SS.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.ZipFile;
import com.solsatra.android.GAND.GloftM5SS.installer.utils.ArchiveEntryInfo;

import java.io.File;
import java.util.Vector;

/**
 * Started by GameActivity for result. Records the data folder under "SDFolder", unpacks every
 * .zip found directly in it on a worker thread (native libraries go to LIBS_PATH), then answers 1,
 * or 0 as soon as one archive fails to unpack.
 */
public class GameInstaller extends Activity implements Runnable
{
    /**
     * True while an installer is running, so it is not started twice.
     */
    public static boolean sbStarted = false;
    public static String mPreferencesName = "GameInstaller";
    /**
     * Ends with a separator; ZipFile appends entry names to it.
     */
    public static String LIBS_PATH;
    /**
     * Entry names of the native libraries unpacked into LIBS_PATH.
     */
    static Vector<String> nativeLibs = new Vector<String>();

    private String dataPath;

    public static void addNativeLib(String name)
    {
        nativeLibs.add(name);
    }

    public static void makeLibExecutable(String path)
    {
        new File(path).setExecutable(true, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        sbStarted = true;

        dataPath = getExternalFilesDir(null).getAbsolutePath();
        LIBS_PATH = getDir("libs", MODE_PRIVATE).getAbsolutePath() + "/";
        getSharedPreferences(mPreferencesName, MODE_PRIVATE).edit().putString("SDFolder", dataPath).apply();

        new Thread(this).start();
    }

    @Override
    public void run()
    {
        int result = 1;
        for (File file : new File(dataPath).listFiles()) {
            if (file.getName().endsWith(".zip")) {
                SUtils.showUnzipToast(Toast.LENGTH_LONG);
                if (!ZipFile.unZip(new ArchiveEntryInfo(file.getName(), "."), dataPath)) {
                    result = 0;
                    break;
                }
            }
        }
        setResult(result);
        sbStarted = false;
        runOnUiThread(this::finish);
    }
}
