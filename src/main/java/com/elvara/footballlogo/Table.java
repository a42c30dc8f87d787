/*
 * Lists up to ten of the highest scores. It opens the "BASE" database through sql, sorts the rows
 * by RECORD in descending order, copies the RECORD values of the first rows as strings, and binds
 * that list to a ListView using the line layout.
 */
package com.elvara.footballlogo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class Table extends AppCompatActivity {

    int listed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);

        sql seba = new sql (this, "BASE", null, 1);
        SQLiteDatabase db = seba.getWritableDatabase();

        Cursor c = db.query(sql.TABLE_NAME, null, null, null, null, null, sql.RECORD + " DESC");
        int count = c.getCount();
        c.moveToFirst();

        List <String> scores = new ArrayList<String>();
        // Caps the list at ten rows: with 25 rows listed is 10, and with 4 rows it is 4.
        if(count<10)listed=count;
        else listed=10;
        // With an empty table listed is 0, so getString is never called on the empty cursor.
        for(int i=0;i<listed;i++)
        {
            // getString returns the INTEGER record as text, and POSITION is not read here.
            String score = c.getString(c.getColumnIndex(sql.RECORD));
            c.moveToNext();
            scores.add(score);
        }
        // Both the cursor and the helper can be closed before the adapter is built, because scores
        // already holds copied strings.
        c.close();
        seba.close();

        ArrayAdapter <String> arrayAdapter = new ArrayAdapter <String>(this,
                R.layout.line,
                scores );

        ListView tablica = findViewById(R.id.activity_table);
        tablica.setAdapter(arrayAdapter);



    }
}
