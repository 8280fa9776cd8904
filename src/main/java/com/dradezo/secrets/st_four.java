/*
 * Shows a card that flips between two sides, plus a detail panel that slides in from the left
 * edge. A tap on the visible side shrinks it, turns it edge-on, swaps the two sides, and turns and
 * grows the other side. The whole sequence is timed by Handler posts measured from the tap. Six
 * add buttons bring the panel on screen, each with its own text and image. The panel, close and
 * both card sides send it back off screen, and all listeners share the dtl field to track whether
 * the panel is out.
 */
package com.dradezo.secrets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Every id looked up in onCreateView must exist in the inflated layout, because each found view
 * gets a listener and a null from findViewById would throw there.
 */
public class st_four extends Fragment {
    int chk =1;
    /**
     * 2 while an add button has the panel on screen, 1 initially and after any slide-out. The card
     * listeners check it so a flip does not slide out a panel that is already away.
     */
    int dtl =1;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, because the fragment attaches
        // its root itself; container only supplies layout params.
        View view = inflater.inflate(R.layout.st_four, container, false);
        final RelativeLayout card_face = view.findViewById(R.id.card_face);
        final RelativeLayout card_back = view.findViewById(R.id.card_back);
        final RelativeLayout detail = view.findViewById(R.id.detail);
        ImageButton add1 = view.findViewById(R.id.add1);
        ImageButton add2 = view.findViewById(R.id.add2);
        ImageButton add3 = view.findViewById(R.id.add3);
        ImageButton add4 = view.findViewById(R.id.add4);
        ImageButton add5 = view.findViewById(R.id.add5);
        ImageButton add6 = view.findViewById(R.id.add6);
        ImageButton close = view.findViewById(R.id.close);
        // text and img are captured by the add listeners without a final modifier, which Java
        // allows because neither is reassigned.
        TextView text = view.findViewById(R.id.text);
        ImageView img = view.findViewById(R.id.img);

