/*
 * Shows a two-sided card that flips between its face and back when tapped, plus a detail panel
 * that slides in from the left when one of eight add buttons is pressed. onCreateView inflates the
 * layout, looks up the views once and wires every listener. The listeners share only the dtl field
 * and the captured view references. A flip is a fixed timeline of Handler callbacks: shrink, turn
 * the visible side edge-on, swap visibility, turn the other side in, then grow. Each add button
 * fills the panel's text and image before showing it, and tapping either card side, the panel
 * itself or the close button hides it.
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

public class st_four_w extends Fragment {

    int chk = 1;
    /**
     * Detail panel state: 1 while the panel is off screen, 2 after an add button has slid it in.
     * The card listeners read it so they run the hide animation only when the panel is showing,
     * and every hide path sets it back to 1.
     */
    int dtl = 1;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view to the container itself.
        View view = inflater.inflate(R.layout.st_four_w, container, false);

        // These are final so the anonymous listeners and Runnables below can capture them.
        // findViewById returns null for an id missing from the layout, and the setOnClickListener
        // calls below would then throw.
        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);
        final RelativeLayout dLayout = view.findViewById(R.id.detail);

        ImageButton add1Button = view.findViewById(R.id.add1);
        ImageButton add2Button = view.findViewById(R.id.add2);
        ImageButton add3Button = view.findViewById(R.id.add3);
        ImageButton add4Button = view.findViewById(R.id.add4);
        ImageButton add5Button = view.findViewById(R.id.add5);
        ImageButton add6Button = view.findViewById(R.id.add6);
        ImageButton add7Button = view.findViewById(R.id.add7);
        ImageButton add8Button = view.findViewById(R.id.add8);
        ImageButton closeButton = view.findViewById(R.id.close);

        // The same text and image views back all eight add buttons, so the panel shows the content
        // of whichever button was pressed last.
        final TextView desc = view.findViewById(R.id.text);
        final ImageView img = view.findViewById(R.id.img);

        // Tapping the face flips to the back. Timeline from the tap: 0-200 ms shrink to 70%,
        // 300-800 ms turn the face from 0 to -90 degrees, 800-1300 ms turn the back from 90 to 0
        // degrees, and 1100-1300 ms grow the back from 70% to full size, overlapping the last 200
        // ms of its turn.
        fLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);
                scaleX.setDuration(200);
                scaleY.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleX, scaleY);
                scaleDown.start();

                // Delays count from the tap and are not chained to when animators end, so changing
                // a duration means moving the later delays too, or the steps overlap or leave
                // gaps. Nothing cancels these callbacks, so a second tap within 1100 ms schedules
                // a second timeline alongside the first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLayout.clearAnimation();
                        // The face is left at -90 degrees and 70% scale. The back listener relies
                        // on this, because it animates the face from -90 and 0.7 back to rest.
                        ObjectAnimator anim = ObjectAnimator.ofFloat(fLayout, "rotationY", 0.0f, -90f);
                        anim.setDuration(500);
                        anim.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Starting the back at 90 degrees, edge-on just as the face ends at -90,
                        // makes the two halves read as one continuous 180-degree turn.
                        ObjectAnimator anim = ObjectAnimator.ofFloat(bLayout, "rotationY", 90.0f, 0.0f);
                        anim.setDuration(500);
                        anim.start();
                        // The sides are swapped only once the face has reached -90 degrees and is
                        // edge-on, so the change of which side is visible cannot be seen.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // The explicit 0.7 start value sets the back's scale when this animator starts, so
                // it always grows from 70% whatever its scale was before.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
                        scaleX.setDuration(200);
                        scaleY.setDuration(200);
                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scaleX, scaleY);
                        scaleUp.start();

                    }
                }, 1100);

                // An open panel is slid out while the flip starts, so it does not stay over the
                // card. The dtl check skips the slide when the panel is already off screen.
                if(dtl == 2)
                {
                    ObjectAnimator animX = ObjectAnimator.ofFloat(dLayout, "translationX", 0, -1200);
                    ObjectAnimator animY = ObjectAnimator.ofFloat(dLayout, "rotationY", 0.0f, 40.0f);
                    animX.setDuration(300);
                    animY.setDuration(300);
                    animX.start();
                    animY.start();
                    dtl = 1;
                }
            }
        });

        // Tapping the back mirrors the face flip with the angles reversed: turn the back 0 to 90
        // at 300 ms, then turn the face -90 to 0 at 800 ms and swap visibility, then grow the face
        // from 70% at 1100 ms. Because each listener ends where the other starts, repeated taps
        // alternate cleanly between the sides.
        bLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, 0.7f);
                scaleX.setDuration(200);
                scaleY.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleX, scaleY);
                scaleDown.start();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator anim = ObjectAnimator.ofFloat(bLayout, "rotationY", 0.0f, 90f);
                        anim.setDuration(500);
                        anim.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator anim = ObjectAnimator.ofFloat(fLayout, "rotationY", -90.0f, 0.0f);
                        anim.setDuration(500);
                        anim.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // Restores the full scale that the face listener left at 0.7.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);
                        scaleX.setDuration(200);
                        scaleY.setDuration(200);
                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scaleX, scaleY);
                        scaleUp.start();
                    }
                }, 1100);

                // Same panel hide as in the face listener, with the same dtl check and reset.
                if(dtl == 2)
                {
                    ObjectAnimator animX = ObjectAnimator.ofFloat(dLayout, "translationX", 0, -1200);
                    ObjectAnimator animY = ObjectAnimator.ofFloat(dLayout, "rotationY", 0.0f, 40.0f);
                    animX.setDuration(300);
                    animY.setDuration(300);
                    animX.start();
                    animY.start();
                    dtl = 1;
                }
            }
        });

        // Slides the panel in from 1200 pixels to the left to 0 while turning it from 40 to 0
        // degrees. Both animators run for 300 ms and start together, so they end together without
        // an AnimatorSet.
        add1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ObjectAnimator animX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200, 0);
                ObjectAnimator animY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40.0f, 0.0f);
                animX.setDuration(300);
                animY.setDuration(300);
                animX.start();
                animY.start();
                // Text and image are set in the same click as the slide starts, so the panel
                // arrives already filled.
                desc.setText(R.string.seeth);
                img.setImageResource(R.drawable.four2o_st2);
                dtl = 2;
            }
        });

        // Same slide-in. Only the string and drawable differ.
        add2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ObjectAnimator animX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200, 0);
                ObjectAnimator animY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40.0f, 0.0f);
                animX.setDuration(300);
                animY.setDuration(300);
                animX.start();
                animY.start();
                desc.setText(R.string.wm_w);
                img.setImageResource(R.drawable.four2o_wm2);
                dtl = 2;
            }
        });

        add3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ObjectAnimator animX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200, 0);
                ObjectAnimator animY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40.0f, 0.0f);
                animX.setDuration(300);
                animY.setDuration(300);
                animX.start();
                animY.start();
                desc.setText(R.string.bar);
                img.setImageResource(R.drawable.four2o_bar2);
                dtl = 2;
            }
        });

        add4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ObjectAnimator animX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200, 0);
                ObjectAnimator animY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40.0f, 0.0f);
                animX.setDuration(300);
                animY.setDuration(300);
                animX.start();
                animY.start();
                desc.setText(R.string.thread_w);
                img.setImageResource(R.drawable.four2o_thrd2);
                dtl = 2;
            }
        });

        // Buttons five to eight reuse the strings of buttons one to four in order, with different
        // drawables. For example, add5 shows the same text as add1 but a different image.
        add5Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ObjectAnimator animX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200, 0);
                ObjectAnimator animY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40.0f, 0.0f);
                animX.setDuration(300);
                animY.setDuration(300);
                animX.start();
                animY.start();
                desc.setText(R.string.seeth);
                img.setImageResource(R.drawable.four2r_st2);
                dtl = 2;
            }
        });

        add6Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ObjectAnimator animX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200, 0);
                ObjectAnimator animY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40.0f, 0.0f);
                animX.setDuration(300);
                animY.setDuration(300);
                animX.start();
                animY.start();
                desc.setText(R.string.wm_w);
                img.setImageResource(R.drawable.four2r_wm2);
                dtl = 2;
            }
        });

        add7Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ObjectAnimator animX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200, 0);
                ObjectAnimator animY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40.0f, 0.0f);
                animX.setDuration(300);
                animY.setDuration(300);
                animX.start();
                animY.start();
                desc.setText(R.string.bar);
                img.setImageResource(R.drawable.four2r_bar2);
                dtl = 2;
            }
        });

        add8Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ObjectAnimator animX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200, 0);
                ObjectAnimator animY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40.0f, 0.0f);
                animX.setDuration(300);
                animY.setDuration(300);
                animX.start();
                animY.start();
                desc.setText(R.string.thread_w);
                img.setImageResource(R.drawable.four2r_thrd2);
                dtl = 2;
            }
        });

        // Tapping the panel runs the reverse of the slide-in, from 0 to -1200 pixels and from 0 to
        // 40 degrees. It does not check dtl, and the explicit start values put the panel at 0
        // before it slides out.
        dLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                 ObjectAnimator animX = ObjectAnimator.ofFloat(dLayout, "translationX", 0, -1200);
                 ObjectAnimator animY = ObjectAnimator.ofFloat(dLayout, "rotationY", 0.0f, 40.0f);
                 animX.setDuration(300);
                 animY.setDuration(300);
                 animX.start();
                 animY.start();
                 dtl = 1;
            }
        });

        // The close button repeats the panel's own hide, so both paths leave the panel at -1200
        // pixels with dtl back at 1.
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                 ObjectAnimator animX = ObjectAnimator.ofFloat(dLayout, "translationX", 0, -1200);
                 ObjectAnimator animY = ObjectAnimator.ofFloat(dLayout, "rotationY", 0.0f, 40.0f);
                 animX.setDuration(300);
                 animY.setDuration(300);
                 animX.start();
                 animY.start();
                 dtl = 1;
            }
        });

        return view;
    }

}
