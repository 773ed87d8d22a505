/*
 * Checks the launcher screen: what a first launch stores, and how a later launch shows the stored
 * values and replaces the music player. It also checks how coin packs are credited, from owned
 * purchases and from finished purchase flows. pack builds a Purchase with only a SKU, and owned
 * ones are put into IabHelper's shared inventory before the menu starts.
 */
package kfb.freed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MenuTest extends AppTest
{
    private static Purchase pack(String sku)
    {
        Purchase purchase = new Purchase();
        purchase.mSku = sku;
        return purchase;
    }

    @Test
    public void firstLaunchStoresDefaultsAndOpensTheTutorial()
    {
        // No saveFirst here, so this is a first launch: the menu is expected to store the defaults
        // and open the tutorial.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(stored.getFirst());
        assertEquals(5, stored.getLives());
        assertEquals(10, stored.getFreeze());
        assertEquals(200, stored.getCoin());
        assertTrue(stored.getMusic());
        assertFalse(stored.getEnglish());
        assertOpened(Tutorial.class, menu);
    }

    @Test
    public void laterLaunchShowsTheStoredValuesInEnglish()
    {
        stored.saveLives(3);
        stored.saveFreeze(7);
        stored.saveCoin(900);
        stored.saveMusic(false);
        stored.saveEnglish(true);
        stored.saveData(40);
        stored.saveHardScore(70);
        MainActivity menu = startMenu();
        assertEquals("40", text(menu, R.id.bbss));
        assertEquals("70", text(menu, R.id.bbhhss));
        assertEquals("3", text(menu, R.id.nll));
        assertEquals("7", text(menu, R.id.nil));
        assertEquals("900", text(menu, R.id.ncl));
        assertEquals("Color Trap", text(menu, R.id.colortrap));
        assertFalse(MyApplication.isMusic());
        // Unlike a first launch, a later launch opens no other screen.
        assertNull(next(menu));

        MediaPlayer first = MainActivity.mplayer;
        startMenu();
        // Starting the menu again leaves the earlier player in the END state, meaning it was
        // released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void anUnpaidPackCreditsNothing()
    {
        stored.saveCoin(200);
        MainActivity menu = startMenu();
        // The purchase flow reports failure with no purchase, so the coins stay 200 in memory and
        // in storage.
        menu.findViewById(R.id.coin5000).performClick();
        assertEquals(200, MyApplication.getCoin());
        assertEquals(200, stored.getCoin());
    }

    @Test
    public void anOwnedPackIsConsumedAndCreditedOncePerProcess()
    {
        stored.saveCoin(200);
        IabHelper.inventory.mPurchaseMap.put("coin5000", pack("coin5000"));
        startMenu();
        // 200 plus the 5000 pack gives 5200, and the pack is consumed out of the inventory.
        assertEquals(5200, MyApplication.getCoin());
        assertEquals(5200, stored.getCoin());
        assertFalse(IabHelper.inventory.hasPurchase("coin5000"));

        IabHelper.inventory.mPurchaseMap.put("coin1000", pack("coin1000"));
        // The inventory is not queried again in the same process, so coin1000 stays owned and is
        // not credited.
        startMenu();
        assertEquals(5200, stored.getCoin());
        assertTrue(IabHelper.inventory.hasPurchase("coin1000"));
    }

    @Test
    public void aFinishedPurchaseCreditsItsPackAndOtherSkusAreIgnored()
    {
        stored.saveCoin(200);
        MainActivity menu = startMenu();
        // A result code of 0 with coin10000 adds 10000 to 200; an unknown SKU such as coin7 adds
        // nothing.
        menu.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0, null), pack("coin10000"));
        assertEquals(10200, stored.getCoin());
        menu.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0, null), pack("coin7"));
        assertEquals(10200, stored.getCoin());
        assertEquals(10200, MyApplication.getCoin());
    }
}
