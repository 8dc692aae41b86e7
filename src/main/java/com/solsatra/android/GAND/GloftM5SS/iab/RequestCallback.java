package com.solsatra.android.GAND.GloftM5SS.iab;

/**
 * Hears the billing server's answer to a purchase request: a paid purchase goes on to its
 * confirmation (onSuccess), any other answer to onFailure.
 */
class RequestCallback implements IABRequestHandler.Callback
{
  final SamsungHelper helper;

  RequestCallback(SamsungHelper helper, PurchaseRequest request)
  {
    this.helper = helper;
  }

  @Override
  public void onResponse(int resultCode, String message)
  {
    if (resultCode == 0)
      helper.onSuccess();
    else
      helper.onFailure(message);
    helper.onFinish();
  }
}
