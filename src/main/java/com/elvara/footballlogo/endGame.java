/*
 * Shows the final score passed in the "points" extra and triggers the shared interstitial through
 * App. It offers two exits: back to the First screen, or a new game in MainActivity. Each button
 * calls finish, so this screen is not left on the back stack.
 */
package com.elvara.footballlogo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class endGame extends AppCompatActivity {

    private TextView scored;
    private Button menu,again;
    private int point;
    String appKey ="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
       // The starting intent must carry extras, because getExtras returning null would throw here;
       // a missing "points" key yields 0.
       point = getIntent().getExtras().getInt("points");
        setContentView(R.layout.activity_end_game);
        scored = findViewById(R.id.scored);
        menu = findViewById(R.id.menu);
        again = findViewById(R.id.again);
        scored.setText("You scored "+point+" pts! \n \nTry again ?");
        // Does nothing if the ad has not finished loading yet.
        App.getInstance().showAd();

        View.OnClickListener buttonMenu = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(endGame.this,First.class);
                startActivity(i);
                finish();

            }
        };

        View.OnClickListener buttonAgain = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(endGame.this,MainActivity.class);
                startActivity(i);
                finish();

            }
        };
        menu.setOnClickListener(buttonMenu);
        again.setOnClickListener(buttonAgain);


    }

}
