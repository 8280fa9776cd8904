/*
 * Checks MainActivity's own behaviour under Robolectric: the banners, frames and button icons at
 * startup, and the slide started by the name button and undone by a denomination tap. It also
 * covers the series buttons moving FrameE and FrameW vertically, denomination switching with
 * seven's single series, and the scheduled ad task and its shutdown. Helpers read texts, fragment
 * class names and icon resource ids straight from the view tree. The ad tests use reflection to
 * reach the one task queued on activity.scheduler, then run it on the test thread rather than
 * waiting minutes.
 */
package com.dradezo.secrets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

/** What MainActivity does: start, name tap, series switch, denominations, the ad timer, leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startActivity() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(0);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A frame at a time, as a device draws them, once ShadowChoreographer is paused. */
    private void frames(long millis) {
        for (long t = 0; t < millis; t += 16) {
            idle(16);
        }
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Each tap waits 600 ms of looper time so the switch and its animations have finished
        // before asserting.
        idle(600);
    }

    private String fragmentIn(int frame) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(frame);
        // The fragment's simple class name is the card identifier the tests compare, e.g.
        // "tilt_four"; an empty frame throws NullPointerException.
        return fragment.getClass().getSimpleName();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int icon(int id) {
        // Identifies the button's current drawable by the resource id it was created from.
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startsOnTheTiltPairOfDenominationFour() {
        // Startup is denomination 4 in the eur series: the four and tilt buttons hold their
        // selected drawables, while tch holds ico_touch_g.
        assertEquals(4, activity.denomination);
        assertEquals(activity.getString(R.string.ban4), text(R.id.banDenom));
        assertEquals(activity.getString(R.string.eur), text(R.id.banSeries));
        assertEquals("tilt_four", fragmentIn(R.id.FrameE));
        assertEquals("tilt_four_w", fragmentIn(R.id.FrameW));
        assertEquals(R.drawable.ico_four_a, icon(R.id.fourBtn));
        assertEquals(R.drawable.ico_tilt, icon(R.id.tiltBtn));
        assertEquals(R.drawable.ico_touch_g, icon(R.id.tchBtn));
    }

    /** Mid-slide, the feature buttons and the name button keep pace with the main frame. */
    private void assertMovingInStepWith(View mainFrame) {
        // moved is the positive distance the main frame has slid left so far.
        float moved = -mainFrame.getTranslationX();
        // It must lie strictly between 0 and the 250 px end point, which shows the check caught
        // the slide midway.
        assertTrue("mid-slide, was " + moved, moved > 0 && moved < 250);
        // irBtn moves right by the same amount, to half a pixel, and nameBtn by 1.3 times it. At
        // the end that is 250 × 1.3 = 325, as asserted below.
        assertEquals(moved, activity.findViewById(R.id.irBtn).getTranslationX(), 0.5f);
        assertEquals(moved * 1.3f, activity.findViewById(R.id.nameBtn).getTranslationX(), 0.5f);
    }

    @Test
    public void nameTapSlidesThePanelsOutToWhereTheDenominationsStartTheirReturn() {
        View mainFrame = activity.findViewById(R.id.mainFrame);
        // Frames follow the clock, so the slide can be seen halfway.
        ShadowChoreographer.setPaused(true);
        activity.findViewById(R.id.nameBtn).performClick();
        // 300 ms is 19 frames (304 ms), partway into a slide that has ended by about 608 ms.
        frames(300);
        assertMovingInStepWith(mainFrame);
        frames(300);
        assertEquals(325f, activity.findViewById(R.id.nameBtn).getTranslationX(), 0f);
        // At rest, oneBtn sits at -430 while the frame is at -250 and turned 10° on Y.
        assertEquals(-430f, activity.findViewById(R.id.oneBtn).getTranslationX(), 0f);
        assertEquals(250f, activity.findViewById(R.id.irBtn).getTranslationX(), 0f);
        assertEquals(-250f, mainFrame.getTranslationX(), 0f);
        assertEquals(10f, mainFrame.getRotationY(), 0f);

        // No time passes before the next assert, so it sees the state right after the click.
        activity.findViewById(R.id.twoBtn).performClick();
        // The return starts where the name tap left the frame: no jump.
        assertEquals(-250f, mainFrame.getTranslationX(), 0f);
        frames(300);
        assertMovingInStepWith(mainFrame);
        // After about 608 ms in total, the frame and name button are back at 0.
        frames(300);
        assertEquals(0f, mainFrame.getTranslationX(), 0f);
        assertEquals(0f, activity.findViewById(R.id.nameBtn).getTranslationX(), 0f);
    }

    @Test
    public void seriesButtonsSwitchTheFramesAndATapOnTheActiveOneDoesNothing() {
        View frameE = activity.findViewById(R.id.FrameE);
        View frameW = activity.findViewById(R.id.FrameW);
        // Clicking the already active eur button and asserting at once finds FrameE at 0 and
        // FrameW parked 1000 below.
        activity.findViewById(R.id.eurBtn).performClick();
        assertEquals(0f, frameE.getTranslationY(), 0f);
        assertEquals(1000f, frameW.getTranslationY(), 0f);

        // Switching to win moves FrameE up to -1000 and FrameW to 0, and gives win its selected
        // icon.
        tap(R.id.winBtn);
        assertEquals(activity.getString(R.string.win), text(R.id.banSeries));
        assertEquals(-1000f, frameE.getTranslationY(), 0f);
        assertEquals(0f, frameW.getTranslationY(), 0f);
        assertEquals(R.drawable.window_a, icon(R.id.winBtn));

        // A second click on the active win button, checked with no wait, leaves both frames where
        // they were.
        activity.findViewById(R.id.winBtn).performClick();
        assertEquals(-1000f, frameE.getTranslationY(), 0f);
        assertEquals(0f, frameW.getTranslationY(), 0f);

        tap(R.id.eurBtn);
        assertEquals(activity.getString(R.string.eur), text(R.id.banSeries));
        assertEquals(0f, frameE.getTranslationY(), 0f);
        assertEquals(1000f, frameW.getTranslationY(), 0f);
        assertEquals(R.drawable.europe_a, icon(R.id.eurBtn));
    }

    @Test
    public void denominationsLoadTheirTiltPairAndSevenHasOneSeriesOnly() {
        // Selecting tch first shows that a denomination tap brings the feature back to tilt:
        // banDetail reads tilt and both frames hold tilt_two.
        tap(R.id.tchBtn);
        tap(R.id.twoBtn);
        assertEquals(2, activity.denomination);
        assertEquals(activity.getString(R.string.ban2), text(R.id.banDenom));
        assertEquals(activity.getString(R.string.tilt), text(R.id.banDetail));
        assertEquals("tilt_two", fragmentIn(R.id.FrameE));
        assertEquals("tilt_two_w", fragmentIn(R.id.FrameW));
        assertEquals(R.drawable.ico_two_a, icon(R.id.twoBtn));
        // The previous denomination's button goes back to its plain drawable.
        assertEquals(R.drawable.ico_four, icon(R.id.fourBtn));
        assertEquals(R.drawable.ico_tilt, icon(R.id.tiltBtn));

        // Seven hides the series banner, makes both series buttons fully transparent (alpha 0) and
        // puts tilt_seven in both frames.
        tap(R.id.sevenBtn);
        assertEquals(7, activity.denomination);
        assertEquals(activity.getString(R.string.ban7), text(R.id.banDenom));
        assertEquals(View.GONE, activity.findViewById(R.id.banSeries).getVisibility());
        assertEquals(0, ((ImageButton) activity.findViewById(R.id.eurBtn)).getImageAlpha());
        assertEquals(0, ((ImageButton) activity.findViewById(R.id.winBtn)).getImageAlpha());
        assertEquals("tilt_seven", fragmentIn(R.id.FrameE));
        assertEquals("tilt_seven", fragmentIn(R.id.FrameW));

        // Leaving seven for five brings back the banner, full alpha 255 and the separate _w card.
        tap(R.id.fiveBtn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banSeries).getVisibility());
        assertEquals(255, ((ImageButton) activity.findViewById(R.id.eurBtn)).getImageAlpha());
        assertEquals(255, ((ImageButton) activity.findViewById(R.id.winBtn)).getImageAlpha());
        assertEquals("tilt_five", fragmentIn(R.id.FrameE));
        assertEquals("tilt_five_w", fragmentIn(R.id.FrameW));
    }

    /** The task that onCreate handed to the scheduler (java.util.concurrent is opened in the pom). */
    private RunnableScheduledFuture<?> adTick() throws Exception {
        // The scheduler's superclass keeps a ScheduledThreadPoolExecutor in a field named e, which
        // is read after setAccessible.
        Field inner = activity.scheduler.getClass().getSuperclass().getDeclaredField("e");
        inner.setAccessible(true);
        ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) inner.get(activity.scheduler);
        // Exactly one task is queued, so peek returns the ad tick.
        assertEquals(1, executor.getQueue().size());
        return (RunnableScheduledFuture<?>) executor.getQueue().peek();
    }

    @Test
    public void adTimerShowsTheLoadedAdAfterAMinuteThenEveryThreeMinutesAndLoadsANewOne() throws Exception {
        RunnableScheduledFuture<?> tick = adTick();
        assertTrue(tick.isPeriodic());
        // getDelay counts down from when onCreate scheduled the task, so anything between 55 and
        // 60 s allows for setup time.
        long delay = tick.getDelay(TimeUnit.SECONDS);
        assertTrue("first tick after 60 s, was " + delay, delay > 55 && delay <= 60);
        Field period = tick.getClass().getDeclaredField("period");
        period.setAccessible(true);
        // period is a private field of the future's class, held in nanoseconds: 180 s is
        // 180,000,000,000.
        assertEquals(TimeUnit.SECONDS.toNanos(180), period.getLong(tick));

        InterstitialAd loaded = activity.mInterstitialAd;
        assertTrue(loaded.isLoaded());
        // Clearing the log makes get(0) the message from show.
        ShadowLog.clear();
        // Runs the tick at once on the test thread; idle(0) then runs anything it posted to the
        // main looper.
        tick.run();
        idle(0);
        // The earlier ad was shown and so unloaded, a new instance replaced it, and the new one is
        // already loaded.
        assertFalse("the loaded ad was shown", loaded.isLoaded());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains("shown"));
        assertNotSame(loaded, activity.mInterstitialAd);
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void leavingShutsTheAdTimerDown() {
        ExecutorService scheduler = activity.scheduler;
        // A back press must shut the scheduler down.
        activity.onBackPressed();
        assertTrue(scheduler.isShutdown());

        // A destroy with no back press also shuts it down.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        assertTrue(other.scheduler.isShutdown());
    }
}
