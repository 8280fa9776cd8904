/*
 * Flips a card between face and back on tap, and slides a detail panel in from the left when the
 * single info button is tapped. onCreateView inflates the layout, finds the views once and binds
 * listeners that share those captured views and the dtl field. Each flip is a fixed timeline of
 * posted steps: shrink to 70%, turn the visible side edge-on, swap visibility, turn the other side
 * in and grow it. Only the face-to-back flip closes an open panel, and no panel text is set from
 * code.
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

public class ir_three_w extends Fragment {
    int chk = 1;
    /**
     * Panel state: 1 means off-screen at translationX -700 and rotationY 40, and 2 means fully
     * shown at 0 and 0. Only infoO sets 2.
     */
    int dtl = 1;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        final View viewone = inflater.inflate(R.layout.ir_three_w, container, false);

        final RelativeLayout faceLayout = viewone.findViewById(R.id.card_face);
        final RelativeLayout backLayout = viewone.findViewById(R.id.card_back);
        final RelativeLayout detailLayout = viewone.findViewById(R.id.detail);

        ImageButton infoO = viewone.findViewById(R.id.inf_o);
        ImageButton closeButton = viewone.findViewById(R.id.close);

        // Face-to-back flip. The face shrinks from 0 to 200 ms, then turns from 0 to -90 between
        // 300 and 800 ms. At 800 ms it is hidden and the back turns in from 90, and at 1100 ms the
        // back grows from 0.7, so everything settles at 1300 ms.
        faceLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(faceLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(faceLayout, "scaleX", 1f, 0.7f);
                scaleX.setDuration(200);
                scaleY.setDuration(200);
                AnimatorSet scaleS = new AnimatorSet();
                scaleS.playTogether(scaleX, scaleY);
                scaleS.start();

                // Delays are counted from the tap rather than from animation ends, so changing a
                // duration above means moving these offsets too.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        faceLayout.clearAnimation();
                        ObjectAnimator animator = ObjectAnimator.ofFloat(faceLayout, "rotationY", 0, -90);
                        animator.setDuration(500);
                        animator.start();
                    }
                }, 300);

                // The swap happens while the face is edge-on at -90, hiding the change. The face
                // is left at scale 0.7 and -90, the values the back listener starts it from.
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

                // An open panel slides out alongside the flip and is recorded as closed.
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


        // Back-to-face flip on the same timeline in reverse. The back is left at scale 0.7 and
        // rotation 90, where the face listener picks it up next time. This listener leaves the
        // panel and dtl untouched.
        backLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {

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

            }
        });

        infoO.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Slides the panel from -700 to 0 and straightens it from 40 to 0 degrees over 300
                // ms. With explicit start values it always runs the full path, even when dtl is
                // already 2.
                ObjectAnimator transX = ObjectAnimator.ofFloat(detailLayout, "translationX", -700, 0);
                ObjectAnimator rotY = ObjectAnimator.ofFloat(detailLayout, "rotationY", 40, 0);
                transX.setDuration(300);
                rotY.setDuration(300);
                transX.start();
                rotY.start();
                dtl = 2;

            }
        });

        // Tapping the open panel sends it back off-screen and marks it closed.
        detailLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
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
                // Same dismissal as tapping the panel; resetting dtl keeps a later flip from
                // sliding it again.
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
