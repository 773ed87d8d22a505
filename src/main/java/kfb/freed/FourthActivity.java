package kfb.freed;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Game-over screen shown after a wrong answer or a timeout. It offers a return to the main menu
 * and, while the continue flag and lives allow, one second chance that costs a life.
 */
public class FourthActivity extends AppCompatActivity
{
    /**
     * Back is ignored, so the player must choose Return or Second Chance, and each of those sets
     * the score and lives as its path requires.
     */
    @Override
    public void onBackPressed()
    {
        // do nothing !
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein1, R.anim.fadeout1);
        setContentView(R.layout.activity_fourth);



        final Button button = findViewById(R.id.buttontryagain);
        final LinearLayout l = findViewById(R.id.llll);
        TextView ll = findViewById(R.id.livesleft);
        int g = MyApplication.getLives();
        ll.setText("" + g);
        TextView scc = findViewById(R.id.wrongscore);
        int t = MyApplication.getScore();
        scc.setText("" + t);
        final TextView ttvv2 = findViewById(R.id.textView2);
        TextView ttscc = findViewById(R.id.bestfailscore);
        if (MyApplication.isHard())
        {
            ttscc.setText("" + MyApplication.getBestHardScore());
        } else
        {
            ttscc.setText("" + MyApplication.getBestScore());
        }
        // The flag is read here and cleared at 87, so the heading describes only the ending that
        // led to this screen.
        if (MyApplication.isWrongortimedout())
        {
            if (!MyApplication.isEnglish())
            {
                if (MyApplication.isHard())
                {
                    if (MyApplication.getScore() < MyApplication.getBestHardScore())
                    {
                        ttvv2.setText("اتمام وقت !");

                    } else
                    {
                        ttvv2.setText("TExPIFVVVENURikgfQ==");
                    }
                } else
                {
                    if (MyApplication.getScore() < MyApplication.getBestScore())
                    {
                        ttvv2.setText("اتمام وقت !");
                    } else
                    {
                        ttvv2.setText("VVVUQ1RGIHsgbWQ1KEhF");
                    }
                }
            } else
            {
                ttvv2.setText("Timed Out !");
            }
        } else
        {
            if (!MyApplication.isEnglish())
            {
                ttvv2.setText("اشتباه !!!");
            } else
            {
                ttvv2.setText("Wrong Answer !!!");
            }
        }
        // Cleared after use so that a later wrong answer is not reported as a timeout.
        MyApplication.setWrongortimedout(false);
        final Button buttonc = findViewById(R.id.buttoncontinueusinglives);
        final ImageView buttond = findViewById(R.id.buttoncontinueusinglives1);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                gotomain();
            }
        });
        // Resets the pause value to 50, the same value Main3Activity assigns for scores below 20.
        MyApplication.setPausedTime(50);
        // A second chance is offered only if one is still allowed and at least one life remains.
        // With 0 lives the buttons stay hidden and the score is cleared right away.
        if (MyApplication.isContinueavailablity() && MyApplication.getLives() > 0)
        {
            buttonc.setVisibility(View.VISIBLE);
            buttond.setVisibility(View.VISIBLE);
            l.setVisibility(View.VISIBLE);

            buttonc.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Both buttons act only while the flag is set and clear it before leaving, so
                    // only one second chance can be taken until something sets the flag true again.
                    if (MyApplication.isContinueavailablity())
                    {
                        MyApplication.setContinueavailablity(false);
                        gotomain2();
                    }
                }
            });
            buttond.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (MyApplication.isContinueavailablity())
                    {
                        MyApplication.setContinueavailablity(false);
                        gotomain2();
                    }
                }
            });
        } else
        {
            buttonc.setVisibility(View.INVISIBLE);
            buttond.setVisibility(View.INVISIBLE);
            l.setVisibility(View.INVISIBLE);

            // With no continue possible, the score is reset here, so the next game starts from 0.
            MyApplication.setScore(0);
        }
        TextView sscc = findViewById(R.id.scc);
        TextView ssc = findViewById(R.id.textView3);
        if (MyApplication.isEnglish())
        {
            button.setText("Return");
            buttonc.setText("Second Chance");
            sscc.setText("Score :");
            if (MyApplication.isHard())
            {
                ssc.setText("Best Score in difficulty level hard :");
            } else
            {
                ssc.setText("Best Score in difficulty level easy :");
            }
        } else
        {

            if (MyApplication.isHard())
            {
                ssc.setText(": بهترین امتیاز در سطح دشواری سخت");
            }
        }


    }

    /**
     * Spends one life and saves it to storage before updating memory. It then refreshes the
     * counter and resumes play after 500 ms. For example, 3 lives becomes 2 both in storage and on
     * screen.
     */
    private void gotomain2()
    {
        Persistence p = new Persistence(this);
        int k = MyApplication.getLives();
        k--;
        p.saveLives(k);
        MyApplication.setLives(k);
        TextView ll = findViewById(R.id.livesleft);
        int g = MyApplication.getLives();
        ll.setText("" + g);
        // Return is no longer taken once the game is about to resume.
        findViewById(R.id.buttontryagain).setEnabled(false);
        if (MyApplication.isSound())
        {
            MediaPlayer m1player = MediaPlayer.create(FourthActivity.this, R.raw.healsound);
            m1player.setOnCompletionListener(MediaPlayer::release);
            m1player.start();
        }
        // The 500 ms delay gives the heal sound and the new lives count time to show before the
        // screen changes.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {

                // resumemusic calls start on the shared player, which MainActivity.onCreate must
                // already have created.
                MainActivity.resumemusic();
                Intent intent = new Intent(getApplicationContext(), Main2Activity.class);
                startActivity(intent);
                finish();
            }
        }, 500L);

    }

    /**
     * Ends the run: the score goes back to 0, the music stops and the main menu is shown.
     */
    private void gotomain()
    {
        MyApplication.setScore(0);
        MainActivity.stopmusic();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
