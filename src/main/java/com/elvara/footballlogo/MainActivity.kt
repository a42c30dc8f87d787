/*
 * Runs one quiz game: each round shows a logo image from the assets "image" folder and a grid of
 * answer buttons, one of which holds the right name. onCreate lists the assets, keeps a pool of
 * names not yet asked, opens the database and reads the rating flag; nextPicture then fills the
 * screen. Every button click goes through guess, which either scores and calls nextPicture again
 * or spends one of the game's three attempts. The game ends after question 80 is answered, going
 * to CompleteGame, or when attempts reach zero, going to rateGame or endGame. Both ends insert the
 * score as a record row first.
 */
package com.elvara.footballlogo

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.InterstitialAd
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Random

class MainActivity : AppCompatActivity() {

    //variables with question mark type can be null

    private var assetManager: AssetManager? = null
    private var stream: InputStream? = null
    private var random: Random? = null
    protected var points: Int = 0
    /**
     * Attempts belong to the whole game, not to one question: three wrong clicks in total end it.
     */
    private var attempt: Int = 3
    var attemptLabel: TextView? = null
    var answerLabel: TextView? = null
    var pointLabel: TextView? = null
    /**
     * 1-based number of the question on screen; since there are 80 questions, reaching 81 means
     * the last one was answered.
     */
    private var question: Int = 1
    var questionLabel: TextView? = null
    /**
     * Every logo name, taken from the asset file names with ".gif" removed; this list is never
     * shortened and feeds the wrong answers each round.
     */
    private var footballName = ArrayList<String>()
    private var answersName = ArrayList<String>()
    /**
     * Names not yet asked; one is removed per round, so no logo is shown twice in a game.
     */
    private var rightAnswersName = ArrayList<String>()
    private var rightAnswer: String? = null
    private var buttonLayout: Array<LinearLayout?>? = null
    private var picture: ImageView? = null
    private var handler: Handler? = null
    var table: sql?=null
    private var db : SQLiteDatabase?= null
    /**
     * The same object written with RECORD 0 in onCreate is written again with the final points, so
     * the end-of-game row also keeps POSITION "fr3".
     */
    var values : ContentValues? = null
    var setting : SharedPreferences? = null
    /**
     * Cached "key" preference; guess reads it again from storage before each use, so a rating made
     * in the dialog takes effect.
     */
    var rate : Boolean = false

    private var mInterstitialAd: InterstitialAd? = null




    //SharedPreferences to know rate or not the game

    private val RATE = "Preferences"




    override fun onResume() {
        hideStatusBar()
        super.onResume()
    }

    /**
     * Closes the helper whose database was opened in onCreate.
     */
    override fun onDestroy() {
        table?.close()
        super.onDestroy()
    }

    //hide status bar
    private fun hideStatusBar() {
        val decorView = window.decorView

        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        questionLabel = findViewById(R.id.question)
        attemptLabel = findViewById(R.id.attempt)
        pointLabel = findViewById(R.id.points)
        answerLabel = findViewById(R.id.answer)
        handler = Handler()
        assetManager = assets

        try{
            // If listing the assets throws, the exception is swallowed and footballName stays
            // empty; otherwise the names end up in shuffled order.
            val fileList = assets.list("image")

            if (fileList != null){
                for (fileName in fileList) {
                    footballName.add(fileName.replace(".gif",""))
                    Collections.shuffle(footballName)

                }
            }
        }catch (e: IOException){

        }
        rightAnswersName = ArrayList()
        for (football in footballName){
            rightAnswersName.add(football)
        }

        answersName = ArrayList()
        for (football in footballName){
            answersName.add(football)
        }


        //database read or load

        //sql create and add to the table RECORD record
        table  = sql(this,"BASE",null,1 )
        // Each launch inserts a starting row with RECORD 0, so a game that is left unfinished
        // still leaves one row.
        db = table!!.writableDatabase
        values  = ContentValues()
        values!!.put("POSITION", "fr3")
        values!!.put("RECORD",0)
        db?.insert("TABLE_NAME",null,values)

        //SharedPreferences to know rate or not the game
        setting = getSharedPreferences(RATE,Context.MODE_PRIVATE)
        rate = setting?.getBoolean("key", false) ?: false



        nextPicture()

    }


    //function to load next picture on button
    fun nextPicture(){




        //change elements during the game, all of them except the pictures

        questionLabel!!.text = "Question \n$question/80"
        // Attempts shown here are the ones left for the whole game, not reset per question.
        attemptLabel!!.text = "Attempt \n$attempt/3"
        pointLabel!!.text = "Point \n$points"


        // Rebuilt from the full list each round, so wrong answers can be any logo, including ones
        // already asked.
        answersName = ArrayList()
        for (football in footballName){
            answersName.add(football)
        }
        Collections.shuffle(answersName)

        random = Random()

        // Example: with 80 names left, an index from 0 to 79 is drawn and that name is removed,
        // leaving 79 for later rounds.
        val rightAnswerIndex = random!!.nextInt(rightAnswersName.size)
        rightAnswer = rightAnswersName.removeAt(rightAnswerIndex)

        picture = findViewById(R.id.imageView)

        try{
            stream = assets.open("image/"+rightAnswer+".gif")
            val  drawable = Drawable.createFromStream(stream,"")
            stream!!.close()

            picture!!.setImageDrawable(drawable)
        }catch (e: IOException){

        }

        buttonLayout = Array(2){null}
        buttonLayout!![0] = findViewById(R.id.layout1)
        buttonLayout!![1] = findViewById(R.id.layout2)
        for (linearLayout in buttonLayout!!){
            for (i in 0 until linearLayout!!.childCount){
                val button = linearLayout.getChildAt(i) as Button
                button.setOnClickListener(buttonListener)
                // The reset is needed because a wrong guess in the previous round hid and disabled
                // its button.
                button.alpha = 1f

                //skip names until one that is not the right answer is found
                var added = 0
                // Each button takes names from the front of the shuffled list and skips the right
                // answer, so the wrong names on screen are all different and never equal it. N
                // buttons use at most N+1 names.
                while (added < 1){
                    val name = answersName.removeAt(0)
                    if (name != rightAnswer){
                        button.text = name
                        button.isEnabled = true
                        added++
                    }
                }
            }
        }

        // The right answer goes to row 0 or 1, column 0 to 2, overwriting whatever wrong name that
        // button got above.
        val line = random!!.nextInt(2)
        val column = random!!.nextInt(3)

        val layout = buttonLayout!![line]

        val correctButton = layout!!.getChildAt(column) as Button
        correctButton.text = rightAnswer
    }
    /**
     * All answer buttons share this listener, which compares the clicked button's text.
     */
    private val buttonListener = object : View.OnClickListener{
        override fun onClick(v: View?) {
            guess(v as Button)
        }

    }


