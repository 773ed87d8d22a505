/*
 * Drives the play screens through Robolectric: the question screen, the relay screen that sets the
 * next pause, and the game-over screen with its second chance. Each helper runs the menu first, so
 * MyApplication holds the stored values, and then builds the screen. The tests click, move the
 * main looper's clock with wait, and check what was stored and which screen opened next.
 */
package kfb.freed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GameTest extends AppTest
{
    private Main2Activity round()
    {
        startMenu();
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    private FourthActivity gameOver()
    {
        startMenu();
        return Robolectric.buildActivity(FourthActivity.class).setup().get();
    }

    @Test
    public void aRightAnswerScoresAndAWrongOneEndsTheRun()
    {
        MyApplication.setScore(4);
        Main2Activity round = round();
        // The button is picked from sameColor, so the right answer is clicked whatever colours the
        // round drew.
        round.findViewById(round.sameColor ? R.id.same : R.id.other).performClick();
        assertEquals(5, MyApplication.getScore());
        assertOpened(Main3Activity.class, round);

        round = round();
        // The opposite button is a wrong answer: the score stays 5, and the time-out flag stays
        // false because in Main2Activity only the clock sets it.
        round.findViewById(round.sameColor ? R.id.other : R.id.same).performClick();
        assertEquals(5, MyApplication.getScore());
        assertFalse(MyApplication.isWrongortimedout());
        assertOpened(FourthActivity.class, round);
    }

    @Test
    public void theClockRunsOutAfterShowTicks()
    {
        Main2Activity.show = 100;
        MyApplication.setPausedTime(30);
        startMenu();
        // The host lets some time pass while it shows the screen: count from its start.
        long start = SystemClock.uptimeMillis();
        Main2Activity round = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // With 100 ticks of 30 ms the clock ends 3000 ms after start. Waiting until 1 ms before
        // that opens nothing, and the next 1 ms ends the run as a time-out.
        wait((int) (start + 100 * 30 - 1 - SystemClock.uptimeMillis()));
        assertNull(next(round));
        wait(1);
        assertTrue(MyApplication.isWrongortimedout());
        assertOpened(FourthActivity.class, round);
    }

    @Test
    public void aFreezeStopsTheClockWhileAnyAreLeft()
    {
        stored.saveFreeze(1);
        Main2Activity round = round();
        round.findViewById(R.id.freeze).performClick();
        assertEquals(0, stored.getFreeze());
        assertEquals(0, MyApplication.getFreezeLeft());
        // 200 ticks of 50 ms make a full clock of 10000 ms; ten times that passes with no screen
        // opened, so a frozen clock never resumes.
        wait(200 * 50 * 10);
        assertNull(next(round));

        stored.saveFreeze(0);
        round = round();
        // With 0 freezes the click only shows a message, so one full clock later the game-over
        // screen opens.
        round.findViewById(R.id.freeze).performClick();
        assertEquals(0, MyApplication.getFreezeLeft());
        wait(200 * 50);
        assertOpened(FourthActivity.class, round);
    }

    @Test
    public void theRelaySetsThePauseStoresANewBestAndGoesOn()
    {
        MyApplication.setBestScore(10);
        MyApplication.setScore(45);
        Main3Activity relay = Robolectric.buildActivity(Main3Activity.class).setup().get();
        // With a best of 10 and a score of 45, a 40 ms pause is expected, and 45 is stored as the
        // new easy best before the next question opens.
        assertEquals(40, MyApplication.getPausedTime());
        assertEquals(45, stored.getData());
        assertOpened(Main2Activity.class, relay);

        MyApplication.setHard(true);
        MyApplication.setBestHardScore(100);
        MyApplication.setScore(170);
        // In hard mode a score of 170 beats the best of 100 and goes to the hard key only; the
        // easy best stays 45.
        Robolectric.buildActivity(Main3Activity.class).setup();
        assertEquals(15, MyApplication.getPausedTime());
        assertEquals(170, stored.getHardScore());
        assertEquals(45, stored.getData());

        MyApplication.setScore(150);
        // A score of 150 is below the hard best of 170, so neither best changes.
        Robolectric.buildActivity(Main3Activity.class).setup();
        assertEquals(170, MyApplication.getBestHardScore());
        assertEquals(45, MyApplication.getBestScore());
        assertEquals(45, stored.getData());
    }

    @Test
    public void theHeadingTellsTheEnding()
    {
        stored.saveEnglish(true);
        // English is stored and then loaded by the menu. With the flag false the heading reads as
        // a wrong answer, and with it true as a time-out; showing the heading clears the flag.
        assertEquals("Wrong Answer !!!", text(gameOver(), R.id.textView2));
        MyApplication.setWrongortimedout(true);
        assertEquals("Timed Out !", text(gameOver(), R.id.textView2));
        assertFalse(MyApplication.isWrongortimedout());
    }

    @Test
    public void returnClearsTheScoreAndStopsTheMusic()
    {
        MyApplication.setScore(12);
        FourthActivity over = gameOver();
        MainActivity.mplayer.start();
        over.findViewById(R.id.buttontryagain).performClick();
        assertEquals(0, MyApplication.getScore());
        assertFalse(MainActivity.mplayer.isPlaying());
        assertOpened(MainActivity.class, over);
    }

    @Test
    public void aSecondChanceSpendsALifeAndResumesAfterHalfASecond()
    {
        stored.saveLives(3);
        MyApplication.setScore(12);
        FourthActivity over = gameOver();
        // Two clicks spend the life, and the test expects 2 lives stored and shown, try-again
        // disabled and the second chance used up.
        over.findViewById(R.id.buttoncontinueusinglives).performClick();
        over.findViewById(R.id.buttoncontinueusinglives1).performClick();
        assertFalse(over.findViewById(R.id.buttontryagain).isEnabled());
        assertEquals(2, stored.getLives());
        assertEquals("2", text(over, R.id.livesleft));
        assertFalse(MyApplication.isContinueavailablity());
        // The next question opens after 500 ms, not 499, with the music back on and the score
        // kept, and it opens only once.
        wait(499);
        assertNull(next(over));
        wait(1);
        assertTrue(MainActivity.mplayer.isPlaying());
        assertEquals(12, MyApplication.getScore());
        assertOpened(Main2Activity.class, over);
        assertNull(next(over));
    }

    @Test
    public void withNoLivesLeftTheSecondChanceIsHidden()
    {
        stored.saveLives(0);
        MyApplication.setScore(12);
        FourthActivity over = gameOver();
        // With no lives the button and its group are both hidden, and the score has already been
        // cleared to 0.
        assertEquals(View.INVISIBLE, over.findViewById(R.id.buttoncontinueusinglives).getVisibility());
        assertEquals(View.INVISIBLE, over.findViewById(R.id.llll).getVisibility());
        assertEquals(0, MyApplication.getScore());
    }
}
