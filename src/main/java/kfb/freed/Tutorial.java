/*
 * Explains how to play, and returns to the menu by its Return button or the back key, either of
 * which finishes this screen.
 */
package kfb.freed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * How to play.
 */
public class Tutorial extends AppCompatActivity
{
    public void goback(View view)
    {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed()
    {
        // Back goes through goback, so it reopens the menu rather than only closing this screen.
        Button v = findViewById(R.id.tutorialReturnMain);
        goback(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein1, R.anim.fadeout1);
        setContentView(R.layout.activity_tutorial);
        // The text and button label are replaced only in English; otherwise the layout's text
        // stays.
        if (MyApplication.isEnglish())
        {
            TextView t = findViewById(R.id.tutorialtext);
            t.setText("A color's name is written in an ink. Tap Same color if the ink is the color"
                    + " that the word names, else Other color, before the clock runs out. Each right"
                    + " answer scores one point. Freeze stops the clock for that question. After a"
                    + " loss, a life buys one second chance.");
            Button b = findViewById(R.id.tutorialReturnMain);
            b.setText("Return");
        }
    }
}
