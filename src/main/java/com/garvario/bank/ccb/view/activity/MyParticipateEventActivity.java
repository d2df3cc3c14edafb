/*
 * Shows the signed-in user's list of joined events and, on tap, whether each one won. onCreate
 * binds the views and sends a GetAttendList request using the uid and login token held by
 * BaseApplication. If no user is stored, it opens LoginActivity for a result instead, and
 * onActivityResult retries once a user exists. The reply comes back through onMsgSearchComplete
 * under ServiceMap.PARTICIPATEEVENT, and only a successful, non-empty list installs the adapter
 * and the click handler.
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
import com.garvario.bank.ccb.view.adapter.EventAdapter;
import com.garvario.bank.ccb.view.data.ParticipateEventItem;
import com.garvario.bank.ccb.view.data.UserInfoItem;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.ParticipateEventParam;
import com.garvario.bank.ccb.view.response.ParticipateEventResponse;
import com.garvario.bank.ccb.view.utils.BaseActivity;

import java.util.ArrayList;

/**
 * 我的参与的活动
 *
 */
public class MyParticipateEventActivity extends BaseActivity {

	private TextView txtTitle;
	private ImageView imgBack;
	private ListView lv_list;
	
	/**
	 * Application-wide holder of the current UserInfoItem, read for credentials before the request
	 * and again after login returns.
	 */
	private BaseApplication app;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_event);
		initUI();
		requestParticipateEvent();
	}

    /**
     * 初始化界面控件
     */
	private void initUI() {
		// Must be assigned here, because onCreate calls requestParticipateEvent right after initUI
		// and that method reads the user from app.
		app = (BaseApplication)getApplication();
		imgBack = (ImageView)findViewById(R.id.imgBack);
		imgBack.setOnClickListener(this);
		
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		txtTitle.setText("我参加的活动");
		
		lv_list = (ListView)findViewById(R.id.lv_list);
	}

	/**
	 * Builds a request with Mod "UserActivity" and Act "GetAttendList". Content is attached and
	 * the request is sent only when a user is stored; otherwise nothing is sent.
	 */
	private void requestParticipateEvent() {
		ParticipateEventParam param = new ParticipateEventParam();
		param.Mod = "UserActivity";
		param.Act = "GetAttendList";
		
		ParticipateEventParam.Content content = new ParticipateEventParam.Content();
		
		UserInfoItem userInfo = app.getUserInfo();
		
		if (userInfo != null) {
			content.setUid(userInfo.getId());
			content.setLogintoken(userInfo.getLogintoken());
			param.Content = content;
			
			Request.startRequest(param , ServiceMap.PARTICIPATEEVENT , mHandler , "正在加载中..." ,
					 "/ccbapi/index.php/index/index" , Request.RequestFeature.BLOCK , Request.RequestFeature.CANCELABLE);
		}else {
			// Type 6 makes the login page return here; onActivityResult then loads the list.
			Intent intent = new Intent(MyParticipateEventActivity.this, LoginActivity.class);
			intent.putExtra("type", 6);
			startActivityForResult(intent, 6);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request and result codes are not checked, so any return reloads, but only if a user is
		// now stored. Backing out of login leaves the list empty rather than reopening login.
		if (app.getUserInfo() != null) {
			requestParticipateEvent();
		}
	}

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);
		switch (param.key) {
		case PARTICIPATEEVENT:
			responseParticipateEvent(param);
			break;

		default:
			break;
		}
	}
	
	private void responseParticipateEvent(NetworkParam param) {
		ParticipateEventResponse response = (ParticipateEventResponse)param.response;
		
		// Only code "0000" with at least one item binds the list view; any other code, or an empty
		// or null list, leaves the screen blank.
		if ("0000".equals(response.Code)) {
			if (response.DetailInfo != null && response.DetailInfo.size() > 0) {
				initListView(response.DetailInfo);
			}
		}
	}
	
	/**
	 * datas is final so the click listener reads the same list the adapter shows, keeping each
	 * position aligned with its row.
	 */
	private void initListView(final ArrayList<ParticipateEventItem> datas) {
		EventAdapter adapter = new EventAdapter(this , datas);
		lv_list.setAdapter(adapter);
		
		lv_list.setOnItemClickListener( new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// An iswin of "1" shows the win description and "3" means the event is still
				// running. Any other value, null included, is reported as not won, since the
				// literal-first equals never throws.
				if ("1".equals(datas.get(position).getIswin())) {
					showAlertDialog(R.string.notice_title, datas.get(position).getWindesc());
				}else if ("3".equals(datas.get(position).getIswin())) {
					showAlertDialog(R.string.notice_title, "活动暂未结束，清活动结束后查询！");
				}else {
					showAlertDialog(R.string.notice_title, "您未中奖！");
				}
			}
		});
	}
	
	@Override
	public void onNetError(NetworkParam param, int errCode) {
		switch (param.key) {
		case PARTICIPATEEVENT:
			break;
		default:
			break;
		}
		super.onNetError(param, errCode);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBack:
			finish();
			break;

		default:
			break;
		}
	}
}
