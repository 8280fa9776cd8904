/*
 * Shows a landscape screen where the user picks one of seven denominations and one of six
 * features, then fills two frames, FrameE and FrameW, with a matching pair of fragments. Two int
 * fields hold all the selection state. denomination decides which fragment pair a feature tap
 * loads, and ser decides which of the two frames the eur and win buttons slide into view. Tapping
 * nameBtn slides the button panels aside, and each denomination tap slides them back, resets the
 * feature to tilt and loads that denomination's tilt pair. A single-thread scheduler posts work to
 * the UI thread to show and reload an interstitial ad.
 */
package com.dradezo.secrets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Every listener is an anonymous class created once in onCreate. Each one captures the final local
 * view references, so views are looked up only once. The handlers share only the two int fields
 * and the ad fields, and all of them run on the UI thread, so no synchronization is needed between
 * clicks.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * prepareAd replaces this with a new instance on each call, so it always points to the most
     * recently requested ad. That ad may not have finished loading yet, which is why the timer
     * checks isLoaded before showing it.
     */
    InterstitialAd mInterstitialAd;
    /**
     * This is created in onCreate after the first ad request. onDestroy and onBackPressed both
     * shut it down, and ExecutorService treats a second shutdown call as having no further effect.
     */
    ScheduledExecutorService scheduler;

    /**
     * Only 1 to 7 are ever stored, and the start value of 4 matches the tilt_four pair and the
     * active four icon set in onCreate. Only the seven denomination handlers write it, and the six
     * feature handlers only read it when they are tapped.
     */
    int denomination = 4; //面值
    /**
     * Only 1 and 2 are used. 2 means eur is active and FrameE is in view, and 1 means win is
     * active and FrameW is in view. Each handler acts only when the other value is set, so tapping
     * the already active button does nothing and its slide does not replay.
     */
    int ser = 2; //欧元



    /**
     * This runs once per activity instance and does five things in order: it binds views, loads
     * the default four tilt pair, sets the starting icons, installs every listener, then requests
     * the first ad and starts the timer. prepareAd must run before the task is scheduled, so that
     * mInterstitialAd is not null when the first tick reads it 60 seconds later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be inflated before any findViewById call below, or every lookup would
        // return null and the first setImageResource call would throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //设置屏幕方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        //获取各控件
        final ImageButton nameBtn = findViewById(R.id.nameBtn);
        // The eur and win buttons switch between the two frames, oneBtn to sevenBtn pick the
        // denomination, and the remaining six pick the feature. They are final because the
        // anonymous listeners below capture them.
        final ImageButton eurBtn = findViewById(R.id.eurBtn);
        final ImageButton winBtn = findViewById(R.id.winBtn);
        final ImageButton oneBtn = findViewById(R.id.oneBtn);
        final ImageButton twoBtn = findViewById(R.id.twoBtn);
        final ImageButton threeBtn = findViewById(R.id.threeBtn);
        final ImageButton fourBtn = findViewById(R.id.fourBtn);
        final ImageButton fiveBtn = findViewById(R.id.fiveBtn);
        final ImageButton sixBtn = findViewById(R.id.sixBtn);
        final ImageButton sevenBtn = findViewById(R.id.sevenBtn);
        // Each of these six buttons has an active drawable and a _g drawable. After any handler in
        // this class runs, exactly one of the six shows its active image.
        final ImageButton tchBtn = findViewById(R.id.tchBtn);
        final ImageButton tiltBtn = findViewById(R.id.tiltBtn);
        final ImageButton stBtn = findViewById(R.id.stBtn);
        final ImageButton magBtn = findViewById(R.id.magBtn);
        final ImageButton uvBtn = findViewById(R.id.uvBtn);
        final ImageButton irBtn = findViewById(R.id.irBtn);

        // banDenom shows the denomination string, banSeries shows the series string set by eur and
        // win, and banDetail shows the feature string. The denomination handlers always reset
        // banDetail to the tilt string.
        final TextView banDenom = findViewById(R.id.banDenom);
        final TextView banSeries = findViewById(R.id.banSeries);
        final TextView banDetail = findViewById(R.id.banDetail);

        // The name and denomination handlers move and rotate mainFrame as a whole. FrameE and
        // FrameW are the two fragment containers, and only the eur and win handlers slide them
        // vertically.
        final RelativeLayout mainFrame = findViewById(R.id.mainFrame);
        final FrameLayout FrameE = findViewById(R.id.FrameE);
        final FrameLayout FrameW = findViewById(R.id.FrameW);

        //启动默认页面
        tilt_four fourE = new tilt_four();
        // Each frame gets its own transaction. commit only schedules the transaction, so the
        // fragments attach after onCreate returns rather than at this line.
        FragmentTransaction Etransaction = this.getSupportFragmentManager().beginTransaction();
        Etransaction.replace(R.id.FrameE, fourE);
        Etransaction.commit();
        // For every denomination except seven, the fragment in FrameW is a different class from
        // the one in FrameE.
        tilt_four_w fourW = new tilt_four_w();
        FragmentTransaction Wtransaction = this.getSupportFragmentManager().beginTransaction();
        Wtransaction.replace(R.id.FrameW, fourW);
        Wtransaction.commit();

        // These images match the starting state, with tilt as the active feature and four as the
        // active denomination, the same images the four handler sets. The other six denomination
        // buttons keep whatever image the layout gives them until a denomination is tapped.
        tchBtn.setImageResource(R.drawable.ico_touch_g);
        tiltBtn.setImageResource(R.drawable.ico_tilt);
        stBtn.setImageResource(R.drawable.ico_st_g);
        magBtn.setImageResource(R.drawable.ico_mag_g);
        uvBtn.setImageResource(R.drawable.ico_uv_g);
        irBtn.setImageResource(R.drawable.ico_ir_g);
        fourBtn.setImageResource(R.drawable.ico_four_a);

        //设置控件监听
        nameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name tap slides the panels out. nameBtn moves 325 to the right, the seven
                // denomination buttons move 430 to the left, and the six feature buttons move 250
                // to the right. The main frame moves to -250 and turns 10 degrees on Y. Each
                // denomination handler runs the reverse movement, back to a translation of 0.
                ObjectAnimator moveScreen01 = ObjectAnimator.ofFloat(nameBtn, "translationX",0,+325);
                // All sixteen animators in this handler use the same 500 ms duration, so they
                // finish together when the set plays them.
                moveScreen01.setDuration(500);

                // Every animator here has an explicit start value of 0. A second tap on nameBtn
                // while the panels are already out therefore snaps them back to 0 and slides them
                // out again.
                ObjectAnimator moveScreen11 = ObjectAnimator.ofFloat(oneBtn, "translationX",0,-430);
                moveScreen11.setDuration(500);

                ObjectAnimator moveScreen12 = ObjectAnimator.ofFloat(twoBtn, "translationX",0,-430);
                moveScreen12.setDuration(500);

                ObjectAnimator moveScreen13 = ObjectAnimator.ofFloat(threeBtn, "translationX",0,-430);
                moveScreen13.setDuration(500);

                ObjectAnimator moveScreen14 = ObjectAnimator.ofFloat(fourBtn, "translationX",0,-430);
                moveScreen14.setDuration(500);

                ObjectAnimator moveScreen15 = ObjectAnimator.ofFloat(fiveBtn, "translationX",0,-430);
                moveScreen15.setDuration(500);

                ObjectAnimator moveScreen16 = ObjectAnimator.ofFloat(sixBtn, "translationX",0,-430);
                moveScreen16.setDuration(500);

                ObjectAnimator moveScreen17 = ObjectAnimator.ofFloat(sevenBtn, "translationX",0,-430);
                moveScreen17.setDuration(500);



                // The feature buttons move right, the opposite way to the denomination buttons.
                // They move 250 pixels, the same distance the main frame moves to the left.
                ObjectAnimator moveScreen31 = ObjectAnimator.ofFloat(tchBtn, "translationX",0,+250);
                moveScreen31.setDuration(500);

                ObjectAnimator moveScreen32 = ObjectAnimator.ofFloat(tiltBtn, "translationX",0,+250);
                moveScreen32.setDuration(500);

                ObjectAnimator moveScreen33 = ObjectAnimator.ofFloat(stBtn, "translationX",0,+250);
                moveScreen33.setDuration(500);

                ObjectAnimator moveScreen34 = ObjectAnimator.ofFloat(magBtn, "translationX",0,+250);
                moveScreen34.setDuration(500);

                ObjectAnimator moveScreen35 = ObjectAnimator.ofFloat(uvBtn, "translationX",0,+250);
                moveScreen35.setDuration(500);

                ObjectAnimator moveScreen36 = ObjectAnimator.ofFloat(irBtn, "translationX",0,+250);
                moveScreen36.setDuration(500);



                // translationX is in pixels and rotationY is in degrees. The main frame therefore
                // ends 250 pixels to the left, turned 10 degrees about its vertical axis.
                ObjectAnimator moveScreen2 = ObjectAnimator.ofFloat(mainFrame, "translationX",0,-250);
                ObjectAnimator rotate2 = ObjectAnimator.ofFloat(mainFrame,"rotationY",0,10);
                moveScreen2.setDuration(500);
                rotate2.setDuration(500);

                // The set is a local variable, so each tap builds and starts a new one. A tap made
                // while a set is still running starts a second set that animates the same
                // properties.
                final AnimatorSet animatorSet = new AnimatorSet();
                // The order of arguments to playTogether does not matter, because all sixteen
                // animators start on the same frame.
                animatorSet.playTogether(moveScreen2,rotate2,moveScreen01,moveScreen11,moveScreen12,moveScreen13,moveScreen14,moveScreen15,moveScreen16,moveScreen17,moveScreen31,moveScreen32,moveScreen33,moveScreen34,moveScreen35,moveScreen36);
                animatorSet.start();
            }
        });

        // FrameE comes back down from -1000 to 0 while FrameW slides down from 0 to 1000. Both
        // take 300 ms and unwind or apply a 40 degree rotationX. The four animators are started
        // one by one rather than in a set, but because they share one duration they end together.
        eurBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This guard keeps the slide from replaying when eur is already active. Without
                // it, FrameE would jump to -1000 and slide back in.
                if(ser == 1) {
                    // FrameE starts from -1000, the offset the win handler leaves it at, and
                    // returns to 0.
                    ObjectAnimator moveSE = ObjectAnimator.ofFloat(FrameE, "translationY", -1000, 0);
                    ObjectAnimator rotateE = ObjectAnimator.ofFloat(FrameE, "rotationX", -40, 0);
                    moveSE.setDuration(300);
                    rotateE.setDuration(300);
                    moveSE.start();
                    rotateE.start();
                    // FrameW leaves by moving 1000 pixels down while tilting to 40 degrees, the
                    // reverse of how the win handler brings it in.
                    ObjectAnimator moveSW = ObjectAnimator.ofFloat(FrameW, "translationY", 0, 1000);
                    ObjectAnimator rotateW = ObjectAnimator.ofFloat(FrameW, "rotationX", 0,40);
                    moveSW.setDuration(300);
                    rotateW.setDuration(300);
                    moveSW.start();
                    rotateW.start();

                    // europe_a is the active image, and win goes back to its plain image, the
                    // reverse of what the win handler sets.
                    eurBtn.setImageResource(R.drawable.europe_a);
                    winBtn.setImageResource(R.drawable.window);
                    // This text changes even when the seven handler has hidden banSeries. It stays
                    // unseen until another denomination makes banSeries visible again.
                    banSeries.setText(getResources().getString(R.string.eur));
                    ser = 2;
                }

            }
        });
        // This mirrors the eur handler. FrameE slides up out of view to -1000 while tilting to -40
        // degrees, FrameW comes in from 1000 to 0 while unwinding from 40 degrees, and ser becomes
        // 1.
        winBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This acts only while eur is active. Since 2 is the starting value, the first tap
                // on win always runs.
                if(ser == 2) {

                    ObjectAnimator moveSE = ObjectAnimator.ofFloat(FrameE, "translationY", 0, -1000);
                    ObjectAnimator rotateE = ObjectAnimator.ofFloat(FrameE, "rotationX",0,-40);
                    moveSE.setDuration(300);
                    rotateE.setDuration(300);
                    moveSE.start();
                    rotateE.start();
                    // FrameW must start at 1000 and 40 degrees, the exact state the eur handler
                    // leaves it in, or it would jump before sliding in.
                    ObjectAnimator moveSW = ObjectAnimator.ofFloat(FrameW, "translationY", 1000, 0);
                    ObjectAnimator rotateW = ObjectAnimator.ofFloat(FrameW, "rotationX", 40,0);
                    moveSW.setDuration(300);
                    rotateW.setDuration(300);
                    moveSW.start();
                    rotateW.start();
                    // Here ser is set before the icons, while the eur handler sets it after them.
                    // The order makes no difference because the whole handler runs within one
                    // click on the UI thread.
                    ser = 1;
                    eurBtn.setImageResource(R.drawable.europe);
                    winBtn.setImageResource(R.drawable.window_a);
                    banSeries.setText(getResources().getString(R.string.win));

                }


            }
        });
        //选择不同面值
        oneBtn.setOnClickListener(new View.OnClickListener() {
            // Each denomination handler first plays the return slide, then refreshes the texts and
            // icons, loads that denomination's tilt pair and stores the new denomination. The
            // seven handlers differ only in a few things: the ban string, the active denomination
            // icon, the fragment classes and the stored value. The seven handler also hides
            // banSeries and the eur and win images.
            @Override
            public void onClick(View view) {
                // The start values 325, -430, 250, -250 and 10 must equal the end values used by
                // the nameBtn handler, or the views would jump when the return slide starts.
                // Because these start values are fixed, a denomination tap made while the panels
                // are already at 0 first sets them to these offsets and then slides them back.
                ObjectAnimator moveScreen01 = ObjectAnimator.ofFloat(nameBtn, "translationX",+325,0);
                moveScreen01.setDuration(500);

                // Every denomination button slides back from -430 to 0, including the one that was
                // tapped.
                ObjectAnimator moveScreen11 = ObjectAnimator.ofFloat(oneBtn, "translationX",-430,0);
                moveScreen11.setDuration(500);

                ObjectAnimator moveScreen12 = ObjectAnimator.ofFloat(twoBtn, "translationX",-430,0);
                moveScreen12.setDuration(500);

                ObjectAnimator moveScreen13 = ObjectAnimator.ofFloat(threeBtn, "translationX",-430,0);
                moveScreen13.setDuration(500);

                ObjectAnimator moveScreen14 = ObjectAnimator.ofFloat(fourBtn, "translationX",-430,0);
                moveScreen14.setDuration(500);

                ObjectAnimator moveScreen15 = ObjectAnimator.ofFloat(fiveBtn, "translationX",-430,0);
                moveScreen15.setDuration(500);

                ObjectAnimator moveScreen16 = ObjectAnimator.ofFloat(sixBtn, "translationX",-430,0);
                moveScreen16.setDuration(500);

                ObjectAnimator moveScreen17 = ObjectAnimator.ofFloat(sevenBtn, "translationX",-430,0);
                moveScreen17.setDuration(500);




                // The feature buttons return from +250 to 0, undoing the right shift from the name
                // handler.
                ObjectAnimator moveScreen31 = ObjectAnimator.ofFloat(tchBtn, "translationX",+250,0);
                moveScreen31.setDuration(500);

                ObjectAnimator moveScreen32 = ObjectAnimator.ofFloat(tiltBtn, "translationX",+250,0);
                moveScreen32.setDuration(500);

                ObjectAnimator moveScreen33 = ObjectAnimator.ofFloat(stBtn, "translationX",+250,0);
                moveScreen33.setDuration(500);

                ObjectAnimator moveScreen34 = ObjectAnimator.ofFloat(magBtn, "translationX",+250,0);
                moveScreen34.setDuration(500);

                ObjectAnimator moveScreen35 = ObjectAnimator.ofFloat(uvBtn, "translationX",+250,0);
                moveScreen35.setDuration(500);

                ObjectAnimator moveScreen36 = ObjectAnimator.ofFloat(irBtn, "translationX",+250,0);
                moveScreen36.setDuration(500);



                // This undoes the main frame's 250 pixel shift and 10 degree turn, ending at a
                // translation of 0 and a rotation of 0.
                ObjectAnimator moveScreen2 = ObjectAnimator.ofFloat(mainFrame, "translationX",-250,0);
                ObjectAnimator rotate2 = ObjectAnimator.ofFloat(mainFrame,"rotationY",10,0);
                moveScreen2.setDuration(500);
                rotate2.setDuration(500);

                // The set is built and started here, before the text, icon and fragment changes
                // below. All of those changes land while the panels are still sliding back.
                final AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(moveScreen2,rotate2,moveScreen01,moveScreen11,moveScreen12,moveScreen13,moveScreen14,moveScreen15,moveScreen16,moveScreen17,moveScreen31,moveScreen32,moveScreen33,moveScreen34,moveScreen35,moveScreen36);
                animatorSet.start();

                // banDenom gets this denomination's string. banDetail is reset to tilt because
                // this handler always loads the tilt pair, whatever feature was active before.
                banDenom.setText(getResources().getString(R.string.ban1));

                banDetail.setText(getResources().getString(R.string.tilt));
                // banSeries is made visible again because the seven handler hides it with GONE.
                // GONE also removes it from the layout, so the layout shifts when it comes back.
                banSeries.setVisibility(View.VISIBLE);
                // The feature icons go back to tilt active and the other five to _g, matching the
                // tilt fragments loaded below.
                tchBtn.setImageResource(R.drawable.ico_touch_g);
                stBtn.setImageResource(R.drawable.ico_st_g);
                tiltBtn.setImageResource(R.drawable.ico_tilt);
                magBtn.setImageResource(R.drawable.ico_mag_g);
                uvBtn.setImageResource(R.drawable.ico_uv_g);
                irBtn.setImageResource(R.drawable.ico_ir_g);
                // Only oneBtn gets its _a image. The other six are set back to plain images, so
                // the previously selected denomination loses its highlight.
                oneBtn.setImageResource(R.drawable.ico_one_a);
                twoBtn.setImageResource(R.drawable.ico_two);
                threeBtn.setImageResource(R.drawable.ico_three);
                fourBtn.setImageResource(R.drawable.ico_four);
                fiveBtn.setImageResource(R.drawable.ico_five);
                sixBtn.setImageResource(R.drawable.ico_six);
                sevenBtn.setImageResource(R.drawable.ico_seven);
                //启动默认页面
                tilt_one fragmentE = new tilt_one();
                // MainActivity.this is needed because a plain this inside the anonymous listener
                // refers to the listener, which has no fragment manager.
                FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                Etransaction.replace(R.id.FrameE, fragmentE);
                Etransaction.commit();

                // replace removes whatever FrameW held before, whether it was a tilt, touch, st,
                // mag, uv or ir fragment.
                tilt_one_w fragmentW = new tilt_one_w();
                FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                Wtransaction.replace(R.id.FrameW, fragmentW);
                Wtransaction.commit();

                // This is set after the fragments, so the next feature tap uses the new
                // denomination to choose its fragments.
                denomination = 1;

                // An int argument selects the ImageView overload, which sets image alpha on a 0 to
                // 255 scale. 255 is fully opaque and undoes the 0 set by the seven handler.
                eurBtn.setAlpha(255);
                winBtn.setAlpha(255);
            }
        });
        // This takes the same steps as the one handler, using ban2, the two icon, the tilt_two
        // pair and denomination 2.
        twoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same return slide as in every denomination handler, and its start
                // values must match the nameBtn offsets.
                ObjectAnimator moveScreen01 = ObjectAnimator.ofFloat(nameBtn, "translationX",+325,0);
                moveScreen01.setDuration(500);

                ObjectAnimator moveScreen11 = ObjectAnimator.ofFloat(oneBtn, "translationX",-430,0);
                moveScreen11.setDuration(500);

                ObjectAnimator moveScreen12 = ObjectAnimator.ofFloat(twoBtn, "translationX",-430,0);
                moveScreen12.setDuration(500);

                ObjectAnimator moveScreen13 = ObjectAnimator.ofFloat(threeBtn, "translationX",-430,0);
                moveScreen13.setDuration(500);

                ObjectAnimator moveScreen14 = ObjectAnimator.ofFloat(fourBtn, "translationX",-430,0);
                moveScreen14.setDuration(500);

                ObjectAnimator moveScreen15 = ObjectAnimator.ofFloat(fiveBtn, "translationX",-430,0);
                moveScreen15.setDuration(500);

                ObjectAnimator moveScreen16 = ObjectAnimator.ofFloat(sixBtn, "translationX",-430,0);
                moveScreen16.setDuration(500);

                ObjectAnimator moveScreen17 = ObjectAnimator.ofFloat(sevenBtn, "translationX",-430,0);
                moveScreen17.setDuration(500);




                ObjectAnimator moveScreen31 = ObjectAnimator.ofFloat(tchBtn, "translationX",+250,0);
                moveScreen31.setDuration(500);

                ObjectAnimator moveScreen32 = ObjectAnimator.ofFloat(tiltBtn, "translationX",+250,0);
                moveScreen32.setDuration(500);

                ObjectAnimator moveScreen33 = ObjectAnimator.ofFloat(stBtn, "translationX",+250,0);
                moveScreen33.setDuration(500);

                ObjectAnimator moveScreen34 = ObjectAnimator.ofFloat(magBtn, "translationX",+250,0);
                moveScreen34.setDuration(500);

                ObjectAnimator moveScreen35 = ObjectAnimator.ofFloat(uvBtn, "translationX",+250,0);
                moveScreen35.setDuration(500);

                ObjectAnimator moveScreen36 = ObjectAnimator.ofFloat(irBtn, "translationX",+250,0);
                moveScreen36.setDuration(500);



                ObjectAnimator moveScreen2 = ObjectAnimator.ofFloat(mainFrame, "translationX",-250,0);
                ObjectAnimator rotate2 = ObjectAnimator.ofFloat(mainFrame,"rotationY",10,0);
                moveScreen2.setDuration(500);
                rotate2.setDuration(500);

                final AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(moveScreen2,rotate2,moveScreen01,moveScreen11,moveScreen12,moveScreen13,moveScreen14,moveScreen15,moveScreen16,moveScreen17,moveScreen31,moveScreen32,moveScreen33,moveScreen34,moveScreen35,moveScreen36);
                animatorSet.start();

                // The ban2 string replaces whatever denomination text was showing before.
                banDenom.setText(getResources().getString(R.string.ban2));

                banDetail.setText(getResources().getString(R.string.tilt));
                banSeries.setVisibility(View.VISIBLE);
                tchBtn.setImageResource(R.drawable.ico_touch_g);
                stBtn.setImageResource(R.drawable.ico_st_g);
                tiltBtn.setImageResource(R.drawable.ico_tilt);
                magBtn.setImageResource(R.drawable.ico_mag_g);
                uvBtn.setImageResource(R.drawable.ico_uv_g);
                irBtn.setImageResource(R.drawable.ico_ir_g);
                oneBtn.setImageResource(R.drawable.ico_one);
                // twoBtn is the only one of the seven buttons that gets its _a image in this
                // handler.
                twoBtn.setImageResource(R.drawable.ico_two_a);
                threeBtn.setImageResource(R.drawable.ico_three);
                fourBtn.setImageResource(R.drawable.ico_four);
                fiveBtn.setImageResource(R.drawable.ico_five);
                sixBtn.setImageResource(R.drawable.ico_six);
                sevenBtn.setImageResource(R.drawable.ico_seven);
                //启动默认页面
                tilt_two fragmentE = new tilt_two();
                // Both frames are replaced in separate transactions, E first and then W, each
                // scheduled by its own commit.
                FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                Etransaction.replace(R.id.FrameE, fragmentE);
                Etransaction.commit();

                tilt_two_w fragmentW = new tilt_two_w();
                FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                Wtransaction.replace(R.id.FrameW, fragmentW);
                Wtransaction.commit();

                // A tch, tilt, st, mag, uv or ir tap from now on loads the _two pair.
                denomination = 2;

                eurBtn.setAlpha(255);
                winBtn.setAlpha(255);
            }
        });
        // This takes the same steps as the other denomination handlers, for value 3 with the
        // tilt_three pair.
        threeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator moveScreen01 = ObjectAnimator.ofFloat(nameBtn, "translationX",+325,0);
                moveScreen01.setDuration(500);

                ObjectAnimator moveScreen11 = ObjectAnimator.ofFloat(oneBtn, "translationX",-430,0);
                moveScreen11.setDuration(500);

                ObjectAnimator moveScreen12 = ObjectAnimator.ofFloat(twoBtn, "translationX",-430,0);
                moveScreen12.setDuration(500);

                ObjectAnimator moveScreen13 = ObjectAnimator.ofFloat(threeBtn, "translationX",-430,0);
                moveScreen13.setDuration(500);

                ObjectAnimator moveScreen14 = ObjectAnimator.ofFloat(fourBtn, "translationX",-430,0);
                moveScreen14.setDuration(500);

                ObjectAnimator moveScreen15 = ObjectAnimator.ofFloat(fiveBtn, "translationX",-430,0);
                moveScreen15.setDuration(500);

                ObjectAnimator moveScreen16 = ObjectAnimator.ofFloat(sixBtn, "translationX",-430,0);
                moveScreen16.setDuration(500);

                ObjectAnimator moveScreen17 = ObjectAnimator.ofFloat(sevenBtn, "translationX",-430,0);
                moveScreen17.setDuration(500);




                ObjectAnimator moveScreen31 = ObjectAnimator.ofFloat(tchBtn, "translationX",+250,0);
                moveScreen31.setDuration(500);

                ObjectAnimator moveScreen32 = ObjectAnimator.ofFloat(tiltBtn, "translationX",+250,0);
                moveScreen32.setDuration(500);

                ObjectAnimator moveScreen33 = ObjectAnimator.ofFloat(stBtn, "translationX",+250,0);
                moveScreen33.setDuration(500);

                ObjectAnimator moveScreen34 = ObjectAnimator.ofFloat(magBtn, "translationX",+250,0);
                moveScreen34.setDuration(500);

                ObjectAnimator moveScreen35 = ObjectAnimator.ofFloat(uvBtn, "translationX",+250,0);
                moveScreen35.setDuration(500);

                ObjectAnimator moveScreen36 = ObjectAnimator.ofFloat(irBtn, "translationX",+250,0);
                moveScreen36.setDuration(500);



                ObjectAnimator moveScreen2 = ObjectAnimator.ofFloat(mainFrame, "translationX",-250,0);
                ObjectAnimator rotate2 = ObjectAnimator.ofFloat(mainFrame,"rotationY",10,0);
                moveScreen2.setDuration(500);
                rotate2.setDuration(500);

                final AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(moveScreen2,rotate2,moveScreen01,moveScreen11,moveScreen12,moveScreen13,moveScreen14,moveScreen15,moveScreen16,moveScreen17,moveScreen31,moveScreen32,moveScreen33,moveScreen34,moveScreen35,moveScreen36);
                animatorSet.start();

                // The ban3 string replaces whatever denomination text was showing before.
                banDenom.setText(getResources().getString(R.string.ban3));

                banDetail.setText(getResources().getString(R.string.tilt));
                banSeries.setVisibility(View.VISIBLE);
                tchBtn.setImageResource(R.drawable.ico_touch_g);
                tiltBtn.setImageResource(R.drawable.ico_tilt);
                stBtn.setImageResource(R.drawable.ico_st_g);
                magBtn.setImageResource(R.drawable.ico_mag_g);
                uvBtn.setImageResource(R.drawable.ico_uv_g);
                irBtn.setImageResource(R.drawable.ico_ir_g);
                oneBtn.setImageResource(R.drawable.ico_one);
                twoBtn.setImageResource(R.drawable.ico_two);
                // threeBtn is the only button of the seven that gets its _a image in this handler.
                threeBtn.setImageResource(R.drawable.ico_three_a);
                fourBtn.setImageResource(R.drawable.ico_four);
                fiveBtn.setImageResource(R.drawable.ico_five);
                sixBtn.setImageResource(R.drawable.ico_six);
                sevenBtn.setImageResource(R.drawable.ico_seven);
                //启动默认页面
                tilt_three fragmentE = new tilt_three();
                FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                Etransaction.replace(R.id.FrameE, fragmentE);
                Etransaction.commit();

                tilt_three_w fragmentW = new tilt_three_w();
                FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                Wtransaction.replace(R.id.FrameW, fragmentW);
                Wtransaction.commit();

                // Feature taps after this one load their _three pair.
                denomination = 3;

                eurBtn.setAlpha(255);
                winBtn.setAlpha(255);
            }
        });
        // This restores the same selection that onCreate sets up, four with tilt, and also slides
        // the panels back.
        fourBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator moveScreen01 = ObjectAnimator.ofFloat(nameBtn, "translationX",+325,0);
                moveScreen01.setDuration(500);

                ObjectAnimator moveScreen11 = ObjectAnimator.ofFloat(oneBtn, "translationX",-430,0);
                moveScreen11.setDuration(500);

                ObjectAnimator moveScreen12 = ObjectAnimator.ofFloat(twoBtn, "translationX",-430,0);
                moveScreen12.setDuration(500);

                ObjectAnimator moveScreen13 = ObjectAnimator.ofFloat(threeBtn, "translationX",-430,0);
                moveScreen13.setDuration(500);

                ObjectAnimator moveScreen14 = ObjectAnimator.ofFloat(fourBtn, "translationX",-430,0);
                moveScreen14.setDuration(500);

                ObjectAnimator moveScreen15 = ObjectAnimator.ofFloat(fiveBtn, "translationX",-430,0);
                moveScreen15.setDuration(500);

                ObjectAnimator moveScreen16 = ObjectAnimator.ofFloat(sixBtn, "translationX",-430,0);
                moveScreen16.setDuration(500);

                ObjectAnimator moveScreen17 = ObjectAnimator.ofFloat(sevenBtn, "translationX",-430,0);
                moveScreen17.setDuration(500);




                ObjectAnimator moveScreen31 = ObjectAnimator.ofFloat(tchBtn, "translationX",+250,0);
                moveScreen31.setDuration(500);

                ObjectAnimator moveScreen32 = ObjectAnimator.ofFloat(tiltBtn, "translationX",+250,0);
                moveScreen32.setDuration(500);

                ObjectAnimator moveScreen33 = ObjectAnimator.ofFloat(stBtn, "translationX",+250,0);
                moveScreen33.setDuration(500);

                ObjectAnimator moveScreen34 = ObjectAnimator.ofFloat(magBtn, "translationX",+250,0);
                moveScreen34.setDuration(500);

                ObjectAnimator moveScreen35 = ObjectAnimator.ofFloat(uvBtn, "translationX",+250,0);
                moveScreen35.setDuration(500);

                ObjectAnimator moveScreen36 = ObjectAnimator.ofFloat(irBtn, "translationX",+250,0);
                moveScreen36.setDuration(500);



                ObjectAnimator moveScreen2 = ObjectAnimator.ofFloat(mainFrame, "translationX",-250,0);
                ObjectAnimator rotate2 = ObjectAnimator.ofFloat(mainFrame,"rotationY",10,0);
                moveScreen2.setDuration(500);
                rotate2.setDuration(500);

                final AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(moveScreen2,rotate2,moveScreen01,moveScreen11,moveScreen12,moveScreen13,moveScreen14,moveScreen15,moveScreen16,moveScreen17,moveScreen31,moveScreen32,moveScreen33,moveScreen34,moveScreen35,moveScreen36);
                animatorSet.start();

                // The ban4 string replaces whatever denomination text was showing before.
                banDenom.setText(getResources().getString(R.string.ban4));

                banDetail.setText(getResources().getString(R.string.tilt));
                banSeries.setVisibility(View.VISIBLE);
                tchBtn.setImageResource(R.drawable.ico_touch_g);
                tiltBtn.setImageResource(R.drawable.ico_tilt);
                stBtn.setImageResource(R.drawable.ico_st_g);
                magBtn.setImageResource(R.drawable.ico_mag_g);
                uvBtn.setImageResource(R.drawable.ico_uv_g);
                irBtn.setImageResource(R.drawable.ico_ir_g);
                oneBtn.setImageResource(R.drawable.ico_one);
                twoBtn.setImageResource(R.drawable.ico_two);
                threeBtn.setImageResource(R.drawable.ico_three);
                // This is the same active image that onCreate sets for fourBtn at startup.
                fourBtn.setImageResource(R.drawable.ico_four_a);
                fiveBtn.setImageResource(R.drawable.ico_five);
                sixBtn.setImageResource(R.drawable.ico_six);
                sevenBtn.setImageResource(R.drawable.ico_seven);
                //启动默认页面
                tilt_four fragmentE = new tilt_four();
                FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                Etransaction.replace(R.id.FrameE, fragmentE);
                Etransaction.commit();

                tilt_four_w fragmentW = new tilt_four_w();
                FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                Wtransaction.replace(R.id.FrameW, fragmentW);
                Wtransaction.commit();

                // 4 is also the starting value, so a tap on four right after launch leaves
                // denomination unchanged and only reloads the fragments.
                denomination = 4;

                eurBtn.setAlpha(255);
                winBtn.setAlpha(255);
            }
        });
        // This takes the same steps as the other denomination handlers, for value 5 with the
        // tilt_five pair.
        fiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator moveScreen01 = ObjectAnimator.ofFloat(nameBtn, "translationX",+325,0);
                moveScreen01.setDuration(500);

                ObjectAnimator moveScreen11 = ObjectAnimator.ofFloat(oneBtn, "translationX",-430,0);
                moveScreen11.setDuration(500);

                ObjectAnimator moveScreen12 = ObjectAnimator.ofFloat(twoBtn, "translationX",-430,0);
                moveScreen12.setDuration(500);

                ObjectAnimator moveScreen13 = ObjectAnimator.ofFloat(threeBtn, "translationX",-430,0);
                moveScreen13.setDuration(500);

                ObjectAnimator moveScreen14 = ObjectAnimator.ofFloat(fourBtn, "translationX",-430,0);
                moveScreen14.setDuration(500);

                ObjectAnimator moveScreen15 = ObjectAnimator.ofFloat(fiveBtn, "translationX",-430,0);
                moveScreen15.setDuration(500);

                ObjectAnimator moveScreen16 = ObjectAnimator.ofFloat(sixBtn, "translationX",-430,0);
                moveScreen16.setDuration(500);

                ObjectAnimator moveScreen17 = ObjectAnimator.ofFloat(sevenBtn, "translationX",-430,0);
                moveScreen17.setDuration(500);




                ObjectAnimator moveScreen31 = ObjectAnimator.ofFloat(tchBtn, "translationX",+250,0);
                moveScreen31.setDuration(500);

                ObjectAnimator moveScreen32 = ObjectAnimator.ofFloat(tiltBtn, "translationX",+250,0);
                moveScreen32.setDuration(500);

                ObjectAnimator moveScreen33 = ObjectAnimator.ofFloat(stBtn, "translationX",+250,0);
                moveScreen33.setDuration(500);

                ObjectAnimator moveScreen34 = ObjectAnimator.ofFloat(magBtn, "translationX",+250,0);
                moveScreen34.setDuration(500);

                ObjectAnimator moveScreen35 = ObjectAnimator.ofFloat(uvBtn, "translationX",+250,0);
                moveScreen35.setDuration(500);

                ObjectAnimator moveScreen36 = ObjectAnimator.ofFloat(irBtn, "translationX",+250,0);
                moveScreen36.setDuration(500);



                ObjectAnimator moveScreen2 = ObjectAnimator.ofFloat(mainFrame, "translationX",-250,0);
                ObjectAnimator rotate2 = ObjectAnimator.ofFloat(mainFrame,"rotationY",10,0);
                moveScreen2.setDuration(500);
                rotate2.setDuration(500);

                final AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(moveScreen2,rotate2,moveScreen01,moveScreen11,moveScreen12,moveScreen13,moveScreen14,moveScreen15,moveScreen16,moveScreen17,moveScreen31,moveScreen32,moveScreen33,moveScreen34,moveScreen35,moveScreen36);
                animatorSet.start();

                // The ban5 string replaces whatever denomination text was showing before.
                banDenom.setText(getResources().getString(R.string.ban5));

                banDetail.setText(getResources().getString(R.string.tilt));
                banSeries.setVisibility(View.VISIBLE);
                tchBtn.setImageResource(R.drawable.ico_touch_g);
                tiltBtn.setImageResource(R.drawable.ico_tilt);
                stBtn.setImageResource(R.drawable.ico_st_g);
                magBtn.setImageResource(R.drawable.ico_mag_g);
                uvBtn.setImageResource(R.drawable.ico_uv_g);
                irBtn.setImageResource(R.drawable.ico_ir_g);
                oneBtn.setImageResource(R.drawable.ico_one);
                twoBtn.setImageResource(R.drawable.ico_two);
                threeBtn.setImageResource(R.drawable.ico_three);
                fourBtn.setImageResource(R.drawable.ico_four);
                // fiveBtn is the only one of the seven buttons that gets its _a image in this
                // handler.
                fiveBtn.setImageResource(R.drawable.ico_five_a);
                sixBtn.setImageResource(R.drawable.ico_six);
                sevenBtn.setImageResource(R.drawable.ico_seven);
                //启动默认页面
                tilt_five fragmentE = new tilt_five();
                FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                Etransaction.replace(R.id.FrameE, fragmentE);
                Etransaction.commit();

                tilt_five_w fragmentW = new tilt_five_w();
                FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                Wtransaction.replace(R.id.FrameW, fragmentW);
                Wtransaction.commit();

                // Feature taps after this one load their _five pair.
                denomination = 5;

                eurBtn.setAlpha(255);
                winBtn.setAlpha(255);
            }
        });
        // This takes the same steps as the other denomination handlers, for value 6 with the
        // tilt_six pair.
        sixBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator moveScreen01 = ObjectAnimator.ofFloat(nameBtn, "translationX",+325,0);
                moveScreen01.setDuration(500);

                ObjectAnimator moveScreen11 = ObjectAnimator.ofFloat(oneBtn, "translationX",-430,0);
                moveScreen11.setDuration(500);

                ObjectAnimator moveScreen12 = ObjectAnimator.ofFloat(twoBtn, "translationX",-430,0);
                moveScreen12.setDuration(500);

                ObjectAnimator moveScreen13 = ObjectAnimator.ofFloat(threeBtn, "translationX",-430,0);
                moveScreen13.setDuration(500);

                ObjectAnimator moveScreen14 = ObjectAnimator.ofFloat(fourBtn, "translationX",-430,0);
                moveScreen14.setDuration(500);

                ObjectAnimator moveScreen15 = ObjectAnimator.ofFloat(fiveBtn, "translationX",-430,0);
                moveScreen15.setDuration(500);

                ObjectAnimator moveScreen16 = ObjectAnimator.ofFloat(sixBtn, "translationX",-430,0);
                moveScreen16.setDuration(500);

                ObjectAnimator moveScreen17 = ObjectAnimator.ofFloat(sevenBtn, "translationX",-430,0);
                moveScreen17.setDuration(500);




                ObjectAnimator moveScreen31 = ObjectAnimator.ofFloat(tchBtn, "translationX",+250,0);
                moveScreen31.setDuration(500);

                ObjectAnimator moveScreen32 = ObjectAnimator.ofFloat(tiltBtn, "translationX",+250,0);
                moveScreen32.setDuration(500);

                ObjectAnimator moveScreen33 = ObjectAnimator.ofFloat(stBtn, "translationX",+250,0);
                moveScreen33.setDuration(500);

                ObjectAnimator moveScreen34 = ObjectAnimator.ofFloat(magBtn, "translationX",+250,0);
                moveScreen34.setDuration(500);

                ObjectAnimator moveScreen35 = ObjectAnimator.ofFloat(uvBtn, "translationX",+250,0);
                moveScreen35.setDuration(500);

                ObjectAnimator moveScreen36 = ObjectAnimator.ofFloat(irBtn, "translationX",+250,0);
                moveScreen36.setDuration(500);



                ObjectAnimator moveScreen2 = ObjectAnimator.ofFloat(mainFrame, "translationX",-250,0);
                ObjectAnimator rotate2 = ObjectAnimator.ofFloat(mainFrame,"rotationY",10,0);
                moveScreen2.setDuration(500);
                rotate2.setDuration(500);

                final AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(moveScreen2,rotate2,moveScreen01,moveScreen11,moveScreen12,moveScreen13,moveScreen14,moveScreen15,moveScreen16,moveScreen17,moveScreen31,moveScreen32,moveScreen33,moveScreen34,moveScreen35,moveScreen36);
                animatorSet.start();

                // The ban6 string replaces whatever denomination text was showing before.
                banDenom.setText(getResources().getString(R.string.ban6));

                banDetail.setText(getResources().getString(R.string.tilt));
                banSeries.setVisibility(View.VISIBLE);
                tchBtn.setImageResource(R.drawable.ico_touch_g);
                tiltBtn.setImageResource(R.drawable.ico_tilt);
                stBtn.setImageResource(R.drawable.ico_st_g);
                magBtn.setImageResource(R.drawable.ico_mag_g);
                uvBtn.setImageResource(R.drawable.ico_uv_g);
                irBtn.setImageResource(R.drawable.ico_ir_g);
                oneBtn.setImageResource(R.drawable.ico_one);
                twoBtn.setImageResource(R.drawable.ico_two);
                threeBtn.setImageResource(R.drawable.ico_three);
                fourBtn.setImageResource(R.drawable.ico_four);
                fiveBtn.setImageResource(R.drawable.ico_five);
                // sixBtn is the only one of the seven buttons that gets its _a image in this
                // handler.
                sixBtn.setImageResource(R.drawable.ico_six_a);
                sevenBtn.setImageResource(R.drawable.ico_seven);
                //启动默认页面
                tilt_six fragmentE = new tilt_six();
                FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                Etransaction.replace(R.id.FrameE, fragmentE);
                Etransaction.commit();

                tilt_six_w fragmentW = new tilt_six_w();
                FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                Wtransaction.replace(R.id.FrameW, fragmentW);
                Wtransaction.commit();

                // Feature taps after this one load their _six pair.
                denomination = 6;

                eurBtn.setAlpha(255);
                winBtn.setAlpha(255);
            }
        });
        // Unlike the other six denomination handlers, this one hides banSeries and the images of
        // eur and win, and loads a single fragment class into both frames.
        sevenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator moveScreen01 = ObjectAnimator.ofFloat(nameBtn, "translationX",+325,0);
                moveScreen01.setDuration(500);

                ObjectAnimator moveScreen11 = ObjectAnimator.ofFloat(oneBtn, "translationX",-430,0);
                moveScreen11.setDuration(500);

                ObjectAnimator moveScreen12 = ObjectAnimator.ofFloat(twoBtn, "translationX",-430,0);
                moveScreen12.setDuration(500);

                ObjectAnimator moveScreen13 = ObjectAnimator.ofFloat(threeBtn, "translationX",-430,0);
                moveScreen13.setDuration(500);

                ObjectAnimator moveScreen14 = ObjectAnimator.ofFloat(fourBtn, "translationX",-430,0);
                moveScreen14.setDuration(500);

                ObjectAnimator moveScreen15 = ObjectAnimator.ofFloat(fiveBtn, "translationX",-430,0);
                moveScreen15.setDuration(500);

                ObjectAnimator moveScreen16 = ObjectAnimator.ofFloat(sixBtn, "translationX",-430,0);
                moveScreen16.setDuration(500);

                ObjectAnimator moveScreen17 = ObjectAnimator.ofFloat(sevenBtn, "translationX",-430,0);
                moveScreen17.setDuration(500);




                ObjectAnimator moveScreen31 = ObjectAnimator.ofFloat(tchBtn, "translationX",+250,0);
                moveScreen31.setDuration(500);

                ObjectAnimator moveScreen32 = ObjectAnimator.ofFloat(tiltBtn, "translationX",+250,0);
                moveScreen32.setDuration(500);

                ObjectAnimator moveScreen33 = ObjectAnimator.ofFloat(stBtn, "translationX",+250,0);
                moveScreen33.setDuration(500);

                ObjectAnimator moveScreen34 = ObjectAnimator.ofFloat(magBtn, "translationX",+250,0);
                moveScreen34.setDuration(500);

                ObjectAnimator moveScreen35 = ObjectAnimator.ofFloat(uvBtn, "translationX",+250,0);
                moveScreen35.setDuration(500);

                ObjectAnimator moveScreen36 = ObjectAnimator.ofFloat(irBtn, "translationX",+250,0);
                moveScreen36.setDuration(500);



                ObjectAnimator moveScreen2 = ObjectAnimator.ofFloat(mainFrame, "translationX",-250,0);
                ObjectAnimator rotate2 = ObjectAnimator.ofFloat(mainFrame,"rotationY",10,0);
                moveScreen2.setDuration(500);
                rotate2.setDuration(500);

                final AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(moveScreen2,rotate2,moveScreen01,moveScreen11,moveScreen12,moveScreen13,moveScreen14,moveScreen15,moveScreen16,moveScreen17,moveScreen31,moveScreen32,moveScreen33,moveScreen34,moveScreen35,moveScreen36);
                animatorSet.start();

                // The ban7 string replaces whatever denomination text was showing before.
                banDenom.setText(getResources().getString(R.string.ban7));

                banDetail.setText(getResources().getString(R.string.tilt));
                // GONE hides banSeries and removes it from the layout. Every other denomination
                // handler sets it back to VISIBLE.
                banSeries.setVisibility(View.GONE);
                tchBtn.setImageResource(R.drawable.ico_touch_g);
                tiltBtn.setImageResource(R.drawable.ico_tilt);
                stBtn.setImageResource(R.drawable.ico_st_g);
                magBtn.setImageResource(R.drawable.ico_mag_g);
                uvBtn.setImageResource(R.drawable.ico_uv_g);
                irBtn.setImageResource(R.drawable.ico_ir_g);
                oneBtn.setImageResource(R.drawable.ico_one);
                twoBtn.setImageResource(R.drawable.ico_two);
                threeBtn.setImageResource(R.drawable.ico_three);
                fourBtn.setImageResource(R.drawable.ico_four);
                fiveBtn.setImageResource(R.drawable.ico_five);
                sixBtn.setImageResource(R.drawable.ico_six);
                // sevenBtn is the only one of the seven buttons that gets its _a image in this
                // handler.
                sevenBtn.setImageResource(R.drawable.ico_seven_a);

                //启动默认页面
                tilt_seven fragmentE = new tilt_seven();
                // FrameE and FrameW both receive tilt_seven, while the other denominations use a
                // separate _w class for FrameW.
                FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                Etransaction.replace(R.id.FrameE, fragmentE);
                Etransaction.commit();

                // Each frame needs its own fragment instance, so a second tilt_seven is created
                // instead of reusing fragmentE.
                tilt_seven fragmentW = new tilt_seven();
                FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                Wtransaction.replace(R.id.FrameW, fragmentW);
                Wtransaction.commit();

                // This is the only place that sets denomination to 7. The feature buttons load
                // their single seven fragment into both frames for this value.
                denomination = 7;

                // Alpha 0 hides only the images of eur and win. The views stay in the layout with
                // their click listeners, and ser keeps its value.
                eurBtn.setAlpha(0);
                winBtn.setAlpha(0);
            }
        });

        tchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The feature buttons follow one pattern. Each sets the detail text, makes its own
                // icon active and the other five _g, then fills both frames with the fragment pair
                // for the current denomination. If it is outside 1 to 7, the frames keep their old
                // content while the icons and text change.
                banDetail.setText(getResources().getString(R.string.touch));
                // tch becomes the active icon, and tilt, which the denomination handlers make
                // active, goes back to _g.
                tchBtn.setImageResource(R.drawable.ico_touch);
                tiltBtn.setImageResource(R.drawable.ico_tilt_g);
                stBtn.setImageResource(R.drawable.ico_st_g);
                magBtn.setImageResource(R.drawable.ico_mag_g);
                uvBtn.setImageResource(R.drawable.ico_uv_g);
                irBtn.setImageResource(R.drawable.ico_ir_g);



                // denomination is read at tap time, so a feature tap loads the pair for whichever
                // denomination was tapped last.
                if(denomination == 1) {
                    //1
                    tch_one touch_one = new tch_one();
                    // Each branch builds new fragment instances, so nothing from the fragment
                    // being replaced carries over to the new one.
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, touch_one);
                    Etransaction.commit();
                    tch_one_w touch_one_w = new tch_one_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, touch_one_w);
                    Wtransaction.commit();
                }

                else if(denomination == 2) {
                    //2
                    tch_two touch_two = new tch_two();
                    // This uses the same two-transaction pattern as branch 1 with the _two pair.
                    // The E transaction is committed before the W transaction in every branch.
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, touch_two);
                    Etransaction.commit();
                    tch_two_w touch_two_w = new tch_two_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, touch_two_w);
                    Wtransaction.commit();
                }

                else if(denomination == 3) {
                    //3
                    tch_three touch_three = new tch_three();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, touch_three);
                    Etransaction.commit();
                    tch_three_w touch_three_w = new tch_three_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, touch_three_w);
                    Wtransaction.commit();
                }

                else if(denomination == 4) {
                    //4
                    tch_four touch_four = new tch_four();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, touch_four);
                    Etransaction.commit();
                    tch_four_w touch_four_w = new tch_four_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, touch_four_w);
                    Wtransaction.commit();
                }

                else if(denomination == 5) {
                    //5
                    tch_five touch_five = new tch_five();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, touch_five);
                    Etransaction.commit();
                    tch_five_w touch_five_w = new tch_five_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, touch_five_w);
                    Wtransaction.commit();
                }

                else if(denomination == 6) {
                    //6
                    tch_six touch_six = new tch_six();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, touch_six);
                    Etransaction.commit();
                    tch_six_w touch_six_w = new tch_six_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, touch_six_w);
                    Wtransaction.commit();
                }

                else if(denomination == 7) {
                    //7
                    tch_seven touch_seven = new tch_seven();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, touch_seven);
                    Etransaction.commit();
                    // For denomination 7, both frames get the same fragment class, the same as in
                    // the denomination 7 handler.
                    tch_seven touch_seven_w = new tch_seven();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, touch_seven_w);
                    Wtransaction.commit();
                }
            }
        });
        // This loads the same tilt pair that the denomination handlers load. Tapping tilt right
        // after a denomination tap therefore swaps in fresh instances of the same classes.
        tiltBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tilt is the same detail string the denomination handlers set, so after a
                // denomination tap this line changes nothing visible.
                banDetail.setText(getResources().getString(R.string.tilt));
                tchBtn.setImageResource(R.drawable.ico_touch_g);
                tiltBtn.setImageResource(R.drawable.ico_tilt);
                stBtn.setImageResource(R.drawable.ico_st_g);
                magBtn.setImageResource(R.drawable.ico_mag_g);
                uvBtn.setImageResource(R.drawable.ico_uv_g);
                irBtn.setImageResource(R.drawable.ico_ir_g);

                // Branches 1 to 6 pair each tilt class with a matching _w class in FrameW.
                if(denomination == 1) {
                    //1
                    tilt_one fragmentE = new tilt_one();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();

                    tilt_one_w fragmentW = new tilt_one_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 2) {
                    //2
                    tilt_two fragmentE = new tilt_two();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();
                    tilt_two_w fragmentW = new tilt_two_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }

                else if(denomination == 3) {
                    //3
                    tilt_three fragmentE = new tilt_three();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();
                    tilt_three_w fragmentW = new tilt_three_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }

                else if(denomination == 4) {
                    //4
                    tilt_four fragmentE = new tilt_four();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();
                    tilt_four_w fragmentW = new tilt_four_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }

                else if(denomination == 5) {
                    //5
                    tilt_five fragmentE = new tilt_five();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();
                    tilt_five_w fragmentW = new tilt_five_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }

                else if(denomination == 6) {
                    //6
                    tilt_six fragmentE = new tilt_six();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();
                    tilt_six_w fragmentW = new tilt_six_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }

                else if(denomination == 7) {
                    //7
                    tilt_seven fragmentE = new tilt_seven();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();
                    // A second tilt_seven instance is created for FrameW, because fragmentE
                    // already belongs to FrameE.
                    tilt_seven fragmentW = new tilt_seven();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
            }
        });
        // This loads the st pair and sets banDetail to the seet string, with st as the only active
        // feature icon.
        stBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                banDetail.setText(getResources().getString(R.string.seet));
                tchBtn.setImageResource(R.drawable.ico_touch_g);
                tiltBtn.setImageResource(R.drawable.ico_tilt_g);
                stBtn.setImageResource(R.drawable.ico_st);
                magBtn.setImageResource(R.drawable.ico_mag_g);
                uvBtn.setImageResource(R.drawable.ico_uv_g);
                irBtn.setImageResource(R.drawable.ico_ir_g);
                // Branches 1 to 6 put a _w class in FrameW, while 7 puts st_seven in both frames.
                if(denomination == 1) {
                    //1
                    st_one fragmentE = new st_one();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    st_one_w fragmentW = new st_one_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 2) {
                    st_two fragmentE = new st_two();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    st_two_w fragmentW = new st_two_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 3) {
                    st_three fragmentE = new st_three();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    st_three_w fragmentW = new st_three_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 4) {
                    st_four fragmentE = new st_four();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    st_four_w fragmentW = new st_four_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }

                else if(denomination == 5) {
                    //5
                    st_five fragmentE = new st_five();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();
                    st_five_w fragmentW = new st_five_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }

                else if(denomination == 6) {
                    //6
                    st_six fragmentE = new st_six();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();
                    st_six_w fragmentW = new st_six_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }

                else if(denomination == 7) {
                    //7
                    st_seven fragmentE = new st_seven();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();
                    // FrameW gets its own st_seven instance, separate from the one placed in
                    // FrameE.
                    st_seven fragmentW = new st_seven();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
            }
        });
        // This loads the mag pair for the current denomination and makes mag the only active
        // feature icon.
        magBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                banDetail.setText(getResources().getString(R.string.mag));
                tchBtn.setImageResource(R.drawable.ico_touch_g);
                tiltBtn.setImageResource(R.drawable.ico_tilt_g);
                stBtn.setImageResource(R.drawable.ico_st_g);
                magBtn.setImageResource(R.drawable.ico_mag);
                uvBtn.setImageResource(R.drawable.ico_uv_g);
                irBtn.setImageResource(R.drawable.ico_ir_g);
                // Branches 1 to 6 put a mag _w class in FrameW, while 7 puts mag_seven in both
                // frames.
                if(denomination == 1) {
                    mag_one fragmentE = new mag_one();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    mag_one_w fragmentW = new mag_one_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 2) {
                    mag_two fragmentE = new mag_two();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    mag_two_w fragmentW = new mag_two_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 3) {
                    mag_three fragmentE = new mag_three();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    mag_three_w fragmentW = new mag_three_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 4) {
                    mag_four fragmentE = new mag_four();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    mag_four_w fragmentW = new mag_four_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 5) {
                    mag_five fragmentE = new mag_five();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    mag_five_w fragmentW = new mag_five_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 6) {
                    mag_six fragmentE = new mag_six();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    mag_six_w fragmentW = new mag_six_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 7) {
                    mag_seven fragmentE = new mag_seven();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();
                    // FrameW gets its own mag_seven instance, separate from the one placed in
                    // FrameE.
                    mag_seven fragmentW = new mag_seven();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
            }
        });
        // This loads the uv pair for the current denomination and makes uv the only active feature
        // icon.
        uvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                banDetail.setText(getResources().getString(R.string.uv));
                tchBtn.setImageResource(R.drawable.ico_touch_g);
                tiltBtn.setImageResource(R.drawable.ico_tilt_g);
                stBtn.setImageResource(R.drawable.ico_st_g);
                magBtn.setImageResource(R.drawable.ico_mag_g);
                uvBtn.setImageResource(R.drawable.ico_uv);
                irBtn.setImageResource(R.drawable.ico_ir_g);
                // Branches 1 to 6 put a uv _w class in FrameW, while 7 puts uv_seven in both
                // frames.
                if(denomination == 1) {
                    uv_one fragmentE = new uv_one();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    uv_one_w fragmentW = new uv_one_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 2) {
                    uv_two fragmentE = new uv_two();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    uv_two_w fragmentW = new uv_two_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 3) {
                    uv_three fragmentE = new uv_three();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    uv_three_w fragmentW = new uv_three_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 4) {
                    uv_four fragmentE = new uv_four();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    uv_four_w fragmentW = new uv_four_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 5) {
                    uv_five fragmentE = new uv_five();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    uv_five_w fragmentW = new uv_five_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 6) {
                    uv_six fragmentE = new uv_six();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    uv_six_w fragmentW = new uv_six_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 7) {
                    uv_seven fragmentE = new uv_seven();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();
                    // FrameW gets its own uv_seven instance, separate from the one placed in
                    // FrameE.
                    uv_seven fragmentW = new uv_seven();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
            }
        });
        // This loads the ir pair for the current denomination and makes ir the only active feature
        // icon.
        irBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                banDetail.setText(getResources().getString(R.string.ir));
                tchBtn.setImageResource(R.drawable.ico_touch_g);
                tiltBtn.setImageResource(R.drawable.ico_tilt_g);
                stBtn.setImageResource(R.drawable.ico_st_g);
                magBtn.setImageResource(R.drawable.ico_mag_g);
                uvBtn.setImageResource(R.drawable.ico_uv_g);
                irBtn.setImageResource(R.drawable.ico_ir);
                // Branches 1 to 6 put an ir _w class in FrameW, while 7 puts ir_seven in both
                // frames.
                if(denomination == 1) {
                    ir_one fragmentE = new ir_one();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();


                    ir_one_w fragmentW = new ir_one_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 2) {
                    ir_two fragmentE = new ir_two();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();

                    ir_two_w fragmentW = new ir_two_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 3) {
                    ir_three fragmentE = new ir_three();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();

                    ir_three_w fragmentW = new ir_three_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 4) {
                    ir_four fragmentE = new ir_four();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();

                    ir_four_w fragmentW = new ir_four_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 5) {
                    ir_five fragmentE = new ir_five();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();

                    ir_five_w fragmentW = new ir_five_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 6) {
                    ir_six fragmentE = new ir_six();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();

                    ir_six_w fragmentW = new ir_six_w();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }
                else if(denomination == 7) {
                    ir_seven fragmentE = new ir_seven();
                    FragmentTransaction Etransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Etransaction.replace(R.id.FrameE, fragmentE);
                    Etransaction.commit();

                    // FrameW gets its own ir_seven instance, separate from the one placed in
                    // FrameE.
                    ir_seven fragmentW = new ir_seven();
                    FragmentTransaction Wtransaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                    Wtransaction.replace(R.id.FrameW, fragmentW);
                    Wtransaction.commit();
                }

            }
        });

        //加载广告
        prepareAd();

        //Timer
        scheduler = Executors.newSingleThreadScheduledExecutor();

        //1分钟后开始，每3分钟一次
        scheduler.scheduleAtFixedRate(new Runnable() {
            // This runs on the scheduler's single background thread. It does no work there itself,
            // only posting to the UI thread, so the ad objects are never touched off the main
            // thread.
            @Override
            public void run() {
                // mInterstitialAd is read and replaced only on the UI thread, the same thread as
                // the first prepareAd call in onCreate. The field therefore cannot change between
                // the isLoaded check and show.
                runOnUiThread(new Runnable() {
                    // A fresh ad is requested on every tick, whether or not one was shown. An ad
                    // that has not finished loading within the 180 second period is dropped and
                    // replaced by a new request.
                    @Override
                    public void run() {
                        // 开始广告
                        if (mInterstitialAd.isLoaded())
                            mInterstitialAd.show();
                        //重新加载广告
                        prepareAd();
                    }
                });
            }
        }, 60, 180, TimeUnit.SECONDS);
    }


    /**
     * This creates a new InterstitialAd bound to this activity, sets its unit id and starts an
     * asynchronous load. The previous instance is simply dropped from the field. Callers must
     * check isLoaded before calling show, as the timer does, because loading finishes some time
     * after this method returns.
     */
    private void prepareAd() {
        // Passing this ties the ad to this activity's context, which is why each tick rebuilds it
        // through this method on the UI thread.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // loadAd returns at once, and isLoaded stays false until the request completes.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * shutdown keeps the fixed-rate task from running again, so no further ticks post ad work to
     * this destroyed activity. A runnable already posted to the UI thread is not removed by this.
     */
    @Override
    protected void onDestroy() {
        scheduler.shutdown();
        super.onDestroy();
    }

    /**
     * This shuts the timer down before the default back handling, which normally finishes the
     * activity. onDestroy then calls shutdown again, which has no further effect.
     */
    @Override
    public void onBackPressed() {
        scheduler.shutdown();
        super.onBackPressed();
    }




}
