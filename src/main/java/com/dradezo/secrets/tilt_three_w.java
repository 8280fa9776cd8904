/*
 * Builds a two-option card screen: a front face and a back that flip over with timed animations,
 * plus a detail panel that slides in from the left with a caption and a looping video. Tapping
 * either side of the card runs the flip and retracts the panel if it is out. The two add buttons
 * each bring the panel in with their own text and clip. Tapping the panel or the close button
 * slides it away and stops the video. Every listener reads or writes the shared dtl field to know
 * whether the panel is showing.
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

public class tilt_three_w extends Fragment {

    int chk = 1;
    /**
     * 1 while the panel is hidden and 2 while it is in view. The add buttons set it to 2, and each
     * exit path resets it to 1.
     */
    int dtl = 1;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        final View view = inflater.inflate(R.layout.tilt_three_w, container, false);

        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);
        final RelativeLayout dLayout = view.findViewById(R.id.detail);

        final ImageButton add1Button = view.findViewById(R.id.add1);
        final ImageButton add2Button = view.findViewById(R.id.add2);
        final ImageButton closeButton = view.findViewById(R.id.close);

        final TextView desc = view.findViewById(R.id.text);

        final VideoView videoPlayer= view.findViewById(R.id.vid);
        // the trailing number is the raw video resource id
        Uri video = Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427368");
        // This is the same resource the first add button loads. It is only prepared here, and
        // nothing plays until an add button starts it.
        videoPlayer.setVideoURI(video);

        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting on completion loops the current clip until stopPlayback() is called.
                videoPlayer.start();
            }
        });

        View.OnClickListener faceClickListener = new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {
                // The flip opens by shrinking both axes from 1 to 0.7 over 200 ms.
                ObjectAnimator scaleDown1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scaleDown2 = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);
                scaleDown2.setDuration(200);
                scaleDown1.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDown2, scaleDown1);
                scaleDown.start();

                // The remaining steps are timed from the tap: the turn starts at 300 ms, the sides
                // swap at 800 ms, and the card grows back at 1100 ms. These offsets depend on the
                // 200 and 500 ms durations.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        fLayout.clearAnimation();
                        ObjectAnimator flipOut = ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
                        flipOut.setDuration(500);
                        flipOut.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The back starts edge-on at 90 degrees just as the face reaches -90, so
                        // hiding one side and showing the other here is not visible.
                        ObjectAnimator flipIn = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        flipIn.setDuration(500);
                        flipIn.start();
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Snaps the back to 0.7 at 1100 ms and grows it to 1 by 1300 ms, when its
                        // rotation also ends.
                        ObjectAnimator scaleUp1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator scaleUp2 = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
                        scaleUp2.setDuration(200);
                        scaleUp1.setDuration(200);
                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scaleUp2, scaleUp1);
                        scaleUp.start();

                    }
                }, 1100);

                // If the panel is out, the flip also sends it 1200 px to the left with a 40 degree
                // tilt and stops the clip.
                if (dtl == 2) {
                    ObjectAnimator out = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                    ObjectAnimator rotOut = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    out.setDuration(300);
                    rotOut.setDuration(300);
                    out.start();
                    rotOut.start();
                    videoPlayer.stopPlayback();
                    dtl = 1;
                }
            }
        };

        fLayout.setOnClickListener(faceClickListener);

        // The reverse flip: the back turns from 0 to 90, the face comes back from the -90 degrees
        // left by the forward flip, and then the face scales up from 0.7.
        bLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {
                ObjectAnimator scaleDown1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scaleDown2 = ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, 0.7f);
                scaleDown2.setDuration(200);
                scaleDown1.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDown2, scaleDown1);
                scaleDown.start();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Turns the back away to 90 degrees, ending edge-on at 800 ms when the
                        // swap happens.
                        ObjectAnimator flipIn = ObjectAnimator.ofFloat(bLayout, "rotationY", 0f, 90f);
                        flipIn.setDuration(500);
                        flipIn.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator flipOut = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0f);
                        flipOut.setDuration(500);
                        flipOut.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator scaleUp1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator scaleUp2 = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);
                        scaleUp2.setDuration(200);
                        scaleUp1.setDuration(200);
                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scaleUp2, scaleUp1);
                        scaleUp.start();

                    }
                }, 1100);

                if (dtl == 2) {
                    ObjectAnimator out = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                    ObjectAnimator rotOut = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    out.setDuration(300);
                    rotOut.setDuration(300);
                    out.start();
                    rotOut.start();
                    videoPlayer.stopPlayback();
                    dtl = 1;
                }
            }
        });

        // The panel enters from -1200 px and 40 degrees to 0 and 0 over 300 ms, then shows this
        // button's caption and clip. The explicit start values restart the slide even if the panel
        // is already in view.
        add1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator in1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotIn1 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                in1.setDuration(300);
                rotIn1.setDuration(300);
                in1.start();
                rotIn1.start();

                desc.setText(R.string.holo_stripe);
                Uri video = Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427368");
                videoPlayer.setVideoURI(video);
                // VideoView defers the start until the new clip is prepared.
                videoPlayer.start();

                dtl = 2;
            }
        });

        // Same entry as the first button, with a different caption and video resource.
        add2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator in1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotIn1 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                in1.setDuration(300);
                rotIn1.setDuration(300);
                in1.start();
                rotIn1.start();


                desc.setText(R.string.iris);
                Uri video = Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427369");
                videoPlayer.setVideoURI(video);
                videoPlayer.start();


                // Marks the panel as showing, so a card tap will retract it.
                dtl = 2;
            }
        });

        // Exits without checking dtl. The player is released by stopPlayback, which is why each
        // add button sets its URI again before starting.
        dLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator out = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                ObjectAnimator rotOut = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                out.setDuration(300);
                rotOut.setDuration(300);
                out.start();
                rotOut.start();
                videoPlayer.stopPlayback();
                dtl = 1;
            }
        });

        // Gives the same exit as tapping the panel.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator out = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                ObjectAnimator rotOut = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                out.setDuration(300);
                rotOut.setDuration(300);
                out.start();
                rotOut.start();
                videoPlayer.stopPlayback();
                dtl = 1;
            }
        });



        return view;
    }


}
