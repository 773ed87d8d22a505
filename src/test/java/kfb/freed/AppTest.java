package kfb.freed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Robolectric hosts the app. MyApplication's values are static and outlive a test, so each test
 * starts from the values a new process has; the sounds get a length so that MediaPlayer plays them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
    Persistence stored;

    @Before
    public void newProcess()
    {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MyApplication.setScore(0);
        MyApplication.setPausedTime(50);
        MyApplication.setBestScore(500);
        MyApplication.setBestHardScore(600);
        MyApplication.setCheckmusic(false);
        MyApplication.setLives(5);
        MyApplication.setFreezeLeft(10);
        MyApplication.setContinueavailablity(true);
        MyApplication.setMusic(true);
        MyApplication.setSound(true);
        MyApplication.setCoin(200);
        MyApplication.setHard(false);
        MyApplication.setWrongortimedout(false);
        MyApplication.setEnglish(false);
        MyApplication.setInventoryQueried(false);
        Main2Activity.show = 200;
        IabHelper.inventory.mPurchaseMap.clear();
        stored = new Persistence(RuntimeEnvironment.getApplication());
    }

    /**
     * A later launch of the launcher, which loads the stored values and makes the music player.
     */
    MainActivity startMenu()
    {
        stored.saveFirst();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Intent next(Activity activity)
    {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpened(Class<?> screen, Activity from)
    {
        assertEquals(screen.getName(), next(from).getComponent().getClassName());
    }

    static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void wait(int ms)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
