package com.elvara.footballlogo;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.widget.Button;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Plays MainActivity as a player would, reading the logo it asks for from the game itself. */
final class Play {
    static Object field(MainActivity game, String name) throws Exception {
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(game);
    }

    static String answer(MainActivity game) throws Exception {
        return (String) field(game, "rightAnswer");
    }

    static List<Button> buttons(MainActivity game) {
        List<Button> buttons = new ArrayList<>();
        for (int id : new int[] {R.id.layout1, R.id.layout2}) {
            LinearLayout row = game.findViewById(id);
            for (int i = 0; i < row.getChildCount(); i++) buttons.add((Button) row.getChildAt(i));
        }
        return buttons;
    }

    /** Clicks the right button, or the first shown wrong one; returns the clicked button. */
    static Button pick(MainActivity game, boolean right) throws Exception {
        String answer = answer(game);
        for (Button b : buttons(game)) {
            if (b.isEnabled() && b.getText().toString().equals(answer) == right) {
                b.performClick();
                return b;
            }
        }
        throw new AssertionError("no button to pick");
    }

    /** The stored scores, highest first. */
    static List<Integer> scores() {
        Cursor c = new sql(RuntimeEnvironment.getApplication(), "BASE", null, 1).getReadableDatabase()
                .query(sql.TABLE_NAME, new String[] {sql.RECORD}, null, null, null, null, sql.RECORD + " DESC");
        List<Integer> scores = new ArrayList<>();
        while (c.moveToNext()) scores.add(c.getInt(0));
        c.close();
        return scores;
    }

    /** Where the game keeps "key", true once the player has rated. */
    static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }
}
