/*
 * Runs the same flip-card and slide-in detail card screen, with six detail buttons and its own
 * layout and resources. onCreateView inflates the view, attaches listeners and returns; all timing
 * comes from property animators and Handler callbacks counted from each tap. A front tap shrinks,
 * turns and swaps to the back face, and a back tap reverses it, each leaving the hidden face at
 * scale 0.7 and rotated edge-on for the other to resume from. detailState records whether the
 * detail card is on-screen so a flip can send it away.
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

public class st_three extends Fragment {

    int checkFlag = 1;
    /**
     * Holds 1 while the detail card is off-screen and 2 while it is shown. The add buttons set it;
     * the card, detail and close listeners reset it, and only the two flip listeners read it.
     */
    int detailState = 1;

    /**
     * savedInstanceState is ignored, so recreating the fragment starts with the detail card hidden
     * and detailState at 1, however the views were left.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // all ids in fragment listed and referenced

        View view = inflater.inflate(R.layout.st_three, container, false);

        // The front and back faces swap visibility during a flip; the detail card stays in the
        // hierarchy and is moved on and off screen only by translation.
        RelativeLayout fLayout = view.findViewById(R.id.card_face);
        RelativeLayout bLayout = view.findViewById(R.id.card_back);
        RelativeLayout dLayout = view.findViewById(R.id.detail);

        // Buttons 1–3 and 4–6 use the same three strings in the same order with different
        // drawables.
        ImageButton addButton1 = view.findViewById(R.id.add1);
        ImageButton addButton2 = view.findViewById(R.id.add2);
        ImageButton addButton3 = view.findViewById(R.id.add3);
        ImageButton addButton4 = view.findViewById(R.id.add4);
        ImageButton addButton5 = view.findViewById(R.id.add5);
        ImageButton addButton6 = view.findViewById(R.id.add6);

        ImageButton closeButton = view.findViewById(R.id.close);

        // Final so the anonymous listeners can capture them; all six add buttons overwrite these
        // same two views.
        final TextView description = view.findViewById(R.id.text);
        final ImageView imageView = view.findViewById(R.id.img);



        // Set on click listener for front card
        fLayout.setOnClickListener(new View.OnClickListener() {
            // Worked timeline from the tap: shrink over 0–200 ms, turn to -90 over 300–800, swap
            // faces at 800 while the back turns 90 to 0 until 1300, grow the back over 1100–1300.
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            // onclick listener to shrink, flip to the back card, then expand it again

            public void onClick(View v) {
                // declare two objects, and set duration
                ObjectAnimator scaleDown1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, .7f);
                ObjectAnimator scaleDown2 = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, .7f);
                scaleDown2.setDuration(200);
                scaleDown1.setDuration(200);

                // add both at the same time for same execution time frame
                AnimatorSet scaleDown = new AnimatorSet();
                // Both axes share the 200 ms duration so the card shrinks uniformly; the order of
                // the setDuration calls does not matter.
                scaleDown.playTogether(scaleDown2, scaleDown1);
                scaleDown.start();

                // after 300 ms, start the first part of the flip
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLayout.clearAnimation();
                        // rotate the front layout to negative 90 degrees
                        ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
                        // 300 + 500 puts the front at -90 exactly when the 800 ms callback hides
                        // it, so the swap is never seen face-on.
                        partFlip1.setDuration(500);
                        partFlip1.start();
                    }
                }, 300);

                // initialize second part of flip action
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // set the back layout to start from 90 and go to normal
                        ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        partFlip2.setDuration(500);
                        partFlip2.start();
                        // The front stays at -90 and 0.7 scale while gone; the back-card listener
                        // resumes from those values.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // initialize growth motion, and add both scaling changes together (back to normal)
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The explicit 0.7 start applies the moment the animator starts, matching
                        // the scale the back was left at by a previous back-card tap.
                        ObjectAnimator scaleUp1 = ObjectAnimator.ofFloat(bLayout, "scaleY", .7f, 1f);
                        ObjectAnimator scaleUp2 = ObjectAnimator.ofFloat(bLayout, "scaleX", .7f, 1f);
                        scaleUp2.setDuration(200);
                        scaleUp1.setDuration(200);
                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scaleUp2, scaleUp1);
                        scaleUp.start();
                    }
                }, 1100);

                // if state is the second state, move back to the default state
                if (detailState == 2) {
                    // Runs at the tap, in parallel with the shrink: slides the card to -1200 px
                    // and tilts it to 40 degrees, the reverse of the add-button slide.
                    ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                    ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    partFlip1.setDuration(300);
                    partFlip2.setDuration(300);
                    partFlip1.start();
                    partFlip2.start();
                    // Reset so the next flip does not replay the exit on an already hidden card.
                    detailState = 1;
                }

            }
        });

        // set on click listener for back layout, and reversed changes to show front layout

        bLayout.setOnClickListener(new View.OnClickListener() {
            // The back turns 0 to 90 and the front returns from -90, the angles each face was left
            // at by the opposite listener.
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {
                // shrinks, flips back to the front card, and grows again
                ObjectAnimator scaleDown1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, .7f);
                ObjectAnimator scaleDown2 = ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, .7f);
                scaleDown2.setDuration(200);
                scaleDown1.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDown2, scaleDown1);
                scaleDown.start();

                // Same 300 ms offset as the front flip so both directions share one timeline.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ends at 90 degrees, where the front-card listener starts the back next
                        // time.
                        ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(bLayout, "rotationY", 0f, 90f);
                        partFlip1.setDuration(500);
                        partFlip1.start();
                    }
                }, 300);

                // Swapped at 800 ms while the back is edge-on; the back keeps its 90 rotation and
                // 0.7 scale for the next front tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0f);
                        partFlip2.setDuration(500);
                        partFlip2.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Grows the front back from the 0.7 the front-card listener left it at.
                        ObjectAnimator scaleUp1 = ObjectAnimator.ofFloat(fLayout, "scaleY", .7f, 1f);
                        ObjectAnimator scaleUp2 = ObjectAnimator.ofFloat(fLayout, "scaleX", .7f, 1f);
                        scaleUp2.setDuration(200);
                        scaleUp1.setDuration(200);
                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scaleUp2, scaleUp1);
                        scaleUp.start();
                    }
                }, 1100);
                // if the detail layout is shown, move it back off screen
                if (detailState == 2) {
                    // Same dismissal as the front listener, so neither flip direction leaves the
                    // detail card over the face.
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


        addButton1.setOnClickListener(new View.OnClickListener() {
            @Override

            // onclick listener. Slides the detail layout in from the left with text and image reference based on button clicked (6 different buttons here, signified by number
            // ex addButton3.setOnClickListener, 3 is which button)
            public void onClick(View v) {
                // Explicit start values mean a tap while the card is already shown snaps it back
                // to -1200 px and replays the slide with the new content.
                ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                partFlip1.setDuration(300);
                partFlip2.setDuration(300);
                partFlip1.start();
                partFlip2.start();
                description.setText(R.string.wm_e);                 // reference to appropriate description
                imageView.setImageResource(R.drawable.three1o_wm2); // reference to appropriate image
                // Marks the card as shown so the next flip also dismisses it.
                detailState = 2;
            }
        });

        // Buttons 2–6 repeat this slide; only the string and drawable change.
        addButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                partFlip1.setDuration(300);
                partFlip2.setDuration(300);
                partFlip1.start();
                partFlip2.start();
                description.setText(R.string.thread_e);
                imageView.setImageResource(R.drawable.three1o_thrd2);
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
                description.setText(R.string.window);
                imageView.setImageResource(R.drawable.three1o_hole2);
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
                description.setText(R.string.wm_e);
                // Same string as button 1 with the alternate drawable set, as buttons 5 and 6 are
                // for 2 and 3.
                imageView.setImageResource(R.drawable.three1r_wm2);
                detailState = 2;
            }
        });

        addButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                partFlip1.setDuration(300);
                partFlip2.setDuration(300);
                partFlip1.start();
                partFlip2.start();
                description.setText(R.string.thread_e);
                imageView.setImageResource(R.drawable.three1r_thrd2);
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
                description.setText(R.string.window);
                imageView.setImageResource(R.drawable.three1r_hole2);
                detailState = 2;
            }
        });


        // onclick listener. Just moves the detail layout back off screen
        dLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not check detailState; the explicit 0 start means the exit always begins
                // from the on-screen position.
                ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                partFlip1.setDuration(300);
                partFlip2.setDuration(300);
                partFlip1.start();
                partFlip2.start();
                detailState = 1;
            }
        });

        // Performs the same exit as tapping the detail card, giving a second way to close it; both
        // leave detailState at 1.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator partFlip1 = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                ObjectAnimator partFlip2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                partFlip1.setDuration(300);
                partFlip2.setDuration(300);
                partFlip1.start();
                partFlip2.start();
                detailState = 1;
            }
        });



        // Handed to the fragment system to attach; the listeners live as long as these views.
        return view;
    }
}
