/*
 * Drives a store purchase through a billing activity and reports its outcome as a Bundle. A
 * purchase starts in initPurchase, which sets purchasing and opens the activity with a group id,
 * or in startPurchase, which clears purchasing and either opens the activity or first requests the
 * data-center config. IABResultCallBack takes the outcome. In purchasing mode a success sends a
 * confirmation on a new thread; otherwise a success posts a purchase request to the server through
 * IABRequestHandler. Failures are packed into a Bundle and passed to a static method found by
 * reflection. All state lives in static fields that the most recently constructed instance and the
 * callbacks share.
 */
package com.solsatra.android.GAND.GloftM5SS.iab;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solsatra.android.GAND.GloftM5SS.GLUtils.Device;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftM5SS.GLUtils.XPlayer;
import com.solsatra.android.GAND.GloftM5SS.billing.common.AServerInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SamsungHelper extends PaymentHelper
{
  private static Device device;
  static XPlayer player;
  /**
   * Set by each constructor call and used by the static callbacks, so a helper must be constructed
   * before any callback arrives.
   */
  static SamsungHelper instance = null;
  /**
   * Set by initPurchase from the server info and by startPurchase from its argument; the group and
   * item id lookups key on it.
   */
  private static String contentId = null;
  /**
   * Chooses the branch in IABResultCallBack: true after initPurchase, false after startPurchase,
   * and reset to false at the end of every callback.
   */
  public static boolean purchasing = false;
  public static boolean cancelled = false;
  static AServerInfo serverInfo = null;
  static boolean confirmationSent = false;
  /**
   * Instance field, separate from contentId; startPurchase opens the activity directly only when
   * this is non-empty.
   */
  String itemId = null;
  static boolean requestPending = false;

  @Override
  public final void onFailure(String message)
  {
  }

  /**
   * Replaces the shared device, player and server info, and makes this object the instance every
   * static callback uses.
   */
  SamsungHelper(AServerInfo compatibleWith)
  {
    super(compatibleWith);
    device = new Device(compatibleWith);
    player = new XPlayer(device);

    serverInfo = compatibleWith;

    instance = this;
  }

  public static String GetContentId()
  {
    return contentId;
  }

  public static String GetGroupId()
  {
    // Both lookups key on the current contentId, so they reflect whichever purchase started last.
    return getServerInfo().b(GetContentId(), "group_id");
  }
  public static String GetSamsungItemId() {
    return getServerInfo().b(GetContentId(), "samsung_item_id");
  }

  /**
   * Has three outcomes: confirm, post a server purchase request, or deliver a failure bundle. The
   * status code and text are added only in the non-purchasing failure case; the one-argument
   * overload builds the same bundles without them.
   */
  public static void IABResultCallBack(int resultCode, int statusCode, String statusString)
  {
    Bundle b = new Bundle();
    // Empty byte array used in place of null strings for most byte-array slots.
    byte[] tmp = new String().getBytes();

    if (purchasing)
    {
      if ((resultCode == 0) && (!cancelled))
        instance.onSuccess();
      else {
        // A purchasing-mode failure uses 8 here and leaves the second byte slot empty. A
        // resultCode of 0 also lands here when cancelled is set.
        b.putInt(InAppBilling.a(0, 30), 8);
        b.putByteArray(InAppBilling.a(0, 35), tmp);
        b.putByteArray(InAppBilling.a(0, 38), GetContentId() != null ? GetContentId().getBytes() : tmp);
        b.putByteArray(InAppBilling.a(0, 42), InAppBilling.g != null ? InAppBilling.g.getBytes() : tmp);
        b.putByteArray(InAppBilling.a(0, 39), InAppBilling.f != null ? InAppBilling.f.getBytes() : tmp);
        b.putInt(InAppBilling.a(0, 32), 1);
        b.putInt(InAppBilling.a(0, 31), resultCode);
        try
        {
          // Deliver the result bundle through a reflectively resolved static method
          Class.forName(InAppBilling.a(5, 185)).getMethod(InAppBilling.a(0, 196), new Class[] { Bundle.class }).invoke(null, new Object[] { b });
        }
        catch (Exception ex)
        {
        }
      }
    }
    else if ((resultCode == 0) && (!cancelled))
    {
      // Success outside purchasing mode: the purchase and payment ids come from the activity, and
      // the request goes to the server.
      PurchaseRequest purchaseRequest = new PurchaseRequest(InAppBilling.d, SamsungIAB2Activity.getPurchaseId(), SamsungIAB2Activity.getPaymentId());
      instance.sendPurchaseRequest(purchaseRequest);
    }
    else
    {
      // A failure outside purchasing mode uses 2 here and puts the content id in both byte slots.
      b.putInt(InAppBilling.a(0, 30), 2);
      b.putByteArray(InAppBilling.a(0, 35), GetContentId() != null ? GetContentId().getBytes() : tmp);
      b.putByteArray(InAppBilling.a(0, 38), GetContentId() != null ? GetContentId().getBytes() : tmp);
      b.putByteArray(InAppBilling.a(0, 42), InAppBilling.g != null ? InAppBilling.g.getBytes() : tmp);
      b.putByteArray(InAppBilling.a(0, 39), InAppBilling.f != null ? InAppBilling.f.getBytes() : tmp);
      // Unlike the other slots, a null status text stays null here.
      b.putByteArray(InAppBilling.a(0, 83), statusString != null ? statusString.getBytes() : null);
      b.putInt(InAppBilling.a(0, 82), statusCode);
      b.putInt(InAppBilling.a(0, 32), 1);
      b.putInt(InAppBilling.a(0, 31), resultCode);
      try
      {
        Class.forName(InAppBilling.a(5, 185)).getMethod(InAppBilling.a(0, 196), new Class[] { Bundle.class }).invoke(null, new Object[] { b });
      }
      catch (Exception ex)
      {
      }
    }
    // Reset on every path, so a second callback for the same purchase takes the non-purchasing
    // branch.
    purchasing = false;
  }

  /**
   * initPurchase calls this with 2 when no group id exists. With purchasing just set, that yields
   * a failure bundle carrying 8 and resultCode 2.
   */
  public static void IABResultCallBack(int resultCode)
  {
    Bundle b = new Bundle();
    byte[] tmp = new String().getBytes();

    if (purchasing)
    {
      if ((resultCode == 0) && (!cancelled))
        instance.onSuccess();
      else {
        b.putInt(InAppBilling.a(0, 30), 8);
        b.putByteArray(InAppBilling.a(0, 35), tmp);
        b.putByteArray(InAppBilling.a(0, 38), GetContentId() != null ? GetContentId().getBytes() : tmp);
        b.putByteArray(InAppBilling.a(0, 42), InAppBilling.g != null ? InAppBilling.g.getBytes() : tmp);
        b.putByteArray(InAppBilling.a(0, 39), InAppBilling.f != null ? InAppBilling.f.getBytes() : tmp);
        b.putInt(InAppBilling.a(0, 32), 1);
        b.putInt(InAppBilling.a(0, 31), resultCode);
        try
        {
          Class.forName(InAppBilling.a(5, 185)).getMethod(InAppBilling.a(0, 196), new Class[] { Bundle.class }).invoke(null, new Object[] { b });
        }
        catch (Exception ex)
        {
        }
      }
    }
    else if ((resultCode == 0) && (!cancelled))
    {
      PurchaseRequest purchaseRequest = new PurchaseRequest(InAppBilling.d, SamsungIAB2Activity.getPurchaseId(), SamsungIAB2Activity.getPaymentId());
      instance.sendPurchaseRequest(purchaseRequest);
    }
    else
    {
      b.putInt(InAppBilling.a(0, 30), 2);
      b.putByteArray(InAppBilling.a(0, 35), GetContentId() != null ? GetContentId().getBytes() : tmp);
      b.putByteArray(InAppBilling.a(0, 38), GetContentId() != null ? GetContentId().getBytes() : tmp);
      b.putByteArray(InAppBilling.a(0, 42), InAppBilling.g != null ? InAppBilling.g.getBytes() : tmp);
      b.putByteArray(InAppBilling.a(0, 39), InAppBilling.f != null ? InAppBilling.f.getBytes() : tmp);
      b.putInt(InAppBilling.a(0, 32), 1);
      b.putInt(InAppBilling.a(0, 31), resultCode);
      try
      {
        Class.forName(InAppBilling.a(5, 185)).getMethod(InAppBilling.a(0, 196), new Class[] { Bundle.class }).invoke(null, new Object[] { b });
      }
      catch (Exception ex)
      {
      }
    }
    purchasing = false;
  }

  /**
   * Builds the request headers as a JSON string, with empty version strings replaced by "0".
   * Returns null if any put throws.
   */
  private String buildRequestParams(Device tmpDevice)
  {
    String requestParamsString = null;
    JSONObject requestParams = new JSONObject();
    try
    {
      requestParams.put(InAppBilling.a(0, 177), Device.getUserAgent());
      requestParams.put(InAppBilling.a(0, 162), Device.getHDIDFV());

      requestParams.put(InAppBilling.a(0, 163), Device.getGLDID());

      requestParams.put(InAppBilling.a(0, 158), "56132");

      String version = InAppBilling.a(6, 1);
      if (TextUtils.isEmpty(version)) {
        version = "0";
      }
      requestParams.put(InAppBilling.a(0, 160), version);

      String cep = "1924:56132:1.1.0j:android:samsung";
      if (TextUtils.isEmpty(cep)) {
        cep = "0";
      }
      requestParams.put(InAppBilling.a(0, 165), cep);

      String sdkVersion = InAppBilling.a(7, 2);
      if (TextUtils.isEmpty(sdkVersion)) {
        sdkVersion = "0";
      }
      requestParams.put(InAppBilling.a(0, 164), sdkVersion);

      requestParams.put("x-up-gl-subno", Device.getLineNumber());
      requestParams.put(InAppBilling.a(0, 157), this.itemId);
      requestParams.put(InAppBilling.a(0, 170), InAppBilling.a(15, 5));
      requestParamsString = requestParams.toString();
    }
    catch (JSONException e)
    {
    }
    return requestParamsString;
  }

  private void sendPurchaseRequest(PurchaseRequest request)
  {
    IABRequestHandler handler = IABRequestHandler.getInstance();
    AServerInfo serverInfo = getServerInfo();
    Device device = new Device();
    StringBuffer s = new StringBuffer();

    // A fresh random code is stored before the query is built, because security_code reads it back
    // from the same manager.
    SUtils.getLManager().setRandomCodeNumber(Device.createUniqueCode());

    requestPending = false;
    try
    {
      // Passes the content id to the server info before its c(), u() and t() are read. Any
      // exception is ignored, and the request is still sent.
      serverInfo.a(request.a());
    } catch (Exception ex) {
    }
    // Example: content id X and purchase id P give
    // game=<demo>&content_id=X&price=...&money_id=...&security_code=...&purchaseId=P. Only
    // content_id, price and money_id go through encodeString.
    s.append("game=" + Device.getDemoCode()).append("&content_id=" + IABRequestHandler.encodeString(request.a())).append("&price=" + IABRequestHandler.encodeString(serverInfo.c())).append("&money_id=" + IABRequestHandler.encodeString(serverInfo.u())).append("&security_code=" + SUtils.getLManager().getRandomCodeNumber()).append("&purchaseId=" + request.b());

    // RequestCallback receives this helper and the request so it can handle the reply.
    handler.b(serverInfo.t(), s.toString(), buildRequestParams(device), new RequestCallback(this, request));
  }

  @Override
  public final void onFinish()
  {
  }

  private void requestDataCenters()
  {
    IABRequestHandler requestHandler = IABRequestHandler.getInstance();
    // The URL is the base string from InAppBilling, then config/, the fixed colon-separated key,
    // and /datacenters; startPurchase builds the same URL inline.
    StringBuffer request = new StringBuffer(InAppBilling.a(0, 156)).append("config/").append("1924:56132:1.1.0j:android:samsung").append("/datacenters");
    requestHandler.a(request.toString(), null, new DataCenterCallback(this));
  }

  static AServerInfo getServerInfo()
  {
    return serverInfo;
  }
  static void xsendConfirmation() {
    if (serverInfo == null) {
      serverInfo = getServerInfo();
    }
    // The confirmation runs on its own thread, so the caller returns at once.
    if (!confirmationSent)
    {
      new Thread(new ConfirmationTask()).start();
    }
  }
  /**
   * Sends both the item id and the group id as extras, whereas initPurchase sends only the group
   * id.
   */
  static void launchSamsungIAB() {
    Intent intent = new Intent(SUtils.getContext(), SamsungIAB2Activity.class);
    intent.putExtra("SamsungItemId", GetSamsungItemId());
    intent.putExtra("ItemGroupId", GetGroupId());
    SUtils.getContext().startActivity(intent);
  }
  @Override
  public final void onSuccess() {
    xsendConfirmation();
  }

  @Override
  public final boolean initPurchase() {
    // The content comes from the server info rather than from an argument.
    contentId = getServerInfo().b();
    purchasing = true;
    cancelled = false;
    // GetGroupId reads the contentId assigned above, so that assignment must come first.
    if (GetGroupId() != null)
    {
      Intent intent = new Intent(SUtils.getContext(), SamsungIAB2Activity.class);

      intent.putExtra("ItemGroupId", GetGroupId());
      SUtils.getContext().startActivity(intent);
    }
    else {
      IABResultCallBack(2);
    }
    return true;
  }

  @Override
  public final boolean startPurchase(String itemId) {
    // With purchasing false, a successful result later leads to a server purchase request instead
    // of a confirmation.
    contentId = itemId;
    purchasing = false;
    cancelled = false;

    // Without a Samsung item id yet, fetch the data center configuration first
    if (!TextUtils.isEmpty(this.itemId)) {
      launchSamsungIAB();
    } else {
      // The reply goes to DataCenterCallback with this helper; nothing on this path opens the
      // activity.
      IABRequestHandler requestHandler = IABRequestHandler.getInstance();
      StringBuffer request = new StringBuffer(InAppBilling.a(0, 156)).append("config/").append("1924:56132:1.1.0j:android:samsung").append("/datacenters");

      requestHandler.a(request.toString(), null, new DataCenterCallback(this));
    }
    return true;
  }
}
