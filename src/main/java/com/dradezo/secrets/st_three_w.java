/*
 * Shows a two-sided card whose visible side, when tapped, runs a timed flip to the other side, and
 * slides a detail panel in from the left when one of eight buttons is pressed, filling it with
 * that button's text and image. The flip is a chain of animations: one starts at once and the rest
 * are posted through Handler callbacks at fixed offsets from the tap, all acting on views captured
 * by the anonymous listeners. The field dtl is shared by every listener. The buttons set it to 2
 * when the panel opens. The panel, its close button and either card flip set it back to 1 after
 * sliding the panel out.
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

public class st_three_w extends Fragment {
    int chk = 1;

    /**
     * Read only by the two card-side listeners, so a flip slides the panel out only when a button
     * opened it and nothing has closed it since.
     */
    int dtl = 1;
    //1 - detail is disabled
    //2 - detail is enabled

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view to container itself; every view below is found from this root.
        final View view = inflater.inflate(R.layout.st_three_w, container, false);

        // Each flip sets one of the first two layouts to GONE and the other to VISIBLE at its
        // midpoint, so the two swap roles; dLayout is the detail panel, moved by translationX.
        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);
        final RelativeLayout dLayout = view.findViewById(R.id.detail);

        // Each of the eight buttons writes its own text and image into desc and img before sliding
        // the panel in.
        final ImageButton add1Button = view.findViewById(R.id.add1);
        final ImageButton add2Button = view.findViewById(R.id.add2);
        final ImageButton add3Button = view.findViewById(R.id.add3);
        final ImageButton add4Button = view.findViewById(R.id.add4);
        final ImageButton add5Button = view.findViewById(R.id.add5);
        final ImageButton add6Button = view.findViewById(R.id.add6);
        final ImageButton add7Button = view.findViewById(R.id.add7);
        final ImageButton add8Button = view.findViewById(R.id.add8);

        //details menu
        final ImageButton closeButton = view.findViewById(R.id.close);
        // Shared by all eight buttons, so the panel shows whatever the last pressed button wrote.
        final TextView desc = view.findViewById(R.id.text);
        final ImageView img = view.findViewById(R.id.img);

        // Front-to-back flip, timed from the tap: 0 to 200 ms the front shrinks to 0.7; 300 to 800
        // ms it turns edge-on to -90°; at 800 ms the sides swap visibility and the back turns from
        // 90° to 0 until 1300 ms; 1100 to 1300 ms the back grows from 0.7 to 1.
        fLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {

                // Both axes shrink by the same factor, so the card keeps its proportions while it
                // turns.
                ObjectAnimator scaleDownY =
                        ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scaleDownX =
                        ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);

                scaleDownX.setDuration(200);
                scaleDownY.setDuration(200);

                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDownX, scaleDownY);
                scaleDown.start();

                // Offsets count from the tap, not from the end of earlier animations, so changing
                // a duration means moving the later delays by hand; for example, this 300 ms start
                // leaves 100 ms after the 200 ms shrink. A Handler created in onClick posts to the
                // main thread, so these runnables may touch the views.
                new Handler().postDelayed(new Runnable(){
                    public void run() {

                        fLayout.clearAnimation();

                        // The front ends at -90°, edge-on, and is left at that angle and at scale
                        // 0.7 while GONE; the back listener starts the front's rotation from -90°
                        // and its scale-up from 0.7 to match.
                        ObjectAnimator rotation =
                                ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);

                        rotation.setDuration(500);
                        rotation.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable(){
                    public void run() {

                        // Starts at 90° so the back enters edge-on at the moment the front
                        // finishes at -90° (300 + 500 = 800 ms); swapping visibility at the same
                        // instant hides the switch.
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

                        // Starts at 1100 ms while the rotation still has 200 ms to run, so the
                        // scale and the turn both finish at 1300 ms (1100 + 200 and 800 + 500).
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
                    // Reverses the buttons' opening animation: the panel slides to -1200 while
                    // tilting to 40° over 300 ms, then dtl is cleared so the next flip skips this
                    // step.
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

        // Back-to-front flip that mirrors the front listener, using the same 300, 800 and 1100 ms
        // offsets; the back turns from 0 to 90° and stays there, the angle the front listener
        // later starts it from.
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

                        // Enters from -90°, the angle at which the front listener left the front.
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

                        // Returns the front to full size from the 0.7 it was shrunk to before it
                        // was hidden.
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
                    // Same closing step as the front listener, so flipping from either side never
                    // leaves the panel open.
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
                // Opens the panel: it slides from -1200 to 0 while untilting from 40° to 0. The
                // two animators start back to back with equal 300 ms durations, so they run as
                // one. Every close path uses these same values in reverse.
                ObjectAnimator objanimX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                objanimX.setDuration(300);
                rotateY.setDuration(300);
                objanimX.start();
                rotateY.start();

                // Content is replaced as the slide starts, so the panel carries the new text and
                // image as it enters.
                desc.setText(R.string.seeth);
                img.setImageResource(R.drawable.three2o_st2);

                // Marks the panel open so the next card flip closes it.
                dtl = 2;
            }
        });

        // Opens the panel the same way as add1, with its own resources. Buttons one to four use
        // the three2o images and five to eight the three2r images, and the texts repeat in the
        // same order (seeth, wm_w, bar, thread_w).
        add2Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ObjectAnimator objanimX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                objanimX.setDuration(300);
                rotateY.setDuration(300);
                objanimX.start();
                rotateY.start();

                desc.setText(R.string.wm_w);
                img.setImageResource(R.drawable.three2o_wm2);

                dtl = 2;
            }
        });

        add3Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ObjectAnimator objanimX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                objanimX.setDuration(300);
                rotateY.setDuration(300);
                objanimX.start();
                rotateY.start();

                desc.setText(R.string.bar);
                img.setImageResource(R.drawable.three2o_bar2);

                dtl = 2;
            }
        });

        add4Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ObjectAnimator objanimX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                objanimX.setDuration(300);
                rotateY.setDuration(300);
                objanimX.start();
                rotateY.start();

                desc.setText(R.string.thread_w);
                img.setImageResource(R.drawable.three2o_thrd2);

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

                // Same text as add1, paired with the three2r image instead.
                desc.setText(R.string.seeth);
                img.setImageResource(R.drawable.three2r_st2);

                dtl = 2;
            }
        });

        add6Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ObjectAnimator objanimX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                objanimX.setDuration(300);
                rotateY.setDuration(300);
                objanimX.start();
                rotateY.start();

                desc.setText(R.string.wm_w);
                img.setImageResource(R.drawable.three2r_wm2);

                dtl = 2;
            }
        });

        add7Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ObjectAnimator objanimX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                objanimX.setDuration(300);
                rotateY.setDuration(300);
                objanimX.start();
                rotateY.start();

                desc.setText(R.string.bar);
                img.setImageResource(R.drawable.three2r_bar2);

                dtl = 2;
            }
        });

        add8Button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ObjectAnimator objanimX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateY = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                objanimX.setDuration(300);
                rotateY.setDuration(300);
                objanimX.start();
                rotateY.start();

                desc.setText(R.string.thread_w);
                img.setImageResource(R.drawable.three2r_thrd2);

                dtl = 2;
            }
        });

        //Details menu
        dLayout.setOnClickListener(new ImageView.OnClickListener(){

            // A tap anywhere on the panel closes it just as the close button does; the slide
            // always starts from translationX 0, the open position.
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

                // Same close animation and dtl reset as a tap on the panel itself.
                ObjectAnimator objanimX = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                ObjectAnimator rotateY = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                objanimX.setDuration(300);
                rotateY.setDuration(300);
                objanimX.start();
                rotateY.start();

                dtl = 1;
            }
        });

        // Handed back to the fragment framework, which places it in container.
        return view;
    }
}
