/*
 * Shows a card that flips between face and back through scale and rotationY animations, and a
 * detail panel whose text depends on which of two info buttons was tapped. onCreateView looks up
 * the views once and hands them to six click listeners. Each flip chains three Handler callbacks
 * at 300, 800 and 1100 ms after an immediate press animation. The dtl field ties the listeners
 * together: the info buttons mark the panel as shown, and any flip, panel tap or close slides it
 * out and marks it hidden.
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
 * Fragment with the same flipping card and sliding detail panel, using the uv_three layout and its
 * own detail strings.
 */
public class uv_three extends Fragment {

    /**
     * dtl is 1 while the detail panel is hidden and 2 while it is slid in. For example, tapping
     * infoO sets 2; a following face tap slides the panel out and resets it to 1; a second face
     * tap then leaves the panel alone.
     */
    int chk = 1, dtl = 1;

    /**
     * Returns the inflated root with all listeners attached; container is only the layout parent,
     * and attachToRoot is false because the host adds the view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.uv_three, container, false);


        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);
        final RelativeLayout dLayout = view.findViewById(R.id.detail);

        ImageButton infoO =view.findViewById(R.id.inf_o);
        ImageButton infoR =view.findViewById(R.id.inf_r);

        ImageButton close = view.findViewById(R.id.close);

        final TextView desc = view.findViewById(R.id.text);

        fLayout.setOnClickListener(new View.OnClickListener() {

            // The API level annotation is a lint hint only; the code makes no runtime version
            // check.
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {
                // Press feedback: both axes shrink from 1 to 0.7 over 200 ms together, finishing
                // before the first delayed step at 300 ms.
                ObjectAnimator scaleDownY =
                        ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scaleDownX =
                        ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);
                scaleDownX.setDuration(200);
                scaleDownY.setDuration(200);

                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDownX, scaleDownY);

                scaleDown.start();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 100 ms after the press has finished, so the card is already at 0.7
                        // when it starts turning.
                        fLayout.clearAnimation();
                        // Turning to -90° leaves the face edge-on and invisible by 800 ms, the
                        // moment the next callback swaps faces.
                        ObjectAnimator rotationFront=
                                ObjectAnimator.ofFloat(fLayout,"rotationY",0f,-90f);
                        rotationFront.setDuration(500);
                        rotationFront.start();

                    }
                },300);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        ObjectAnimator rotationBack =
                                ObjectAnimator.ofFloat(bLayout,"rotationY",90f,0f);
                        rotationBack.setDuration(500);
                        rotationBack.start();

                        // The swap happens at the edge-on point, so the jump is not seen. The
                        // hidden face becomes GONE and stops receiving clicks, which keeps taps
                        // alternating between this handler and the back one.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);

                    }
                },800);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The back starts at 0.7 to match the pressed face, and grows back to 1 by
                        // 1300 ms, the same moment its rotation ends.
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

                // The slide-out animation always starts at translationX 0. Running it on a panel
                // already parked at -1000 would make the panel jump back into view, so it only
                // runs when dtl says the panel is showing.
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

        bLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {
                // Back-to-front sequence, the mirror of the face handler: press 0–200 ms, back
                // turns to 90° at 300–800 ms, swap at 800 ms, face turns from -90° and regrows
                // 1100–1300 ms.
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
                        // Ending at 90° matches the 90° start the face handler uses when it
                        // reveals the back again.
                        ObjectAnimator rotationBack=
                                ObjectAnimator.ofFloat(bLayout,"rotationY",0f,90f);
                        rotationBack.setDuration(500);
                        rotationBack.start();

                    }
                },300);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Starting at -90° matches where the face handler left the face.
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

                // Same guarded dismissal as in the face handler, started in parallel with the
                // press.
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

        infoO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each info button sets its own string into the shared text view before sliding
                // the panel in.
                desc.setText(R.string.uv_e_o);

                // The slide-in moves from -700 to 0 px and unturns from 40° to 0° over 300 ms.
                // Slide-outs use 0 to -1000, so the entry and exit offsets differ.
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
                // Same panel entry as infoO, differing only in the text shown.
                desc.setText(R.string.uv_e_r);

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

        dLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the panel dismisses it unconditionally and records it as hidden.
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

                // Close performs the same dismissal as a tap on the panel.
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

        // The returned root becomes the fragment's view; the listeners keep the looked-up children
        // alive for as long as this view exists.
        return view;
    }
}
