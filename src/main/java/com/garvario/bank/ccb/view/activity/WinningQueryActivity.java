/*
 * A screen where the user picks an eligible activity, enters card digits and a phone number, and
 * opens a result screen. On create it builds the views, then requests the activity list for the
 * application's current city. The completion callback keeps only the items whose attend flag is
 * "1" and shows them in a dropdown list. Tapping the header shows that list, and picking an item
 * hides it, shows the item's title and stores its id. The inquiry button checks the id, the card
 * input and the phone, then passes all three as extras to ActivityResultActivity.
 */
package com.garvario.bank.ccb.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.adapter.EventsListAdapter;
import com.garvario.bank.ccb.view.data.GetActivityListItem;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.activity.GetActivityListParam;
import com.garvario.bank.ccb.view.response.GetActivityListResponse;
import com.garvario.bank.ccb.view.utils.BaseActivity;
import com.garvario.bank.ccb.view.utils.IsPhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class WinningQueryActivity extends BaseActivity {

	/**
	 * City id sent as pcode in the list request; initUI refreshes it from the application and
	 * clears mParamList when it changes.
	 */
	private String mCityId = "";

	private TextView txtTitle;
	private ImageView imgBack;

	private List<GetActivityListItem> mParamList;

	private LinearLayout ll_xiala;

	private TextView tv_title;

	private EditText et_xiyong, et_phone;

	private String cardnum, phonenum;
	/**
	 * Id of the chosen activity; it stays empty until a list item is picked, which the inquiry
	 * check relies on.
	 */
	private String id = "";

	private ListView lv_listwing;

	private Button bt_inquiry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_winningquery);
		initUI();
		// Must follow initUI so mCityId holds the current city before it goes into the request.
		requestGetTypeList();
	}

	private void initUI() {
		String code = ((BaseApplication) getApplication()).getCity().getId();
		if (!mCityId.equals(code)) {
			mCityId = code;
			mParamList = null;
		}
		imgBack = (ImageView) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(this);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		tv_title = (TextView) findViewById(R.id.tv_title);

		txtTitle.setText("活动获奖资格查询");

		ll_xiala = (LinearLayout) findViewById(R.id.ll_xiala);
		ll_xiala.setOnClickListener(this);
		
		//信用卡后四位
		et_xiyong = (EditText) findViewById(R.id.et_xiyong);
		//手机号码
		et_phone = (EditText) findViewById(R.id.et_phone);
		//活动列表
		lv_listwing = (ListView) findViewById(R.id.lv_listwing);
		bt_inquiry = (Button) findViewById(R.id.bt_inquiry);
		bt_inquiry.setOnClickListener(this);

	}

	private void requestGetTypeList() {
		GetActivityListParam param = new GetActivityListParam();
		param.Mod = "Activity";
		param.Act = "GetActivityList";
		GetActivityListParam.Content content = new GetActivityListParam.Content();
		content.setOrder("distance");
		content.setPcode(mCityId);
		param.Content = content;
		// Blocking, cancelable request with a loading message; its result arrives at
		// onMsgSearchComplete under the GETACTIVITYLIST key.
		Request.startRequest(param, ServiceMap.GETACTIVITYLIST, mHandler,
				"正在加载中...", "/ccbapi/index.php/Index/index",
				Request.RequestFeature.BLOCK, Request.RequestFeature.CANCELABLE);
	}

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);
		switch (param.key) {
		case GETACTIVITYLIST: { // 活动列表
			responseGetActList(param);
			break;

		}
		default: {
			break;
		}
		}
	}

	@Override
	public void onNetError(NetworkParam param, int errCode) {
		// Only SETUSERPWD errors reach the base handler; all other keys, including the activity
		// list, fall to the empty default.
		switch (param.key) {
		case SETUSERPWD: {
			super.onNetError(param, errCode);
			break;
		}
		default: {
			break;
		}
		}
	}

	List<GetActivityListItem> CData;

	private void responseGetActList(NetworkParam param) {
		GetActivityListResponse response = (GetActivityListResponse) param.response;
		initListView(response.DetailInfo);
	}

	/**
	 * Filters on isattend equal to "1"; e.g. flags "1","0","1" give a two-row list, and click
	 * positions index this filtered list, not the response.
	 */
	private void initListView(ArrayList<GetActivityListItem> detas) {
		CData = new ArrayList<GetActivityListItem>();
		for (int i = 0; i < detas.size(); i++) {// 当参数为1的时候显示
			if ("1".equals(detas.get(i).getIsattend())) {
				CData.add(detas.get(i));
			}
		}
		lv_listwing.setAdapter(new EventsListAdapter(this, CData));
		// Final reference so the anonymous listener captures the list built in this call.
		final List<GetActivityListItem> wdata = CData;
		lv_listwing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				lv_listwing.setVisibility(View.GONE);
				tv_title.setText(wdata.get(position).getTitle());
				// Qualified because the callback's own id parameter shadows the field.
				WinningQueryActivity.this.id = wdata.get(position).getId();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_xiala:
			// Shows the activity list as a dropdown; choosing an item hides it again.
			lv_listwing.setVisibility(View.VISIBLE);
			break;

		case R.id.bt_inquiry:
			cardnum = et_xiyong.getText().toString();
			phonenum = et_phone.getText().toString();
			if(TextUtils.isEmpty(id)) {
				showAlertDialog(R.string.notice_title, "请选择参加的活动！");
				return;
			}
			// Only a minimum length is checked: "123" is rejected, while "1234" and longer input
			// pass.
			if (cardnum.length() < 4) {
				showAlertDialog(R.string.notice_title, "请输入信用卡后四位！");
				return;
			}
			boolean b = IsPhoneUtils.isMobileNO(phonenum); // 验证手机号码
			// An empty phone gets its own message, checked before the format result is used.
			if ("".equals(phonenum)) {
				showAlertDialog(R.string.notice_title, "手机号码不能为空！");
				return;
			}
			if (!b) {
				showAlertDialog(R.string.notice_title, "请输入正确的手机号码！");
				return;
			}
			// The result screen receives the three values under the keys "id", "cardnum" and
			// "phonenum".
			Intent intent = new Intent();
			intent.setClass(WinningQueryActivity.this,
					ActivityResultActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("cardnum", cardnum);
			intent.putExtra("phonenum", phonenum);
			startActivity(intent);
			
			break;
		case R.id.imgBack:
			finish();
			break;
		}
	}
}
