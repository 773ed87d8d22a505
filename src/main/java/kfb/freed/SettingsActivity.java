/*
 * Shows the three switches as MyApplication holds them, with English labels when English is on,
 * and writes them back through save. Leaving by the Return button or the back key reopens the menu
 * and finishes this screen.
 */
package kfb.freed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

/**
 * Music, sound and English, each stored as soon as it is switched.
 */
public class SettingsActivity extends AppCompatActivity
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
        // Back goes through goback with the Return button, so both exits behave the same.
        Button v = findViewById(R.id.settingsReturnMain);
        goback(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein1, R.anim.fadeout1);
        setContentView(R.layout.activity_settings);
        ((CheckBox) findViewById(R.id.musicbox)).setChecked(MyApplication.isMusic());
        ((CheckBox) findViewById(R.id.soundbox)).setChecked(MyApplication.isSound());
        ((CheckBox) findViewById(R.id.englishbox)).setChecked(MyApplication.isEnglish());
        // Only the English labels are set in code; otherwise the layout's own text stays.
        if (MyApplication.isEnglish())
        {
            ((CheckBox) findViewById(R.id.musicbox)).setText("Music");
            ((CheckBox) findViewById(R.id.soundbox)).setText("Sound");
            ((Button) findViewById(R.id.settingsReturnMain)).setText("Return");
        }
    }

    /**
     * Stores the three switches, then sets them in MyApplication.
     */
    public void save(View view)
    {
        // All three boxes are read on every call, so whichever box triggered the save, storage
        // ends up matching every box.
        boolean music = ((CheckBox) findViewById(R.id.musicbox)).isChecked();
        boolean sound = ((CheckBox) findViewById(R.id.soundbox)).isChecked();
        boolean english = ((CheckBox) findViewById(R.id.englishbox)).isChecked();
        Persistence p = new Persistence(this);
        p.saveMusic(music);
        p.saveSound(sound);
        p.saveEnglish(english);
        // Memory is set only after storage, the same order that Shop and freeze use.
        MyApplication.setMusic(music);
        MyApplication.setSound(sound);
        MyApplication.setEnglish(english);
    }
}
