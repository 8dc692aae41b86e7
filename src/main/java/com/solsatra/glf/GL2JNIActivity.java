/*
 * Hosts the game's native GL view and bridges the game's static calls to Android. onStart and
 * onResume both call initGame, which runs only until `initialized` is set. It loads the native
 * library, builds the view in setupView, creates the orientation listener and wake lock, then
 * calls GL2JNILib.init. setupView takes a surface scale ratio from an override text file, else a
 * JSON profile, else 100 percent. The s-prefixed static methods forward to the single `instance`.
 * onPause and onResume use the `paused` flag so the native pause and resume alternate, and a
 * finishing onPause clears the statics and kills the process.
 */
package com.solsatra.glf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Display;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solsatra.GLSocialLib.GameAPI.GameHelper;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.ResLoader;
import com.solsatra.android.GAND.GloftM5SS.GameActivity;
import com.solsatra.android.GAND.GloftM5SS.SplashScreenActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Iterator;
import java.util.Vector;

import org.json.JSONObject;

public class GL2JNIActivity extends Activity {
    /**
     * Set by initGame only while it is still null and cleared by a finishing onPause. Most static
     * helpers dereference it with no null check, so they need initGame to have run first.
     */
    public static GL2JNIActivity instance = null;
    /**
     * Last value passed to sKeepScreenOn. onPause always releases the wake lock, so onResume
     * re-applies this value.
     */
    public static boolean screenOnRequested = true;
    private static final String LOG_TAG = "GLF";
    /**
     * Multiplier for the surface size. 1 means full display size; setupView sets it to a
     * percentage divided by 100.
     */
    public static float scaleRatio = 1f;
    /**
     * These stay 0 when setupView finds no scale profile resource, because they are only computed
     * inside that branch.
     */
    public static  int scaledWidth = 0, scaledHeight = 0, longSide = 0, shortSide = 0;
    public static int screenWidth = 0, screenHeight = 0;
    /**
     * Written by updateOrientation: SENSOR_LANDSCAPE while system auto-rotate is on, otherwise the
     * landscape or reverse landscape picked from the last angle.
     */
    public static int currentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

    private Handler handler = new Handler();
    private OrientationEventListener orientationListener = null;
    public boolean initialized = false;
    public boolean stopped = false;

    /**
     * Created in initGame. Until then keepScreenOn finds it null and does nothing.
     */
    static PowerManager.WakeLock wakeLock = null;
    public static RelativeLayout glLayout;
    public static GL2JNIView glView;
    /**
     * Exactly "3G" checks for an active mobile network; any other string checks for Wi-Fi. Needs
     * `instance` to be set.
     */
    public static boolean CheckTypeConnection(String type) {
        if (type.equals("3G")) {
            return isConnectedMobile(instance.getApplicationContext());
        } else {
            return isConnectedWifi(instance.getApplicationContext());
        }
    }

    private static boolean launchVideoPlayer() {
        return false;

    }

