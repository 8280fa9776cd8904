/*
 * Presents a flippable card with a front and back face, plus a detail panel that slides in and
 * loops a video clip. Everything is wired in onCreateView: the layout is inflated, views are found
 * and click listeners capture them as final locals. Each flip starts a shrink at once and posts
 * three further steps to a Handler at 300, 800 and 1100 ms, ending with the other face shown at
 * full size. Two info buttons open the panel, each with its own clip, and detailState records
 * whether it is open so a tap on either face can close it first.
 */
package com.dradezo.secrets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.net.Uri;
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
import android.widget.VideoView;

public class mag_two_w extends Fragment {
    int checkFlag = 1;
    /**
     * Written by both info buttons (to 2) and by every closing path (to 1); read only by the face
     * handlers before they close the panel.
     */
    int detailState = 1; // 详情页的状态变量，详情页不活动时此变量值为1，详情页活动时此变量值为2

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host attaches the returned view itself.
        final View view = inflater.inflate(R.layout.mag_two_w, container, false);
        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);
        // The panel is shown or hidden only through translationX and rotationY, with 0 and 0 for
        // open and -1200 px and 40 degrees for closed.
        final RelativeLayout dLayout = view.findViewById(R.id.detail);
        ImageButton inf_o = view.findViewById(R.id.inf_o);
        ImageButton inf_r = view.findViewById(R.id.inf_r);
        ImageButton close = view.findViewById(R.id.close);
        final TextView text = view.findViewById(R.id.text);

        final VideoView videoPlayer = view.findViewById(R.id.vid); // 页面中的视频播放器
        // Loading the first clip here does not start it; playback waits for an info button.
        videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131427380"));
        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) { //循环播放
                // Starting again on completion makes the clip repeat until stopPlayback is called
                // on close.
                videoPlayer.start();
            }
        });

        // Front tap, in ms from the tap: shrink to 0.7 during 0-200, front turns 0 to -90 degrees
        // during 300-800, back turns 90 to 0 during 800-1300, back grows to 1.0 during 1100-1300.
        fLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                // The front is left at scale 0.7 after this, which the back handler's grow step
                // relies on when it later starts from 0.7.
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(fLayout, "scaleY", 1.0f, 0.7f);
                ObjectAnimator animatorX =
                        ObjectAnimator.ofFloat(fLayout, "scaleX", 1.0f, 0.7f);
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
                        // Posting with a no-argument Handler runs this on the UI thread's looper,
                        // so the view can be animated here directly.
                        ObjectAnimator animator_r=ObjectAnimator.ofFloat(fLayout, "rotationY", 0.0f, -90.0f);
                        animator_r.setDuration(500);
                        animator_r.start();
                    }
                }, 300);

                //翻过来这条语句执行
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        // The back turns in from 90 while the front ends at -90, so both turns run
                        // in the same direction and meet edge-on.
                        ObjectAnimator animator_r=ObjectAnimator.ofFloat((RelativeLayout)bLayout, "rotationY", 90.0f, 0.0f);
                        animator_r.setDuration(500);
                        animator_r.start();
                        // Hiding the front at the edge-on moment makes the swap unseen, and GONE
                        // stops the hidden face from taking the next tap.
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

                // 点击正面进入详情页的话把动画倒回去并停止播放视频
                if(detailState==2){
                    // Reverses the panel's slide-in over 300 ms, but only when the panel is open,
                    // so a face tap never replays the slide-out from 0.
                    ObjectAnimator animation_s = ObjectAnimator.ofFloat(dLayout, "translationX", 0.0f, -1200.0f);
                    ObjectAnimator animation_r = ObjectAnimator.ofFloat(dLayout, "rotationY", 0.0f, 40.0f);
                    animation_s.setDuration(300);
                    animation_r.setDuration(300);
                    animation_s.start();
                    animation_r.start();
                    videoPlayer.stopPlayback();
                    detailState = 1;
                }
            }
        });

        // Reverse flip with the same timing: the back shrinks and turns 0 to 90 degrees, the front
        // turns -90 to 0 at 800 ms and grows from 0.7 at 1100 ms.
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
                        // Going to +90 turns the back the way it came, and it is left at 90
                        // degrees and 0.7 scale, the start values of the next front tap.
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
                        // Visibility swaps at 800 ms, exactly when the front starts turning in
                        // from edge-on.
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                //放大这条语句执行
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        // The front has kept its 0.7 scale since it was hidden, so this grow
                        // starts where the shrink stopped.
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1.0f);
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1.0f);
                        animatorX.setDuration(200);
                        animatorY.setDuration(200);
                        AnimatorSet animatorSet = new AnimatorSet();//组合动画
                        animatorSet.playTogether(animatorX,animatorY);
                        animatorSet.start();
                    }
                }, 1100);

                // 点击反面进入详情页的话把动画倒回去并停止播放视频
                if(detailState==2){
                    ObjectAnimator animation_s = ObjectAnimator.ofFloat(dLayout, "translationX", 0.0f, -1200.0f);
                    ObjectAnimator animation_r = ObjectAnimator.ofFloat(dLayout, "rotationY", 0.0f, 40.0f);
                    animation_s.setDuration(300);
                    animation_r.setDuration(300);
                    animation_s.start();
                    animation_r.start();
                    videoPlayer.stopPlayback();
                    detailState = 1;
                }
            }
        });

        // Info buttons share these steps and differ only in their clip: slide the panel in from
        // -1200 px and 40 degrees to 0 over 300 ms, load, start, mark open.
        inf_o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator animation_s = ObjectAnimator.ofFloat(dLayout, "translationX", -1200.0f, 0.0f);
                ObjectAnimator animation_r = ObjectAnimator.ofFloat(dLayout, "rotationY", 40.0f, 0.0f);
                animation_s.setDuration(300);
                animation_r.setDuration(300);
                animation_s.start();
                animation_r.start();
                // stopPlayback on each close releases the player, so the clip URI is set again
                // before every start.
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131427380"));
                videoPlayer.start();
                // Tapping an info button while the panel is open restarts the slide-in from -1200
                // and swaps the clip; the state stays 2.
                detailState = 2;
            }
        });

        inf_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator animation_s = ObjectAnimator.ofFloat(dLayout, "translationX", -1200.0f, 0.0f);
                ObjectAnimator animation_r = ObjectAnimator.ofFloat(dLayout, "rotationY", 40.0f, 0.0f);
                animation_s.setDuration(300);
                animation_r.setDuration(300);
                animation_s.start();
                animation_r.start();
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131427381"));
                videoPlayer.start();
                detailState = 2;
            }
        });

        // 点击详情页的话把动画倒回去并停止播放视频
        dLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No detailState check here: a tap on the panel always runs the slide-out and
                // stops the video.
                ObjectAnimator animation_s = ObjectAnimator.ofFloat(dLayout, "translationX", 0.0f, -1200.0f);
                ObjectAnimator animation_r = ObjectAnimator.ofFloat(dLayout, "rotationY", 0.0f, 40.0f);
                animation_s.setDuration(300);
                animation_r.setDuration(300);
                animation_s.start();
                animation_r.start();
                videoPlayer.stopPlayback();
                detailState = 1;
            }
        });

        // 详情页关闭按钮
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the closing steps of a tap on the panel itself.
                ObjectAnimator animation_s = ObjectAnimator.ofFloat(dLayout, "translationX", 0.0f, -1200.0f);
                ObjectAnimator animation_r = ObjectAnimator.ofFloat(dLayout, "rotationY", 0.0f, 40.0f);
                animation_s.setDuration(300);
                animation_r.setDuration(300);
                animation_s.start();
                animation_r.start();
                videoPlayer.stopPlayback();
                detailState = 1;
            }
        });

        return view;
    }
}
