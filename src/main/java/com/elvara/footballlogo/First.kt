/*
 * Main menu with four buttons. Play starts MainActivity, table opens Table, help opens Help, and
 * rate opens the app's store page through an ACTION_VIEW intent. None of the buttons finishes this
 * activity, so pressing Back on any of those screens returns here. onResume reapplies the
 * fullscreen flag each time the menu comes back to the foreground.
 */
package com.elvara.footballlogo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

class First : AppCompatActivity() {

    private var play: Button? = null;
    private var table: Button? = null;
    private var help: Button? = null;
    private var rate: Button? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first)

        play = findViewById(R.id.play)
        table = findViewById(R.id.table)
        help = findViewById(R.id.help)
        rate = findViewById(R.id.rateButton)

        val buttonPlay = object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@First, MainActivity::class.java)
                startActivity(intent)
            }
        }
        play!!.setOnClickListener(buttonPlay)


        val buttonTable = object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@First, Table::class.java)
                startActivity(intent)
            }
        }
        table!!.setOnClickListener(buttonTable)

        val buttonHelp = object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@First, Help::class.java)
                startActivity(intent)
            }
        }
        help!!.setOnClickListener(buttonHelp)

        val buttonRate = object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Unlike the rate buttons in CompleteGame and MainActivity's dialog, this one does
                // not write the "key" preference, so MainActivity keeps offering its rating prompt
                // after it is used.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elvara.footballlogo"))
                startActivity(intent)
            }
        }
        rate!!.setOnClickListener(buttonRate)
    }
    /**
     * The flag is set on every resume rather than once in onCreate, so the menu goes back to
     * fullscreen after returning from another screen.
     */
    override fun onResume() {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        super.onResume()
    }
}
