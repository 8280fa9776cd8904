/*
 * Builds a card screen whose face and back containers swap through a timed flip, plus a detail
 * panel that slides in from the left with a description and a looping video. All listeners are
 * created inside onCreateView and capture the same final view references, and the only other state
 * they share is the dtl field. Tapping the face or back runs the flip in the matching direction
 * and, when the panel is open, also slides it out and stops the video. Each of the four add
 * buttons opens the panel with its own text and clip. Tapping the panel or the close button hides
 * it again.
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
 * Fragment whose whole behaviour is wired in onCreateView; each inflation gets fresh listeners
 * bound to that new view tree.
 */
public class tilt_two extends Fragment{
    int chk = 1;
    /**
     * Detail-panel state shared by every listener: 1 while the panel is slid out of view, 2 after
     * an add button has slid it in and started a clip. Flip listeners read it, and every close
     * path resets it to 1.
     */
    int dtl = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view_r = inflater.inflate(R.layout.tilt_two, container, false);

        // These views are captured as finals because the anonymous listeners and delayed runnables
        // below use them long after onCreateView has returned.
        final RelativeLayout fLayout = view_r.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view_r.findViewById(R.id.card_back);
        final RelativeLayout dLayout = view_r.findViewById(R.id.detail);
        final ImageButton add1 = view_r.findViewById(R.id.add1);
        final ImageButton add2 = view_r.findViewById(R.id.add2);
        final ImageButton add3 = view_r.findViewById(R.id.add3);
        final ImageButton add5 = view_r.findViewById(R.id.add5);
        final ImageButton close = view_r.findViewById(R.id.close);
        final TextView desc = view_r.findViewById(R.id.text);
        final VideoView videoPlayer = view_r.findViewById(R.id.vid);
        // The player is given the same clip URI that add1 later loads, but it is not started here;
        // playback begins only when an add button calls start.
        videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131427375"));
        // Restarting on completion makes the current clip repeat until a close path calls
        // stopPlayback.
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
                // Phase one starts at the click: the face shrinks from full size to 70% on both
                // axes together over 200 ms.
                ObjectAnimator sy = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator sx = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);

                sx.setDuration(200);
                sy.setDuration(200);

                AnimatorSet ma = new AnimatorSet();
                ma.playTogether(sx, sy);
                ma.start();

                // Delays are measured from the click, giving this timeline: shrink 0–200 ms, face
                // turns to -90° 300–800 ms, back turns in from 90° 800–1300 ms, back grows
                // 1100–1300 ms.
                Handler handler0 = new Handler();
                handler0.postDelayed(new Runnable() {
                    public void run() {
                        fLayout.clearAnimation();
                        // At -90° the face is edge-on, so hiding it at the 800 ms step causes no
                        // visible jump.
                        ObjectAnimator animation = ObjectAnimator.ofFloat(fLayout, "rotationY", 0.0f, -90f);
                        animation.setDuration(500);
                        animation.start();
                    }
                }, 300);

                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        // The back starts at 90°, also edge-on, and turns to face the user;
                        // visibility is swapped in this same step, just as the face finishes its
                        // 500 ms turn.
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
                        // The back grows from 0.7 to 1 while its rotation is still running;
                        // because the start value is fixed, its scale is set to 0.7 the moment
                        // this animator starts.
                        ObjectAnimator sy = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator sx = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
                        sx.setDuration(200);
                        sy.setDuration(200);
                        AnimatorSet ma = new AnimatorSet();
                        ma.playTogether(sx, sy);
                        ma.start();
                    }
                }, 1100);

                // With dtl at 2 the panel is open, so it slides out at once, alongside the first
                // flip phase. Resetting dtl to 1 makes a later flip skip this block.
                if (dtl == 2) {
                    //Sliding the detail panel out
                    ObjectAnimator tx = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                    ObjectAnimator roy = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    tx.setDuration(300);
                    roy.setDuration(300);
                    tx.start();
                    roy.start();
                    // stopPlayback releases the player, which is why every add button sets the
                    // video URI again before calling start.
                    videoPlayer.stopPlayback();
                    dtl = 1;
                }

            }
        };

        fLayout.setOnClickListener(onClickListener);

        // Reverse flip on the same timeline with the roles swapped: the back turns from 0° to 90°,
        // then the face returns from -90° to 0°, so each side turns back the way it came.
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
                        // The face restarts from -90°, the angle the forward flip left it at, and
                        // only becomes visible again at this 800 ms step.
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

                // Same open-panel check as in the forward flip; a flip in either direction closes
                // the panel.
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

        // The slide-in runs two separate 300 ms animators started back to back rather than an
        // AnimatorSet. Because their start values are fixed, tapping an add button while the panel
        // is already shown snaps it to -1200 and slides it in again.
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
                desc.setText(R.string.ovi_e);
                // The URI is set on every open because an earlier close or flip may have called
                // stopPlayback. Setting it loads this button's clip, and start begins playback.
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131427375"));
                videoPlayer.start();
                // Marks the panel as open so the flip listeners know they must close it.
                dtl = 2;
            }
        };
        add1.setOnClickListener(onClickListener3);


        // Same slide-in as add1; across the four add listeners only the text resource and the clip
        // URI differ.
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
                desc.setText(R.string.head_o_l);
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131427372"));
                videoPlayer.start();
                dtl = 2;
            }
        };

        add2.setOnClickListener(onClickListener4);

        // Handler for add3, following the same order: animate, set text, load and start the clip,
        // then set dtl.
        View.OnClickListener onClickListener5 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Sliding the detail panel in
                ObjectAnimator tx = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator roy = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                tx.setDuration(300);
                roy.setDuration(300);
                tx.start();
                roy.start();
                desc.setText(R.string.holo_e_l);
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131427373"));
                videoPlayer.start();
                dtl = 2;
            }
        };
        add3.setOnClickListener(onClickListener5);

        // Handler for add5, with its own text and clip.
        View.OnClickListener onClickListener6 = new View.OnClickListener() {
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
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131427374"));
                videoPlayer.start();
                dtl = 2;
            }
        };
        add5.setOnClickListener(onClickListener6);

        // Tapping the panel itself closes it. Unlike the flip listeners, this does not check dtl:
        // it always slides out from translationX 0, stops the video and sets dtl to 1.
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

        // The close button runs the same slide-out, stop and reset as tapping the panel.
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





        // The returned view tree holds every listener set above, and those listeners keep its
        // child views reachable.
        return view_r;
    }
}
