/*
 * Base activity that receives network task events through a Handler and shows a progress dialog
 * for blocking requests. onCreate wires mHandler to a HandlerCallbacks.ActivityCallback, which
 * calls back the NetworkListener methods here on the main thread. Each blocking request is added
 * to blockParams when it starts and removed when it ends, and the dialog is hidden only when that
 * list is empty. onDestroy detaches the listener and cancels every task tied to mHandler, so late
 * replies cannot reach a destroyed activity.
 */
package com.garvario.bank.ccb.view.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.http.NetworkListener;
import com.garvario.bank.ccb.view.http.NetworkManager;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.ui.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有界面的基类：网络请求的回调、进度框和提示框
 */
public class BaseActivity extends FragmentActivity implements NetworkListener, View.OnClickListener {

	public Handler mHandler;
	private HandlerCallbacks.ActivityCallback hcb;
	private MyProgressDialog mProgressDialog;
	/** 正在显示进度框的请求 */
	private final List<NetworkParam> blockParams = new ArrayList<NetworkParam>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Messages sent to mHandler go to hcb, which calls the NetworkListener methods of this
		// activity.
		mHandler = new Handler(hcb = new HandlerCallbacks.ActivityCallback(this));
		BaseApplication.getContext().setActiveContext(getClass(), this);
	}

	@Override
	protected void onDestroy() {
		// The listener is detached before tasks are cancelled, so any message still queued is
		// dropped instead of reaching this activity.
		hcb.removeListener();
		NetworkManager.getInstance().cancelTaskByHandler(mHandler);
		hideProgress();
		BaseApplication.getContext().resetActiveContext(getClass());
		super.onDestroy();
	}

	@Override
	public void onNetStart(final NetworkParam param) {
		// Only requests marked BLOCK show the dialog, and none is shown while the activity is
		// finishing.
		if (!param.hasFeature(Request.RequestFeature.BLOCK) || isFinishing()) {
			return;
		}
		blockParams.add(param);
		if (mProgressDialog == null) {
			mProgressDialog = new MyProgressDialog(this);
		}
		// Whether the dialog can be cancelled follows the request that started most recently.
		mProgressDialog.setCancelable(param.hasFeature(Request.RequestFeature.CANCELABLE));
		mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// The loop runs over a copy so that blockParams can change while tasks are being
				// cancelled.
				for (NetworkParam p : new ArrayList<NetworkParam>(blockParams)) {
					NetworkManager.getInstance().cancelTask(p);
				}
				hideProgress();
			}
		});
		mProgressDialog.show();
		mProgressDialog.setMessage(param.message);
	}

	@Override
	public void onNetEnd(NetworkParam param) {
		// With two blocking requests, the first to end leaves one in the list and the dialog
		// stays; the second empties it and the dialog closes.
		blockParams.remove(param);
		if (blockParams.isEmpty()) {
			hideProgress();
		}
	}

	private void hideProgress() {
		// The list is cleared as well, so after a cancel, any onNetEnd that arrives later finds
		// nothing to remove.
		blockParams.clear();
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void onNetError(NetworkParam param, int errCode) {
		Toast.makeText(this, R.string.net_network_error, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
	}

	@Override
	public void onNetCancel() {
		hideProgress();
	}

	@Override
	public void onClick(View v) {
	}

	public void showAlertDialog(int titleId, String message) {
		new AlertDialog.Builder(this).setTitle(titleId).setMessage(message)
				.setPositiveButton(R.string.sure, null).create().show();
	}

	public void startActivity(Class<?> clazz, Bundle bundle) {
		Intent intent = new Intent(this, clazz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
		// Every screen opened through this method slides in from the left.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
