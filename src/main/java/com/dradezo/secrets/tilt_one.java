/*
 * Builds a card screen whose face and back layouts flip into each other when tapped, plus a detail
 * panel that slides in with a text and a looping video when one of four buttons is tapped. Each
 * flip is a chain of animator steps: a shrink starts at once, and a Handler posts the first
 * quarter turn, the visibility swap with the second quarter turn, and the regrow at fixed delays.
 * The field dtl, read and written by every listener, records whether the panel is out; a flip
 * while it is out also slides the panel away and stops the video. All wiring happens once in
 * onCreateView.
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

public class tilt_one extends Fragment{
    /**
     * dtl is 1 while the detail panel is hidden and no video plays, and 2 after an add button has
     * slid the panel in and started a video; close, a tap on the panel, or either flip sets it
     * back to 1. It lives on the fragment so every anonymous listener below reads and writes the
     * same value.
     */
    int chk = 1, dtl = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain card_face, card_back, detail, the listed buttons, the text view
        // and the video view. A missing id leaves its view null, and a later listener call
        // fails on it.
        View mView=inflater.inflate(R.layout.tilt_one, container, false);
        final RelativeLayout fLayout=mView.findViewById(R.id.card_face);
        final RelativeLayout bLayout=mView.findViewById(R.id.card_back);
        final RelativeLayout dLayout=mView.findViewById(R.id.detail);
        ImageButton add1=mView.findViewById(R.id.add1);
        ImageButton add2=mView.findViewById(R.id.add2);
        ImageButton add3=mView.findViewById(R.id.add3);
        ImageButton add5=mView.findViewById(R.id.add5);
        ImageButton close=mView.findViewById(R.id.close);
        final TextView desc=mView.findViewById(R.id.text);
        final VideoView videoPlayer=mView.findViewById(R.id.vid);
        // The URI is the app's package name plus a fixed numeric path; this prepares a video when
        // the view is created, but nothing plays until an add button calls start.
        videoPlayer.setVideoURI(Uri.parse("android.resource://" +
                getActivity().getPackageName() +
                "/2131427346"));
        // Calling start again on completion makes whichever video is current loop until
        // stopPlayback is called.
        videoPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion( MediaPlayer mp ){
                videoPlayer.start();
            }
        });

        // Flips from face to back. From the tap, the face shrinks from 1.0 to 0.7 over 0 to 200
        // ms. At 300 ms it turns from 0 to -90 degrees over 500 ms, so it is edge-on at 800 ms. At
        // 800 ms the back turns from 90 to 0 degrees, ending at 1300 ms. At 1100 ms the back
        // regrows from 0.7 to 1.0 over 200 ms, also ending at 1300 ms.
        View.OnClickListener tGo=new View.OnClickListener() {
            @Override
            @RequiresApi(api = 28)
            public void onClick(View v) {
                ObjectAnimator o_b1 = ObjectAnimator.ofFloat(fLayout,"scaleY",1.0f,0.7f);
                ObjectAnimator o_b2 = ObjectAnimator.ofFloat(fLayout,"scaleX",1.0f,0.7f);
                o_b1.setDuration(200);
                o_b2.setDuration(200);
                AnimatorSet set1 = new AnimatorSet();
                set1.playTogether(o_b1,o_b2);

                set1.start();

                // Each Handler is created during a click on the main thread, so its runnables run
                // there and may touch the views. Nothing removes earlier posts, so a second tap
                // within 1300 ms starts a second sequence that interleaves with the first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLayout.clearAnimation();
                        ObjectAnimator o1 = ObjectAnimator.ofFloat(fLayout,"rotationY",0f,-90f);
                        o1.setDuration(500);
                        o1.start();
                    }
                },300);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator o2 = ObjectAnimator.ofFloat(bLayout,"rotationY",90f,0f);
                        o2.setDuration(500);
                        o2.start();
                        // The swap happens when the face has just reached -90 degrees and the back
                        // starts at 90, both edge-on, so the change of visible layout is not seen
                        // as a jump. The face stays GONE at -90 degrees and 0.7 scale until the
                        // back listener restores it.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                },800);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator o_bb1 = ObjectAnimator.ofFloat(bLayout,"scaleY",0.7f,1.0f);
                        ObjectAnimator o_bb2 = ObjectAnimator.ofFloat(bLayout,"scaleX",0.7f,1.0f);
                        o_bb1.setDuration(200);
                        o_bb2.setDuration(200);
                        AnimatorSet setb = new AnimatorSet();
                        setb.playTogether(o_bb1,o_bb2);
                        setb.start();
                    }
                },1100);
                // This runs at once, alongside the shrink, not after a delay. The check keeps a
                // flip with the panel already hidden from replaying the slide-out and stopping a
                // player that is not playing.
                if(dtl==2){
                    // -1200 on x and 40 degrees of turn are the hidden pose. The add buttons
                    // animate from these same values, so changing one side means changing the
                    // other.
                    ObjectAnimator ds=ObjectAnimator.ofFloat(dLayout,"translationX",0f,-1200f);
                    ObjectAnimator ds2=ObjectAnimator.ofFloat(dLayout,"rotationY",0f,40f);
                    ds.setDuration(300);
                    ds2.setDuration(300);
                    ds.start();
                    ds2.start();
                    videoPlayer.stopPlayback();
                    dtl=1;
                }
            }
        };

        final View.OnClickListener fGo=tGo;
        fLayout.setOnClickListener(fGo);
        // Flips from back to face on the mirror timeline. The back turns from 0 to 90 degrees. At
        // 800 ms the face turns from -90 to 0, and at 1100 ms it regrows from 0.7, exactly the
        // rotation and scale that tGo left it in.
        bLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = 28)
            public void onClick(View v) {
                ObjectAnimator o_f1 = ObjectAnimator.ofFloat(bLayout,"scaleY",1.0f,0.7f);
                ObjectAnimator o_f2 = ObjectAnimator.ofFloat(bLayout,"scaleX",1.0f,0.7f);
                o_f1.setDuration(200);
                o_f2.setDuration(200);
                AnimatorSet set1 = new AnimatorSet();
                set1.playTogether(o_f1,o_f2);
                set1.start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator o1 = ObjectAnimator.ofFloat(bLayout,"rotationY",0f,90f);
                        o1.setDuration(500);
                        o1.start();

                    }
                },300);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator o2 = ObjectAnimator.ofFloat(fLayout,"rotationY",-90f,0f);
                        o2.setDuration(500);
                        o2.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                },800);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator o_bb1 = ObjectAnimator.ofFloat(fLayout,"scaleY",0.7f,1.0f);
                        ObjectAnimator o_bb2 = ObjectAnimator.ofFloat(fLayout,"scaleX",0.7f,1.0f);
                        o_bb1.setDuration(200);
                        o_bb2.setDuration(200);
                        AnimatorSet setb = new AnimatorSet();
                        setb.playTogether(o_bb1,o_bb2);
                        setb.start();
                    }
                },1100);
                if(dtl==2){
                    ObjectAnimator ds=ObjectAnimator.ofFloat(dLayout,"translationX",0f,-1200f);
                    ObjectAnimator ds2=ObjectAnimator.ofFloat(dLayout,"rotationY",0f,40f);
                    ds.setDuration(300);
                    ds2.setDuration(300);
                    ds.start();
                    ds2.start();
                    videoPlayer.stopPlayback();
                    dtl=1;
                }

            }
        });

        // Because ofFloat is given explicit start values, the panel jumps to -1200 and 40 degrees
        // before sliding in over 300 ms. A tap while the panel is already showing therefore
        // replays the entry.
        add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator os1 = ObjectAnimator.ofFloat(dLayout,"translationX",-1200f,0f);
                ObjectAnimator os2 = ObjectAnimator.ofFloat(dLayout,"rotationY",40f,0f);
                os1.setDuration(300);
                os2.setDuration(300);
                os1.start();
                os2.start();
                desc.setText(R.string.ovi_e);
                // The URI is set again before start because stopPlayback, used by every hide path,
                // releases the prepared player. Start then plays it, and the completion listener
                // loops it.
                videoPlayer.setVideoURI(Uri.parse("android.resource://" +
                        getActivity().getPackageName() +
                        "/2131427346"));
                videoPlayer.start();
                // Marks the panel as out, so a following flip also hides it and stops the video.
                dtl=2;
            }
        });
        // add2, add3 and add5 repeat add1 and differ only in the text resource and the numeric
        // path of the video.
        add2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator os1 = ObjectAnimator.ofFloat(dLayout,"translationX",-1200f,0f);
                ObjectAnimator os2 = ObjectAnimator.ofFloat(dLayout,"rotationY",40f,0f);
                os1.setDuration(300);
                os2.setDuration(300);
                os1.start();
                os2.start();
                desc.setText(R.string.head_o_l);
                videoPlayer.setVideoURI(Uri.parse("android.resource://" +
                        getActivity().getPackageName() +
                        "/2131427343"));
                videoPlayer.start();
                dtl=2;
            }
        });
        add3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator os1 = ObjectAnimator.ofFloat(dLayout,"translationX",-1200f,0f);
                ObjectAnimator os2 = ObjectAnimator.ofFloat(dLayout,"rotationY",40f,0f);
                os1.setDuration(300);
                os2.setDuration(300);
                os1.start();
                os2.start();
                desc.setText(R.string.holo_e_l);
                videoPlayer.setVideoURI(Uri.parse("android.resource://" +
                        getActivity().getPackageName() +
                        "/2131427344"));
                videoPlayer.start();
                dtl=2;
            }
        });
        add5.setOnClickListener(new View.OnClickListener() {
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
                        "/2131427345"));
                videoPlayer.start();
                dtl=2;
            }
        });
        // A tap anywhere on the panel hides it the same way as close, leaving the video stopped
        // and dtl at 1. Neither checks dtl, so hiding an already hidden panel replays the
        // slide-out from 0.
        dLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator ds=ObjectAnimator.ofFloat(dLayout,"translationX",0f,-1200f);
                ObjectAnimator ds2=ObjectAnimator.ofFloat(dLayout,"rotationY",0f,40f);
                ds.setDuration(300);
                ds2.setDuration(300);
                ds.start();
                ds2.start();
                videoPlayer.stopPlayback();
                dtl=1;
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator ds=ObjectAnimator.ofFloat(dLayout,"translationX",0f,-1200f);
                ObjectAnimator ds2=ObjectAnimator.ofFloat(dLayout,"rotationY",0f,40f);
                ds.setDuration(300);
                ds2.setDuration(300);
                ds.start();
                ds2.start();
                videoPlayer.stopPlayback();
                dtl=1;
            }
        });


        return mView;
    }
}
