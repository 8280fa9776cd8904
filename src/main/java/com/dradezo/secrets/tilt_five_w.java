/*
 * Shows a flipping card like the plain version, plus a detail panel that slides in from the left
 * with text and a looping video. Each add button opens the panel with its own string and video and
 * sets dtl to 2. While dtl is 2, tapping either card side slides the panel back out, stops the
 * video and resets dtl to 1. The panel itself and the close button do the same whatever dtl holds.
 * The card flip is the same three-step Handler timeline at 300, 800 and 1100 ms, runs on every
 * card tap whether or not the panel is open, and dtl is the only state the listeners share.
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

public class tilt_five_w extends android.support.v4.app.Fragment {


    int chk = 1;
    /**
     * dtl tracks the panel: 1 means closed, 2 means open. Only the two card-side listeners check
     * it.
     */
    int dtl = 1;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.tilt_five_w, container, false);
        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);
        final RelativeLayout dLayout = view.findViewById(R.id.detail);

        final ImageButton addButton1 = view.findViewById(R.id.add1);
        final ImageButton addButton2 = view.findViewById(R.id.add2);
        final ImageButton closeButton = view.findViewById(R.id.close);
        final TextView descriptionText = view.findViewById(R.id.text);
        // The video URI is set here but playback is not started; it begins only from an add
        // button.
        final VideoView videoPlayer = view.findViewById(R.id.vid);
        // The URI path is the package name followed by a fixed numeric segment, the same segment
        // addButton2 uses.
        String videoPath = "android.resource://" + getActivity().getPackageName() + "/2131427329";
        videoPlayer.setVideoURI(Uri.parse(videoPath));
        // Loop the video
        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {


            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting on completion keeps the current video looping until one of the close
                // paths calls stopPlayback.
                videoPlayer.start();            }


        });


        // Kept in a variable and set only on the face. It does the face-to-back flip and, if the
        // panel is open, closes it in the same tap.
        final View.OnClickListener clicker = new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View view) {
                ObjectAnimator yshrink = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator xshrink = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);

                xshrink.setDuration(200);
                yshrink.setDuration(200);

                AnimatorSet firstStep = new AnimatorSet();
                firstStep.playTogether(xshrink, yshrink);
                firstStep.start();


                // At 300 ms, after the 200 ms shrink, the face turns from 0 to -90 over 500 ms and
                // is edge-on at 800 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLayout.clearAnimation();
                        ObjectAnimator rotateBack = ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
                        rotateBack.setDuration(500);
                        rotateBack.start();
                    }
                }, 300);

                // At 800 ms both sides are edge-on (face at -90, back entering at 90), so the
                // visibility swap is not seen as a flat side appearing or vanishing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator rotateForward = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        rotateForward.setDuration(500);
                        rotateForward.start();
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // At 1100 ms the back grows from 0.7 over 200 ms, so it ends with the rotation at
                // 1300 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator ybig = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator xbig = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);

                        xbig.setDuration(200);
                        ybig.setDuration(200);

                        AnimatorSet firstStep = new AnimatorSet();
                        firstStep.playTogether(xbig, ybig);
                        firstStep.start();
                    }
                }, 1100);

                // This runs right away on the tap, not on the Handler timeline, so the panel
                // slides out over 300 ms while the card is still shrinking. It reverses the add
                // buttons' slide-in: translationX goes from 0 to -1200 and rotationY from 0 to 40.
                if (dtl == 2) {
                    ObjectAnimator slideBack = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                    ObjectAnimator rotateBack = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    slideBack.setDuration(300);
                    rotateBack.setDuration(300);
                    slideBack.start();
                    rotateBack.start();
                    // After stopPlayback, playback needs a new setVideoURI, which each add button
                    // calls before start().
                    videoPlayer.stopPlayback();
                    dtl = 1;
                }
            }
        };

        fLayout.setOnClickListener(clicker);

        // Back-to-face flip, mirrored: the back turns from 0 to 90 and the face enters from -90,
        // reversing the first flip's direction. It closes an open panel the same way clicker does.
        bLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View view) {
                ObjectAnimator yshrink = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator xshrink = ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, 0.7f);

                xshrink.setDuration(200);
                yshrink.setDuration(200);

                AnimatorSet firstStep = new AnimatorSet();
                firstStep.playTogether(xshrink, yshrink);
                firstStep.start();


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator rotateBack = ObjectAnimator.ofFloat(bLayout, "rotationY", 0f, 90f);
                        rotateBack.setDuration(500);
                        rotateBack.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator rotateForward = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0f);
                        rotateForward.setDuration(500);
                        rotateForward.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator ybig = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator xbig = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);

                        xbig.setDuration(200);
                        ybig.setDuration(200);

                        AnimatorSet firstStep = new AnimatorSet();
                        firstStep.playTogether(xbig, ybig);
                        firstStep.start();
                    }
                }, 1100);

                if (dtl == 2) {
                    ObjectAnimator slideBack = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                    ObjectAnimator rotateBack = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    slideBack.setDuration(300);
                    rotateBack.setDuration(300);
                    slideBack.start();
                    rotateBack.start();
                    videoPlayer.stopPlayback();
                    dtl = 1;
                }
            }

        });

        // Opens the panel by sliding it from -1200 to 0 while it unrotates from 40 to 0 over 300
        // ms. The explicit start values make the panel jump to -1200 first, so tapping while it is
        // already open replays the slide-in from off-screen.
        addButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ObjectAnimator slideOut = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateOut = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                slideOut.setDuration(300);
                rotateOut.setDuration(300);
                slideOut.start();
                rotateOut.start();
                // Text and video are replaced on every open, so the panel shows whichever add
                // button was tapped last.
                descriptionText.setText(R.string.holo_w);
                String videoPath = "android.resource://" + getActivity().getPackageName() + "/2131427328";
                videoPlayer.setVideoURI(Uri.parse(videoPath));
                // Calling start() right after setVideoURI works with VideoView, which begins
                // playback once the media is prepared.
                videoPlayer.start();
                // With dtl at 2, the next card tap closes the panel along with the flip.
                dtl = 2;


            }
        });

        // Same as addButton1 except for the string and the video segment, which match the video
        // set when the view is created.
        addButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ObjectAnimator slideOut = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotateOut = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                slideOut.setDuration(300);
                rotateOut.setDuration(300);
                slideOut.start();
                rotateOut.start();
                descriptionText.setText(R.string.ovi_w);
                String videoPath = "android.resource://" + getActivity().getPackageName() + "/2131427329";
                videoPlayer.setVideoURI(Uri.parse(videoPath));
                videoPlayer.start();
                dtl = 2;

            }


        });




        // Tapping the panel closes it. This path does not check dtl, so it always replays the
        // slide-out from translationX 0, stops the player and sets dtl to 1.
        dLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ObjectAnimator slideBack = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                ObjectAnimator rotateBack = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                slideBack.setDuration(300);
                rotateBack.setDuration(300);
                slideBack.start();
                rotateBack.start();
                videoPlayer.stopPlayback();
                dtl = 1;

            }
        });

        // The close button takes the same close path as tapping the panel.
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ObjectAnimator slideBack = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                ObjectAnimator rotateBack = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                slideBack.setDuration(300);
                rotateBack.setDuration(300);
                slideBack.start();
                rotateBack.start();
                videoPlayer.stopPlayback();
                dtl = 1;

            }
        });

        return view;
    }

}
