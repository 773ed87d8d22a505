package kfb.freed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

/**
 * One question of the game: a colour's name written in an ink. The player answers whether the ink
 * is the named colour before a clock of show ticks, MyApplication.getPausedTime() ms each, runs
 * out.
 */
public class Main2Activity extends AppCompatActivity
{
    /**
     * Ticks of the clock for one question: 200 for easy; difficulty sets 100 for hard.
     */
    static int show = 200;

    private static final int[] INKS = {Color.RED, 0xFF2E7D32, Color.BLUE, Color.BLACK};
    private static final String[] NAMES = {"قرمز", "سبز", "آبی", "سیاه"};
    private static final String[] ENGLISH_NAMES = {"RED", "GREEN", "BLUE", "BLACK"};

    /**
     * True when the ink is the colour that the word names.
     */
    boolean sameColor;
    private int ticksLeft;
    private ProgressBar clock;
    private final Handler handler = new Handler();
    private final Runnable tick = new Runnable()
    {
        @Override
        public void run()
        {
            ticksLeft--;
            clock.setProgress(ticksLeft);
            if (ticksLeft > 0)
            {
                handler.postDelayed(this, MyApplication.getPausedTime());
            } else
            {
                MyApplication.setWrongortimedout(true);
                gameover();
            }
        }
    };

    @Override
    public void onBackPressed()
    {
        // do nothing !
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_main2);
        // The ink is the named colour half of the time, else one of the other colours.
        Random random = new Random();
        int word = random.nextInt(NAMES.length);
        sameColor = random.nextBoolean();
        int ink = sameColor ? word : (word + 1 + random.nextInt(NAMES.length - 1)) % NAMES.length;
        TextView colorword = findViewById(R.id.colorword);
        colorword.setText(MyApplication.isEnglish() ? ENGLISH_NAMES[word] : NAMES[word]);
        colorword.setTextColor(INKS[ink]);
        TextView s = findViewById(R.id.score);
        s.setText("" + MyApplication.getScore());
        s = findViewById(R.id.freezeleft);
        s.setText("" + MyApplication.getFreezeLeft());
        if (MyApplication.isEnglish())
        {
            ((Button) findViewById(R.id.same)).setText("Same color");
            ((Button) findViewById(R.id.other)).setText("Other color");
            ((Button) findViewById(R.id.freeze)).setText("Freeze");
        }
        clock = findViewById(R.id.clock);
        clock.setMax(show);
        ticksLeft = show;
        clock.setProgress(ticksLeft);
        handler.postDelayed(tick, MyApplication.getPausedTime());
    }

    public void same(View view)
    {
        answer(sameColor);
    }

    public void other(View view)
    {
        answer(!sameColor);
    }

    private void answer(boolean right)
    {
        if (!right)
        {
            gameover();
            return;
        }
        handler.removeCallbacks(tick);
        MyApplication.setScore(MyApplication.getScore() + 1);
        Intent intent = new Intent(this, Main3Activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Spends one freeze, saved to storage before memory, and stops the clock for the rest of this
     * question. With none left it only says so.
     */
    public void freeze(View view)
    {
        int f = MyApplication.getFreezeLeft();
        if (f <= 0)
        {
            Toast.makeText(this, MyApplication.isEnglish() ? "No freeze left" : "توقف زمان ندارید",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        f--;
        Persistence p = new Persistence(this);
        p.saveFreeze(f);
        MyApplication.setFreezeLeft(f);
        TextView s = findViewById(R.id.freezeleft);
        s.setText("" + f);
        handler.removeCallbacks(tick);
        view.setEnabled(false);
    }

    /**
     * Ends the run: the clock stops, the music pauses and the game-over screen opens.
     */
    private void gameover()
    {
        handler.removeCallbacks(tick);
        MainActivity.pausemusic();
        Intent intent = new Intent(this, FourthActivity.class);
        startActivity(intent);
        finish();
    }
}
