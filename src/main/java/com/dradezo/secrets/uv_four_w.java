/*
 * Flipping is driven by a chain of three delayed posts per tap: 300 ms turns the tapped face to
 * edge-on, 800 ms swaps visibility and turns the other face in from the opposite edge, and 1100 ms
 * grows that face back from 0.7. Two info buttons share one TextView: each sets its own string,
 * then slides the panel in. The field dtl links them, being set to 2 on a slide-in and checked by
 * both face listeners, so a flip in either direction slides an open panel out. The panel and close
 * listeners slide it out unconditionally.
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
 * Flip card like uv_four, plus a detail panel that slides in when an info button is tapped and
 * slides out again on a flip, on a tap on the panel, or on close.
 */
public class uv_four_w extends Fragment {

    int chk = 1;
    /**
     * 2 after either info button, 1 after any slide-out; read only by the two face listeners.
     */
    int dtl = 1;

    @Override

    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final View result = inflater.inflate(R.layout.uv_four_w, container, false);

        final RelativeLayout fLayout = result.findViewById(R.id.card_face);
        final RelativeLayout bLayout = result.findViewById(R.id.card_back);
        final RelativeLayout dLayout = result.findViewById(R.id.detail);
        final ImageButton inf_o = result.findViewById(R.id.inf_o);
        final ImageButton inf_r = result.findViewById(R.id.inf_r);
        ImageButton close = result.findViewById(R.id.close);
        // Shared by inf_o and inf_r; whichever was tapped last decides the panel's text.
        final TextView desc = result.findViewById(R.id.text);

        // Timeline from the tap: press 0–200 ms, front turns to -90° over 300–800 ms, faces swap
        // at 800 ms, back turns from 90° over 800–1300 ms and grows back over 1100–1300 ms.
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

                // new Handler() uses the main looper of the clicking thread, so the Runnables run
                // on the UI thread; nothing removes these posts, so each one runs once its delay
                // has passed.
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

                        ObjectAnimator flipb = ObjectAnimator.ofFloat(bLayout, "rotationY", 90.0f, 0f);
                        flipb.setDuration(500);
                        flipb.start();
                        // GONE stops the front taking clicks, so from 800 ms only the back can
                        // start the reverse flip.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator backBY = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1.0f);
                        ObjectAnimator backBX = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1.0f);
                        backBX.setDuration(200);
                        backBY.setDuration(200);
                        AnimatorSet bRelease = new AnimatorSet();
                        bRelease.playTogether(backBX, backBY);
                        bRelease.start();
                    }
                }, 1100);

                if (dtl == 2) {
                    // The slide-out goes to -1000 px, while a slide-in starts at -700 px; each
                    // ObjectAnimator sets its start value when started, so the next slide-in first
                    // places the panel at -700 px.
                    ObjectAnimator showdetail = ObjectAnimator.ofFloat(dLayout, "translationX", 0f,-1000f);
                    ObjectAnimator showdetailr = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f,40f);
                    showdetail.setDuration(300);
                    showdetailr.setDuration(300);
                    showdetail.start();
                    showdetailr.start();
                    dtl = 1;
                }
            }
        });
        // Reverse flip on the same 300/800/1100 ms marks: the back turns 0→90°, then the front
        // turns in from -90°.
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
                // The back's flip also slides an open panel out, so after a flip in either
                // direction dtl is 1.
                if (dtl == 2) {
                    ObjectAnimator showdetail = ObjectAnimator.ofFloat(dLayout, "translationX", 0f,-1000f);
                    ObjectAnimator showdetailr = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f,40f);
                    showdetail.setDuration(300);
                    showdetailr.setDuration(300);
                    showdetail.start();
                    showdetailr.start();
                    dtl = 1;
                }

            }
        });

        inf_o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is set before the slide starts, so the panel arrives already showing
                // this button's string.
                desc.setText(R.string.uv_w_o);
                ObjectAnimator showdetail = ObjectAnimator.ofFloat(dLayout, "translationX", -700f,0f);
                ObjectAnimator showdetailr = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f,0f);
                showdetail.setDuration(300);
                showdetailr.setDuration(300);
                showdetail.start();
                showdetailr.start();
                // Lets the next flip from either face slide the panel out.
                dtl = 2;

            }
        });
        inf_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same motion as inf_o with a different string; a tap here while the panel is
                // in swaps the text and replays the slide from -700 px.
                desc.setText(R.string.uv_w_r);
                ObjectAnimator showdetail = ObjectAnimator.ofFloat(dLayout, "translationX", -700f,0f);
                ObjectAnimator showdetailr = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f,0f);
                showdetail.setDuration(300);
                showdetailr.setDuration(300);
                showdetail.start();
                showdetailr.start();
                dtl = 2;
            }
        });
        // A tap on the panel or on close slides it out whatever dtl holds, with the same 300 ms
        // motion the face listeners use.
        dLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator showdetail = ObjectAnimator.ofFloat(dLayout, "translationX", 0f,-1000f);
                ObjectAnimator showdetailr = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f,40f);
                showdetail.setDuration(300);
                showdetailr.setDuration(300);
                showdetail.start();
                showdetailr.start();
                dtl = 1;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator showdetail = ObjectAnimator.ofFloat(dLayout, "translationX", 0f,-1000f);
                ObjectAnimator showdetailr = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f,40f);
                showdetail.setDuration(300);
                showdetailr.setDuration(300);
                showdetail.start();
                showdetailr.start();
                dtl = 1;
            }
        });



        return result;


    }
}
