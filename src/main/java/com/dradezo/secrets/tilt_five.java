/*
 * Shows a two-sided card that flips when tapped. Tapping the visible side shrinks it, turns it
 * edge-on about the vertical axis, swaps which side is visible, turns the other side in from
 * edge-on and grows it back to full size. The whole flip is a timeline of three Handler callbacks
 * posted 300, 800 and 1100 ms after the tap, so the order of steps comes from those delays and not
 * from animator listeners. The two click listeners mirror each other, so the card can be flipped
 * back and forth any number of times.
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
import android.widget.RelativeLayout;

/**
 * Which side is showing is held only in the two layouts' visibility, and each listener assumes its
 * own side is the visible one when tapped.
 */
public class tilt_five extends android.support.v4.app.Fragment {


    int chk = 1;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.tilt_five, container, false);
        // Both sides live in the same inflated layout and the flip only toggles their visibility.
        // If either id is absent from the layout, findViewById gives null and setting the listener
        // below throws.
        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);



        // Face-to-back flip. A tap while a flip is still running posts a second full set of
        // callbacks next to the pending ones, and nothing here cancels the earlier set.
        fLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View view) {
                // Both axes shrink to 70% over 200 ms and run together, so the card keeps its
                // aspect ratio while it shrinks.
                ObjectAnimator yshrink = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator xshrink = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);

                xshrink.setDuration(200);
                yshrink.setDuration(200);

                AnimatorSet firstStep = new AnimatorSet();
                firstStep.playTogether(xshrink, yshrink);
                firstStep.start();


                // The Handler is created on the UI thread inside onClick, so the posted runnables
                // also run there and may touch views. At 300 ms, which is 100 ms after the shrink
                // ends, the face turns from 0 to -90 degrees over 500 ms and ends edge-on at 800
                // ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLayout.clearAnimation();
                        ObjectAnimator rotateBack = ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
                        rotateBack.setDuration(500);
                        rotateBack.start();
                    }
                }, 300);

                // At 800 ms the face has just reached -90 and is edge-on, so swapping visibility
                // here is not seen. The back starts at 90, also edge-on, and turns to 0 by 1300
                // ms. Moving this delay away from 300 + 500 would show a flat side popping in or
                // out.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator rotateForward = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        rotateForward.setDuration(500);
                        rotateForward.start();
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // At 1100 ms the back grows from 0.7 to 1 over 200 ms, so scale and rotation both
                // finish at 1300 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator ybig = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator xbig = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);

                        xbig.setDuration(200);
                        ybig.setDuration(200);

                        AnimatorSet firstStep = new AnimatorSet();
                        firstStep.playTogether(xbig, ybig);
                        firstStep.start();
                    }
                }, 1100);
            }
        });

        // Back-to-face flip, the mirror of the face listener. The back turns from 0 to 90 and the
        // face enters from -90 to 0, so this flip runs in the opposite direction to the first one
        // and leaves both sides at rotationY 0.
        bLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View view) {
                ObjectAnimator yshrink = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator xshrink = ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, 0.7f);

                xshrink.setDuration(200);
                yshrink.setDuration(200);

                AnimatorSet firstStep = new AnimatorSet();
                firstStep.playTogether(xshrink, yshrink);
                firstStep.start();


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator rotateBack = ObjectAnimator.ofFloat(bLayout, "rotationY", 0f, 90f);
                        rotateBack.setDuration(500);
                        rotateBack.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator rotateForward = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0f);
                        rotateForward.setDuration(500);
                        rotateForward.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator ybig = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator xbig = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);

                        xbig.setDuration(200);
                        ybig.setDuration(200);

                        AnimatorSet firstStep = new AnimatorSet();
                        firstStep.playTogether(xbig, ybig);
                        firstStep.start();
                    }
                }, 1100);
            }
        });

        return view;
    }

}