    var n:Int = 1



    //logic of game, check is the player guessed or not
    private fun guess(guess: Button){
        if (guess.text.toString() == rightAnswer){
            // Each right answer adds 100, so answering all 80 questions gives 8000.
            points = points + 100
            question++



            if (question % 17 == 0){
                // The rating prompt comes at questions 17, 34, 51 and 68, and only while the
                // stored flag is still false.
                setting = getSharedPreferences(RATE,Context.MODE_PRIVATE)
                rate = setting?.getBoolean("key", false) ?: false
                if (!rate) {
                    dialog()
                }
            }

            // An ad is requested from App at questions 21, 42 and 63.
            if(question%21 ==0)
            {
                App.getInstance().showAd()
            }






            // This activity is finished here, so Back from CompleteGame does not return to a
            // game that has no logos left.
            if(question == 81){

                //adding points record to sql table

                values!!.put("RECORD",points)
                db!!.insert("TABLE_NAME",null,values)


                val intent = Intent(this, CompleteGame::class.java)
                startActivity(intent)
                finish()
                return

            }


            // The score flashes yellow and returns to white after 700 ms.
            pointLabel!!.setTextColor(Color.YELLOW)

            handler!!.postDelayed(object : Runnable{
                override fun run() {
                    answerLabel!!.text = ""
                    pointLabel!!.setTextColor(Color.WHITE)
                }
            }, 700)
            // A new round starts only on a right answer; after a wrong one the same logo stays,
            // with the clicked button hidden.
            nextPicture()
        }else{
            // Disabling and hiding the wrong button keeps it from being clicked again in this
            // round.
            guess.isEnabled = false
            guess.alpha = 0f
            attempt--
            attemptLabel!!.text = "Attempt \n$attempt/3"
            attemptLabel!!.setTextColor(Color.RED)

            handler!!.postDelayed(object : Runnable{
                override fun run() {
                    attemptLabel!!.setTextColor(Color.WHITE)
                }
            }, 700)

            // The record row is inserted before leaving, and finish() removes this activity so
            // Back does not return to a game with no attempts left.
            if (attempt == 0){


                //adding points record to sql table

                values!!.put("RECORD",points)
                db!!.insert("TABLE_NAME",null,values)



                //if the game is not rated yet open rateGame, otherwise endGame
                setting = getSharedPreferences(RATE,Context.MODE_PRIVATE)
                rate = setting?.getBoolean("key", false) ?: false

                // Players who have not rated go to rateGame, and others go to endGame; both
                // receive the score as the "points" extra.
                if (!rate) {
                    val intent = Intent(this, rateGame::class.java)
                    intent.putExtra("points", points)
                    startActivity(intent)
                    finish()
                }
                else {
                    val intent = Intent(this, endGame::class.java)
                    intent.putExtra("points", points)
                    startActivity(intent)
                    finish()
                }

            }
        }
    }

    private fun dialog(){
        // The dialog uses the light device-default dialog theme.
        val alertDialog = AlertDialog.Builder(ContextThemeWrapper(this,android.R.style.Theme_DeviceDefault_Light_Dialog))


        // The activity window gets the fullscreen flag before the dialog is shown over it.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN)

        alertDialog.setTitle("Friends !")
        alertDialog.setMessage("If You like this game, please rate it on " +
                "Google Play !\nYou can also write a review about the game !   " +
                "\nBest regards, developer.")


        //go Google play to rate
        //change rate value to true in sharedPrefereces
        alertDialog.setPositiveButton("Rate", object : DialogInterface.OnClickListener{
            override fun onClick(di: DialogInterface?, i: Int) {
                // Rating writes true under "key", which stops later prompts and sends a lost game
                // to endGame instead of rateGame; the game itself keeps running behind the store
                // page.
                setting = getSharedPreferences(RATE,Context.MODE_PRIVATE)
                var editor : SharedPreferences.Editor? = setting?.edit()
                editor?.putBoolean("key", true)
                editor?.apply()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elvara.footballlogo"))
                startActivity(intent)
            }
        })
        //just close the dialog
        alertDialog.setNegativeButton("Cancel",object : DialogInterface.OnClickListener{
            // Cancel leaves the flag false, so the prompt comes back at the next multiple of 17.
            override fun onClick(di: DialogInterface?, i: Int) {
            }
        })

        val alert = alertDialog.create()
        alert.show()
    }
}
