/*
 * Drives a screen that signs a user in or registers one, using a single form whose main button
 * switches between the two modes. A tap on the main button reads the fields, builds a LoginParam
 * and sends it through Request with mHandler. The base class then calls onMsgSearchComplete, which
 * routes both replies to responseUser. The int extra "type", read once in onCreate, decides where
 * the screen goes after success, and the username field carries the typed name from the tap to the
 * reply so it can be saved.
 */
package com.garvario.bank.ccb.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.UserInfoItem;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.LoginParam;
import com.garvario.bank.ccb.view.response.UserInfoResponse;
import com.garvario.bank.ccb.view.utils.BaseActivity;
import com.garvario.bank.ccb.view.utils.SharePrefenceUtil;

public class LoginActivity extends BaseActivity {
	private EditText edtUsername, edtPasswd;
	private Button btnLogReg, btnReg, btnFgtPwd;
	private TextView txtTitle;
	private ImageView imgBack;

	/**
	 * The caller's "type" extra, which is 0 when absent; with 0, a successful request opens
	 * MainActivity.
	 */
	private int type;
	/**
	 * Set on each main-button tap so that responseUser saves the name that was sent, not whatever
	 * the field holds when the reply arrives.
	 */
	private String username;
	private SharePrefenceUtil util;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_login);
		type = getIntent().getIntExtra("type", 0);
		initView();
	}

	private void initView() {
		edtUsername = (EditText) findViewById(R.id.login_edt_username);
		edtPasswd = (EditText) findViewById(R.id.login_edt_passwd);

		btnLogReg = (Button) findViewById(R.id.login_btn_logreg);
		btnLogReg.setOnClickListener(this);
		btnReg = (Button) findViewById(R.id.login_btn_reg);
		btnReg.setOnClickListener(this);
		btnFgtPwd = (Button) findViewById(R.id.login_btn_fgtpwd);
		btnFgtPwd.setOnClickListener(this);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText("登录");
		imgBack = (ImageView) findViewById(R.id.imgBack);
		// Preferences are opened under "username"; the saved name, when not empty, prefills the
		// username field.
		util = new SharePrefenceUtil(this, "username");
		// This local shadows the field, so the field stays null until the first main-button tap.
		String username = util.getUsername();
		if (!TextUtils.isEmpty(username)) {
			edtUsername.setText(username);
		}

		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With type 4, this also closes MessageActivity's static instance, when one
				// exists, before closing this screen.
				if (type == 4 && MessageActivity.instance != null) {
					MessageActivity.instance.finish();
				}
				finish();
				LoginActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn_logreg:
			username = edtUsername.getText().toString();
			String password = edtPasswd.getText().toString();
			// An empty username or password shows a toast and sends nothing.
			if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
				Toast.makeText(LoginActivity.this, "用户名或密码不能为空！", Toast.LENGTH_SHORT).show();
			} else {
				// The main button's current label picks the request: the login string sends
				// UserLogin, and any other text sends UserRegister. Its text must therefore stay
				// in step with the toggle below.
				if (getResources().getString(R.string.login).equals(btnLogReg.getText().toString())) {
					requestLogin(username, password);
				} else {
					requestReg(username, password);
				}
			}
			break;
		case R.id.login_btn_reg:// 按钮自动切换
			// Switches modes by swapping labels. When btnReg does not show the login string, the
			// form goes to register mode, hides the forgot-password button and retitles. Otherwise
			// it returns to login mode. After either branch, the two buttons hold opposite labels.
			if (!getResources().getString(R.string.login).equals(btnReg.getText().toString())) {
				btnLogReg.setText(getResources().getString(R.string.register));
				btnReg.setText(getResources().getString(R.string.login));
				btnFgtPwd.setVisibility(View.INVISIBLE);
				txtTitle.setText(getString(R.string.register));
			} else {
				txtTitle.setText(getString(R.string.login));
				btnLogReg.setText(getResources().getString(R.string.login));
				btnFgtPwd.setVisibility(View.VISIBLE);
				btnReg.setText(getResources().getString(R.string.register));
			}
			break;
		case R.id.login_btn_fgtpwd:
			startActivity(ForgotPassWordActivity.class, null);
			break;
		}
	}

	/**
	 * 请求登录
	 * 
	 * @param username
	 * @param password
	 */
	private void requestLogin(String username, String password) {
		LoginParam param = new LoginParam();
		param.Mod = "User";
		param.Act = "UserLogin";
		LoginParam.Content content = new LoginParam.Content();
		// Device type "2" and the Mod/Act pair tell the shared endpoint which action to run;
		// registration sends the same fields with a different Act.
		content.devicetype = "2";
		content.user_login_name = username;
		content.user_pass = password;
		param.Content = content;

		// The request is sent with a progress message and the BLOCK and CANCELABLE features, and
		// its reply comes back keyed ServiceMap.LOGIN.
		Request.startRequest(param, ServiceMap.LOGIN, mHandler, "正在登录中...", "/ccbapi/index.php/index/index", Request.RequestFeature.BLOCK,
				Request.RequestFeature.CANCELABLE);
	}

	/**
	 * 响应用户登录和注册
	 * 
	 * @param param
	 */
	private void responseUser(NetworkParam param) {
		// The cast is unchecked, so both the LOGIN and REGISTER keys must produce a
		// UserInfoResponse.
		UserInfoResponse response = (UserInfoResponse) param.response;
		// Only Code "0000" takes the success path; any other code shows the server's Message in an
		// alert and leaves the screen open.
		if ("0000".equals(response.Code)) {
			// User info is stored on the application object only when DetailInfo is present, but
			// the navigation below happens either way.
			if (response.DetailInfo != null) {
				UserInfoItem userinfo = response.DetailInfo;
				Log.e("LoginUser", userinfo.toString());
				BaseApplication application = (BaseApplication) this.getApplication();
				application.setUserInfo(userinfo);
			}

			if (type == 0) {// 登录后跳到首页
				Intent intent = new Intent();
				intent.setClass(this, MainActivity.class);
				startActivity(intent);
				this.finish();
				this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

				// The name is saved only in this branch, after a successful request of either
				// kind.
				util.setUsername(username);
			} else if (type == 2) {
				Intent intent = new Intent();
				intent.setClass(this, DetailActivity.class);
				intent.putExtra("id", getIntent().getStringExtra("id"));
				setResult(RESULT_OK, intent);
				this.finish();
				this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			} else if (type == 4) {// 消息
				Intent intent = new Intent();
				intent.setClass(this, MessageActivity.class);
				setResult(RESULT_OK);
				this.finish();
				this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			} else if (type == 3) {
				Intent intent = new Intent();
				intent.setClass(this, DetailActivity.class);
				intent.putExtra("id", getIntent().getStringExtra("id"));
				setResult(RESULT_OK, intent);
				this.finish();
				this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			} else {
				this.finish();
				this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		} else {
			showAlertDialog(R.string.notice_title, response.Message);
		}
	}

	/**
	 * 用户注册
	 * 
	 * @param username
	 * @param password
	 */
	private void requestReg(String username, String password) {
		LoginParam param = new LoginParam();
		param.Mod = "User";
		param.Act = "UserRegister";
		LoginParam.Content content = new LoginParam.Content();
		content.devicetype = "2";
		content.user_login_name = username;// 用户名
		content.user_pass = password;// 用户密码
		param.Content = content;

		Request.startRequest(param, ServiceMap.REGISTER, mHandler, "正在注册中...", "/ccbapi/index.php/index/index", Request.RequestFeature.BLOCK,
				Request.RequestFeature.CANCELABLE);
	}

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		// Base handling runs first, and then register and login replies share responseUser.
		super.onMsgSearchComplete(param);
		switch (param.key) {
		case REGISTER:
			responseUser(param);// 响应注册
			break;
		case LOGIN:
			responseUser(param);
			break;
		default:
			break;
		}
	}

	@Override
	public void onNetError(NetworkParam param, int errCode) {
		// Every key, known or not, goes to the base error handling.
		switch (param.key) {
		case REGISTER:
			super.onNetError(param, errCode);
			break;
		case LOGIN:
			super.onNetError(param, errCode);
			break;
		default:
			super.onNetError(param, errCode);
			break;
		}
	}
}
