/*
 * Shows an about screen with a fixed version label and three buttons. One button closes the
 * screen. One opens the privacy URL from a string resource in a viewer. One opens this app's store
 * listing, using the market scheme first and a web page as the fallback. Both link buttons close
 * the screen after launching their intent.
 */
package com.telsaro.mobikoraigasjun;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

    String privcyUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setContentView so the inflated layout uses the theme held in
        // MainActivity's static dialogThem.
        setTheme(MainActivity.dialogThem);

        setContentView(R.layout.activity_about);

        TextView verTv = findViewById(R.id.app_ver_tv);
        verTv.setText("version : 1.0");

        // Read once here and captured by the privacy button's listener below.
        privcyUrl = getResources().getString(R.string.privacyUrl);

        Button okBtn = findViewById(R.id.btn_about_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Button privcyBtn = findViewById(R.id.btn_about_privcy);
        privcyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = privcyUrl;
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
                Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(urlIntent);
                finish();
            }
        });

        Button rateBtn = findViewById(R.id.btn_about_rate);
        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package name comes from the running context, so the listing always matches
                // the installed app id.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // To count with Play market backstack, After pressing back button,
                // to taken back to our application, we need to add following flags to intent.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // If no installed activity handles the market scheme, startActivity throws
                // ActivityNotFoundException, and the same listing is opened as a store web page
                // instead.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
                // Runs after either branch, so the about screen closes once a store view has been
                // launched.
                finish();
            }
        });
    }

}
