/*
 * Shows a single coupon from the extras the caller put in the launching intent. The extras are
 * "title", "time", "content" and "pic". The picture is loaded from the "pic" string when one is
 * given; otherwise a default image is shown. The back button closes the screen with a slide-out
 * animation.
 */
package com.garvario.bank.ccb.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.utils.BaseActivity;
import com.garvario.bank.ccb.view.utils.StringUtils;

public class CouponDetailActivity extends BaseActivity {
	private ImageView imgBack;
	private ImageView iv_code;
	private TextView txtName;
	private TextView txtTime;
	private TextView txtTitle;
	private TextView tv_neirong;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_conpon_detail);
		initView();
	}

	private void initView() {
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText("优惠券详情");
		imgBack = (ImageView) findViewById(R.id.imgBack);
		iv_code = (ImageView) findViewById(R.id.iv_code);
		txtName = (TextView) findViewById(R.id.txtName);
		txtTime = (TextView) findViewById(R.id.txtTime);
		tv_neirong = (TextView) findViewById(R.id.tv_neirong);
		// The activity itself is the listener; its onClick override below handles the back button.
		imgBack.setOnClickListener(this);
		
		txtName.setText(getIntent().getStringExtra("title"));
		txtTime.setText(getIntent().getStringExtra("time"));
		tv_neirong.setText(getIntent().getStringExtra("content"));
		// An empty or missing "pic" extra falls back to the bundled default image instead of
		// calling the loader.
		if (StringUtils.isEmptyOrNull(getIntent().getStringExtra("pic"))){
			iv_code.setBackgroundResource(R.drawable.img_default);
		}else{
			// The "pic" string is passed as-is to the application-wide mNormalFb display helper.
			BaseApplication.getContext().mNormalFb.display(iv_code, getIntent().getStringExtra("pic"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBack:
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		}
	}
}
