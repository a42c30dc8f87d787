/*
 * Checks the end-of-game screens and the store-page links. Each screen is opened with a "points"
 * extra, as the game would pass it. Its buttons are clicked, and the intent each click starts is
 * read back. Preferences show whether "key", the rated flag, was set.
 */
package com.elvara.footballlogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Puts the score in the "points" extra that the end screens read for their text.
     */
    private static <T extends Activity> T open(Class<T> screen, int points) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("points", points);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns the intent this click started; each call consumes one, so repeated clicks are read
     * in order.
     */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void endScreensShowTheScoreAndLeadToTheMenuOrANewGame() {
        endGame end = open(endGame.class, 300);
        assertTrue(text(end, R.id.scored).startsWith("You scored 300 pts!"));
        // Opening endGame shows the app's interstitial ad once.
        assertEquals(1, App.getInstance().getInterstitial().getShownCount());
        assertEquals(First.class.getName(), click(end, R.id.menu).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), click(end, R.id.again).getComponent().getClassName());

        rateGame rate = open(rateGame.class, 200);
        assertTrue(text(rate, R.id.scoredRate).startsWith("You scored 200 pts"));
        assertEquals(MainActivity.class.getName(), click(rate, R.id.againRate).getComponent().getClassName());

        CompleteGame complete = open(CompleteGame.class, 8000);
        assertEquals(First.class.getName(), click(complete, R.id.menuComplete).getComponent().getClassName());
    }

    /**
     * The menu's rate button opens the store page but leaves the player unrated; rateGame and
     * CompleteGame mark them rated and finish.
     */
    @Test
    public void storePageOpensFromFirstWithoutRatingAndFromRateGameAndCompleteGameRating() {
        First first = Robolectric.buildActivity(First.class).setup().get();
        assertStorePage(click(first, R.id.rateButton));
        assertFalse(Play.preferences().getBoolean("key", false));

        Activity[] screens = {open(rateGame.class, 0), open(CompleteGame.class, 0)};
        int[] rateButtons = {R.id.menuRate, R.id.rateButton};
        for (int i = 0; i < screens.length; i++) {
            // Clearing first makes the following true value come from this screen's click alone.
            Play.preferences().edit().clear().commit();
            assertStorePage(click(screens[i], rateButtons[i]));
            assertTrue(Play.preferences().getBoolean("key", false));
            assertTrue(screens[i].isFinishing());
        }
    }

    /**
     * A store page is a view intent whose data carries the app's package name in the "id" query
     * parameter.
     */
    private static void assertStorePage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.elvara.footballlogo", intent.getData().getQueryParameter("id"));
    }
}
