/*
 * Covers several screens reached from the main and splash screens, plus two helper classes. Each
 * test builds its activities with Robolectric, clicks through them, and checks what they leave
 * behind: intents, dialogs, notifications, preferences or a log file. Results from child screens
 * are handed back with receiveResult, using the intent the parent recorded, as the platform would.
 * Static state shared across tests, namely WXAPIFactory.wxInstalled and the default uncaught
 * exception handler, is changed inside try and put back in finally, so later tests see it as
 * before. Logged-in state comes from registered(), and app().setUserInfo(null) gives the
 * logged-out path.
 */
package com.garvario.bank.ccb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.garvario.bank.ccb.view.AppTestBase;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.CityEntity;
import com.garvario.bank.ccb.view.third.CommonDialog;
import com.garvario.bank.ccb.view.utils.BusinessStateHelper;
import com.garvario.bank.ccb.view.utils.StringUtils;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * City choice, the me tab with its version check, sharing, travel booking, push and the crash
 * log; the rules of two helpers.
 */
public class MiscJobsTest extends AppTestBase {

	/**
	 * Throws ClassCastException if the id names a view that is not a TextView.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void cityPickIsSavedAndHomeReloads() {
		located();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits for the home tab's nearby data, so that the later reload can be recognised by its
		// changed first area.
		waitFor(() -> app().getNearBy() != null);
		main.findViewById(R.id.btnLoc).performClick();
		Intent toCities = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(CityActivity.class.getName(), toCities.getComponent().getClassName());

		CityActivity back = Robolectric.buildActivity(CityActivity.class, toCities).setup().get();
		back.findViewById(R.id.imgBack).performClick();
		// Even leaving with the back image returns a result, and the button keeps the located
		// city, 广州市.
		shadowOf(main).receiveResult(toCities, Activity.RESULT_OK, shadowOf(back).getResultIntent());
		assertEquals("广州市", text(main, R.id.btnLoc));

		main.findViewById(R.id.btnLoc).performClick();
		toCities = shadowOf(main).getNextStartedActivityForResult().intent;
		CityActivity cities = Robolectric.buildActivity(CityActivity.class, toCities).setup().get();
		ListView list = (ListView) cities.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("广州", ((CityEntity) list.getAdapter().getItem(2)).getmContent());
		// the quick bar: touching its last entry (广) jumps to 广州
		View bar = cities.findViewById(R.id.fast_scroller);
		// Robolectric runs no layout pass, so the bar gets its bounds and height by hand. Without
		// them the touch below has no letter slot to land in.
		bar.layout(0, 0, 30, 300);
		((com.garvario.bank.ccb.view.ui.banner.LongQuickAlphabeticBar) bar).setHight(300);
		long t = android.os.SystemClock.uptimeMillis();
		// y = 290 on a 300 px bar falls in the last slot, the 广 entry, which selects list position
		// 2.
		bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 290, 0));
		idle();
		assertEquals(2, list.getSelectedItemPosition());
		// Position 1 is 上海. The choice is written to the "longcard" preferences under "cityName"
		// before the result goes back to the main screen.
		list.performItemClick(null, 1, 1);
		assertEquals("上海市", cities.getSharedPreferences("longcard", 0).getString("cityName", ""));
		shadowOf(main).receiveResult(toCities, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
		assertEquals("上海市", text(main, R.id.btnLoc));
		// The reload is confirmed when the first area of the refreshed nearby data becomes 黄浦区.
		waitFor(() -> "黄浦区".equals(app().getNearBy().getList().get(0).getAreaname()));
	}

	@Test
	public void meTabShowsStateCountsWinnerAndLogsOut() {
		located();
		// The controller is kept so the test can pause and resume the same activity later.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		main.mTabHost.setCurrentTabByTag(MainActivity.WODE_TAB_TAG);
		idle();
		// While logged out, the me tab shows the login prompt, hides the exit button, and the
		// avatar opens LoginActivity.
		assertEquals("点击快速登录", text(main, R.id.txtNickName));
		assertEquals(View.GONE, main.findViewById(R.id.btnExit).getVisibility());
		main.findViewById(R.id.avaLayout).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		String phone = registered();
		BmEventActivity signUp = Robolectric.buildActivity(BmEventActivity.class, new Intent().putExtra("id", "1")).setup().get();
		((EditText) signUp.findViewById(R.id.et_longnum)).setText("6222009999");
		((EditText) signUp.findViewById(R.id.et_phone)).setText("13800000000");
		signUp.findViewById(R.id.bt_event).performClick();
		// Submits a sign-up for event "1" as the new user. Its started screen is drained so the
		// next getNextStartedActivity calls see only me-tab intents.
		nextStarted(signUp);

		// back on the same tab after the login
		controller.pause().resume();
		idle();
		waitFor(() -> "2".equals(text(main, R.id.me_fragment_message_num)));
		assertEquals(phone, text(main, R.id.txtNickName));
		assertEquals(View.VISIBLE, main.findViewById(R.id.btnExit).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.imgMessgeMsg).getVisibility());
		waitFor(() -> main.findViewById(R.id.tv_zhongjiang).getVisibility() == View.VISIBLE);

		main.findViewById(R.id.avaLayout).performClick();
		assertEquals(PersonalInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		ShadowAlertDialog.reset();
		main.findViewById(R.id.updateLayout).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The on-demand check marks the new version with iv_upda and shows the same update dialog
		// as at startup.
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_upda).getVisibility());
		assertEquals("有新版本,是否更新", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// As at startup, the negative button starts the download of the apk address.
		assertEquals("http://127.0.0.1/ccb/longcard.apk", shadowOf(main).getNextStartedActivity().getDataString());

		main.findViewById(R.id.shareLayout).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		// The share text is wrapped in a chooser and sits on its EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("龙卡优惠"));

		ShadowAlertDialog.reset();
		main.findViewById(R.id.btnExit).performClick();
		// Confirming the exit clears the user and restarts the main screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertNull(app().getUserInfo());
		assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareSheetSendsToWeChatWhenInstalled() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		splash.findViewById(R.id.btnShare).performClick();
		// The flag is set after the sheet is open but before the tap, and the finally block resets
		// it because it is static.
		WXAPIFactory.wxInstalled = true;
		try {
			// Counting from the size before the tap keeps the check correct whatever earlier tests
			// already sent.
			int sent = WXAPIFactory.sentRequests.size();
			ShadowDialog.getLatestDialog().findViewById(R.id.txtWeChatMoments).performClick();
			assertEquals(sent + 1, WXAPIFactory.sentRequests.size());
			assertEquals(1, WXAPIFactory.sentRequests.get(sent).scene);
		} finally {
			WXAPIFactory.wxInstalled = false;
		}
		// the sheet has no message or buttons of its own: setting them leaves it working
		CommonDialog sheet = new CommonDialog(splash);
		// These setters act on a sheet with no message or buttons of its own. show() must still
		// succeed after them.
		sheet.setNegativeButton("取消", null);
		sheet.setMessage("分享给好友");
		sheet.setGravity(Gravity.CENTER);
		sheet.setTextSize(15);
		sheet.show();
		assertTrue(sheet.isShowing());
	}

	@Test
	public void helpersStripBracketsAndSkipAMissingLoadingView() {
		// Brackets and the exclamation mark are dropped: "[龙卡]优惠!" becomes "龙卡优惠".
		assertEquals("龙卡优惠", StringUtils.StringFilter("[龙卡]优惠!"));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View content = new View(activity);
		// The two null views are absent state views. Switching to success must still make the
		// content visible without failing on them.
		BusinessStateHelper helper = new BusinessStateHelper(activity, content, null, null);
		helper.setShowType(10002);
		helper.setViewShown(BusinessStateHelper.STATE_SUCCESS);
		assertEquals(View.VISIBLE, content.getVisibility());
	}

	@Test
	public void travelBookingClaimsCouponLinks() {
		TravelActivity travel = Robolectric.buildActivity(TravelActivity.class, new Intent().putExtra("title", "旅行预订")).setup().get();
		assertEquals("旅行预订", text(travel, R.id.txtTitle));
		WebView web = (WebView) travel.findViewById(R.id.webview);
		app().setUserInfo(null);
		// The web client intercepts the coupon link. While logged out it starts LoginActivity
		// instead of claiming.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/coupon/101&9001");
		assertEquals(LoginActivity.class.getName(), shadowOf(travel).getNextStartedActivity().getComponent().getClassName());
		registered();
		// After registering, the same link claims coupon 101 and shows the success alert.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/coupon/101&9001");
		assertEquals("领券成功，请到我的优惠券查询", alertMessage());
	}

	@Test
	public void pushBecomesNotificationOpeningMessages() {
		Robolectric.buildActivity(SplashActivity.class).setup();
		// deliver reports true when the message is accepted. idle() then runs the posted work that
		// builds the notification.
		assertTrue(PushManager.deliver("龙卡美食节开始了", "notice"));
		idle();
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("您有一条新消息", shadowOf(notification).getContentTitle().toString());
		assertEquals("龙卡美食节开始了", shadowOf(notification).getContentText().toString());
		// The content PendingIntent carries several intents, and the second of them opens
		// MessageActivity.
		Intent open = shadowOf(notification.contentIntent).getSavedIntents()[1];
		assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void mainThreadCrashIsLoggedThenPassedOn() throws Exception {
		// A one-element array lets the lambda hand back what it receives.
		final Throwable[] passedOn = new Throwable[1];
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		// The default handler is replaced by a recorder, so the test can check that the crash is
		// passed on to it.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn[0] = e);
		try {
			RuntimeException crash = new IllegalStateException("boom on main");
			// Calls the current thread's installed handler directly instead of throwing, so the
			// crash is logged and forwarded while the test thread keeps running.
			Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
			assertSame(crash, passedOn[0]);
			// The log goes to a "longcard" folder on external storage, named "err" plus today's
			// date in yyyy-MM-dd plus ".log".
			File log = new File(new File(Environment.getExternalStorageDirectory(), "longcard"),
					"err" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".log");
			String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
			assertTrue(text.startsWith("com.garvario.bank.ccb.view - "));
			assertTrue(text.contains("java.lang.IllegalStateException: boom on main"));
		} finally {
			// Restored even on failure, since the default handler is global to the JVM.
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
	}
}
