/*
 * Builds a card screen whose face and back containers swap through a timed flip, plus a detail
 * panel that slides in from the left with a description and a looping video. It has the same
 * structure as the four-button card screen but only two add buttons. Every listener captures the
 * same final views, and the dtl field records whether the panel is open. A flip in either
 * direction closes an open panel and stops its clip. Each add button opens the panel with its own
 * text and clip, and tapping the panel or close hides it again.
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

/**
 * Fragment that does all its wiring in onCreateView against its own layout, which must contain the
 * card_face, card_back, detail, add1, add2, close, text and vid ids.
 */
public class tilt_two_w extends Fragment{
    int chk = 1;
    /**
     * 1 means the detail panel is hidden, 2 means an add button has shown it and started a clip;
     * the face, back, panel and close listeners all read or reset it.
     */
    int dtl = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view_r = inflater.inflate(R.layout.tilt_two_w, container, false);

        // Final locals let the anonymous listeners and the Handler runnables use these views after
        // onCreateView returns.
        final RelativeLayout fLayout = view_r.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view_r.findViewById(R.id.card_back);
        final RelativeLayout dLayout = view_r.findViewById(R.id.detail);
        final ImageButton add1 = view_r.findViewById(R.id.add1);
        final ImageButton add2 = view_r.findViewById(R.id.add2);
        final ImageButton close = view_r.findViewById(R.id.close);
        final TextView desc = view_r.findViewById(R.id.text);
        final VideoView videoPlayer = view_r.findViewById(R.id.vid);
        // The clip URI that add1 later loads is set up front but not started.
        videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131427378"));
        // Starting again on completion makes the clip repeat until stopPlayback is called.
        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                videoPlayer.start(); // loop the video
            }
        });

        // Flip the card from its face to its back
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View view) {
                // The face shrinks to 70% on both axes over 200 ms as the first phase of the flip.
                ObjectAnimator sy = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator sx = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);

                sx.setDuration(200);
                sy.setDuration(200);

                AnimatorSet ma = new AnimatorSet();
                ma.playTogether(sx, sy);
                ma.start();

                // Each delay counts from the click: the face turns to -90° during 300–800 ms, the
                // back turns in during 800–1300 ms, and the back grows during 1100–1300 ms.
                Handler handler0 = new Handler();
                handler0.postDelayed(new Runnable() {
                    public void run() {
                        fLayout.clearAnimation();
                        ObjectAnimator animation = ObjectAnimator.ofFloat(fLayout, "rotationY", 0.0f, -90f);
                        animation.setDuration(500);
                        animation.start();
                    }
                }, 300);

                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        // The visibility swap happens as the face reaches -90° and the back starts
                        // at 90°, both edge-on, so neither side visibly pops.
                        ObjectAnimator animation1 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90.0f, 0f);
                        animation1.setDuration(500);
                        animation1.start();
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    public void run() {
                        // The fixed 0.7 start value sets the back's scale when this animator
                        // starts, overlapping the last 200 ms of its rotation.
                        ObjectAnimator sy = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator sx = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
                        sx.setDuration(200);
                        sy.setDuration(200);
                        AnimatorSet ma = new AnimatorSet();
                        ma.playTogether(sx, sy);
                        ma.start();
                    }
                }, 1100);

                // An open panel is slid out and its clip stopped during the flip; setting dtl back
                // to 1 keeps later flips from repeating this.
                if (dtl == 2) {
                    //Sliding the detail panel out
                    ObjectAnimator tx = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                    ObjectAnimator roy = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    tx.setDuration(300);
                    roy.setDuration(300);
                    tx.start();
                    roy.start();
                    // After stopPlayback the player must be given a URI again, which the add
                    // listeners do before each start.
                    videoPlayer.stopPlayback();
                    dtl = 1;
                }

            }
        };

        fLayout.setOnClickListener(onClickListener);

        // Back-to-face flip with the same timings: the back turns to 90°, then the face comes back
        // from the -90° the forward flip left it at.
        View.OnClickListener onClickListener2 = new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View view) {
                ObjectAnimator sy = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator sx = ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, 0.7f);

                sx.setDuration(200);
                sy.setDuration(200);

                AnimatorSet ma = new AnimatorSet();
                ma.playTogether(sx, sy);
                ma.start();

                Handler handler0 = new Handler();
                handler0.postDelayed(new Runnable() {
                    public void run() {

                        ObjectAnimator animation = ObjectAnimator.ofFloat(bLayout, "rotationY", 0.0f, 90f);
                        animation.setDuration(500);
                        animation.start();
                    }
                }, 300);

                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator animation1 = ObjectAnimator.ofFloat(fLayout, "rotationY", -90.0f, 0f);
                        animation1.setDuration(500);
                        animation1.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator sy = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator sx = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);
                        sx.setDuration(200);
                        sy.setDuration(200);
                        AnimatorSet ma = new AnimatorSet();
                        ma.playTogether(sx, sy);
                        ma.start();
                    }
                }, 1100);

                // A flip in this direction also closes an open panel.
                if (dtl == 2) {
                    //Sliding the detail panel out
                    ObjectAnimator tx = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                    ObjectAnimator roy = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    tx.setDuration(300);
                    roy.setDuration(300);
                    tx.start();
                    roy.start();
                    videoPlayer.stopPlayback();
                    dtl = 1;
                }

            }
        };

        bLayout.setOnClickListener(onClickListener2);

        // Two 300 ms animators, started one after the other, move the panel in from -1200 and
        // untwist it from 40°. Their fixed start values mean a repeat tap replays the slide from
        // off-screen.
        View.OnClickListener onClickListener3 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Sliding the detail panel in
                ObjectAnimator tx = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator roy = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                tx.setDuration(300);
                roy.setDuration(300);
                tx.start();
                roy.start();
                desc.setText(R.string.holo_stripe);
                // Reloading the URI is needed because a close or flip may have stopped and
                // released the player.
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131427378"));
                videoPlayer.start();
                // From here on, flipping the card will close the panel.
                dtl = 2;
            }
        };
        add1.setOnClickListener(onClickListener3);


        // Same sequence as add1, with its own text resource and clip.
        View.OnClickListener onClickListener4 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Sliding the detail panel in
                ObjectAnimator tx = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator roy = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                tx.setDuration(300);
                roy.setDuration(300);
                tx.start();
                roy.start();
                desc.setText(R.string.iris);
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131427379"));
                videoPlayer.start();
                dtl = 2;
            }
        };
        add2.setOnClickListener(onClickListener4);


        // Tapping the panel closes it without checking dtl: it always animates from translationX 0
        // to -1200, stops the clip and sets dtl to 1.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Sliding the detail panel out
                ObjectAnimator tx = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                ObjectAnimator roy = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                tx.setDuration(300);
                roy.setDuration(300);
                tx.start();
                roy.start();
                videoPlayer.stopPlayback();
                dtl = 1;
            }
        };
        dLayout.setOnClickListener(listener);

        // The close button repeats the panel-tap slide-out exactly.
        View.OnClickListener listener2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Sliding the detail panel out
                ObjectAnimator tx = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                ObjectAnimator roy = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                tx.setDuration(300);
                roy.setDuration(300);
                tx.start();
                roy.start();
                videoPlayer.stopPlayback();
                dtl = 1;
            }
        };
        close.setOnClickListener(listener2);





        // The listeners attached above live as long as this returned view tree does.
        return view_r;
    }
}
