/*
 * Shows a two-sided card that flips between its face and its back when tapped, and a detail panel
 * that slides in from the left showing one of two texts. onCreateView inflates the layout, looks
 * up each view once and attaches six click listeners that only start property animations and
 * update detailState. Each flip is a chain of Handler posts on the UI thread: shrink the visible
 * side, turn it edge-on, swap visibility while turning the other side in, then grow it back. The
 * flip listeners and the panel listeners share detailState, so a flip can close an open panel
 * first.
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
 * The views are not stored in fields; they are captured as final locals by the listeners built in
 * onCreateView, so an instance keeps only panel state between taps.
 */
public class uv_one_w extends Fragment {

    int checkState = 1;


    // detailState = 1 - close, detailState = 2 - opened
    int detailState = 1;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself. Passing container still lets the layout root's parameters be resolved.
        View rootView = inflater.inflate(R.layout.uv_one_w, container, false);

        final RelativeLayout fLayout = rootView.findViewById(R.id.card_face);
        final RelativeLayout bLayout = rootView.findViewById(R.id.card_back);
        final RelativeLayout dLayout = rootView.findViewById(R.id.detail);
        final ImageButton inf_o = rootView.findViewById(R.id.inf_o);
        final ImageButton inf_r = rootView.findViewById(R.id.inf_r);
        final ImageButton close = rootView.findViewById(R.id.close);
        final TextView desc = rootView.findViewById(R.id.text);

        // Flips from face to back, with times measured from the tap in milliseconds: 0–200 the
        // face shrinks to 70%, 300–800 it turns from 0 to -90 degrees, at 800 it is hidden and the
        // back turns from 90 to 0 until 1300, and 1100–1300 the back grows to full size.
        fLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.P)


            @Override
            public void onClick(View view) {

                // Scaling both axes by the same factor keeps the card's proportions. The face
                // stays at 0.7 after it is hidden, which is the value the back's handler later
                // grows it from.
                ObjectAnimator smallerY = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator smallerX = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);

                smallerX.setDuration(200);
                smallerY.setDuration(200);
                AnimatorSet smallAnimatorSet = new AnimatorSet();
                smallAnimatorSet.playTogether(smallerX, smallerY);

                smallAnimatorSet.start();

                // Each delay counts from the tap, not from the previous step. The 300 ms delay
                // lets the 200 ms shrink finish before the turn starts. Nothing cancels these
                // posts, so every tap schedules its own full chain.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        fLayout.clearAnimation();

                        // Stopping at -90 leaves the face edge-on at the moment it is hidden. It
                        // keeps this rotation, and the reverse flip starts the face's turn from
                        // -90.
                        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(fLayout, "rotationY", 0, -90);
                        objectAnimator2.setDuration(500);
                        objectAnimator2.start();
                    }
                }, 300);

                // 800 = 300 + 500, so this runs just as the face's turn ends. Swapping visibility
                // while both sides are edge-on hides the change of side.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Starting at 90, the mirror of the face's -90, makes the two half-turns
                        // read as one continuous rotation.
                        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90, 0);
                        objectAnimator3.setDuration(500);
                        objectAnimator3.start();

                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // 1100 + 200 = 1300, the same moment the back's 500 ms turn that started at 800
                // finishes, so the growth and the rotation end together.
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

                // Only an open panel is animated out. The close animation starts from translationX
                // 0, so running it on a closed panel would first snap the panel back on-screen.
                if(detailState == 2){
                    // Moving to -1000 px pushes the panel off to the left while it tilts 40
                    // degrees. These end values are the start values the info buttons open from.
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

        // Mirrors the face handler for back to face: the back turns from 0 to 90 between 300 and
        // 800, then the face is shown and turns from -90 to 0 until 1300, growing from 0.7 to 1
        // between 1100 and 1300.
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
                        // Starting from -90 matches the rotation the forward flip left the face
                        // at.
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

                // Same guard as in the face handler, so flipping in either direction dismisses an
                // open panel.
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

        // Puts the first description into the shared text view, then slides the panel in. The text
        // is set first, so it is already in place when the panel starts to move.
        inf_o.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                desc.setText(R.string.uv_w_o);


                // The start values are fixed, so tapping while the panel is already open jumps it
                // back to -1000 and replays the slide. The two animators start separately but
                // share the 300 ms duration, so they finish together.
                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(dLayout, "translationX", -1000, 0);
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40, 0);

                objectAnimatorX.setDuration(300);
                objectAnimatorY.setDuration(300);

                objectAnimatorX.start();
                objectAnimatorY.start();

                detailState = 2;

            }
        });

        // Works like the other info button but loads the second description string.
        inf_r.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                desc.setText(R.string.uv_w_r);


                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(dLayout, "translationX", -1000, 0);
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40, 0);

                objectAnimatorX.setDuration(300);
                objectAnimatorY.setDuration(300);

                objectAnimatorX.start();
                objectAnimatorY.start();

                detailState = 2;

            }
        });

        // Tapping the panel itself dismisses it, using the same animation and state change as the
        // close button.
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

        // Slides the panel out and marks it closed, so the next flip does not animate it.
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
