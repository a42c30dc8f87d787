/*
 * SQLiteOpenHelper for a single score table with a text POSITION column and an integer RECORD
 * column. onCreate builds the table on first open, and onUpgrade drops and recreates it,
 * discarding any stored scores.
 */
package com.elvara.footballlogo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class sql extends SQLiteOpenHelper {
    public sql(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
    /**
     * These table and column names are shared with the query in Table.
     */
    public static final String TABLE_NAME = "TABLE_NAME", POSITION = "POSITION", RECORD ="RECORD";
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE "+TABLE_NAME+"("+POSITION+" TEXT,"+RECORD+" INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }
}
