/*
 * Shows a two-sided card that flips to its other side on each tap. Both listeners run the same
 * timed chain on the UI thread: shrink the tapped side to 70% in 200 ms, turn it edge-on from 300
 * to 800 ms, swap visibility at 800 ms while the other side turns in until 1300 ms, and grow that
 * side back to full size from 1100 ms.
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

public class tilt_six extends Fragment{
    int chk = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated without attaching; the fragment manager adds the returned view to container.
        View infView = inflater.inflate(R.layout.tilt_six, container, false);
        final RelativeLayout fLayout = infView.findViewById(R.id.card_face);
        final RelativeLayout bLayout = infView.findViewById(R.id.card_back);


        // Face tap: the angle falls throughout, face 0 to -90 then back 90 to 0, so the card turns
        // one way.
        fLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {

                ObjectAnimator oa1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(fLayout, "scaleX",1f, 0.7f);
                oa2.setDuration(200);
                oa1.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();

                scaleDown.playTogether(oa2, oa1);
                // The delays below count from the tap, not from the end of this set.
                scaleDown.start();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        fLayout.clearAnimation();
                        // The face is left at -90, which the back tap starts it from.
                        ObjectAnimator oa1 = ObjectAnimator.ofFloat(fLayout, "rotationY", 0, -90);
                        oa1.setDuration(500);
                        oa1.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator oa2 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90, 0);
                        oa2.setDuration(500);
                        oa2.start();
                        // Swapped at 800 ms, when the face is edge-on and the back has not yet
                        // turned in, so the change is not seen.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        // Grows over the last 200 ms of the back's 500 ms turn, so both end at
                        // 1300 ms.
                        ObjectAnimator oa1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator oa2 = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
                        oa2.setDuration(200);
                        oa1.setDuration(200);
                        AnimatorSet scaleDown = new AnimatorSet();

                        scaleDown.playTogether(oa2, oa1);
                        scaleDown.start();
                    }
                }, 1100);
            }
        });

        // Back tap reverses the face tap with rising angles: back 0 to 90, face -90 to 0.
        bLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {

                ObjectAnimator oa1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(bLayout, "scaleX",1f, 0.7f);
                oa2.setDuration(200);
                oa1.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();

                scaleDown.playTogether(oa2, oa1);
                scaleDown.start();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator oa1 = ObjectAnimator.ofFloat(bLayout, "rotationY", 0, 90);
                        oa1.setDuration(500);
                        oa1.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator oa2 = ObjectAnimator.ofFloat(fLayout, "rotationY", -90, 0);
                        oa2.setDuration(500);
                        oa2.start();
                        // GONE removes the back from touch handling, so the next tap reaches the
                        // face again.
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        // Starts at 0.7 because the face tap's shrink left the face there.
                        ObjectAnimator oa1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator oa2 = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);
                        oa2.setDuration(200);
                        oa1.setDuration(200);
                        AnimatorSet scaleDown = new AnimatorSet();

                        scaleDown.playTogether(oa2, oa1);
                        scaleDown.start();
                    }
                }, 1100);
            }
        });




        // Both listeners capture final views from this inflation.
        return infView;
    }
}
