/*
 * Builds a card view whose two faces swap with a timed flip, plus a detail panel that slides in
 * and out. Tapping either face shrinks it, turns it edge-on, swaps which face is visible, turns
 * the other face flat and grows it back. Each of these steps is posted with a Handler delay
 * measured from the tap. The info button opens the panel; tapping the panel, the close button or
 * the front face closes it. dtl records the state the panel was last moved to, so the front-face
 * tap closes it only when it is open.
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
import android.widget.RelativeLayout;

/**
 * A simple {@link Fragment} subclass.
 */
public class ir_seven extends Fragment {
	int chk = 1;
	/**
	 * Set to 2 only by the info button and to 1 by each close path; only the front-face tap reads
	 * it.
	 */
	int dtl = 1;  // 1 : 닫혔을 때  2 : 열렸을 떄

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with attachToRoot false; the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.ir_seven, container, false);


		// All five views are captured by the anonymous listeners below, which is why they are
		// declared final.
		final RelativeLayout fLayout = view.findViewById(R.id.card_face);
		final RelativeLayout bLayout = view.findViewById(R.id.card_back);
		final RelativeLayout dLayout = view.findViewById(R.id.detail);
		final ImageButton inf_btn = view.findViewById(R.id.inf_o); // 정보(키워드)버튼
		final ImageButton close_btn = view.findViewById(R.id.close);

		// Timeline from the tap in ms: the face shrinks to 70% over 0–200, turns to -90° over
		// 300–800, the back face turns from 90° to 0° over 800–1300, and the back face grows to
		// full size over 1100–1300. Taps during this run are not blocked; each tap posts its own
		// set of steps.
		fLayout.setOnClickListener(new View.OnClickListener(){
			@RequiresApi(api = Build.VERSION_CODES.P)
			@Override
			public void onClick(View view) {
				// 순차적으로 실행하기 애니메이션 1. 카드 축소
				ObjectAnimator scaly = ObjectAnimator.ofFloat(fLayout, "scaleY", 1f, 0.7f);
				ObjectAnimator scalx = ObjectAnimator.ofFloat(fLayout, "scaleX", 1f, 0.7f);
				scalx.setDuration(200);
				scaly.setDuration(200);
				AnimatorSet scaleDown = new AnimatorSet();
				scaleDown.playTogether(scalx, scaly);
				scaleDown.start();

				// 2. 카드 뒤집어 지기 시작(90도로)
				new Handler().postDelayed(new Runnable() {
					public void run() {
						// clearAnimation acts on view Animation objects; the scale animators above
						// are property animators and have already ended at 200 ms.
						fLayout.clearAnimation();

						// At -90° the face is edge-on and shows nothing, which is what lets the
						// next step swap faces unseen.
						ObjectAnimator anim1 = ObjectAnimator.ofFloat(fLayout, "rotationY", 0f, -90f);
						anim1.setDuration(500);
						anim1.start();
					}
				}, 300);

				// 3. 90도 일 때 카드뒤집힌 것으로 교체
				new Handler().postDelayed(new Runnable() {
					public void run() {
						// 뒷면 카드를 90.0f 에서 0.0f로 만든다.
						ObjectAnimator anim4 = ObjectAnimator.ofFloat(bLayout, "rotationY", 90f, 0f);
						anim4.setDuration(500);
						anim4.start();
						// 현재 카드 없애고 뒷면 카드 보이게 만들기
						fLayout.setVisibility(View.GONE);
						bLayout.setVisibility(View.VISIBLE);
					}
				}, 800);

				// 4. 뒷면 카드 확대
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// The explicit 0.7 start sets the back face to 70% at 1100 ms, whatever
						// its scale was. It then grows to 100% while the 500 ms turn is still
						// finishing.
						ObjectAnimator scaly2 = ObjectAnimator.ofFloat(bLayout, "scaleY", 0.7f, 1f);
						ObjectAnimator scalx2 = ObjectAnimator.ofFloat(bLayout, "scaleX", 0.7f, 1f);
						scalx2.setDuration(200);
						scaly2.setDuration(200);
						AnimatorSet scaleUp = new AnimatorSet();
						scaleUp.playTogether(scalx2, scaly2);
						scaleUp.start();
					}
				}, 1100);

				// 창 닫기 (키워드 창이 열려 있을 때만)
				if(dtl == 2) {
					ObjectAnimator anim10_1 = ObjectAnimator.ofFloat(dLayout, "translationX",  0f, -700f);  // 왼쪽으로 이동
					ObjectAnimator anim10_2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);            // 회전
					anim10_1.setDuration(300);
					anim10_2.setDuration(300);
					anim10_1.start();
					anim10_2.start();
					dtl = 1;
				}
			}
		});

		// Mirror of the front tap with the same delays: the back turns from 0° to 90°, the front
		// comes back from -90° to 0°, and the front grows from 70%. This path leaves the panel and
		// dtl untouched.
		bLayout.setOnClickListener(new View.OnClickListener(){
			@RequiresApi(api = Build.VERSION_CODES.P)
			@Override
			public void onClick(View view) {
				ObjectAnimator scaly = ObjectAnimator.ofFloat(bLayout, "scaleY", 1f, 0.7f);
				ObjectAnimator scalx = ObjectAnimator.ofFloat(bLayout, "scaleX", 1f, 0.7f);
				scalx.setDuration(200);
				scaly.setDuration(200);
				AnimatorSet scaleDown = new AnimatorSet();
				scaleDown.playTogether(scalx, scaly);
				scaleDown.start();

				new Handler().postDelayed(new Runnable() {
					public void run() {
						ObjectAnimator anim1 = ObjectAnimator.ofFloat(bLayout, "rotationY", 0f, 90f);
						anim1.setDuration(500);
						anim1.start();
					}
				}, 300);

				new Handler().postDelayed(new Runnable() {
					public void run() {
						ObjectAnimator anim4 = ObjectAnimator.ofFloat(fLayout, "rotationY", -90f, 0f);
						anim4.setDuration(500);
						anim4.start();
						// 뒷면 카드 없애고 앞면 카드 보이게 만들기
						bLayout.setVisibility(View.GONE);
						fLayout.setVisibility(View.VISIBLE);
					}
				}, 800);

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						ObjectAnimator scaly2 = ObjectAnimator.ofFloat(fLayout, "scaleY", 0.7f, 1f);
						ObjectAnimator scalx2 = ObjectAnimator.ofFloat(fLayout, "scaleX", 0.7f, 1f);
						scalx2.setDuration(200);
						scaly2.setDuration(200);
						AnimatorSet scaleUp = new AnimatorSet();
						scaleUp.playTogether(scalx2, scaly2);
						scaleUp.start();
					}
				}, 1100);
			}
		});

		// 정보(키워드) 버튼 클릭 시
		inf_btn.setOnClickListener(new View.OnClickListener(){
			// Uses fixed start values of -700 px and 40°, so the full slide-in runs even if the
			// panel is already open.
			@Override
			public void onClick(View v) {
				// 창 열기, 중앙으로 이동하면서 회전 종료
				ObjectAnimator anim10_1 = ObjectAnimator.ofFloat(dLayout, "translationX",-700f, 0f);  // 오른쪽으로 이동
				ObjectAnimator anim10_2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 40f, 0f);      // 회전
				anim10_1.setDuration(300);
				anim10_2.setDuration(300);
				anim10_1.start();
				anim10_2.start();
				dtl = 2;
			}
		});

		// Tapping the panel closes it with no dtl check. The slide-out always starts from 0 px and
		// 0°.
		dLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				ObjectAnimator anim10_1 = ObjectAnimator.ofFloat(dLayout, "translationX",  0f, -700f);  // 왼쪽으로 이동
				ObjectAnimator anim10_2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);            // 회전
				anim10_1.setDuration(300);
				anim10_2.setDuration(300);
				anim10_1.start();
				anim10_2.start();
				dtl = 1;
			}
		});
		// 닫기 버튼을 클릭할 때
		close_btn.setOnClickListener(new View.OnClickListener(){
			// Same slide-out as a panel tap, and dtl is reset to 1 in the same way.
			@Override
			public void onClick(View v) {
				ObjectAnimator anim10_1 = ObjectAnimator.ofFloat(dLayout, "translationX",  0f, -700f);  // 왼쪽으로 이동
				ObjectAnimator anim10_2 = ObjectAnimator.ofFloat(dLayout, "rotationY", 0f, 40f);            // 회전
				anim10_1.setDuration(300);
				anim10_2.setDuration(300);
				anim10_1.start();
				anim10_2.start();
				dtl = 1;
			}
		});
		return view;
	}


}
