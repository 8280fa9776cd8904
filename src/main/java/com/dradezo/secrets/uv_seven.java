/*
 * Shows a tappable card whose face and back swap with a shrink, turn and grow sequence, and a
 * detail panel that two info buttons slide in with different texts. onCreateView inflates the
 * layout, finds the views once and hands them to anonymous click listeners, and only those
 * listeners change anything afterwards. Flips are driven by delayed Handler posts measured from
 * the tap, so their timing depends on fixed constants rather than on animation callbacks.
 * detailState is shared by all listeners: the info buttons set it to open, and the close button,
 * the panel and both flips set it back.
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
import android.widget.TextView;

/**
 * Besides the panel flag, the instance holds no references to views. The listeners reach them
 * through captured final locals.
 */
public class uv_seven extends Fragment {

    int checkState = 1;


    // detailState = 1 - close, detailState = 2 - opened
    int detailState = 1;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The fragment system attaches the returned root to container, which is why attachToRoot
        // is false here.
        View rootView = inflater.inflate(R.layout.uv_seven, container, false);

        final RelativeLayout fLayout = rootView.findViewById(R.id.card_face);
        final RelativeLayout bLayout = rootView.findViewById(R.id.card_back);
        final RelativeLayout dLayout = rootView.findViewById(R.id.detail);
        final ImageButton inf_o = rootView.findViewById(R.id.inf_o);
        final ImageButton inf_r = rootView.findViewById(R.id.inf_r);
        final ImageButton close = rootView.findViewById(R.id.close);
        final TextView desc = rootView.findViewById(R.id.text);

        // Face-to-back flip. The shrink takes 0–200 ms, the face turns to -90 during 300–800, the
        // swap happens at 800 while the back turns from 90 to 0 until 1300, and the back grows
        // over 1100–1300.
        fLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.P)


            @Override
            public void onClick(View view) {

                // The face is left at 70% scale once hidden. The reverse flip grows it from
                // exactly 0.7, so these two values must stay in step.
                ObjectAnimator smallerY = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator smallerX = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);

                smallerX.setDuration(200);
                smallerY.setDuration(200);
                AnimatorSet smallAnimatorSet = new AnimatorSet();
                smallAnimatorSet.playTogether(smallerX, smallerY);

                smallAnimatorSet.start();

                // The 300 ms wait exceeds the 200 ms shrink, so turning begins only after the card
                // has finished shrinking. These posts are never removed, and repeated taps each
                // add a new chain.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        fLayout.clearAnimation();

                        // Ends edge-on at -90, and the face keeps this angle while it is gone. The
                        // back-to-face handler resumes from -90.
                        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(fLayout, "rotationY", 0, -90);
                        objectAnimator2.setDuration(500);
                        objectAnimator2.start();
                    }
                }, 300);

                // Timed at 300 + 500 = 800 ms, when the face is edge-on, so swapping visibility is
                // not noticeable.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90, 0);
                        objectAnimator3.setDuration(500);
                        objectAnimator3.start();

                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // Grows the back over 1100–1300 ms, finishing together with its 500 ms turn that
                // began at 800.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        ObjectAnimator biggerY = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator biggerX = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);

                        biggerX.setDuration(200);
                        biggerY.setDuration(200);
                        AnimatorSet biggerAnimatorSet = new AnimatorSet();
                        biggerAnimatorSet.playTogether(biggerX, biggerY);

                        biggerAnimatorSet.start();
                    }
                }, 1100);

                // Animating a closed panel would snap it to translationX 0 first, because the
                // close animation always starts from 0, so this runs only while it is open.
                if(detailState == 2){
                    // The panel ends 1000 px left and tilted 40 degrees, out of view.
                    ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(dLayout, "translationX", 0, -1000);
                    ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(dLayout, "rotationY", 0, 40);

                    objectAnimatorX.setDuration(300);
                    objectAnimatorY.setDuration(300);

                    objectAnimatorX.start();
                    objectAnimatorY.start();

                    detailState = 1;
                }


            }
        });

        // Back-to-face flip with the same timings: the back turns to 90 by 800, the face appears
        // and turns from -90 to 0 by 1300, and it grows from 0.7 to 1 over 1100–1300.
        bLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.P)


            @Override
            public void onClick(View view) {

                ObjectAnimator smallerY = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator smallerX = ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, 0.7f);

                smallerX.setDuration(200);
                smallerY.setDuration(200);
                AnimatorSet smallAnimatorSet = new AnimatorSet();
                smallAnimatorSet.playTogether(smallerX, smallerY);

                smallAnimatorSet.start();

                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(bLayout, "rotationY", 0, 90);
                        objectAnimator2.setDuration(500);
                        objectAnimator2.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // -90 is where the forward flip left the face, so the turn continues
                        // without a jump.
                        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(fLayout, "rotationY", -90, 0);
                        objectAnimator3.setDuration(500);
                        objectAnimator3.start();

                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        ObjectAnimator biggerY = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator biggerX = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);

                        biggerX.setDuration(200);
                        biggerY.setDuration(200);
                        AnimatorSet biggerAnimatorSet = new AnimatorSet();
                        biggerAnimatorSet.playTogether(biggerX, biggerY);

                        biggerAnimatorSet.start();
                    }
                }, 1100);

                // Either flip direction closes an open panel.
                if(detailState == 2){
                    ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(dLayout, "translationX", 0, -1000);
                    ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(dLayout, "rotationY", 0, 40);

                    objectAnimatorX.setDuration(300);
                    objectAnimatorY.setDuration(300);

                    objectAnimatorX.start();
                    objectAnimatorY.start();

                    detailState = 1;
                }

            }
        });

        // Sets the first description text, then slides the panel in and marks it open.
        inf_o.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                desc.setText(R.string.uv_w_o);


                // The panel opens from -700, but every close moves it to -1000. After a close, the
                // panel first jumps 300 px right to -700, then slides the remaining 700 px in over
                // 300 ms while untilting from 40 to 0 degrees.
                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(dLayout, "translationX", -700, 0);
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40, 0);

                objectAnimatorX.setDuration(300);
                objectAnimatorY.setDuration(300);

                objectAnimatorX.start();
                objectAnimatorY.start();

                detailState = 2;

            }
        });

        // Same opening animation as the other info button, with the second description string.
        inf_r.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                desc.setText(R.string.uv_w_r);


                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(dLayout, "translationX", -700, 0);
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40, 0);

                objectAnimatorX.setDuration(300);
                objectAnimatorY.setDuration(300);

                objectAnimatorX.start();
                objectAnimatorY.start();

                detailState = 2;

            }
        });

        // A tap on the panel closes it exactly as the close button does.
        dLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(dLayout, "translationX", 0, -1000);
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(dLayout, "rotationY", 0, 40);

                objectAnimatorX.setDuration(300);
                objectAnimatorY.setDuration(300);

                objectAnimatorX.start();
                objectAnimatorY.start();

                detailState = 1;
            }
        });

        // Slides the panel out to -1000 and clears detailState, so the next flip leaves the panel
        // alone.
        close.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(dLayout, "translationX", 0, -1000);
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(dLayout, "rotationY", 0, 40);

                objectAnimatorX.setDuration(300);
                objectAnimatorY.setDuration(300);

                objectAnimatorX.start();
                objectAnimatorY.start();

                detailState = 1;
            }
        });

        return rootView;
    }
}
