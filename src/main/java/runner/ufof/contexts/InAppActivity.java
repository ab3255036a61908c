/*
 * Base activity that turns a purchase into the paid state: it writes PREFERENCE_PAID into a
 * private preference file, sets the shared MainMenuActivity.paid flag and opens the main menu.
 */
package runner.ufof.contexts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.biswagames.libiap.billing.InappHandler;
import com.biswagames.libiap.billing.PurchaseListener;

import java.util.List;

public class InAppActivity extends AppCompatActivity implements PurchaseListener, IBaseActivity
{
    //Class which lets the user perform IAP
    public InappHandler inappHandler;

    //Called when the billing client has finished setting up
    public void onBillingClientSetupFinished()
    {
    }

    /**
     * Returns at once when already paid. Otherwise any entry in the list, whatever its product,
     * marks the app paid, and an empty list changes nothing.
     */
    public void onPurchasesUpdated(List<Purchase> purchases)
    {
        if(MainMenuActivity.paid == true)
        {
            return;
        }

        for(Purchase purchase : purchases) //loop through all purchases
        {
            SharedPreferences prefs = getSharedPreferences("example.android.glwallpaperexample", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("PREFERENCE_PAID", true);
            // apply writes the file in the background, so the static flag is what takes effect
            // immediately.
            editor.apply();
            MainMenuActivity.paid = true;
            Intent i = new Intent(InAppActivity.this, MainMenuActivity.class);
            startActivity(i);
        }

    }

    @Override
    public void simulatePurchase() {

        // Takes the same steps as onPurchasesUpdated without needing a purchase, and likewise does
        // nothing when already paid.
        if(MainMenuActivity.paid == true)
        {
            return;
        }
        SharedPreferences prefs = getSharedPreferences("example.android.glwallpaperexample", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("PREFERENCE_PAID", true);
        editor.apply();
        MainMenuActivity.paid = true;
        Intent i = new Intent(InAppActivity.this, MainMenuActivity.class);
        startActivity(i);
    }
 
    @Override
    public Context getContext() {
        return this;
    }
}