        // Forward flip, with times from the tap: the face scales to 70% by 200 ms, then rotates 0°
        // to -90° from 300 to 800 ms. The sides swap at 800 ms and the back rotates 90° to 0°
        // until 1300 ms. The back grows 70% to 100% from 1100 to 1300 ms, so both final animations
        // end together.
        card_face.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View view) {
                ObjectAnimator obj1 = ObjectAnimator.ofFloat(card_face, "scaleY", 1.0f, 0.7f);
                ObjectAnimator obj2 = ObjectAnimator.ofFloat(card_face, "scaleX", 1.0f, 0.7f);
                obj2.setDuration(200);
                obj1.setDuration(200);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(obj2, obj1);
                animatorSet.start();

                // Each delay counts from the tap, not from the previous step. The 300 ms delay
                // lets the 200 ms shrink finish before the turn begins, and the Handler runs the
                // runnable on the main looper that delivered the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        card_face.clearAnimation();
                        ObjectAnimator obj8 = ObjectAnimator.ofFloat(card_face, "rotationY", 0.0f, -90f);
                        obj8.setDuration(500);
                        obj8.start();
                    }
                }, 300);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Beginning the back at 90° continues the face's motion past edge-on. The
                        // explicit start value also resets the 90° left on the back by the last
                        // flip back.
                        ObjectAnimator obj7 = ObjectAnimator.ofFloat(card_back, "rotationY", 90f, 0.0f);
                        obj7.setDuration(500);
                        obj7.start();
                        // The swap waits until 800 ms, when the face has reached -90° and is
                        // edge-on, so the change of view cannot be seen.
                        card_face.setVisibility(View.GONE);
                        card_back.setVisibility(View.VISIBLE);
                    }
                }, 800);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The 0.7 start value is applied at 1100 ms regardless of the back's
                        // earlier scale. Then the back grows to full size over the last 200 ms of
                        // its turn.
                        ObjectAnimator obj1 = ObjectAnimator.ofFloat(card_back, "scaleY", 0.7f, 1.0f);
                        ObjectAnimator obj2 = ObjectAnimator.ofFloat(card_back, "scaleX", 0.7f, 1.0f);
                        obj2.setDuration(200);
                        obj1.setDuration(200);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(obj2, obj1);
                        animatorSet.start();
                    }
                }, 1100);

                // Checked at tap time: when the panel is showing, it slides to -1200 px and tilts
                // to 40° over 300 ms in parallel with the flip, and dtl returns to 1.
                if (dtl == 2) {
                    ObjectAnimator obj5 = ObjectAnimator.ofFloat(detail, "translationX", 0f, -1200f);
                    ObjectAnimator obj6 = ObjectAnimator.ofFloat(detail, "rotationY", 0f, 40f);
                    obj5.setDuration(300);
                    obj6.setDuration(300);
                    obj5.start();
                    obj6.start();
                    dtl = 1;
                }
            }
        });
        // Reverse flip on the same timeline. The back shrinks and turns 0° to 90°, the face turns
        // from -90° back to 0° as the views swap at 800 ms, and the face grows from 1100 to 1300
        // ms. This leaves each side at the angle the other listener's animators start from.
        card_back.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onClick(View view) {
                ObjectAnimator obj1 = ObjectAnimator.ofFloat(card_back, "scaleY", 1.0f, 0.7f);
                ObjectAnimator obj2 = ObjectAnimator.ofFloat(card_back, "scaleX", 1.0f, 0.7f);
                obj2.setDuration(200);
                obj1.setDuration(200);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(obj2, obj1);
                animatorSet.start();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        ObjectAnimator obj4 = ObjectAnimator.ofFloat(card_back, "rotationY", 0.0f, 90f);
                        obj4.setDuration(500);
                        obj4.start();
                    }
                }, 300);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator obj3 = ObjectAnimator.ofFloat(card_face, "rotationY", -90f, 0.0f);
                        obj3.setDuration(500);
                        obj3.start();
                        card_back.setVisibility(View.GONE);
                        card_face.setVisibility(View.VISIBLE);
                    }
                }, 800);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator obj1 = ObjectAnimator.ofFloat(card_face, "scaleY", 0.7f, 1.0f);
                        ObjectAnimator obj2 = ObjectAnimator.ofFloat(card_face, "scaleX", 0.7f, 1.0f);
                        obj2.setDuration(200);
                        obj1.setDuration(200);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(obj2, obj1);
                        animatorSet.start();
                    }
                }, 1100);

                // Same panel dismissal as on the face, so the panel leaves no matter which side is
                // tapped.
                if (dtl == 2) {
                    ObjectAnimator obj5 = ObjectAnimator.ofFloat(detail, "translationX", 0f, -1200f);
                    ObjectAnimator obj6 = ObjectAnimator.ofFloat(detail, "rotationY", 0f, 40f);
                    obj5.setDuration(300);
                    obj6.setDuration(300);
                    obj5.start();
                    obj6.start();
                    dtl = 1;
                }
            }
        });
        // An add button slides the panel from -1200 px to 0 and untilts it from 40° to 0° over 300
        // ms, fills it and sets dtl to 2. The fixed start values mean a second add tap while open
        // replays the slide-in with the new content.
        add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator obj5 = ObjectAnimator.ofFloat(detail, "translationX", -1200f, 0f);
                ObjectAnimator obj6 = ObjectAnimator.ofFloat(detail, "rotationY", 40f, 0f);
                obj5.setDuration(300);
                obj6.setDuration(300);
                obj5.start();
                obj6.start();
                // Text and image change as the slide begins, so the incoming panel already shows
                // them.
                text.setText(R.string.wm_e);
                img.setImageResource(R.drawable.four1o_wm2);
                dtl = 2;
            }
        });
        add2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator obj5 = ObjectAnimator.ofFloat(detail, "translationX", -1200f, 0f);
                ObjectAnimator obj6 = ObjectAnimator.ofFloat(detail, "rotationY", 40f, 0f);
                obj5.setDuration(300);
                obj6.setDuration(300);
                obj5.start();
                obj6.start();
                text.setText(R.string.thread_e);
                img.setImageResource(R.drawable.four1o_thrd2);
                dtl = 2;
            }
        });
        add3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator obj5 = ObjectAnimator.ofFloat(detail, "translationX", -1200f, 0f);
                ObjectAnimator obj6 = ObjectAnimator.ofFloat(detail, "rotationY", 40f, 0f);
                obj5.setDuration(300);
                obj6.setDuration(300);
                obj5.start();
                obj6.start();
                text.setText(R.string.window);
                img.setImageResource(R.drawable.four1o_hole2);
                dtl = 2;
            }
        });
        // add4 to add6 show the same strings as add1 to add3 but load a different drawable each.
        add4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator obj5 = ObjectAnimator.ofFloat(detail, "translationX", -1200f, 0f);
                ObjectAnimator obj6 = ObjectAnimator.ofFloat(detail, "rotationY", 40f, 0f);
                obj5.setDuration(300);
                obj6.setDuration(300);
                obj5.start();
                obj6.start();
                text.setText(R.string.wm_e);
                img.setImageResource(R.drawable.four1r_wm2);
                dtl = 2;
            }
        });
        add5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator obj5 = ObjectAnimator.ofFloat(detail, "translationX", -1200f, 0f);
                ObjectAnimator obj6 = ObjectAnimator.ofFloat(detail, "rotationY", 40f, 0f);
                obj5.setDuration(300);
                obj6.setDuration(300);
                obj5.start();
                obj6.start();
                text.setText(R.string.thread_e);
                img.setImageResource(R.drawable.four1r_thrd2);
                dtl = 2;
            }
        });
        add6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator obj5 = ObjectAnimator.ofFloat(detail, "translationX", -1200f, 0f);
                ObjectAnimator obj6 = ObjectAnimator.ofFloat(detail, "rotationY", 40f, 0f);
                obj5.setDuration(300);
                obj6.setDuration(300);
                obj5.start();
                obj6.start();
                text.setText(R.string.window);
                img.setImageResource(R.drawable.four1r_hole2);
                dtl = 2;
            }
        });
        // Tapping the panel sends it back off screen; the animation starts from 0 px and 0°, where
        // the add animation leaves it.
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator obj5 = ObjectAnimator.ofFloat(detail, "translationX", 0f, -1200f);
                ObjectAnimator obj6 = ObjectAnimator.ofFloat(detail, "rotationY", 0f, 40f);
                obj5.setDuration(300);
                obj6.setDuration(300);
                obj5.start();
                obj6.start();
                dtl = 1;
            }
        });
        // The close button does the same slide-out and dtl reset as tapping the panel.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator obj5 = ObjectAnimator.ofFloat(detail, "translationX", 0f, -1200f);
                ObjectAnimator obj6 = ObjectAnimator.ofFloat(detail, "rotationY", 0f, 40f);
                obj5.setDuration(300);
                obj6.setDuration(300);
                obj5.start();
                obj6.start();
                dtl = 1;
            }
        });

        return view;
    }
}
