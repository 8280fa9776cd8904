/*
 * Builds a card that flips between a front and a back face on tap, and slides a detail panel with
 * a looping video in and out over it. Every interaction is wired up once in onCreateView as click
 * listeners. Each listener starts ObjectAnimators directly or posts them through Handler delays
 * measured from the tap. The listeners share the dtl flag, which records whether the detail panel
 * is showing; the two info buttons set it to 2, and the flips, the panel tap and the close button
 * set it back to 1 after hiding the panel.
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

public class mag_four extends Fragment {
    int chk = 1;
    /**
     * Panel state shared by every listener: 1 means the panel is parked at translationX -1200 and
     * rotationY 40 with playback stopped, 2 means it sits at 0/0 and plays; no other value is ever
     * assigned.
     */
    int dtl = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.mag_four, container, false);
        final RelativeLayout cardFace = v.findViewById(R.id.card_face);
        final RelativeLayout cardBack = v.findViewById(R.id.card_back);
        final RelativeLayout detailLayout = v.findViewById(R.id.detail);
        final ImageButton infoOButton = v.findViewById(R.id.inf_o);
        final ImageButton infoRButton = v.findViewById(R.id.inf_r);
        final ImageButton closeButton = v.findViewById(R.id.close);
        final TextView titleText = v.findViewById(R.id.text);
        final VideoView videoPlayer = v.findViewById(R.id.vid);
        // The view gets a source here so it holds a URI before any info button is pressed, but
        // nothing starts it until inf_o or inf_r is tapped.
        videoPlayer.setVideoURI(Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427337"));
        // Restarting on completion makes the loaded clip loop while the panel is open; only the
        // stopPlayback calls in the hiding paths end the loop.
        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                videoPlayer.start();
            }
        });
        // A face tap runs a fixed timeline: shrink to 0.7 over 200 ms, at 300 ms turn the face
        // edge-on over 500 ms, at 800 ms swap to the back and turn it in, and at 1100 ms grow the
        // back to full size, so the flip ends at 1300 ms.
        cardFace.setOnClickListener(new View.OnClickListener(){
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View v) {
                ObjectAnimator anim_scaleY = ObjectAnimator.ofFloat(cardFace, "scaleY", 1f, 0.7f);
                ObjectAnimator anim_scaleX = ObjectAnimator.ofFloat(cardFace, "scaleX", 1f, 0.7f);
                anim_scaleX.setDuration(200);
                anim_scaleY.setDuration(200);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(anim_scaleX, anim_scaleY);
                set.start();
                // Ending at -90 leaves the face edge-on by the 800 ms swap; the face keeps
                // rotationY -90 afterwards, which is the start value the back-to-face flip
                // animates from.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        cardFace.clearAnimation();
                        ObjectAnimator animation = ObjectAnimator.ofFloat(cardFace, "rotationY", 0f, -90f);
                        animation.setDuration(500);
                        animation.start();
                    }
                },300);
                // Fires when the 300 + 500 ms turn ends. The back starts at 90, its own edge-on
                // angle, so the GONE/VISIBLE swap happens while neither face can be seen.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator animation_2 = ObjectAnimator.ofFloat(cardBack, "rotationY", 90f, 0f);
                        animation_2.setDuration(500);
                        animation_2.start();
                        cardFace.setVisibility(View.GONE);
                        cardBack.setVisibility(View.VISIBLE);
                    }
                },800);
                // Starts 300 ms after the swap while the back is still turning; the animator sets
                // the back's scale to 0.7 and grows it to 1, so the rotation and the scale both
                // end at 1300 ms.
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
                // An open panel is sent off screen along the same path as the close button, and
                // its video is stopped, so the panel does not stay over a card that has turned.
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
        // The same timeline in reverse: the back turns to 90, at 800 ms the face turns in from its
        // stored -90, and at 1100 ms it grows back; the back is left at 90, where the next
        // face-to-back flip starts it.
        cardBack.setOnClickListener(new View.OnClickListener(){
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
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
        // Opens the panel by sliding it from -1200 to 0 while it turns from 40 degrees to flat,
        // both over 300 ms; these start values must match the end values used by the hiding paths
        // or the panel jumps on reopening.
        infoOButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ObjectAnimator animation_1 = ObjectAnimator.ofFloat(detailLayout, "translationX", -1200f, 0f);
                ObjectAnimator animation_4 = ObjectAnimator.ofFloat(detailLayout, "rotationY", 40f, 0f);
                animation_1.setDuration(300);
                animation_4.setDuration(300);
                animation_1.start();
                animation_4.start();
                // The URI is assigned again before start because the hiding paths call
                // stopPlayback, which releases the player; each open therefore plays its clip from
                // the beginning.
                videoPlayer.setVideoURI(Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427337"));
                videoPlayer.start();
                dtl = 2;
            }
        });
        // Same panel animation as inf_o, but it loads a different clip into the shared video view,
        // so the panel shows whichever clip was picked last.
        infoRButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ObjectAnimator animation_1 = ObjectAnimator.ofFloat(detailLayout, "translationX", -1200f, 0f);
                ObjectAnimator animation_4 = ObjectAnimator.ofFloat(detailLayout, "rotationY", 40f, 0f);
                animation_1.setDuration(300);
                animation_4.setDuration(300);
                animation_1.start();
                animation_4.start();
                videoPlayer.setVideoURI(Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427338"));
                videoPlayer.start();
                dtl = 2;
            }
        });
        // A tap on the open panel hides it: it slides to -1200, turns to 40 degrees, the loop is
        // stopped and dtl returns to 1.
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
        // Does exactly what the panel tap does; keep both in step with the info buttons' start
        // offsets.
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
