/*
 * Builds the "me" tab: on every resume it reads the logged-in user from the application object,
 * fills in the avatar and nickname, and sends two server requests, one for unread message and
 * coupon counts and one for the user's event query. One onClick routes every tap. It opens a
 * screen, or the login screen when no user was found at the last resume, shares the app, checks
 * for an update or asks to log out. Replies come back through onMsgSearchComplete, which
 * dispatches by request key to three response handlers, while onNetError passes errors on for two
 * of the keys. initView runs in onCreateView before onResume, so the views initData writes to are
 * already looked up.
 */
package com.garvario.bank.ccb.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.activity.AboutActivity;
import com.garvario.bank.ccb.view.activity.CouponsActivity;
import com.garvario.bank.ccb.view.activity.FavoriteActivity;
import com.garvario.bank.ccb.view.activity.LoginActivity;
import com.garvario.bank.ccb.view.activity.MainActivity;
import com.garvario.bank.ccb.view.activity.MessageActivity;
import com.garvario.bank.ccb.view.activity.MyActActivity;
import com.garvario.bank.ccb.view.activity.MyParticipateEventActivity;
import com.garvario.bank.ccb.view.activity.PersonalInfoActivity;
import com.garvario.bank.ccb.view.constants.Constants;
import com.garvario.bank.ccb.view.data.SysAndCouponNumItem;
import com.garvario.bank.ccb.view.data.UserInfoItem;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.MyEventParam;
import com.garvario.bank.ccb.view.param.up.UpdateParam;
import com.garvario.bank.ccb.view.param.usercenter.GetSySAndCouponNumParam;
import com.garvario.bank.ccb.view.response.SysAndCouponNumResponse;
import com.garvario.bank.ccb.view.response.UpdateResponse;
import com.garvario.bank.ccb.view.utils.BaseFragment;
import com.garvario.bank.ccb.view.utils.ToolkitUtils;

/**
 * “我的”页面
 */
