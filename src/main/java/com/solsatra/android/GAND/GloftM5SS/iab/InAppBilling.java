package com.solsatra.android.GAND.GloftM5SS.iab;

import android.app.Activity;

import com.solsatra.android.GAND.GloftM5SS.billing.common.AServerInfo;

/**
 * The game's billing entry: init builds the Samsung helper, and the engine's purchase requests
 * reach it through sStartPurchase and sInitPurchase.
 */
public class InAppBilling
{
  static PaymentHelper helper = null;
  /** The content id of the purchase the engine asked for last. */
  static String d = null;
  // f and g are sent back in the result report; nothing in the first commit sets them.
  static String f = null;
  static String g = null;

  public static void init(Activity activity)
  {
    helper = new SamsungHelper(new AServerInfo());
  }

  /** Called by the engine to buy an item. */
  public static boolean sStartPurchase(String itemId)
  {
    d = itemId;
    return helper.startPurchase(itemId);
  }

  /** Called by the engine to buy the item the server info holds. */
  public static boolean sInitPurchase()
  {
    return helper.initPurchase();
  }

  /**
   * The accessor of the strings the code hides (bundle keys, a base URL, a class and method name).
   * Neither their table nor a decoder is here: every index answers an empty string, so the callers
   * run and the report they deliver by reflection is dropped by their own catch.
   */
  public static String a(int table, int index)
  {
    return "";
  }
}
