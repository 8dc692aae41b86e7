// Stand-in for Samsung's in-app purchase screen (Samsung's billing app is not on this machine). It
// charges nothing for the item it is asked to sell and finishes with a not-paid result, which it
// reports through SamsungHelper.IABResultCallBack. Only a test's own call to setPaid makes it
// answer paid.
package com.solsatra.android.GAND.GloftM5SS.iab;

import android.app.Activity;
import android.os.Bundle;

public class SamsungIAB2Activity extends Activity
{
  static String paidPurchaseId = null;
  private static String paidPaymentId = null;
  private static String purchaseId = null;
  private static String paymentId = null;

  /**
   * Test only (never called by the game): the screen answers paid with these ids from now on;
   * null ids make it answer unpaid again.
   */
  public static void setPaid(String purchaseId, String paymentId)
  {
    paidPurchaseId = purchaseId;
    paidPaymentId = paymentId;
  }

  /** The purchase id of the last answer, null when it was not paid. */
  public static String getPurchaseId()
  {
    return purchaseId;
  }

  /** The payment id of the last answer, null when it was not paid. */
  public static String getPaymentId()
  {
    return paymentId;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    purchaseId = paidPurchaseId;
    paymentId = paidPaymentId;
    finish();
    if (purchaseId != null)
      SamsungHelper.IABResultCallBack(0, 0, "paid");
    else
      SamsungHelper.IABResultCallBack(1, 1, "not paid");
  }
}
