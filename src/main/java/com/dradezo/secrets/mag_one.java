/*
 * Shows a two-sided card that flips between its front and back faces when tapped, plus a detail
 * panel with a looping video that slides in from the left. Every listener is built inside
 * onCreateView and captures the same final view references. The listeners share only the
 * detailState field, which records whether the detail panel is showing. Each flip is a chain of
 * Handler-delayed steps: shrink, turn the current face edge-on, swap visibility while turning the
 * other face in, then grow back. The chain runs 0–1300 ms. A flip also closes the detail panel and
 * stops its video when the panel is open.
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

public class mag_one extends Fragment {

    int chk = 1;
    /**
     * Detail panel state: 1 means the panel is parked off-screen with the video stopped, 2 means
     * it is on-screen and playing. The info buttons set it to 2. The close button, a tap on the
     * panel and either flip set it back to 1. The flips use it to decide whether the panel also
     * has to be dismissed.
     */
    int detailState = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.mag_one, container, false);
        final RelativeLayout fLayout = v.findViewById(R.id.card_face); //передняя сторона
        final RelativeLayout bLayout = v.findViewById(R.id.card_back); //задняя сторона
        final RelativeLayout detail = v.findViewById(R.id.detail); //страница описания
        final ImageButton inf = v.findViewById(R.id.inf_o); //кнопка инфы на передней
        final ImageButton infr = v.findViewById(R.id.inf_r); //кнопка инфы на задней
        final ImageButton close = v.findViewById(R.id.close); //кнопка Х на странице описания
        final TextView text = v.findViewById(R.id.text);
        final VideoView vid2 = v.findViewById(R.id.vid);

        // Gives the VideoView a source at creation time, built from the app package name and a
        // fixed numeric path segment. Nothing plays until an info button calls start().
        vid2.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131427347"));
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
                // Step one of the flip: the front shrinks to 70% over 200 ms. The turn is
                // scheduled at 300 ms, so there is a 100 ms pause at the small size.
                ObjectAnimator sy = ObjectAnimator.ofFloat(fLayout, "scaleY", 1.0f, 0.7f);
                ObjectAnimator sx = ObjectAnimator.ofFloat(fLayout, "scaleX", 1.0f, 0.7f);
                sx.setDuration(200);
                sy.setDuration(200);
                AnimatorSet scale = new AnimatorSet();
                scale.playTogether(sx, sy);
                scale.start();

                // Handler() with no argument binds to the main looper here, because click
                // callbacks run on the UI thread. All three delays count from the tap: 300, 800
                // and 1100 ms.
                new Handler().postDelayed(new Runnable() { //анимация для переворота карточки
                    public void run() {
                        fLayout.clearAnimation();
                        // Turns the front from 0° to -90°, edge-on to the viewer, over 500 ms. It
                        // finishes at 300 + 500 = 800 ms, which is exactly when the next step
                        // fires.
                        ObjectAnimator flip = ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
                        flip.setDuration(500);
                        flip.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The back starts at 90° so the turn continues in the same direction: the
                        // front goes 0→-90 and the back goes 90→0. Visibility is swapped at the
                        // edge-on moment so the change cannot be seen. The front stays GONE at
                        // -90° and 0.7 scale, and the reverse flip animates it back from those
                        // values.
                        ObjectAnimator flip1 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        flip1.setDuration(500);
                        flip1.start();
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Grows the back from 70% to full size between 1100 and 1300 ms. It ends
                        // together with the 800 + 500 = 1300 ms rotation.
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
                    // Dismisses the panel by sliding it 1200 px left while it swings to 40° over
                    // 300 ms. These are the start values the info buttons animate from, so showing
                    // and hiding mirror each other. The video is stopped and the state reset so
                    // the next tap does not dismiss it again.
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

                // Mirror of the front-tap chain with the faces swapped and the same 300/800/1100
                // ms timeline.
                ObjectAnimator sy = ObjectAnimator.ofFloat(bLayout, "scaleY", 1.0f, 0.7f);
                ObjectAnimator sx = ObjectAnimator.ofFloat(bLayout, "scaleX", 1.0f, 0.7f);
                sx.setDuration(200);
                sy.setDuration(200);
                AnimatorSet scale = new AnimatorSet();
                scale.playTogether(sx, sy);
                scale.start();

                new Handler().postDelayed(new Runnable() { //анимация для переворота карточки
                    public void run() {
                        // The back turns 0→90. This reverses the direction of the forward flip, so
                        // the card appears to turn back the way it came.
                        ObjectAnimator flip = ObjectAnimator.ofFloat(bLayout, "rotationY", 0f, 90f);
                        flip.setDuration(500);
                        flip.start();
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The front is still at -90° from the previous flip, so starting at -90
                        // avoids a jump. It returns to 0 by 1300 ms.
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

                // Same panel dismissal as in the front-tap path, so a flip never leaves the panel
                // over the wrong face.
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

        // Brings the panel in from the parked values (-1200 px, 40°) to its resting place over 300
        // ms.
        inf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //анимация для отображения т.страницы
                ObjectAnimator ax = ObjectAnimator.ofFloat(detail, "translationX", -1200f, 0f);
                ObjectAnimator flip = ObjectAnimator.ofFloat(detail, "rotationY", 40f, 0f);
                ax.setDuration(300);
                flip.setDuration(300);
                ax.start();
                flip.start();
                // The URI is set again before start(): a dismiss path calls stopPlayback(), which
                // releases the player, so a plain start() would have nothing to play.
                vid2.setVideoURI(Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427347"));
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
                // Same as the front button, but loads a different numeric path segment. The panel
                // therefore plays a different clip when opened from the back face.
                vid2.setVideoURI(Uri.parse("android.resource://"+getActivity().getPackageName()+"/2131427348"));
                vid2.start();
                detailState=2;
            }
        });

        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the open panel dismisses it, the same way the close button
                // does.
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
                // Same off-screen values as every other dismiss path, so the next info tap can
                // animate in from a known position.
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
