/*
 * Checks the smaller screens: about, difficulty choice, tutorial, settings and shop. Each test
 * clicks a button or presses back. It then checks what was stored, what MyApplication holds, and
 * which screen was started next.
 */
package kfb.freed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends AppTest
{
    @Test
    public void aboutShowsTheDeveloperAndReturnsToTheMenu()
    {
        MyApplication.setEnglish(true);
        Main4Activity about = Robolectric.buildActivity(Main4Activity.class).setup().get();
        // The developer line is expected in its English form when English is on.
        assertEquals("Developed by:\nalex Morgan Doe", text(about, R.id.developer));
        about.findViewById(R.id.meReturnMain).performClick();
        assertOpened(MainActivity.class, about);
        about = Robolectric.buildActivity(Main4Activity.class).setup().get();
        // A fresh screen is built so that the back key is tested apart from the button.
        about.onBackPressed();
        assertOpened(MainActivity.class, about);
    }

    @Test
    public void easyAndHardStartAGameWithTheMusicOnce()
    {
        // mplayer is cleared before the menu makes a new one. The pause and the second chance are
        // set away from their easy values, so the click has to reset them.
        MainActivity.mplayer = null;
        startMenu();
        MyApplication.setPausedTime(15);
        MyApplication.setContinueavailablity(false);
        difficulty choice = Robolectric.buildActivity(difficulty.class).setup().get();
        choice.findViewById(R.id.easyb).performClick();
        assertFalse(MyApplication.isHard());
        assertTrue(MainActivity.mplayer.isPlaying());
        assertTrue(MyApplication.isCheckmusic());
        assertTrue(MyApplication.isContinueavailablity());
        // Easy is expected to start the music and mark it started, and to restore a 50 ms pause
        // and the second chance.
        assertEquals(50, MyApplication.getPausedTime());
        assertOpened(Main2Activity.class, choice);

        choice = Robolectric.buildActivity(difficulty.class).setup().get();
        choice.findViewById(R.id.hardb).performClick();
        assertTrue(MyApplication.isHard());
        // Hard sets the clock to 100 ticks, half of the easy 200.
        assertEquals(100, Main2Activity.show);
        assertOpened(Main2Activity.class, choice);
    }

    @Test
    public void difficultyReturnsToTheMenu()
    {
        difficulty choice = Robolectric.buildActivity(difficulty.class).setup().get();
        choice.findViewById(R.id.difficultyReturnMain).performClick();
        assertOpened(MainActivity.class, choice);
        choice = Robolectric.buildActivity(difficulty.class).setup().get();
        choice.onBackPressed();
        assertOpened(MainActivity.class, choice);
    }

    @Test
    public void tutorialReturnsToTheMenu()
    {
        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();
        tutorial.findViewById(R.id.tutorialReturnMain).performClick();
        assertOpened(MainActivity.class, tutorial);
    }

    @Test
    public void settingsAreStoredAndTheMenuShowsTheChosenLanguage()
    {
        // saveFirst keeps the later menu from acting as a first launch.
        stored.saveFirst();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each click flips a box from its starting state, so English turns on and music and sound
        // turn off, each stored at once.
        settings.findViewById(R.id.englishbox).performClick();
        settings.findViewById(R.id.musicbox).performClick();
        settings.findViewById(R.id.soundbox).performClick();
        assertTrue(stored.getEnglish());
        assertFalse(stored.getMusic());
        assertFalse(stored.getSound());
        settings.findViewById(R.id.settingsReturnMain).performClick();
        // The menu is built from the intent that Return started, and it shows the English title.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, next(settings)).setup().get();
        assertEquals("Color Trap", text(menu, R.id.colortrap));
    }

    @Test
    public void theShopTradesCoinsAndRefusesWhenTooFew()
    {
        MyApplication.setCoin(650);
        MyApplication.setLives(2);
        MyApplication.setFreezeLeft(4);
        Shop shop = Robolectric.buildActivity(Shop.class).setup().get();
        // From 650 coins, a life costs 500 and a freeze 100, leaving 50.
        shop.findViewById(R.id.buylife).performClick();
        shop.findViewById(R.id.buyfreeze).performClick();
        assertEquals(50, stored.getCoin());
        assertEquals(3, stored.getLives());
        assertEquals(5, stored.getFreeze());
        assertEquals("50", text(shop, R.id.shopcoins));

        // At 50 coins both buys are refused, so every count stays the same in memory and in
        // storage.
        shop.findViewById(R.id.buyfreeze).performClick();
        shop.findViewById(R.id.buylife).performClick();
        assertEquals(50, MyApplication.getCoin());
        assertEquals(5, MyApplication.getFreezeLeft());
        assertEquals(3, MyApplication.getLives());
        assertEquals(50, stored.getCoin());
    }
}
