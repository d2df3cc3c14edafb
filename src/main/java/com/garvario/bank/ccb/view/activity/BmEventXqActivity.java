/*
 * Confirmation screen shown after sign-up. It displays the card number passed in the "longnum"
 * extra and returns RESULT_OK when its back button is tapped.
 */
package com.garvario.bank.ccb.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.utils.BaseActivity;

/**
 * 报名成功的确认页面，显示报名用的卡号
 */
public class BmEventXqActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_xq);
		((TextView) findViewById(R.id.txtTitle)).setText("报名成功");
		((TextView) findViewById(R.id.tv_num)).setText(getIntent().getStringExtra("longnum"));
		findViewById(R.id.imgBack).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imgBack) {
			// The result is set before finish so that the screen that started this one receives
			// it. This handler is the only place here that sets it.
			setResult(RESULT_OK);
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}
}
