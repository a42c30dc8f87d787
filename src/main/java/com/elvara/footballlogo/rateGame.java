/*
 * An end-of-game screen that shows the "points" score together with a request to rate the app. The
 * button bound to menuRate stores a true "key" flag in the "Preferences" shared preferences, opens
 * the app's store page with ACTION_VIEW, and finishes. The againRate button starts a new
 * MainActivity game and finishes.
 */
package com.elvara.footballlogo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class rateGame extends AppCompatActivity {

    private TextView scored,rate;
    private Button menu,again;
    private int point;
    /**
     * Name of the preferences file, not a key; the flag inside the file is stored under "key".
     */
    private String RATE = "Preferences";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // As in endGame, the launching intent must carry extras, and a missing int "points" gives
        // 0.
        point = getIntent().getExtras().getInt("points");

        setContentView(R.layout.activity_rate_game);
        scored = findViewById(R.id.scoredRate);
        menu = findViewById(R.id.menuRate);
        again = findViewById(R.id.againRate);
        rate = findViewById(R.id.textRate);
        scored.setText("You scored "+point+" pts ! \n ");
        rate.setText("Friends !\n If You like this game, please rate it on Google Play ! \n Best regards, developer.");
        View.OnClickListener buttonRate = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // MODE_PRIVATE keeps the "Preferences" file private to this app.
                SharedPreferences setting = rateGame.this.getSharedPreferences(RATE, Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = setting.edit();
                edit.putBoolean("key", true);
                // apply writes in the background, so the store page opens without waiting for the
                // disk write.
                edit.apply();

                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.elvara.footballlogo");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                finish();

            }
        };

        View.OnClickListener buttonAgain = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(rateGame.this,MainActivity.class);
                startActivity(i);
                finish();

            }
        };
        // The menu button is wired to the rating action, not to a menu screen.
        menu.setOnClickListener(buttonRate);
        again.setOnClickListener(buttonAgain);


    }


}
