package com.solsatra.android.GAND.GloftM5SS.iab;

import com.solsatra.android.GAND.GloftM5SS.billing.common.AServerInfo;

/**
 * A store's purchase helper: startPurchase buys an item, initPurchase buys what the server info
 * holds; the request callbacks report how a request to the billing server ended through onSuccess
 * or onFailure, then onFinish. The server info is kept by the store's own helper.
 */
public abstract class PaymentHelper
{
  PaymentHelper(AServerInfo serverInfo)
  {
  }

  public abstract void onSuccess();

  public abstract void onFailure(String message);

  public abstract void onFinish();

  public abstract boolean initPurchase();

  public abstract boolean startPurchase(String itemId);
}
