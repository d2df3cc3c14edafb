/*
 * Lets a logged-in user sign up for an activity. It loads the activity's prize list, lets the user
 * pick one, checks the typed card suffix and phone number, and submits them with the picked prize.
 * Both requests go out through Request with mHandler and return through onMsgSearchComplete, which
 * routes GIFT replies to responseGift and BMEVENT replies to responseBmEvent. Each request first
 * checks the application's stored user info and opens LoginActivity instead when there is none.
 * The fields item and prize carry state from the prize reply to the click handlers and then to the
 * sign-up request.
 */
package com.garvario.bank.ccb.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.adapter.GiftAdapter;
import com.garvario.bank.ccb.view.data.GiftItem;
import com.garvario.bank.ccb.view.data.UserInfoItem;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.BmEventParam;
import com.garvario.bank.ccb.view.param.GiftParam;
import com.garvario.bank.ccb.view.response.BaseResponse;
import com.garvario.bank.ccb.view.response.GiftResponse;
import com.garvario.bank.ccb.view.utils.BaseActivity;
import com.garvario.bank.ccb.view.utils.IsPhoneUtils;

import java.util.ArrayList;

public class BmEventActivity extends BaseActivity {
	private ImageView imgBack;
	private TextView txtTitle;
	private Button bt_event;// 提交
	private EditText et_longnum;
	private EditText et_phone;
	private TextView tv_xuanze;
	private ListView lv_list;// 选择奖品
	private TextView tv_tishi;// 提示文字

	/**
	 * Prize rows from the last successful GIFT reply; null until then. Both the list click handler
	 * and the selector read it.
	 */
	private ArrayList<GiftItem> item;

	private String longnum;
	private String phone;
	private String id;
	private String istishi;// 是否显示提示
	private String cont;// 提示的文字
	/**
	 * Id of the prize row last tapped; it stays null until the user picks one and is sent as-is by
	 * requestBmEvent.
	 */
	private String prize;//奖品

	private BaseApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_huodong);
		initUI();
		requestGetGift();
	}

	private void initUI() {
		app = (BaseApplication) getApplication();
		imgBack = (ImageView) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(this);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		tv_tishi = (TextView) findViewById(R.id.tv_tishi);
		tv_xuanze = (TextView) findViewById(R.id.tv_xuanze);
		tv_xuanze.setOnClickListener(this);
		txtTitle.setText("活动报名");
		bt_event = (Button) findViewById(R.id.bt_event);
		bt_event.setOnClickListener(this);
		et_longnum = (EditText) findViewById(R.id.et_longnum);
		et_phone = (EditText) findViewById(R.id.et_phone);

		id = getIntent().getStringExtra("id");
		istishi = getIntent().getStringExtra("istishi");
		cont = getIntent().getStringExtra("cont");
		lv_list = (ListView) findViewById(R.id.lv_list);
		// listview的点击事件
		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes item directly because the adapter on lv_list is built from the
				// same list in responseGift.
				tv_xuanze.setText(item.get(position).getName());
				prize = item.get(position).getId();
				lv_list.setVisibility(View.GONE);
			}
		});
		// The tip is shown only when the extra equals "2"; any other value, or a missing extra,
		// leaves tv_tishi as the layout defines it.
		if ("2".equals(istishi)) {
			tv_tishi.setVisibility(View.VISIBLE);
			tv_tishi.setText(cont);
		}
	}

	// 获取奖品信息
	private void requestGetGift() {
		GiftParam param = new GiftParam();
		param.Mod = "Activity";
		param.Act = "GetActivityPrize";
		GiftParam.Content content = new GiftParam.Content();
		UserInfoItem info = app.getUserInfo();
		if (info != null) {
			content.setActid(id);
			param.Content = content;
			Request.startRequest(param, ServiceMap.GIFT, mHandler, "正在加载中...",
					"/ccbapi/index.php/index/index",
					Request.RequestFeature.BLOCK,
					Request.RequestFeature.CANCELABLE);
		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	// 活动报名
	private void requestBmEvent(String longnum, String phone) {
		BmEventParam param = new BmEventParam();
		param.Mod = "UserActivity";
		param.Act = "UserAttendAct";
		BmEventParam.Content content = new BmEventParam.Content();
		UserInfoItem info = app.getUserInfo();
		if (info != null) {
			// Unlike the prize request, sign-up also sends the user id and login token from the
			// stored user info.
			content.setUid(info.getId());
			content.setLogintoken(info.getLogintoken());
			content.setActid(id);
			content.setCardno(longnum);
			content.setMobilephone(phone);
			content.setPrize(prize);
			param.Content = content;
			Request.startRequest(param, ServiceMap.BMEVENT, mHandler, "正在加载中...",
					"/ccbapi/index.php/index/index",
					Request.RequestFeature.BLOCK,
					Request.RequestFeature.CANCELABLE);
		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);
		switch (param.key) {
		case BMEVENT:
			responseBmEvent(param);
			break;
		case GIFT:
			responseGift(param);
			break;
		default:
			break;
		}
	}

	// 奖品数据
	private void responseGift(NetworkParam param) {
		GiftResponse response = (GiftResponse) param.response;
		if ("0000".equals(response.Code)) {
			// Replacing item here also changes what the list click handler indexes, so item and
			// the adapter are always set together.
			item = response.DetailInfo;
			GiftAdapter adapter = new GiftAdapter(this, item);
			lv_list.setAdapter(adapter);
		}
	}

	// 报名
	private void responseBmEvent(NetworkParam param) {
		BaseResponse response = param.response;
		if ("0000".equals(response.Code)) {
			Intent intent = new Intent();
			intent.setClass(this, BmEventXqActivity.class);
			intent.putExtra("longnum", longnum);
			// Passes the card number entered in onClick on to the detail screen, then closes this
			// one.
			startActivityForResult(intent, 3);
			finish();
		} else {
			// Any code other than "0000" shows the server's Message text in a dialog and keeps the
			// form open for another try.
			showAlertDialog(R.string.notice_title, response.Message);
		}
	}

	@Override
	public void onNetError(NetworkParam param, int errCode) {
		super.onNetError(param, errCode);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_xuanze:
			// The prize list can be opened only after a GIFT reply has set item.
			if (item != null) {
				lv_list.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.bt_event:
			longnum = et_longnum.getText().toString();
			// Only a minimum length is checked: "123" is rejected, while "12345" passes and is
			// sent as typed.
			if (longnum.length() < 4) {
				showAlertDialog(R.string.notice_title, "请输入信用卡后4位！");
				break;
			} else if ("".equals(longnum)) {
				showAlertDialog(R.string.notice_title, "信用卡后4位不能为空！");
				break;
			}
			phone = et_phone.getText().toString();
			boolean isMobile = IsPhoneUtils.isMobileNO(phone);
			// The empty check runs before the format check so a blank field gets its own message.
			if ("".equals(phone)) {
				showAlertDialog(R.string.notice_title, "手机号码不能为空！");
				break;
			} else if (!isMobile) {
				showAlertDialog(R.string.notice_title, "请输入正确的手机号码！");
				break;
			}
			// Reached only when both inputs pass. longnum is also kept in a field so that
			// responseBmEvent can forward it.
			requestBmEvent(longnum, phone);
			break;
		case R.id.imgBack:
			finish();
			break;
		default:
			break;
		}
	}
}
