/*
 * Shows a card that flips between a face panel and a back panel, plus a detail panel that slides
 * in with a text and a looping video. onCreateView finds the views and attaches click listeners
 * that do all the work with ObjectAnimator and delayed Handler posts. The listeners share one
 * field, dtl: it is 2 while the detail panel is on screen and 1 while it is slid out. Each flip
 * checks dtl first and, if it is 2, hides the panel and stops the video. Five add buttons open the
 * panel with their own content, and close or a tap on the panel hides it.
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
 * The listeners capture the local views found in onCreateView, so they only act on the view
 * returned by that call.
 */
public class tilt_four extends Fragment {
    /**
     * dtl is set to 2 by each add button once it slides the panel in, and set back to 1 wherever
     * the panel is slid out.
     */
    int chk=1, dtl=1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v=inflater.inflate(R.layout.tilt_four, container, false);

        TextView desc;
        // Face and back are shown one at a time, and the flip swaps their visibility halfway
        // through.
        final RelativeLayout fLayout=v.findViewById(R.id.card_face);
        final RelativeLayout bLayout=v.findViewById(R.id.card_back);
        // The panel's hidden pose is translationX -1200 px with rotationY 40 degrees, and its
        // shown pose is 0 and 0.
        final RelativeLayout dLayout=v.findViewById(R.id.detail);

        ImageButton add1=v.findViewById(R.id.add1);
        ImageButton add2=v.findViewById(R.id.add2);
        ImageButton add3=v.findViewById(R.id.add3);
        ImageButton add4=v.findViewById(R.id.add4);
        ImageButton add5=v.findViewById(R.id.add5);
        ImageButton close=v.findViewById(R.id.close);

        desc=v.findViewById(R.id.text);

