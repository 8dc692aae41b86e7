/*
 * Hosts the native game on top of GL2JNIActivity and ties its lifecycle to platform services.
 * setupView builds the layout from the text field, virtual keyboard, GL surface and intro video,
 * then plays the video. onResume launches the external installer while installPending is set. When
 * no installer is launched, onResume initializes SendInfo, Device, SUtils, billing, push, the
 * social libraries, game options and data sharing. Each of these runs once per process, guarded by
 * static flags that outlive any one activity instance. Key and motion events are sent to
 * GamepadController; the onKey and onGenericMotion handlers try StandardHIDController before the
 * superclass.
 */
package com.solsatra.android.GAND.GloftM5SS;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solsatra.GLSocialLib.GameAPI.GameAPIAndroidGLSocialLib;
import com.solsatra.GLSocialLib.PlatformAndroid;
import com.solsatra.GLSocialLib.VK.VKAndroidGLSocialLib;
import com.solsatra.GLSocialLib.facebook.FacebookAndroidGLSocialLib;
import com.solsatra.GLSocialLib.kakao.KakaoAndroidGLSocialLib;
import com.solsatra.GLSocialLib.renren.RenrenAndroidGLSocialLib;
import com.solsatra.GLSocialLib.weibo.SinaWeiboAndroidGLSocialLib;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.Device;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.GameCallbacks;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.LowProfileListener;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.Tracking;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.VirtualKeyboard;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.controller.StandardHIDController;
import com.solsatra.android.GAND.GloftM5SS.PushNotification.SimplifiedAndroidUtils;
import com.solsatra.android.GAND.GloftM5SS.iab.InAppBilling;
import com.solsatra.android.GAND.GloftM5SS.installer.GameInstaller;
import com.solsatra.gameoptions.GameOptions;
import com.solsatra.glf.GL2JNIActivity;
import com.solsatra.glf.GL2JNILib;
import com.kuaiyouxi.gamepad.sdk.shell.gamepad.GamepadController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GameActivity extends GL2JNIActivity implements GameCallbacks
{
	/**
	 * Held statically so that libraries created on the first full resume survive a recreated
	 * activity; onActivityResult checks each one for null before forwarding to it.
	 */
	private static PlatformAndroid platform;
	private static FacebookAndroidGLSocialLib facebookLib;
	private static GameAPIAndroidGLSocialLib gameApiLib;
	private static SinaWeiboAndroidGLSocialLib weiboLib;
	private static RenrenAndroidGLSocialLib renrenLib;
	private static VKAndroidGLSocialLib vkLib;
	private static KakaoAndroidGLSocialLib kakaoLib;
	private static DataSharing dataSharing;

	private static IntentFilter hdmiFilter;

	/**
	 * Once-per-process guards for the init calls in setupView and onResume; nothing here resets
	 * them, so a new instance in the same process skips any init already done.
	 */
	private static boolean billingInitialized = false;
	private static boolean deviceInitialized = false;
	private static boolean sUtilsInitialized = false;
	private static boolean socialLibsInitialized = false;
	private static boolean sendInfoInitialized = false;
	private static boolean pushInitialized = false;

	public static VideoPlaybackView gameView = null;
    /**
     * Plain public statics, not constants; in this class only setupView writes currentState,
     * setting it to stateReady once the intro video starts playing.
     */
    public static int stateNone = 0;
    public static int stateReady = 1;
    public static int stateRunning = 2;
    public static int currentState = stateNone;
	/**
	 * True at start so the first resume tries the installer; onActivityResult clears it when the
	 * installer returns, onPause sets it again when the activity is finishing, and shouldResume
	 * reports its negation.
	 */
	private static boolean installPending = true;
	private static boolean dataSharingInitialized = false;
	public static GameActivity instance2 = null;
	private static boolean gameOptionsInitialized = false;
	private static boolean gameRunning = false;
    
    /**
     * Calls the superclass dispatch directly, bypassing the override that sends every event to
     * GamepadController.
     */
    public boolean dispatchGenericMotionEventReplace(MotionEvent event)
    {
    	return super.dispatchGenericMotionEvent(event);
    }
    
    public boolean dispatchKeyEventReplace(KeyEvent event)
    {
        return super.dispatchKeyEvent(event);
    }
    
    /**
     * Every key event is reported as consumed; the standard path through views and
     * onKeyDown/onKeyUp runs only when dispatchMyKeyEvent is called.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {        
        // forward the key event to the gamepad controller.
        GamepadController.onKey(event, this);
        return true;
    }
    
    /**
     * Like dispatchKeyEvent, the standard motion dispatch runs only through dispatchMyMotionEvent.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event)
    {
        GamepadController.onGenericMotionEvent(event, this);
        return true;
    }    
    
    public void dispatchMyMotionEvent(MotionEvent ev)
    {
    	dispatchGenericMotionEventReplace(ev);
    }

    public void dispatchMyKeyEvent(KeyEvent ev)
    {
    	dispatchKeyEventReplace(ev);
    }
        
	public FakeEditText textInput = null;
	public Handler handler = new Handler();
	public VirtualKeyboard virtualKeyboard = null;
	/**
	 * Set by loadNativeLibrary; HDMIConnectedReceiver checks it before calling into native code.
	 */
	public boolean nativeLibLoaded = false;

	/**
	 * Both static references point to the newest instance, so constructing a second activity
	 * replaces the first.
	 */
	public GameActivity()
	{
        instance2 = this;
        GL2JNIActivity.instance = this;
		setLibraryName("MC5");
	}

	/**
	 * Moves the whole task back; any exception, including one from a null instance2, is swallowed.
	 */
	public static void SendAppToBackground() {
		try {
    		GameActivity.getActivityContext().moveTaskToBack(true);
		}
		catch (Exception x) {

		}
    }
	
	/**
	 * Copies the files directly inside one asset folder into the folder returned by getDataFolder,
	 * under fileName. isD only changes the source path, so calling this with both flags merges two
	 * sources into one destination. Same-named files are overwritten by the later call. Nothing is
	 * copied unless external storage is mounted writable. A file that fails to open or write is
	 * skipped silently.
	 */
	private void copyAssetFolder(String fileName, boolean isD, String pathName)
	{
		AssetManager assetManager = getAssets();
		
		String[] files = null;
		String pathMain = "";
		// Example: with fileName "bshader" and pathName "p", isD reads assets from "p/bshader",
		// otherwise from "bshader"; both write into getDataFolder()/bshader.
		if (isD == true)
		{
			pathMain = pathName + File.separator + fileName;
		}
		else
		{
			pathMain = fileName;
		}
				
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state))
		{
	        try
	        {
	            files = assetManager.list(pathMain);
	        }
	        catch(IOException e1)
	        {
	        }
			
			for(String file : files)
			{				
				// The destination is the same on every pass; if mkdirs fails, only this file is
				// skipped and the next pass tries again.
				String resultPath = getDataFolder() + File.separator + fileName;
	        	
	        	File fileCheck = new File(resultPath);
	        	if (!fileCheck.exists())
	        	{
	        		if (fileCheck.mkdirs() == false)
	        		{	        			
	        			continue;
	        		}
	        	}
				
				// Try-with-resources closes both streams even when the copy throws.
				try (InputStream in = assetManager.open(pathMain + "/" + file);
						OutputStream out = new FileOutputStream(resultPath + "/" + file))
				{
		            copyFile(in, out);
	                out.flush();
				}
				catch(IOException e2)
				{
				}
			}
	    }
		else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
		{
		}		
	}
	
    /**
     * Copies in 1024-byte chunks until read returns -1; closing the streams is left to the caller.
     */
    private static void copyFile(InputStream in, OutputStream out) throws IOException
    {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1)
        {
          out.write(buffer, 0, read);
        }
    }
    
    public static Activity getActivityContext()
    {
    	return instance2;
    }
    
    /**
     * gameRunning is set true in onResume and onStop and false only in onDestroy.
     */
    public static boolean isGameRunning()
    {
    	return gameRunning; 
    }
    
    /**
     * Gives SUtils this activity as context before reading the SDFolder preference from the
     * installer's preferences file; an empty value falls back to the fixed /sdcard path.
     */
    private String getDataFolder()
    {
		// Init SUtils
		SUtils.setContext(this);
		
		String path = SUtils.getPreferenceString("SDFolder", "", GameInstaller.mPreferencesName);
		if (path.equals(""))
			path = "/sdcard/Android/data/com.solsatra.android.GAND.GloftM5SS/files";
		
		return path;
    }
	
	public static void splashScreenFunc(String str)
	{
	   GL2JNILib.SplashScreenFunc(str);
	}

	/**
	 * The flag is set before System.loadLibrary, which throws UnsatisfiedLinkError on failure, so
	 * it is already true if loading fails.
	 */
	@Override
	public final void loadNativeLibrary(String libName) {
		this.nativeLibLoaded = true;
		System.loadLibrary(libName);
	}

	/**
	 * The first cache folder is merged from both asset locations, the second from the bare one
	 * only. bshader is copied only while its destination folder is missing: from both sources when
	 * mainMethod is true, else only the path-prefixed one and only when the GL renderer string
	 * contains both PowerVR and 540.
	 */
	@Override
	public final void notifyStatus(String path, boolean mainMethod)
	{
		String bshader = getDataFolder() + File.separator + "bshader";
    	File bshaderFolder = new File(bshader);
    	
		copyAssetFolder("shader_info_cache" + File.separator + "9d1d6a8d936e54f42761563cbee92c1d", false, path);
		copyAssetFolder("shader_info_cache" + File.separator + "9d1d6a8d936e54f42761563cbee92c1d", true, path);
		copyAssetFolder("shader_info_cache" + File.separator + "f1fec628896605e133006d21de5d0c63", false, path);
		if (bshaderFolder.exists() == false)
		{			
			if (mainMethod)
			{
				copyAssetFolder("bshader", false, path);
				copyAssetFolder("bshader", true, path);
			}
			else
			{
				String renderer = GL2JNILib.glRenderer;
				if (renderer.contains("PowerVR") && (renderer.contains("540")))
				{
					copyAssetFolder("bshader", true, path);
				}
			}
		}
	}

	
	@Override
	public final boolean shouldResume() {
		return !installPending;
	}
	
	@Override
	public final void setResourcePath(String resourcePath) {
		GL2JNILib.setResourcePath(resourcePath);
	}
	
	
	/**
	 * With mode 0 the text field is only refreshed, and only while it has focus; any other mode
	 * opens the keyboard with text when the field lacks focus, or starts a new composition with
	 * text when it has it.
	 */
	@Override
	public final void showKeyboard(int mode, String text) {
		if (mode == 0) {
			if (getKeyboardVisible() == 1) {
				textInput.postRefresh();
			}
			return;
		} else {
			if (getKeyboardVisible() == 0) {
				FakeEditText.ShowKeyboard(textInput, handler, getCurrentFocus(), text);
			} else {
				textInput.startComposition(text);
			}
		}

	}

	@Override
	public final byte[] getKeyboardText() {
		// Example: a composition of "  ab " yields the bytes of "ab" in the default charset; a
		// missing field or composition yields null.
		return textInput == null || textInput.composition == null ? null : textInput.composition.toString().trim().getBytes();
	}

	@Override
	public final int getKeyboardVisible() {
		// Focus on textInput is the only visibility test, so showKeyboard relies on the field
		// taking focus when shown.
		return getCurrentFocus() == textInput ? 1 : 0;
	}

	/**
	 * Game options exit first; unless already finishing, a GameStartTask is posted and the
	 * superclass exit runs; then finish() above API 16, and the process is killed on every path.
	 */
	@Override
	public final void exitGame() {
		if (gameOptionsInitialized) {
			GameOptions.ExitGame();
		}
		
		if (!instance2.isFinishing()) {
			handler.post(new GameStartTask(this));

		    super.exitGame();
		}
		
		if (android.os.Build.VERSION.SDK_INT > 16) {
			finish();
		}
		
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	@Override
	public final void setupView() {
		super.setupView();
		
		// setupView and onResume share these flags, so whichever runs first does the init and the
		// other skips it.
		if (!sUtilsInitialized) {
			SUtils.init();
			sUtilsInitialized = true;
		}
		
		if (!deviceInitialized) {
			Device.init();
			deviceInitialized = true;
		}
		
		// The GL view is removed and added again so the child order becomes: text field, keyboard
		// view, GL view, then the intro video view added last.
		GameActivity.glLayout.removeViewInLayout(GameActivity.instance2.glView);
		GameActivity.glLayout.addView(textInput);
		GameActivity.glLayout.addView(virtualKeyboard, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		GameActivity.glLayout.addView(GameActivity.instance2.glView);
		
		// onResume later calls gameApiLib.nativeInit without creating the object, so this must run
		// before the first full resume.
		if (!socialLibsInitialized) {
			gameApiLib = new GameAPIAndroidGLSocialLib(this, GameActivity.glLayout);
		}
		
		// Keeps the GL surface from covering the other views in the layout, such as the video view
		// added next.
		GameActivity.instance2.glView.setZOrderOnTop(false);
				
		gameView = new VideoPlaybackView(this);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		gameView.setLayoutParams(params);

		GameActivity.glLayout.addView(gameView);

		setContentView(GameActivity.glLayout);
		
		// Both sides must reach a tier: 1920x1200 gets full HD, 1280x800 gets HD, and a portrait
		// 1080x1920 fails both tests and gets the base video.
		if (screenWidth >= 1920 && screenHeight >= 1080) {
			gameView.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.videointro_fullhd);
		}
		else if (screenWidth >= 1280 && screenHeight >= 720) {
			gameView.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.videointro_hd);
		}
		else {
			gameView.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.videointro);
		}
		
		gameView.play();
		currentState = stateReady;
		
		gameView.setCompletionListener(new LogoCompletionListener(this));
		gameView.setErrorListener(new LogoErrorListener(this));
	}

	@Override
	public final void onIgpReady() {
	}

	@Override
	public final void onIgpClosed() {
		super.onIgpClosed();
	}

	@Override
	public final void onIgpStopped() {
	}

	@Override
	public final void launchIgp(int safeArea, String params) {
	}

	@Override
    public final void openUrl(String url) {
		if (url != null && url.length() > 0) {
			String[] arr = url.split(":");
			String firstStr = arr[0].toUpperCase();
			if (firstStr.equals("CUSTOMER_CARE")) {
				InGameBrowser.showCustomerCare();
            } else if (firstStr.equals("CC_BANNED")) {
            	InGameBrowser.showCustomerCareWithBANType(0);
            } else if (firstStr.equals("PRIVACY")) {
            	InGameBrowser.showPrivacy();
            } else if (firstStr.equals("TERMS")) {
            	InGameBrowser.showTOU();
            } else if (firstStr.equals("FORUM")) {
            	InGameBrowser.showForum();
            } else if (firstStr.equals("NEWS")) {
            	InGameBrowser.showNews();
            } else if (firstStr.equals("REFRESH_NEWS")) {
            	InGameBrowser.refreshUnreadNewsNumber();
            } else if (firstStr.equals("FIND_US_FACEBOOK")) {
            	InGameBrowser.showFacebook();
            } else if (firstStr.equals("FACEBOOK_HITS")) {
            	InGameBrowser.PostFacebookHits();
            }else if (firstStr.equals("RATE_GAME")) {
            	InGameBrowser.ShowRateGame();
            }else if (firstStr.equals("NEW_VERSION")) {
            	InGameBrowser.ShowNewVersion();
            }			
			else {
            	InGameBrowser.showInGameBrowserWithUrl(url);
            }
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setupView adds textInput and virtualKeyboard to the layout, so both must exist by then;
		// each is created only if missing.
		super.onCreate(savedInstanceState);
		
        if (textInput == null) {
        	textInput = new FakeEditText(this);
        }
        
        // The three actions carry different extras, which HDMIConnectedReceiver reads separately.
        hdmiFilter = new IntentFilter();
        hdmiFilter.addAction("android.intent.action.HDMI_PLUG");
        hdmiFilter.addAction("android.intent.action.HDMI_PLUGGED");
        hdmiFilter.addAction("com.sonyericsson.intent.action.HDMI_EVENT");
        hdmiReceiver = new HDMIConnectedReceiver();
        registerReceiver(hdmiReceiver, hdmiFilter);

        batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryReceiver = new BatteryMonitorReceiver();
        registerReceiver(batteryReceiver, batteryFilter);		
        
        LowProfileListener.makeActivityImmersive(this);
        LowProfileListener.registerListener(this);
        
        if (virtualKeyboard == null) {
        	virtualKeyboard = new VirtualKeyboard(this);
        }
        
    }

	@Override
	protected void onDestroy() {
		gameRunning = false;
		
		// Receivers are nulled after unregistering so a second pass does not unregister them
		// again; unregisterReceiver throws for a receiver that is not registered, and that is
		// swallowed here.
		try {
			if (batteryReceiver != null) {
				unregisterReceiver(batteryReceiver);
				batteryReceiver = null;
			}
			if (hdmiReceiver != null) {
				unregisterReceiver(hdmiReceiver);
				hdmiReceiver = null;
			}
		}
		catch (Exception e) {
		}
		
		virtualKeyboard = null;
		
		super.onDestroy();
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		// While the virtual keyboard is shown, motion is reported as unhandled; otherwise the HID
		// controller gets first try and any exception from it falls back to the superclass.
		if (VirtualKeyboard.isKeyboardVisible()) {
			return false;
		}
		
		try {
			boolean motionProcessed = StandardHIDController.HandleMotionEvent(event);
			if (motionProcessed) {
				return true;
			}
		}
		catch (Exception e) {
		}
		
		return super.onGenericMotionEvent(event);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With the keyboard shown, only BUTTON_B does anything: it hides the keyboard and goes to
		// the superclass; all other keys return false.
		if (VirtualKeyboard.isKeyboardVisible()) {
			
			if (keyCode == KeyEvent.KEYCODE_BUTTON_B) {
				VirtualKeyboard.HideKeyboard();
								
				return super.onKeyDown(keyCode, event);
			}
			
			return false;
		}
		
		LowProfileListener.onKeyDown(this, keyCode);
		
		try {
			boolean keyProcessed = StandardHIDController.HandleInputEventPressed(event);
			if (keyProcessed) {
				return true;
			}
		}
		catch (Exception e) {
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The flag is cleared here, so exactly one key-up after a dismissal goes to the superclass
		// without the HID controller.
		if (VirtualKeyboard.dismissed) {
			VirtualKeyboard.dismissed = false;
			
			return super.onKeyUp(keyCode, event);
		}
		
		try {
			boolean keyProcessed = StandardHIDController.HandleInputEventReleased(event);		
			if (keyProcessed) {
				return true;
			}
		}
		catch (Exception e) {
		}
		
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		StandardHIDController.PauseControllerListener();

		// Since installPending is static, resetting it makes the next activity check the installer
		// again; dropping textInput makes onCreate build a fresh one.
		if (isFinishing()) {
			installPending = true;
			textInput = null;
		}
		
		if (gameOptionsInitialized) {
			GameOptions.onPause();
		}
		
		SUtils.inGameVideoOnPause();
		LowProfileListener.unRegisterListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		SUtils.setContext(this);
		
		gameRunning = true;
		
		LowProfileListener.makeActivityImmersive(this);
		LowProfileListener.registerListener(this);
		
		StandardHIDController.ResumeControllerListener();

		// If the installer is launched, all init is skipped for now; onActivityResult clears
		// installPending before the next resume, which then runs the init.
		if (installPending && launchInstaller()) {
			
		} else {
			// Init Send Info
			if (!sendInfoInitialized) {
				SendInfo.setContext(this);
				sendInfoInitialized = true;
			}

			// Init Device
			if (!deviceInitialized) {
				Device.init();
				deviceInitialized = true;
			}
			
			// Init SUtils
			if (!sUtilsInitialized) {
				SUtils.init();
				sUtilsInitialized = true;
			}
			
			// Billing Init
			if (!billingInitialized) {
				InAppBilling.init(this);
				billingInitialized = true;
			}

			boolean control = !isTaskRoot() || true;
			if (!control)
			{
				Intent midletIntent = getIntent();
				String action = midletIntent.getAction();
				if (midletIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN))
				{
					finish();
				}
			}
			
			// Initialize Push Notifications when Resuming for the first time
			if (!pushInitialized) {
				SimplifiedAndroidUtils.Init(this);
				pushInitialized = true;
			}
			
			// Initialize Social Libraries
			if (!socialLibsInitialized) {
				platform = new PlatformAndroid(this);
				platform.nativeInit();
				
				facebookLib = new FacebookAndroidGLSocialLib(this, this);
				facebookLib.nativeInit();
				
				gameApiLib.nativeInit();

				weiboLib = new SinaWeiboAndroidGLSocialLib(this, this);
				weiboLib.nativeInit();
				
				renrenLib = new RenrenAndroidGLSocialLib(this);
				renrenLib.nativeInit();
				
				vkLib = new VKAndroidGLSocialLib(this, this);
				vkLib.nativeInit();
				
				kakaoLib = new KakaoAndroidGLSocialLib(this, this);
				kakaoLib.nativeInit();
				
				socialLibsInitialized = true;
			} else {
				gameApiLib.onResume();
			}
			
			// Game Options intialize after Resume for the first time
			if (!gameOptionsInitialized) {
				GameOptions.onCreate(this);
				gameOptionsInitialized = true;
			} else {
				GameOptions.onResume();
			}
			
			// Initialize Data Sharing
			if (!dataSharingInitialized) {
				// DataSharing keeps its own context, so init is called only when it has none.
				if (DataSharing.getContext() == null) {
					DataSharing.init(SUtils.getContext());
				}
				DataSharing.doNativeInit();
				dataSharingInitialized = true;
			}

			// The in-game video resumes here while the window has focus; otherwise when focus comes
			// back (GL2JNIView.onWindowFocusChanged).
			if (GameActivity.instance2.hasWindowFocus()) {
				SUtils.inGameVideoOnResume();
			}
			
			Tracking.init();
			Tracking.onLaunchGame(2);
		}
	}
	
	/**
	 * Shared by launchInstaller and onActivityResult to recognize the installer's result.
	 */
	private static final int INSTALL_GAME_REQUEST_CODE = 100;

	@Override
	public final float getBannerHeight()
	{
		// Returns the free space SUtils measures for the data folder.
		return SUtils.getFreeSpace(getDataFolder());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent mIntent)
	{
		// Each code goes to the single library it belongs to, six of them to gameApiLib; codes not
		// listed are ignored.
		if (requestCode == 64206) {
			if (facebookLib != null) {
				facebookLib.onActivityResult(requestCode, resultCode, mIntent);
			}
		} else if (requestCode == 32973) {
			if (weiboLib != null) {
				weiboLib.onActivityResult(requestCode, resultCode, mIntent);
			}	
		} else if (requestCode == 1) {
			if (renrenLib != null) {
				renrenLib.onActivityResult(requestCode, resultCode, mIntent);
			}
		} else if (requestCode == 600) {
			if (vkLib != null) {
				vkLib.onActivityResult(requestCode, resultCode, mIntent);
			}
		} else if (requestCode == 17797) {
			if (kakaoLib != null) {
				kakaoLib.onActivityResult(requestCode, resultCode, mIntent);
			}
		} else if (requestCode == 9001) {
			if (gameApiLib != null) {
				gameApiLib.onActivityResult(requestCode, resultCode, mIntent);
			}
		} else if (requestCode == 1001) {
			if (gameApiLib != null) {
				gameApiLib.onActivityResult(requestCode, resultCode, mIntent);
			}
		} else if (requestCode == 1002) {
			if (gameApiLib != null) {
				gameApiLib.onActivityResult(requestCode, resultCode, mIntent);
			}
		} else if (requestCode == 1004) {
			if (gameApiLib != null) {
				gameApiLib.onActivityResult(requestCode, resultCode, mIntent);
			}
		} else if (requestCode == 1005) {
			if (gameApiLib != null) {
				gameApiLib.onActivityResult(requestCode, resultCode, mIntent);
			}
		} else if (requestCode == 1006) {
			if (gameApiLib != null) {
				gameApiLib.onActivityResult(requestCode, resultCode, mIntent);
			}
		} else if (requestCode == INSTALL_GAME_REQUEST_CODE) {
			installPending = false;

			// Any installer result other than 1 ends the game; 1 points native resources at the
			// data folder.
			if (resultCode != 1) {
				exitGame();
			} else {
				GL2JNILib.setResourcePath(getDataFolder());
			}
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		// Leaves gameRunning true after stop; only onDestroy clears it.
		gameRunning = true;
		Tracking.setFlag(1);
	}

	@Override
	public final void getAppContext() {
	}

	public final boolean launchInstaller() {
		// Starts the installer by class name built from the package unless GameInstaller.sbStarted
		// is set; returns true only if startActivityForResult did not throw, and false lets
		// onResume run its init at once.
		if (!GameInstaller.sbStarted) {
			try {
				Intent intent = new Intent();
				intent.setClassName(getPackageName(), getPackageName() + ".installer.GameInstaller");
				startActivityForResult(intent, INSTALL_GAME_REQUEST_CODE);

				return true;
			} catch (Exception e) {
			}
		}

		return false;
	}

	@Override
	public final void setFacebookBrowser(String url) {
		// These setters only store URLs in InGameBrowser's static fields for its later use.
		InGameBrowser.facebookBrowserUrl = url;
	}

	@Override
	public final void setGoogleBrowser(String url) {
		InGameBrowser.googleBrowserUrl = url;
	}

	@Override
	public final void setAnonBrowser(String url) {
		InGameBrowser.anonBrowserUrl = url;
	}

	@Override
	public final void setGLLiveBrowser(String url) {
		InGameBrowser.glLiveBrowserUrl = url;
	}
	
	@Override
	public final View getActiveView() {
		// getCurrentFocus returns null when no view has focus.
		return getCurrentFocus();
	}
    
    /**
     * Created and registered in onCreate, unregistered and nulled in onDestroy.
     */
    IntentFilter batteryFilter;
    BatteryMonitorReceiver batteryReceiver;
    HDMIConnectedReceiver hdmiReceiver;
}
