/*
 * Runs a flip-card screen. Tapping the face turns it edge-on and swaps in the back, and tapping
 * the back turns the card the other way. Two info buttons slide a detail panel in, each with its
 * own text resource. All motion uses property animators on the inflated views, and delayed Handler
 * posts stage each flip. The field dtl is the only state the listeners share: it tells a flip
 * whether the detail panel must be slid away first.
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

public class uv_three_w extends Fragment {

    /**
     * dtl is 2 after an info button slides the detail panel in, and 1 after a flip, close or panel
     * tap slides it out. The flip listeners only run the hide animation when it is 2.
     */
    int chk = 1, dtl = 1;

    /**
     * Every listener closes over these final local view references, so each id must exist in the
     * inflated layout or the setOnClickListener call on a null view throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.uv_three_w, container, false);


        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);
        final RelativeLayout dLayout = view.findViewById(R.id.detail);

        ImageButton infoO =view.findViewById(R.id.inf_o);
        ImageButton infoR =view.findViewById(R.id.inf_r);

        ImageButton close = view.findViewById(R.id.close);

        final TextView desc = view.findViewById(R.id.text);

        // Face-to-back flip, timed from the tap. From 0 to 200 ms the face shrinks to 0.7. From
        // 300 to 800 ms it turns from 0 to -90 degrees. At 800 ms it is swapped for the back,
        // which turns from 90 to 0 by 1300 ms while growing from 0.7 to 1 during 1100 to 1300 ms.
        fLayout.setOnClickListener(new View.OnClickListener() {

            // The annotation only informs lint that this handler needs API 28; nothing here checks
            // the version at runtime.
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {
                ObjectAnimator scaleDownY =
                        ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scaleDownX =
                        ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);
                scaleDownX.setDuration(200);
                scaleDownY.setDuration(200);

                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDownX, scaleDownY);

                scaleDown.start();

                // A Handler created on the UI thread posts to that thread's looper, so each step
                // runs there after its delay. No post is cancelled, so a second tap within 1300 ms
                // runs a second sequence alongside the first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // clearAnimation removes only a view-level Animation; the ObjectAnimator
                        // scale set is separate and has run its 200 ms by now.
                        fLayout.clearAnimation();
                        ObjectAnimator rotationFront=
                                ObjectAnimator.ofFloat(fLayout,"rotationY",0f,-90f);
                        rotationFront.setDuration(500);
                        rotationFront.start();

                    }
                },300);

                // At 800 ms the face's turn (500 ms, started at 300) has reached -90 degrees,
                // which is edge-on. The back starts at 90, also edge-on, so swapping their
                // visibility here is not seen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        ObjectAnimator rotationBack =
                                ObjectAnimator.ofFloat(bLayout,"rotationY",90f,0f);
                        rotationBack.setDuration(500);
                        rotationBack.start();

                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);

                    }
                },800);

                // Starting at 0.7 matches the shrunken face, so the card regains full size as its
                // turn ends, both finishing at 1300 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator scaleDownY =
                                ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator scaleDownX =
                                ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
                        scaleDownX.setDuration(200);
                        scaleDownY.setDuration(200);

                        AnimatorSet scaleDown = new AnimatorSet();
                        scaleDown.playTogether(scaleDownX, scaleDownY);

                        scaleDown.start();
                    }
                },1100);

                // If the panel is out, it slides to -1000 and tilts to 40 degrees over 300 ms
                // while the flip begins. Resetting dtl keeps later flips from repeating this.
                if(dtl == 2 ) {
                    ObjectAnimator rotateDet =
                            ObjectAnimator.ofFloat(dLayout, "translationX", 0f,-1000f);
                    ObjectAnimator rotateDetV =
                            ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    rotateDet.setDuration(300);
                    rotateDetV.setDuration(300);

                    rotateDet.start();
                    rotateDetV.start();
                    dtl = 1;
                }
            }
        });

        // Back-to-face flip on the same timeline. The back ends at 90 degrees and 0.7 scale, the
        // exact pose the face listener's back animators start from. The face is brought back from
        // the -90 degrees and 0.7 scale it was left at.
        bLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {
                ObjectAnimator scaleDownY =
                        ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scaleDownX =
                        ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, 0.7f);
                scaleDownX.setDuration(200);
                scaleDownY.setDuration(200);

                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDownX, scaleDownY);

                scaleDown.start();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator rotationBack=
                                ObjectAnimator.ofFloat(bLayout,"rotationY",0f,90f);
                        rotationBack.setDuration(500);
                        rotationBack.start();

                    }
                },300);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        ObjectAnimator rotationFront =
                                ObjectAnimator.ofFloat(fLayout,"rotationY",-90f,0f);
                        rotationFront.setDuration(500);
                        rotationFront.start();

                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);

                    }
                },800);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator scaleDownY =
                                ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator scaleDownX =
                                ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);
                        scaleDownX.setDuration(200);
                        scaleDownY.setDuration(200);

                        AnimatorSet scaleDown = new AnimatorSet();
                        scaleDown.playTogether(scaleDownX, scaleDownY);

                        scaleDown.start();
                    }
                },1100);

                if(dtl == 2 ) {
                    ObjectAnimator rotateDet =
                            ObjectAnimator.ofFloat(dLayout, "translationX", 0f,-1000f);
                    ObjectAnimator rotateDetV =
                            ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    rotateDet.setDuration(300);
                    rotateDetV.setDuration(300);

                    rotateDet.start();
                    rotateDetV.start();
                    dtl = 1;
                }
            }

        });

        // Both info buttons share this pattern and differ only in the string put into desc. The
        // panel moves from -700 to 0 on X and untilts from 40 to 0 degrees, and dtl becomes 2.
        infoO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc.setText(R.string.uv_w_o);

                ObjectAnimator rotateDet =
                        ObjectAnimator.ofFloat(dLayout, "translationX", -700f, 0f);
                ObjectAnimator rotateDetV =
                        ObjectAnimator.ofFloat(dLayout, "rotationY",  40f,0f);
                rotateDet.setDuration(300);
                rotateDetV.setDuration(300);

                rotateDet.start();
                rotateDetV.start();
                dtl = 2;
            }
        });

        infoR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc.setText(R.string.uv_w_r);

                ObjectAnimator rotateDet =
                        ObjectAnimator.ofFloat(dLayout, "translationX", -700f, 0f);
                ObjectAnimator rotateDetV =
                        ObjectAnimator.ofFloat(dLayout, "rotationY",  40f,0f);
                rotateDet.setDuration(300);
                rotateDetV.setDuration(300);

                rotateDet.start();
                rotateDetV.start();
                dtl = 2;
            }
        });

        // Tapping the panel hides it exactly as close does, by moving it to -1000 with 40 degrees
        // of tilt and setting dtl to 1.
        dLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ObjectAnimator rotateDet =
                        ObjectAnimator.ofFloat(dLayout, "translationX", 0f,-1000f);
                ObjectAnimator rotateDetV =
                        ObjectAnimator.ofFloat(dLayout, "rotationY",0f,40f);
                rotateDet.setDuration(300);
                rotateDetV.setDuration(300);

                rotateDet.start();
                rotateDetV.start();
                dtl = 1;
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ObjectAnimator rotateDet =
                        ObjectAnimator.ofFloat(dLayout, "translationX", 0f,-1000f);
                ObjectAnimator rotateDetV =
                        ObjectAnimator.ofFloat(dLayout, "rotationY", 0f,40f);
                rotateDet.setDuration(300);
                rotateDetV.setDuration(300);

                rotateDet.start();
                rotateDetV.start();
                dtl = 1;


            }
        });

        // dtl lives on the fragment instance and is not written to or read from
        // savedInstanceState.
        return view;
    }
}
