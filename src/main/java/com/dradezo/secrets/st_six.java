/*
 * Shows a two-sided card that flips between a face view and a back view when either side is
 * tapped. Each tap schedules three Handler delays, timed from the tap itself: a turn at 300 ms, a
 * visibility swap with the incoming turn at 800 ms, and a grow at 1100 ms. The two listeners
 * depend on each other's end states, because each starts its incoming side from the rotation and
 * scale that the other flip left it at.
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

public class st_six extends Fragment {


    int chk = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        final View view = inflater.inflate(R.layout.st_six, container, false);

        final RelativeLayout faceLayout = view.findViewById(R.id.card_face);
        final RelativeLayout backLayout = view.findViewById(R.id.card_back);


        // Flips from face to back. The face shrinks from 0 to 200 ms, turns edge-on from 300 to
        // 800 ms, then the back turns in from 800 to 1300 ms and grows from 1100 to 1300 ms.
        faceLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {
                // The face ends this flip hidden at scale 0.7 and rotation -90. The back
                // listener's animators start the face from those same values.
                ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(faceLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator animatorX1 = ObjectAnimator.ofFloat(faceLayout, "scaleX", 1f, 0.7f);
                animatorX1.setDuration(200);
                animatorY1.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(animatorX1, animatorY1);
                scaleDown.start();

                // The 300 ms delay lets the 200 ms shrink finish before the turn starts.
                final Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        faceLayout.clearAnimation();
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(faceLayout, "rotationY", 0f, -90f);
                        animator1.setDuration(500);
                        animator1.start();
                    }
                }, 300);

                // At 800 ms (300 + 500) the face is edge-on at -90, so hiding it and showing the
                // back at that moment is not seen as a jump.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The back starts edge-on at 90, the opposite edge to where the face went,
                        // and turns flat by 1300 ms.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(backLayout, "rotationY", 90f, 0f);
                        animator.setDuration(500);
                        animator.start();
                        faceLayout.setVisibility(View.GONE);
                        backLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // Ends at 1300 ms (1100 + 200), the same moment the back's turn ends.
                final Handler handler3 = new Handler();
                handler3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(backLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator animatorX2 = ObjectAnimator.ofFloat(backLayout, "scaleX", 0.7f, 1f);
                        animatorX2.setDuration(200);
                        animatorY2.setDuration(200);
                        AnimatorSet scaleOut = new AnimatorSet();
                        scaleOut.playTogether(animatorX2, animatorY2);
                        scaleOut.start();
                    }
                }, 1100);

            }

        });


        // The reverse flip, with the same delays. The back turns out toward 90 and the face
        // returns from -90 and 0.7, where the face flip left it.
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
                        // Turning toward +90 sends the back out through the edge it came in by, so
                        // this flip turns the card the opposite way to the face flip.
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(backLayout, "rotationY", 0f, 90f);
                        animator1.setDuration(500);
                        animator1.start();
                    }
                }, 300);

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Starts from -90, so the face turns back in through the edge it left by,
                        // beginning as the back reaches edge-on.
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
                        // Restores the face's full size. It finishes at 1300 ms, together with the
                        // face's turn.
                        ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(faceLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator animatorX2 = ObjectAnimator.ofFloat(faceLayout, "scaleX", 0.7f, 1f);
                        animatorX2.setDuration(200);
                        animatorY2.setDuration(200);
                        AnimatorSet scaleOut = new AnimatorSet();
                        scaleOut.playTogether(animatorX2, animatorY2);
                        scaleOut.start();
                    }
                }, 1100);

            }

        });


        // The returned view is not attached here, because inflate was called with attachToRoot
        // false.
        return view ;
    }
}
