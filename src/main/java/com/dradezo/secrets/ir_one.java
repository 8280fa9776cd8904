/*
 * Builds a tappable two-sided card from the ir_one layout, with one detail panel shared by two
 * info buttons. Tapping the face shrinks it, turns it edge-on and swaps in the back; tapping the
 * back runs the mirror sequence. Both flips are chains of Handler.postDelayed steps timed from the
 * tap, and both first slide the panel away if dtl says it is out. Each info button writes its own
 * string into the panel's text view before sliding it in, and the panel tap or the close button
 * slides it out.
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

public class ir_one extends Fragment {
    int chk = 1;
    /**
     * 1 while the panel is away and 2 after an info button slides it in; both flip handlers read
     * it to decide whether to slide the panel out.
     */
    int dtl = 1;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        final View view = inflater.inflate(R.layout.ir_one, container, false);

        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);
        // The panel rests out at translationX 0 and rotationY 0 and away at -700 and 40 degrees.
        // Each animator sets its start value, so a repeat press starts from that fixed end.
        final RelativeLayout dLayout = view.findViewById(R.id.detail);
        ImageButton infoO = view.findViewById(R.id.inf_o);
        ImageButton infoR = view.findViewById(R.id.inf_r);
        ImageButton close = view.findViewById(R.id.close);
        // Shared text view; its content depends on which info button was pressed last.
        final TextView info = view.findViewById(R.id.text);
        // Flip the card from its face to its back, hiding the detail panel if shown
        fLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                // From the tap: in 0–200 ms the face shrinks to 70%, and in 300–800 ms it turns
                // from 0 to -90 degrees. At 800 ms the back replaces it and turns from 90 to 0
                // until 1300 ms, growing back from 70% in 1100–1300 ms. The delays are fixed sums
                // of earlier durations (300 + 500 = 800), so a changed duration needs matching
                // delays.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fLayout, "scaleY", 1, 0.7f);
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(fLayout, "scaleX", 1, 0.7f);
                objectAnimator.setDuration(200);
                objectAnimator1.setDuration(200);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(objectAnimator1, objectAnimator);
                set.start();
                // The no-argument Handler uses the calling thread's Looper, the UI thread here, so
                // the posted steps may change views.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Affects only legacy view Animations; the ObjectAnimators are not
                        // cancelled by it.
                        fLayout.clearAnimation();
                        ObjectAnimator animatorA = ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
                        animatorA.setDuration(500);
                        animatorA.start();
                    }
                }, 300);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator animatorA2 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        animatorA2.setDuration(500);
                        animatorA2.start();
                        // Swapping visibility at the edge-on moment hides the change. The face
                        // keeps its 0.7 scale and -90 rotation while gone, the exact start values
                        // the back handler uses.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1);
                        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1);
                        objectAnimator.setDuration(200);
                        objectAnimator1.setDuration(200);
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(objectAnimator1, objectAnimator);
                        set.start();
                    }
                }, 1100);
                // Runs at once, so the panel slides away alongside the start of the flip;
                // resetting dtl keeps later flips from sliding it again.
                if (dtl == 2) {
                    ObjectAnimator moveBack = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -700f);
                    ObjectAnimator rotateBack = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    moveBack.setDuration(300);
                    rotateBack.setDuration(300);
                    moveBack.start();
                    rotateBack.start();
                    dtl = 1;
                }
            }
        });

        bLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                // Same timeline mirrored: the back shrinks and turns from 0 to 90, then the face
                // returns from -90 to 0 at 800 ms and grows to full size by 1300 ms.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bLayout, "scaleY", 1, 0.7f);
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(bLayout, "scaleX", 1, 0.7f);
                objectAnimator.setDuration(200);
                objectAnimator1.setDuration(200);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(objectAnimator1, objectAnimator);
                set.start();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator animatorA2 = ObjectAnimator.ofFloat(bLayout, "rotationY", 0f, 90f);
                        animatorA2.setDuration(500);
                        animatorA2.start();
                    }
                }, 300);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator animatorA = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0f);
                        animatorA.setDuration(500);
                        animatorA.start();
                        // The back stays at 0.7 scale and 90 degrees while gone, matching the
                        // start values of the face handler's steps.
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1);
                        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1);
                        objectAnimator.setDuration(200);
                        objectAnimator1.setDuration(200);
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(objectAnimator1, objectAnimator);
                        set.start();
                    }
                }, 1100);
                if (dtl == 2) {
                    ObjectAnimator moveBack = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -700f);
                    ObjectAnimator rotateBack = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    moveBack.setDuration(300);
                    rotateBack.setDuration(300);
                    moveBack.start();
                    rotateBack.start();
                    dtl = 1;
                }
            }
        });

        infoO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the panel text for this button before the slide-in, so the text is already
                // in place as the panel appears.
                info.setText(R.string.ir_e_o);
                ObjectAnimator moveF = ObjectAnimator.ofFloat(dLayout, "translationX", -700f, 0f);
                ObjectAnimator rotateF = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                moveF.setDuration(300);
                rotateF.setDuration(300);
                moveF.start();
                rotateF.start();
                dtl = 2;
            }
        });
        // Same slide-in as infoO with a different string; pressing either button while the panel
        // is out restarts the slide from -700.
        infoR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.setText(R.string.ir_e_r);
                ObjectAnimator moveF = ObjectAnimator.ofFloat(dLayout, "translationX", -700f, 0f);
                ObjectAnimator rotateF = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                moveF.setDuration(300);
                rotateF.setDuration(300);
                moveF.start();
                rotateF.start();
                dtl = 2;
            }
        });
        // Tapping the panel or the close button runs the same 300 ms slide-out and sets dtl to 1,
        // even when the panel is already away.
        dLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator moveBack = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -700f);
                ObjectAnimator rotateBack = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                moveBack.setDuration(300);
                rotateBack.setDuration(300);
                moveBack.start();
                rotateBack.start();
                dtl = 1;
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
                dtl = 1;
            }
        });
        return view;
    }
}
