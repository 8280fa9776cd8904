/*
 * Drives a flippable card with a slide-out detail panel for the tch_one_w layout, using property
 * animators posted on the UI thread. onCreateView inflates the layout, looks up the face, back and
 * detail views, and wires five click listeners. A tap on either side runs a fixed timeline that
 * shrinks it, turns it edge-on, swaps visibility while the other side turns in, and grows that
 * side back. Hidden sides are left at scale 0.7 and rotation ±90, exactly the start values of the
 * opposite flip. The dtl field, shared across listeners, records whether the panel is out so a
 * face flip can hide it.
 */
package com.dradezo.secrets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public class tch_one_w extends Fragment {

    int chk = 1;
    /**
     * Panel state: 2 after the info button shows the panel, 1 after any of the three hide paths;
     * read only by the face listener.
     */
    int dtl = 1;

    /**
     * The three layouts are declared final because the anonymous listeners and the Runnables
     * posted later capture them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.tch_one_w, container, false);
        final RelativeLayout fLayout = v.findViewById(R.id.card_face);
        final RelativeLayout bLayout = v.findViewById(R.id.card_back);
        final RelativeLayout dLayout = v.findViewById(R.id.detail);
        ImageButton info = v.findViewById(R.id.inf_o);
        ImageButton close = v.findViewById(R.id.close);

        // Face-to-back timeline in ms after the tap: shrink 0–200, face turns 0 to -90 during
        // 300–800, back turns 90 to 0 during 800–1300 with visibility swapped at 800, back grows
        // 0.7 to 1 during 1100–1300.
        fLayout.setOnClickListener(new View.OnClickListener() {//正面點擊後
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {

                ObjectAnimator animatorSy = ObjectAnimator.ofFloat(fLayout, "scaleY", 1.0f, 0.7f);
                ObjectAnimator animatorSx = ObjectAnimator.ofFloat(fLayout, "scaleX", 1.0f, 0.7f);

                // Same 200 ms on both axes so the shrink stays uniform; the 300 ms delay of the
                // next stage leaves a 100 ms pause.
                animatorSx.setDuration(200);
                animatorSy.setDuration(200);

                AnimatorSet animatorSet = new AnimatorSet();  //組合動畫
                animatorSet.playTogether(animatorSx, animatorSy);  //設置動畫

                animatorSet.start();  //啟動動畫

                // Delays count from the tap rather than from the end of the previous animator, so
                // stage timing lives only in these numbers.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLayout.clearAnimation();  //消除動畫
                        // Ends at -90, edge-on, which is where the back listener's face rotation
                        // starts.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(fLayout, "rotationY", 0F, -90F);
                        animator.setDuration(500);
                        animator.start();
                    }
                }, 300);

                // Runs exactly when the face rotation finishes (300 + 500), hiding the visibility
                // swap behind the edge-on moment.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Starts at 90 so the back looks like the continuation of the face's turn
                        // to -90.
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90F, 0F);
                        animator1.setDuration(500);
                        animator1.start();

                        // GONE removes the face from layout and hit-testing, so the next tap goes
                        // to the back's listener.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        ObjectAnimator animatorSy1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7F, 1F);
                        ObjectAnimator animatorSx1 = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7F, 1F);

                        animatorSx1.setDuration(200);
                        animatorSy1.setDuration(200);

                        AnimatorSet animatorSet = new AnimatorSet();  //組合動畫
                        animatorSet.playTogether(animatorSx1, animatorSy1);  //設置動畫

                        animatorSet.start();  //啟動動畫
                    }
                }, 1100);

                // When dtl is 2 the panel is out, so it is slid back to -700 px and tilted to 40
                // degrees alongside the flip, and dtl returns to 1; otherwise the panel is left
                // alone.
                if (dtl == 2) {
                    ObjectAnimator animatord = ObjectAnimator.ofFloat(dLayout, "translationX", 0F, -700F);
                    ObjectAnimator animatord1 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0F, 40F);
                    animatord.setDuration(300);
                    animatord1.setDuration(300);
                    animatord.start();
                    animatord1.start();
                    dtl = 1;
                }
            }
        });//翻轉動畫

        // Reverse flip with the same delays: back shrinks and turns to 90, face turns in from -90
        // and grows from 0.7; the panel and dtl are untouched.
        bLayout.setOnClickListener(new View.OnClickListener() {//反面點擊後
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {
                ObjectAnimator animatorSy = ObjectAnimator.ofFloat(bLayout, "scaleY", 1.0f, 0.7f);
                ObjectAnimator animatorSx = ObjectAnimator.ofFloat(bLayout, "scaleX", 1.0f, 0.7f);

                animatorSx.setDuration(200);
                animatorSy.setDuration(200);

                AnimatorSet animatorSet = new AnimatorSet();  //組合動畫
                animatorSet.playTogether(animatorSx, animatorSy);  //設置動畫

                animatorSet.start();  //啟動動畫

                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(bLayout, "rotationY", 0F, 90F);
                        animator.setDuration(500);
                        animator.start();

                    }
                }, 300);

                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(fLayout, "rotationY", -90F, 0F);
                        animator1.setDuration(500);
                        animator1.start();

                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        ObjectAnimator animatorSy1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7F, 1F);
                        ObjectAnimator animatorSx1 = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7F, 1F);

                        animatorSx1.setDuration(200);
                        animatorSy1.setDuration(200);

                        AnimatorSet animatorSet = new AnimatorSet();  //組合動畫
                        animatorSet.playTogether(animatorSx1, animatorSy1);  //設置動畫

                        animatorSet.start();  //啟動動畫
                    }
                }, 1100);
            }
        });

        info.setOnClickListener(new View.OnClickListener() {//i 點擊後
            @Override
            public void onClick(View v) {

                // Shows the panel by sliding from -700 px to 0 and untilting 40 to 0 over 300 ms;
                // its start values equal the end values of every hide path.
                ObjectAnimator animatord = ObjectAnimator.ofFloat(dLayout, "translationX", -700F, 0F);
                ObjectAnimator animatord1 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40F, 0F);
                animatord.setDuration(300);
                animatord1.setDuration(300);
                animatord.start();
                animatord1.start();
                dtl = 2;

            }
        });

        dLayout.setOnClickListener(new View.OnClickListener() {//點述事詞後
            @Override
            public void onClick(View v) {

                ObjectAnimator animatord = ObjectAnimator.ofFloat(dLayout, "translationX", 0F, -700F);
                ObjectAnimator animatord1 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0F, 40F);
                animatord.setDuration(300);
                animatord1.setDuration(300);
                animatord.start();
                animatord1.start();

                dtl = 1;

            }
        });

        // Identical to the panel-tap hide, so both close paths leave the panel at -700 px, 40
        // degrees, dtl 1.
        close.setOnClickListener(new View.OnClickListener() {//關閉點擊後
            @Override
            public void onClick(View v) {

                ObjectAnimator animatord = ObjectAnimator.ofFloat(dLayout, "translationX", 0F, -700F);
                ObjectAnimator animatord1 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0F, 40F);
                animatord.setDuration(300);
                animatord1.setDuration(300);
                animatord.start();
                animatord1.start();

                dtl = 1;

            }
        });
        return v;
    }
}
