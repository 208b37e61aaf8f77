/*
 * Hosts the push message screens as fragments inside one container. onCreate copies the message id
 * and the IS_PUSH flag from the launch intent into a Bundle. On first creation only, it shows
 * either the list fragment or the detail fragment alone. showFragment adds each fragment on top of
 * the last one and records it on the back stack, and onBackPressed relies on that stack: with more
 * than one entry it refreshes the list before popping. A result for request 100 is passed back to
 * the caller and closes the screen.
 */
package com.belrelor.plus.acty.setting.noti;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrelor.plus.R;
import com.belrelor.plus.acty.BaseActivity;
import com.belrelor.plus.common.HppApplication;

public class NotiActivity extends BaseActivity implements View.OnClickListener {

	public static final int MODE_LIST = 0; // 푸시 메세지함 리스트
	public static final int MODE_DETAIL = 1; // 푸시 상세내역
	public static final String KEY_IS_INIT_MAIN = "INTENT_KEY_IS_INIT_MAIN"; 	//메인 -> 푸시메세지
	public static final String KEY_WITHOUT_LIST = "INTENT_KEY_WITHOUT_NOTILISTFRAGMENT"; // 푸시 메세지 알림화면에서 메세지 화면 갈때 리스트 보여주지 않게 
	public static final String KEY_TMS_MSG_ID = "INTENT_KEY_TMS_MSG_ID";	//푸시 알림
	public static final String KEY_TMS_MSG = "INTENT_KEY_TMS_MSG";	//푸시 알림
	/**
	 * Read from KEY_WITHOUT_LIST in onCreate; when true the detail fragment is shown alone and
	 * back closes the activity instead of walking the back stack.
	 */
	private boolean withoutList = false;

	private FragmentManager fragmentManager;
	private NotiFragment currentFragment;

	private String fragmentTag;

	// 상단뷰
	private View backButton;	//백버튼 클릭 영역
	private TextView titleView;	//제목이 들어갈 TextView

	/**
	 * 指定したモードの画面を表示する
	 *
	 * @param mode
	 */
	public void showFragment(final int mode, final Bundle args) {
		switch (mode) {
		case MODE_LIST:
			currentFragment = new NotiListFragment();
			fragmentTag = "NotiListFragment";
			break;
		case MODE_DETAIL:
			currentFragment = new NotiDetailFragment();
			fragmentTag = "NotiDetailFragment";
			break;
		}
		currentFragment.setArguments(args);
		fragmentManager.beginTransaction().add(R.id.ll_container, currentFragment, fragmentTag).addToBackStack(null).commitAllowingStateLoss();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any data returned for request 100 is handed unchanged to whoever started this activity,
		// which then closes.
		if(requestCode == 100 && data != null) {
			this.setResult(RESULT_OK, data);
			finish();
		}

	}

	@Override
	public void onBackPressed() {
		if (withoutList) {
			finish();
		} else {
			// Example: list plus an opened detail gives 2 entries, so the list is refreshed and
			// the detail popped; the list alone gives 1 entry, so the activity finishes rather
			// than popping to an empty container.
			if (fragmentManager.getBackStackEntryCount() > 1) {
				NotiListFragment fragment = (NotiListFragment)fragmentManager.findFragmentByTag("NotiListFragment");
				fragment.refreshList();
				fragmentManager.popBackStack();
			} else {
				finish();
			}
		}

	}

	@Override
	public void onClick(View v) {
		// The top-left button follows the same path as the hardware back key.
		if(v.getId() == R.id.iv_top_left_button)
			onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		fragmentManager = getFragmentManager();
		setContentView(R.layout.activity_noti);

		backButton = findViewById(R.id.iv_top_left_button);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_top_title);


		titleView.setText(HppApplication.getInstance().getResources().getString(R.string.push_message_box));
		Bundle data = new Bundle();
		
		Intent intent = getIntent();
		if (intent != null) {

		    // Id and IS_PUSH are copied only when a message id was passed; otherwise the fragment
		    // gets an empty Bundle.
		    if (intent.getStringExtra(KEY_TMS_MSG_ID) != null) {
                data.putString(KEY_TMS_MSG_ID, intent.getStringExtra(KEY_TMS_MSG_ID));
                data.putBoolean("IS_PUSH", intent.getBooleanExtra("IS_PUSH",false)); //TMS PUSH 여부
            }

			this.withoutList = intent.getBooleanExtra(KEY_WITHOUT_LIST, false);
		}

		// Recreated: the fragment manager has restored the shown fragments and their back stack.
		if (savedInstanceState != null) {
			return;
		}
            //알림의 푸시 확인 후 푸시리스트 없이 푸시 메세지 화면을 보여줄때
            if(withoutList){
                this.showFragment(NotiActivity.MODE_DETAIL, data);
            }else {
                this.showFragment(NotiActivity.MODE_LIST, data);
            }

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
