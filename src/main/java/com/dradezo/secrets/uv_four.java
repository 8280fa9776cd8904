/*
 * Presents a card that flips between two sides, plus a detail panel that slides in with text
 * picked by two info buttons, as a support-library Fragment. onCreateView inflates the layout,
 * finds the views and wires the click listeners. The two side listeners hand the card back and
 * forth: each one ends its own side edge-on and starts the other side from the matching angle. The
 * dtl field tracks the panel: the info buttons set it to 2 while showing the panel, and a hide
 * sets it back to 1. A card tap hides the panel only when dtl is 2; a panel or close tap always
 * hides it.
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

public class uv_four extends Fragment {

    int chk = 1;
    /**
     * Shared by all six listeners. 2 means an info button brought the panel in. 1 is the starting
     * value and the value after any hide. The card listeners test for 2 before hiding.
     */
    int dtl = 1;

    @Override

    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached here because the fragment manager adds the view to its container.
        final View result = inflater.inflate(R.layout.uv_four, container, false);

        final RelativeLayout fLayout = result.findViewById(R.id.card_face);
        final RelativeLayout bLayout = result.findViewById(R.id.card_back);
        final RelativeLayout dLayout = result.findViewById(R.id.detail);
        final ImageButton inf_o = result.findViewById(R.id.inf_o);
        final ImageButton inf_r = result.findViewById(R.id.inf_r);
        ImageButton close = result.findViewById(R.id.close);
        final TextView desc = result.findViewById(R.id.text);

        // Face-to-back timeline, counted from the tap and run on the main thread: 0-200 ms press
        // to 70%, 300-800 ms face turns to -90 degrees, 800 ms swap plus back turning 90 to 0
        // until 1300 ms, 1100-1300 ms back grows from 0.7 to 1.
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

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        fLayout.clearAnimation();
                        // The final -90 degrees is where the back listener later resumes the face.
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
                        // The swap is made while the face is edge-on, so the change cannot be
                        // seen; the back then continues the turn from 90 degrees.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The animator applies 0.7 as soon as it starts, so the back takes that
                        // size first and then grows over 200 ms.
                        ObjectAnimator backBY = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1.0f);
                        ObjectAnimator backBX = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1.0f);
                        backBX.setDuration(200);
                        backBY.setDuration(200);
                        AnimatorSet bRelease = new AnimatorSet();
                        bRelease.playTogether(backBX, backBY);
                        bRelease.start();
                    }
                }, 1100);

                // This runs at the tap, not after the flip. The check keeps a hidden panel from
                // being snapped back to 0 and slid out a second time, since the hide always starts
                // from 0.
                if (dtl == 2) {
                    // The panel slides from 0 to -1000 px while turning 0 to 40 degrees. The two
                    // 300 ms animators are started together and run in parallel.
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
        // Reverse of the face listener: the back turns out to 90 degrees, and at 800 ms the face
        // returns from -90 and the sides swap visibility. The face is restored from 0.7 at 1100
        // ms.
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
                // This applies the same conditional hide as the face listener, so a flip either
                // way closes an open panel.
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

        // The text is set before the slide so the panel never shows stale text while moving. The
        // slide-in begins at -700, while a hide ends at -1000, so the panel first jumps 300 px
        // right. It also turns from 40 to 0 degrees over 300 ms.
        inf_o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc.setText(R.string.uv_e_o);
                ObjectAnimator showdetail = ObjectAnimator.ofFloat(dLayout, "translationX", -700f,0f);
                ObjectAnimator showdetailr = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f,0f);
                showdetail.setDuration(300);
                showdetailr.setDuration(300);
                showdetail.start();
                showdetailr.start();
                dtl = 2;

            }
        });
        // Identical to the other info button except for the string resource. A repeat tap while
        // the panel is open restarts the slide from -700.
        inf_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc.setText(R.string.uv_e_r);
                ObjectAnimator showdetail = ObjectAnimator.ofFloat(dLayout, "translationX", -700f,0f);
                ObjectAnimator showdetailr = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f,0f);
                showdetail.setDuration(300);
                showdetailr.setDuration(300);
                showdetail.start();
                showdetailr.start();
                dtl = 2;
            }
        });
        // A tap on the panel closes it unconditionally, with no dtl test.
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
        // The close button runs the same unconditional hide as a tap on the panel.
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
