/*
 * Checks the high-score list that Table shows, both from a played game and from rows written
 * straight into the score database. rows() opens a new Table each time, so every call reads the
 * database afresh. The test writes to the same database name and version that Play.scores reads.
 */
package com.elvara.footballlogo;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TableTest {
    /**
     * Reads every adapter item as the string the list shows.
     */
    private static List<String> rows() {
        ListView list = Robolectric.buildActivity(Table.class).setup().get().findViewById(R.id.activity_table);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) rows.add((String) adapter.getItem(i));
        return rows;
    }

    @Test
    public void tableListsTheScoresThatAPlayedGameStored() throws Exception {
        // Two right picks make 200, then three wrong picks end the game; the list holds 200 and
        // then 0.
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        Play.pick(game, true);
        Play.pick(game, true);
        for (int i = 0; i < 3; i++) Play.pick(game, false);
        assertEquals(Arrays.asList("200", "0"), rows());
    }

    @Test
    public void tableListsNoRowsFewerThanTenOrTheTopTenHighestFirst() {
        // Robolectric gives each test an empty database, so nothing is listed at first.
        assertEquals(Collections.emptyList(), rows());

        SQLiteDatabase db = new sql(RuntimeEnvironment.getApplication(), "BASE", null, 1).getWritableDatabase();
        ContentValues values = new ContentValues();
        // Inserted out of order; the list sorts them highest first. The one ContentValues is
        // reused, and each put replaces the score.
        for (int score : new int[] {900, 1000, 100}) {
            values.put(sql.RECORD, score);
            db.insert(sql.TABLE_NAME, null, values);
        }
        assertEquals(Arrays.asList("1000", "900", "100"), rows());

        // Ten more rows, 200 to 1100, make 13; only the top ten show, duplicates kept, so 300, 200
        // and 100 drop off.
        for (int score = 200; score <= 1100; score += 100) {
            values.put(sql.RECORD, score);
            db.insert(sql.TABLE_NAME, null, values);
        }
        assertEquals(Arrays.asList("1100", "1000", "1000", "900", "900", "800", "700", "600", "500", "400"), rows());
    }
}
