/*
 * Checks two behaviours of the request layer through real screens. A request to a server that
 * never answers shows a progress dialog, and cancelling it drops the late reply. A follow sent
 * with a replaced login token gets the expired-login alert.
 */
package com.garvario.bank.ccb.view.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garvario.bank.ccb.view.AppTestBase;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.activity.DetailActivity;
import com.garvario.bank.ccb.view.activity.LoginActivity;
import com.garvario.bank.ccb.view.data.UserInfoItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.net.Socket;

/**
 * The network layer the screens rest on: a blocking request shows the progress dialog, cancelling it
 * drops the answer; a call with a bad token is refused with the server's message.
 */
public class RequestTest extends AppTestBase {

	@Test
	public void cancelledRequestHearsNoAnswer() throws Exception {
		String server = System.getProperty("ccb.server");
		// A socket on a free port accepts one connection and holds it for 1.5 seconds without
		// writing, so the login is still waiting when the dialog is cancelled.
		ServerSocket silent = new ServerSocket(0);
		Thread accept = new Thread(() -> {
			try {
				Socket s = silent.accept();
				Thread.sleep(1500);
				s.close();
			} catch (Exception e) {
			}
		});
		accept.start();
		// ccb.server points at that socket for this test only and is put back in finally.
		System.setProperty("ccb.server", "http://127.0.0.1:" + silent.getLocalPort());
		try {
			LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
			((EditText) login.findViewById(R.id.login_edt_username)).setText("13700000000");
			((EditText) login.findViewById(R.id.login_edt_passwd)).setText("secret");
			login.findViewById(R.id.login_btn_logreg).performClick();
			idle();
			Dialog progress = ShadowDialog.getLatestDialog();
			assertTrue(progress.isShowing());
			progress.cancel();
			idle();
			assertFalse(progress.isShowing());
			// The join, sleep and idle let the socket close and any callback reach the main looper
			// before the checks that nothing was shown.
			accept.join();
			Thread.sleep(300);
			idle();
			// neither the error toast nor an answer reaches the screen
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			assertNull(org.robolectric.shadows.ShadowToast.getLatestToast());
			assertFalse(login.isFinishing());
		} finally {
			silent.close();
			System.setProperty("ccb.server", server);
		}
	}

	@Test
	public void badTokenIsRefused() {
		located();
		registered();
		UserInfoItem stale = app().getUserInfo();
		// The token is replaced with one the server rejects, so the follow click below gets the
		// expired-login alert.
		stale.setLogintoken("0000");
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("id", "101")).setup().get();
		waitFor(() -> detail.findViewById(R.id.detailLayout).getVisibility() == View.VISIBLE);
		detail.findViewById(R.id.imgAttend).performClick();
		assertEquals("登录已失效，请重新登录", alertMessage());
	}
}
