/*
 * Drives MainActivity through whole games with Robolectric, clicking answer buttons through Play
 * and checking the labels, stored scores, started screens, rate dialog and interstitial ad that
 * result. Each test starts from a freshly set-up activity built in start(). Tests read private
 * game state such as the asked logo, the stream and the database by reflection through Play. They
 * read the next started screen from the activity's shadow. getNextStartedActivity hands each
 * started intent back only once, so each test reads them in the order they were started.
 */
package com.elvara.footballlogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Kept besides the activity so a test can destroy it and check what teardown released.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity game;

    /**
     * Runs before every test; the game-over test also calls it again to begin a second game under
     * changed preferences.
     */
    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        game = controller.get();
    }

    private String label(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * Each right pick scores and moves on by one question, so count picks from question 1 reach
     * question count+1.
     */
    private void rightPicks(int count) throws Exception {
        for (int i = 0; i < count; i++) Play.pick(game, true);
    }

    /**
     * Consumes the next started intent; with none started this throws NullPointerException, not a
     * failed assertion.
     */
    private String started() {
        return shadowOf(game).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void playShowsALogoAndSixNamesAndARightPickScores() throws Exception {
        // Labels put a line break between the word and its value: 80 questions, 3 attempts, 0
        // points at the start.
        assertEquals("Question \n1/80", label(R.id.question));
        assertEquals("Attempt \n3/3", label(R.id.attempt));
        assertEquals("Point \n0", label(R.id.points));
        assertNotNull(((ImageView) game.findViewById(R.id.imageView)).getDrawable());
        // The field is read when the method reference is built, and read() runs only inside
        // assertThrows.
        assertThrows(IllegalStateException.class, ((InputStream) Play.field(game, "stream"))::read);
        Set<String> names = new HashSet<>();
        for (Button b : Play.buttons(game)) names.add(b.getText().toString());
        String asked = Play.answer(game);
        assertEquals(6, names.size());
        assertTrue(names.contains(asked));

        // A right pick adds 100 points and asks a different logo next.
        Play.pick(game, true);
        assertEquals("Point \n100", label(R.id.points));
        assertEquals("Question \n2/80", label(R.id.question));
        assertNotEquals(asked, Play.answer(game));
    }

    @Test
    public void wrongPickCostsAnAttemptAndHidesThatButtonUntilTheNextQuestion() throws Exception {
        // Play.pick with false clicks the first enabled button whose name is not the asked one.
        Button wrong = Play.pick(game, false);
        assertEquals("Attempt \n2/3", label(R.id.attempt));
        assertFalse(wrong.isEnabled());
        assertEquals(0f, wrong.getAlpha(), 0f);

        // Moving to the next question enables all six buttons again at full opacity.
        Play.pick(game, true);
        for (Button b : Play.buttons(game)) assertTrue(b.isEnabled() && b.getAlpha() == 1f);
    }

    @Test
    public void gameOverStoresTheScoreThenOpensRateGameWhenUnratedAndEndGameWhenRated() throws Exception {
        // 100 points, then three wrong picks use up all 3 attempts and end the game.
        Play.pick(game, true);
        for (int i = 0; i < 3; i++) Play.pick(game, false);
        assertTrue(game.isFinishing());
        Intent over = shadowOf(game).getNextStartedActivity();
        assertEquals(rateGame.class.getName(), over.getComponent().getClassName());
        assertEquals(100, over.getIntExtra("points", -1));
        // Play.scores sorts highest first, so the stored rows read 100 then 0.
        assertEquals(Arrays.asList(100, 0), Play.scores());
        controller.destroy();
        assertFalse(((SQLiteDatabase) Play.field(game, "db")).isOpen());

        // Marking the game rated before a fresh game makes the same game over lead to endGame, not
        // rateGame.
        Play.preferences().edit().putBoolean("key", true).commit();
        start();
        for (int i = 0; i < 3; i++) Play.pick(game, false);
        assertEquals(endGame.class.getName(), started());
    }

    @Test
    public void eightyRightPicksAskEachLogoOnceStoreTheScoreAndCompleteTheGame() throws Exception {
        // 80 distinct answers over 80 questions show that no logo repeats; 80 right picks give 80
        // × 100 = 8000.
        Set<String> asked = new HashSet<>();
        for (int i = 0; i < 80; i++) {
            asked.add(Play.answer(game));
            Play.pick(game, true);
        }
        assertEquals(80, asked.size());
        assertEquals(CompleteGame.class.getName(), started());
        assertTrue(game.isFinishing());
        assertEquals(Arrays.asList(8000, 0), Play.scores());
    }

    @Test
    public void everySeventeenthQuestionOffersTheRateDialogToUnratedPlayersOnly() throws Exception {
        // 15 picks reach question 16 with no dialog; the 16th reaches question 17, where it first
        // appears.
        rightPicks(15);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        rightPicks(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main looper's queued work so the click's dismissal takes effect before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(Play.preferences().getBoolean("key", false));

        // 17 more picks reach question 34, the next multiple of 17; the positive button stores
        // "key" and opens a view intent.
        rightPicks(17);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Play.preferences().getBoolean("key", false));
        assertEquals(Intent.ACTION_VIEW, shadowOf(game).getNextStartedActivity().getAction());

        // At question 51 the player has rated, so no new dialog is built and the latest one is
        // still the old one.
        rightPicks(17);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theAdShowsAtQuestion21IsLoadedAgainAndIsNotShownUnloaded() throws Exception {
        InterstitialAd ad = App.getInstance().getInterstitial();
        // 19 picks reach question 20 with no ad; the 20th reaches question 21 and shows it once.
        rightPicks(19);
        assertEquals(0, ad.getShownCount());
        rightPicks(1);
        assertEquals(1, ad.getShownCount());
        // show() clears the loaded flag, so being loaded after showing means the ad was loaded
        // again.
        assertTrue(ad.isLoaded());

        // With an AdListener whose onAdClosed does nothing, the first showAd shows the ad and
        // leaves it unloaded, so the second shows nothing and the count stays at 2.
        ad.setAdListener(new AdListener() {});
        App.getInstance().showAd();
        App.getInstance().showAd();
        assertEquals(2, ad.getShownCount());
    }
}
