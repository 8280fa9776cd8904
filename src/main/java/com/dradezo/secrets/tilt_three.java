/*
 * Builds a card screen with a front face and a back, turned over by a timed flip animation, plus a
 * detail panel that slides in from the left with a caption and a looping video. Tapping either
 * side of the card runs the flip and also pulls the panel back out if it is showing. Each of the
 * five add buttons brings the panel in with its own text and clip. Tapping the panel or the close
 * button slides it away and stops playback. The dtl field is shared by every listener and records
 * whether the panel is out, so the flip handlers know when to retract it.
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

public class tilt_three extends Fragment {

    int chk = 1;
    /**
     * 1 means the detail panel is hidden and 2 means it is slid in. Only the add buttons set it to
     * 2, and every exit path sets it back to 1.
     */
    int dtl = 1;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.tilt_three, container, false);

        final RelativeLayout fLayout = view.findViewById(R.id.card_face);
        final RelativeLayout bLayout = view.findViewById(R.id.card_back);
        final RelativeLayout dLayout = view.findViewById(R.id.detail);

        final ImageButton add1Button = view.findViewById(R.id.add1);
        final ImageButton add2Button = view.findViewById(R.id.add2);
        final ImageButton add3Button = view.findViewById(R.id.add3);
        final ImageButton add4Button = view.findViewById(R.id.add4);
        final ImageButton add5Button = view.findViewById(R.id.add5);
        final ImageButton closeButton = view.findViewById(R.id.close);

        final TextView desc = view.findViewById(R.id.text);

        final VideoView videoPlayer= view.findViewById(R.id.vid);
        // the trailing number is the raw video resource id
        Uri video = Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427365");
        // The clip is only loaded here, not started; playback begins when an add button calls
        // start().
        videoPlayer.setVideoURI(video);

        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting on completion makes whichever clip is loaded loop until an exit path
                // calls stopPlayback().
                videoPlayer.start();
            }
        });

        View.OnClickListener faceClickListener = new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {
                // Step one of the flip, from 0 to 200 ms: both scale axes shrink from 1 to 0.7
                // together, so the card seems to recede before it turns.
                ObjectAnimator scaleDown1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator scaleDown2 = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);
                scaleDown2.setDuration(200);
                scaleDown1.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDown2, scaleDown1);
                scaleDown.start();

                // The later steps are chained by posted delays measured from the tap, not by
                // animator listeners: 300 ms starts the turn, 800 ms swaps the sides and 1100 ms
                // scales back up. Changing a duration means shifting the later delays to match.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        fLayout.clearAnimation();
                        // Turns the face from 0 to -90 degrees between 300 and 800 ms, so it is
                        // edge-on when the sides swap.
                        ObjectAnimator flipOut = ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
                        flipOut.setDuration(500);
                        flipOut.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The back starts at 90 degrees, also edge-on, and turns to 0 between 800
                        // and 1300 ms. Swapping visibility at this instant hides the switch,
                        // because neither side shows any width.
                        ObjectAnimator flipIn = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        flipIn.setDuration(500);
                        flipIn.start();
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Starting this animator snaps the back to 0.7 at 1100 ms and grows it
                        // back to 1 by 1300 ms, so the scale-up ends together with the rotation.
                        ObjectAnimator scaleUp1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator scaleUp2 = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
                        scaleUp2.setDuration(200);
                        scaleUp1.setDuration(200);
                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scaleUp2, scaleUp1);
                        scaleUp.start();

                    }
                }, 1100);

                // A tap on the card while the panel is out also retracts it. The panel slides 1200
                // px to the left while tilting to 40 degrees, which reverses the add-button entry,
                // and the video stops.
                if (dtl == 2) {
                    ObjectAnimator out = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                    ObjectAnimator rotOut = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    out.setDuration(300);
                    rotOut.setDuration(300);
                    out.start();
                    rotOut.start();
                    videoPlayer.stopPlayback();
                    // Reset so that a later flip does not replay the exit on a panel that is
                    // already hidden.
                    dtl = 1;
                }
            }
        };

        fLayout.setOnClickListener(faceClickListener);

        // Mirrors the face listener in reverse: the back turns from 0 to 90, the face returns from
        // -90 to 0, the sides swap at 800 ms, and the face scales up from 0.7.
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
                        // Despite the name, this turns the back away, from 0 to 90 degrees, ending
                        // edge-on at 800 ms.
                        ObjectAnimator flipIn = ObjectAnimator.ofFloat(bLayout, "rotationY", 0f, 90f);
                        flipIn.setDuration(500);
                        flipIn.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The forward flip left the face at -90 degrees, so starting from -90
                        // matches where it actually is.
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

        // Entry for the panel: it slides from -1200 px to 0 while untilting from 40 to 0 degrees
        // over 300 ms. Then its caption and clip are replaced and playback starts.
        add1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator in1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotIn1 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                in1.setDuration(300);
                rotIn1.setDuration(300);
                in1.start();
                rotIn1.start();

                desc.setText(R.string.ovi_e);
                Uri video = Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427365");
                videoPlayer.setVideoURI(video);
                // VideoView holds the start request and begins playing once the newly set clip is
                // prepared.
                videoPlayer.start();

                // Marks the panel as out, so that a card tap or an exit path retracts it.
                dtl = 2;
            }
        });

        // Same entry as the first add button; only the caption string and the video resource
        // differ.
        add2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator in1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotIn1 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                in1.setDuration(300);
                rotIn1.setDuration(300);
                in1.start();
                rotIn1.start();


                desc.setText(R.string.head_o);
                Uri video = Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427361");
                videoPlayer.setVideoURI(video);
                videoPlayer.start();


                dtl = 2;
            }
        });
        // The entry uses explicit start values, so pressing any add button while the panel is
        // already out snaps it to -1200 px and slides it in again with the new clip.
        add3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator in1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotIn1 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                in1.setDuration(300);
                rotIn1.setDuration(300);
                in1.start();
                rotIn1.start();


                desc.setText(R.string.holo_e);
                Uri video = Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427363");
                videoPlayer.setVideoURI(video);
                videoPlayer.start();


                dtl = 2;
            }
        });
        add4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator in1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotIn1 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                in1.setDuration(300);
                rotIn1.setDuration(300);
                in1.start();
                rotIn1.start();


                desc.setText(R.string.head_r);
                Uri video = Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427362");
                videoPlayer.setVideoURI(video);
                videoPlayer.start();


                dtl = 2;
            }
        });
        // Last of the five add buttons, again with only its caption and clip changed.
        add5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator in1 = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator rotIn1 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                in1.setDuration(300);
                rotIn1.setDuration(300);
                in1.start();
                rotIn1.start();


                desc.setText(R.string.iris);
                Uri video = Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427364");
                videoPlayer.setVideoURI(video);
                videoPlayer.start();


                dtl = 2;
            }
        });

        // Tapping the panel exits without checking dtl, so the exit always replays from 0 to -1200
        // px and always leaves dtl at 1.
        dLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator out = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                ObjectAnimator rotOut = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                out.setDuration(300);
                rotOut.setDuration(300);
                out.start();
                rotOut.start();
                // stopPlayback releases the player. The next add button therefore has to set a URI
                // again before calling start, and each one does.
                videoPlayer.stopPlayback();
                dtl = 1;
            }
        });

        // Same exit as tapping the panel itself.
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



        // The listeners capture these views as final locals and share dtl through the fragment
        // instance, so their state lasts as long as this fragment.
        return view;
    }


}
