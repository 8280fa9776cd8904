/*
 * Shows a card that flips between a face and a back, plus a detail panel that slides in from the
 * left. Tapping either side runs a timed sequence scheduled from the moment of the tap: shrink to
 * 70% (0–200 ms), turn the visible side edge-on (300–800 ms), swap visibility and turn the other
 * side in (800–1300 ms), then grow it back to full size (1100–1300 ms). The two info buttons put
 * their own text in the panel and slide it in. Tapping the panel or the close button slides it
 * out, and so does either flip. The detailState field is shared by these listeners and records
 * whether the panel is out.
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

public class uv_two_w extends Fragment {
    int checkState = 1;
    /**
     * Is 2 while the detail panel is slid in and 1 while it is retracted. The info buttons set it
     * to 2; the flip, panel and close listeners set it back to 1.
     */
    int detailState = 1;

@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.uv_two_w, container, false);


        // These views are final so the anonymous listeners and runnables below can capture them.
        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);
        final RelativeLayout dLayout = view.findViewById(R.id.detail);
        ImageButton infoOButton = view.findViewById(R.id.inf_o);
        ImageButton infoRButton = view.findViewById(R.id.inf_r);
        ImageButton closeButton = view.findViewById(R.id.close);
        final TextView desc = view.findViewById(R.id.text);

         //view正面
        fLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                // Shrinks the face to 0.7 before it turns, and the 300 ms delay below leaves 100
                // ms after this 200 ms shrink. The face is left at 0.7 when hidden, which is the
                // start value the back listener grows it from.
                ObjectAnimator scaleYAnim2 = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scaleXAnim2 = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);
                scaleXAnim2.setDuration(200);
                scaleYAnim2.setDuration(200);
                AnimatorSet animatorSet2 = new AnimatorSet();
                animatorSet2.playTogether(scaleXAnim2,scaleYAnim2);
                animatorSet2.start();

                // Every delay is counted from the click, not from the previous step. The
                // no-argument Handler posts to the thread that runs this listener, which is the UI
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLayout.clearAnimation();
                        // Turns the face to -90 degrees, edge-on, over 300–800 ms. It is left at
                        // -90, which is where the back listener starts turning it back from.
                        ObjectAnimator rotateAnim1 = ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
                        rotateAnim1.setDuration(500);
                        rotateAnim1.start();

                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The back starts edge-on at 90 degrees. The visibility swap happens at
                        // 800 ms, the same moment the face reaches -90, so the switch happens
                        // while neither side shows any width.
                        ObjectAnimator rotateAnim2 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        rotateAnim2.setDuration(500);
                        rotateAnim2.start();
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);

                    }
                }, 800);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Starts at 1100 ms, so the grow overlaps the last 200 ms of the back's
                        // 800–1300 ms rotation and both finish together.
                        ObjectAnimator scaleYAnim2 = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator scaleXAnim2 = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
                        scaleXAnim2.setDuration(200);
                        scaleYAnim2.setDuration(200);
                        AnimatorSet animatorSet2 = new AnimatorSet();
                        animatorSet2.playTogether(scaleXAnim2,scaleYAnim2);
                        animatorSet2.start();

                    }
                }, 1100);

                // If the panel is out, it slides to -1000 and tilts to 40 degrees at the same time
                // the flip begins, so it does not stay over the card as it turns.
                if( detailState == 2){
                    ObjectAnimator translationAnim1 = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1000f);
                    ObjectAnimator rotateAnim1 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);

                    translationAnim1.setDuration(300);
                    rotateAnim1.setDuration(300);

                    translationAnim1.start();
                    rotateAnim1.start();

                    detailState = 1;
                }
            }
        });

        //view背面
        bLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                // Mirrors the face listener with the sides swapped. The back is left at scale 0.7
                // and rotation 90 when hidden, which is the pair of start values the face listener
                // uses for it.
                ObjectAnimator scaleYAnim2 = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scaleXAnim2 = ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, 0.7f);
                scaleXAnim2.setDuration(200);
                scaleYAnim2.setDuration(200);
                AnimatorSet animatorSet2 = new AnimatorSet();
                animatorSet2.playTogether(scaleXAnim2,scaleYAnim2);
                animatorSet2.start();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Turns to +90 rather than -90, so the card keeps turning the same way:
                        // face 0→-90, back 90→0, then back 0→90, face -90→0.
                        ObjectAnimator rotateAnim3 = ObjectAnimator.ofFloat(bLayout, "rotationY", 0f, 90f);
                        rotateAnim3.setDuration(500);
                        rotateAnim3.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Starts at -90 to match where the face listener left the face, so the
                        // face turns in from edge-on without a jump.
                        ObjectAnimator rotateAnim4 = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0f);
                        rotateAnim4.setDuration(500);
                        rotateAnim4.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);

                    }
                }, 800);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator scaleYAnim2 = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator scaleXAnim2 = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);
                        scaleXAnim2.setDuration(200);
                        scaleYAnim2.setDuration(200);
                        AnimatorSet animatorSet2 = new AnimatorSet();
                        animatorSet2.playTogether(scaleXAnim2,scaleYAnim2);
                        animatorSet2.start();

                    }
                }, 1100);

                // Retracts the panel exactly as the face listener does, so flipping from either
                // side closes it.
                if( detailState == 2){
                    ObjectAnimator translationAnim1 = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1000f);
                    ObjectAnimator rotateAnim1 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);

                    translationAnim1.setDuration(300);
                    rotateAnim1.setDuration(300);

                    translationAnim1.start();
                    rotateAnim1.start();

                    detailState = 1;
                }
            }
        });
        //卡片1详情图标
        infoOButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is set before the slide starts, so the panel enters already showing
                // this button's description.
                desc.setText(R.string.uv_w_o);
                // An explicit start value of -700 snaps the panel there first, even if it sits at
                // -1000 after being retracted. It then slides to 0 while untilting from 40 to 0
                // degrees over 300 ms.
                ObjectAnimator translationAnim_detail = ObjectAnimator.ofFloat(dLayout, "translationX", -700f, 0f);
                ObjectAnimator rotateAnim_detail = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);

                translationAnim_detail.setDuration(300);
                rotateAnim_detail.setDuration(300);

                translationAnim_detail.start();
                rotateAnim_detail.start();
                // Marks the panel as out, so the next flip from either side will retract it.
                detailState = 2;
            }
        });
        infoRButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same slide-in as the other info button; only the string resource differs.
                desc.setText(R.string.uv_w_r);
                ObjectAnimator translationAnim_detail = ObjectAnimator.ofFloat(dLayout, "translationX", -700f, 0f);
                ObjectAnimator rotateAnim_detail = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);

                translationAnim_detail.setDuration(300);
                rotateAnim_detail.setDuration(300);

                translationAnim_detail.start();
                rotateAnim_detail.start();
                detailState = 2;
            }
        });
//缩回
        dLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the panel itself slides it to -1000, past the -700 the info buttons
                // start from, and tilts it to 40 degrees.
                ObjectAnimator translationAnim1 = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1000f);
                ObjectAnimator rotateAnim1 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);

                translationAnim1.setDuration(300);
                rotateAnim1.setDuration(300);

                translationAnim1.start();
                rotateAnim1.start();

                // Cleared so a following flip does not run the retract animation a second time.
                detailState = 1;
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button runs the same retraction as tapping the panel.
                ObjectAnimator translationAnim1 = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1000f);
                ObjectAnimator rotateAnim1 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);

                translationAnim1.setDuration(300);
                rotateAnim1.setDuration(300);

                translationAnim1.start();
                rotateAnim1.start();

                detailState = 1;
            }
        });

        return view;
    }
}
