/*
 * Shows a card that flips between two sides and a detail panel that slides in from the left.
 * Tapping the visible side plays a timed sequence: the side shrinks, turns edge-on, the two sides
 * swap, and the other side turns in and grows back. Eight add buttons slide the detail panel on
 * screen, each with its own text and image pair. The panel leaves when it is tapped, when close is
 * tapped, or when either card side is tapped. Every listener is wired once in onCreateView and
 * shares the views found there and the dtl field. The flip steps are spaced by Handler posts whose
 * delays all count from the tap.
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
 * The inflated layout must contain every id looked up below; a missing id gives null from
 * findViewById, and the setOnClickListener call on it would throw.
 */
public class st_five_w extends Fragment {
    int chk =1;
    /**
     * Panel state shared by all listeners: 2 after an add button has slid the panel on screen, and
     * 1 at start and after any handler has slid it away. The card taps test it so they only play
     * the slide-out when the panel is showing.
     */
    int dtl =1;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself; container is passed only so the root's layout params are resolved.
        View view = inflater.inflate(R.layout.st_five_w, container, false);
        // These views are final so the anonymous listeners and the delayed runnables can capture
        // them.
        final RelativeLayout card_face = view.findViewById(R.id.card_face);
        final RelativeLayout card_back = view.findViewById(R.id.card_back);
        final RelativeLayout detail = view.findViewById(R.id.detail);
        ImageButton add1 = view.findViewById(R.id.add1);
        ImageButton add2 = view.findViewById(R.id.add2);
        ImageButton add3 = view.findViewById(R.id.add3);
        ImageButton add4 = view.findViewById(R.id.add4);
        ImageButton add5 = view.findViewById(R.id.add5);
        ImageButton add6 = view.findViewById(R.id.add6);
        ImageButton add7 = view.findViewById(R.id.add7);
        ImageButton add8 = view.findViewById(R.id.add8);
        ImageButton close = view.findViewById(R.id.close);
        // txt and img are not declared final, but neither is reassigned, so Java still lets the
        // add listeners capture them.
        TextView txt = view.findViewById(R.id.text);
        ImageView img = view.findViewById(R.id.img);

        // Face-to-back flip, with times counted from the tap: 0–200 ms the face shrinks to 70%,
        // and 300–800 ms it turns to -90°. At 800 ms the views swap and the back turns from 90° to
        // 0°, ending at 1300 ms. From 1100 to 1300 ms the back grows from 70% to full size,
        // overlapping the last 200 ms of its turn.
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

