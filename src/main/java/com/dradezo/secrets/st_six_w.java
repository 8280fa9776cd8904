/*
 * Shows a card that flips between a front and a back face, plus a detail card that slides in from
 * the left to show a picture and a text for whichever of eight buttons was tapped. Everything
 * happens in onCreateView, which wires click listeners that drive property animations and timed
 * Handler callbacks on the front, back and detail layouts. The only state kept outside the views
 * is detailState, which add buttons set to 2 and every dismissal resets to 1. Each flip leaves the
 * hidden face at scale 0.7 and rotated edge-on, which is where the opposite flip expects to pick
 * it up.
 */
package com.dradezo.secrets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class st_six_w extends Fragment {

    int checkFlag = 1;
    /**
     * Holds 1 while the detail card is parked off-screen and 2 while it is slid in. Only the front
     * and back card listeners read it, to decide whether a flip must also send the detail card
     * away.
     */
    int detailState = 1;

    /**
     * Inflates the layout, looks up its views once and attaches every listener, so all later
     * behaviour comes from those listeners sharing the same view references. savedInstanceState is
     * never read, so nothing here is restored when the fragment is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.st_six_w, container, false);

        // The three layouts are driven independently; a flip only ever has one of the front and
        // back faces visible once it finishes, while the detail card moves over them by
        // translation.
        RelativeLayout fLayout = view.findViewById(R.id.card_face);     // id for first layout (front)
        RelativeLayout bLayout = view.findViewById(R.id.card_back);     // id for second layout (back)
        RelativeLayout dLayout = view.findViewById(R.id.detail);        // id for third layout (detail)

        // All eight buttons fill the same detail card. Buttons 1–4 and 5–8 use the same four
        // strings in the same order but different drawables.
        ImageButton addButton1 = view.findViewById(R.id.add1);          // id for first button
        ImageButton addButton2 = view.findViewById(R.id.add2);          // id for second button
        ImageButton addButton3 = view.findViewById(R.id.add3);          // id for third button
        ImageButton addButton4 = view.findViewById(R.id.add4);          // id for fourth button
        ImageButton addButton5 = view.findViewById(R.id.add5);          // id for fifth button
        ImageButton addButton6 = view.findViewById(R.id.add6);          // id for sixth button
        ImageButton addButton7 = view.findViewById(R.id.add7);          // id for seventh button
        ImageButton addButton8 = view.findViewById(R.id.add8);          // id for eighth button

        ImageButton closeButton = view.findViewById(R.id.close);        // id for close button

        // Declared final so the anonymous listeners below can capture them; every add button
        // writes into these same two views.
        final TextView description = view.findViewById(R.id.text);      // id for textView
        final ImageView imageView = view.findViewById(R.id.img);        // id for imageView

        // Set on click listener for front card
        fLayout.setOnClickListener(new View.OnClickListener() {
            // Worked timeline from the tap at 0 ms: shrink to 0.7 over 0–200, turn the front to
            // -90 degrees over 300–800, swap faces at 800 and turn the back from 90 to 0 over
            // 800–1300, grow the back over 1100–1300. The whole flip takes about 1300 ms.
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {
                // Animate to scale down to 0.7
                ObjectAnimator scaleDown1= ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, .7f);
                // playTogether starts both axes at the same moment, so the order of the two
                // setDuration calls has no effect; both must share 200 ms so the card stays
                // uniformly scaled.
                ObjectAnimator scaleDown2= ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, .7f);
                scaleDown2.setDuration(200);
                scaleDown1.setDuration(200);
                AnimatorSet scaleDown= new AnimatorSet();
                scaleDown.playTogether(scaleDown2, scaleDown1);
                scaleDown.start();

                // animation delay to flip around twice, so flips correctly directionally
                // different degree animation used to maintain Y orientation
                // halt after 300 milliseconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // clear old animation in case halted during flip
                        fLayout.clearAnimation();
                        // first part of flip, 0 to -90 degrees
                        ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
                        // The front reaches -90 degrees exactly at 800 ms (300 + 500), when the
                        // next callback hides it, so the swap happens while the card is edge-on
                        // and invisible.
                        partFlip1.setDuration(500);
                        partFlip1.start();
                    }
                }, 300);

                // halt for 800 milliseconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // second part of flip, 90 to 0 degrees
                        ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        partFlip2.setDuration(500);
                        partFlip2.start();
                        // GONE rather than INVISIBLE also takes the front out of layout. Its
                        // leftover -90 rotation and 0.7 scale are what the back-card listener
                        // later animates from.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // hold for 1100 milliseconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Animate to scale back from 0.7 to original size
                        ObjectAnimator scaleUp1= ObjectAnimator.ofFloat(bLayout, "scaleY", .7f, 1f);
                        ObjectAnimator scaleUp2= ObjectAnimator.ofFloat(bLayout, "scaleX", .7f, 1f);
                        scaleUp2.setDuration(200);
                        scaleUp1.setDuration(200);
                        AnimatorSet scaleUp= new AnimatorSet();
                        scaleUp.playTogether(scaleUp2, scaleUp1);
                        scaleUp.start();
                    }
                }, 1100);

                // if tertiary card is visible
                if (detailState == 2) {
                    // translate tertiary card off-screen
                    ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                    ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    partFlip1.setDuration(300);
                    partFlip2.setDuration(300);
                    partFlip1.start();
                    partFlip2.start();
                    // Reset so a later flip does not replay the exit animation on a card that is
                    // already off-screen.
                    detailState = 1;
                }
            }
        });

        // Set on click listener for back card
        // hides back card and shows front card again

        bLayout.setOnClickListener(new View.OnClickListener() {
            // Mirrors the front listener with the roles swapped: the back turns from 0 to 90, and
            // the front comes back from -90 to 0, matching the angles each side was left at.
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {
                // Animate to scale down to 0.7
                ObjectAnimator scaleDown1= ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, .7f);
                ObjectAnimator scaleDown2= ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, .7f);
                scaleDown2.setDuration(200);
                scaleDown1.setDuration(200);
                AnimatorSet scaleDown= new AnimatorSet();
                scaleDown.playTogether(scaleDown2, scaleDown1);
                scaleDown.start();

                // animation delay to flip around twice, so flips correctly directionally
                // different degree animation used to maintain Y orientation
                // halt after 300 milliseconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // partially flip back card
                        ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(bLayout, "rotationY", 0f, 90f);
                        partFlip1.setDuration(500);
                        partFlip1.start();
                    }
                }, 300);

                // halt for 800 milliseconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // second part flip and make back card invisible and front card visible
                        ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0f);
                        partFlip2.setDuration(500);
                        partFlip2.start();
                        // Swapped at 800 ms while the back is edge-on at 90 degrees. The back
                        // keeps that rotation and its 0.7 scale for the next front tap.
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // hold for 1100 milliseconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Animate to scale back from 0.7 to original size
                        ObjectAnimator scaleUp1= ObjectAnimator.ofFloat(fLayout, "scaleY", .7f, 1f);
                        ObjectAnimator scaleUp2= ObjectAnimator.ofFloat(fLayout, "scaleX", .7f, 1f);
                        scaleUp2.setDuration(200);
                        scaleUp1.setDuration(200);
                        AnimatorSet scaleUp= new AnimatorSet();
                        scaleUp.playTogether(scaleUp2, scaleUp1);
                        scaleUp.start();
                    }
                }, 1100);
                // if tertiary card is visible
                if (detailState == 2) {
                    // translate tertiary card out of screen
                    ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                    ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    partFlip1.setDuration(300);
                    partFlip2.setDuration(300);
                    partFlip1.start();
                    partFlip2.start();
                    detailState = 1;
                }
            }
        });


        //set on click listener to set description and image resource
        addButton1.setOnClickListener(new View.OnClickListener() {
            // Slides the card in from -1200 px while untilting from 40 to 0 degrees. Because the
            // start values are explicit, tapping any add button while the card is already shown
            // snaps it back to -1200 and replays the slide with the new content.
            @Override
            public void onClick(View v) {
                // animate to slide in from the left and rotate to 0 degrees
                ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                partFlip1.setDuration(300);
                partFlip2.setDuration(300);
                partFlip1.start();
                partFlip2.start();
                // set text of description and image resource
                description.setText(R.string.seeth);
                imageView.setImageResource(R.drawable.six2o_st2);
                // Marks the card as shown so the next front or back tap also dismisses it.
                detailState = 2;
            }
        });

        // Buttons 2–4 repeat button 1's slide exactly; only the string and drawable differ.
        addButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                partFlip1.setDuration(300);
                partFlip2.setDuration(300);
                partFlip1.start();
                partFlip2.start();
                description.setText(R.string.wm_w);
                imageView.setImageResource(R.drawable.six2o_wm2);
                detailState = 2;
            }
        });

        addButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                partFlip1.setDuration(300);
                partFlip2.setDuration(300);
                partFlip1.start();
                partFlip2.start();
                description.setText(R.string.bar);
                imageView.setImageResource(R.drawable.six2o_bar2);
                detailState = 2;
            }
        });

        addButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                partFlip1.setDuration(300);
                partFlip2.setDuration(300);
                partFlip1.start();
                partFlip2.start();
                description.setText(R.string.thread_w);
                imageView.setImageResource(R.drawable.six2o_thrd2);
                detailState = 2;
            }
        });

        addButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // animate to slide in from the left and rotate to 0 degrees
                ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                partFlip1.setDuration(300);
                partFlip2.setDuration(300);
                partFlip1.start();
                partFlip2.start();
                // set text of description and image resource
                description.setText(R.string.seeth);
                // Same string as button 1 but the alternate drawable set, as with buttons 6–8
                // against 2–4.
                imageView.setImageResource(R.drawable.six2r_st2);
                detailState = 2;
            }
        });

        addButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                partFlip1.setDuration(300);
                partFlip2.setDuration(300);
                partFlip1.start();
                partFlip2.start();
                description.setText(R.string.wm_w);
                imageView.setImageResource(R.drawable.six2r_wm2);
                detailState = 2;
            }
        });

        addButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                partFlip1.setDuration(300);
                partFlip2.setDuration(300);
                partFlip1.start();
                partFlip2.start();
                description.setText(R.string.bar);
                imageView.setImageResource(R.drawable.six2r_bar2);
                detailState = 2;
            }
        });

        addButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                partFlip1.setDuration(300);
                partFlip2.setDuration(300);
                partFlip1.start();
                partFlip2.start();
                description.setText(R.string.thread_w);
                imageView.setImageResource(R.drawable.six2r_thrd2);
                detailState = 2;
            }
        });


        // on click listener for detail card
        dLayout.setOnClickListener(new View.OnClickListener() {
            // Tapping the detail card itself dismisses it with the same animation as the close
            // button and the card listeners. It does not check detailState; the explicit 0 start
            // means the slide out always begins from the on-screen position.
            @Override
            public void onClick(View v) {
                // translate out of screen to the left
                ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                partFlip1.setDuration(300);
                partFlip2.setDuration(300);
                partFlip1.start();
                partFlip2.start();
                detailState = 1;
            }
        });
        // on click listener for close button
        closeButton.setOnClickListener(new View.OnClickListener() {
            // Identical dismissal to tapping the card, giving a second way to close it; both leave
            // detailState at 1.
            @Override
            public void onClick(View v) {
                // translate out of screen to the left
                ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                partFlip1.setDuration(300);
                partFlip2.setDuration(300);
                partFlip1.start();
                partFlip2.start();
                detailState = 1;
            }
        });

        // Returned to the fragment system, which attaches it to the container; the listeners stay
        // alive as long as these views do.
        return view;
    }
}
