/*
 * Looks up the user's results for one activity. The activity id, card number suffix and phone
 * number arrive as Intent extras and are sent in a single blocking, cancelable request when the
 * screen is created. The request goes out with mHandler, and the reply comes back through
 * onMsgSearchComplete under ServiceMap.WINNINGQUERY, which hands it to responseWinning. A
 * successful reply fills the list with one row per returned item.
 */
package com.garvario.bank.ccb.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.adapter.EventAdapter;
import com.garvario.bank.ccb.view.data.ParticipateEventItem;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.WinningQueryParam;
import com.garvario.bank.ccb.view.param.winningquery.WinningQueryResponse;
import com.garvario.bank.ccb.view.utils.BaseActivity;

import java.util.ArrayList;

public class ActivityResultActivity extends BaseActivity{
	private ImageView imgBack;
	private TextView txtTitle;
	private ListView lv_list;
	
	private String id;
	private String phonenum;
	private String cardnum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_huodong_result);
		initUI();
		// This must run after initUI, because the request reads id, cardnum and phonenum, which
		// are only filled from the Intent there; called earlier, all three would still be null.
		requestWinningQuery(cardnum, phonenum);
	}
	
	private void initUI(){
		imgBack = (ImageView) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(this);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText("活动获奖查询");
		
		id = getIntent().getStringExtra("id");
		cardnum = getIntent().getStringExtra("cardnum");
		phonenum = getIntent().getStringExtra("phonenum");
		
		lv_list = (ListView) findViewById(R.id.lv_list);
	}
	
	private void requestWinningQuery(String cardnum,String phonenum) {
		WinningQueryParam param = new WinningQueryParam();
		param.Mod = "UserActivityNoLogin";
		param.Act = "UserActQuery";
		WinningQueryParam.Content content = new WinningQueryParam.Content();
		content.actid = id;
		content.cardno_suffix = cardnum;
		content.mobilephone = phonenum;
		param.Content = content;

		Request.startRequest(param, ServiceMap.WINNINGQUERY, mHandler, "正在请求中...",
				"/ccbapi/index.php/Index/index",
				Request.RequestFeature.BLOCK, Request.RequestFeature.CANCELABLE);
	}
	
	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);
		switch (param.key) {
		case WINNINGQUERY:
			responseWinning(param);
			break;
		default:
			break;
		}
	}
	
	private void responseWinning(NetworkParam param) {
		WinningQueryResponse response = (WinningQueryResponse) param.response;
		// An adapter is set only for code "0000" with a non-null, non-empty DetailInfo; any other
		// code, or an empty result, leaves the list without an adapter and it shows nothing.
		if ("0000".equals(response.Code)) {
			if (null != response.DetailInfo && response.DetailInfo.size()>0) {
				ArrayList<ParticipateEventItem> datas = response.DetailInfo;
				initListView(datas);
			}
		}
	}
	
	private void initListView(ArrayList<ParticipateEventItem> datas) {
		EventAdapter adapter = new EventAdapter(ActivityResultActivity.this, datas);
		lv_list.setAdapter(adapter);
	}
	
	@Override
	public void onNetError(NetworkParam param,int errCode) {
		// Only errors for the winning query reach the base handler; errors for any other key are
		// dropped silently here.
		switch (param.key) {
		case WINNINGQUERY:
			super.onNetError(param,errCode);
			break;
		default:
			break;
		}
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