                // The 300 ms delay starts the turn 100 ms after the 200 ms shrink has ended. A
                // Handler built with no looper binds to the looper of the tapping thread, here the
                // main thread, so the runnables may touch the views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        card_face.clearAnimation();
                        // At -90° the face is edge-on and cannot be seen at 800 ms, which is when
                        // the next step hides it.
                        ObjectAnimator obj3 = ObjectAnimator.ofFloat(card_face, "rotationY", 0.0f, -90f);
                        obj3.setDuration(500);
                        obj3.start();
                    }
                }, 300);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The back starts at 90°, edge-on from the other side, so the face's turn
                        // to -90° and this turn read as one continuous flip. The explicit start
                        // value also overrides the 90° left on the back by an earlier flip back.
                        ObjectAnimator obj4 = ObjectAnimator.ofFloat(card_back, "rotationY", 90f, 0.0f);
                        obj4.setDuration(500);
                        obj4.start();
                        // The swap happens only after the face has reached edge-on at 800 ms, so
                        // it is not seen. GONE also takes the face out of layout and out of tap
                        // handling.
                        card_face.setVisibility(View.GONE);
                        card_back.setVisibility(View.VISIBLE);
                    }
                }, 800);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Starting at 1100 ms with a 200 ms duration, the grow ends at 1300 ms,
                        // the same moment the 500 ms turn begun at 800 ms ends. The explicit 0.7
                        // start sets the back's scale at 1100 ms whatever it held before.
                        ObjectAnimator obj1 = ObjectAnimator.ofFloat(card_back, "scaleY", 0.7f, 1.0f);
                        ObjectAnimator obj2 = ObjectAnimator.ofFloat(card_back, "scaleX", 0.7f, 1.0f);
                        obj2.setDuration(200);
                        obj1.setDuration(200);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(obj2, obj1);
                        animatorSet.start();
                    }
                }, 1100);

                // This runs at tap time, not after the flip. If the panel is showing, it slides to
                // -1200 px and tilts to 40° over 300 ms, the reverse of the add animation, and
                // resetting dtl stops a second card tap from repeating the slide-out.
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
        // Back-to-face flip on the same schedule as the forward flip. The back shrinks, then turns
        // 0° to 90° between 300 and 800 ms. The face then turns from -90° to 0° as the views swap,
        // and the face grows from 1100 to 1300 ms. Its angles mirror the forward flip, so each
        // side ends at 0° and the other side rests at the angle the next flip starts from.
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

                // Same panel dismissal as on the face, so the panel leaves whichever side was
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
        // Every add button opens the same panel and differs only in content. The panel slides from
        // -1200 px to 0 and untilts from 40° to 0° over 300 ms, then dtl becomes 2. Because the
        // start values are fixed, tapping another add button while the panel is open snaps it back
        // to -1200 px and slides it in again with the new content.
        add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator obj5 = ObjectAnimator.ofFloat(detail, "translationX", -1200f, 0f);
                ObjectAnimator obj6 = ObjectAnimator.ofFloat(detail, "rotationY", 40f, 0f);
                obj5.setDuration(300);
                obj6.setDuration(300);
                obj5.start();
                obj6.start();
                // Content is replaced as the slide starts, so the panel arrives already showing
                // the new text and image.
                txt.setText(R.string.seeth);
                img.setImageResource(R.drawable.five2o_st2);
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
                txt.setText(R.string.wm_w);
                img.setImageResource(R.drawable.five2o_wm2);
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
                txt.setText(R.string.bar);
                img.setImageResource(R.drawable.five2o_bar2);
                dtl = 2;
            }
        });
        add4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator obj5 = ObjectAnimator.ofFloat(detail, "translationX", -1200f, 0f);
                ObjectAnimator obj6 = ObjectAnimator.ofFloat(detail, "rotationY", 40f, 0f);
                obj5.setDuration(300);
                obj6.setDuration(300);
                obj5.start();
                obj6.start();
                txt.setText(R.string.thread_w);
                img.setImageResource(R.drawable.five2o_thrd2);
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
                txt.setText(R.string.seeth);
                // add5 to add8 reuse the strings of add1 to add4 and pair each with a different
                // drawable.
                img.setImageResource(R.drawable.five2r_st2);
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
                txt.setText(R.string.wm_w);
                img.setImageResource(R.drawable.five2r_wm2);
                dtl = 2;
            }
        });
        add7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator obj5 = ObjectAnimator.ofFloat(detail, "translationX", -1200f, 0f);
                ObjectAnimator obj6 = ObjectAnimator.ofFloat(detail, "rotationY", 40f, 0f);
                obj5.setDuration(300);
                obj6.setDuration(300);
                obj5.start();
                obj6.start();
                txt.setText(R.string.bar);
                img.setImageResource(R.drawable.five2r_bar2);
                dtl = 2;
            }
        });
        add8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator obj5 = ObjectAnimator.ofFloat(detail, "translationX", -1200f, 0f);
                ObjectAnimator obj6 = ObjectAnimator.ofFloat(detail, "rotationY", 40f, 0f);
                obj5.setDuration(300);
                obj6.setDuration(300);
                obj5.start();
                obj6.start();
                txt.setText(R.string.thread_w);
                img.setImageResource(R.drawable.five2r_thrd2);
                dtl = 2;
            }
        });
        // Tapping the panel itself dismisses it. The slide-out animators start from 0 px and 0°,
        // the values the add animation ends on.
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
        // The close button plays the same slide-out and resets dtl, just as tapping the panel
        // does.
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
