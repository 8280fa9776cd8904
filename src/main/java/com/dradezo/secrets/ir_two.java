/*
 * Shows a two-sided card that flips on tap, and a detail panel that slides in from the left
 * showing one of two descriptions. onCreateView inflates the layout, resolves the views once and
 * binds six listeners, all sharing those views and the dtl field. Each flip runs on the main
 * thread as posted steps: shrink to 70%, turn the visible side to edge-on, swap which side is
 * visible, turn the other side in and grow it back. Both flip directions first dismiss the panel
 * when dtl says it is open.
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

public class ir_two extends Fragment {
    int chk = 1;
    /**
     * Panel state for all listeners. 1 is hidden at translationX -700 and rotationY 40, and 2 is
     * shown at 0 and 0. The info buttons set 2, and every other path sets 1.
     */
    int dtl = 1;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        final View viewone = inflater.inflate(R.layout.ir_two, container, false);

        final RelativeLayout faceLayout = viewone.findViewById(R.id.card_face);
        final RelativeLayout backLayout = viewone.findViewById(R.id.card_back);
        final RelativeLayout detailLayout = viewone.findViewById(R.id.detail);

        ImageButton infoO = viewone.findViewById(R.id.inf_o);
        ImageButton infoR = viewone.findViewById(R.id.inf_r);
        ImageButton closeButton = viewone.findViewById(R.id.close);
        // Filled by the info buttons just before the panel slides in.
        final TextView desc = viewone.findViewById(R.id.text);

        faceLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                // 0–200 ms: the face shrinks on both axes at once to 70%.
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(faceLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(faceLayout, "scaleX", 1f, 0.7f);
                scaleX.setDuration(200);
                scaleY.setDuration(200);
                AnimatorSet scaleS = new AnimatorSet();
                scaleS.playTogether(scaleX, scaleY);
                scaleS.start();

                // Each step is timed from the tap, not from the previous animation's end. At 300
                // ms the face turns 0 to -90 over 500 ms, so it is edge-on at 800 ms when the next
                // step runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        faceLayout.clearAnimation();
                        ObjectAnimator animator = ObjectAnimator.ofFloat(faceLayout, "rotationY", 0, -90);
                        animator.setDuration(500);
                        animator.start();
                    }
                }, 300);

                // Swapping visibility while the face is edge-on keeps the change unseen. The back
                // then turns from 90 to 0 until 1300 ms. The face stays GONE at 0.7 scale and -90
                // rotation, matching where the back handler restarts it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(backLayout, "rotationY", 90, 0);
                        animator.setDuration(500);
                        animator.start();
                        faceLayout.setVisibility(View.GONE);
                        backLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // The back grows from 0.7 to 1 between 1100 and 1300 ms, finishing with its turn.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(backLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(backLayout, "scaleX", 0.7f, 1f);
                        scaleX.setDuration(200);
                        scaleY.setDuration(200);
                        AnimatorSet scaleS = new AnimatorSet();
                        scaleS.playTogether(scaleX, scaleY);
                        scaleS.start();
                    }
                }, 1100);

                // When the panel is open it slides off alongside the flip, and dtl goes back to 1.
                if (dtl == 2){
                    ObjectAnimator transX = ObjectAnimator.ofFloat(detailLayout, "translationX", 0, -700);
                    ObjectAnimator rotY = ObjectAnimator.ofFloat(detailLayout, "rotationY", 0, 40);
                    transX.setDuration(300);
                    rotY.setDuration(300);
                    transX.start();
                    rotY.start();
                    dtl = 1;
                }

            }
        });


        backLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                // Reverse flip on the same offsets. The back shrinks, turns 0 to 90 from 300 ms,
                // and ends GONE at 0.7 and 90, the start values the face handler uses for it.
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(backLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(backLayout, "scaleX", 1f, 0.7f);
                scaleX.setDuration(200);
                scaleY.setDuration(200);
                AnimatorSet scaleS = new AnimatorSet();
                scaleS.playTogether(scaleX, scaleY);
                scaleS.start();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(backLayout, "rotationY", 0, 90);
                        animator.setDuration(500);
                        animator.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The face turns in from -90, the angle it left at.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(faceLayout, "rotationY", -90, 0);
                        animator.setDuration(500);
                        animator.start();
                        backLayout.setVisibility(View.GONE);
                        faceLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(faceLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(faceLayout, "scaleX", 0.7f, 1f);
                        scaleX.setDuration(200);
                        scaleY.setDuration(200);
                        AnimatorSet scaleS = new AnimatorSet();
                        scaleS.playTogether(scaleX, scaleY);
                        scaleS.start();
                    }
                }, 1100);

                // Same panel dismissal as the face handler, so either flip closes it.
                if (dtl == 2){
                    ObjectAnimator transX = ObjectAnimator.ofFloat(detailLayout, "translationX", 0, -700);
                    ObjectAnimator rotY = ObjectAnimator.ofFloat(detailLayout, "rotationY", 0, 40);
                    transX.setDuration(300);
                    rotY.setDuration(300);
                    transX.start();
                    rotY.start();
                    dtl = 1;
                }

            }
        });

        infoO.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Text goes in before the slide starts. Because the start values -700 and 40 are
                // explicit, the slide always covers the full distance, even when dtl is already 2.
                desc.setText(R.string.ir_e_o);
                ObjectAnimator transX = ObjectAnimator.ofFloat(detailLayout, "translationX", -700, 0);
                ObjectAnimator rotY = ObjectAnimator.ofFloat(detailLayout, "rotationY", 40, 0);
                transX.setDuration(300);
                rotY.setDuration(300);
                transX.start();
                rotY.start();
                dtl = 2;

            }
        });

        infoR.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // As infoO, with the other string; the two buttons share one panel and one dtl.
                desc.setText(R.string.ir_e_r);
                ObjectAnimator transX = ObjectAnimator.ofFloat(detailLayout, "translationX", -700, 0);
                ObjectAnimator rotY = ObjectAnimator.ofFloat(detailLayout, "rotationY", 40, 0);
                transX.setDuration(300);
                rotY.setDuration(300);
                transX.start();
                rotY.start();
                dtl = 2;

            }
        });

        detailLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // A tap on the open panel slides it off over 300 ms and marks it hidden.
                ObjectAnimator transX = ObjectAnimator.ofFloat(detailLayout, "translationX", 0, -700);
                ObjectAnimator rotY = ObjectAnimator.ofFloat(detailLayout, "rotationY", 0, 40);
                transX.setDuration(300);
                rotY.setDuration(300);
                transX.start();
                rotY.start();
                dtl = 1;

            }
        });

        closeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Same dismissal as tapping the panel, keeping dtl in step so flips do not slide
                // it out again.
                ObjectAnimator transX = ObjectAnimator.ofFloat(detailLayout, "translationX", 0, -700);
                ObjectAnimator rotY = ObjectAnimator.ofFloat(detailLayout, "rotationY", 0, 40);
                transX.setDuration(300);
                rotY.setDuration(300);
                transX.start();
                rotY.start();
                dtl = 1;

            }
        });

        return viewone;
    }

}
