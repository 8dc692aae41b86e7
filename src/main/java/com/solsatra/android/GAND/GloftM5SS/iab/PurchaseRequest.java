package com.solsatra.android.GAND.GloftM5SS.iab;

/**
 * A paid item as the purchase request sends it to the billing server.
 */
class PurchaseRequest
{
  private final String contentId;
  private final String purchaseId;

  PurchaseRequest(String contentId, String purchaseId, String paymentId)
  {
    this.contentId = contentId;
    this.purchaseId = purchaseId;
  }

  /** The content id. */
  String a()
  {
    return contentId;
  }

  /** Samsung's purchase id. */
  String b()
  {
    return purchaseId;
  }
}
