/*
 * Stand-in for the app store's in-app billing helper: the billing service is not rebuilt here.
 * It answers unpaid: setup succeeds, the inventory holds no purchase, a purchase flow fails and a
 * consume succeeds and removes the purchase from the inventory.
 */
package kfb.freed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper
{
    /**
     * The store's record of owned purchases; it outlives each helper, as the store does.
     */
    static final Inventory inventory = new Inventory();

    public IabHelper(Context ctx, String base64PublicKey)
    {
    }

    public static String getResponseDesc(int code)
    {
        String[] desc = {"OK", "User Canceled", "Unknown", "Billing Unavailable", "Item unavailable",
                "Developer Error", "Error", "Item Already Owned", "Item not owned"};
        return code >= 0 && code < desc.length ? code + ":" + desc[code] : code + ":Unknown";
    }

    public void startSetup(OnIabSetupFinishedListener listener)
    {
        listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener)
    {
        listener.onQueryInventoryFinished(new IabResult(0, null), inventory);
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener)
    {
        listener.onIabPurchaseFinished(new IabResult(3, "No billing service: " + sku + " is not paid"), null);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener)
    {
        inventory.mPurchaseMap.remove(purchase.getSku());
        listener.onConsumeFinished(purchase, new IabResult(0, null));
    }

    /**
     * No purchase flow ever waits for a result here.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        return false;
    }

    public interface OnIabSetupFinishedListener
    {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener
    {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener
    {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener
    {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
}
