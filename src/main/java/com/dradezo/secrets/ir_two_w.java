/*
 * Shows a two-sided card whose face and back swap with a timed flip when tapped, plus a detail
 * panel that slides in from the left. Each side's click listener shrinks the tapped side at once,
 * then posts three Runnables at 300, 800 and 1100 ms. These turn the shown side edge-on, turn the
 * other side in while swapping visibility, and grow it back to full size. The dtl field is the
 * only state the listeners share: the info button sets it to 2 when it shows the panel, and the
 * face, panel and close listeners hide the panel and set it back to 1.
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

public class ir_two_w extends Fragment {

    int chk = 1;

    // 2 while the detail panel is shown, 1 while it is hidden
    int dtl = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because onCreateView must return the unattached view, which the
        // fragment manager then adds to the container itself.
        View mainCard = inflater.inflate(R.layout.ir_two_w, container, false);

        // These are final so the anonymous listeners and Runnables can capture them; after each
        // flip only one of card_face and card_back is VISIBLE.
        final RelativeLayout fLayout = mainCard.findViewById(R.id.card_face);
        final RelativeLayout bLayout = mainCard.findViewById(R.id.card_back);
        final RelativeLayout dLayout = mainCard.findViewById(R.id.detail);
        ImageButton infBtn = mainCard.findViewById(R.id.inf_o);
        ImageButton clsBtn = mainCard.findViewById(R.id.close);

        fLayout.setOnClickListener(new View.OnClickListener() {

            // RequiresApi is only a lint annotation, so it has no effect on whether this listener
            // runs on older releases.
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {

                // Both axes shrink together over 200 ms, so the card is at 70% size and rests for
                // 100 ms before the rotation starts at 300 ms.
                ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, .7f);
                ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, .7f);
                scaleDownX.setDuration(200);
                scaleDownY.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDownX, scaleDownY);
                scaleDown.start();

                // A Handler built with no arguments uses the looper of the thread running onClick,
                // which is the main thread, so the Runnables may touch views. Every delay counts
                // from this click rather than from the end of an animation, so changing a duration
                // without its matching delay breaks the hand-offs traced below.
                final Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLayout.clearAnimation();
                        // The face turns from 0 to -90 degrees between 300 and 800 ms, so it is
                        // edge-on and unseen when the next Runnable swaps the sides.
                        ObjectAnimator turn = ObjectAnimator.ofFloat(fLayout, "rotationY", 0.0f, -90f);
                        turn.setDuration(500);
                        turn.start();
                    }
                }, 300);

                final Handler g = new Handler();
                g.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Starting the back at 90 degrees continues the face's turn in the same
                        // direction. Swapping visibility at 800 ms, while both sides are edge-on,
                        // hides the switch. The back turns in from 800 to 1300 ms.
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
                        // The grow runs from 1100 to 1300 ms, so it ends together with the
                        // rotation. The face is left at 0.7 scale until the back's listener grows
                        // it again.
                        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(bLayout, "scaleY", .7f, 1f);
                        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(bLayout, "scaleX", .7f, 1f);
                        scaleUpX.setDuration(200);
                        scaleUpY.setDuration(200);
                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scaleUpX, scaleUpY);
                        scaleUp.start();
                    }
                }, 1100);
                // Flipping to the back also hides an open detail panel. It uses the same end
                // values as the close handlers, -700 px and 40 degrees, which are where the info
                // button's show animation begins.
                if (dtl==2) {
                    ObjectAnimator translateDownX = ObjectAnimator.ofFloat(dLayout, "translationX", 0.0f, -700f);
                    ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    translateDownX.setDuration(300);
                    rotateAnim.setDuration(300);
                    translateDownX.start();
                    rotateAnim.start();
                    dtl = 1;
                }



            }
        });

        // Repeats the face listener with the angles reversed: the back turns from 0 to 90 and the
        // face returns from -90 to 0, so this flip turns the other way. This listener does not
        // touch the detail panel or dtl.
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
                        ObjectAnimator turn = ObjectAnimator.ofFloat(bLayout, "rotationY", 0.0f, 90f);
                        turn.setDuration(500);
                        turn.start();
                    }
                }, 300);

                final Handler g = new Handler();
                g.postDelayed(new Runnable() {
                    @Override
                    public void run() {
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

        // Slides the panel in from -700 px while turning it flat from 40 degrees, with both
        // animators running side by side for 300 ms. Because the start values are fixed, a press
        // while the panel is already shown first snaps it back to -700.
        infBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ObjectAnimator translateDownX = ObjectAnimator.ofFloat(dLayout, "translationX", -700f, 0.0f);
                ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                translateDownX.setDuration(300);
                rotateAnim.setDuration(300);
                translateDownX.start();
                rotateAnim.start();
                dtl = 2;
            }
        });

        // A tap on the panel itself hides it just as the close button does, and resets dtl so the
        // face listener will not animate it again.
        dLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ObjectAnimator translateDownX = ObjectAnimator.ofFloat(dLayout, "translationX", 0.0f, -700f);
                ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                translateDownX.setDuration(300);
                rotateAnim.setDuration(300);
                translateDownX.start();
                rotateAnim.start();
                dtl = 1;

            }
        });

        // Same hide as a tap on the panel. Its fixed start value of 0 means a press while the
        // panel is already hidden snaps it to 0 and slides it out again.
        clsBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ObjectAnimator translateDownX = ObjectAnimator.ofFloat(dLayout, "translationX", 0.0f, -700f);
                ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                translateDownX.setDuration(300);
                rotateAnim.setDuration(300);
                translateDownX.start();
                rotateAnim.start();
                dtl = 1;

            }
        });

        // The returned view holds every listener set up above, and the listeners keep only the
        // captured layouts and this fragment's dtl field.
        return mainCard;
    }
}
