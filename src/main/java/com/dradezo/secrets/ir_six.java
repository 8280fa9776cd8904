/*
 * Flips a two-faced card on tap, using the same timed steps in each direction. The tapped face
 * shrinks, turns edge-on, swaps visibility with the other face, and that face turns flat and grows
 * back. Each step is a Runnable posted with a delay from the tap. The order of the steps comes
 * from those delays alone, not from animator callbacks.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class ir_six extends Fragment {
    int chk = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ir_six, container, false);


        // Both faces are captured by the listeners, hence final.
        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);

        // 카드앞면 클릭
        fLayout.setOnClickListener(new View.OnClickListener(){
            // Timeline from the tap in ms: shrink over 0–200; front turns from 0° to -90° over
            // 300–800; at 800 the faces swap and the back turns from 90° to 0° until 1300; the
            // back grows from 70% over 1100–1300.
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View view) {
                ObjectAnimator scaly = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scalx = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);
                scalx.setDuration(200);
                scaly.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scalx, scaly);
                scaleDown.start();

                // A new Handler is created for each step and bound to the UI thread's looper.
                // Nothing cancels these posts, so a tap in the middle of a flip queues a second
                // full sequence.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // clearAnimation affects view Animation objects only; the shrink animators
                        // have already finished by this 300 ms step.
                        fLayout.clearAnimation();

                        ObjectAnimator anim1 = ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
                        anim1.setDuration(500);
                        anim1.start();
                    }
                }, 300);

                // The swap at 800 ms matches 300 + 500, when the front has just reached edge-on.
                // Changing either of those values means changing this delay too.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // 뒷면 카드를 90.0f 에서 0.0f로 만든다.
                        ObjectAnimator anim4 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        anim4.setDuration(500);
                        anim4.start();
                        // 현재 카드 없애고 뒷면 카드 보이게 만들기
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The 0.7 start value is applied explicitly, so the back face is snapped
                        // to 70% here before it grows to full size.
                        ObjectAnimator scaly2 = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator scalx2 = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
                        scalx2.setDuration(200);
                        scaly2.setDuration(200);
                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scalx2, scaly2);
                        scaleUp.start();
                    }
                }, 1100);
            }
        });

        // 카드 뒷면 클릭
        bLayout.setOnClickListener(new View.OnClickListener(){
            // Reverse flip: the back turns from 0° to 90°, and the front comes back from -90°, the
            // angle the front-face tap left it at.
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View view) {
                ObjectAnimator scaly = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scalx = ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, 0.7f);
                scalx.setDuration(200);
                scaly.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scalx, scaly);
                scaleDown.start();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator anim1 = ObjectAnimator.ofFloat(bLayout, "rotationY", 0f, 90f);
                        anim1.setDuration(500);
                        anim1.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Hidden faces keep their end angles (front at -90°, back at 90°), so each
                        // flip's fixed start angle matches where that face was left.
                        ObjectAnimator anim4 = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0f);
                        anim4.setDuration(500);
                        anim4.start();
                        // 뒷면 카드 없애고 앞면 카드 보이게 만들기
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The front returns to full size from 70%, finishing at 1300 ms, the same
                        // time as the turn.
                        ObjectAnimator scaly2 = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator scalx2 = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);
                        scalx2.setDuration(200);
                        scaly2.setDuration(200);
                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scalx2, scaly2);
                        scaleUp.start();
                    }
                }, 1100);
            }
        });
        return view;
    }
}
