/*
 * Presents a flippable card whose face and back swap on tap, plus a detail panel that slides in
 * with a text and a looping video when either button is pressed. onCreateView wires every listener
 * against the same inflated views and the dtl field: 2 means the panel is out, 1 means it is away.
 * A flip runs delayed steps at 300, 800 and 1100 ms and, when dtl is 2, slides the panel out and
 * stops playback at once. Tapping the panel or the close button shuts it regardless of dtl.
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

public class tilt_six_w extends Fragment{
    int chk = 1;
    /**
     * Read by both flips and set by every other listener: 2 after a button opens the panel, 1
     * after it is closed.
     */
    int dtl = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View infView = inflater.inflate(R.layout.tilt_six_w, container, false);
        final RelativeLayout fLayout = infView.findViewById(R.id.card_face);
        final RelativeLayout bLayout = infView.findViewById(R.id.card_back);
        final RelativeLayout dLayout = infView.findViewById(R.id.detail);
        ImageButton btn1 = infView.findViewById(R.id.add1);
        ImageButton btn2 = infView.findViewById(R.id.add2);
        ImageButton close = infView.findViewById(R.id.close);
        final TextView txt = infView.findViewById(R.id.text);

        final VideoView videoPlayer = infView.findViewById(R.id.vid);
        // Resource URI made of the app's package name and a numeric id.
        videoPlayer.setVideoURI(Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427329"));
        // Calling start on completion replays the current video until stopPlayback.
        videoPlayer.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        videoPlayer.start();
                    }
                }
        );

        // Face tap: 200 ms shrink, face out by 800 ms, back in by 1300 ms with its grow in the
        // last 200 ms.
        fLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {

                ObjectAnimator oa1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(fLayout, "scaleX",1f, 0.7f);
                oa2.setDuration(200);
                oa1.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();

                scaleDown.playTogether(oa2, oa1);
                // Scales both axes together to 0.7 of full size.
                scaleDown.start();

                // Posted through a Handler on the UI thread; 300 ms gives a short pause after the
                // shrink ends at 200 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        fLayout.clearAnimation();
                        // Turning to -90 ends with the face edge-on, the moment the next step
                        // swaps sides; the back tap later restarts the face from -90.
                        ObjectAnimator oa1 = ObjectAnimator.ofFloat(fLayout, "rotationY", 0, -90);
                        oa1.setDuration(500);
                        oa1.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // 90 to 0 continues the fall from 0 to -90, so the turn reads as one spin.
                        ObjectAnimator oa2 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90, 0);
                        oa2.setDuration(500);
                        oa2.start();

                        // The face goes GONE only once it is edge-on, which also leaves taps to
                        // the back.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        // Starts at 1100 ms so this 200 ms grow ends with the back's turn at 1300
                        // ms.
                        ObjectAnimator oa1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator oa2 = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
                        oa2.setDuration(200);
                        oa1.setDuration(200);
                        AnimatorSet scaleDown = new AnimatorSet();

                        scaleDown.playTogether(oa2, oa1);
                        scaleDown.start();
                    }
                }, 1100);
                // An open panel is also slid out with its video stopped, right away rather than
                // after the flip.
                if (dtl == 2) {
                    // Slide-out: translationX 0 to -1200 px and a 0 to 40 degree turn, each 300
                    // ms.
                    ObjectAnimator oai = ObjectAnimator.ofFloat(dLayout, "translationX", 0, -1200);
                    ObjectAnimator oaii = ObjectAnimator.ofFloat(dLayout, "rotationY", 0, 40);
                    oai.setDuration(300);
                    oaii.setDuration(300);
                    oai.start();
                    oaii.start();
                    videoPlayer.stopPlayback();
                    dtl = 1;
                }
            }
        });

        // Back tap runs the face tap in reverse with angles rising: back 0 to 90, face -90 to 0.
        bLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {

                ObjectAnimator oa1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(bLayout, "scaleX",1f, 0.7f);
                oa2.setDuration(200);
                oa1.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();

                scaleDown.playTogether(oa2, oa1);
                scaleDown.start();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator oa1 = ObjectAnimator.ofFloat(bLayout, "rotationY", 0, 90);
                        oa1.setDuration(500);
                        oa1.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator oa2 = ObjectAnimator.ofFloat(fLayout, "rotationY", -90, 0);
                        oa2.setDuration(500);
                        oa2.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        // Scale starts at 0.7, where the face tap's shrink left the face.
                        ObjectAnimator oa1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator oa2 = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);
                        oa2.setDuration(200);
                        oa1.setDuration(200);
                        AnimatorSet scaleDown = new AnimatorSet();

                        scaleDown.playTogether(oa2, oa1);
                        scaleDown.start();
                    }
                }, 1100);
                // Closing the panel here too keeps it from staying open after a flip back.
                if (dtl == 2) {
                    ObjectAnimator oai = ObjectAnimator.ofFloat(dLayout, "translationX", 0, -1200);
                    ObjectAnimator oaii = ObjectAnimator.ofFloat(dLayout, "rotationY", 0, 40);
                    oai.setDuration(300);
                    oaii.setDuration(300);
                    oai.start();
                    oaii.start();
                    videoPlayer.stopPlayback();
                    dtl = 1;
                }
            }
        });

        // The panel slides in from -1200 px at a 40 degree turn to rest in 300 ms, then gets the
        // first string and video.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator oai = ObjectAnimator.ofFloat(dLayout, "translationX", -1200, 0);
                ObjectAnimator oaii = ObjectAnimator.ofFloat(dLayout, "rotationY", 40, 0);
                oai.setDuration(300);
                oaii.setDuration(300);
                oai.start();
                oaii.start();
                txt.setText(R.string.holo_w);
                // Each button sets its own URI on the one VideoView before start; completion then
                // loops it.
                videoPlayer.setVideoURI(Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427357"));
                videoPlayer.start();
                // The open flag lets the next flip close the panel.
                dtl = 2;
            }
        });
        // Same as btn1 with the second string and video; pressed while open, the panel restarts
        // its slide from -1200.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator oai = ObjectAnimator.ofFloat(dLayout, "translationX", -1200, 0);
                ObjectAnimator oaii = ObjectAnimator.ofFloat(dLayout, "rotationY", 40, 0);
                oai.setDuration(300);
                oaii.setDuration(300);
                oai.start();
                oaii.start();
                txt.setText(R.string.ovi_w);
                videoPlayer.setVideoURI(Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427358"));
                videoPlayer.start();
                dtl = 2;
            }
        });
        // A panel tap closes it at once, with no dtl check.
        dLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator oai = ObjectAnimator.ofFloat(dLayout, "translationX", 0, -1200);
                ObjectAnimator oaii = ObjectAnimator.ofFloat(dLayout, "rotationY", 0, 40);
                oai.setDuration(300);
                oaii.setDuration(300);
                oai.start();
                oaii.start();
                videoPlayer.stopPlayback();
                dtl = 1;
            }
        });
        // Same steps as a panel tap.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator oai = ObjectAnimator.ofFloat(dLayout, "translationX", 0, -1200);
                ObjectAnimator oaii = ObjectAnimator.ofFloat(dLayout, "rotationY", 0, 40);
                oai.setDuration(300);
                oaii.setDuration(300);
                oai.start();
                oaii.start();
                videoPlayer.stopPlayback();
                dtl = 1;
            }
        });

        return infView;
    }
}
