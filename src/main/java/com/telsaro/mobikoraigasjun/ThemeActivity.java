package com.telsaro.mobikoraigasjun;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Picks one of the four themes. The choice is saved as its code (1 red, 2 green, 3 blue, 4 orange)
 * under "currenTheme" in the preferences file that MainActivity reads, and RESULT_OK tells
 * MainActivity to recreate in it. Back leaves without a change.
 */
public class ThemeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        findViewById(R.id.theme_red).setOnClickListener(this);
        findViewById(R.id.theme_green).setOnClickListener(this);
        findViewById(R.id.theme_blue).setOnClickListener(this);
        findViewById(R.id.theme_orange).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int code;
        switch (v.getId()) {
            case R.id.theme_green:
                code = 2;
                break;
            case R.id.theme_blue:
                code = 3;
                break;
            case R.id.theme_orange:
                code = 4;
                break;
            default:
                code = 1;
                break;
        }
        getSharedPreferences("feedTempsetting" + getApplicationContext().getPackageName(), Context.MODE_PRIVATE)
                .edit().putInt("currenTheme", code).apply();
        setResult(RESULT_OK);
        finish();
    }
}
