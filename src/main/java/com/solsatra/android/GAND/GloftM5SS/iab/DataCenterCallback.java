package com.solsatra.android.GAND.GloftM5SS.iab;

/**
 * Hears the answer to the data-centre request startPurchase sends before the first purchase: once
 * it went through, the helper takes the item's Samsung item id and Samsung's payment screen opens;
 * a failure is reported as the purchase's result.
 */
class DataCenterCallback implements IABRequestHandler.Callback
{
  final SamsungHelper helper;

  DataCenterCallback(SamsungHelper helper)
  {
    this.helper = helper;
  }

  @Override
  public void onResponse(int resultCode, String message)
  {
    if (resultCode == 0)
    {
      helper.itemId = SamsungHelper.GetSamsungItemId();
      SamsungHelper.launchSamsungIAB();
    }
    else
      SamsungHelper.IABResultCallBack(resultCode);
  }
}
