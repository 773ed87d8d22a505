/*
 * Handles the step after a question without showing a layout. It sets PausedTime from the current
 * score and saves a new best score for the difficulty played. It then starts Main2Activity and
 * finishes itself. The best score is kept both in Persistence and in MyApplication, and the two
 * are updated together.
 */
package kfb.freed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Main3Activity extends AppCompatActivity
{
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
        // Thresholds are checked from the highest down, so the first match wins. For example, a
        // score of 130 fails 160 and 140, meets 120 and sets 20. A negative score matches no
        // branch and leaves PausedTime unchanged.
        if (MyApplication.getScore() >= 160)
        {
            MyApplication.setPausedTime(15);
        }
        else if (MyApplication.getScore() >= 140)
        {
            MyApplication.setPausedTime(20);
        }

        else if (MyApplication.getScore() >= 120)
        {
            MyApplication.setPausedTime(20);
        }
        else if (MyApplication.getScore() >= 100)
        {
            MyApplication.setPausedTime(25);
        }

        else if (MyApplication.getScore() >= 80)
        {
            MyApplication.setPausedTime(30);
        }
        else if (MyApplication.getScore() >= 60)
        {
            MyApplication.setPausedTime(35);
        }

        else if (MyApplication.getScore() >= 40)
        {
            MyApplication.setPausedTime(40);
        }
        else if (MyApplication.getScore() >= 20)
        {
            MyApplication.setPausedTime(45);
        }

        else if (MyApplication.getScore() >= 0)
        {
            MyApplication.setPausedTime(50);
        }

        // Only the best of the difficulty played is compared and saved.
        if (MyApplication.isHard() && MyApplication.getBestHardScore() < MyApplication.getScore())
        {
            // The comparison is strict, so equalling the best saves nothing.
            Persistence p = new Persistence(this);
            p.saveHardScore(MyApplication.getScore());
            MyApplication.setBestHardScore(MyApplication.getScore());
        } else
        {
            if (!MyApplication.isHard() && MyApplication.getBestScore() < MyApplication.getScore())
            {
                Persistence p2 = new Persistence(this);
                p2.saveData(MyApplication.getScore());
                MyApplication.setBestScore(MyApplication.getScore());
            }
        }
        // Because no setContentView is called, this activity only routes on to Main2Activity and
        // finishes.
        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
        finish();
    }
}
