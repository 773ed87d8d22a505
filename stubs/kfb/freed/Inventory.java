/*
 * Stand-in for the app store's inventory of owned purchases (see IabHelper): it starts empty.
 */
package kfb.freed;

import java.util.HashMap;
import java.util.Map;

public class Inventory
{
    final Map<String, Purchase> mPurchaseMap = new HashMap<>();

    public boolean hasPurchase(String sku)
    {
        return mPurchaseMap.containsKey(sku);
    }

    public Purchase getPurchase(String sku)
    {
        return mPurchaseMap.get(sku);
    }
}
