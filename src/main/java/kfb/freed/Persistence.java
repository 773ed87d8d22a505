/*
 * Keeps each saved value under its own key in one private preferences file, with a save and get
 * pair per value. Every save goes through putInt or putBoolean, which apply the change. The value
 * can then be read back at once and is written to disk in the background. The screens shown here
 * save a value through this class before setting the same value in MyApplication.
 */
package kfb.freed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved progress and settings, kept in the app's shared preferences.
 */
public class Persistence
{
    private final SharedPreferences prefs;

    public Persistence(Context context)
    {
        // Every instance opens the file by this same name, so a value saved through one instance
        // is read by any other; the screens rely on this by making a new instance for each action.
        prefs = context.getSharedPreferences("kfb.freed", Context.MODE_PRIVATE);
    }

    private void putInt(String key, int value)
    {
        // Each call uses its own editor and applies it alone, so one save never waits for another
        // or is bundled with it.
        prefs.edit().putInt(key, value).apply();
    }

    private void putBoolean(String key, boolean value)
    {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * The best score in the easy difficulty level.
     */
    public void saveData(int score)
    {
        putInt("bestscore", score);
    }

    public int getData()
    {
        return prefs.getInt("bestscore", 0);
    }

    public void saveHardScore(int score)
    {
        putInt("besthardscore", score);
    }

    public int getHardScore()
    {
        return prefs.getInt("besthardscore", 0);
    }

    /**
     * Marks that the first launch is done; getFirst is false until this is called.
     */
    public void saveFirst()
    {
        putBoolean("first", true);
    }

    public boolean getFirst()
    {
        return prefs.getBoolean("first", false);
    }

    public void saveLives(int lives)
    {
        putInt("lives", lives);
    }

    public int getLives()
    {
        // A missing int key reads as 0, so lives, freezes, coins and both best scores start at 0
        // until something saves them.
        return prefs.getInt("lives", 0);
    }

    public void saveFreeze(int freeze)
    {
        putInt("freeze", freeze);
    }

    public int getFreeze()
    {
        return prefs.getInt("freeze", 0);
    }

    public void saveCoin(int coin)
    {
        putInt("coin", coin);
    }

    public int getCoin()
    {
        return prefs.getInt("coin", 0);
    }

    public void saveMusic(boolean music)
    {
        putBoolean("music", music);
    }

    public boolean getMusic()
    {
        // With nothing stored, music and sound read as on, and English and first read as off.
        return prefs.getBoolean("music", true);
    }

    public void saveSound(boolean sound)
    {
        putBoolean("sound", sound);
    }

    public boolean getSound()
    {
        return prefs.getBoolean("sound", true);
    }

    public void saveEnglish(boolean english)
    {
        putBoolean("english", english);
    }

    public boolean getEnglish()
    {
        return prefs.getBoolean("english", false);
    }
}
