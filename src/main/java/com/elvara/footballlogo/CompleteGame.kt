/*
 * Shows the end screen once the last logo has been answered, with a congratulation message and two
 * ways out. The menu button opens First on top of this screen. The rate button first writes true
 * under "key" in the "Preferences" file, which is the flag MainActivity checks before offering its
 * rating prompts. It then opens the store page and finishes this screen.
 */
package com.elvara.footballlogo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class CompleteGame : AppCompatActivity() {

    /**
     * Preference file name; it has to match the name MainActivity reads, or the rating flag
     * written here is never seen.
     */
    private val RATE = "Preferences"

    var message: TextView? = null;
    var menu: Button? = null;

    override fun onCreate(savedInstanceState: Bundle?) {

        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete_game)

        //initialize views
        message = findViewById(R.id.win)
        menu = findViewById(R.id.menuComplete)

        //the listener for button
        //if click on the button it transfer to First
        val buttonMenu = object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@CompleteGame, First::class.java)
                startActivity(intent)
            }
        }
        menu!!.setOnClickListener(buttonMenu)


        message!!.text = "All the football logos are guessed.\nYou are a real football expert!"

        val rateButton = findViewById<Button>(R.id.rateButton)
        rateButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val spf = getSharedPreferences(RATE, Context.MODE_PRIVATE)
                val editor = spf.edit()
                editor.putBoolean("key", true)
                editor.apply()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elvara.footballlogo"))
                startActivity(intent)
                // Finishing here means that coming back from the store does not land on this
                // screen again.
                finish()
            }
        })
    }
}
