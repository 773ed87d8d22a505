/*
 * Shows the coin, life and freeze counts from MyApplication and refreshes them after each buy.
 * Both buys go through pay, which checks the price and takes it first. Only when pay returns true
 * is the item count raised by one, saved and then set in memory. The Return button and the back
 * key both reopen the menu.
 */
package kfb.freed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Trades coins for lives (500 coins each) and freezes (100 coins each).
 */
public class Shop extends AppCompatActivity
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
        Button v = findViewById(R.id.shopReturnMain);
        goback(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein1, R.anim.fadeout1);
        setContentView(R.layout.activity_shop);
        if (MyApplication.isEnglish())
        {
            ((Button) findViewById(R.id.buylife)).setText("Buy a life (500 coins)");
            ((Button) findViewById(R.id.buyfreeze)).setText("Buy a freeze (100 coins)");
            ((Button) findViewById(R.id.shopReturnMain)).setText("Return");
        }
        showCounts();
    }

    public void buylife(View view)
    {
        // With 650 coins, a life leaves 150 and a freeze then leaves 50; after that a freeze (100)
        // or a life (500) is refused and nothing changes.
        if (pay(500))
        {
            // The new count is built from MyApplication, not from storage, so memory is taken as
            // the current value.
            int k = MyApplication.getLives() + 1;
            Persistence p = new Persistence(this);
            p.saveLives(k);
            MyApplication.setLives(k);
            showCounts();
        }
    }

    public void buyfreeze(View view)
    {
        if (pay(100))
        {
            int k = MyApplication.getFreezeLeft() + 1;
            Persistence p = new Persistence(this);
            p.saveFreeze(k);
            MyApplication.setFreezeLeft(k);
            showCounts();
        }
    }

    /**
     * Spends the price, saved to storage before memory. With too few coins it says so, changes
     * nothing and returns false.
     */
    private boolean pay(int price)
    {
        int v = MyApplication.getCoin();
        // Having exactly the price is enough: 100 coins buy a freeze and leave 0.
        if (v < price)
        {
            Toast.makeText(this, MyApplication.isEnglish() ? "Not enough coins" : "سکه کافی ندارید",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        v -= price;
        Persistence p = new Persistence(this);
        p.saveCoin(v);
        MyApplication.setCoin(v);
        // The coin sound plays only when sound is on, and only after the coins have been taken.
        if (MyApplication.isSound())
        {
            MainActivity.playsound(this, R.raw.coinsound);
        }
        return true;
    }

    private void showCounts()
    {
        TextView s = findViewById(R.id.shopcoins);
        s.setText("" + MyApplication.getCoin());
        s = findViewById(R.id.shoplives);
        s.setText("" + MyApplication.getLives());
        s = findViewById(R.id.shopfreezes);
        s.setText("" + MyApplication.getFreezeLeft());
    }
}
