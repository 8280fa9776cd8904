/*
 * Builds a tappable two-sided card from the ir_four_w layout. Tapping the face shrinks it, turns
 * it edge-on and swaps in the back, and tapping the back runs the mirror sequence. Each step is a
 * Handler.postDelayed callback timed from the tap, not chained on the end of an animation. A
 * detail panel slides in from the left on the info button and slides out when the panel, the close
 * button or the face is tapped, and dtl records whether it is out.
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
import android.widget.RelativeLayout;

public class ir_four_w extends Fragment {
    int chk = 1;
    /**
     * Set to 2 after the info button slides the panel in and to 1 after any slide-out; only the
     * face handler reads it.
     */
    int dtl = 1;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        final View view = inflater.inflate(R.layout.ir_four_w, container, false);

        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);
        // The panel is out at translationX 0 and rotationY 0 and away at -700 and 40 degrees.
        // Every panel animator here sets its start value explicitly, so each press begins from
        // that fixed end, not from the panel's current position.
        final RelativeLayout dLayout = view.findViewById(R.id.detail);
        ImageButton infoO = view.findViewById(R.id.inf_o);
        ImageButton close = view.findViewById(R.id.close);
        // Flip the card from its face to its back, hiding the detail panel if shown
        fLayout.setOnClickListener(new View.OnClickListener() {
            // @RequiresApi is a lint annotation only; it does not stop this handler from running
            // on older API levels.
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                // Timeline from the tap: the face shrinks to 70% in 0–200 ms and turns from 0 to
                // -90 degrees in 300–800 ms. At 800 ms it is swapped for the back, which turns
                // from 90 to 0 by 1300 ms while growing back in 1100–1300 ms. Changing a duration
                // means moving the later delays too.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat (fLayout, "scaleY", 1, 0.7f);
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat (fLayout, "scaleX", 1, 0.7f);
                objectAnimator.setDuration(200);
                objectAnimator1.setDuration(200);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(objectAnimator1, objectAnimator);
                set.start();
                // A no-argument Handler posts to the current thread's Looper, here the UI thread,
                // so these steps may touch views.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        // clearAnimation cancels only a legacy view Animation, not the
                        // ObjectAnimators used here.
                        fLayout.clearAnimation();
                        ObjectAnimator animatorA = ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
                        animatorA.setDuration(500);
                        animatorA.start();
                    }
                }, 300);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        ObjectAnimator animatorA2 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        animatorA2.setDuration(500);
                        animatorA2.start();
                        // The swap happens while the face is edge-on, so it is not seen. The face
                        // stays at 0.7 scale and -90 degrees while gone, which is where the back
                        // handler starts it.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat (bLayout, "scaleY", 0.7f, 1);
                        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat (bLayout, "scaleX", 0.7f, 1);
                        objectAnimator.setDuration(200);
                        objectAnimator1.setDuration(200);
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(objectAnimator1, objectAnimator);
                        set.start();
                    }
                }, 1100);
                // If the panel is out, it slides away in parallel with the flip, and dtl goes back
                // to 1.
                if(dtl==2){
                    ObjectAnimator moveBack = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -700f);
                    ObjectAnimator rotateBack = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    moveBack.setDuration(300);
                    rotateBack.setDuration(300);
                    moveBack.start();
                    rotateBack.start();
                    dtl=1;
                }
            }
        });

        bLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                // Mirror of the face sequence at the same 300, 800 and 1100 ms marks; this handler
                // leaves the panel and dtl alone.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat (bLayout, "scaleY", 1, 0.7f);
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat (bLayout, "scaleX", 1, 0.7f);
                objectAnimator.setDuration(200);
                objectAnimator1.setDuration(200);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(objectAnimator1, objectAnimator);
                set.start();
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        ObjectAnimator animatorA2 = ObjectAnimator.ofFloat(bLayout, "rotationY", 0f, 90f);
                        animatorA2.setDuration(500);
                        animatorA2.start();
                    }
                }, 300);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        ObjectAnimator animatorA = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0f);
                        animatorA.setDuration(500);
                        animatorA.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat (fLayout, "scaleY", 0.7f, 1);
                        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat (fLayout, "scaleX", 0.7f, 1);
                        objectAnimator.setDuration(200);
                        objectAnimator1.setDuration(200);
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(objectAnimator1, objectAnimator);
                        set.start();
                    }
                }, 1100);
            }
        });

        // Slides the panel in over 300 ms while turning it flat, then marks it as out.
        infoO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator moveF = ObjectAnimator.ofFloat(dLayout, "translationX", -700f, 0f);
                ObjectAnimator rotateF = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                moveF.setDuration(300);
                rotateF.setDuration(300);
                moveF.start();
                rotateF.start();
                dtl=2;
            }
        });
        // The panel tap and the close button both run the 300 ms slide-out and set dtl to 1, even
        // if the panel was already away.
        dLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator moveBack = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -700f);
                ObjectAnimator rotateBack = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                moveBack.setDuration(300);
                rotateBack.setDuration(300);
                moveBack.start();
                rotateBack.start();
                dtl=1;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator moveBack = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -700f);
                ObjectAnimator rotateBack = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                moveBack.setDuration(300);
                rotateBack.setDuration(300);
                moveBack.start();
                rotateBack.start();
                dtl=1;
            }
        });
        return view;
    }
}
