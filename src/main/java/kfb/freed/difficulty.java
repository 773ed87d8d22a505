/*
 * Lets the player choose easy or hard play, stores the choice in static MyApplication state and
 * opens Main2Activity, while back and the return button both lead to MainActivity, each exit
 * finishing this screen.
 */
package kfb.freed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class difficulty extends AppCompatActivity {

    @Override
    public void onBackPressed() {

        // gobackmain ignores its View argument, so this only routes back presses down the same
        // path as the return button.
        Button returnmain = findViewById(R.id.difficultyReturnMain);

        gobackmain(returnmain);


    }

    public void gobackmain(View view) {

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    public void hard(View view) {


        MyApplication.setHard(true);
        // Only the hard path writes this static field, so easy keeps whatever value it already
        // holds.
        Main2Activity.show = 100;

        start();
    }

    public void easy(View view) {

        MyApplication.setHard(false);

        start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein1, R.anim.fadeout1);
        setContentView(R.layout.activity_difficulty);


        // Only English replaces the layout's own labels.
        if (MyApplication.isEnglish()) {
            ((Button) findViewById(R.id.difficultyReturnMain)).setText("Return");
            ((Button) findViewById(R.id.easyb)).setText("Easy");
            ((Button) findViewById(R.id.hardb)).setText("Hard");
            ((TextView) findViewById(R.id.difficulty)).setText("Difficulty of the game:");
        }
    }

    private void start() {
        // start the music once, if it is enabled
        if (!MyApplication.isCheckmusic()) {

            if (MyApplication.isMusic())
                MainActivity.mplayer.start();


        }
        // Set after the check, so later games never restart the music, even when music was off.
        MyApplication.setCheckmusic(true);
        MyApplication.setContinueavailablity(true);
        MyApplication.setPausedTime(50);


        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
        finish();

    }

}
