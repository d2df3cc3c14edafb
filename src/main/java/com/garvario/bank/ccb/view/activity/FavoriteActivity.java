/*
 * Shows the signed-in user's followed shops in a pull-to-refresh list, loaded from the server when
 * the screen is created. Tapping a row opens DetailActivity for that shop, and a long press asks
 * for confirmation before sending a delete request. Both requests go out through Request with
 * mHandler, and their results come back through onMsgSearchComplete. A finished delete starts a
 * fresh list load, so the list is rebuilt from the server rather than edited in place.
 */
package com.garvario.bank.ccb.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.adapter.GetAttenAdapter;
import com.garvario.bank.ccb.view.data.GetAttentItem;
import com.garvario.bank.ccb.view.data.UserInfoItem;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.usershop.DelAttentShopListParam;
import com.garvario.bank.ccb.view.param.usershop.GetAttentShopListParam;
import com.garvario.bank.ccb.view.response.GetAttentResponse;
import com.garvario.bank.ccb.view.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends BaseActivity implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {

	private ImageView imgBack;
	private TextView txtTitle;
	private PullToRefreshListView listMeiShi = null;
	private ListView listView;
	private GetAttenAdapter mAdapter;
	/**
	 * Holds the same list that is given to the adapter, so the click handlers can map a row back
	 * to its shop objid. It is replaced on every successful load.
	 */
	private List<GetAttentItem> mInfo;

	private void initView() {
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText(getString(R.string.me_concern));
		imgBack = (ImageView) findViewById(R.id.imgBack);
		// The back arrow goes through this activity's onClick, which closes the screen with a
		// slide-right animation.
		imgBack.setOnClickListener(this);
		listMeiShi = (PullToRefreshListView) findViewById(R.id.listMeiShi);
		listMeiShi.setOnItemLongClickListener(this);
		listMeiShi.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBack:
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_favorite);
		initView();
		requestGetAttentShopList();
	}

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);
		switch (param.key) {
		case GETATTENTSHOPLIST:
			responseBase(param);
			break;
		case DELATTENTSHOPLIST:
			// The delete result is not checked here. Any completed delete reloads the list, so the
			// screen shows whatever the server now holds.
			requestGetAttentShopList();
			break;
		default:
			break;
		}
	}

	@Override
	public void onNetError(NetworkParam param, int errCode) {
		// Errors for the two requests this screen sends are passed to the base handler, and errors
		// for any other key are dropped.
		switch (param.key) {
		case GETATTENTSHOPLIST:
			super.onNetError(param, errCode);
			break;
		case DELATTENTSHOPLIST:
			super.onNetError(param, errCode);
			break;
		default:
			break;
		}
	}

	private void responseBase(NetworkParam param) {
		GetAttentResponse response = (GetAttentResponse) param.response;
		// Only a "0000" code updates the list, and any other code leaves the screen as it was.
		if ("0000".equals(response.Code)) {
			// A missing list leaves the current adapter and mInfo as they were; an empty one clears
			// them.
			if (response.DetailInfo != null) {
				initListView(response.DetailInfo);
			}
		}
	}

	private void initListView(ArrayList<GetAttentItem> datas) {
		// A new adapter is built on each load instead of updating the old one, which keeps mInfo
		// and the adapter on the same list.
		mInfo = datas;
		mAdapter = new GetAttenAdapter(this, datas);
		listMeiShi.setAdapter(mAdapter);
	}

	private void requestGetAttentShopList() {
		GetAttentShopListParam param = new GetAttentShopListParam();
		param.Mod = "UserShop";
		param.Act = "GetAttentShopList";
		GetAttentShopListParam.Content content = new GetAttentShopListParam.Content();
		BaseApplication app = (BaseApplication) getApplication();
		UserInfoItem userInfo = app.getUserInfo();
		content.setLogintoken(userInfo.getLogintoken());
		content.setUid(userInfo.getId());
		// Coordinates are sent only when the application has a location. Without one, the request
		// carries just the token and user id.
		if (app.getLoc() != null) {
			content.setLatitude(String.valueOf(app.getLoc().latitude));
			content.setLongitude(String.valueOf(app.getLoc().longitude));
		}
		param.Content = content;
		Request.startRequest(param, ServiceMap.GETATTENTSHOPLIST, mHandler,
				"正在加载中...", "/ccbapi/index.php/Index/index",
				Request.RequestFeature.BLOCK, Request.RequestFeature.CANCELABLE);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Positions are shifted by one because the pull-to-refresh list puts a header row at
		// position 0. For example, position 3 maps to mInfo index 2. Returning true consumes the
		// press, so onItemClick does not also fire.
		delAttend(mInfo.get(position - 1).objid);
		return true;
	}

	private void delAttend(final String id) {
		final AlertDialog isExit = new AlertDialog.Builder(this).setIcon(
				android.R.drawable.btn_star_big_on).create();
		isExit.setTitle(getString(R.string.notice_title));
		isExit.setMessage("确定要删除对此商户的关注吗？");
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				// BUTTON1 is the confirm button set by setButton, and BUTTON2 is the cancel button
				// set by setButton2. Confirming sends the delete for the shop id captured when the
				// dialog was built.
				case AlertDialog.BUTTON1:
					requesetDelAttentShopList(id);
					break;
				case AlertDialog.BUTTON2:
					isExit.cancel();
					break;
				}
			}
		};
		isExit.setButton(getString(R.string.sure), listener);
		isExit.setButton2(getString(R.string.cancel), listener);
		isExit.show();
	}

	private void requesetDelAttentShopList(String id) {
		DelAttentShopListParam param = new DelAttentShopListParam();
		param.Mod = "UserShop";
		param.Act = "DelAttentShopList";
		DelAttentShopListParam.Content attentContent = new DelAttentShopListParam.Content();
		BaseApplication app = (BaseApplication) getApplication();
		UserInfoItem userInfo = app.getUserInfo();
		attentContent.setShopid(id);
		attentContent.setLogintoken(userInfo.getLogintoken());
		attentContent.setUid(userInfo.getId());
		param.Content = attentContent;
		// Unlike the list request, this one is sent with no loading message and no request
		// features.
		Request.startRequest(param, ServiceMap.DELATTENTSHOPLIST, mHandler,
				"/ccbapi/index.php/Index/index");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(this, DetailActivity.class);
		// Uses the same one-off index as the long press, and DetailActivity receives the shop
		// objid under the "id" extra.
		intent.putExtra("id", mInfo.get(position - 1).objid);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
