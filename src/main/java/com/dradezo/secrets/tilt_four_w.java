/*
 * Works like tilt_four, with a card whose face and back flip on tap and a detail panel with a text
 * and a looping video, but offers two add buttons instead of five. onCreateView wires every
 * listener, and they share the field dtl, which is 2 while the panel is in view and 1 while it is
 * slid out to the left. A flip in either direction hides an open panel and stops its video before
 * turning the card. The add buttons set the panel's text and clip, then slide it in.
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
 * Each call to onCreateView builds a fresh view, and its listeners close over that call's locals
 * only.
 */
public class tilt_four_w extends Fragment {
    /**
     * dtl is written as 2 by add1 and add2 and reset to 1 by every path that hides the panel.
     */
    int chk=1, dtl=1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        View v=inflater.inflate(R.layout.tilt_four_w, container, false);

        TextView desc;
        final RelativeLayout fLayout=v.findViewById(R.id.card_face);
        final RelativeLayout bLayout=v.findViewById(R.id.card_back);
        // The detail panel starts out of view at translationX -1200 px and rotationY 40 degrees,
        // and showing it animates both to 0.
        final RelativeLayout dLayout=v.findViewById(R.id.detail);

        ImageButton add1=v.findViewById(R.id.add1);
        ImageButton add2=v.findViewById(R.id.add2);
        ImageButton close=v.findViewById(R.id.close);

        desc=v.findViewById(R.id.text);

        // Videos are referenced by their raw resource ids
        final VideoView videoPlayer=v.findViewById(R.id.vid);
        // The starting source uses the same id that add2 loads, so before any button press the
        // player holds add2's clip, unstarted.
        videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() +"/2131427340"));
        // Calling start again on completion keeps the clip looping until the panel is closed.
        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {@Override
        public void onCompletion(MediaPlayer mp) {videoPlayer.start();}});

        fLayout.setOnClickListener(new View.OnClickListener()
        {@RequiresApi(api = Build.VERSION_CODES.P)
        @Override public void onClick(View v) {
            // Timeline from the click: the face shrinks to 0.7 scale over 200 ms, turns to -90
            // degrees from 300 to 800 ms, and then the back turns in from 90 degrees and grows
            // from 0.7 to 1 between 1100 and 1300 ms.
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);
            oa2.setDuration(200);
            oa1.setDuration(200);
            AnimatorSet animSetXY = new AnimatorSet();
            animSetXY.playTogether(oa2, oa1);
            animSetXY.start();

            // All three posts are timed from the click on the main-thread looper, so their order
            // depends only on the 300, 800 and 1100 ms delays.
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
                    // The visibility swap lands exactly as the face finishes its turn edge-on,
                    // which hides the change.
                    fLayout.setVisibility(View.GONE);
                    bLayout.setVisibility(View.VISIBLE);
                }
            }, 800);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Starting from 0.7 matches the shrink this panel got when it was last flipped
                    // away.
                    ObjectAnimator oa1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                    ObjectAnimator oa2 = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
                    oa2.setDuration(200);
                    oa1.setDuration(200);
                    AnimatorSet tempScale = new AnimatorSet();
                    tempScale.playTogether(oa2, oa1);
                    tempScale.start();
                }
            }, 1100);
            // If the panel is open it is slid out and its video stopped together with the flip,
            // then dtl drops to 1.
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

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This flip mirrors the face flip: the back turns to 90 degrees, then at 800
                    // ms the face comes back from -90 to 0.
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
                    // Restores the face from the 0.7 scale it kept after the face flip's first
                    // stage.
                    ObjectAnimator oa1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                    ObjectAnimator oa2 = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);
                    oa2.setDuration(200);
                    oa1.setDuration(200);
                    AnimatorSet tempScale = new AnimatorSet();
                    tempScale.playTogether(oa2, oa1);
                    tempScale.start();
                }
            }, 1100);
            // Same guard as the face flip, so flipping either way never leaves the panel or video
            // running.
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

        add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the panel from -1200 px and a 40 degree tilt to rest over 300 ms, with
                // both animators running in parallel.
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(dLayout,"translationX",-1200f, 0);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(dLayout,"rotationY",40f,0);
                oa2.setDuration(300);
                oa3.setDuration(300);
                oa2.start();
                oa3.start();
                // add1 and add2 differ only in the string and the video id they load before
                // starting playback.
                desc.setText(R.string.holo_w);
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() +"/2131427339"));
                videoPlayer.start();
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
                desc.setText(R.string.ovi_w);
                // After stopPlayback, setting the URI again reopens the clip, so start plays it
                // from the beginning.
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() +"/2131427340"));
                videoPlayer.start();
                dtl = 2;
            }
        });

        // A panel tap and the close button take the same steps: slide out, stop the video and set
        // dtl to 1.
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

        // The listeners stay bound to the children of this returned view.
        return v;
    }
}
