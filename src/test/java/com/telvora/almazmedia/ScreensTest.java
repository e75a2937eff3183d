/*
 * Walks the app's screens the way a user would, by clicking buttons found by their visible words.
 * `mainActivity` builds `MainActivity` with the radio already prepared or failed, using
 * `LaunchTest`'s helpers. `click` checks which screen the click started and builds that screen
 * from the same intent. `assertPlays` checks, through Robolectric's video shadow, which address a
 * `VideoView` was given and that it was started. The address constants must equal what the screens
 * pass to their video views.
 */
package com.telvora.almazmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    static final String SERVER = "https://stream.broadcast.example:8080/";
    static final String TV = SERVER + "hls/playlist.m3u8";
    static final String MIRNY = SERVER + "mirny/cam1.m3u8";
    static final String LENSK = SERVER + "lensk/cam1.m3u8";

    /** Clicks the button that bears this word and starts the screen that the started intent names. */
    static Activity click(Activity screen, String word, Class<? extends Activity> expected) {
        ArrayList<View> found = new ArrayList<>();
        // `FIND_VIEWS_WITH_TEXT` matches by case-insensitive containment, so the first view in
        // traversal order wins. If no view carries the word, the next line throws.
        screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        View button = found.get(0);
        // A height above zero proves the button went through layout, not merely that it exists in
        // the hierarchy.
        assertTrue(button.isShown() && button.getHeight() > 0);
        // `performClick` returns true only when a click listener is attached.
        assertTrue(button.performClick());
        // This pops the recorded intent, so each click must start exactly one activity. If none
        // was started, the next line fails on null.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // The clicked screen is neither finished nor replaced, so later `click` calls may start
        // from it again.
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    static void assertPlays(Activity screen, int videoViewId, String stream) {
        ShadowVideoView video = shadowOf((VideoView) screen.findViewById(videoViewId));
        assertEquals(stream, video.getVideoURIString());
        // `START` is recorded when `start()` is called on the view, not when playback actually
        // begins.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    /** MainActivity as the app starts it, once PlayerTask has opened the radio stream or failed to. */
    static ActivityController<MainActivity> mainActivity(boolean radioOpens) {
        PausedExecutorService background = LaunchTest.radio(radioOpens);
        // Built after `radio` so the player task lands on the paused executor and runs only in the
        // next call.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LaunchTest.finishPlayerTask(background);
        return controller;
    }

    static void assertActionBarHidden(Activity screen) {
        assertFalse(((AppCompatActivity) screen).getSupportActionBar().isShowing());
    }

    @Test
    public void radioButtonStartsPausesAndStartsAgainAndThePlayerIsReleasedOnDestroy() {
        ActivityController<MainActivity> controller = mainActivity(true);
        MainActivity main = controller.get();
        // The shadow follows every state change of the activity's own player, so later assertions
        // see what the clicks did.
        ShadowMediaPlayer player = shadowOf(main.mediaPlayer);

        // Each click toggles: the first starts the player and shows "ПАУЗА", the second pauses it
        // and shows "СЛУШАТЬ", and the third starts it again from paused.
        main.button2.performClick();
        assertEquals("ПАУЗА", main.button2.getText().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        main.button2.performClick();
        assertEquals("СЛУШАТЬ", main.button2.getText().toString());
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        main.button2.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Destroy is expected to release the player, which puts the shadow into `END`.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void radioThatCannotBeOpenedStillEnablesTheButtonAndReleasesNothing() {
        ActivityController<MainActivity> controller = mainActivity(false);
        MainActivity main = controller.get();

        assertTrue(main.button2.isEnabled());
        assertEquals("СЛУШАТЬ", main.button2.getText().toString());
        controller.pause().stop().destroy();
        // After a failed open, the player is expected to reach some state other than `END` through
        // destroy.
        assertNotEquals(ShadowMediaPlayer.State.END, shadowOf(main.mediaPlayer).getState());
    }

    @Test
    public void tvPlaysInSecondActivityAndInThreeActivity() {
        Activity main = mainActivity(true).get();
        Activity tv = click(main, "ТЕЛЕВИДЕНИЕ", SecondActivity.class);
        assertPlays(tv, R.id.videoView, TV);
        // The full-screen screen receives the same TV address, but in its own view, `videoView2`.
        assertPlays(click(tv, "ВО ВЕСЬ ЭКРАН", ThreeActivity.class), R.id.videoView2, TV);
    }

    @Test
    public void camerasMenuOpensMirnyAndLenskScreens() {
        Activity main = mainActivity(true).get();
        Activity cameras = click(main, "КАМЕРЫ", SecondActivity1.class);
        assertActionBarHidden(cameras);
        Activity mirny = click(cameras, "МИРНЫЙ", SecondActivity2.class);
        assertPlays(mirny, R.id.videoView3, MIRNY);
        // The Mirny pair shares the view id `videoView3` across both screens, and the Lensk pair
        // shares `videoView4`.
        assertPlays(click(mirny, "ВО ВЕСЬ ЭКРАН", ThreeActivity2.class), R.id.videoView3, MIRNY);
        // `cameras` is clicked a second time, which relies on `click` leaving earlier screens
        // intact.
        Activity lensk = click(cameras, "ЛЕНСК", SecondActivity5.class);
        assertPlays(lensk, R.id.videoView4, LENSK);
        assertPlays(click(lensk, "ВО ВЕСЬ ЭКРАН", ThreeActivity3.class), R.id.videoView4, LENSK);
    }

    @Test
    public void infoScreenOpensWithoutActionBar() {
        Activity main = mainActivity(true).get();
        assertActionBarHidden(click(main, "ИНФОРМАЦИЯ", SecondActivity3.class));
    }

    @Test
    public void secondMainScreenStartsFromItsOwnLauncherEntry() {
        // `MainActivity2` also starts a player task, as the disabled button before
        // `finishPlayerTask` shows, so the executor is overridden before building it.
        PausedExecutorService background = LaunchTest.radio(true);
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app);
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        boolean listed = false;
        for (ResolveInfo entry : packages.queryIntentActivities(launch, 0)) {
            // The `|=` keeps the flag set once any launcher entry names `MainActivity2`, however
            // many entries the package lists.
            listed |= entry.activityInfo.name.equals(MainActivity2.class.getName());
        }
        assertTrue(listed);
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class,
                launch.setClassName(app, MainActivity2.class.getName())).setup().get();
        assertActionBarHidden(main);
        assertFalse(main.button2.isEnabled());
        LaunchTest.finishPlayerTask(background);
        assertTrue(main.button2.isEnabled());

        // From this entry, TV and the cameras open the full-screen screens directly, skipping the
        // `SecondActivity` screens.
        assertPlays(click(main, "ТЕЛЕВИДЕНИЕ", ThreeActivity.class), R.id.videoView2, TV);
        Activity cameras = click(main, "КАМЕРЫ", ThreeActivity1.class);
        assertActionBarHidden(cameras);
        assertPlays(click(cameras, "МИРНЫЙ", ThreeActivity2.class), R.id.videoView3, MIRNY);
        assertPlays(click(cameras, "ЛЕНСК", ThreeActivity3.class), R.id.videoView4, LENSK);
        click(main, "ИНФОРМАЦИЯ", SecondActivity3.class);
    }

    @Test
    public void lenskCameraOpensOnItsOwnByAnExplicitIntent() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), SecondActivity4.class.getName());
        // A non-null resolve shows `SecondActivity4` is declared in the manifest even though no
        // tested button opens it.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        assertPlays(Robolectric.buildActivity(SecondActivity4.class, intent).setup().get(), R.id.videoView4, LENSK);
    }

    @Test
    public void onlyTheSecondVideoScreensStartTheirVideoAgainOnResume() {
        assertResume(SecondActivity.class, R.id.videoView, TV, true);
        assertResume(SecondActivity2.class, R.id.videoView3, MIRNY, true);
        assertResume(SecondActivity5.class, R.id.videoView4, LENSK, true);
        assertResume(ThreeActivity.class, R.id.videoView2, TV, false);
        assertResume(ThreeActivity2.class, R.id.videoView3, MIRNY, false);
        assertResume(ThreeActivity3.class, R.id.videoView4, LENSK, false);
    }

    /**
     * Builds the screen with a default intent and checks it started its stream. It then pauses the
     * video by hand and cycles the activity through pause and resume. Screens that call `start()`
     * again on resume return to `START`, and the others stay at `PAUSE`.
     */
    private static void assertResume(Class<? extends Activity> screen, int videoViewId, String stream, boolean again) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        VideoView video = controller.get().findViewById(videoViewId);
        assertPlays(controller.get(), videoViewId, stream);
        video.pause();
        controller.pause().resume();
        assertEquals(again ? ShadowVideoView.START : ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
    }
}
