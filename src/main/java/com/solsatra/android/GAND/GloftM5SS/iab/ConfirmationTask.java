package com.solsatra.android.GAND.GloftM5SS.iab;

/**
 * Sends the confirmation of the current purchase (content id and Samsung's purchase and payment
 * ids) to the billing server, and marks it sent once the server took it.
 */
class ConfirmationTask implements Runnable, IABRequestHandler.Callback
{
  @Override
  public void run()
  {
    StringBuffer s = new StringBuffer();
    s.append("content_id=" + IABRequestHandler.encodeString(SamsungHelper.GetContentId())).append("&purchaseId=" + SamsungIAB2Activity.getPurchaseId()).append("&paymentId=" + SamsungIAB2Activity.getPaymentId());
    IABRequestHandler.getInstance().b(SamsungHelper.getServerInfo().t(), s.toString(), null, this);
  }

  @Override
  public void onResponse(int resultCode, String message)
  {
    if (resultCode == 0)
      SamsungHelper.confirmationSent = true;
  }
}
