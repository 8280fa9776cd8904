/*
 * Shows a two-sided card that flips between a face view and a back view when tapped, and a detail
 * panel that slides in beside it. Each of the eight add buttons slides the panel in and loads a
 * fixed string and image into it. Tapping the panel, tapping the close button or flipping the card
 * slides the panel out again. The field dtl is shared by all these listeners: it records whether
 * the panel is in (2) or out (1), so a flip plays the slide-out only when an add button put the
 * panel in. Every flip step is a Handler delay measured from the tap, not from the end of the
 * previous animation.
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

public class st_seven extends Fragment {
    /**
     * Set to 2 by every add button and to 1 by every slide-out; only the two flip listeners read
     * it. Starting at 1 means a flip before any add button is tapped plays no slide-out.
     */
    int dtl = 1;
    int chk = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view to container itself.
        final View view = inflater.inflate(R.layout.st_seven, container, false);


        // These are captured as final locals so that the anonymous listeners and Runnables below
        // can use them. The face and back are only ever swapped by visibility, never removed.
        final RelativeLayout faceLayout = view.findViewById(R.id.card_face);
        final RelativeLayout backLayout = view.findViewById(R.id.card_back);
        final RelativeLayout detailLayout = view.findViewById(R.id.detail);
        ImageButton add1Button = view.findViewById(R.id.add1);
        ImageButton add2Button = view.findViewById(R.id.add2);
        ImageButton add3Button = view.findViewById(R.id.add3);
        ImageButton add4Button = view.findViewById(R.id.add4);
        ImageButton add5Button = view.findViewById(R.id.add5);
        ImageButton add6Button = view.findViewById(R.id.add6);
        ImageButton add7Button = view.findViewById(R.id.add7);
        ImageButton add8Button = view.findViewById(R.id.add8);
        ImageButton closeButton = view.findViewById(R.id.close);
        final TextView descriptionText = view.findViewById(R.id.text);
        final ImageView imgContainer =view.findViewById(R.id.img);


        // Flips from face to back in four steps, all scheduled at the tap. The face shrinks from 0
        // to 200 ms and turns edge-on from 300 to 800 ms. At 800 ms the visibility swaps and the
        // back turns in from 800 to 1300 ms, while it also grows from 1100 to 1300 ms.
        faceLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {
                // This flip leaves the hidden face at scale 0.7 and rotation -90. The back
                // listener's reverse flip starts its face animators from exactly those values, so
                // the two listeners must change together.
                ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(faceLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator animatorX1 = ObjectAnimator.ofFloat(faceLayout, "scaleX", 1f, 0.7f);
                animatorX1.setDuration(200);
                animatorY1.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(animatorX1, animatorY1);
                scaleDown.start();

                // The 300 ms delay lets the 200 ms shrink finish, with 100 ms to spare, before the
                // turn begins.
                final Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        faceLayout.clearAnimation();
                        // At -90 the face is edge-on. It reaches that point at 800 ms (300 + 500),
                        // the moment the next step hides it, so the swap happens while neither
                        // side is seen flat.
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(faceLayout, "rotationY", 0f, -90f);
                        animator1.setDuration(500);
                        animator1.start();
                    }
                }, 300);

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Starting at 90, the back begins edge-on at the opposite edge and turns
                        // to face the viewer. It starts at 800 ms, exactly when the face's turn
                        // ends.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(backLayout, "rotationY", 90f, 0f);
                        animator.setDuration(500);
                        animator.start();
                        // The swap runs in the same step that starts the back's turn. The face
                        // stays GONE with its -90 rotation and 0.7 scale until the back listener
                        // restores them.
                        faceLayout.setVisibility(View.GONE);
                        backLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // The back is at 0.7, set in its layout and kept by each flip back. At 1100 ms, 300
                // ms into its turn, this animator grows it back to 1 over 200 ms.
                final Handler handler3 = new Handler();
                handler3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The grow and the turn both end at 1300 ms (1100 + 200 and 800 + 500), so
                        // the back lands flat and at full size together.
                        ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(backLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator animatorX2 = ObjectAnimator.ofFloat(backLayout, "scaleX", 0.7f, 1f);
                        animatorX2.setDuration(200);
                        animatorY2.setDuration(200);
                        AnimatorSet scaleOut = new AnimatorSet();
                        scaleOut.playTogether(animatorX2, animatorY2);
                        scaleOut.start();
                    }
                }, 1100);


                // This check runs at tap time, not in a Runnable. An open panel's 300 ms slide-out
                // therefore overlaps the 200 ms shrink and ends just as the turn starts. Resetting
                // dtl stops the next flip from sliding the panel out again.
                if(dtl == 2) {
                    ObjectAnimator slideOut = ObjectAnimator.ofFloat(detailLayout, "translationX", 0f, -1200f);
                    ObjectAnimator rotateOut = ObjectAnimator.ofFloat(detailLayout, "rotationY", 0f, 40f);
                    slideOut.setDuration(300);
                    rotateOut.setDuration(300);
                    slideOut.start();
                    rotateOut.start();
                    dtl = 1;
                }

            }

        });


        // Mirrors the face flip with the same delays. The back turns from 0 to 90 and the face
        // returns from -90, the values the face flip left it at.
        backLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {
                ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(backLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator animatorX1 = ObjectAnimator.ofFloat(backLayout, "scaleX", 1f, 0.7f);
                animatorX1.setDuration(200);
                animatorY1.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(animatorX1, animatorY1);
                scaleDown.start();

                final Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The back leaves toward +90, the edge it entered from, so this flip runs
                        // the card's turn in the opposite direction to the face flip.
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(backLayout, "rotationY", 0f, 90f);
                        animator1.setDuration(500);
                        animator1.start();
                    }
                }, 300);

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The face comes back from -90, the edge it left by, and starts at 800 ms
                        // as the back reaches edge-on.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(faceLayout, "rotationY", -90f, 0f);
                        animator.setDuration(500);
                        animator.start();
                        backLayout.setVisibility(View.GONE);
                        faceLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                final Handler handler3 = new Handler();
                handler3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The face grows back from the 0.7 the face flip left it at, and finishes
                        // at 1300 ms together with its turn.
                        ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(faceLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator animatorX2 = ObjectAnimator.ofFloat(faceLayout, "scaleX", 0.7f, 1f);
                        animatorX2.setDuration(200);
                        animatorY2.setDuration(200);
                        AnimatorSet scaleOut = new AnimatorSet();
                        scaleOut.playTogether(animatorX2, animatorY2);
                        scaleOut.start();
                    }
                }, 1100);

                // This is the same slide-out as in the face listener, so an open panel leaves
                // whichever side of the card is tapped.
                if(dtl == 2) {
                    ObjectAnimator slideOut = ObjectAnimator.ofFloat(detailLayout, "translationX", 0f, -1200f);
                    ObjectAnimator rotateOut = ObjectAnimator.ofFloat(detailLayout, "rotationY", 0f, 40f);
                    slideOut.setDuration(300);
                    rotateOut.setDuration(300);
                    slideOut.start();
                    rotateOut.start();
                    dtl = 1;
                }
            }

        });

        // Slides the panel 1200 px in from the left of its layout position while untilting it from
        // 40 degrees, both over 300 ms. Because the start values are explicit, a tap while the
        // panel is already in snaps it back to -1200 and replays the slide.
        add1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator slideIn = ObjectAnimator.ofFloat(detailLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateIn = ObjectAnimator.ofFloat(detailLayout, "rotationY",40f , 0f);
                slideIn.setDuration(300);
                rotateIn.setDuration(300);

                slideIn.start();
                rotateIn.start();
                // The content is set right after the animators start, so the new text and image
                // are already shown while the panel slides.
                descriptionText.setText(R.string.seeth);
                imgContainer.setImageResource(R.drawable.seven2o_st2);
                dtl = 2;
            }
        });

        // Works the same as add1. The add listeners differ only in the string and drawable they
        // load.
        add2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator slideIn = ObjectAnimator.ofFloat(detailLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateIn = ObjectAnimator.ofFloat(detailLayout, "rotationY",40f , 0f);
                slideIn.setDuration(300);
                rotateIn.setDuration(300);

                slideIn.start();
                rotateIn.start();
                descriptionText.setText(R.string.wm_w);
                imgContainer.setImageResource(R.drawable.seven2o_wm2);
                dtl = 2;
            }
        });

        add3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator slideIn = ObjectAnimator.ofFloat(detailLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateIn = ObjectAnimator.ofFloat(detailLayout, "rotationY",40f , 0f);
                slideIn.setDuration(300);
                rotateIn.setDuration(300);

                slideIn.start();
                rotateIn.start();
                descriptionText.setText(R.string.bar);
                imgContainer.setImageResource(R.drawable.seven2o_bar2);
                dtl = 2;
            }
        });

        add4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator slideIn = ObjectAnimator.ofFloat(detailLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateIn = ObjectAnimator.ofFloat(detailLayout, "rotationY",40f , 0f);
                slideIn.setDuration(300);
                rotateIn.setDuration(300);

                slideIn.start();
                rotateIn.start();
                descriptionText.setText(R.string.thread_w);
                imgContainer.setImageResource(R.drawable.seven2o_thrd2);
                dtl = 2;
            }
        });

        add5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator slideIn = ObjectAnimator.ofFloat(detailLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateIn = ObjectAnimator.ofFloat(detailLayout, "rotationY",40f , 0f);
                slideIn.setDuration(300);
                rotateIn.setDuration(300);

                slideIn.start();
                rotateIn.start();
                // add5 to add8 reuse the strings of add1 to add4 in the same order. Each pairs its
                // string with a seven2r drawable instead of the matching seven2o one.
                descriptionText.setText(R.string.seeth);
                imgContainer.setImageResource(R.drawable.seven2r_st2);
                dtl = 2;
            }
        });

        add6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator slideIn = ObjectAnimator.ofFloat(detailLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateIn = ObjectAnimator.ofFloat(detailLayout, "rotationY",40f , 0f);
                slideIn.setDuration(300);
                rotateIn.setDuration(300);
                slideIn.start();
                rotateIn.start();
                descriptionText.setText(R.string.wm_w);
                imgContainer.setImageResource(R.drawable.seven2r_wm2);
                dtl = 2;
            }
        });

        add7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator slideIn = ObjectAnimator.ofFloat(detailLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateIn = ObjectAnimator.ofFloat(detailLayout, "rotationY",40f , 0f);
                slideIn.setDuration(300);
                rotateIn.setDuration(300);

                slideIn.start();
                rotateIn.start();
                descriptionText.setText(R.string.bar);
                imgContainer.setImageResource(R.drawable.seven2r_bar2);
                dtl = 2;
            }
        });

        add8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator slideIn = ObjectAnimator.ofFloat(detailLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateIn = ObjectAnimator.ofFloat(detailLayout, "rotationY",40f , 0f);
                slideIn.setDuration(300);
                rotateIn.setDuration(300);
                slideIn.start();
                rotateIn.start();
                descriptionText.setText(R.string.thread_w);
                imgContainer.setImageResource(R.drawable.seven2r_thrd2);
                dtl = 2;
            }
        });

        // Tapping anywhere on the panel closes it. This reverses the slide-in: translation goes
        // from 0 to -1200 and tilt from 0 to 40 degrees, over the same 300 ms.
        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ObjectAnimator slideOut = ObjectAnimator.ofFloat(detailLayout, "translationX", 0f, -1200f);
                ObjectAnimator rotateOut = ObjectAnimator.ofFloat(detailLayout, "rotationY", 0f, 40f);
                slideOut.setDuration(300);
                rotateOut.setDuration(300);
                slideOut.start();
                rotateOut.start();
                // Setting dtl to 1 means the next flip plays no slide-out.
                dtl = 1;
            }
        });

        // This matches the panel listener above. A change to the slide-out has to be made here, in
        // the panel listener and in both flip listeners.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ObjectAnimator slideOut = ObjectAnimator.ofFloat(detailLayout, "translationX", 0f, -1200f);
                ObjectAnimator rotateOut = ObjectAnimator.ofFloat(detailLayout, "rotationY", 0f, 40f);
                slideOut.setDuration(300);
                rotateOut.setDuration(300);
                slideOut.start();
                rotateOut.start();
                dtl = 1;
            }


        });


        return view ;
    }
}
