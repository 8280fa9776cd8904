/*
 * Builds a tappable two-sided card from the ir_one_w layout. A face tap shrinks the card, turns it
 * edge-on and reveals the back; a back tap reverses this. Every step is posted through
 * Handler.postDelayed at a fixed offset from the tap. A detail panel slides in from the left on
 * the info button and out on the panel, the close button or a face tap, and dtl tracks which state
 * it was last put in.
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

public class ir_one_w extends Fragment {
    int chk = 1;
    /**
     * Set to 2 by the info button and to 1 by each slide-out; read only by the face handler.
     */
    int dtl = 1;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        final View view = inflater.inflate(R.layout.ir_one_w, container, false);

        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);
        // Out means translationX 0 and rotationY 0, and away means -700 and 40 degrees. Each panel
        // animator starts from one of these fixed values rather than from the current one.
        final RelativeLayout dLayout = view.findViewById(R.id.detail);
        ImageButton infoO = view.findViewById(R.id.inf_o);
        ImageButton close = view.findViewById(R.id.close);
        // Flip the card from its face to its back, hiding the detail panel if shown
        fLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                // Offsets from the tap: the card shrinks to 70% over 0–200 ms and turns from 0 to
                // -90 degrees over 300–800 ms. The back is swapped in at 800 ms and turns from 90
                // to 0 by 1300 ms, regrowing over 1100–1300 ms. The later delays are hard-coded
                // from earlier durations, so they must move together.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat (fLayout, "scaleY", 1, 0.7f);
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat (fLayout, "scaleX", 1, 0.7f);
                objectAnimator.setDuration(200);
                objectAnimator1.setDuration(200);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(objectAnimator1, objectAnimator);
                set.start();
                // Handler() without arguments binds to the calling thread's Looper, the UI thread
                // here, so view changes in run are allowed.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        // Only stops a legacy view Animation; it does not cancel ObjectAnimators.
                        fLayout.clearAnimation();
                        ObjectAnimator animatorA = ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
                        animatorA.setDuration(500);
                        animatorA.start();
                    }
                }, 300);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        ObjectAnimator animatorA2 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        animatorA2.setDuration(500);
                        animatorA2.start();
                        // The swap is made while the face is edge-on. The face is left at 0.7
                        // scale and -90 degrees, the start values the back handler animates from.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat (bLayout, "scaleY", 0.7f, 1);
                        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat (bLayout, "scaleX", 0.7f, 1);
                        objectAnimator.setDuration(200);
                        objectAnimator1.setDuration(200);
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(objectAnimator1, objectAnimator);
                        set.start();
                    }
                }, 1100);
                // A panel left out is slid away at the start of the flip, and dtl is reset so it
                // is not slid again.
                if(dtl==2){
                    ObjectAnimator moveBack = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -700f);
                    ObjectAnimator rotateBack = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    moveBack.setDuration(300);
                    rotateBack.setDuration(300);
                    moveBack.start();
                    rotateBack.start();
                    dtl=1;
                }
            }
        });

        bLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                // Reverse sequence on the same 300, 800 and 1100 ms marks; the panel and dtl are
                // not touched here.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat (bLayout, "scaleY", 1, 0.7f);
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat (bLayout, "scaleX", 1, 0.7f);
                objectAnimator.setDuration(200);
                objectAnimator1.setDuration(200);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(objectAnimator1, objectAnimator);
                set.start();
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        ObjectAnimator animatorA2 = ObjectAnimator.ofFloat(bLayout, "rotationY", 0f, 90f);
                        animatorA2.setDuration(500);
                        animatorA2.start();
                    }
                }, 300);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        ObjectAnimator animatorA = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0f);
                        animatorA.setDuration(500);
                        animatorA.start();
                        // The back keeps 0.7 scale and 90 degrees while gone, which is where the
                        // face handler's back steps start.
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat (fLayout, "scaleY", 0.7f, 1);
                        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat (fLayout, "scaleX", 0.7f, 1);
                        objectAnimator.setDuration(200);
                        objectAnimator1.setDuration(200);
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(objectAnimator1, objectAnimator);
                        set.start();
                    }
                }, 1100);
            }
        });

        infoO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides the panel flat into view over 300 ms; a repeat press restarts the slide
                // from -700.
                ObjectAnimator moveF = ObjectAnimator.ofFloat(dLayout, "translationX", -700f, 0f);
                ObjectAnimator rotateF = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                moveF.setDuration(300);
                rotateF.setDuration(300);
                moveF.start();
                rotateF.start();
                dtl=2;
            }
        });
        // Both the panel tap and the close button slide it away over 300 ms and set dtl to 1, even
        // if it was already away.
        dLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator moveBack = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -700f);
                ObjectAnimator rotateBack = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                moveBack.setDuration(300);
                rotateBack.setDuration(300);
                moveBack.start();
                rotateBack.start();
                dtl=1;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator moveBack = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -700f);
                ObjectAnimator rotateBack = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                moveBack.setDuration(300);
                rotateBack.setDuration(300);
                moveBack.start();
                rotateBack.start();
                dtl=1;
            }
        });
        return view;
    }
}
