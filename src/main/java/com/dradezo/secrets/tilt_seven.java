/*
 * Shows a card with a face and a back, plus a detail panel that slides in from the left with a
 * text and a looping video. Every listener is wired in onCreateView and shares the inflated views
 * and the dtl field, which is 2 while the panel is open and 1 otherwise. Tapping either side runs
 * a chain of delayed steps that flips to the other side and, if the panel is open, slides it away
 * and stops the video. The two detail buttons open the panel with their own string and video, and
 * tapping the panel or its close button shuts it.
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

public class tilt_seven extends Fragment{
    int chk = 1;
    /**
     * Panel state shared by all listeners: a detail button sets it to 2 when the panel slides in,
     * and every close path sets it back to 1, so a flip before any button press leaves the panel
     * alone.
     */
    int dtl = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View infView = inflater.inflate(R.layout.tilt_seven, container, false);
        final RelativeLayout fLayout = infView.findViewById(R.id.card_face);
        final RelativeLayout bLayout = infView.findViewById(R.id.card_back);
        final RelativeLayout dLayout = infView.findViewById(R.id.detail);
        ImageButton btn1 = infView.findViewById(R.id.add1);
        ImageButton btn2 = infView.findViewById(R.id.add2);
        ImageButton close = infView.findViewById(R.id.close);
        final TextView txt = infView.findViewById(R.id.text);

        final VideoView videoPlayer = infView.findViewById(R.id.vid);
        // The URI names a resource packed in the app by package name and a numeric id.
        videoPlayer.setVideoURI(Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427329"));
        // Restarting on completion loops the loaded video until a close path calls stopPlayback.
        videoPlayer.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        videoPlayer.start();
                    }
                }
        );

        // Face tap timeline: shrink 0–200 ms, face turns out 300–800 ms, swap and back turns in
        // 800–1300 ms, back grows 1100–1300 ms.
        fLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {

                ObjectAnimator oa1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(fLayout, "scaleX",1f, 0.7f);
                oa2.setDuration(200);
                oa1.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();

                // Both axes run together so the card shrinks evenly to 70%.
                scaleDown.playTogether(oa2, oa1);
                scaleDown.start();

                // The Handler is made on the UI thread that runs onClick, so each delayed step
                // runs there; 300 ms leaves a 100 ms pause after the shrink.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        fLayout.clearAnimation();
                        // At -90 the face is edge-on, so the swap at 800 ms is not seen; it stays
                        // at -90, the angle the back tap restarts it from.
                        ObjectAnimator oa1 = ObjectAnimator.ofFloat(fLayout, "rotationY", 0, -90);
                        oa1.setDuration(500);
                        oa1.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Starting the back at 90, edge-on from the other side, and going to 0
                        // keeps the angle falling, so the card seems to turn one way.
                        ObjectAnimator oa2 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90, 0);
                        oa2.setDuration(500);
                        oa2.start();

                        // GONE also takes the face out of layout and touch handling, so the next
                        // tap lands on the back.
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // At 1100 ms the back has 200 ms of turn left, the same as its grow time, so both
                // end at 1300 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        // The back is at 0.7, set in its layout and kept by each flip back,
                        // so it grows from there without a jump.
                        ObjectAnimator oa1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator oa2 = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
                        oa2.setDuration(200);
                        oa1.setDuration(200);
                        AnimatorSet scaleDown = new AnimatorSet();

                        scaleDown.playTogether(oa2, oa1);
                        scaleDown.start();
                    }
                }, 1100);
                // Only an open panel is closed here: slid out, its video stopped and dtl reset, so
                // it does not stay on screen across a flip.
                if (dtl == 2) {
                    // Reverse of the buttons' slide-in: x goes 0 to -1200 px while the panel turns
                    // 0 to 40 degrees, both in 300 ms.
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

        // Back tap mirrors the face tap: the back turns 0 to 90 and the face returns from -90 to
        // 0, so here the angle keeps rising.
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

                        // The face tap left the face at 0.7, so growing from 0.7 avoids a jump.
                        ObjectAnimator oa1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator oa2 = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);
                        oa2.setDuration(200);
                        oa1.setDuration(200);
                        AnimatorSet scaleDown = new AnimatorSet();

                        scaleDown.playTogether(oa2, oa1);
                        scaleDown.start();
                    }
                }, 1100);
                // Same close step as the face tap, so the panel closes on a flip in either
                // direction.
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

        // Opens the panel by sliding it from -1200 px, turned 40 degrees, to rest in 300 ms, then
        // sets the text and starts the first video.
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
                // Replacing the URI on each press lets both buttons share one VideoView; the
                // completion listener then loops it.
                videoPlayer.setVideoURI(Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427353"));
                videoPlayer.start();
                // Marks the panel open so the next flip also closes it.
                dtl = 2;
            }
        });
        // Same as btn1 with the second string and video; pressed while open, the panel jumps back
        // to -1200 and slides in again.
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
                videoPlayer.setVideoURI(Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427354"));
                videoPlayer.start();
                dtl = 2;
            }
        });
        // Tapping the panel closes it without checking dtl, unlike the flips.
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
