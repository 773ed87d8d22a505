/*
 * Shows the screen after a round ends by a wrong answer or a timeout, reading the shared game
 * state in MyApplication: score, best score, lives, difficulty, language and the end reason. The
 * heading is chosen from the wrongortimedout flag, which is then cleared. When continueavailablity
 * is set and lives remain, the second-chance controls are shown. Either control spends a life
 * through gotomain2 and, half a second later, resumes play in Main2Activity; without a second
 * chance the score is reset to zero. Return goes through gotomain, which resets the score, stops
 * the music and opens MainActivity.
 */
package kfb.freed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FourthActivity extends AppCompatActivity
{
    /**
     * Back is ignored, so this screen is left only through Return or Second Chance.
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



        final Button returnButton = findViewById(R.id.buttontryagain);
        final LinearLayout livesRow = findViewById(R.id.llll);
        TextView livesView = findViewById(R.id.livesleft);
        // The int is concatenated with an empty string so setText receives text; passing the int
        // alone would make TextView treat it as a resource id.
        livesView.setText("" + MyApplication.getLives());
        TextView scoreView = findViewById(R.id.wrongscore);
        scoreView.setText("" + MyApplication.getScore());
        final TextView heading = findViewById(R.id.textView2);
        TextView bestScoreView = findViewById(R.id.bestfailscore);
        // The best score shown matches the current difficulty: hard reads BestHardScore, easy
        // reads BestScore.
        if (MyApplication.isHard())
        {
            bestScoreView.setText("" + MyApplication.getBestHardScore());
        } else
        {
            bestScoreView.setText("" + MyApplication.getBestScore());
        }
        // The flag is read here and cleared below, so the heading describes only the ending that
        // led to this screen.
        if (MyApplication.isWrongortimedout())
        {
            // English mode shows one fixed time-out heading. Other languages compare the score
            // with the best for the current difficulty: a score below the best shows the time-out
            // text, and a score equal or above it shows a different fixed string. For example, a
            // score of 30 against a best of 40 gives the time-out text.
            if (!MyApplication.isEnglish())
            {
                if (MyApplication.isHard())
                {
                    if (MyApplication.getScore() < MyApplication.getBestHardScore())
                    {
                        heading.setText("اتمام وقت !");

                    } else
                    {
                        heading.setText("TExPIFVVVENURikgfQ==");
                    }
                } else
                {
                    if (MyApplication.getScore() < MyApplication.getBestScore())
                    {
                        heading.setText("اتمام وقت !");
                    } else
                    {
                        heading.setText("VVVUQ1RGIHsgbWQ1KEhF");
                    }
                }
            } else
            {
                heading.setText("Timed Out !");
            }
        } else
        {
            if (!MyApplication.isEnglish())
            {
                heading.setText("اشتباه !!!");
            } else
            {
                heading.setText("Wrong Answer !!!");
            }
        }
        MyApplication.setWrongortimedout(false);
        final Button continueButton = findViewById(R.id.buttoncontinueusinglives);
        final ImageView continueImage = findViewById(R.id.buttoncontinueusinglives1);
        returnButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                gotomain();
            }
        });
        // PausedTime is set back to 50, the same value Main3Activity sets for scores from 0 to 19,
        // before play can resume.
        MyApplication.setPausedTime(50);
        // A second chance needs both the flag and at least one life, so with lives at 0 the
        // controls stay hidden even when the flag is set.
        if (MyApplication.isContinueavailablity() && MyApplication.getLives() > 0)
        {
            continueButton.setVisibility(View.VISIBLE);
            continueImage.setVisibility(View.VISIBLE);
            livesRow.setVisibility(View.VISIBLE);

            continueButton.setOnClickListener(new View.OnClickListener()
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
            // The image beside the button takes the same guarded path, so taps on either one spend
            // at most one life.
            continueImage.setOnClickListener(new View.OnClickListener()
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
            continueButton.setVisibility(View.INVISIBLE);
            continueImage.setVisibility(View.INVISIBLE);
            livesRow.setVisibility(View.INVISIBLE);

            // The score is reset as soon as no second chance is offered; gotomain resets it again
            // on Return.
            MyApplication.setScore(0);
        }
        TextView scoreLabel = findViewById(R.id.scc);
        TextView bestLabel = findViewById(R.id.textView3);
        if (MyApplication.isEnglish())
        {
            returnButton.setText("Return");
            continueButton.setText("Second Chance");
            scoreLabel.setText("Score :");
            if (MyApplication.isHard())
            {
                bestLabel.setText("Best Score in difficulty level hard :");
            } else
            {
                bestLabel.setText("Best Score in difficulty level easy :");
            }
        } else
        {

            // In non-English mode only the hard best-score label is replaced; the easy label and
            // the button texts keep the layout's text.
            if (MyApplication.isHard())
            {
                bestLabel.setText(": بهترین امتیاز در سطح دشواری سخت");
            }
        }


    }

    /**
     * Spends one life: it decrements the count, saves it through Persistence and sets it in
     * MyApplication so both stay equal, then refreshes the count on screen. It relies on onCreate
     * having wired the buttons only when lives were above 0.
     */
    private void gotomain2()
    {
        Persistence p = new Persistence(this);
        int lives = MyApplication.getLives();
        lives--;
        p.saveLives(lives);
        MyApplication.setLives(lives);
        TextView livesView = findViewById(R.id.livesleft);
        livesView.setText("" + MyApplication.getLives());
        // Return is no longer taken once the game is about to resume.
        findViewById(R.id.buttontryagain).setEnabled(false);
        if (MyApplication.isSound())
        {
            MainActivity.playsound(FourthActivity.this, R.raw.healsound);
        }
        // The Handler is created on the main thread, so the delayed run() executes there 500 ms
        // later: it resumes the music, starts Main2Activity and finishes this activity.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {

                // resumemusic starts MainActivity's static player, so that player must already
                // have been created by MainActivity.onCreate in this process.
                MainActivity.resumemusic();
                Intent intent = new Intent(getApplicationContext(), Main2Activity.class);
                startActivity(intent);
                finish();
            }
        }, 500L);

    }

    /**
     * Ends the run: the score goes back to 0, the music stops and the menu opens. This activity is
     * finished so that back cannot return to it.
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
