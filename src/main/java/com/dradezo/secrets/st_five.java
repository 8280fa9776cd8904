/*
 * Shows a card that flips between a front and a back face on each tap, with no detail panel or
 * video. onCreateView inflates the layout, finds the two faces and gives each a click listener
 * that runs the same timed chain: shrink at once, then steps posted to a Handler at 300, 800 and
 * 1100 ms that turn the visible face edge-on, swap visibility while the other face turns in, and
 * grow it back. Each handler starts from the values the other leaves behind, so the faces can be
 * flipped back and forth.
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

public class st_five extends Fragment {
    int checkFlag = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.st_five, container, false);
        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);

        // Timeline in ms from the tap: shrink to 0.7 during 0-200, front turns 0 to -90 degrees
        // during 300-800, back turns 90 to 0 during 800-1300, back grows to 1.0 during 1100-1300.
        fLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                // After this shrink and the turn below, the hidden front stays at 0.7 and -90
                // degrees, the start values of the back handler's reverse steps.
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(fLayout, "scaleY", 1.0f, 0.7f);
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(fLayout, "scaleX", 1.0f, 0.7f);
                animatorX.setDuration(200);
                animatorY.setDuration(200);
                AnimatorSet animatorSet = new AnimatorSet();//组合动画
                animatorSet.playTogether(animatorX, animatorY);  //设置动画
                animatorSet.start();//启动动画

                //翻转这条语句执行
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        fLayout.clearAnimation();
                        // The Handler was made on the UI thread, so this delayed step can animate
                        // the view directly; at -90 degrees the face is edge-on.
                        ObjectAnimator animator_r=ObjectAnimator.ofFloat(fLayout, "rotationY", 0.0f, -90.0f);
                        animator_r.setDuration(500);
                        animator_r.start();
                    }
                }, 300);

                //翻过来这条语句执行
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        // Turning in from 90 continues the front's decreasing rotation, so the
                        // flip reads as one motion.
                        ObjectAnimator animator_r=ObjectAnimator.ofFloat((RelativeLayout)bLayout, "rotationY", 90.0f, 0.0f);
                        animator_r.setDuration(500);
                        animator_r.start();
                        // The swap happens while the front is edge-on, and GONE keeps the hidden
                        // face from receiving the next tap.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                //放大这条语句执行
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        // The back is at 0.7, set in its layout and kept by each flip back,
                        // so it grows from there without a jump.
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1.0f);
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1.0f);
                        animatorX.setDuration(200);  //动画执行时间
                        animatorY.setDuration(200);
                        AnimatorSet animatorSet = new AnimatorSet();//组合动画
                        animatorSet.playTogether(animatorX,animatorY);  //设置动画
                        animatorSet.start();//启动动画
                    }
                }, 1100);

            }
        });

        // Reverse flip on the same 0, 300, 800 and 1100 ms schedule, with the back turning 0 to 90
        // and the front turning -90 to 0.
        bLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                ObjectAnimator animatorY = ObjectAnimator.ofFloat((RelativeLayout)bLayout, "scaleY", 1.0f, 0.7f);
                ObjectAnimator animatorX = ObjectAnimator.ofFloat((RelativeLayout)bLayout, "scaleX", 1.0f, 0.7f);
                animatorX.setDuration(200);
                animatorY.setDuration(200);
                AnimatorSet animatorSet = new AnimatorSet();   //组合动画
                animatorSet.playTogether(animatorX, animatorY);  //设置动画
                animatorSet.start();//启动动画

                //翻转这条语句执行
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        // Turning to +90 undoes the back's earlier turn and leaves it at 90
                        // degrees and 0.7 scale for the next front tap.
                        ObjectAnimator animator_r=ObjectAnimator.ofFloat((RelativeLayout)bLayout, "rotationY", 0.0f, 90.0f);
                        animator_r.setDuration(500);
                        animator_r.start();
                    }
                }, 300);

                //翻过来这条语句执行
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        ObjectAnimator animator_r=ObjectAnimator.ofFloat(fLayout, "rotationY", -90.0f, 0.0f);
                        animator_r.setDuration(500);
                        animator_r.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                //放大这条语句执行
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        // The front kept its 0.7 scale while hidden, so growing from 0.7 avoids a
                        // jump.
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1.0f);
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1.0f);
                        animatorX.setDuration(200);
                        animatorY.setDuration(200);
                        AnimatorSet animatorSet = new AnimatorSet();//组合动画
                        animatorSet.playTogether(animatorX,animatorY);
                        animatorSet.start();
                    }
                }, 1100);
            }
        });

        return view;
    }
}
