/*
 * Shows a two-sided card that flips on tap, plus a detail panel that slides in with a text and an
 * image chosen by one of eight add buttons. The face and back handlers run the same timed flip:
 * the card shrinks, the visible side turns edge-on at 300 ms, the sides swap and the other side
 * turns in at 800 ms, and that side grows at 1100 ms. Each add button fills the shared text and
 * image views and slides the panel in from the left. Tapping the panel or its close button slides
 * it out. The int dtl is shared by every listener and tells the card taps whether the panel is in.
 */
package com.dradezo.secrets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class st_one_w extends Fragment {

    int chk = 1;
    /**
     * All eight add buttons set this to 2. The panel, the close button and both card handlers set
     * it back to 1. No other value is ever written.
     */
    int dtl = 1;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view below is looked up in this inflated layout. Each is held as a final local
        // because the anonymous listeners use it after onCreateView returns.
        View this_page = inflater.inflate(R.layout.st_one_w, container, false);


        final RelativeLayout fLayout = this_page.findViewById(R.id.card_face);
        final RelativeLayout bLayout = this_page.findViewById(R.id.card_back);
        final RelativeLayout dLayout = this_page.findViewById(R.id.detail);
        final ImageButton a1 = this_page.findViewById(R.id.add1);
        final ImageButton a2 = this_page.findViewById(R.id.add2);
        final ImageButton a3 = this_page.findViewById(R.id.add3);
        final ImageButton a4 = this_page.findViewById(R.id.add4);
        final ImageButton a5 = this_page.findViewById(R.id.add5);
        final ImageButton a6 = this_page.findViewById(R.id.add6);
        final ImageButton a7 = this_page.findViewById(R.id.add7);
        final ImageButton a8 = this_page.findViewById(R.id.add8);
        // Every add button writes to this one text and image pair. Each button overwrites both, so
        // the panel shows whatever the last pressed button set.
        final TextView desc = this_page.findViewById(R.id.text);
        final ImageView img = this_page.findViewById(R.id.img);

        ImageButton close = this_page.findViewById(R.id.close);



        // Face-to-back flip, timed from the tap: the card shrinks to 0.7 within 200 ms. The face
        // turns from 0 to -90 between 300 and 800 ms. The sides swap, and the back turns from 90
        // to 0 between 800 and 1300 ms. The back grows between 1100 and 1300 ms.
        fLayout.setOnClickListener(new RelativeLayout.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.P) @Override
            public void onClick(View V)
            {

                ObjectAnimator y1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator x1 = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);
                x1.setDuration(200);
                y1.setDuration(200);
                AnimatorSet al1 = new AnimatorSet();
                al1.playTogether(x1,y1);
                al1.start();

                // The 300 ms delay lets the 200 ms shrink finish first, so the turn starts from
                // the reduced size.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fLayout.clearAnimation();
                        ObjectAnimator a = ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
                        a.setDuration(500);
                        a.start();
                    }
                }, 300);

                // At 800 ms (the 300 ms delay plus the 500 ms turn) the face is edge-on, so
                // swapping visibility is not seen. Starting the back at 90 makes it continue the
                // face's turn. The face stays at -90 while hidden, which is the start value the
                // back handler turns it in from.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator a = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
                        a.setDuration(500);
                        a.start();
                        fLayout.setVisibility(View.GONE);
                        bLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                // 1100 ms is 300 ms into the back's 500 ms turn, so the growth and the turn both
                // finish at 1300 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The back is at 0.7, set in its layout and kept by each flip back,
                        // so it grows from there without a jump.
                        ObjectAnimator y1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator x1 = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
                        x1.setDuration(200);
                        y1.setDuration(200);
                        AnimatorSet al2 = new AnimatorSet();
                        al2.playTogether(x1,y1);
                        al2.start();
                    }
                }, 1100);

                // If the panel is in, it slides out at once, in parallel with the flip, using the
                // same 300 ms exit as the close button. This fragment has no media to stop.
                if (dtl == 2)
                {
                    ObjectAnimator b = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                    ObjectAnimator c = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    b.setDuration(300);
                    c.setDuration(300);
                    b.start();
                    c.start();
                    dtl = 1;
                }

            }
        });


        // Back-to-face flip with the same delays as the face handler. The back shrinks and turns
        // from 0 to 90, then the face turns from -90 to 0 and grows from 0.7. The back is left at
        // 90 degrees while hidden, which matches the start value of the next face-to-back flip.
        bLayout.setOnClickListener(new RelativeLayout.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.P) @Override
            public void onClick(View V)
            {
                ObjectAnimator y1 = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, 0.7f);
                ObjectAnimator x1 = ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, 0.7f);
                x1.setDuration(200);
                y1.setDuration(200);
                AnimatorSet al1 = new AnimatorSet();
                al1.playTogether(x1,y1);
                al1.start();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator a = ObjectAnimator.ofFloat(bLayout, "rotationY",  0f, 90f);
                        a.setDuration(500);
                        a.start();

                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator a = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f,0f);
                        a.setDuration(500);
                        a.start();
                        bLayout.setVisibility(View.GONE);
                        fLayout.setVisibility(View.VISIBLE);
                    }
                }, 800);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator y1 = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
                        ObjectAnimator x1 = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);
                        x1.setDuration(200);
                        y1.setDuration(200);
                        AnimatorSet al2 = new AnimatorSet();
                        al2.playTogether(x1,y1);
                        al2.start();
                    }
                }, 1100);

                // Same panel exit as in the face handler, for a tap on the back while the panel is
                // in.
                if (dtl == 2)
                {
                    ObjectAnimator b = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                    ObjectAnimator c = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                    b.setDuration(300);
                    c.setDuration(300);
                    b.start();
                    c.start();
                    dtl = 1;
                }

            }
        });

        // The eight add buttons share one entry motion and differ only in text and image. a1-a4
        // use the one2o images and a5-a8 use the one2r images, with the same four strings in the
        // same order.
        a1.setOnClickListener(new ImageButton.OnClickListener() {

            @Override
            public void onClick(View V)
            {
                // The entrance reverses the exit: translationX goes from -1200 to 0 and rotationY
                // from 40 to 0, both over 300 ms and started together. The start values are
                // explicit, so pressing any add button while the panel is in snaps it back to
                // -1200 and replays the slide.
                ObjectAnimator b = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator c = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                b.setDuration(300);
                c.setDuration(300);
                b.start();
                c.start();
                // The text and image are set right after the slide starts. The panel begins off
                // screen at -1200, so the new content is already in place as it comes into view.
                desc.setText(R.string.seeth);
                img.setImageResource(R.drawable.one2o_st2);
                dtl = 2;

            }
        });

        a2.setOnClickListener(new ImageButton.OnClickListener() {

            @Override
            public void onClick(View V)
            {
                ObjectAnimator b = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator c = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                b.setDuration(300);
                c.setDuration(300);
                b.start();
                c.start();
                // Each of the eight handlers changes only this string and the drawable below. The
                // slide, its timing and the dtl update are the same in all of them.
                desc.setText(R.string.wm_w);
                img.setImageResource(R.drawable.one2o_wm2);
                dtl = 2;

            }
        });

        a3.setOnClickListener(new ImageButton.OnClickListener() {

            @Override
            public void onClick(View V)
            {
                ObjectAnimator b = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator c = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                b.setDuration(300);
                c.setDuration(300);
                b.start();
                c.start();
                desc.setText(R.string.bar);
                img.setImageResource(R.drawable.one2o_bar2);
                dtl = 2;

            }
        });

        a4.setOnClickListener(new ImageButton.OnClickListener() {

            @Override
            public void onClick(View V)
            {
                ObjectAnimator b = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator c = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                b.setDuration(300);
                c.setDuration(300);
                b.start();
                c.start();
                desc.setText(R.string.thread_w);
                img.setImageResource(R.drawable.one2o_thrd2);
                dtl = 2;

            }
        });

        a5.setOnClickListener(new ImageButton.OnClickListener() {

            @Override
            public void onClick(View V)
            {
                ObjectAnimator b = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator c = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                b.setDuration(300);
                c.setDuration(300);
                b.start();
                c.start();
                desc.setText(R.string.seeth);
                img.setImageResource(R.drawable.one2r_st2);
                dtl = 2;

            }
        });

        a6.setOnClickListener(new ImageButton.OnClickListener() {

            @Override
            public void onClick(View V)
            {
                ObjectAnimator b = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator c = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                b.setDuration(300);
                c.setDuration(300);
                b.start();
                c.start();
                desc.setText(R.string.wm_w);
                img.setImageResource(R.drawable.one2r_wm2);
                dtl = 2;

            }
        });

        a7.setOnClickListener(new ImageButton.OnClickListener() {

            @Override
            public void onClick(View V)
            {
                ObjectAnimator b = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator c = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                b.setDuration(300);
                c.setDuration(300);
                b.start();
                c.start();
                desc.setText(R.string.bar);
                img.setImageResource(R.drawable.one2r_bar2);
                dtl = 2;

            }
        });

        a8.setOnClickListener(new ImageButton.OnClickListener() {

            @Override
            public void onClick(View V)
            {
                ObjectAnimator b = ObjectAnimator.ofFloat(dLayout, "translationX", -1200f, 0f);
                ObjectAnimator c = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);
                b.setDuration(300);
                c.setDuration(300);
                b.start();
                c.start();
                desc.setText(R.string.thread_w);
                img.setImageResource(R.drawable.one2r_thrd2);
                dtl = 2;

            }
        });

        // A tap anywhere on the open panel runs the exit: translationX goes from 0 to -1200 and
        // rotationY from 0 to 40 over 300 ms. This leaves the panel exactly where every entrance
        // starts.
        dLayout.setOnClickListener(new RelativeLayout.OnClickListener() {

            @Override
            public void onClick(View V)
            {
                ObjectAnimator b = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                ObjectAnimator c = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);
                b.setDuration(300);
                c.setDuration(300);
                b.start();
                c.start();

                // Resetting dtl means a later card tap skips the exit, since the panel is already
                // out.
                dtl = 1;

            }
        });

        close.setOnClickListener(new ImageButton.OnClickListener() {

            @Override
            public void onClick(View V)
            {
                ObjectAnimator b = ObjectAnimator.ofFloat(dLayout, "translationX", 0f, -1200f);
                // The int 0 widens to 0f through ofFloat's float varargs, so this is the same exit
                // as the panel tap.
                ObjectAnimator c = ObjectAnimator.ofFloat(dLayout, "rotationY", 0 , 40f);
                b.setDuration(300);
                c.setDuration(300);
                b.start();
                c.start();

                // This matches the panel handler, so closing by either path leaves the state at 1.
                dtl = 1;

            }
        });


        return this_page;
    }
}
