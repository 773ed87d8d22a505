/*
 * Stand-in for an app store purchase (see IabHelper): the billing service makes none here.
 */
package kfb.freed;

public class Purchase
{
    String mSku;

    public String getSku()
    {
        return mSku;
    }
}
