/*
 * Runs the main menu. Each time it is created, it loads saved progress and settings from
 * Persistence into MyApplication; on the first launch it writes defaults instead and opens the
 * tutorial. It also rebuilds the shared background MediaPlayer that other screens control through
 * the static music methods, and it fills the menu counters. In-app billing goes through IabHelper:
 * setup starts in onCreate, and the first setup in the process queries the inventory. Any owned
 * coin pack found there, or bought through buycoins, is passed to MasrafSeke, which consumes it
 * and adds its coins. onActivityResult forwards results to the helper so that purchases complete.
 */
package kfb.freed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity
{

    IabHelper mHelper;

    /**
     * Both listeners are built in onCreate before startSetup, since the setup callback and
     * buycoins use them.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener;
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;

    /**
     * Product ids of the coin packs. buycoins takes one from the clicked view's tag, and
     * MasrafSeke matches each id to a coin amount.
     */
    static final String SKU1_PREMIUM = "coin1000";
    static final String SKU5_PREMIUM = "coin5000";
    static final String SKU10_PREMIUM = "coin10000";
    static final String SKU20_PREMIUM = "coin20000";
    /**
     * These are set by the inventory query; they record only whether each pack was owned at query
     * time and are otherwise just logged.
     */
    boolean m1IsPremium = false;
    boolean m5IsPremium = false;
    boolean m10IsPremium = false;
    boolean m20IsPremium = false;

    /**
     * Request code passed to launchPurchaseFlow and received back in onActivityResult.
     */
    static final int RC_REQUEST = 1372;
    static final String TAG = "alex";


    @Override
    public void onBackPressed()
    {
        // finish followed by System.exit(0) ends the process, so all static state in MyApplication
        // and the music player start over on the next launch.
        finish();
        System.exit(0);
    }

    /**
     * gotome, gotoshop and gotosettings each open another screen and finish this one, so coming
     * back to the menu reruns onCreate.
     */
    public void gotome(View view)
    {
        Intent intent = new Intent(this, Main4Activity.class);
        startActivity(intent);
        finish();
    }

    public void gotoshop(View view)
    {
        if (MyApplication.isSound())
        {
            MainActivity.playsound(this, R.raw.coinsound);
        }
        Intent intent = new Intent(this, Shop.class);
        startActivity(intent);
        finish();
    }

    public void gotosettings(View view)
    {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The player is shared by all screens through the static methods below, which need it to have
     * been created by onCreate first.
     */
    static MediaPlayer mplayer;

    /**
     * stopmusic, pausemusic and resumemusic each set checkmusic to false, whatever the action.
     */
    static void stopmusic()
    {
        // After stop, this player is not started again until onCreate builds a new one; gotomain
        // in FourthActivity reaches that point by opening this activity.
        mplayer.stop();
        MyApplication.setCheckmusic(false);
    }

    static void pausemusic()
    {
        mplayer.pause();
        MyApplication.setCheckmusic(false);
    }

    static void resumemusic()
    {
        mplayer.start();
        MyApplication.setCheckmusic(false);
    }

    /**
     * Plays a short sound once on its own player, which is released when the sound ends.
     */
    static void playsound(Context context, int sound)
    {
        MediaPlayer m1player = MediaPlayer.create(context, sound);
        m1player.setOnCompletionListener(MediaPlayer::release);
        m1player.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein1, R.anim.fadeout1);
        setContentView(R.layout.activity_main);
        // The easy best score is loaded before the first-run check, so it comes from storage even
        // on the first launch.
        Persistence p2 = new Persistence(this);
        MyApplication.setBestScore(p2.getData());
        MyApplication.setFirsttime(p2.getFirst());
        // A false firsttime means no setup has been saved yet. In that case the defaults (5 lives,
        // 10 freezes, 200 coins, music and sound on, hard best 0, non-English) are written to both
        // memory and storage, and the tutorial opens.
        if (!MyApplication.isFirsttime())
        {
            MyApplication.setFirsttime(true);
            p2.saveFirst();
            MyApplication.setLives(5);
            MyApplication.setFreezeLeft(10);
            MyApplication.setCoin(200);
            MyApplication.setMusic(true);
            MyApplication.setSound(true);
            MyApplication.setBestHardScore(0);
            MyApplication.setEnglish(false);
            p2.saveHardScore(0);
            p2.saveFreeze(10);
            p2.saveLives(5);
            p2.saveCoin(200);
            p2.saveMusic(true);
            p2.saveSound(true);
            p2.saveEnglish(false);
            ImageView vb = findViewById(R.id.buttontutorial);
            // goToTutorialActivity finishes this activity, but the rest of onCreate still runs,
            // including the player and billing setup.
            goToTutorialActivity(vb);
        } else
        {
            MyApplication.setLives(p2.getLives());
            MyApplication.setFreezeLeft(p2.getFreeze());
            MyApplication.setCoin(p2.getCoin());
            MyApplication.setMusic(p2.getMusic());
            MyApplication.setSound(p2.getSound());
            MyApplication.setBestHardScore(p2.getHardScore());
            MyApplication.setEnglish(p2.getEnglish());
        }

        // Each onCreate releases the previous player and makes a new one. It loops at volume 0.6 on
        // both channels and is not started here.
        if (mplayer != null)
        {
            mplayer.release();
        }
        mplayer = MediaPlayer.create(this, R.raw.audio_1);
        mplayer.setVolume(0.6f, 0.6f);
        mplayer.setLooping(true);
        // Only English mode overwrites these labels; otherwise the layout's text stays.
        if (MyApplication.isEnglish())
        {
            TextView tvmde = findViewById(R.id.tvmde);
            TextView tvmdh = findViewById(R.id.tvmdh);
            TextView colortrap = findViewById(R.id.colortrap);
            tvmde.setText("Best Score in difficulty level easy :");
            tvmdh.setText("Best Score in difficulty level hard :");
            colortrap.setText("Color Trap");
        }
        // The counters read MyApplication, so they show either the values just loaded or the
        // first-run defaults.
        TextView s = findViewById(R.id.bbss);
        s.setText("" + MyApplication.getBestScore());

        s = findViewById(R.id.nil);
        s.setText("" + MyApplication.getFreezeLeft());

        s = findViewById(R.id.nll);
        s.setText("" + MyApplication.getLives());

        s = findViewById(R.id.ncl);
        s.setText("" + MyApplication.getCoin());
        s = findViewById(R.id.bbhhss);
        s.setText("" + MyApplication.getBestHardScore());


        // The three parts are joined in order into one string and given to IabHelper together with
        // this activity.
        String base64EncodedPublicKey = getPublicKeyPart1() + getPublicKeyPart2() + getPublicKeyPart3();
        mHelper = new IabHelper(this, base64EncodedPublicKey);

        mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener()
        {
            public void onQueryInventoryFinished(IabResult result,
                                                 Inventory inventory)
            {

                Log.d(TAG, "Query inventory finished.");

                // On failure nothing is consumed. The query runs only once per process (see
                // inventoryQueried), so it is not retried until the app restarts.
                if (result.isFailure())
                {

                    Log.d(TAG, "Failed to query inventory: " + result);
                    return;
                }

                Log.d(TAG, "Query inventory was successful.");

// does the user have the premium upgrade?
                m1IsPremium = inventory.hasPurchase(SKU1_PREMIUM);
                // Each owned pack is handed to MasrafSeke, so a pack that was bought but never
                // consumed is credited on this query.
                if (m1IsPremium)
                {
                    MasrafSeke(inventory.getPurchase(SKU1_PREMIUM));
                }

                m5IsPremium = inventory.hasPurchase(SKU5_PREMIUM);
                if (m5IsPremium)
                {
                    MasrafSeke(inventory.getPurchase(SKU5_PREMIUM));
                }

m10IsPremium = inventory.hasPurchase(SKU10_PREMIUM);
if (m10IsPremium)
{
    MasrafSeke(inventory.getPurchase(SKU10_PREMIUM));
}

                m20IsPremium = inventory.hasPurchase(SKU20_PREMIUM);
                if (m20IsPremium)
                {
                    MasrafSeke(inventory.getPurchase(SKU20_PREMIUM));
                }
                Log.d(TAG, "User 1 is " + (m1IsPremium ? "PREMIUM" : "NOT PREMIUM"));
                Log.d(TAG, "User 5 is " + (m5IsPremium ? "PREMIUM" : "NOT PREMIUM"));
                Log.d(TAG, "User 10 is " + (m10IsPremium ? "PREMIUM" : "NOT PREMIUM"));
                Log.d(TAG, "User 20 is " + (m20IsPremium ? "PREMIUM" : "NOT PREMIUM"));
                Log.d(TAG, "Initial inventory query finished; enabling main UI.");
            }
        };

// Callback for when a purchase is finished
        mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
        {
            public void onIabPurchaseFinished(IabResult result, Purchase purchase)
            {
                // The purchase is read only when the result succeeds, and a SKU outside the four
                // packs is ignored.
                if (result.isFailure())
                {
                    Log.d(TAG, "Error purchasing: " + result);
                    return;
                } else if (purchase.getSku().equals(SKU1_PREMIUM) || purchase.getSku().equals(SKU5_PREMIUM) || purchase.getSku().equals(SKU10_PREMIUM)
                        || purchase.getSku().equals(SKU20_PREMIUM))
                {
                    // bought the premium upgrade!
                    Toast toast = Toast.makeText(MainActivity.this, "خرید موفق", Toast.LENGTH_SHORT);
                    toast.show();
                    MasrafSeke(purchase);
                }
            }
        };

        Log.d(TAG, "Starting setup.");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
        {
            public void onIabSetupFinished(IabResult result)
            {
                Log.d(TAG, "Setup finished.");

                // A failed setup is only logged; the inventory query below still runs.
                if (!result.isSuccess())
                {
                    // Oh noes, there was a problem.
                    Log.d(TAG, "Problem setting up In-app Billing: " + result);
                }
               // inventoryQueried limits the inventory query to the first setup in the process, so
               // reopening the menu does not query again.
               if (!MyApplication.isInventoryQueried())
               {
                   mHelper.queryInventoryAsync(mGotInventoryListener);
                   MyApplication.setInventoryQueried(true);
               }
            }
        });
    }

    /**
     * when the user clicks on play game button
     */

    public void goToSecondActivity(View view)
    {
        // Clearing the end-reason flag keeps a new game from carrying a time-out from the last one
        // into FourthActivity's heading.
        MyApplication.setWrongortimedout(false);
        Intent intent = new Intent(this, difficulty.class);
        startActivity(intent);
        finish();                                           // not have back to this activity
    }

    /**
     * when the user clicks on a coin pack; the view's tag is the pack's SKU
     */

    public void buycoins(View view)
    {
        // The SKU comes from the clicked view's tag, so every coin-pack view must carry one of the
        // SKU strings. The outcome arrives in mPurchaseFinishedListener.
        mHelper.launchPurchaseFlow(this, (String) view.getTag(), RC_REQUEST, mPurchaseFinishedListener);
    }

    /**
     * when user clicks on tutorial button
     */

    public void goToTutorialActivity(View view)
    {
        Intent intent = new Intent(this, Tutorial.class);
        startActivity(intent);
        finish();                                          // not have back to this activity

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);


        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

// Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data))
        {
// not handled, so handle it ourselves (here's where you'd
// perform any handling of activity results not related to in-app
// billing...
            super.onActivityResult(requestCode, resultCode, data);
        } else
        {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }

    /**
     * Consumes the purchase asynchronously, then on success adds that pack's coins to both the
     * stored and the in-memory totals: coin1000 adds 1000 and coin20000 adds 20000. For example,
     * 200 coins plus coin5000 gives 5200. A failed consume adds nothing and is only logged.
     */
    private void MasrafSeke(Purchase kala)
    {
        mHelper.consumeAsync(kala, new IabHelper.OnConsumeFinishedListener()
        {
            @Override
            public void onConsumeFinished(Purchase purchase, IabResult result)
            {
                if (result.isSuccess() && purchase.getSku().equals(SKU1_PREMIUM))
                {
                    Persistence p2 = new Persistence(MainActivity.this);
                    int v = MyApplication.getCoin();
                    v += 1000;
                    p2.saveCoin(v);
                    MyApplication.setCoin(v);
                }
                if (result.isSuccess() && purchase.getSku().equals(SKU5_PREMIUM))
                {
                    Persistence p2 = new Persistence(MainActivity.this);
                    int v = MyApplication.getCoin();
                    v += 5000;
                    p2.saveCoin(v);
                    MyApplication.setCoin(v);
                }
                if (result.isSuccess() && purchase.getSku().equals(SKU10_PREMIUM))
                {
                    Persistence p2 = new Persistence(MainActivity.this);
                    int v = MyApplication.getCoin();
                    v += 10000;
                    p2.saveCoin(v);
                    MyApplication.setCoin(v);
                }
                if (result.isSuccess() && purchase.getSku().equals(SKU20_PREMIUM))
                {
                    Persistence p2 = new Persistence(MainActivity.this);
                    int v = MyApplication.getCoin();
                    v += 20000;
                    p2.saveCoin(v);
                    MyApplication.setCoin(v);
                }
                Log.d(TAG, "NATIJE masraf: " + result.getMessage() + result.getResponse());
            }
        });
    }

    /**
     * The three parts are used only together, joined in order in onCreate.
     */
    private String getPublicKeyPart1()
    {
        return "MIHNMA0GCSqGSIb3DQEBAQUAA4G7ADCBtwKBrwC2xsOBUOH1FlzX0Sm3scS2/eDMfUdSOVIBCKcYaLdj9";
    }
    private String getPublicKeyPart2()
    {
        return "2xR1n9vDfv8xgvv7KkinhwTWQ6XCydV+MvOSwsnS/WpTRqD+msfZV/SFFmTxMqiz1d/OXUKPdrjDvEY4XtEKzs4GnsH0VLoyiN237ImcsGARoMMpI9TyUWtniy";
    }
    private String getPublicKeyPart3()
    {
        return "Yds0I6hd3FNMuONocYtP+OrnKa1D/VFdAFkVhMuaJP5m5On53+f0TMRw1hy2O7bCzj1kCAwEAAQ==";
    }


}
