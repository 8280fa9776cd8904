/*
 * Drives MainActivity under Robolectric by clicking its denomination, feature, info and hotspot
 * views. It then checks which fragment classes sit in FrameE and FrameW, how the card flip and
 * detail panel move, and which text, picture and clip each card shows. Each test starts from a
 * freshly set-up activity. The tap helpers click a view and then advance the main looper's clock,
 * so posted animations have run before the asserts. Tests that must see an animation midway pause
 * ShadowChoreographer and step the clock in 16 ms slices through frames.
 */
package com.dradezo.secrets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowVideoView;

/** The flip-card fragments as MainActivity loads them: pairs, flips, panels, hotspots, clips. */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {

    /**
     * DENOMINATIONS and DENOMINATION_BUTTONS match by index, as do FEATURES, FEATURE_BUTTONS and
     * FEATURE_ICONS. The strings join as feature_denomination to give the expected fragment class
     * name, e.g. f=1, d=3 gives "tilt_four".
     */
    private static final String[] DENOMINATIONS = {"one", "two", "three", "four", "five", "six", "seven"};
    private static final int[] DENOMINATION_BUTTONS = {R.id.oneBtn, R.id.twoBtn, R.id.threeBtn,
            R.id.fourBtn, R.id.fiveBtn, R.id.sixBtn, R.id.sevenBtn};
    private static final String[] FEATURES = {"tch", "tilt", "st", "mag", "uv", "ir"};
    private static final int[] FEATURE_BUTTONS = {R.id.tchBtn, R.id.tiltBtn, R.id.stBtn, R.id.magBtn,
            R.id.uvBtn, R.id.irBtn};
    /**
     * The drawable each feature button must hold once it is selected, compared by the resource id
     * it was created from.
     */
    private static final int[] FEATURE_ICONS = {R.drawable.ico_touch, R.drawable.ico_tilt, R.drawable.ico_st,
            R.drawable.ico_mag, R.drawable.ico_uv, R.drawable.ico_ir};

    private MainActivity activity;

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks already due on the main looper, such as those posted during setup, without
        // moving the clock.
        idle(0);
    }

    private void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task that falls due on
        // the way, including delayed runnables and animation steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A frame at a time, as a device draws them, once ShadowChoreographer is paused. */
    private void frames(long millis) {
        // Takes ceil(millis/16) steps, so totals can overshoot: frames(1000) advances 63 × 16 =
        // 1008 ms, while frames(400) is exactly 25 steps, 400 ms.
        for (long t = 0; t < millis; t += 16) {
            idle(16);
        }
    }

    /**
     * Clicks, then lets millis of looper time pass. Button taps use 600 ms, while card taps pass
     * 400 ms for a panel slide or 1400 ms for a whole flip, and the asserts rely on these waits.
     */
    private View tap(View view, long millis) {
        view.performClick();
        idle(millis);
        return view;
    }

    private void tap(int id) {
        tap(activity.findViewById(id), 600);
    }

    private View card(int frame) {
        // The root view of whichever fragment is hosted in the given container; if none is there,
        // this throws NullPointerException.
        return activity.getSupportFragmentManager().findFragmentById(frame).getView();
    }

    private int clip(VideoView video) {
        String uri = shadowOf(video).getVideoURIString();
        // Requires the URI up to its last slash to be this package's android.resource base. It
        // then parses the last segment as an int resource id, so a name there would throw
        // NumberFormatException.
        assertEquals("android.resource://com.dradezo.secrets/", uri.substring(0, uri.lastIndexOf('/') + 1));
        return Integer.parseInt(Uri.parse(uri).getLastPathSegment());
    }

    @Test
    public void everyFeatureOfEveryDenominationShowsItsPairOfCards() {
        for (int d = 0; d < DENOMINATIONS.length; d++) {
            tap(DENOMINATION_BUTTONS[d]);
            for (int f = 0; f < FEATURES.length; f++) {
                tap(FEATURE_BUTTONS[f]);
                String name = FEATURES[f] + "_" + DENOMINATIONS[d];
                // Denomination seven (index 6) hosts the same fragment in both frames, so its W
                // name has no "_w": d=6, f=0 expects "tch_seven" in both.
                String nameW = d == 6 ? name : name + "_w";
                assertEquals(name, activity.getSupportFragmentManager().findFragmentById(R.id.FrameE)
                        .getClass().getSimpleName());
                assertEquals(nameW, activity.getSupportFragmentManager().findFragmentById(R.id.FrameW)
                        .getClass().getSimpleName());
                assertEquals(FEATURE_ICONS[f], shadowOf(((ImageView) activity.findViewById(FEATURE_BUTTONS[f]))
                        .getDrawable()).getCreatedFromResId());
                // Each of the 7 × 6 = 42 pairs must have both card sides in both frames; name is
                // the failure message.
                for (int frame : new int[] {R.id.FrameE, R.id.FrameW}) {
                    assertNotNull(name, card(frame).findViewById(R.id.card_face));
                    assertNotNull(name, card(frame).findViewById(R.id.card_back));
                }
            }
        }
    }

    @Test
    public void aTapOnTheFaceTurnsTheCardAndATapOnTheBackTurnsItBack() {
        View face = card(R.id.FrameE).findViewById(R.id.card_face);
        View back = card(R.id.FrameE).findViewById(R.id.card_back);
        assertEquals(View.GONE, back.getVisibility());
        // Frames follow the clock, so the flip can be seen between its steps.
        ShadowChoreographer.setPaused(true);
        face.performClick();
        frames(1000);
        // The back turns in at the 70% the face shrank to, and grows only from 1100 ms.
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(0.7f, back.getScaleX(), 0f);
        // 400 more ms brings the clock to about 1408 ms, past the 1100 ms where the back starts
        // growing, so the back has reached full scale and the face is gone.
        frames(400);
        assertEquals(View.GONE, face.getVisibility());
        assertEquals(1f, back.getScaleX(), 0f);
        // A click on the back reverses the flip; after 1400 ms the face is back with rotationY 0
        // and the back is hidden.
        back.performClick();
        frames(1400);
        assertEquals(View.VISIBLE, face.getVisibility());
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(0f, face.getRotationY(), 0f);
    }

    @Test
    public void infoButtonsOpenThePanelWithTheirTextAndClosingParksIt() {
        tap(R.id.threeBtn);
        tap(R.id.irBtn);
        View card = card(R.id.FrameE);
        View panel = card.findViewById(R.id.detail);
        TextView text = card.findViewById(R.id.text);
        // Before any info tap, the detail panel is parked 700 px to the left.
        assertEquals(-700f, panel.getTranslationX(), 0f);

        // On denomination three's ir card, inf_o slides the panel to x 0 with no Y turn and fills
        // the text with ir_e_o.
        tap(card.findViewById(R.id.inf_o), 400);
        assertEquals(0f, panel.getTranslationX(), 0f);
        assertEquals(0f, panel.getRotationY(), 0f);
        assertEquals(activity.getString(R.string.ir_e_o), text.getText().toString());
        // Closing returns the panel to the parked pose: -700 px and turned 40° on Y.
        tap(card.findViewById(R.id.close), 400);
        assertEquals(-700f, panel.getTranslationX(), 0f);
        assertEquals(40f, panel.getRotationY(), 0f);

        // 1400 ms covers a whole flip. inf_r then writes ir_e_r into the same text view, and a
        // click on the panel itself also parks it.
        tap(card.findViewById(R.id.card_face), 1400);
        tap(card.findViewById(R.id.inf_r), 400);
        assertEquals(activity.getString(R.string.ir_e_r), text.getText().toString());
        tap(panel, 400);
        assertEquals(-700f, panel.getTranslationX(), 0f);
    }

    @Test
    public void aFlipSlidesAnOpenPanelOutAndStopsItsClip() {
        // No denomination tap here, so the card belongs to the denomination the activity starts
        // on.
        tap(R.id.magBtn);
        View card = card(R.id.FrameE);
        View panel = card.findViewById(R.id.detail);
        VideoView video = card.findViewById(R.id.vid);
        tap(card.findViewById(R.id.inf_o), 400);
        assertEquals(0f, panel.getTranslationX(), 0f);
        // Opening the panel on a mag card starts its video.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        tap(card.findViewById(R.id.card_face), 1400);
        // Flipping with the panel open sends it to -1200, farther than the -700 parked spot, and
        // stops the clip.
        assertEquals(-1200f, panel.getTranslationX(), 0f);
        assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void seeThroughHotspotsShowTheirTextAndPicture() {
        tap(R.id.stBtn);
        View card = card(R.id.FrameE);
        // The add1 hotspot of the start denomination's st card opens the panel at x 0 with wm_e
        // text and the four1o_wm2 picture.
        tap(card.findViewById(R.id.add1), 400);
        assertEquals(activity.getString(R.string.wm_e),
                ((TextView) card.findViewById(R.id.text)).getText().toString());
        assertEquals(R.drawable.four1o_wm2,
                shadowOf(((ImageView) card.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        assertEquals(0f, card.findViewById(R.id.detail).getTranslationX(), 0f);
    }

    @Test
    public void tiltHotspotsShowTheirTextAndLoopAClipOfThisApp() {
        // With no taps at all, FrameE holds the startup tilt card.
        View card = card(R.id.FrameE);
        tap(card.findViewById(R.id.add2), 400);
        assertEquals(activity.getString(R.string.head_o),
                ((TextView) card.findViewById(R.id.text)).getText().toString());
        // The clip's id must resolve to raw/tilt_four_1.
        int clip = clip((VideoView) card.findViewById(R.id.vid));
        assertEquals("raw", activity.getResources().getResourceTypeName(clip));
        assertEquals("tilt_four_1", activity.getResources().getResourceEntryName(clip));
    }

    @Test
    public void newMagnifierCardsPlayTheClipsLeftFreeForThem() {
        tap(R.id.threeBtn);
        tap(R.id.magBtn);
        View card = card(R.id.FrameE);
        VideoView video = card.findViewById(R.id.vid);
        // inf_o on the three mag card sets mag_three_1; after a flip, inf_r on the other side sets
        // mag_three_2, also a raw resource.
        tap(card.findViewById(R.id.inf_o), 400);
        assertEquals("mag_three_1", activity.getResources().getResourceEntryName(clip(video)));
        tap(card.findViewById(R.id.card_face), 1400);
        tap(card.findViewById(R.id.inf_r), 400);
        assertEquals("mag_three_2", activity.getResources().getResourceEntryName(clip(video)));
        assertEquals("raw", activity.getResources().getResourceTypeName(clip(video)));
    }
}
