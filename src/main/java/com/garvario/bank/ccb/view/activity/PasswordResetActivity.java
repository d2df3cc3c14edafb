/*
 * Lets a user set a new password for the account named by the "phone" extra. init hides the
 * old-password row, then the confirm button validates the two new-password fields and calls
 * requesetResetPsw. That method posts a User/changePwd request with the phone as login name. The
 * reply arrives in onMsgSearchComplete under ServiceMap.EPWD_LIST; its message is always toasted,
 * and the screen closes only on code "0000".
 */
package com.garvario.bank.ccb.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.password.ResetPswParam;
import com.garvario.bank.ccb.view.response.GetCodeResponse;
import com.garvario.bank.ccb.view.utils.BaseActivity;

/**
 * 密码重置界面
 * 
 */
public class PasswordResetActivity extends BaseActivity {
	
	private ImageView imgBack;
	private TextView txtTitle;
	private TextView tv_old_psw;
	private EditText et_old_psw; // 原密码
	private EditText et_new_psw; // 新密码
	private EditText et_new_twopsw; // 确认密码
	private Button bt_confirm; // 完成
	/**
	 * Sent as the login name. It is read once from the launching Intent's extras, so the caller
	 * must supply a Bundle containing "phone".
	 */
	private String phone; // 手机号
	/**
	 * Refreshed on every confirm tap; this is the value sent once it matches pswtwo.
	 */
	private String psw; // 第一次输入的密码
	private String pswtwo; // 再次输入的密码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passwordreset);
		init();
	}

	// 初始化
	private void init() {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// getExtras is dereferenced directly, so this screen must be started with extras attached.
		phone = extras.getString("phone");
		et_old_psw = (EditText) findViewById(R.id.et_old_psw);
		tv_old_psw = (TextView)findViewById(R.id.tv_old_psw);
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		txtTitle.setText("忘记密码");
		// The title is set to this text one line earlier, so this branch runs every time and the
		// old-password row is hidden; et_old_psw is never read.
		if ("忘记密码".equals(txtTitle.getText().toString())) {
			et_old_psw.setVisibility(View.GONE);
			tv_old_psw.setVisibility(View.GONE);
		}
		
		
		et_new_psw = (EditText) findViewById(R.id.et_new_psw);
		et_new_twopsw = (EditText) findViewById(R.id.et_new_twopsw);
		bt_confirm = (Button) findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				psw = et_new_psw.getText().toString();
				pswtwo = et_new_twopsw.getText().toString();
				// Checks run in order and stop at the first failure: empty new password, empty
				// confirmation, then mismatch. The comparison is exact, so "abc" and "abc " count
				// as different. The request is sent only when all three checks pass.
				if (TextUtils.isEmpty(psw)) {
					Toast.makeText(PasswordResetActivity.this, "新密码不能为空", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(pswtwo)) {
					Toast.makeText(PasswordResetActivity.this, "确认密码不能为空", Toast.LENGTH_SHORT)
							.show();
				} else if (!(psw.equals(pswtwo))) {
					Toast.makeText(PasswordResetActivity.this, "两次密码不一致",
							Toast.LENGTH_SHORT).show();
				} else {
					requesetResetPsw();
				}
			}
		});		
		imgBack = (ImageView) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
		});
	}

	// 请求重置密码
	private void requesetResetPsw() {
		ResetPswParam requestParam = new ResetPswParam();
		requestParam.Mod = "User";
		requestParam.Act = "changePwd";
		ResetPswParam.Content content = new ResetPswParam.Content();
		content.user_login_name = phone;
		content.password = psw;
		requestParam.Content = content;
		Request.startRequest(requestParam, ServiceMap.EPWD_LIST, mHandler,
				"正在加载中...", "/ccbapi/index.php/Index/index");
	}

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);
		switch (param.key) {
		case EPWD_LIST:
			responseEpwdList(param);
			break;
		default:
			break;
		}
	}

	@Override
	public void onNetError(NetworkParam param, int errCode) {
		// Both branches hand off to BaseActivity, so a failed reset gets the default error
		// handling.
		switch (param.key) {
		case EPWD_LIST:
			super.onNetError(param, errCode);
			break;

		default:
			super.onNetError(param, errCode);
		}
	}

	private void responseEpwdList(NetworkParam param) {
		GetCodeResponse response = (GetCodeResponse) param.response;
		// The server message is shown whatever the code, so a failure is reported while the screen
		// stays open for another attempt.
		Toast.makeText(this, response.Message, Toast.LENGTH_SHORT).show();
		if ("0000".equals(response.Code)) {
			finish();
		}
	}
}
