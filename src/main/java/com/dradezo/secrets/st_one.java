/*
 * Shows a flippable card with a face and a back side, and a detail panel that four add buttons
 * slide into view with their own text and image. All wiring happens in onCreateView: it inflates
 * the layout, finds the views and attaches listeners that capture them. The field dtl is the only
 * state shared between listeners; it records whether the panel is in view. Card flips are
 * sequenced by Handler callbacks posted at 300, 800 and 1100 ms after a tap. Tapping either card
 * side, the panel or the close button slides the panel back out.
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

public class st_one extends Fragment {

    int chk = 1;
    /**
     * 2 means the panel has been slid in by an add button; 1 means it is out of view. The card
     * listeners test it before hiding the panel, and each hide sets it back to 1.
     */
    int dtl = 1;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.st_one, container, false);

        // Captured by the anonymous listeners and Runnables, hence final. A view missing from this
        // layout would make findViewById return null and the listener setup below fail.
        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);
        final RelativeLayout dLayout = view.findViewById(R.id.detail);
        // The layout is queried for add1, add2, add4 and add5 only; no add3 button is wired here.
        ImageButton add1Button = view.findViewById(R.id.add1);
        ImageButton add2Button = view.findViewById(R.id.add2);
        ImageButton add4Button = view.findViewById(R.id.add4);
        ImageButton add5Button = view.findViewById(R.id.add5);
        ImageButton closeButton = view.findViewById(R.id.close);

        final TextView desc = view.findViewById(R.id.text);
        final ImageView img = view.findViewById(R.id.img);

        // Face tap: shrink to 0.7 over 200 ms, then after 300 ms turn the face to -90 degrees over
        // 500 ms, then at 800 ms turn the back in from 90 degrees and swap visibility, then at
        // 1100 ms grow the back from 0.7 to 1 over 200 ms.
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

                // The posted delays are absolute from the tap, so the shrink ends at 200 ms, the
                // pause lasts 100 ms and the turn ends at 800 ms, exactly when the next callback
                // fires. Changing one duration means changing these delays as well.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLayout.clearAnimation();
                        // Ends with the face at -90 degrees and scale 0.7, the start values the
                        // back listener animates it from.
                        ObjectAnimator anim = ObjectAnimator.ofFloat(fLayout, "rotationY", 0.0f, -90f);
                        anim.setDuration(500);
                        anim.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The back starts edge-on at 90 degrees, matching the face's -90, so the
                        // two turns join into one half rotation.
                        ObjectAnimator anim = ObjectAnimator.ofFloat(bLayout, "rotationY", 90.0f, 0.0f);
                        anim.setDuration(500);
                        anim.start();
                        // Visibility switches only when the face is edge-on, which hides the
                        // moment the sides change.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // Fires 300 ms into the back's 500 ms turn, so the last 200 ms of turning and
                // growing happen together.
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

                // When the panel is in view it slides out as the flip begins; when dtl is 1
                // nothing is animated.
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

        // Back tap runs the face sequence in reverse: the back turns 0 to 90 degrees, then the
        // face turns -90 to 0 and becomes visible, then the face grows from 0.7 to 1. Each
        // listener ends in the state the other expects, so taps keep alternating sides.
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
                        // Starts from -90, the angle the face listener left the face at.
                        ObjectAnimator anim = ObjectAnimator.ofFloat(fLayout, "rotationY", -90.0f, 0.0f);
                        anim.setDuration(500);
                        anim.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Undoes the 0.7 scale the face listener left on the face.
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);
                        scaleX.setDuration(200);
                        scaleY.setDuration(200);
                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scaleX, scaleY);
                        scaleUp.start();
                    }
                }, 1100);

                // Same conditional panel hide as the face listener.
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

        // Slides the panel in: translationX from -1200 to 0 pixels and rotationY from 40 to 0
        // degrees, both 300 ms and started together.
        add1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ObjectAnimator animX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200, 0);
                ObjectAnimator animY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40.0f, 0.0f);
                animX.setDuration(300);
                animY.setDuration(300);
                animX.start();
                animY.start();
                // Content is set in the same click that starts the slide, so the panel arrives
                // already filled.
                desc.setText(R.string.wm_e);
                img.setImageResource(R.drawable.one1o_wm2);
                dtl = 2;
            }
        });

        // Same slide-in with a different string and drawable.
        add2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ObjectAnimator animX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200, 0);
                ObjectAnimator animY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40.0f, 0.0f);
                animX.setDuration(300);
                animY.setDuration(300);
                animX.start();
                animY.start();
                desc.setText(R.string.thread_e);
                img.setImageResource(R.drawable.one1o_thrd2);
                dtl = 2;
            }
        });

        // add4 reuses add1's string and add5 reuses add2's, each with its own drawable.
        add4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ObjectAnimator animX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200, 0);
                ObjectAnimator animY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40.0f, 0.0f);
                animX.setDuration(300);
                animY.setDuration(300);
                animX.start();
                animY.start();
                desc.setText(R.string.wm_e);
                img.setImageResource(R.drawable.one1r_wm2);
                dtl = 2;
            }
        });

        add5Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ObjectAnimator animX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200, 0);
                ObjectAnimator animY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40.0f, 0.0f);
                animX.setDuration(300);
                animY.setDuration(300);
                animX.start();
                animY.start();
                desc.setText(R.string.thread_e);
                img.setImageResource(R.drawable.one1r_thrd2);
                dtl = 2;
            }
        });

        // Tapping the panel hides it with the slide-in reversed. It does not check dtl, and the
        // explicit start values put the panel at 0 before it moves out.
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

        // Same hide as tapping the panel, so both paths leave dtl at 1.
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
