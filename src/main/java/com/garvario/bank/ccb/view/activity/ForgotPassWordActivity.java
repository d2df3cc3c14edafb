/*
 * Runs a two-step password reset by phone number. One button asks the server to send a
 * verification code and starts a 60-second countdown on that button. The other button sends the
 * phone and the entered code for checking. Both requests report back through onMsgSearchComplete,
 * and when the check returns "0000", PasswordResetActivity opens with the phone number and this
 * screen closes. onClick fills the phone and ecode fields before each request method reads them.
 */
package com.garvario.bank.ccb.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.garvario.bank.ccb.view.param.password.PasswordParam;
import com.garvario.bank.ccb.view.param.password.PswCodeParam;
import com.garvario.bank.ccb.view.response.GetCodeResponse;
import com.garvario.bank.ccb.view.utils.BaseActivity;

public class ForgotPassWordActivity extends BaseActivity {
	private EditText et_phone,et_ecode;
	private Button bt_next, bt_code;
	private ImageView imgBack;
	private TextView txtTitle;
	private String phone, ecode;
	/**
	 * Created in init and started after each code request is sent, then cancelled in onDestroy.
	 */
	private TimeCount time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgotpassword);
		init();
	}

	@Override
	protected void onDestroy() {
		// The countdown would otherwise keep this screen and update its button after it closed.
		time.cancel();
		super.onDestroy();
	}

	private void init() {
		// Runs 60000 ms with a tick every 1000 ms, so the code button stays disabled for about 60
		// seconds.
		time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
		et_phone = (EditText) findViewById(R.id.et_phone);
		bt_next = (Button) findViewById(R.id.bt_next);
		bt_next.setOnClickListener(this);
		bt_code=(Button) findViewById(R.id.bt_code);
		bt_code.setOnClickListener(this);
		
		txtTitle=(TextView) findViewById(R.id.txtTitle);
		imgBack=(ImageView) findViewById(R.id.imgBack);
		et_ecode=(EditText) findViewById(R.id.et_ecode);
		
		txtTitle.setText("忘记密码");
		imgBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		});
	}

	/**
	 * 请求重置密码的验证码接口
	 */
	private void requesetPswCode() {
		PswCodeParam param = new PswCodeParam();
		param.Mod = "User";
		param.Act = "getVercode";
		PswCodeParam.Content pswContent = new PswCodeParam.Content();
		// Reads the phone field that onClick has just set, not the input box itself.
		pswContent.user_login_name = phone;
		param.Content = pswContent;
		Request.startRequest(param, ServiceMap.PSE_LIST, mHandler, "正在加载中...",
				"/ccbapi/index.php/Index/index");
	}
	
	
	/**
	 * 密码重置验证码
	 */
	private void requesetPassword() {
		PasswordParam param = new PasswordParam();
		param.Mod = "User";
		param.Act = "verifyCode";
		PasswordParam.Content pswContent = new PasswordParam.Content();
		pswContent.user_login_name = phone;
		pswContent.vcode=ecode;
		param.Content = pswContent;
		Request.startRequest(param, ServiceMap.CODE_LIST, mHandler, "正在加载中...",
				"/ccbapi/index.php/Index/index");
	}
	

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);
		switch (param.key) {
		case PSE_LIST:
			responsePswList(param);
			break;
		case CODE_LIST:
			responseCodeList(param);
			break;
		default:
			break;
		}
	}

	@Override
	public void onNetError(NetworkParam param, int errCode) {
		// Every key, SHOP_LIST included, ends in the base handler, so each failed request here
		// gets the default error handling.
		switch (param.key) {
		case SHOP_LIST:
			super.onNetError(param, errCode);
			break;
		default:
			super.onNetError(param, errCode);
		}
	}

	private void responsePswList(NetworkParam param) {
	}
	
	private void responseCodeList(NetworkParam param) {
		GetCodeResponse response = (GetCodeResponse) param.response;
		// Any other code leaves the user on this screen to try again.
		if ("0000".equals(response.Code)) {
			Bundle bundle=new Bundle();
			bundle.putString("phone", phone);
			Intent intent=new Intent();
			intent.putExtras(bundle);
			intent.setClass(this, PasswordResetActivity.class);
			startActivity(intent);
			// Finishing takes this screen off the back stack, so backing out of the reset screen
			// does not return here.
			finish();
		}
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_code://获取验证码
			phone = et_phone.getText().toString();
			if (!TextUtils.isEmpty(phone)) {
				requesetPswCode();
				// The countdown starts as soon as the request is sent, without waiting for its
				// result.
				time.start();
			} else {
				Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.bt_next://验证码验证
			// The phone is read again here, so the check uses what is in the box now, which may
			// not be the number the code was sent to.
			phone = et_phone.getText().toString();
			ecode= et_ecode.getText().toString();
			
			if(TextUtils.isEmpty(phone)){
				Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if(TextUtils.isEmpty(et_ecode.getText().toString())){
				Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			requesetPassword();
			break;
		}
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Re-enables the button and restores its color once the countdown ends.
			bt_code.setText("重新获取验证码");
			bt_code.setClickable(true);
			bt_code.setBackgroundColor(Color.parseColor("#4EB84A"));
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			bt_code.setBackgroundColor(Color.parseColor("#B6B6D8"));
			bt_code.setClickable(false);
			// Integer division truncates, so 45300 ms left shows as 45 seconds.
			bt_code.setText(millisUntilFinished / 1000 + "秒后可重新发送");
		}
	}
	
}
