/*
 * Shows a card that flips between a face and a back side when tapped, plus a detail panel that
 * slides in from the left. The text in that panel is picked by one of two info buttons.
 * onCreateView inflates the layout, looks up the views once and wires every listener. All
 * listeners share the captured views and the dtl field, which records whether the panel is out. A
 * flip is a fixed timeline on the main thread: shrink to 70%, turn the visible side edge-on, swap
 * visibility and turn the other side in, then grow it back. Flipping either way also slides the
 * panel away if it is showing.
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

public class ir_three extends Fragment {
    int chk = 1;
    /**
     * Panel state shared by every listener. 1 means the panel sits off-screen at translationX -700
     * and rotationY 40; 2 means it is at 0 and 0. Only the info buttons set 2, while the flips,
     * the panel and the close button set 1.
     */
    int dtl = 1;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself; every later lookup searches this view.
        final View viewone = inflater.inflate(R.layout.ir_three, container, false);

        // These are captured as finals by the listeners below, so every handler animates the same
        // view instances.
        final RelativeLayout faceLayout = viewone.findViewById(R.id.card_face);
        final RelativeLayout backLayout = viewone.findViewById(R.id.card_back);
        final RelativeLayout detailLayout = viewone.findViewById(R.id.detail);

        ImageButton infoO = viewone.findViewById(R.id.inf_o);
        ImageButton infoR = viewone.findViewById(R.id.inf_r);
        ImageButton closeButton = viewone.findViewById(R.id.close);
        // Receives the string chosen by whichever info button was tapped last.
        final TextView desc = viewone.findViewById(R.id.text);

        faceLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                // Step one, 0–200 ms: the face shrinks to 70% on both axes together, so the turn
                // happens on a smaller card.
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(faceLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(faceLayout, "scaleX", 1f, 0.7f);
                scaleX.setDuration(200);
                scaleY.setDuration(200);
                AnimatorSet scaleS = new AnimatorSet();
                scaleS.playTogether(scaleX, scaleY);
                scaleS.start();

                // The later steps are posted with delays counted from this tap, not chained to
                // animation ends, so their timing depends on the durations used here. At 300 ms
                // the face turns from 0 to -90 degrees and finishes edge-on at 800 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        faceLayout.clearAnimation();
                        ObjectAnimator animator = ObjectAnimator.ofFloat(faceLayout, "rotationY", 0, -90);
                        animator.setDuration(500);
                        animator.start();
                    }
                }, 300);

                // At 800 ms the face is edge-on, so the visibility swap is not seen; the back
                // turns in from 90 to 0 and finishes at 1300 ms. The face is left GONE at scale
                // 0.7 and rotation -90, exactly the values the back handler's reverse steps start
                // from.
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

                // At 1100 ms the back grows from 0.7 to full size, ending at 1300 ms together with
                // its rotation.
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

                // If the panel is out, it slides back to -700 and turns to 40 degrees while the
                // flip runs, and is recorded as hidden.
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

                // Reverse timeline. The back shrinks, turns from 0 to 90 at 300 ms, and is left
                // GONE at scale 0.7 and rotation 90, the start values the face handler gives it
                // next time.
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
                        // The face turns in from -90, the angle it left at, so it returns from the
                        // same side.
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
                // The text is set before the slide so the panel arrives with it. Because the start
                // values are explicit, the panel always travels the full -700 to 0 path, even when
                // dtl is already 2.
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
                // Same slide as infoO but with the other string; both buttons share one panel and
                // one state.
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
                // Tapping the open panel dismisses it with the same 300 ms slide the flips use.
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
                // dtl returns to 1 so a later flip does not try to slide the panel away again.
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
