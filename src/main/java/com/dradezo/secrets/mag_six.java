/*
 * Shows a two-sided card that flips between its face and its back each time the visible side is
 * tapped. Each side's listener shrinks that side at once, then uses three delayed Runnables, all
 * timed from the click. At 300 ms it turns the side edge-on, at 800 ms it turns the other side in
 * and swaps which one is visible, and at 1100 ms it grows the new side back to full size. The two
 * listeners mirror each other, so one flips forward and the other flips back.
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

public class mag_six extends Fragment {

    int chk = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View mainCard = inflater.inflate(R.layout.mag_six, container, false);

        // Only one of these two layouts is VISIBLE after a flip, and the listeners capture both so
        // each flip can animate out one side and animate in the other.
        final RelativeLayout fLayout = mainCard.findViewById(R.id.card_face);
        final RelativeLayout bLayout = mainCard.findViewById(R.id.card_back);


        fLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {

                // The scale-down takes 200 ms, and the turn is posted at 300 ms, so the card
                // pauses briefly at 70% size.
                ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, .7f);
                ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, .7f);
                scaleDownX.setDuration(200);
                scaleDownY.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDownX, scaleDownY);
                scaleDown.start();

                // The Handler takes the looper of the main thread that runs onClick, so these
                // Runnables may change views. A second tap within 1100 ms queues another full set
                // alongside the first.
                final Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLayout.clearAnimation();
                        // The face turns from 0 to -90 between 300 and 800 ms and ends edge-on,
                        // the moment the next step swaps sides.
                        ObjectAnimator turn = ObjectAnimator.ofFloat(fLayout, "rotationY", 0.0f, -90f);
                        turn.setDuration(500);
                        turn.start();
                    }
                }, 300);

                final Handler g = new Handler();
                g.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The back turns from 90 to 0 between 800 and 1300 ms, which continues the
                        // face's turn. Visibility flips while both sides are edge-on.
                        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        rotationAnim.setDuration(500);
                        rotationAnim.start();
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                final Handler j = new Handler();
                j.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The back grows from 0.7 to full size between 1100 and 1300 ms, ending
                        // with the rotation. The face stays at 0.7 until the reverse flip grows
                        // it.
                        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(bLayout, "scaleY", .7f, 1f);
                        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(bLayout, "scaleX", .7f, 1f);
                        scaleUpX.setDuration(200);
                        scaleUpY.setDuration(200);
                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scaleUpX, scaleUpY);
                        scaleUp.start();
                    }
                }, 1100);

            }
        });

        // Same steps as the face listener with the roles and angles swapped: the back turns from 0
        // to 90 and the face returns from -90 to 0.
        bLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {

                ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, .7f);
                ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, .7f);
                scaleDownX.setDuration(200);
                scaleDownY.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDownX, scaleDownY);
                scaleDown.start();

                final Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A positive end angle turns the back the opposite way from the forward
                        // flip, undoing it.
                        ObjectAnimator turn = ObjectAnimator.ofFloat(bLayout, "rotationY", 0.0f, 90f);
                        turn.setDuration(500);
                        turn.start();
                    }
                }, 300);

                final Handler g = new Handler();
                g.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The face comes back from -90, the angle the forward flip left it at, so
                        // it lines up with no jump.
                        ObjectAnimator turn = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0f);
                        turn.setDuration(500);
                        turn.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                final Handler j = new Handler();
                j.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The face grows back from the 0.7 it was shrunk to before it was hidden.
                        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(fLayout, "scaleY", .7f, 1f);
                        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(fLayout, "scaleX", .7f, 1f);
                        scaleUpX.setDuration(200);
                        scaleUpY.setDuration(200);
                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scaleUpX, scaleUpY);
                        scaleUp.start();
                    }
                }, 1100);

            }
        });



        // The two flip listeners attached above capture only the two layouts and keep no other
        // state.
        return mainCard;
    }
}