    /**
     * Schedules an RTC alarm 4000 ms ahead that launches GameActivity as a MAIN/LAUNCHER intent.
     * It then sleeps 1500 ms and kills its own process, so the alarm fires about 2.5 s after the
     * process dies.
     */
    private static void RestartGame() {
        AlarmManager alarmManager = (AlarmManager) instance.getSystemService(ALARM_SERVICE);
        Intent restartIntent = new Intent();
        restartIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        restartIntent.setClassName("com.solsatra.android.GAND.GloftM5SS",
                "com.solsatra.android.GAND.GloftM5SS.GameActivity");
        // set your Main Activity class
        restartIntent.setAction("android.intent.action.MAIN");
        restartIntent.addCategory("android.intent.category.LAUNCHER");
        PendingIntent intent = PendingIntent.getActivity(instance.getBaseContext(), 0,
                restartIntent, 0);
        // An RTC alarm does not wake a sleeping device, so the restart waits until the device is
        // awake.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 4000, intent);
        try {
            Thread.sleep(1500);
        } catch (Exception e) {

        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Starting the HOME intent moves this task behind the launcher without finishing the activity.
     * Any exception is dropped.
     */
    public static void SendAppToBackground() {
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            instance.startActivity(i);
        } catch (Exception e) {
        }

    }

    /**
     * The call is ignored, not queued, before initGame completes or below API 9.
     */
    public static void SetOrientation(final int orientation) {
        if (Build.VERSION.SDK_INT >= 9 && instance != null && instance.initialized) {
            instance.setRequestedOrientation(orientation);
        }
    }

    /**
     * Remembered so onResume can relaunch the welcome screen with the same language while
     * SplashScreenActivity.welcomeScreenPending is set.
     */
    static int welcomeLangIdx = 0;

    private static void WelcomeScreenLaunch(int lang) {
        if (lang < 0)
            lang = 0;
        welcomeLangIdx = lang;
        SplashScreenActivity.cacheAndStart(lang);
    }

    // auto_scaling_FEATURE
    private static String scaleProfileName = "scaleprofile.json";

    /**
     * Raw resource id found by name in setupView. 0 means no profile, which skips the whole
     * auto-scaling block.
     */
    public static int scaleProfileResId = 0;

    public static boolean isConnected(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        return (networkInfo != null && networkInfo.isConnected());
    }

    public static boolean isConnectedWifi(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        return (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isConnectedMobile(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        return (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * getActiveNetworkInfo can return null when no network is active. The isConnected* helpers
     * treat that as disconnected.
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Activity.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static float getScaleValue() {
        return scaleRatio;
    }

    public static float getSurfaceScaleRate() {
        return scaleRatio;
    }

    private Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * Reads the raw resource bytes through ResLoader. The String(byte[], int hibyte) constructor
     * with hibyte 0 maps each byte to the char of the same value 0 to 255. Any failure returns
     * null, which makes computeScale fall back to 100.
     */
    private static JSONObject getJSONfromFile(int resId) {
        JSONObject jObj = null;
        String json;
        try {
            byte[] jasonBytes = ResLoader.getBytes(resId);
            json = new String(jasonBytes, 0);
            jObj = new JSONObject(json);
        } catch (Exception e) {
        }

        return jObj;
    }

    /**
     * The profile must hold an int DEFAULT plus SPECIFIC and AUTO objects. A model match in
     * SPECIFIC wins; otherwise the first matching AUTO rule applies; otherwise DEFAULT. Callers
     * pass the long side as w and the short side as h.
     */
    private int computeScale(int w, int h, double dii) {
        int scale = 100;
        try {
            JSONObject profile = getJSONfromFile(scaleProfileResId);

            JSONObject autoObj = profile.getJSONObject("AUTO");
            JSONObject specObj = profile.getJSONObject("SPECIFIC");
            int defaultScale = profile.getInt("DEFAULT");

            scale = getSpecScale(specObj);

            if (scale == -1) {
                scale = getAutoScale(autoObj, w, h, dii, defaultScale);
            }
        } catch (Exception e) {
            // A missing profile, a null from getJSONfromFile or any missing top-level key lands
            // here, giving 100 percent (ratio 1.0).
            scale = 100;
        }
        return scale;
    }

    /**
     * Walks the AUTO entries in the key order the JSONObject gives, and the first entry whose
     * conditions all hold supplies "value". Minimums are inclusive; maximums are exclusive and
     * unbounded when absent. A malformed entry reached before any match makes the result
     * defaultValue.
     */
    private static int getAutoScale(JSONObject autoObj, int wPix, int hPix, double dii, int defaultValue) {
        int scale = defaultValue;
        try {
            Iterator<String> autoIT = autoObj.keys();
            String key;
            JSONObject cObj;
            JSONObject autoElement;
            double minDii, maxDii;
            int minWidth, maxWidth;
            int minHeight, maxHeight;
            while (autoIT.hasNext()) {
                key = autoIT.next();
                autoElement = autoObj.getJSONObject(key);
                cObj = autoElement.getJSONObject("conditions");
                minDii = cObj.getDouble("minDII");
                maxDii = (cObj.has("maxDII")) ? cObj.getDouble("maxDII") : Double.MAX_VALUE;
                minWidth = cObj.getInt("minWidth");
                maxWidth = (cObj.has("maxWidth")) ? cObj.getInt("maxWidth") : Integer.MAX_VALUE;
                minHeight = cObj.getInt("minHeight");
                maxHeight = (cObj.has("maxHeight")) ? cObj.getInt("maxHeight") : Integer.MAX_VALUE;

                // Example: conditions minDII 4.5, minWidth 1280, minHeight 720 and no maximums; a
                // 1920x1080 display at dii 5.0 passes all three ranges and takes that entry's
                // value.
                if ((minDii <= dii && dii < maxDii) && (minWidth <= wPix && wPix < maxWidth)
                        && (minHeight <= hPix && hPix < maxHeight)) {
                    scale = autoObj.getJSONObject(key).getInt("value");
                    break;
                }
            }

        } catch (Exception e) {
            scale = defaultValue;
        }
        return scale;
    }

    /**
     * Matches when a key contains the lowercased Build.MODEL as a substring, so one key can list
     * several models. Keys must be lowercase to match. Example: model "ABC-1" becomes "abc-1" and
     * matches key "abc-1|abc-2". Returns -1 when nothing matches or the object is unreadable.
     */
    private static int getSpecScale(JSONObject specObj) {
        int scale = -1;
        try {
            Iterator<String> specIT = specObj.keys();
            String key;
            while (specIT.hasNext()) {
                key = specIT.next();
                if (key.indexOf(Build.MODEL.toLowerCase()) >= 0) {
                    scale = specObj.getInt(key);
                    break;
                }
            }
        } catch (Exception e) {

        }
        return scale;
    }

    // auto_scaling_FEATURE

    private static boolean keepScreenOn(boolean flag) {
        // Returns true only when the lock state actually changed. The isHeld checks keep acquire
        // and release balanced, so repeated calls with the same flag do nothing.
        boolean success = false;
        if (wakeLock != null) {
            if (flag && !wakeLock.isHeld()) {
                wakeLock.acquire();
                success = true;
            } else if (!flag && wakeLock.isHeld()) {
                wakeLock.release();
                success = true;
            }
        }
        return success;
    }

    public static void sBrowserLaunch(String url) {
        instance.openUrl(url);
    }

    /**
     * Any positive value means true, and zero or negative means false; sIsHaveProgress follows the
     * same rule.
     */
    public static void sIsPauUser(int isPau) {
        if (isPau > 0) {
            SplashScreenActivity.setIsPAU(true);
        } else {
            SplashScreenActivity.setIsPAU(false);
        }
    }

    public static void sIsHaveProgress(int val) {
        if (val > 0) {
            GameHelper.isHaveProgress = true;
        } else {
            GameHelper.isHaveProgress = false;
        }
    }

    public static void sBrowserSetAnon(String url) {
        instance.setAnonBrowser(url);
    }

    public static void sBrowserSetFacebook(String url) {
        instance.setFacebookBrowser(url);
    }

    public static void sBrowserSetGoogle(String url) {
        instance.setGoogleBrowser(url);
    }

    public static void sBrowserSetGLLive(String url) {
        instance.setGLLiveBrowser(url);
    }

    /**
     * Clearing `initialized` before the exit is posted makes a later onPause skip
     * keepScreenOn(false) and the native onPause.
     */
    public static void sExitGame() {
        instance.initialized = false;
        instance.exitGame();
    }

    public static void sHideBanner() {

    }

    /**
     * The id argument is ignored; the language index comes from GL2JNILib and launchIgp clamps a
     * negative one to 0.
     */
    public static void sIGPLaunch(int id, String gameCode) {
        int lang = GL2JNILib.GetLangIdx();
        instance.launchIgp(lang, gameCode);
    }

    public static int sIsKeyboardVisible() {
        return instance.getKeyboardVisible();
    }

    public static void sKeepScreenOn(boolean flag) {
        screenOnRequested = flag;
        keepScreenOn(flag);
    }

    public static boolean sLaunchVideoPlayer(String url) {
        if (instance != null) {
            return launchVideoPlayer();
        } else
            return false;
    }

    public static void sRestartGame() {
        RestartGame();
    }

    /**
     * Only sets the flag. It takes effect on the next updateOrientation call from the orientation
     * listener, and only while system auto-rotate is also on.
     */
    public static void sSetAutoOrientation(boolean val) {
        instance.autoRotate=val;
    }

    /**
     * SENSOR_LANDSCAPE lets the sensor switch between landscape and reverse landscape; plain
     * LANDSCAPE fixes one side.
     */
    public static void sSetOrientationState(boolean val) {
        if(val)
            instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        else
            instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void applyOrientationState(boolean sensorLandscape) {
        if (sensorLandscape)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void setAutoRotate(boolean value) {
        autoRotate = value;
    }

    /**
     * The num argument is ignored, and showKeyboard has an empty body.
     */
    public static void sShowKeyboard(int type, String text, int num) {
        instance.showKeyboard(type, text);
    }

    public static void sShowBanner(int id) {

    }

    /**
     * The mode argument is ignored; the language always comes from GL2JNILib.GetLangIdx.
     */
    public static void sWelcomeScreenLaunch(int mode) {
        int lang = GL2JNILib.GetLangIdx();
        WelcomeScreenLaunch(lang);
    }

    public static byte[] sGetKeyboardText() {
        return instance.getKeyboardText();
    }

    public void showKeyboard(int type, String text) {
    }

    public void setResourcePath(String path) {
        GL2JNILib.setResourcePath(path);
    }

    public void notifyStatus(String strStatus, boolean online) {
    }

    /**
     * Tries IGPFreemiumActivity first and then IGPActivity, each under the app's package.
     * Class.forName checks that the class exists before it is started. A successful first start
     * returns at once. If the first class is missing or its start throws, the second is still
     * tried.
     */
    public void launchIgp(int language, String userId) {
        if (language < 0)
            language = 0;

        try {
            String clsName = getPackageName() + ".IGPFreemiumActivity";
            Class.forName(clsName);

            Intent intent = new Intent();
            intent.setClassName(getPackageName(), clsName);
            intent.putExtra("language", language);
            intent.putExtra("gamecode", userId);

            startActivity(intent);
            return;
        } catch (ClassNotFoundException e) {
            // activity class not present
        } catch (Throwable t) {
            t.printStackTrace();
        }

        try {
            String clsName = getPackageName() + ".IGPActivity";
            Class.forName(clsName);

            Intent intent = new Intent();
            intent.setClassName(getPackageName(), clsName);
            intent.putExtra("language", language);
            intent.putExtra("gamecode", userId);

            startActivity(intent);
        } catch (ClassNotFoundException e) {
            // activity class not present
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    public void loadNativeLibrary(String libName) {
        System.loadLibrary(libName);
    } // loadNativeLibrary

    /**
     * Must be changed through setLibraryName before the first initGame, which is when the library
     * is loaded.
     */
    String libraryName = "gl2jni";

    public final void setLibraryName(String libName) {
        libraryName = libName;
    } // setLibraryName

    /**
     * Devices seen on key events. trackInputDevice keeps it in step with the devices still
     * attached.
     */
    Vector<InputDevice> inputDevices = new Vector<InputDevice>();
    InputDevice lastInputDevice;

    /**
     * Key events that come from an input device update the device list before the usual dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getDevice() != null) {
            trackInputDevice(event);
        }
        return super.dispatchKeyEvent(event);
    }

    // remembers the event's device and drops known devices no longer attached
    private void trackInputDevice(InputEvent event) {
        lastInputDevice = event.getDevice();
        // The attached-id snapshot is taken once. Each known device missing from it is reported to
        // GL2JNILib by name and then dropped through Iterator.remove, which allows removal during
        // the walk.
        int[] deviceIds = InputDevice.getDeviceIds();
        boolean known = false;
        for (InputDevice device : inputDevices) {
            if (lastInputDevice.getId() == device.getId())
                known = true;
        }
        if (!known) {
            inputDevices.add(lastInputDevice);
        }
        Iterator<InputDevice> it = inputDevices.iterator();
        while (it.hasNext()) {
            InputDevice device = it.next();
            boolean attached = false;
            for (int index = 0; index < deviceIds.length; index++) {
                if (deviceIds[index] == device.getId())
                    attached = true;
            }
            if (!attached) {
                GL2JNILib.RemoveDevice(device.getName());
                it.remove();
            }
        }
    }

    /**
     * Sets the screen statics, computes the scale ratio, then builds a fullscreen RelativeLayout
     * holding a centred GL2JNIView. It calls GL2JNILib.getDII, so it runs after the native library
     * is loaded.
     */
    public void setupView() {
        screenWidth = getDisplayWidth();
        screenHeight = getDisplayHeight();

        // auto_scaling_FEATURE
        scaleProfileResId = getResources().getIdentifier(scaleProfileName.split("\\.")[0], "raw",
                getPackageName());
        // The profile name is looked up without its extension, as "scaleprofile" in res/raw.
        if (scaleProfileResId != 0) {
            Display display = getWindowManager().getDefaultDisplay();
            longSide =  Math.max(display.getWidth(), display.getHeight());
            shortSide = Math.min(display.getWidth(), display.getHeight());
            // On API 19+ getRealSize replaces the earlier values with the full physical size,
            // including the area used by system bars.
            if  (Build.VERSION.SDK_INT >= 19) {
                Point p = new Point();
                display.getRealSize(p);
                shortSide = Math.min(p.x, p.y);
                longSide = Math.max(p.x, p.y);
            }
            double screenDII = GL2JNILib.getDII();
            Build.MODEL.toLowerCase();
            // The override file sets scaleRatio itself when it succeeds; otherwise the profile's
            // percentage is used. Example: a percentage of 75 gives 0.75, and 1920x1080 becomes
            // 1440x810 in scaledWidth and scaledHeight.
            if(!loadScaleRatioFile()){
                int scale = computeScale(longSide, shortSide, screenDII);
                scaleRatio = scale / 100f;
            }
           
            scaledWidth = (int) (longSide * scaleRatio);
            scaledHeight = (int) (shortSide * scaleRatio);
        }
        // auto_scaling_FEATURE

        // fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The view's layout size is the unscaled longSide by shortSide, centred on both axes. The
        // scaled size is kept only in the statics.
        glView = new GL2JNIView(getApplication(), false);
        // Create and add GL layout to main layout
        RelativeLayout.LayoutParams glLayoutParams = new RelativeLayout.LayoutParams(longSide,
                shortSide);

        // auto_scaling_FEATURE
        glLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        glLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        glLayout = new RelativeLayout(this);
        glLayout.addView(glView, glLayoutParams);
        // auto_scaling_FEATURE

        setContentView(glLayout);

        // Focus on the GL view lets its key handling take input first.
        glView.requestFocus();
    }

    /**
     * A null or empty url is ignored. A failure to start the view activity, such as no handler for
     * the URI, is printed and not thrown.
     */
    public void openUrl(String url) {
        if (url != null && url.length() > 0) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setAnonBrowser(String url) {
    }

    public boolean shouldResume() {
        return true;
    }

    /**
     * Posts ExitTask to the handler, which was built on the thread that constructed the activity,
     * so the exit runs on that thread's looper.
     */
    public void exitGame() {
        handler.post(new ExitTask(this));
    }

    public void setFacebookBrowser(String url) {
    }

    public void setGLLiveBrowser(String url) {
    }

    /**
     * Reads the installer class's static boolean sbStarted by reflection and treats an unreadable
     * field as false. The installer is started for result with request code 0 only when it is not
     * already started. Returns true only in that case.
     */
    boolean launchInstaller() {
        boolean isStarted = false;

        try {
            String clsName = getPackageName() + ".installer.GameInstaller";
            Class<?> target = Class.forName(clsName);

            isStarted = false;
            try {
                isStarted = target.getField("sbStarted").getBoolean(null);
            } catch (Exception e) {
            }
            if (!isStarted) {
                Intent intent = new Intent();
                intent.setClassName(getPackageName(), clsName);
                startActivityForResult(intent, 0);
                return true;
            }
        } catch (ClassNotFoundException e) {
            // installer class not present
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return false;
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void setGoogleBrowser(String url) {
    }

    public byte[] getKeyboardText() {
        return null;
    }

    public int getKeyboardVisible() {
        return 0;
    }

    public void onIgpReady() {
    }

    public void onIgpStopped() {        
    }

    // notifies the native side that the IGP was closed
    public void onIgpClosed() {
        GL2JNILib.OnIGPClosed();
    }

    public float getBannerHeight() {
        float height = 0.0f;

        return height;
    }

    /**
     * Display.getWidth and getHeight give the app's usable size, which can be smaller than the
     * real size used for scaling in setupView.
     */
    public final int getDisplayWidth() {
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        return display.getWidth();
    } // getDisplayWidth

    public final int getDisplayHeight() {
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        return display.getHeight();
    } // getDisplayHeight

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Reads the first line of a text file at the external storage root as a whole percentage, so
     * "80" gives 0.8. An empty file still returns true and leaves scaleRatio unchanged. A
     * non-numeric line or a read error shows a toast and returns false, which falls back to the
     * profile.
     */
    private boolean loadScaleRatioFile(){
        boolean result = false;
        File sdCard = Environment.getExternalStorageDirectory();
        File scaleFile = new File(sdCard, "MC5_ScaleRatio.txt");
        if(scaleFile.exists()){
            String readText; 
            try (BufferedReader br = new BufferedReader(new FileReader(scaleFile))) {
                if ((readText = br.readLine()) != null)   {
                    try{
                        scaleRatio = Integer.parseInt(readText) / 100f;
                    }catch(Exception e){
                        Toast.makeText(getApplicationContext(), "Scale ratio must be a number.", Toast.LENGTH_LONG).show();
                        return result;
                    }
                    
                }
                result = true;
            }catch(Exception e){
                    Toast.makeText(getApplicationContext(), "Error while loading MC5_ScaleRatio.txt", Toast.LENGTH_LONG).show();
            }
           
        }
        return result;
    }

    /**
     * If GameActivity.instance2 reports the native library loaded, this runs native init and sets
     * `initialized`. After that, initGame's body is skipped.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (!initialized)
            if (GameActivity.instance2.nativeLibLoaded) {
                GL2JNILib.init();
                initialized = true;
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Volume and camera keys return false so the system still handles them. Every other key is
     * sent to the native side and consumed; onKeyUp applies the same split.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP :
            case KeyEvent.KEYCODE_VOLUME_DOWN :
            case KeyEvent.KEYCODE_CAMERA :
                break;

            default :
                GL2JNILib.OnKeyDown(keyCode);
                result = true;
                break;
        }
        return result;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP :
            case KeyEvent.KEYCODE_VOLUME_DOWN :
            case KeyEvent.KEYCODE_CAMERA :
                break;

            default :
                GL2JNILib.OnKeyUp(keyCode);
                result = true;
                break;
        }
        return result;
    }

    /**
     * Last display rotation the listener reported to the native side. initGame seeds it so only
     * real changes are reported.
     */
    int rotation;

    private class OrientationListener extends OrientationEventListener {
        public OrientationListener(Context context, Activity activity) {
            super(context, SensorManager.SENSOR_DELAY_NORMAL);
        }

        @Override
        public void onOrientationChanged(int angle) {
            int r = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay()
                    .getRotation();
            if (r != rotation) {
                rotation = r;
                GL2JNILib.rotationChanged(rotation);
            }
            instance.updateOrientation(angle);

        }
    }
    /**
     * Tracked apart from `rotation`. Its start value of -1 makes the first toggle in
     * updateOrientation always report the rotation.
     */
    int lastRotation=-1;
    boolean autoRotate=false;
    int requestedAngle=0;
    boolean autoOrientationActive=false;
    /**
     * A new angle is kept only while both the system auto-rotate setting and autoRotate are on,
     * and -1 is never kept. Bands: 240 to 360 or 0 to 59 map to landscape, and 60 to 239 map to
     * reverse landscape. Example: 100 gives reverse landscape and 300 gives landscape. The
     * requested orientation changes only when the enabled state flips.
     */
    private void updateOrientation(int angle)
    {
        int orientation=currentOrientation;
        boolean systemAutoRotate=Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        boolean autoRotateEnabled=systemAutoRotate && autoRotate;//autoRotate is a data member;
        if(autoRotateEnabled && angle!=-1)
            requestedAngle=angle;
        //+- 60 range

        if((240<=requestedAngle && requestedAngle<= 360) || (0<=requestedAngle && requestedAngle<60))
        {
            orientation=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        else if(60<=requestedAngle && requestedAngle<240)
        {
            orientation=ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }

        // With system auto-rotate on, this is SENSOR_LANDSCAPE even when the game's autoRotate
        // flag is off.
        if (systemAutoRotate)
            currentOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        else
            currentOrientation = orientation;


        if(autoRotateEnabled!=autoOrientationActive)
        {

            if(autoRotateEnabled)
            {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            else
                setRequestedOrientation(orientation);

            // After a new orientation is requested, the current display rotation is sent to the
            // native side if it changed.
            int r = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            if (r != lastRotation) {
                lastRotation = r;
                GL2JNILib.rotationChanged(lastRotation);
            }
            autoOrientationActive=autoRotateEnabled;
        }
    }

    /**
     * Disables the listener, hides the soft keyboard and calls reinitialize(false) on the view.
     * The native side is paused once, guarded by `paused`. When finishing, it clears the statics,
     * stops the service named by the launching intent and kills the process.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (orientationListener != null) {
            orientationListener.disable();
        }

        if (glView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Check if no view has focus:
            View view = this.getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            glView.reinitialize(false);
        }

        // `initialized` and `paused` together make the native onPause run once per pause, and
        // never before init.
        if (initialized && !paused) {
            keepScreenOn(false);
            GL2JNILib.onPause();
            paused = true;
        }

        if (this.isFinishing()) {
            // release static references when this activity is finished
            instance = null;
            glView = null;
            glLayout = null;

            if (orientationListener != null) {
                orientationListener.disable();
                orientationListener = null;
            }

            initialized = false;
            stopService(getIntent());

            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Pairs the native onPause and onResume so each runs once per transition.
     */
    public boolean paused = false;
    private Process process = null;

    /**
     * initGame is called again but does nothing after the first run. The listener and view resume
     * each time, and the native resume and wake lock run only if a pause was recorded.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (shouldResume()) {
            initGame();

            if (orientationListener != null) {
                orientationListener.enable();
            }

            if (glView != null) {
                glView.onResume();

                glView.requestFocus();
            }

            if (initialized && paused) {
                keepScreenOn(screenOnRequested);
                GL2JNILib.onResume();
                paused = false;
            }
        }

        // A welcome screen requested while this activity was away is launched on return with the
        // remembered language, and the pending flag is cleared first so it runs once.
        if (SplashScreenActivity.welcomeScreenPending) {
            if (GL2JNIActivity.instance != null) {
                SplashScreenActivity.welcomeScreenPending = false;
                int lang = welcomeLangIdx;
                if (lang < 0)
                    lang = 0;
                WelcomeScreenLaunch(lang);
            }
        }

    }

    /**
     * Called from both onStart and onResume, so initialized guards against a second run. instance
     * is set only if it is still null. The view is set up as soon as the library is loaded. The
     * orientation listener is only created here and is enabled in onResume. The wake lock is
     * created but not acquired.
     */
    private void initGame() {
        if (!initialized) {
            if (instance == null) {
                instance = this;
            }
            // The library loads before setupView because setupView calls GL2JNILib.getDII.
            loadNativeLibrary(libraryName);
            setupView();

            // A missing auto-rotate setting leaves 0, which also forces landscape.
            if (Build.VERSION.SDK_INT > 8) {
                // checks to see if the phone has been set to automatically
                // update the screen orientation
                int autoRotate = 0;
                try {
                    autoRotate = Settings.System.getInt(getContentResolver(),
                            Settings.System.ACCELEROMETER_ROTATION);
                } catch (Settings.SettingNotFoundException e) {
                }
                // without auto rotate, force LANDSCAPE
                if (autoRotate != 1) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }

            int r = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getRotation();
            rotation = r;
            if (Build.VERSION.SDK_INT >= 9) {
                orientationListener = new OrientationListener(this, this);
            }

            // SCREEN_BRIGHT_WAKE_LOCK keeps the screen bright while held. ON_AFTER_RELEASE resets
            // the screen timeout on release so the screen does not turn off at once.
            PowerManager pm = (PowerManager) instance.getSystemService(POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                    "GL2JNIActivity");

            // Native init runs last, after the view, listener and wake lock exist. Setting
            // `initialized` afterwards stops any later initGame call from repeating this work.
            GL2JNILib.init();

            initialized = true;
        }
    }

    /**
     * Initialising here as well as in onResume gets the view built before the activity becomes
     * visible; the `initialized` guard stops a double run.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (shouldResume()) {
            initGame();

        }
    }
}
