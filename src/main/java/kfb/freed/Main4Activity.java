/*
 * Shows an info screen; in English mode it replaces the developer text and the button label.
 * goback opens MainActivity and finishes this screen, and back takes the same path.
 */
package kfb.freed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Main4Activity extends AppCompatActivity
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
        // The button is fetched only to pass to goback, which never reads its view argument.
        Button v = findViewById(R.id.meReturnMain);
        goback(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein1, R.anim.fadeout1);
        setContentView(R.layout.activity_main4);
        if (MyApplication.isEnglish())
        {
            TextView t = findViewById(R.id.developer);
            t.setText("Developed by:\nalex Morgan Doe");
            Button b = findViewById(R.id.meReturnMain);
            b.setText("Return");
        }
    }
}