public class MePageFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * The host activity, captured in onCreate and used as the context for intents, dialogs and
	 * string lookups.
	 */
	private Context mContext;
	// 界面元素定义
	private ImageView imgBack;
	private TextView txtTitle;

	/**
	 * 消息标签
	 */
	private RelativeLayout messageLayout;

	/**
	 * 个人头像
	 */
	private LinearLayout avaLayout;

	/**
	 * 收藏
	 */
	private RelativeLayout favLayout;

	/**
	 * 优惠券
	 */
	private RelativeLayout couponsLayout;

	/**
	 * 版本更新
	 */
	private RelativeLayout updateLayout;

	/**
	 * 关于
	 */
	private RelativeLayout aboutLayout;

	/**
	 * 我的活动
	 */
	private RelativeLayout myActLayout;

	/**
	 * 分享标签
	 */
	private RelativeLayout shareLayout;

	/**
	 * 我参与的活动
	 */
	private RelativeLayout rl_event;

	/**
	 * 退出登陆
	 */
	private Button btnExit;

	// 需要高亮显示的引导
	private ImageView imgCouponMsg;

	private ImageView imgMessgeMsg;

	// 版本更新提示
	private ImageView iv_upda;

	/**
	 * Filled by requesetUp with the fixed string it sends as the current version.
	 */
	private String version;
	/**
	 * Guards the update dialog. It is set to true once the dialog is shown, so a repeated update
	 * reply does not open a second one, and only the "是" handler sets it back to false.
	 */
	private boolean isShow = false;

	private TextView txtMsgNum;

	private TextView txtCouponNum;

	private ImageView imgAvaTar;// 头像

	private TextView txtNickName;// 昵称

	private TextView txtCouponAll;

	private TextView txtMsgAll;

	/**
	 * Made visible when the event query answers with code "0000"; nothing in this class hides it
	 * again.
	 */
	private TextView tv_zhongjiang;

	/**
	 * Hidden when a logged-in user taps the coupon entry; nothing in this class makes it visible
	 * again.
	 */
	private RelativeLayout couponsRL;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 实例化模板
		View rootView = inflater.inflate(R.layout.fragment_mepage, null);
		// Views are looked up and click listeners attached here, before onResume, so initData can
		// safely write to them.
		this.initView(rootView);

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Data is reloaded on every resume, so coming back from the login, profile or coupon
		// screens refreshes the name, avatar and counts.
		this.initData();
	}

	private BaseApplication app;

	/**
	 * Snapshot of the logged-in user taken in initData. onClick's login checks read this field,
	 * not the application, so they reflect the state at the last resume.
	 */
	private UserInfoItem userInfo;

	private void initData() {
		// app is assigned here, and both request methods read it, so they must only be called
		// after this line.
		app = (BaseApplication) getActivity().getApplication();
		userInfo = app.getUserInfo();
		// 若用户已登陆，则发送请求
		if (userInfo != null) {
			// Both requests read the user from app again and call getLogintoken on it, which is
			// why they are only sent inside this non-null branch.
			requestGetSySAndCouponNum();
			requestMyEvent();
			// A null or empty picture address falls back to the bundled default avatar; otherwise
			// the address is handed to mNormalFb for display.
			if (TextUtils.isEmpty(userInfo.getUserpicture())) {
				imgAvaTar.setImageResource(R.drawable.fragment_me_big_ava);
			} else {
				BaseApplication.getContext().mNormalFb.display(imgAvaTar, userInfo.getUserpicture());
			}
			txtNickName.setText(userInfo.getNickname());
			btnExit.setVisibility(View.VISIBLE);
		} else {
			// Only the exit button and the nickname are reset here; the count badges keep whatever
			// the last count reply set.
			btnExit.setVisibility(View.GONE);
			txtNickName.setText("点击快速登录");
		}
	}

	private void initView(View rootView) {
		imgBack = (ImageView) rootView.findViewById(R.id.imgBack);
		imgBack.setVisibility(View.INVISIBLE);
		txtTitle = (TextView) rootView.findViewById(R.id.txtTitle);
		txtTitle.setText(getResources().getString(R.string.wode));

		messageLayout = (RelativeLayout) rootView.findViewById(R.id.messageLayout);
		messageLayout.setOnClickListener(this);

		avaLayout = (LinearLayout) rootView.findViewById(R.id.avaLayout);
		avaLayout.setOnClickListener(this);

		favLayout = (RelativeLayout) rootView.findViewById(R.id.favoriteLayout);
		favLayout.setOnClickListener(this);

		couponsLayout = (RelativeLayout) rootView.findViewById(R.id.couponsLayout);
		couponsLayout.setOnClickListener(this);

		myActLayout = (RelativeLayout) rootView.findViewById(R.id.myActLayout);
		myActLayout.setOnClickListener(this);

		shareLayout = (RelativeLayout) rootView.findViewById(R.id.shareLayout);
		shareLayout.setOnClickListener(this);

		updateLayout = (RelativeLayout) rootView.findViewById(R.id.updateLayout);
		updateLayout.setOnClickListener(this);

		aboutLayout = (RelativeLayout) rootView.findViewById(R.id.aboutLayout);
		aboutLayout.setOnClickListener(this);

		rl_event = (RelativeLayout) rootView.findViewById(R.id.rl_event);
		rl_event.setOnClickListener(this);

		btnExit = (Button) rootView.findViewById(R.id.btnExit);
		btnExit.setOnClickListener(this);

		imgCouponMsg = (ImageView) rootView.findViewById(R.id.imgCouponMsg);
		imgMessgeMsg = (ImageView) rootView.findViewById(R.id.imgMessgeMsg);
		iv_upda = (ImageView) rootView.findViewById(R.id.iv_upda);
		txtMsgNum = (TextView) rootView.findViewById(R.id.txtMsgNum);
		txtCouponNum = (TextView) rootView.findViewById(R.id.txtCouponNum);
		imgAvaTar = (ImageView) rootView.findViewById(R.id.me_fragment_ava_bg);
		txtNickName = (TextView) rootView.findViewById(R.id.txtNickName);
		txtCouponAll = (TextView) rootView.findViewById(R.id.me_fragment_coupons_num);
		txtMsgAll = (TextView) rootView.findViewById(R.id.me_fragment_message_num);
		tv_zhongjiang = (TextView) rootView.findViewById(R.id.tv_zhongjiang);
		couponsRL = (RelativeLayout) rootView.findViewById(R.id.couponsRL);

	}

	@Override
	public void onClick(View v) {
		// Each entry that needs an account chooses between its target screen and LoginActivity
		// using the userInfo snapshot, not a fresh read.
		int id = v.getId();
		Intent intent = new Intent();
		switch (id) {
		// 我的活动
		case R.id.myActLayout:
			intent.setClass(mContext, MyActActivity.class);
			startActivity(intent);
			break;
		// 个人头像
		case R.id.avaLayout:
			// 未登录，跳转至登录界面
			if (userInfo == null) {
				intent.setClass(mContext, LoginActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} else {
				// 已登录，跳转至个人信息界面
				intent.setClass(mContext, PersonalInfoActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
			break;

		// 消息
		case R.id.messageLayout:
			if (userInfo != null) {
				intent.setClass(mContext, MessageActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} else {
				// 未登录 登录
				intent.setClass(mContext, LoginActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
			break;

		case R.id.couponsLayout:
			if (userInfo != null) {// 已登陆
				// The coupon container is hidden before the coupon list opens.
				couponsRL.setVisibility(View.INVISIBLE);
				intent.setClass(mContext, CouponsActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} else {// 未登录 登录
				intent.setClass(mContext, LoginActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
			break;

		// 分享
		case R.id.shareLayout:
			ToolkitUtils.shareApp(getActivity());
			break;

		// 收藏
		case R.id.favoriteLayout:
			if (userInfo != null) {
				intent.setClass(mContext, FavoriteActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} else {// 未登录 登录
				intent.setClass(mContext, LoginActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
			break;

		case R.id.rl_event: // 我参与的活动
			if (userInfo != null) {// 已登录
				Intent intentevent = new Intent(getActivity(), MyParticipateEventActivity.class);
				startActivity(intentevent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} else {// 未登录 登录
				// Unlike the other login redirects, this one passes type 6 and starts for a result
				// with request code 6, so the result is delivered back to this fragment.
				Intent intentmy = new Intent();
				intentmy.setClass(mContext, LoginActivity.class);
				intentmy.putExtra("type", 6);
				startActivityForResult(intentmy, 6);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
			break;
		// 版本更新
		case R.id.updateLayout:
			// Only sends the version check; the dialog or toast comes later from responseUpdate.
			requesetUp();
			break;
		case R.id.aboutLayout:
			Intent inentabout = new Intent(getActivity(), AboutActivity.class);
			startActivity(inentabout);
			break;

		// 退出登陆
		case R.id.btnExit:
			onLogout();
			break;

		default:
			break;
		}
	}

	/**
	 * 退出登陆
	 */
	private void onLogout() {

		// One listener serves both buttons and tells them apart by its which argument: setButton
		// maps to BUTTON_POSITIVE and setButton2 to BUTTON_NEGATIVE.
		final AlertDialog isExit = new AlertDialog.Builder(mContext).setIcon(android.R.drawable.btn_star_big_on).create();
		isExit.setTitle(mContext.getString(R.string.notice_title));
		isExit.setMessage(getString(R.string.app_logout));
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case AlertDialog.BUTTON_POSITIVE:// "确认"按钮退出登录

					// The application's user is cleared first so any screen reading it afterwards
					// sees a logged-out state. The badges and counts are then hidden, and the main
					// activity is started before the host activity finishes.
					app.setUserInfo(null); // 退出登录时，清空本地userinfo
					btnExit.setVisibility(View.GONE);
					txtNickName.setText("点击快速登录");
					imgCouponMsg.setVisibility(View.INVISIBLE);
					imgMessgeMsg.setVisibility(View.INVISIBLE);
					txtCouponNum.setVisibility(View.INVISIBLE);
					txtMsgNum.setVisibility(View.INVISIBLE);
					txtMsgAll.setVisibility(View.INVISIBLE);
					txtCouponAll.setVisibility(View.INVISIBLE);
					startActivity(new Intent(mContext, MainActivity.class));
					getActivity().finish();
					break;
				case AlertDialog.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
					isExit.cancel();
					break;
				default:
					break;
				}
			}
		};
		isExit.setButton(mContext.getString(R.string.sure), listener);
		isExit.setButton2(mContext.getString(R.string.cancel), listener);
		isExit.show();
	}

	/**
	 * 优惠券和我的消息数量查询
	 */
	private void requestGetSySAndCouponNum() {
		GetSySAndCouponNumParam param = new GetSySAndCouponNumParam();
		param.Mod = "UserCenter";
		param.Act = "GetSySAndCouponNum";

		GetSySAndCouponNumParam.Content content = new GetSySAndCouponNumParam.Content();
		UserInfoItem userInfo = app.getUserInfo();
		// Precondition: app and its user are non-null, which initData ensures by calling this only
		// inside its logged-in branch.
		content.setLogintoken(userInfo.getLogintoken());
		content.setUid(userInfo.getId());
		content.setLastreqtime("");
		content.setDevicetpe("2");
		param.Content = content;

		// The ServiceMap key given here is what onMsgSearchComplete switches on to route the reply
		// to responseSysAndCouponNum.
		Request.startRequest(param, ServiceMap.GETSYSANDCOUPONNUM, mHandler, "正在请求中...",
				"/ccbapi/index.php/Index/index", Request.RequestFeature.BLOCK, Request.RequestFeature.CANCELABLE);
	}

	/**
	 * 版本更新请求
	 */
	private void requesetUp() {
		UpdateParam param = new UpdateParam();
		// The version sent is a fixed string set here on each call, not read from the installed
		// package.
		version = "2016.02.01";
		param.Mod = "Setting";
		param.Act = "upgradedVersion";
		UpdateParam.Content upContent = new UpdateParam.Content();

		upContent.devicetype = "2";
		upContent.version = version;
		param.Content = upContent;

		// Sent without the BLOCK and CANCELABLE features that the two other requests pass.
		Request.startRequest(param, ServiceMap.UPGRADEDVERSION_LIST, mHandler, "正在加载中...",
				"/ccbapi/index.php/Index/index");
	}

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		// The base class sees the reply first. Then the key, which is the ServiceMap value the
		// request was sent with, picks the handler; EMPTY is the key requestMyEvent uses.
		super.onMsgSearchComplete(param);
		switch (param.key) {
		// 请求是否是中奖用户
		case EMPTY:
			responseMyEvent(param);
			break;
		// 优惠券和我的消息数量
		case GETSYSANDCOUPONNUM:
			responseSysAndCouponNum(param);
			break;
		// 版本升级
		case UPGRADEDVERSION_LIST:
			responseUpdate(param);
			break;
		default:
			break;
		}
	}

	// 判断是否是中奖用户
	private void responseMyEvent(NetworkParam param) {
		// Only code "0000" acts; any other code leaves the label as it was.
		if ("0000".equals(param.response.Code)) {
			tv_zhongjiang.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 版本更新
	 */
	private void responseUpdate(NetworkParam param) {
		UpdateResponse updateresponse = (UpdateResponse) param.response;
		// On "Y" the update marker is shown and, unless isShow says a dialog was already opened, a
		// non-cancelable dialog offers the download. Any other value, including null, gives the
		// up-to-date toast.
		if ("Y".equals(updateresponse.DetailInfo.isUpdate)) {
			iv_upda.setVisibility(View.VISIBLE);
			// Captured as a final local so the dialog downloads the address from this reply,
			// whatever later replies bring.
			final String urlStr = updateresponse.DetailInfo.url;

			if (!isShow) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle("有新版本,是否更新");
				builder.setCancelable(false);
				// The "是" choice is wired to the negative button and "否" to the positive button,
				// which has no listener and only closes the dialog.
				builder.setNegativeButton("是", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						isShow = false;
						download(urlStr);

					}

					private void download(String urlStr) {
						isShow = false;
						Constants.download(getActivity(), urlStr);
					}

				});
				builder.setPositiveButton("否", null);
				builder.create().show();
				isShow = true;
			}
		} else {
			Toast.makeText(getActivity(), "已经是最新版本", Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void onNetError(NetworkParam param, int errCode) {

		// The count request and the version check hand their network errors to the base class.
		// Errors from the event query are dropped silently.
		switch (param.key) {
		case GETSYSANDCOUPONNUM:
		case UPGRADEDVERSION_LIST:
			super.onNetError(param, errCode);
			break;
		default:
			break;
		}
	}

	/**
	 * 获取系统消息未读数，和优惠券未读数网络回调处理
	 * 
	 * @param param
	 */
	private void responseSysAndCouponNum(NetworkParam param) {
		// The cast relies on the reply for this key being a SysAndCouponNumResponse.
		SysAndCouponNumResponse response = (SysAndCouponNumResponse) param.response;
		SysAndCouponNumItem item = response.DetailInfo;
		String couponNew = item.coupon_new;
		// A coupon count of "0" becomes blank text, but the message count is shown as sent.
		// Example: coupon_new "0" and msg_new "3" give a blank coupon number with its dot hidden,
		// and "3" with the message dot shown.
		if (!TextUtils.isEmpty(couponNew)) {
			if (couponNew.equals("0")) {
				couponNew = "";
			}
		}
		// 未读数
		txtMsgNum.setText(item.msg_new);
		// 消息总数
		txtMsgAll.setText(item.msg_all);

		txtCouponNum.setText(couponNew);
		txtCouponAll.setText(item.coupon_all);
		// A dot is hidden for a null, empty or "0" count. The coupon test reads the raw
		// item.coupon_new, not the blanked copy, with the same outcome.
		if (TextUtils.isEmpty(item.msg_new)||item.msg_new.equals("0")) {
			imgMessgeMsg.setVisibility(View.INVISIBLE);
		} else {
			imgMessgeMsg.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(item.coupon_new) || item.coupon_new.equals("0")) {
			imgCouponMsg.setVisibility(View.INVISIBLE);
		} else {
			imgCouponMsg.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 我参加的活动
	 */
	private void requestMyEvent() {
		MyEventParam param = new MyEventParam();
		param.Mod = "UserActivity";
		param.Act = "UserActQuery";

		MyEventParam.Content content = new MyEventParam.Content();
		// Like the count request, this requires app and its user to be non-null.
		UserInfoItem userInfo = app.getUserInfo();
		content.setLogintoken(userInfo.getLogintoken());
		content.setUid(userInfo.getId());
		param.Content = content;

		// The reply comes back under the EMPTY key, which onMsgSearchComplete sends to
		// responseMyEvent; onNetError ignores this request's network errors.
		Request.startRequest(param, ServiceMap.EMPTY, mHandler, "正在请求中...",
				"/ccbapi/index.php/Index/index", Request.RequestFeature.BLOCK, Request.RequestFeature.CANCELABLE);
	}
}