        // Videos are referenced by their raw resource ids
        final VideoView videoPlayer=v.findViewById(R.id.vid);
        // Loads a first video source without starting it, and playback begins only when an add
        // button calls start. The URI is the app's package name followed by a numeric resource id.
        videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() +"/2131427336"));
        // Restarting on completion loops each clip until stopPlayback runs when the panel is
        // hidden.
        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {@Override
        public void onCompletion(MediaPlayer mp) {videoPlayer.start();}});

        fLayout.setOnClickListener(new View.OnClickListener()
        {@RequiresApi(api = Build.VERSION_CODES.P)
        @Override public void onClick(View v) {
            // The flip is staged by time from the click. From 0 to 200 ms the face shrinks to 70%,
            // and at 300 ms it turns from 0 to -90 degrees, finishing at 800 ms. At 800 ms the
            // back turns in from 90 to 0. At 1100 ms the back grows back to full size, finishing
            // at 1300 ms.
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);
            oa2.setDuration(200);
            oa1.setDuration(200);
            AnimatorSet animSetXY = new AnimatorSet();
            animSetXY.playTogether(oa2, oa1);
            animSetXY.start();

            // Handler() with no argument binds to the calling thread's looper, here the main
            // thread, so the runnables may touch views. Each delay counts from the click, not from
            // the previous stage.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fLayout.clearAnimation();
                    ObjectAnimator newfrontanim= ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
                    newfrontanim.setDuration(500);
                    newfrontanim.start();

                }
            }, 300);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator newbackanim = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                    newbackanim.setDuration(500);
                    newbackanim.start();
                    // The panels swap at 800 ms, when the face has just reached -90 degrees and is
                    // edge-on, so the jump is not seen.
                    fLayout.setVisibility(View.GONE);
                    bLayout.setVisibility(View.VISIBLE);
                }
            }, 800);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The animator sets the scale to 0.7 as soon as it starts, so the back jumps
                    // to 70% at 1100 ms before it grows.
                    ObjectAnimator oa1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                    ObjectAnimator oa2 = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
                    oa2.setDuration(200);
                    oa1.setDuration(200);
                    AnimatorSet tempScale = new AnimatorSet();
                    tempScale.playTogether(oa2, oa1);
                    tempScale.start();
                }
            }, 1100);
            // If the detail panel is showing, it slides out and its video stops while the flip
            // starts. dtl then goes back to 1, so the next flip skips this block.
            if (dtl == 2){
                ObjectAnimator oa2b = ObjectAnimator.ofFloat(dLayout,"translationX",0, -1200f);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(dLayout,"rotationY",0, 40f);
                oa2b.setDuration(300);
                oa3.setDuration(300);
                oa2b.start();
                oa3.start();
                videoPlayer.stopPlayback();
                dtl = 1;
            }
        }});

        bLayout.setOnClickListener(new View.OnClickListener()
        {@RequiresApi(api = Build.VERSION_CODES.P)
        @Override public void onClick(View v) {
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, 0.7f);
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, 0.7f);
            oa2.setDuration(200);
            oa1.setDuration(200);
            AnimatorSet animSetXY = new AnimatorSet();
            animSetXY.playTogether(oa2, oa1);
            animSetXY.start();

            // Runs the face flip backwards. The back turns from 0 to 90 degrees, then at 800 ms
            // the face returns from -90 to 0, so each panel comes back along the angle it left by.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator oa1 = ObjectAnimator.ofFloat(bLayout, "rotationY", 0f, 90f);
                    oa1.setDuration(500);
                    oa1.start();
                }
            }, 300);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator oa1 = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0f);
                    oa1.setDuration(500);
                    oa1.start();
                    bLayout.setVisibility(View.GONE);
                    fLayout.setVisibility(View.VISIBLE);
                }
            }, 800);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The face is still at the 70% scale left by the face flip's first stage, so
                    // this animation restores it.
                    ObjectAnimator oa1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                    ObjectAnimator oa2 = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);
                    oa2.setDuration(200);
                    oa1.setDuration(200);
                    AnimatorSet tempScale = new AnimatorSet();
                    tempScale.playTogether(oa2, oa1);
                    tempScale.start();
                }
            }, 1100);

            if (dtl == 2){
                ObjectAnimator oa2b = ObjectAnimator.ofFloat(dLayout,"translationX",0, -1200f);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(dLayout,"rotationY",0, 40f);
                oa2b.setDuration(300);
                oa3.setDuration(300);
                oa2b.start();
                oa3.start();
                videoPlayer.stopPlayback();
                dtl = 1;
            }
        }});

        // Slides the panel in from its hidden pose over 300 ms. Translation goes from -1200 to 0
        // and tilt from 40 to 0, with the two animators started together.
        add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(dLayout,"translationX",-1200f, 0);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(dLayout,"rotationY",40f,0);
                oa2.setDuration(300);
                oa3.setDuration(300);
                oa2.start();
                oa3.start();
                // Each add button pairs one string with one video, and the five buttons differ
                // only in these two values. A new URI replaces the loaded clip, so pressing
                // another add button while the panel is open switches the content.
                desc.setText(R.string.ovi_e);
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() +"/2131427336"));
                videoPlayer.start();
                // Marks the panel as shown, so a later flip, close or panel tap knows to slide it
                // out.
                dtl = 2;
            }
        });

        add2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(dLayout,"translationX",-1200f, 0);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(dLayout,"rotationY",40f,0);
                oa2.setDuration(300);
                oa3.setDuration(300);
                oa2.start();
                oa3.start();
                desc.setText(R.string.head_o);
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() +"/2131427332"));
                videoPlayer.start();
                dtl = 2;
            }
        });

        add3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(dLayout,"translationX",-1200f, 0);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(dLayout,"rotationY",40f,0);
                oa2.setDuration(300);
                oa3.setDuration(300);
                oa2.start();
                oa3.start();
                desc.setText(R.string.holo_e);
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() +"/2131427334"));
                videoPlayer.start();
                dtl = 2;
            }
        });

        add4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(dLayout,"translationX",-1200f, 0);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(dLayout,"rotationY",40f,0);
                oa2.setDuration(300);
                oa3.setDuration(300);
                oa2.start();
                oa3.start();
                desc.setText(R.string.head_r);
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() +"/2131427333"));
                videoPlayer.start();
                dtl = 2;
            }
        });

        add5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(dLayout,"translationX",-1200f, 0);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(dLayout,"rotationY",40f,0);
                oa2.setDuration(300);
                oa3.setDuration(300);
                oa2.start();
                oa3.start();
                desc.setText(R.string.iris);
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() +"/2131427335"));
                videoPlayer.start();
                dtl = 2;
            }
        });

        // A tap on the panel hides it exactly like the close button: it slides back to -1200 px
        // with a 40 degree tilt, stops the video and resets dtl to 1.
        dLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(dLayout,"translationX",0, -1200f);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(dLayout,"rotationY",0, 40f);
                oa2.setDuration(300);
                oa3.setDuration(300);
                oa2.start();
                oa3.start();
                videoPlayer.stopPlayback();
                dtl = 1;
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(dLayout,"translationX",0, -1200f);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(dLayout,"rotationY",0, 40f);
                oa2.setDuration(300);
                oa3.setDuration(300);
                oa2.start();
                oa3.start();
                videoPlayer.stopPlayback();
                dtl = 1;
            }
        });

        // This view owns every child the listeners above hold.
        return v;
    }
}
