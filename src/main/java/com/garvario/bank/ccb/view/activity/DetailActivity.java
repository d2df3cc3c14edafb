/*
 * Shows one shop's coupon detail page and lets the user follow the shop, claim its coupons, call
 * it, open its link or map, or switch to another shop. On creation it wires the views and click
 * handlers, then asks the server for the shop detail using the "id" extra of the launching Intent
 * plus the application's stored location and user. Responses come back into onMsgSearchComplete by
 * ServiceMap key, and the detail response fills the views, the coupon list and the heart icon
 * before revealing detailLayout. The Intent's "id" extra is the shared shop identity that the
 * follow and coupon requests read and that picking another shop overwrites. Follow and claim need
 * a logged-in user, otherwise LoginActivity runs for a result and onActivityResult retries the
 * action.
 */
package com.garvario.bank.ccb.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.Coupon;
import com.garvario.bank.ccb.view.data.GetShopItemDetailItem;
import com.garvario.bank.ccb.view.data.OtherShop;
import com.garvario.bank.ccb.view.data.ShopDetail;
import com.garvario.bank.ccb.view.data.UserInfoItem;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.shop.GetShopItemDetailParam;
import com.garvario.bank.ccb.view.param.usershop.AddAttentShopListParam;
import com.garvario.bank.ccb.view.param.usershop.UserBuyCouponParam;
import com.garvario.bank.ccb.view.response.BaseResponse;
import com.garvario.bank.ccb.view.response.GetAddAttentShopListResponse;
import com.garvario.bank.ccb.view.response.GetShopItemDetailResponse;
import com.garvario.bank.ccb.view.third.MyLocationData;
import com.garvario.bank.ccb.view.ui.ListViewForScrollView;
import com.garvario.bank.ccb.view.utils.BaseActivity;
import com.garvario.bank.ccb.view.utils.MyLog;

import java.util.List;

/**
 * 详情界面
 */
public class DetailActivity extends BaseActivity {
	private ImageView imgBack;
	private TextView txtTitle;
	private ImageView imgMainPic;
	private ImageView imgAttend;
	private TextView txtAddress;
	private TextView txtShopName;
	private TextView txtTime;
	private TextView txtIntro;
	private TextView txtAttentCount;
	private TextView txtPhone;
	private ListViewForScrollView couponListView;
	private LinearLayout couponLayout;
	private RelativeLayout otherLayout;
	private GetShopItemDetailItem item;
	private LinearLayout detailLayout;
	/**
	 * Link from the last detail response, appended to the intro text and opened when the intro is
	 * tapped.
	 */
	private String url;
	private ImageView addressIV;
	private LinearLayout ll_telphone;
	/**
	 * Coordinates and address from the last detail response, handed to OverlayActivity by the map
	 * button; they stay null until a detail response has been shown.
	 */
	private String lat;
	private String lon;
	private String location;
	private ImageView shareIV;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or every lookup returns null.
		super.setContentView(R.layout.activity_details);

		imgBack = (ImageView) findViewById(R.id.imgBack);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText(getResources().getString(R.string.coupons_details));

		imgMainPic = (ImageView) findViewById(R.id.imgMainPic);
		txtAddress = (TextView) findViewById(R.id.txtAddress);
		txtShopName = (TextView) findViewById(R.id.txtShopName);
		txtTime = (TextView) findViewById(R.id.txtTime);
		txtIntro = (TextView) findViewById(R.id.txtIntro);
		txtAttentCount = (TextView) findViewById(R.id.txtAttentCount);
		txtPhone = (TextView) findViewById(R.id.txtPhone);
		couponListView = (ListViewForScrollView) findViewById(R.id.couponListView);
		couponLayout = (LinearLayout) findViewById(R.id.couponLayout);
		imgAttend = (ImageView) findViewById(R.id.imgAttend);
		addressIV = (ImageView) findViewById(R.id.addressIV);
		detailLayout = (LinearLayout) findViewById(R.id.detailLayout);
		// Stays hidden until responseGetShopItemDetail succeeds, so a failed or pending load never
		// shows empty fields.
		detailLayout.setVisibility(View.GONE);

