/*
 * Base class for Robolectric tests that drive the app against a local BankServer. Before each test
 * a new server loads stubs/server/data.json on a free port, and its address goes into the
 * ccb.server system property; after each test the server stops. The helpers stand in for what a
 * user or the splash would do: located fills in the location state, registered signs up through
 * LoginActivity, and chooseFilter, drag and offline act on screens. waitFor is the common wait: it
 * runs the main looper until a condition holds, because network replies come back from other
 * threads.
 */
package com.garvario.bank.ccb.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.garvario.bank.ccb.view.activity.LoginActivity;
import com.garvario.bank.ccb.view.data.CityEntity;
import com.garvario.bank.ccb.view.data.Province;
import com.garvario.bank.ccb.view.third.MyLocationData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import stubserver.BankServer;

/**
 * Runs the app under Robolectric against the stand-in bank server on 127.0.0.1 (any free port).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static BankServer server;

	@Before
	public void startServer() throws Exception {
		server = new BankServer("stubs/server/data.json");
		// start(0) lets the system pick a free port and returns it.
		System.setProperty("ccb.server", "http://127.0.0.1:" + server.start(0));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * The counter is static, so numbers stay unique across all tests in one JVM: the first call
	 * gives 13900000001 and the second 13900000002.
	 */
	private static int users;

	/** Sets what the splash leaves behind: located in 广州 (province 44, city 020). */
	protected void located() {
		Province province = new Province();
		province.setProvince_id("44");
		app().setProvince(province);
		CityEntity city = new CityEntity();
		city.setId("020");
		city.setmContent("广州市");
		app().setCity(city);
		MyLocationData loc = new MyLocationData();
		loc.latitude = 23.1291;
		loc.longitude = 113.2644;
		loc.cityName = "广州市";
		app().setLoc(loc);
	}

	/** Registers a new user through the login screen, as a user would; returns the phone number. */
	protected String registered() {
		String phone = "1390000" + String.format("%04d", ++users);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				new Intent().putExtra("type", 5)).setup().get();
		// The registration button has to be pressed before the fields are filled; login_btn_logreg
		// then submits them.
		login.findViewById(R.id.login_btn_reg).performClick();
		((EditText) login.findViewById(R.id.login_edt_username)).setText(phone);
		((EditText) login.findViewById(R.id.login_edt_passwd)).setText("secret");
		login.findViewById(R.id.login_btn_logreg).performClick();
		// Registration is complete once the application holds a user.
		waitFor(() -> app().getUserInfo() != null);
		return phone;
	}

	protected BaseApplication app() {
		return BaseApplication.getContext();
	}

	/** Lets the main looper run until the condition holds (network replies come from other threads). */
	protected static void waitFor(BooleanSupplier condition) {
		// The wait gives up after 10 seconds and fails the test with "timed out".
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Running the main looper's queue delivers the replies that network threads have
			// posted; sleeping for 20 ms between checks gives those threads time to post.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until the activity starts another one, and returns that intent. */
	protected static Intent nextStarted(final Activity activity) {
		final Intent[] started = new Intent[1];
		// The lambda can't assign a local variable, so the intent is stored in a one-element
		// array.
		waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}

	/** Runs the step with the server address on a closed port, until its network error shows. */
	protected static void offline(Runnable step) {
		String address = System.getProperty("ccb.server");
		// Binding port 0 and closing the socket right away leaves a port that nothing listens on,
		// so every connection there fails.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("ccb.server", "http://127.0.0.1:" + closed.getLocalPort());
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		try {
			ShadowToast.reset();
			step.run();
			// The step is done once the network error toast appears; the finally block restores
			// the real address even if the wait times out.
			waitFor(() -> "网络连接失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			System.setProperty("ccb.server", address);
		}
	}

	/** A finger drag over the view from fromY to toY. */
	protected static void drag(View view, float fromY, float toY) {
		long t = android.os.SystemClock.uptimeMillis();
		// A DOWN, two MOVEs through the midpoint and an UP, 50 ms apart at x = 50, make a vertical
		// drag from fromY to toY.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, toY, 0));
		idle();
	}

	/** Opens filter tab i of the bar and taps row `row` of the list it drops down. */
	protected static void chooseFilter(View expandTabView, int tab, int listId, int row) {
		((ViewGroup) expandTabView).getChildAt(tab).performClick();
		// The tab click opens a PopupWindow, and the latest one Robolectric recorded is taken as
		// the one just opened.
		View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		ListView list = (ListView) content.findViewById(listId);
		// The row is built directly from the adapter and clicked, so the click goes to the row
		// view's own listener and not to the list's item-click listener.
		list.getAdapter().getView(row, null, list).performClick();
	}

	/** The text of the latest alert dialog, after it shows. */
	protected static String alertMessage() {
		// The dialog may appear only after a network reply, so the wait comes before the message
		// is read.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	protected static void idle() {
		ShadowLooper.idleMainLooper();
	}
}
