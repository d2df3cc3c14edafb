/*
 * Lists the logged-in user's coupons and opens a detail screen for the one tapped. onCreate sets
 * up the title and back button, then sends a request built from the login token and user id held
 * by the application. A reply with code "0000" stores its list in useBuyList and binds it to the
 * list view. Any other code shows the server message. A row click copies that coupon's fields into
 * intent extras for CouponDetailActivity.
 */
package com.garvario.bank.ccb.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.adapter.CouponsAdapter;
import com.garvario.bank.ccb.view.data.UseBuyItem;
import com.garvario.bank.ccb.view.data.UserInfoItem;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.message.GetUseBuyListParam;
import com.garvario.bank.ccb.view.response.GetUseBuyListResponse;
import com.garvario.bank.ccb.view.utils.BaseActivity;

import java.util.ArrayList;

public class CouponsActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private TextView txtTitle;

	private ImageView imgBack;
	
	private CouponsAdapter couponsAdapter;
	
	private void initView() {
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText(getResources().getString(R.string.coupons));
		imgBack = (ImageView) findViewById(R.id.imgBack);

		imgBack.setOnClickListener(this);
	}

	/**
	 * Set only by a successful reply, at the same moment the adapter is built from it, so rows
	 * that can be clicked always index into this list.
	 */
	private  ArrayList<UseBuyItem> useBuyList;
	private ListView couponsListView;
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_coupons);
		initView();
		// The request is sent before the list view is looked up; the success handler later sets
		// the adapter on couponsListView.
		requestGetUseBuyList();
		couponsListView = (ListView) findViewById(R.id.couponsListView);
		couponsListView.setOnItemClickListener(this);
	}

	private void requestGetUseBuyList() {
		GetUseBuyListParam param = new GetUseBuyListParam();
		param.Mod = "UserCoupon";
		param.Act = "GetUseBuyList";
		GetUseBuyListParam.Content content = new GetUseBuyListParam.Content();
		BaseApplication mBApplication = (BaseApplication) getApplication();
		UserInfoItem userInfoItem = mBApplication.getUserInfo();
		// Reads the user from the application, so this screen expects a logged-in user to have
		// been stored there already.
		content.setLogintoken(userInfoItem.getLogintoken());
		content.setUid(userInfoItem.getId());
		content.setDevicetpe("2");
		param.Content = content;
		// The reply is matched by the GETUSEBUYLIST key in onMsgSearchComplete and onNetError; the
		// load dialog blocks the screen but can be cancelled.
		Request.startRequest(param, ServiceMap.GETUSEBUYLIST, mHandler,
				"正在请求中...", "/ccbapi/index.php/Index/index", Request.RequestFeature.BLOCK,
				Request.RequestFeature.CANCELABLE);
	}

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);
		switch (param.key) {
		case GETUSEBUYLIST:
			responseGetUseBuyList(param);
			break;
		}
	}

	@Override
	public void onNetError(NetworkParam param, int errCode) {
		switch (param.key) {
		case GETUSEBUYLIST:
			// Network errors for other keys are ignored rather than handed to the base class.
			super.onNetError(param, errCode);
			break;
		}
	}

	private void responseGetUseBuyList(NetworkParam param) {
		GetUseBuyListResponse getUseBuyListResponse = (GetUseBuyListResponse) param.response;
		if ("0000".equals(getUseBuyListResponse.Code)) {
			useBuyList = getUseBuyListResponse.DetailInfo;
			couponsAdapter = new CouponsAdapter(this, useBuyList);
			couponsListView.setAdapter(couponsAdapter);
		} else {
			// On failure no adapter is set, so the list stays empty and no row click can reach
			// useBuyList.
			showAlertDialog(R.string.notice_title,
					getUseBuyListResponse.Message);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(this, CouponDetailActivity.class);
		// 二维码
		intent.putExtra("pic", useBuyList.get(position).getQrcode());
		intent.putExtra("title",useBuyList.get(position).getTitle());
		// The detail screen reads "pic", "title", "time" and "content"; this "value" extra carries
		// the coupon count.
		intent.putExtra("value", useBuyList.get(position).getCount());
		intent.putExtra("content", useBuyList.get(position).getContent());
		// Builds the validity range from the first ten characters of the start and end times,
		// joined by a hyphen. A start beginning "AAAAAAAAAA…" and an end beginning "BBBBBBBBBB…"
		// give "AAAAAAAAAA-BBBBBBBBBB". Either time shorter than ten characters throws here.
		intent.putExtra("time", useBuyList.get(position).getStarttime().substring(0, 10)+"-"+useBuyList.get(position).getEndtime().subSequence(0, 10));
		startActivity(intent);
		// The left-slide animation mirrors the right-slide one the detail screen uses when it
		// closes.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		
	}
}
