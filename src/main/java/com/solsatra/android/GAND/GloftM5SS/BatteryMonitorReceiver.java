package com.solsatra.android.GAND.GloftM5SS;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solsatra.android.GAND.GloftM5SS.GLUtils.controller.StandardHIDController;
import com.solsatra.glf.GL2JNILib;

public class BatteryMonitorReceiver extends BroadcastReceiver
{
  /**
   * Starts above any real level, so the first reading always counts as a drop.
   */
  private static int lastLevel = 100;  // init value
  private static boolean warningPending = false;
  private static String chargerMessage;
  private static String lowBatteryMessage;

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // Example: level 20 and scale 100 give 20.0 percent and currentLevel 4. A missing level and
    // scale both read as -1, which gives 100.0.
    float percent = (float) (paramIntent.getIntExtra("level", -1) * 100) / paramIntent.getIntExtra("scale", -1);
    int currentLevel = (int) percent / 5;  // makes battery level in 5% intervals

    // clear the flag as the level rises or is above the low range
    if (currentLevel > lastLevel || currentLevel > 5)
        warningPending = false;

    // retry after an earlier attempt, or the level just dropped within the low range
    if (warningPending || currentLevel <= 5 && currentLevel < lastLevel)
    {
      // currentLevel <= 5 covers readings below 30 percent, but the popup also needs percent under
      // 26.
      if (percent < 26.0 && GameActivity.instance2.nativeLibLoaded && GL2JNILib.CheckGameLoaded()) {
        // When there is no controller instance the warning is dropped, not retried.
        if (StandardHIDController.instance != null){
          warningPending = false;
          chargerMessage = GL2JNILib
              .GetGameStringLanguage("STR_FPS_NOTICE_CONNECT_CHARGER")
              .replace("|", "");
          lowBatteryMessage = GL2JNILib
              .GetGameStringLanguage("STR_FPS_NOTICE_LOW_BATTERY")
              .replace("|", "");

          if(! GL2JNILib.suppressPopUps)
            GL2JNILib.ShowPopUp(lowBatteryMessage, chargerMessage);
        }
      } else {
        warningPending = true; // not ready yet, try again on the next update
      }
    }

    // Stored after the checks so the next broadcast compares against this reading.
    lastLevel = currentLevel;
  }
}
