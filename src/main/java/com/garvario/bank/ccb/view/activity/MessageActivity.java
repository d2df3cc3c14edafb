/*
 * Shows the logged-in user's system messages in a list. onCreate sets up the title bar, then
 * checks the application for user info. If there is user info it calls requestGetSysMsgList; if
 * not, it opens LoginActivity for a result, and onActivityResult repeats the same check to either
 * load or close. The request runs through Request with mHandler. Its reply arrives in
 * onMsgSearchComplete, which passes GETSYSMSGLIST replies to responseBase to fill or hide the
 * list.
 */
package com.garvario.bank.ccb.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.adapter.MessgaeAdapter;
import com.garvario.bank.ccb.view.data.MessageItem;
import com.garvario.bank.ccb.view.data.UserInfoItem;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.message.GetSysMsgListParam;
import com.garvario.bank.ccb.view.response.GetMessageResponse;
import com.garvario.bank.ccb.view.utils.BaseActivity;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity {
	
	private TextView txtTitle;
	
	private ImageView imgBack;
	
	private ListView listView;
	
	private MessgaeAdapter adapter;
	
	/**
	 * Set in onCreate to the most recently created instance; being public and static, it can be
	 * reached without a reference to the activity.
	 */
	public static MessageActivity instance = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_message);
		initView(); //加载布局
		instance = this;
		// The list view must be found before any request starts, because responseBase changes its
		// visibility.
		listView = (ListView)findViewById(R.id.messge_listvivew);
		BaseApplication application = (BaseApplication)getApplication();
		UserInfoItem userInfoItem = application.getUserInfo();
		if(userInfoItem != null){
			//加载数据
			requestGetSysMsgList();
		}else{
			//未登录，先登录
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class); //跳转登陆页面
			// LoginActivity receives the extra type 4 and request code 1, but onActivityResult
			// checks neither.
			intent.putExtra("type", 4);
			startActivityForResult(intent, 1);
		}
		
	}
	
	/**
	 * 从登录页面返回：已登录则加载数据，否则关闭当前页面
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		// Both codes are ignored and only the application's user info decides: if the login is
		// cancelled it stays null, so the page closes.
		super.onActivityResult(requestCode, resultCode, data);
		BaseApplication application = (BaseApplication)getApplication();
		UserInfoItem userInfoItem = application.getUserInfo();
		if (userInfoItem != null) {
			//加载数据
			requestGetSysMsgList();
		}else{
			finish();
			overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
		}
	}
	
	private void initView() {
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		txtTitle.setText(getResources().getText(R.string.message));
		imgBack = (ImageView)findViewById(R.id.imgBack);
		imgBack.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBack:
			finish();
			overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Callers must first check that user info is non-null, because its token and id are read with
	 * no check here; the first page of ten messages is requested, with the numbers sent as
	 * strings.
	 */
	private void requestGetSysMsgList() {
		GetSysMsgListParam param = new GetSysMsgListParam();
		param.Mod = "Message";
		param.Act = "GetSysMsgList";
		GetSysMsgListParam.Content content = new GetSysMsgListParam.Content();
		BaseApplication application = (BaseApplication)getApplication();
		UserInfoItem userInfoItem = application.getUserInfo();
		content.setLogintoken(userInfoItem.getLogintoken());  //获取登录后返回的token
		content.setUid(userInfoItem.getId());
		content.setDevicetype("2");
		content.setPageindex("1");
		content.setPagesize("10");
		param.Content = content;
		Request.startRequest(param, ServiceMap.GETSYSMSGLIST,
				mHandler, "正在请求中...", "/ccbapi/index.php/Index/index",
				Request.RequestFeature.BLOCK, Request.RequestFeature.CANCELABLE);
	}
	
	
	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);
		// Only the GETSYSMSGLIST key is handled; replies for other keys stop after the base class
		// handling.
		switch(param.key){
		case GETSYSMSGLIST:
			responseBase(param);
			break;
		}
	}
	
	@Override
	public void onNetError(NetworkParam param, int errCode) {
		// The base class is called only for GETSYSMSGLIST, so errors for other keys are dropped.
		switch(param.key){
		 case GETSYSMSGLIST:
			 super.onNetError(param, errCode);
			 break;
		 }
	}
	
	
	private void responseBase(NetworkParam param) {
		GetMessageResponse detailResponse = (GetMessageResponse)param.response;
		// Code "0000" counts as success, and any other code hides the list and shows the server's
		// Message in an alert; a success whose DetailInfo is null or empty also hides the list.
		if("0000".equals(detailResponse.Code)){	
			int length = detailResponse.DetailInfo == null ? 0 : detailResponse.DetailInfo.size();
			if(detailResponse.DetailInfo != null && length > 0){
				listView.setVisibility(View.VISIBLE);
				initListView(detailResponse.DetailInfo);
			}else{
				listView.setVisibility(View.GONE);
			}
		}else{
			listView.setVisibility(View.GONE);
			showAlertDialog(R.string.notice_title, detailResponse.Message);
		}
	}
	
	private void initListView(ArrayList<MessageItem> detailInfo) {
		adapter = new MessgaeAdapter(this, detailInfo);
		listView.setAdapter(adapter);
	}

}
