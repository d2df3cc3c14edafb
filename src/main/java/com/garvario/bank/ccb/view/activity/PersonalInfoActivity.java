/*
 * Shows the avatar, nickname and login name from the user info held by the application, and lets
 * the user change the password. Tapping the password row opens a dialog with two masked fields. A
 * non-empty pair is sent with the user's id and login token, and the server's message is shown in
 * an alert when the reply for that request arrives.
 */
package com.garvario.bank.ccb.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.UserInfoItem;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.usercenter.SetUserPwdParam;
import com.garvario.bank.ccb.view.utils.BaseActivity;

/**
 * 个人信息：头像、昵称、手机号，修改密码
 */
public class PersonalInfoActivity extends BaseActivity {

	private UserInfoItem userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_info);
		((TextView) findViewById(R.id.txtTitle)).setText(R.string.personal_info);
		findViewById(R.id.imgBack).setOnClickListener(this);
		findViewById(R.id.modpwdLayout).setOnClickListener(this);
		// The user info is read once here and kept. The password request later uses the id and
		// token present when the screen opened.
		userInfo = ((BaseApplication) getApplication()).getUserInfo();
		ImageView imgAvatar = (ImageView) findViewById(R.id.imgAvatar);
		// With no picture address, the bundled default avatar is shown. Otherwise the address is
		// handed to mNormalFb on the application object.
		if (TextUtils.isEmpty(userInfo.getUserpicture())) {
			imgAvatar.setImageResource(R.drawable.avatar_default);
		} else {
			BaseApplication.getContext().mNormalFb.display(imgAvatar, userInfo.getUserpicture());
		}
		((TextView) findViewById(R.id.txtNickName)).setText(userInfo.getNickname());
		((TextView) findViewById(R.id.txtTel)).setText(userInfo.getUser_login_name());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBack:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.modpwdLayout:
			showModifyPassword();
			break;
		default:
			break;
		}
	}

	/**
	 * 输入原密码和新密码
	 */
	private void showModifyPassword() {
		// The fields are built in code rather than from a layout. The vertical layout stacks the
		// old-password field above the new one.
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		final EditText edtOld = newPasswordEdit(layout, "原密码");
		final EditText edtNew = newPasswordEdit(layout, "新密码");
		new AlertDialog.Builder(this).setTitle(R.string.personal_info_modify_passwd).setView(layout)
				.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String oldPass = edtOld.getText().toString();
						String newPass = edtNew.getText().toString();
						// If either field is empty, a toast is shown and nothing is sent. The
						// dialog still closes, because an AlertDialog button dismisses it after
						// the click.
						if (TextUtils.isEmpty(oldPass) || TextUtils.isEmpty(newPass)) {
							Toast.makeText(PersonalInfoActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
						} else {
							requestSetUserPwd(oldPass, newPass);
						}
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}

	private EditText newPasswordEdit(LinearLayout layout, String hint) {
		EditText edit = new EditText(this);
		edit.setHint(hint);
		// Combining the text class with the password variation masks the typed characters.
		edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		layout.addView(edit);
		return edit;
	}

	private void requestSetUserPwd(String oldPass, String newPass) {
		SetUserPwdParam param = new SetUserPwdParam();
		// The request is addressed by the Mod and Act values together with the path passed below.
		// The body carries the uid, token, old password and new password.
		param.Mod = "UserCenter";
		param.Act = "SetUserPwd";
		SetUserPwdParam.Content content = new SetUserPwdParam.Content();
		content.setUid(userInfo.getId());
		content.setLogintoken(userInfo.getLogintoken());
		content.setOld_pass(oldPass);
		content.setUser_pass(newPass);
		param.Content = content;
		Request.startRequest(param, ServiceMap.SETUSERPWD, mHandler, "正在请求中...",
				"/ccbapi/index.php/Index/index", Request.RequestFeature.BLOCK, Request.RequestFeature.CANCELABLE);
	}

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);
		// super runs first so the base class handles every reply. Only the password request's
		// reply then shows the server's message, whatever the outcome.
		if (param.key == ServiceMap.SETUSERPWD) {
			showAlertDialog(R.string.notice_title, param.response.Message);
		}
	}
}
