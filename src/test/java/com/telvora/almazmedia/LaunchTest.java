/*
 * Drives the app from launch to a prepared radio without a real network or threads. `radio`
 * registers, in Robolectric's media player, whether the stream address opens or throws, and sends
 * every later `AsyncTask` to a paused executor. The player task therefore sits queued until
 * `finishPlayerTask` drains it and then delivers its posted result on the main looper. `radio`
 * must run before the activity is built, and `ScreensTest` reuses both helpers.
 */
package com.telvora.almazmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

/** Starts the app as a phone's launcher does: the package manager's launch intent, then that activity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The registrations in `radio` are keyed by this exact address, so they only reach the app if
     * it opens the same one.
     */
    static final String RADIO = "https://stream.broadcast.example:8008/live";

    /** Robolectric's media player stands in for the broadcast server: the radio stream opens, or can't be. */
    static PausedExecutorService radio(boolean opens) {
        DataSource stream = DataSource.toDataSource(RADIO);
        if (opens) {
            // `MediaInfo(0, 0)` gives a zero duration and no preparation delay, so prepare
            // completes as soon as it is called.
            ShadowMediaPlayer.addMediaInfo(stream, new ShadowMediaPlayer.MediaInfo(0, 0));
        } else {
            // `setDataSource` on this address then throws, which drives the player task's failure
            // path.
            ShadowMediaPlayer.addException(stream, new IOException("unreachable"));
        }
        PausedExecutorService background = new PausedExecutorService();
        // Tasks executed after this queue here instead of running, so the test can inspect the
        // screen before the task finishes.
        ShadowPausedAsyncTask.overrideExecutor(background);
        return background;
    }

    /** Lets PlayerTask prepare the stream and post its result to the screen. */
    static void finishPlayerTask(PausedExecutorService background) {
        background.runAll();
        // `runAll` only runs the background step, and the result handler is posted to the main
        // looper. Without idling it, the button would never leave its loading state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensMainActivityAndPreparesTheRadio() throws Exception {
        PausedExecutorService background = radio(true);
        Context context = RuntimeEnvironment.getApplication();
        // This is the manifest's `MAIN`/`LAUNCHER` activity, so the test follows the manifest
        // rather than naming a class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // `setup` takes the activity through create, start, resume and visible. `PlayerTask` is
        // queued by then but has not run.
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(MainActivity.class, launcher);
        assertFalse(activity.getSupportActionBar().isShowing());
        Button button2 = activity.findViewById(R.id.button2);
        // Until the queued task runs, the button shows "ЗАГРУЗКА" and stays disabled.
        assertEquals("ЗАГРУЗКА", button2.getText().toString());
        assertFalse(button2.isEnabled());
        finishPlayerTask(background);
        assertEquals("СЛУШАТЬ", button2.getText().toString());
        assertTrue(button2.isEnabled());
    }
}
