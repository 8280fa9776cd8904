/*
 * Builds a card screen whose face and back layouts flip into each other when tapped, plus a detail
 * panel that two buttons slide in with a text and a looping video. The face and back listeners
 * each run a shrink at once, then use Handler posts at 300, 800 and 1100 ms for the first quarter
 * turn, the visibility swap with the second quarter turn, and the regrow. dtl, shared by every
 * listener, is 2 while the panel is out; a flip in that state also slides the panel away and stops
 * the video.
 */
package com.dradezo.secrets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.net.Uri;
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

public class tilt_one_w extends Fragment{
    /**
     * dtl is 1 with the panel hidden and 2 after add1 or add2 has shown it; every hide path resets
     * it to 1.
     */
    int chk = 1, dtl = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView=inflater.inflate(R.layout.tilt_one_w, container, false);
        final RelativeLayout fLayout=mView.findViewById(R.id.card_face);
        final RelativeLayout bLayout=mView.findViewById(R.id.card_back);
        final RelativeLayout dLayout=mView.findViewById(R.id.detail);
        ImageButton add1=mView.findViewById(R.id.add1);
        ImageButton add2=mView.findViewById(R.id.add2);
        ImageButton close=mView.findViewById(R.id.close);
        final TextView desc=mView.findViewById(R.id.text);
        final VideoView videoPlayer=mView.findViewById(R.id.vid);
        // Prepares the first video from the package name and a fixed numeric path, the same one
        // add1 loads; playback only starts from an add button.
        videoPlayer.setVideoURI(Uri.parse("android.resource://" +
                getActivity().getPackageName() +
                "/2131427349"));
        // Restarting on completion loops the current video until a hide path calls stopPlayback.
        videoPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion( MediaPlayer mp ){
                videoPlayer.start();
            }
        });

        // Face-to-back flip. The face shrinks from 1.0 to 0.7 over 0 to 200 ms and turns to -90
        // degrees from 300 to 800 ms. Then visibility swaps and the back turns from 90 to 0
        // degrees from 800 to 1300 ms, while it regrows to 1.0 from 1100 to 1300 ms.
        View.OnClickListener tGo=new View.OnClickListener() {
            @Override
            @RequiresApi(api = 28)
            public void onClick(View v) {
                ObjectAnimator os1 = ObjectAnimator.ofFloat(fLayout,"scaleY",1.0f,0.7f);
                ObjectAnimator os2 = ObjectAnimator.ofFloat(fLayout,"scaleX",1.0f,0.7f);
                os1.setDuration(200);
                os2.setDuration(200);
                AnimatorSet set1 = new AnimatorSet();
                set1.playTogether(os1,os2);

                set1.start();

                // Runnables posted here are never removed, so a repeated tap before 1300 ms runs
                // two overlapping sequences on the same views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLayout.clearAnimation();
                        // This os1 is a new local inside the runnable, separate from the shrink
                        // animator of the same name above; os2 to os4 below are likewise new
                        // locals.
                        ObjectAnimator os1 = ObjectAnimator.ofFloat(fLayout,"rotationY",0f,-90f);
                        os1.setDuration(500);
                        os1.start();
                    }
                },300);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator os2 = ObjectAnimator.ofFloat(bLayout,"rotationY",90f,0f);
                        os2.setDuration(500);
                        os2.start();
                        // Both layouts are edge-on at this moment, at -90 and 90 degrees, which
                        // hides the switch of visible layout.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                },800);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator os3 = ObjectAnimator.ofFloat(bLayout,"scaleY",0.7f,1.0f);
                        ObjectAnimator os4 = ObjectAnimator.ofFloat(bLayout,"scaleX",0.7f,1.0f);
                        os3.setDuration(200);
                        os4.setDuration(200);
                        AnimatorSet setb = new AnimatorSet();
                        setb.playTogether(os3,os4);
                        setb.start();
                    }
                },1100);
                // The panel hide is not delayed; it runs with the shrink, and only when a button
                // has shown the panel.
                if(dtl==2){
                    ObjectAnimator os5=ObjectAnimator.ofFloat(dLayout,"translationX",0f,-1200f);
                    ObjectAnimator os6=ObjectAnimator.ofFloat(dLayout,"rotationY",0f,40f);
                    os5.setDuration(300);
                    os6.setDuration(300);
                    os5.start();
                    os6.start();
                    videoPlayer.stopPlayback();
                    dtl=1;
                }
            }
        };

        final View.OnClickListener fGo=tGo;
        fLayout.setOnClickListener(fGo);
        // Back-to-face flip on the same timeline. The face is animated from -90 degrees and 0.7
        // scale, the exact pose the face-to-back flip leaves it in.
        bLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = 28)
            public void onClick(View v) {
                ObjectAnimator os1 = ObjectAnimator.ofFloat(bLayout,"scaleY",1.0f,0.7f);
                ObjectAnimator os2 = ObjectAnimator.ofFloat(bLayout,"scaleX",1.0f,0.7f);
                os1.setDuration(200);
                os2.setDuration(200);
                AnimatorSet set1 = new AnimatorSet();
                set1.playTogether(os1,os2);

                set1.start();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator os1 = ObjectAnimator.ofFloat(bLayout,"rotationY",0f,90f);
                        os1.setDuration(500);
                        os1.start();
                    }
                },300);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator os2 = ObjectAnimator.ofFloat(fLayout,"rotationY",-90f,0f);
                        os2.setDuration(500);
                        os2.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                },800);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator os3 = ObjectAnimator.ofFloat(fLayout,"scaleY",0.7f,1.0f);
                        ObjectAnimator os4 = ObjectAnimator.ofFloat(fLayout,"scaleX",0.7f,1.0f);
                        os3.setDuration(200);
                        os4.setDuration(200);
                        AnimatorSet setb = new AnimatorSet();
                        setb.playTogether(os3,os4);
                        setb.start();
                    }
                },1100);
                if(dtl==2){
                    ObjectAnimator os5=ObjectAnimator.ofFloat(dLayout,"translationX",0f,-1200f);
                    ObjectAnimator os6=ObjectAnimator.ofFloat(dLayout,"rotationY",0f,40f);
                    os5.setDuration(300);
                    os6.setDuration(300);
                    os5.start();
                    os6.start();
                    videoPlayer.stopPlayback();
                    dtl=1;
                }

            }
        });

        // Explicit start values make the panel snap to -1200 and 40 degrees, the hidden pose used
        // by every hide path, before sliding in over 300 ms.
        add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator os1 = ObjectAnimator.ofFloat(dLayout,"translationX",-1200f,0f);
                ObjectAnimator os2 = ObjectAnimator.ofFloat(dLayout,"rotationY",40f,0f);
                os1.setDuration(300);
                os2.setDuration(300);
                os1.start();
                os2.start();
                desc.setText(R.string.holo_stripe);
                // The URI is reloaded before start because stopPlayback in the hide paths releases
                // the prepared player.
                videoPlayer.setVideoURI(Uri.parse("android.resource://" +
                        getActivity().getPackageName() +
                        "/2131427349"));
                videoPlayer.start();
                // With dtl at 2, the next flip also hides the panel.
                dtl=2;
            }
        });
        // Same as add1 apart from the text resource and the numeric path of the video.
        add2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator os1 = ObjectAnimator.ofFloat(dLayout,"translationX",-1200f,0f);
                ObjectAnimator os2 = ObjectAnimator.ofFloat(dLayout,"rotationY",40f,0f);
                os1.setDuration(300);
                os2.setDuration(300);
                os1.start();
                os2.start();
                desc.setText(R.string.iris);
                videoPlayer.setVideoURI(Uri.parse("android.resource://" +
                        getActivity().getPackageName() +
                        "/2131427350"));
                videoPlayer.start();
                dtl=2;
            }
        });

        // Tapping the panel itself hides it exactly like close. Both run without checking dtl, so
        // they replay the slide-out even when the panel is already hidden.
        dLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator os1=ObjectAnimator.ofFloat(dLayout,"translationX",0f,-1200f);
                ObjectAnimator os2=ObjectAnimator.ofFloat(dLayout,"rotationY",0f,40f);
                os1.setDuration(300);
                os2.setDuration(300);
                os1.start();
                os2.start();
                videoPlayer.stopPlayback();
                dtl=1;
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator os1=ObjectAnimator.ofFloat(dLayout,"translationX",0f,-1200f);
                ObjectAnimator os2=ObjectAnimator.ofFloat(dLayout,"rotationY",0f,40f);
                os1.setDuration(300);
                os2.setDuration(300);
                os1.start();
                os2.start();
                videoPlayer.stopPlayback();
                dtl=1;
            }
        });

        return mView;
    }
}
