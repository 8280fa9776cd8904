/*
 * Shows a card that flips between its face and its back on each tap, with no detail panel.
 * onCreateView inflates the layout and gives each side a click listener. Each listener runs the
 * same chain of Handler posts: shrink the visible side, turn it edge-on, swap visibility while
 * turning the other side in, then grow it.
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
 * The card sides are captured as final locals by the listeners, not kept in fields.
 */
public class uv_six extends Fragment {

    int checkState = 1;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment system adds the returned view to container.
        View rootView = inflater.inflate(R.layout.uv_six, container, false);

        final RelativeLayout fLayout = rootView.findViewById(R.id.card_face);
        final RelativeLayout bLayout = rootView.findViewById(R.id.card_back);


        // Face to back, timed from the tap: shrink over 0–200 ms, face turns from 0 to -90 over
        // 300–800, swap at 800 with the back turning from 90 to 0 until 1300, and growth over
        // 1100–1300.
        fLayout.setOnClickListener(new View.OnClickListener(){
            @RequiresApi(api = Build.VERSION_CODES.P)


            @Override
            public void onClick(View view) {

                // The face keeps its 0.7 scale after being hidden. The back's handler grows it
                // from that same value.
                ObjectAnimator smallerY = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator smallerX = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);

                smallerX.setDuration(200);
                smallerY.setDuration(200);
                AnimatorSet smallAnimatorSet = new AnimatorSet();
                smallAnimatorSet.playTogether(smallerX, smallerY);

                smallAnimatorSet.start();

                // Delays count from the tap, so the 300 ms start leaves the 200 ms shrink
                // complete. These posts are not cancelled, and every tap adds a full chain.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        fLayout.clearAnimation();

                        // The face stays at -90 after this turn, where the reverse flip picks it
                        // up.
                        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(fLayout, "rotationY", 0, -90);
                        objectAnimator2.setDuration(500);
                        objectAnimator2.start();
                    }
                }, 300);

                // 800 = 300 + 500, the moment the face is edge-on, so the visibility swap is
                // hidden by the turn.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90, 0);
                        objectAnimator3.setDuration(500);
                        objectAnimator3.start();

                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // The growth ends at 1100 + 200 = 1300, when the back's turn also ends.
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


            }
        });

        // Reverse flip: the back turns from 0 to 90 by 800, then the face is shown and turns from
        // -90 to 0 by 1300, growing from 0.7 to 1 over 1100–1300.
        bLayout.setOnClickListener(new View.OnClickListener(){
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

                        // Ending at 90 leaves the back at the angle the forward flip starts it
                        // from.
                        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(bLayout, "rotationY", 0, 90);
                        objectAnimator2.setDuration(500);
                        objectAnimator2.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Starting at -90 matches the angle the forward flip left the face at.
                        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(fLayout, "rotationY", -90, 0);
                        objectAnimator3.setDuration(500);
                        objectAnimator3.start();

                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // Finishes together with the face's turn at 1300 ms.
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


            }
        });




        return rootView;
    }

}
