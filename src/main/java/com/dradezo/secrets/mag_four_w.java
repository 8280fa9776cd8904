/*
 * Builds a card that flips between a front and a back face on tap, with a detail panel that slides
 * in over it and plays a looping video. All behaviour is set up inside onCreateView as click
 * listeners. Those listeners either start ObjectAnimators at once or post them with Handler delays
 * counted from the tap. The dtl flag is the only state the listeners share: info buttons set it to
 * 2 when they open the panel, and flips, the panel tap and the close button reset it to 1 when
 * they hide it.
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

public class mag_four_w extends Fragment {
    int chk = 1;
    /**
     * 1 while the panel rests at translationX -1200 and rotationY 40 with no playback, 2 while it
     * is at 0/0 and playing; the listeners assign no other value.
     */
    int dtl = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.mag_four_w, container, false);
        final RelativeLayout cardFace = v.findViewById(R.id.card_face);
        final RelativeLayout cardBack = v.findViewById(R.id.card_back);
        final RelativeLayout detailLayout = v.findViewById(R.id.detail);
        final ImageButton infoOButton = v.findViewById(R.id.inf_o);
        final ImageButton infoRButton = v.findViewById(R.id.inf_r);
        final ImageButton closeButton = v.findViewById(R.id.close);
        final TextView titleText = v.findViewById(R.id.text);
        final VideoView videoPlayer = v.findViewById(R.id.vid);
        // Gives the video view a source up front; playback only starts when inf_o or inf_r is
        // tapped.
        videoPlayer.setVideoURI(Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427341"));
        // Calling start on completion loops the current clip until one of the hiding paths calls
        // stopPlayback.
        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                videoPlayer.start();
            }
        });
        // Timeline from the tap: 0 ms shrink to 0.7 (200 ms), 300 ms turn the face to -90 (500
        // ms), 800 ms hide the face and turn the back in from 90, 1100 ms grow the back to 1 (200
        // ms); everything settles at 1300 ms.
        cardFace.setOnClickListener(new View.OnClickListener(){
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {
                ObjectAnimator anim_scaleY = ObjectAnimator.ofFloat(cardFace, "scaleY", 1f, 0.7f);
                ObjectAnimator anim_scaleX = ObjectAnimator.ofFloat(cardFace, "scaleX", 1f, 0.7f);
                anim_scaleX.setDuration(200);
                anim_scaleY.setDuration(200);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(anim_scaleX, anim_scaleY);
                set.start();
                // The face stops edge-on at -90 and keeps that angle, so the reverse flip can
                // start it from -90 without a visible jump.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        cardFace.clearAnimation();
                        ObjectAnimator animation = ObjectAnimator.ofFloat(cardFace, "rotationY", 0f, -90f);
                        animation.setDuration(500);
                        animation.start();
                    }
                },300);
                // Scheduled for the moment the 300 + 500 ms turn finishes; because the back enters
                // at 90, the visibility swap is hidden while both faces are edge-on.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator animation_2 = ObjectAnimator.ofFloat(cardBack, "rotationY", 90f, 0f);
                        animation_2.setDuration(500);
                        animation_2.start();
                        cardFace.setVisibility(View.GONE);
                        cardBack.setVisibility(View.VISIBLE);
                    }
                },800);
                // The back is still turning when this runs; its scale is set to 0.7 and grown to 1
                // so it finishes together with the 500 ms rotation at 1300 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator anim_scaleY = ObjectAnimator.ofFloat(cardBack, "scaleY", 0.7f, 1f);
                        ObjectAnimator anim_scaleX = ObjectAnimator.ofFloat(cardBack, "scaleX", 0.7f, 1f);
                        anim_scaleX.setDuration(200);
                        anim_scaleY.setDuration(200);
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(anim_scaleX, anim_scaleY);
                        set.start();
                    }
                }, 1100);
                // Flipping while the panel is open also hides it the way the close button does and
                // stops the video.
                if (dtl == 2){
                    ObjectAnimator animation_1 = ObjectAnimator.ofFloat(detailLayout, "translationX", 0f, -1200f);
                    ObjectAnimator animation_4 = ObjectAnimator.ofFloat(detailLayout, "rotationY", 0f, 40f);
                    animation_1.setDuration(300);
                    animation_4.setDuration(300);
                    animation_1.start();
                    animation_4.start();
                    videoPlayer.stopPlayback();
                    dtl = 1;
                }

            }
        });
        // Reverse flip: the back turns to 90, at 800 ms the face returns from -90 to 0, at 1100 ms
        // the face grows back; the back then rests at 90, ready for the next forward flip.
        cardBack.setOnClickListener(new View.OnClickListener(){
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {
                ObjectAnimator anim_scaleY = ObjectAnimator.ofFloat(cardBack, "scaleY", 1f, 0.7f);
                ObjectAnimator anim_scaleX = ObjectAnimator.ofFloat(cardBack, "scaleX", 1f, 0.7f);
                anim_scaleX.setDuration(200);
                anim_scaleY.setDuration(200);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(anim_scaleX, anim_scaleY);
                set.start();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator animation = ObjectAnimator.ofFloat(cardBack, "rotationY", 0f, 90f);
                        animation.setDuration(500);
                        animation.start();
                    }
                },300);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator animation_2 = ObjectAnimator.ofFloat(cardFace, "rotationY", -90f, 0f);
                        animation_2.setDuration(500);
                        animation_2.start();
                        cardBack.setVisibility(View.GONE);
                        cardFace.setVisibility(View.VISIBLE);
                    }
                },800);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator anim_scaleY = ObjectAnimator.ofFloat(cardFace, "scaleY", 0.7f, 1f);
                        ObjectAnimator anim_scaleX = ObjectAnimator.ofFloat(cardFace, "scaleX", 0.7f, 1f);
                        anim_scaleX.setDuration(200);
                        anim_scaleY.setDuration(200);
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(anim_scaleX, anim_scaleY);
                        set.start();
                    }
                }, 1100);
                // Same panel dismissal as the face tap, so a flip in either direction closes an
                // open panel.
                if (dtl == 2){
                    ObjectAnimator animation_1 = ObjectAnimator.ofFloat(detailLayout, "translationX", 0f, -1200f);
                    ObjectAnimator animation_4 = ObjectAnimator.ofFloat(detailLayout, "rotationY", 0f, 40f);
                    animation_1.setDuration(300);
                    animation_4.setDuration(300);
                    animation_1.start();
                    animation_4.start();
                    videoPlayer.stopPlayback();
                    dtl = 1;
                }
            }
        });
        // Slides the panel in from -1200 while it turns from 40 degrees to flat over 300 ms; these
        // must equal the end offsets of the hiding paths.
        infoOButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ObjectAnimator animation_1 = ObjectAnimator.ofFloat(detailLayout, "translationX", -1200f, 0f);
                ObjectAnimator animation_4 = ObjectAnimator.ofFloat(detailLayout, "rotationY", 40f, 0f);
                animation_1.setDuration(300);
                animation_4.setDuration(300);
                animation_1.start();
                animation_4.start();
                // The URI is set again because stopPlayback in the hiding paths releases the
                // player; without it a second open would have nothing to play.
                videoPlayer.setVideoURI(Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427341"));
                videoPlayer.start();
                dtl = 2;
            }
        });
        // Same open animation as inf_o but loads a different clip, so the shared video view plays
        // whichever button was tapped last.
        infoRButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ObjectAnimator animation_1 = ObjectAnimator.ofFloat(detailLayout, "translationX", -1200f, 0f);
                ObjectAnimator animation_4 = ObjectAnimator.ofFloat(detailLayout, "rotationY", 40f, 0f);
                animation_1.setDuration(300);
                animation_4.setDuration(300);
                animation_1.start();
                animation_4.start();
                videoPlayer.setVideoURI(Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427342"));
                videoPlayer.start();
                dtl = 2;
            }
        });
        // A panel tap hides it: it slides to -1200, turns to 40, the loop stops and dtl resets to
        // 1.
        detailLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ObjectAnimator animation_1 = ObjectAnimator.ofFloat(detailLayout, "translationX", 0f, -1200f);
                ObjectAnimator animation_4 = ObjectAnimator.ofFloat(detailLayout, "rotationY", 0f, 40f);
                animation_1.setDuration(300);
                animation_4.setDuration(300);
                animation_1.start();
                animation_4.start();
                videoPlayer.stopPlayback();
                dtl = 1;
            }
        });
        // Identical to the panel tap; change the two together with the info buttons' start values.
        closeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ObjectAnimator animation_1 = ObjectAnimator.ofFloat(detailLayout, "translationX", 0f, -1200f);
                ObjectAnimator animation_4 = ObjectAnimator.ofFloat(detailLayout, "rotationY", 0f, 40f);
                animation_1.setDuration(300);
                animation_4.setDuration(300);
                animation_1.start();
                animation_4.start();
                videoPlayer.stopPlayback();
                dtl = 1;
            }
        });
        return v;
    }
}
