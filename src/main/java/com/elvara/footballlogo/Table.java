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

    int x;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);

        // Opens the same "BASE" file at version 1; a different version here would trigger
        // onUpgrade and wipe the scores.
        sql seba = new sql (this, "BASE", null, 1);
        SQLiteDatabase db = seba.getWritableDatabase();

        // Rows come highest score first because RECORD is stored as INTEGER and sorted descending.
        Cursor c = db.query(sql.TABLE_NAME, null, null, null, null, null, sql.RECORD + " DESC");
        Integer a = c.getCount();
        c.moveToFirst();

        List <String> your_array_list = new ArrayList<String>();
        // Caps the list at the top ten scores; fewer rows shrink it to the row count.
        if(a<10)x=a;
        else x=10;
        // With an empty table x is 0, so getString is never called on the empty cursor.
        for(int i=0;i<x;i++)
        {
            String w = c.getString(c.getColumnIndex(sql.RECORD));
            c.moveToNext();
            your_array_list.add(w);
        }
        c.close();
        seba.close();

        ArrayAdapter <String> arrayAdapter = new ArrayAdapter <String>(this,
                R.layout.line,
                your_array_list );

        ListView tablica = findViewById(R.id.activity_table);
        tablica.setAdapter(arrayAdapter);



    }
}
