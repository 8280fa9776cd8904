/*
 * Shows a two-sided card that flips between face and back on each tap, and a detail panel that
 * slides in and plays one of two looping videos. The flip listeners shrink the tapped side, then
 * post Runnables at 300, 800 and 1100 ms. These turn it edge-on, turn the other side in while
 * swapping visibility, and grow the new side. The info buttons slide the panel in, load a video,
 * start it and set dtl to 2. Every hide path slides the panel back to -1200 px, calls stopPlayback
 * and sets dtl to 1, so both flip directions also close an open panel.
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

public class mag_five_w extends Fragment {

    int chk = 1;

    // 2 while the detail panel is shown, 1 while it is hidden
    int dtl = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container.
        View mainCard = inflater.inflate(R.layout.mag_five_w, container, false);

        final RelativeLayout fLayout = mainCard.findViewById(R.id.card_face);
        final RelativeLayout bLayout = mainCard.findViewById(R.id.card_back);
        final RelativeLayout dLayout = mainCard.findViewById(R.id.detail);
        ImageButton infBtn = mainCard.findViewById(R.id.inf_o);
        ImageButton infRBtn = mainCard.findViewById(R.id.inf_r);
        ImageButton clsBtn = mainCard.findViewById(R.id.close);
        TextView mainText = mainCard.findViewById(R.id.text);

        // The VideoView is final so the completion listener and every panel listener can start or
        // stop it.
        final VideoView videoPlayer = mainCard.findViewById(R.id.vid);

        // the trailing numbers are raw video resource ids
        videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131427330"));

        // Restarting from the completion callback makes the current video loop for as long as the
        // panel stays open.
        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoPlayer.start();
            }
        });

        fLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {

                // The tapped face shrinks to 70% over 200 ms before the turn posted at 300 ms
                // begins.
                ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, .7f);
                ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, .7f);
                scaleDownX.setDuration(200);
                scaleDownY.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDownX, scaleDownY);
                scaleDown.start();

                // The Handler uses the main looper that runs onClick, and each delay counts from
                // the click. The face turns from 300 to 800 ms, the back from 800 to 1300 ms, and
                // the grow runs from 1100 to 1300 ms.
                final Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLayout.clearAnimation();
                        ObjectAnimator turn = ObjectAnimator.ofFloat(fLayout, "rotationY", 0.0f, -90f);
                        turn.setDuration(500);
                        turn.start();
                    }
                }, 300);

                final Handler g = new Handler();
                g.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The back starts at 90 degrees to carry on the face's turn toward -90.
                        // Visibility is swapped while both sides are edge-on.
                        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        rotationAnim.setDuration(500);
                        rotationAnim.start();
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                final Handler j = new Handler();
                j.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(bLayout, "scaleY", .7f, 1f);
                        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(bLayout, "scaleX", .7f, 1f);
                        scaleUpX.setDuration(200);
                        scaleUpY.setDuration(200);
                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scaleUpX, scaleUpY);
                        scaleUp.start();
                    }
                }, 1100);

                // Flipping also hides an open panel. It moves the panel to -1200 px and 40
                // degrees, the start values the info buttons expect, and stops the video so it
                // does not keep playing behind the card.
                if (dtl==2) {
                    ObjectAnimator translateDownX = ObjectAnimator.ofFloat(dLayout, "translationX", 0.0f, -1200f);
                    ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    translateDownX.setDuration(300);
                    rotateAnim.setDuration(300);
                    translateDownX.start();
                    rotateAnim.start();
                    videoPlayer.stopPlayback();
                    dtl = 1;
                }

            }
        });

        // Reverses the forward flip: the back turns from 0 to 90 and the face returns from -90 to
        // 0 and grows from 0.7.
        bLayout.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View v) {

                ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, .7f);
                ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, .7f);
                scaleDownX.setDuration(200);
                scaleDownY.setDuration(200);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDownX, scaleDownY);
                scaleDown.start();

                final Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator turn = ObjectAnimator.ofFloat(bLayout, "rotationY", 0.0f, 90f);
                        turn.setDuration(500);
                        turn.start();
                    }
                }, 300);

                final Handler g = new Handler();
                g.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator turn = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0f);
                        turn.setDuration(500);
                        turn.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                final Handler j = new Handler();
                j.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(fLayout, "scaleY", .7f, 1f);
                        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(fLayout, "scaleX", .7f, 1f);
                        scaleUpX.setDuration(200);
                        scaleUpY.setDuration(200);
                        AnimatorSet scaleUp = new AnimatorSet();
                        scaleUp.playTogether(scaleUpX, scaleUpY);
                        scaleUp.start();
                    }
                }, 1100);
                // Closes the panel the same way as the face listener, so either flip direction
                // leaves dtl at 1 and the video stopped.
                if (dtl==2) {
                    ObjectAnimator translateDownX = ObjectAnimator.ofFloat(dLayout, "translationX", 0.0f, -1200f);
                    ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    translateDownX.setDuration(300);
                    rotateAnim.setDuration(300);
                    translateDownX.start();
                    rotateAnim.start();
                    videoPlayer.stopPlayback();
                    dtl = 1;
                }
            }
        });

        // Slides the panel in from -1200 px and flattens it from 40 degrees over 300 ms. The fixed
        // start values make it snap back to -1200 first if it is already shown.
        infBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ObjectAnimator translateDownX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0.0f);
                ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                translateDownX.setDuration(300);
                rotateAnim.setDuration(300);
                translateDownX.start();
                rotateAnim.start();
                // The URI is set again before start because each hide calls stopPlayback, after
                // which the view needs a source to open once more.
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131427330"));
                videoPlayer.start();
                dtl = 2;
            }
        });

        // Does the same as the other info button but loads the second video resource, so the two
        // buttons share one panel and differ only in the video they play.
        infRBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ObjectAnimator translateDownX = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0.0f);
                ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                translateDownX.setDuration(300);
                rotateAnim.setDuration(300);
                translateDownX.start();
                rotateAnim.start();
                // Setting a new URI replaces whatever video was loaded, so pressing this while the
                // other video plays switches to this one.
                videoPlayer.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131427331"));
                videoPlayer.start();
                dtl = 2;
            }
        });

        // A tap on the panel hides it, stops playback and resets dtl, the same as the close
        // button.
        dLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ObjectAnimator translateDownX = ObjectAnimator.ofFloat(dLayout, "translationX", 0.0f, -1200f);
                ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                translateDownX.setDuration(300);
                rotateAnim.setDuration(300);
                translateDownX.start();
                rotateAnim.start();
                videoPlayer.stopPlayback();
                dtl = 1;

            }
        });

        // The fixed start value of 0 means a press while the panel is hidden snaps it to 0 and
        // slides it out again. stopPlayback is called either way.
        clsBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ObjectAnimator translateDownX = ObjectAnimator.ofFloat(dLayout, "translationX", 0.0f, -1200f);
                ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                translateDownX.setDuration(300);
                rotateAnim.setDuration(300);
                translateDownX.start();
                rotateAnim.start();
                videoPlayer.stopPlayback();
                dtl = 1;

            }
        });

        // The returned view holds the VideoView with its looping listener and all the flip and
        // panel listeners set up above.
        return mainCard;
    }
}
