// Stand-in for the billing SDK's server info: the shop's item catalogue and the address purchase
// requests go to. The billing back end is not rebuilt: the catalogue holds only what a test puts
// in it, and there is no address (IABRequestHandler answers itself).
package com.solsatra.android.GAND.GloftM5SS.billing.common;

import java.util.HashMap;

public class AServerInfo
{
  private final HashMap<String, HashMap<String, String>> items = new HashMap<String, HashMap<String, String>>();
  private String selected = null;

  /**
   * Test setup only: one attribute of an item ("group_id", "samsung_item_id", "price",
   * "money_id").
   */
  public void put(String contentId, String key, String value)
  {
    if (!items.containsKey(contentId))
      items.put(contentId, new HashMap<String, String>());
    items.get(contentId).put(key, value);
  }

  /**
   * Selects the item that c() and u() describe; an item the catalogue does not hold is rejected.
   */
  public void a(String contentId)
  {
    if (!items.containsKey(contentId))
      throw new IllegalArgumentException("unknown content id " + contentId);
    selected = contentId;
  }

  /** The selected item, null before any. */
  public String b()
  {
    return selected;
  }

  /** An attribute of an item, null when the catalogue has no such entry. */
  public String b(String contentId, String key)
  {
    HashMap<String, String> item = items.get(contentId);
    return item != null ? item.get(key) : null;
  }

  /** The price of the selected item. */
  public String c()
  {
    return b(selected, "price");
  }

  /** Where purchase requests are sent: nowhere. */
  public String t()
  {
    return "";
  }

  /** The money id (currency) of the selected item. */
  public String u()
  {
    return b(selected, "money_id");
  }
}
