/*
 * Starts the app the way a launcher does and checks the menu screen and the help text. The launch
 * intent is resolved from the package manager rather than naming First directly. The menu's button
 * labels are printed and compared, and the first three buttons are clicked to check which screen
 * each starts.
 */
package com.elvara.footballlogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start: the launcher activity that the manifest names, printed. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherOpensFirstWhoseButtonsStartTheirScreens() throws Exception {
        // The application object is App, and its interstitial ad is already loaded before any
        // screen opens.
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof App);
        assertTrue(App.getInstance().getInterstitial().isLoaded());

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Built with the launch intent itself, so the activity sees the same intent a launcher
        // would send.
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(First.class, first.getClass());

        int[] ids = {R.id.play, R.id.table, R.id.help, R.id.rateButton};
        StringBuilder screen = new StringBuilder(first.getClass().getSimpleName() + ":");
        for (int id : ids) screen.append(" [").append(((TextView) first.findViewById(id)).getText()).append("]");
        System.out.println(screen);
        assertEquals("First: [Play] [Table] [Help] [Rate]", screen.toString());

        // Matches the first three ids in order; the rate button is left out here because it opens
        // a store page, not a screen.
        Class<?>[] screens = {MainActivity.class, Table.class, Help.class};
        for (int i = 0; i < screens.length; i++) {
            ((Button) first.findViewById(ids[i])).performClick();
            assertEquals(screens[i].getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void helpShowsHowToPlay() {
        // The help text is the first child of the content view; the assertion message shows the
        // whole text on failure.
        ViewGroup content = Robolectric.buildActivity(Help.class).setup().get().findViewById(android.R.id.content);
        String text = ((TextView) content.getChildAt(0)).getText().toString();
        assertTrue(text, text.contains("100 points") && text.contains("3 attempts") && text.contains("80 logos"));
    }
}
