// Stand-in for the billing SDK's request handler, the client of the billing back end. The back
// end is not rebuilt: the handler connects nowhere and answers each request itself, on the
// caller's thread. It answers unpaid: a purchase is paid only when its purchaseId is the one a
// test's own call to SamsungIAB2Activity.setPaid gave.
package com.solsatra.android.GAND.GloftM5SS.iab;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

public class IABRequestHandler
{
  /** Hears how a request ended: result code 0 when it went through, else a failure code. */
  public interface Callback
  {
    void onResponse(int resultCode, String message);
  }

  private static final IABRequestHandler instance = new IABRequestHandler();

  public static IABRequestHandler getInstance()
  {
    return instance;
  }

  /** The text encoded for a URL query; null is sent as an empty value. */
  public static String encodeString(String s)
  {
    if (s == null)
      return "";
    try
    {
      return URLEncoder.encode(s, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * A request without a purchase in it (the data-centre configuration): it goes through, with no
   * data centre beyond the default to add.
   */
  public void a(String url, String data, Callback callback)
  {
    callback.onResponse(0, "");
  }

  /**
   * A purchase request or confirmation: paid when the query's purchaseId is the one set paid,
   * otherwise not paid (code 1).
   */
  public void b(String url, String query, String params, Callback callback)
  {
    String paidId = SamsungIAB2Activity.paidPurchaseId;
    if (paidId != null && Arrays.asList(query.split("&")).contains("purchaseId=" + paidId))
      callback.onResponse(0, "paid");
    else
      callback.onResponse(1, "not paid");
  }
}
