/*
 * Shows a two-sided card that flips when tapped, as a support-library Fragment. onCreateView
 * inflates the layout, finds the face and back containers and gives each a click listener that
 * plays a press, a timed turn to the other side and a release. Each flip leaves the hidden side
 * edge-on, at -90 or 90 degrees, and that is exactly the start value the opposite listener
 * animates from, so the two listeners depend on each other's end states.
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

public class uv_five extends Fragment {

    int chk = 1;

    @Override

    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View result = inflater.inflate(R.layout.uv_five, container, false);

        final RelativeLayout fLayout = result.findViewById(R.id.card_face);
        final RelativeLayout bLayout = result.findViewById(R.id.card_back);


        // Face-to-back sequence. Every delay counts from the tap, and each Handler is created on
        // the main thread where clicks arrive, so all steps run there. Timeline: 0-200 ms the face
        // shrinks to 70%, 300-800 ms it turns 0 to -90 degrees, at 800 ms the sides swap and the
        // back turns 90 to 0 until 1300 ms, and 1100-1300 ms the back grows from 70% to full size.
        fLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                ObjectAnimator pressFY = ObjectAnimator.ofFloat(fLayout, "scaleY", 1.0f, 0.7f);
                ObjectAnimator pressFX = ObjectAnimator.ofFloat(fLayout, "scaleX", 1.0f, 0.7f);
                pressFX.setDuration(200);
                pressFY.setDuration(200);
                AnimatorSet fPress = new AnimatorSet();
                fPress.playTogether(pressFX, pressFY);
                fPress.start();

                // Starts 100 ms after the 200 ms press ends, so the card rests briefly at 70%
                // before it turns.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        fLayout.clearAnimation();
                        ObjectAnimator flipf = ObjectAnimator.ofFloat(fLayout, "rotationY", 0.0f, -90f);
                        flipf.setDuration(500);
                        flipf.start();
                    }
                }, 300);
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        // The back starts edge-on at 90 degrees, so it looks like the same turn
                        // continuing.
                        ObjectAnimator flipb = ObjectAnimator.ofFloat(bLayout, "rotationY", 90.0f, 0f);
                        flipb.setDuration(500);
                        flipb.start();
                        // The visibility swap happens only once the face is edge-on, so it is not
                        // seen. The face is left at -90 degrees and 70% scale until the back
                        // listener resets both.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // An ObjectAnimator applies its start value when it starts, so the back is
                        // set to 0.7 at once, then grows for 200 ms.
                        ObjectAnimator backBY = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1.0f);
                        ObjectAnimator backBX = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1.0f);
                        backBX.setDuration(200);
                        backBY.setDuration(200);
                        AnimatorSet bRelease = new AnimatorSet();
                        bRelease.playTogether(backBX, backBY);
                        bRelease.start();
                    }
                }, 1100);
            }
        });
        // Mirror of the face listener with the angle signs swapped: the back turns 0 to 90, then
        // the face returns from -90, the value the face listener left it at.
        bLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                ObjectAnimator pressBY = ObjectAnimator.ofFloat(bLayout, "scaleY", 1.0f, 0.7f);
                ObjectAnimator pressBX = ObjectAnimator.ofFloat(bLayout, "scaleX", 1.0f, 0.7f);
                pressBX.setDuration(200);
                pressBY.setDuration(200);
                AnimatorSet bPress = new AnimatorSet();
                bPress.playTogether(pressBX, pressBY);
                bPress.start();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator flipf = ObjectAnimator.ofFloat(bLayout, "rotationY", 0.0f, 90f);
                        flipf.setDuration(500);
                        flipf.start();
                    }
                }, 300);
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        ObjectAnimator flipb = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0.0f);
                        flipb.setDuration(500);
                        flipb.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);
                // Restores the face scale that was left at 0.7 by its own earlier press.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator backFY = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1.0f);
                        ObjectAnimator backFX = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1.0f);
                        backFX.setDuration(200);
                        backFY.setDuration(200);
                        AnimatorSet fRelease = new AnimatorSet();
                        fRelease.playTogether(backFX, backFY);
                        fRelease.start();
                    }
                }, 1100);

            }
        });


        return result;


    }
}
