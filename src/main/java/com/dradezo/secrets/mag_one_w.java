/*
 * Drives a flippable two-faced card, inflated from the mag_one_w layout, with a slide-in detail
 * panel that loops a video. onCreateView finds every view once and wires five click listeners that
 * close over those references and share only the detailState field. Tapping a face runs a timed
 * sequence on the main thread: shrink, rotate edge-on at 300 ms, swap faces at 800 ms, and grow at
 * 1100 ms, settling at 1300 ms. The two info buttons open the panel with different clips. The
 * close button, a tap on the panel and either flip hide the panel and stop the video.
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

public class mag_one_w extends Fragment {

    int chk = 1;
    /**
     * 1 = panel hidden and video stopped, 2 = panel shown and video playing. Any handler that
     * moves the panel writes it, and only the two flip handlers read it.
     */
    int detailState = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returned to the fragment manager unattached, which is why attachToRoot is false.
        View v = inflater.inflate(R.layout.mag_one_w, container, false);
        final RelativeLayout fLayout = v.findViewById(R.id.card_face); //передняя сторона
        final RelativeLayout bLayout = v.findViewById(R.id.card_back); //задняя сторона
        final RelativeLayout detail = v.findViewById(R.id.detail); //страница описания
        final ImageButton inf = v.findViewById(R.id.inf_o); //кнопка инфы на передней
        final ImageButton infr = v.findViewById(R.id.inf_r); //кнопка инфы на задней
        final ImageButton close = v.findViewById(R.id.close); //кнопка Х на странице описания
        final TextView text = v.findViewById(R.id.text);
        final VideoView vid2 = v.findViewById(R.id.vid);


        // Presets the source from the package name and a fixed numeric segment so the player is
        // ready. Playback starts only in an info handler.
        vid2.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131427351"));

        vid2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                vid2.start();
            }
        });

        //нажатие на переднюю сторону карточки
        fLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View view) {
                // The card first shrinks to 70% over 200 ms. The rotation waits until 300 ms,
                // leaving a short hold at the small size.
                ObjectAnimator sy = ObjectAnimator.ofFloat(fLayout, "scaleY", 1.0f, 0.7f);
                ObjectAnimator sx = ObjectAnimator.ofFloat(fLayout, "scaleX", 1.0f, 0.7f);
                sx.setDuration(200);
                sy.setDuration(200);
                AnimatorSet scale = new AnimatorSet();
                scale.playTogether(sx, sy);
                scale.start();

                // Delays are measured from the tap. The handler posts to the looper of the UI
                // thread running this callback.
                new Handler().postDelayed(new Runnable() { //анимация для переворота карточки
                    public void run() {
                        fLayout.clearAnimation();
                        // Ends edge-on at 800 ms (300 + 500), exactly when the face swap is
                        // scheduled, so the hidden face is never seen mid-turn.
                        ObjectAnimator flip = ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
                        flip.setDuration(500);
                        flip.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Continues the same turning direction from +90° to 0°. The swapped-out
                        // front stays at -90° and 70% scale while GONE, which the reverse flip
                        // depends on.
                        ObjectAnimator flip1 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        flip1.setDuration(500);
                        flip1.start();
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The 200 ms scale-up from 1100 ms ends at 1300 ms, the same moment the
                        // 500 ms rotation from 800 ms completes.
                        ObjectAnimator sy1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator sx1 = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
                        sx1.setDuration(200);
                        sy1.setDuration(200);
                        AnimatorSet scale1 = new AnimatorSet();
                        scale1.playTogether(sx1, sy1);
                        scale1.start();

                    }
                }, 1100);
                //перейти на заднюю сторону////////////////////////////////////////////////////////

                if (detailState == 2) {//если осталась страница с описанием - тоже убрать
                    // Parks the panel at -1200 px and 40°, the values the info buttons animate
                    // from, stops the video and marks the panel hidden.
                    ObjectAnimator ax = ObjectAnimator.ofFloat(detail, "translationX", 0f, -1200f);
                    ObjectAnimator flip = ObjectAnimator.ofFloat(detail, "rotationY", 0f, 40f);
                    ax.setDuration(300);
                    flip.setDuration(300);
                    ax.start();
                    flip.start();
                    vid2.stopPlayback();
                    detailState = 1;
                }
            }
        });

        //нажатие на заднюю сторону
        bLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.P)
            public void onClick(View view) {

                // Reverse of the front chain: the back shrinks, turns to +90° and disappears, and
                // the front returns.
                ObjectAnimator sy = ObjectAnimator.ofFloat(bLayout, "scaleY", 1.0f, 0.7f);
                ObjectAnimator sx = ObjectAnimator.ofFloat(bLayout, "scaleX", 1.0f, 0.7f);
                sx.setDuration(200);
                sy.setDuration(200);
                AnimatorSet scale = new AnimatorSet();
                scale.playTogether(sx, sy);
                scale.start();

                new Handler().postDelayed(new Runnable() { //анимация для переворота карточки
                    public void run() {
                        // Turning the back to +90° undoes the forward flip's direction. Its stored
                        // 90° is where the next forward flip starts it from.
                        ObjectAnimator flip = ObjectAnimator.ofFloat(bLayout, "rotationY", 0f, 90f);
                        flip.setDuration(500);
                        flip.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Starts at the -90° the front was left at, so it sweeps back to face-on
                        // without a jump.
                        ObjectAnimator flip1 = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0f);
                        flip1.setDuration(500);
                        flip1.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ObjectAnimator sy1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator sx1 = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);
                        sx1.setDuration(200);
                        sy1.setDuration(200);
                        AnimatorSet scale1 = new AnimatorSet();
                        scale1.playTogether(sx1, sy1);
                        scale1.start();
                    }
                }, 1100);

                // Closes an open panel during the flip so it is not left over the face being
                // hidden.
                if (detailState==2){
                    ObjectAnimator ax = ObjectAnimator.ofFloat(detail, "translationX", 0f, -1200f);
                    ObjectAnimator flip = ObjectAnimator.ofFloat(detail, "rotationY", 0f, 40f);
                    ax.setDuration(300);
                    flip.setDuration(300);
                    ax.start();
                    flip.start();
                    vid2.stopPlayback();
                    detailState=1;

                }
            }
        });

        inf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //анимация для отображения т.страницы
                ObjectAnimator ax = ObjectAnimator.ofFloat(detail, "translationX", -1200f, 0f);
                // Shows the panel by animating from the parked position back to 0 px and 0° over
                // 300 ms.
                ObjectAnimator flip = ObjectAnimator.ofFloat(detail, "rotationY", 40f, 0f);
                ax.setDuration(300);
                flip.setDuration(300);
                ax.start();
                flip.start();
                // Reloads the URI because a previous stopPlayback() released the player. start()
                // alone would play nothing after a dismissal.
                vid2.setVideoURI(Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427351"));
                vid2.start();
                detailState=2;
            }

        });

        infr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //анимация для отображения т.страницы
                ObjectAnimator ax = ObjectAnimator.ofFloat(detail, "translationX", -1200f, 0f);
                ObjectAnimator flip = ObjectAnimator.ofFloat(detail, "rotationY", 40f, 0f);
                ax.setDuration(300);
                flip.setDuration(300);
                ax.start();
                flip.start();
                // Differs from the front info button only in its numeric segment, so each face
                // opens a different clip.
                vid2.setVideoURI(Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427352"));
                vid2.start();
                detailState=2;

            }
        });

        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the panel body hides it just as the close button does.
                ObjectAnimator ax = ObjectAnimator.ofFloat(detail, "translationX", 0f, -1200f);
                ObjectAnimator flip = ObjectAnimator.ofFloat(detail, "rotationY", 0f, 40f);
                ax.setDuration(300);
                flip.setDuration(300);
                ax.start();
                flip.start();
                vid2.stopPlayback();
                detailState=1;

            }
        });

        close.setOnClickListener(new View.OnClickListener() { //убрать текст с описанием продукта
            @Override
            public void onClick(View view) {
                // Uses the same park values as every hide path, keeping show and hide symmetric.
                ObjectAnimator ax = ObjectAnimator.ofFloat(detail, "translationX", 0f, -1200f);
                ObjectAnimator flip = ObjectAnimator.ofFloat(detail, "rotationY", 0f, 40f);
                ax.setDuration(300);
                flip.setDuration(300);
                ax.start();
                flip.start();
                vid2.stopPlayback();
                detailState=1;

            }
        });

        return v;
    }
}
