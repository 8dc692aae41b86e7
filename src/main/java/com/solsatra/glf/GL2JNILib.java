package com.solsatra.glf;

import java.util.Locale;

/**
 * The calls into the engine (libMC5), the view settings the engine fills in InitViewSettings, and
 * the values the engine reads.
 */
public class GL2JNILib {
    public static String glRenderer;
    public static int colorBits;
    public static int depthBits;
    public static int stencilBits;
    public static int coverageSamples;
    public static int useCoverage;
    public static boolean suppressPopUps;
    /**
     * The game data folder. It is set before the library is loaded, so it is kept here for the
     * engine to read.
     */
    public static String resourcePath;

    public static native void init();

    public static native void step();

    public static native void resize(int width, int height);

    public static native void onPause();

    public static native void onResume();

    public static native void initGL();

    public static native void InitViewSettings();

    public static native void stateChanged(boolean created);

    public static native void rotationChanged(int rotation);

    public static native void OnKeyDown(int keyCode);

    public static native void OnKeyUp(int keyCode);

    public static native void OnKeyboardClosed();

    public static native void OnLogoFinished();

    public static native void OnWSOpened();

    public static native void OnIGPClosed();

    public static native void OnHDMIStateChange(boolean plugged);

    public static native void RemoveDevice(String deviceName);

    public static native void SplashScreenFunc(String str);

    public static native void ShowPopUp(String message, String detail);

    public static native int GetLangIdx();

    public static native String GetGameLanguage();

    public static native String GetGameStringLanguage(String key);

    public static native boolean CheckGameLoaded();

    public static native double getDII();

    public static native void touchEvent(int action, int x, int y, int fingerId);

    public static void setResourcePath(String path) {
        resourcePath = path;
    }

    /**
     * Plain Java, so it works without the engine, e.g. "en".
     */
    public static String GetDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The model name is the asset folder that holds this device's shader cache.
     */
    public static void copyShaderCache(String model, boolean mainMethod) {
        GL2JNIActivity.instance.notifyStatus(model, mainMethod);
    }
}
