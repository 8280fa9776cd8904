/*
 * Shows a two-sided card that flips when its visible side is tapped, and slides a detail panel in
 * from the left when one of four buttons is pressed, loading that button's text and image. Each
 * flip starts one animation at once and posts the rest through Handler callbacks at fixed delays
 * from the tap, all on views captured by the listeners. The field dtl ties the panel to the card:
 * the buttons set it to 2 on opening, and closing through the panel, the close button or a flip
 * sets it back to 1.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class st_two extends Fragment {
    int chk = 1;

    /**
     * Checked only by the card-side listeners, which slide the panel out during a flip only while
     * it is 2.
     */
    int dtl = 1;
    //1 - detail is disabled
    //2 - detail is enabled

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Not attached here; the fragment framework adds the returned root to container, and all
        // lookups below search this root.
        final View view = inflater.inflate(R.layout.st_two, container, false);

        // The flip listeners toggle the first two layouts between GONE and VISIBLE at each flip's
        // midpoint; dLayout is the panel that slides in and out.
        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);
        final RelativeLayout dLayout = view.findViewById(R.id.detail);

        // Only add1, add2, add4 and add5 are looked up. The first pair uses the two1o images and
        // the second pair the two1r images, and each pair shows wm_e and then thread_e.
        final ImageButton add1Button = view.findViewById(R.id.add1);
        final ImageButton add2Button = view.findViewById(R.id.add2);
        final ImageButton add4Button = view.findViewById(R.id.add4);
        final ImageButton add5Button = view.findViewById(R.id.add5);

        //details menu
        final ImageButton closeButton = view.findViewById(R.id.close);
        final TextView desc = view.findViewById(R.id.text);
        final ImageView img = view.findViewById(R.id.img);

        // Front-to-back flip on one timeline from the tap: shrink to 0.7 (0 to 200 ms), turn to
        // -90° (300 to 800 ms), swap visibility and turn the back from 90° to 0 (800 to 1300 ms),
        // and grow the back to full size (1100 to 1300 ms).
        fLayout.setOnClickListener(new View.OnClickListener() {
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

                // The delays are counted from the tap and not chained to the animations' ends, so
                // they must be changed together with the durations; the Handler posts to the main
                // thread that runs onClick.
                new Handler().postDelayed(new Runnable(){
                    public void run() {

                        fLayout.clearAnimation();

                        // Leaves the hidden front at -90° and 0.7 scale, the exact start values
                        // the back listener uses to bring it back.
                        ObjectAnimator rotation =
                                ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);

                        rotation.setDuration(500);
                        rotation.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable(){
                    public void run() {

                        // Starting at 90° puts the back edge-on at 800 ms, when the front's 500 ms
                        // turn ends, so the visibility swap below is not seen.
                        ObjectAnimator rotation =
                                ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);

                        rotation.setDuration(500);
                        rotation.start();

                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable(){
                    public void run() {

                        // Runs from 1100 to 1300 ms, ending with the back's rotation (800 + 500).
                        ObjectAnimator scaleUpY =
                                ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator scaleUpX =
                                ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);

                        scaleUpX.setDuration(200);
                        scaleUpY.setDuration(200);

                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scaleUpX, scaleUpY);
                        scaleUp.start();

                    }
                }, 1100);

                //Hide detail
                if (dtl == 2) {
                    // Runs only if a button has left the panel open: it slides the panel to -1200
                    // and tilts it to 40° over 300 ms, then marks it closed.
                    ObjectAnimator objanimX = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                    ObjectAnimator rotateY = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    objanimX.setDuration(300);
                    rotateY.setDuration(300);
                    objanimX.start();
                    rotateY.start();
                    dtl = 1;
                }

            }
        });

        // Mirror of the front listener, with the same delays; the back is left at 90° and 0.7, the
        // values the front listener starts it from.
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

                new Handler().postDelayed(new Runnable(){
                    public void run() {

                        ObjectAnimator rotation =
                                ObjectAnimator.ofFloat(bLayout, "rotationY", 0f, 90f);

                        rotation.setDuration(500);
                        rotation.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable(){
                    public void run() {

                        // Brings the front in from the -90° angle it was left at.
                        ObjectAnimator rotation =
                                ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0f);

                        rotation.setDuration(500);
                        rotation.start();

                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable(){
                    public void run() {

                        // Restores the front's full size at the same moment its rotation ends, at
                        // 1300 ms.
                        ObjectAnimator scaleUpY =
                                ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator scaleUpX =
                                ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);

                        scaleUpX.setDuration(200);
                        scaleUpY.setDuration(200);

                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scaleUpX, scaleUpY);
                        scaleUp.start();

                    }
                }, 1100);

                //Hide detail
                if (dtl == 2) {
                    // Closes the panel on this flip as well, so neither direction leaves it
                    // showing.
                    ObjectAnimator objanimX = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                    ObjectAnimator rotateY = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    objanimX.setDuration(300);
                    rotateY.setDuration(300);
                    objanimX.start();
                    rotateY.start();
                    dtl = 1;
                }

            }
        });

        //buttons for details

        add1Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Opens the panel from -1200 to 0 while untilting from 40°; the two 300 ms
                // animators start together, and every close path reverses these values.
                ObjectAnimator objanimX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                objanimX.setDuration(300);
                rotateY.setDuration(300);
                objanimX.start();
                rotateY.start();

                // The text and image are set as the slide begins, so the panel arrives showing the
                // new content.
                desc.setText(R.string.wm_e);
                img.setImageResource(R.drawable.two1o_wm2);

                // Lets the next card flip know the panel must be slid out.
                dtl = 2;
            }
        });

        add2Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ObjectAnimator objanimX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                objanimX.setDuration(300);
                rotateY.setDuration(300);
                objanimX.start();
                rotateY.start();

                desc.setText(R.string.thread_e);
                img.setImageResource(R.drawable.two1o_thrd2);

                dtl = 2;
            }
        });

        // Same text as add1 but with the two1r image; add5 pairs thread_e with two1r in the same
        // way.
        add4Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ObjectAnimator objanimX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                objanimX.setDuration(300);
                rotateY.setDuration(300);
                objanimX.start();
                rotateY.start();

                desc.setText(R.string.wm_e);
                img.setImageResource(R.drawable.two1r_wm2);

                dtl = 2;
            }
        });

        add5Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ObjectAnimator objanimX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                objanimX.setDuration(300);
                rotateY.setDuration(300);
                objanimX.start();
                rotateY.start();

                desc.setText(R.string.thread_e);
                img.setImageResource(R.drawable.two1r_thrd2);

                dtl = 2;
            }
        });

        //Details menu
        dLayout.setOnClickListener(new ImageView.OnClickListener(){

            // Tapping the panel closes it from its open position at translationX 0, just as the
            // close button does.
            @Override
            public void onClick(View v) {
                ObjectAnimator objanimX = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                ObjectAnimator rotateY = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                objanimX.setDuration(300);
                rotateY.setDuration(300);
                objanimX.start();
                rotateY.start();

                dtl = 1;
            }
        });

        closeButton.setOnClickListener(new ImageButton.OnClickListener(){

            @Override
            public void onClick(View v) {

                // Same animation and dtl reset as a tap on the panel.
                ObjectAnimator objanimX = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                ObjectAnimator rotateY = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                objanimX.setDuration(300);
                rotateY.setDuration(300);
                objanimX.start();
                rotateY.start();

                dtl = 1;
            }
        });

        // The fragment framework places this root in container.
        return view;
    }
}