		ll_telphone = (LinearLayout) findViewById(R.id.ll_telphone);
		ll_telphone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses the number as shown, so before the detail loads it builds "tel:" with an
				// empty number; ACTION_DIAL only opens the dialer and does not place the call.
				String tel = txtPhone.getText().toString().trim();
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + tel));
				startActivity(intent);
			}

		});

		// 关注
		imgAttend.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				requesetAddAttentShopList();
			}
		});
		imgBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The slide animation must be set right after finish so it applies to this exit.
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
		});
		otherLayout = (RelativeLayout) findViewById(R.id.otherLayout);

		otherLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(DetailActivity.this, StoreActivity.class);
				// Request code 1 is what onActivityResult matches to load the shop chosen in
				// StoreActivity.
				startActivityForResult(intent, 1);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});
		// The response is handled under the GETSHOPITEMDETAIL key in onMsgSearchComplete.
		requesetGetShopItemDetail();

		addressIV.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DetailActivity.this,
						OverlayActivity.class);
				// Sends whatever the last detail response stored, which is null if the user taps
				// before loading finishes.
				intent.putExtra("lat", lat);
				intent.putExtra("lon", lon);
				intent.putExtra("location", location);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 2 and 3 come back from LoginActivity and retry the follow or coupon action that
		// needed a login. Code 1 reads data without a null check, so StoreActivity must return an
		// Intent with "id"; that branch becomes the shop the follow and coupon actions use.
		if (requestCode == 1
				&& resultCode == RESULT_OK) {
			// Hides the old shop's details while the new one loads, matching the state in
			// onCreate.
			detailLayout.setVisibility(View.GONE);
			// Overwriting the extra makes later follow and coupon requests target the newly chosen
			// shop.
			getIntent().putExtra("id", data.getStringExtra("id"));
			requesetGetShopItemDetail(data.getStringExtra("id"));
		} else if (requestCode == 2
				&& resultCode == RESULT_OK) {
			requesetAddAttentShopList();
		}else if(requestCode == 3 && resultCode == RESULT_OK && null != data){
			String coupon = data.getStringExtra("id");
			requesetUserBuyCoupon(coupon);
		}

	}

	/* 请求关注 */
	private void requesetAddAttentShopList() {
		// Mod and Act select the server module and action; the follow count in the reply is
		// handled by responseAddAttentShopList.
		AddAttentShopListParam param = new AddAttentShopListParam();
		param.Mod = "UserShop";
		param.Act = "AddAttentShopList";
		AddAttentShopListParam.Content attentContent = new AddAttentShopListParam.Content();
		BaseApplication app = (BaseApplication) getApplication();
		UserInfoItem userInfo = app.getUserInfo();
		// Without a user the request is not sent; login is started with type 2 and request code 2
		// so onActivityResult calls this method again.
		if (null != userInfo) {
			attentContent.setShopid(getIntent().getStringExtra("id"));
			attentContent.setLogintoken(userInfo.getLogintoken());
			attentContent.setUid(userInfo.getId());
			param.Content = attentContent;
			Request.startRequest(param, ServiceMap.ADDATTENTSHOPLIST,
					mHandler, "/ccbapi/index.php/Index/index");
		} else {
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			intent.putExtra("type", 2);
			startActivityForResult(intent, 2);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	/* 请求详情 */
	private void requesetGetShopItemDetail(String id) {
		// Same request as the no-argument version but for an explicit shop id, used after a shop
		// is picked in StoreActivity; location is sent as strings, e.g. a latitude of 31.2 becomes
		// "31.2".
		GetShopItemDetailParam param = new GetShopItemDetailParam();
		param.Mod = "Shop";
		param.Act = "GetShopItemDetail";
		GetShopItemDetailParam.Content shopContent = new GetShopItemDetailParam.Content();
		BaseApplication app = (BaseApplication) getApplication();
		UserInfoItem userInfo = app.getUserInfo();
		MyLocationData loc = app.getLoc();

		shopContent.setId(id);
		// Location and uid are optional; each is added only when the application holds one.
		if (null != loc) {
			shopContent.setLatitude(loc.latitude+"");
			shopContent.setLongitude(loc.longitude+"");
		}
		if (null != userInfo) {
			shopContent.setUid(userInfo.getId());
		}
		param.Content = shopContent;
		// This call blocks the screen with a loading message and can be cancelled, unlike the
		// follow and coupon requests.
		Request.startRequest(param, ServiceMap.GETSHOPITEMDETAIL, mHandler,
				"正在加载中...", "/ccbapi/index.php/index/index",
				Request.RequestFeature.BLOCK, Request.RequestFeature.CANCELABLE);
	}

	private void requesetGetShopItemDetail() {
		GetShopItemDetailParam param = new GetShopItemDetailParam();
		param.Mod = "Shop";
		param.Act = "GetShopItemDetail";
		GetShopItemDetailParam.Content shopContent = new GetShopItemDetailParam.Content();
		// Reads the shop id from the launching Intent's "id" extra.
		shopContent.setId(getIntent().getStringExtra("id"));
		BaseApplication app = (BaseApplication) getApplication();
		UserInfoItem userInfo = app.getUserInfo();
		MyLocationData loc = app.getLoc();
		if (null != loc) {
			shopContent.setLatitude(loc.latitude+"");
			shopContent.setLongitude(loc.longitude+"");
		}
		if (null != userInfo) {
			shopContent.setUid(userInfo.getId());
		}
		param.Content = shopContent;
		Request.startRequest(param, ServiceMap.GETSHOPITEMDETAIL, mHandler,
				"正在加载中...", "/ccbapi/index.php/index/index",
				Request.RequestFeature.BLOCK, Request.RequestFeature.CANCELABLE);
	}

	// 领券
	private void requesetUserBuyCoupon(String proid){
		// proid is the coupon id, taken from an adapter row or from the login result.
		UserBuyCouponParam param = new UserBuyCouponParam();
		param.Mod = "UserCoupon";
		param.Act = "UserBuyCoupon";
		UserBuyCouponParam.Content attentContent = new UserBuyCouponParam.Content();
		BaseApplication app = (BaseApplication) getApplication();
		UserInfoItem userInfo = app.getUserInfo();
		// Without a user the coupon id is passed to LoginActivity as "id" with request code 3 so
		// the claim can be retried afterwards.
		if (null != userInfo) {
			attentContent.setLogintoken(userInfo.getLogintoken());
			attentContent.setUid(userInfo.getId());
			attentContent.setShopid(getIntent().getStringExtra("id"));
			attentContent.setProid(proid);
			param.Content = attentContent;
			Request.startRequest(param, ServiceMap.USERBUYCOUPON,
					mHandler, "/ccbapi/index.php/Index/index");
		} else {
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			intent.putExtra("type", 3);
			intent.putExtra("id", proid);
			startActivityForResult(intent, 3);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
	
	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);
		// Routes each reply by the ServiceMap key it was requested with.
		switch (param.key) {
		case ADDATTENTSHOPLIST:
			responseAddAttentShopList(param);
			break;
		case DELATTENTSHOPLIST:
			// Greys the heart and lowers the shown count by one; the count text must parse as an
			// integer, e.g. "12" becomes "11".
			imgAttend
					.setBackgroundResource(R.drawable.activity_details_name_img_heart_gray);
			txtAttentCount.setText(String.valueOf(Integer
					.parseInt(txtAttentCount.getText().toString()) - 1));
			responseBase(param);
			break;
		case USERBUYCOUPON:
			responseBase(param);
			break;

		case GETSHOPITEMDETAIL:
			responseGetShopItemDetail(param);
			break;
		default:
			break;
		}
	}
	
	private void responseAddAttentShopList(NetworkParam param){
		GetAddAttentShopListResponse response = (GetAddAttentShopListResponse) param.response;
		// "0000" is the success code that every response handler in this class checks.
		if ("0000".equals(response.Code)) {
			// Shows the count returned by the server instead of adding one locally.
			txtAttentCount.setText(String.valueOf(response.DetailInfo.attentcount));
			imgAttend
					.setBackgroundResource(R.drawable.activity_details_name_img_heart);
		} else {
			showAlertDialog(R.string.notice_title, response.Message);
		}
	}
	
	/**
	 * Used for both the coupon and unfollow replies; on success it always shows the coupon-claimed
	 * message.
	 */
	private void responseBase(NetworkParam param){
		BaseResponse response = param.response;
		if ("0000".equals(response.Code)) {
			showAlertDialog(R.string.notice_title, "领券成功，请到我的优惠券查询");
		} else {
			showAlertDialog(R.string.notice_title, response.Message);
		}
	}

	@Override
	public void onNetError(NetworkParam param, int errCode) {
		// Only these four keys reach the base error handling; errors for any other key are
		// ignored.
		switch (param.key) {
		case ADDATTENTSHOPLIST:
			super.onNetError(param, errCode);
			break;
		case DELATTENTSHOPLIST:
			super.onNetError(param, errCode);
			break;
		case USERBUYCOUPON:
			super.onNetError(param, errCode);
			break;
		
			
		case GETSHOPITEMDETAIL:
			super.onNetError(param, errCode);
			break;

		default:
			break;
		}
	}

	private void responseGetShopItemDetail(NetworkParam param) {
		GetShopItemDetailResponse response = (GetShopItemDetailResponse) param.response;
		// On failure the server message is shown and detailLayout stays hidden.
		if (!"0000".equals(response.Code)) {
			showAlertDialog(R.string.notice_title, response.Message);
			return;
		}
		item = response.DetailInfo;
		// Other shops are stored on the application only when the list is non-empty; otherwise any
		// earlier stored list remains.
		if (null != item && null != item.getOtherlist() && item.getOtherlist().size()>0) {
				List<OtherShop> otherShopList = item.getOtherlist();
				BaseApplication app = (BaseApplication) getApplication();
				app.setOtherShopList(otherShopList);
		}
		MyLog.e("tag",response.Message);

		// From here on DetailInfo and its shop detail are assumed non-null.
		ShopDetail shopDetail = response.DetailInfo.getShopdetail();
		url = shopDetail.getShopurl();
		txtAddress.setText(shopDetail.getAddress());
		// The link is appended to the coupon description, and tapping the text opens it through an
		// app chooser.
		txtIntro.setText(shopDetail.getCoupondesc()+url);
		txtIntro.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it = new Intent(Intent.ACTION_VIEW);
				it.setData(Uri.parse(url));
				it = Intent.createChooser(it, null);
				startActivity(it);
			}
		});
		// Keeps the first ten characters of each start and end time, so both strings need at least
		// ten characters.
		txtTime.setText(
				"有效期:" + shopDetail.getStarttime().substring(0, 10) + "-"
						+ shopDetail.getEndtime().substring(0, 10));
		txtShopName.setText(shopDetail.getShopname());
		txtPhone.setText(shopDetail.getPhone());
		txtAttentCount.setText(shopDetail.getAttentcount());
		// Only the value "N" shows the grey heart; any other value shows the followed heart.
		if (shopDetail.getAttent().equals("N"))
			imgAttend
					.setBackgroundResource(R.drawable.activity_details_name_img_heart_gray);
		else
			imgAttend
					.setBackgroundResource(R.drawable.activity_details_name_img_heart);

		// An empty main picture shows the default image.
		if (TextUtils.isEmpty(shopDetail.getMainpic())) {
			imgMainPic.setImageResource(R.drawable.longcard_default);
		} else {
			BaseApplication.getContext().mNormalFb.display(imgMainPic,
					shopDetail.getMainpic());
		}
		// Saved for the map button in onCreate.
		lat = shopDetail.getLatitude();
		lon = shopDetail.getLongitude();
		location = shopDetail.getAddress();
		List<Coupon> couponList = response.DetailInfo.getCouponlist();
		// The coupon list is assumed non-null; an empty list hides the coupon section.
		if (couponList.size() > 0) {
			DetailCouponsAdapter couponAdapter = new DetailCouponsAdapter(this,
					couponList);
			couponListView.setAdapter(couponAdapter);
			couponLayout.setVisibility(View.VISIBLE);
		} else {
			couponLayout.setVisibility(View.GONE);
		}
		// Shown only after every field has been filled.
		detailLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Lists the shop's coupons, each row with a button that claims that coupon through
	 * requesetUserBuyCoupon.
	 */
	class DetailCouponsAdapter extends BaseAdapter {
		List<Coupon> mData;
		Context mContext;
		LayoutInflater mInflater;

		public DetailCouponsAdapter(Context context, List<Coupon> list) {
			mData = list;
			mContext = context;
			mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// A null list gives zero rows instead of failing.
			return mData != null ? mData.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mData != null ? mData.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			// Rows have no stable ids, so the position serves as the id.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			class ViewHolder {
				TextView txtContent;
				TextView txtValue;
				Button btnFreeGet;
			}
			ViewHolder holder;
			// A recycled row reuses the holder saved in its tag, avoiding repeated view lookups.
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.detail_coupon_item,
						parent, false);
				holder.txtContent = (TextView) convertView
						.findViewById(R.id.txtContent);
				holder.txtValue = (TextView) convertView
						.findViewById(R.id.txtValue);
				holder.btnFreeGet = (Button) convertView
						.findViewById(R.id.btnFreeGet);
				convertView.setTag(holder);
			}
			holder.txtContent.setText(mData.get(position).getContent());
			holder.txtValue.setText(mData.get(position).getValue() + "元");
			// The listener is replaced on every bind so a recycled row claims the coupon at its
			// current position.
			holder.btnFreeGet.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					requesetUserBuyCoupon(mData.get(position).getId());
				}
			});
			return convertView;
		}

	}
}
