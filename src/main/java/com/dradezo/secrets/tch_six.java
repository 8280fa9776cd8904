/*
 * Flips a two-sided card for the tch_six layout, with no detail panel. onCreateView inflates the
 * layout, finds the face and back, and gives each a click listener. A tap shrinks the visible
 * side, turns it edge-on, swaps visibility while the other side turns in, then grows that side,
 * with each stage posted on a delay counted from the tap. The hidden side keeps scale 0.7 and
 * rotation ±90, exactly the values the reverse flip starts from.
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
import android.widget.RelativeLayout;

public class tch_six extends Fragment {

    int chk = 1;

    /**
     * The layouts are final so the listeners and posted Runnables can capture them; the view is
     * returned unattached for the host to place.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View this_page = inflater.inflate(R.layout.tch_six, container, false);



        final RelativeLayout fLayout = this_page.findViewById(R.id.card_face);
        final RelativeLayout bLayout = this_page.findViewById(R.id.card_back);


        // Timeline in ms from the tap: shrink 0–200, face turns 0 to -90 during 300–800, back
        // turns 90 to 0 during 800–1300, back grows 0.7 to 1 during 1100–1300.
        fLayout.setOnClickListener(new RelativeLayout.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P) @Override
            public void onClick(View V)
            {

                ObjectAnimator y1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator x1 = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);
                x1.setDuration(200);
                y1.setDuration(200);
                AnimatorSet al1 = new AnimatorSet();
                al1.playTogether(x1,y1);
                al1.start();

                // Delays count from the tap, not from the previous animator's end, so changing a
                // duration means moving the later delays to keep the order.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLayout.clearAnimation();
                        ObjectAnimator a = ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
                        a.setDuration(500);
                        a.start();
                    }
                }, 300);

                // At 800 ms the face rotation has ended (300 + 500), so the swap happens while the
                // card is edge-on.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator a = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        a.setDuration(500);
                        a.start();
                        // GONE takes the face out of touch handling, so the next tap reaches the
                        // back listener.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Starting at 0.7 matches the scale the reverse flip leaves on the back.
                        ObjectAnimator y1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator x1 = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
                        x1.setDuration(200);
                        y1.setDuration(200);
                        AnimatorSet al2 = new AnimatorSet();
                        al2.playTogether(x1,y1);
                        al2.start();
                    }
                }, 1100);


            }
        });


        // Reverse flip on the same delays: the back turns to 90 and the face turns in from -90,
        // where the face listener left it.
        bLayout.setOnClickListener(new RelativeLayout.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.P) @Override
            public void onClick(View V)
            {
                ObjectAnimator y1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator x1 = ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, 0.7f);
                x1.setDuration(200);
                y1.setDuration(200);
                AnimatorSet al1 = new AnimatorSet();
                al1.playTogether(x1,y1);
                al1.start();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ends at 90, the start value of the back's rotation in the face listener.
                        ObjectAnimator a = ObjectAnimator.ofFloat(bLayout, "rotationY",  0f, 90f);
                        a.setDuration(500);
                        a.start();

                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator a = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f,0f);
                        a.setDuration(500);
                        a.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator y1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator x1 = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);
                        x1.setDuration(200);
                        y1.setDuration(200);
                        AnimatorSet al2 = new AnimatorSet();
                        al2.playTogether(x1,y1);
                        al2.start();
                    }
                }, 1100);

            }
        });
        return this_page;
    }
}
