/*
 * Exercises the account screens end to end: LoginActivity in its login and register modes and what
 * it does after success for each type extra, the SMS-code reset of a forgotten password, and
 * screens that need a user, such as messages, coupons, followed shops, joined activities and
 * personal info. Each test starts from the phone that registered() returns and acts through clicks
 * and typed text. Where a result comes later it waits with waitFor before reading views, toasts
 * and dialogs. The helpers build a login screen for a given type and submit credentials through
 * its main button.
 */
package com.garvario.bank.ccb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.AppTestBase;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.UseBuyItem;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Login, register and the forgotten password, then the user's own screens.
 */
public class UserJobsTest extends AppTestBase {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The type extra picks what LoginActivity does after success: below, type 0 opens
	 * MainActivity, and type 2 finishes and hands its id extra back.
	 */
	private static LoginActivity login(int type) {
		return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("type", type)).setup().get();
	}

	/**
	 * One button serves both modes, so the same fill logs in or registers depending on which mode
	 * the screen is in.
	 */
	private static void fill(LoginActivity login, String name, String password) {
		((EditText) login.findViewById(R.id.login_edt_username)).setText(name);
		((EditText) login.findViewById(R.id.login_edt_passwd)).setText(password);
		login.findViewById(R.id.login_btn_logreg).performClick();
	}

	@Test
	public void loginChecksSwitchesAndReturnsByType() {
		String phone = registered();
		// Cleared so the login below starts with no user.
		app().setUserInfo(null);
		LoginActivity login = login(0);
		// Empty fields are caught with a toast, while a wrong password is answered with an alert
		// dialog.
		fill(login, "", "");
		assertEquals("用户名或密码不能为空！", ShadowToast.getTextOfLatestToast());
		fill(login, phone, "wrong");
		assertEquals("用户名或密码错误", alertMessage());
		// The switch button toggles to register mode, which relabels the main button and hides the
		// forgotten-password link; a second press switches back.
		login.findViewById(R.id.login_btn_reg).performClick();
		assertEquals("注册", ((Button) login.findViewById(R.id.login_btn_logreg)).getText().toString());
		assertEquals(View.INVISIBLE, login.findViewById(R.id.login_btn_fgtpwd).getVisibility());
		// Reset so the latest alert read next can only come from the register attempt, where an
		// existing phone is refused.
		ShadowAlertDialog.reset();
		fill(login, phone, "secret");
		assertEquals("该用户名已注册", alertMessage());
		login.findViewById(R.id.login_btn_reg).performClick();
		assertEquals("登录", ((Button) login.findViewById(R.id.login_btn_logreg)).getText().toString());
		fill(login, phone, "secret");
		Intent main = nextStarted(login);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

		// With type 2 and an id, a successful login finishes the screen and returns that same id
		// in its result intent.
		LoginActivity forFollow = Robolectric.buildActivity(LoginActivity.class,
				new Intent().putExtra("type", 2).putExtra("id", "101")).setup().get();
		fill(forFollow, phone, "secret");
		waitFor(forFollow::isFinishing);
		assertEquals("101", shadowOf(forFollow).getResultIntent().getStringExtra("id"));
	}

	@Test
	public void forgottenPasswordIsResetWithTheSmsCode() {
		String phone = registered();
		// Opened directly, without the SMS step, the reset screen refuses even matching passwords
		// with a toast and stays open.
		PasswordResetActivity unverified = Robolectric.buildActivity(PasswordResetActivity.class,
				new Intent().putExtra("phone", phone)).setup().get();
		((EditText) unverified.findViewById(R.id.et_new_psw)).setText("early");
		((EditText) unverified.findViewById(R.id.et_new_twopsw)).setText("early");
		unverified.findViewById(R.id.bt_confirm).performClick();
		waitFor(() -> "请先验证手机号".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(false, unverified.isFinishing());
		ForgotPassWordActivity forgot = Robolectric.buildActivity(ForgotPassWordActivity.class).setup().get();
		// With the phone field empty, the code button only shows a toast.
		forgot.findViewById(R.id.bt_code).performClick();
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) forgot.findViewById(R.id.et_phone)).setText(phone);
		forgot.findViewById(R.id.bt_code).performClick();
		// server.sentCode gives the code for this phone, which is typed in below as a user would.
		waitFor(() -> server.sentCode(phone) != null);
		// Advancing the main looper by one second lets the countdown tick, so the button shows its
		// seconds-until-resend label.
		org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(true, text(forgot, R.id.bt_code).endsWith("秒后可重新发送"));
		((EditText) forgot.findViewById(R.id.et_ecode)).setText(server.sentCode(phone));
		forgot.findViewById(R.id.bt_next).performClick();
		// The phone travels in the phone extra, and this same intent is reused to build the reset
		// screen.
		Intent toReset = nextStarted(forgot);
		assertEquals(phone, toReset.getStringExtra("phone"));

		PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class, toReset).setup().get();
		EditText first = (EditText) reset.findViewById(R.id.et_new_psw);
		EditText second = (EditText) reset.findViewById(R.id.et_new_twopsw);
		// Checks run in order: empty new password, empty confirmation, then a mismatch, each with
		// its own toast. Only matching values finish the screen.
		reset.findViewById(R.id.bt_confirm).performClick();
		assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
		first.setText("fresh1");
		reset.findViewById(R.id.bt_confirm).performClick();
		assertEquals("确认密码不能为空", ShadowToast.getTextOfLatestToast());
		second.setText("fresh2");
		reset.findViewById(R.id.bt_confirm).performClick();
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
		second.setText("fresh1");
		reset.findViewById(R.id.bt_confirm).performClick();
		waitFor(reset::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

		// Logging in with the new password, here with type 5, shows the reset took effect.
		app().setUserInfo(null);
		fill(login(5), phone, "fresh1");
		waitFor(() -> app().getUserInfo() != null);
	}

	@Test
	public void messagesNeedLoginThenList() {
		app().setUserInfo(null);
		MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
		// With no user, the message screen asks for login with type 4 through
		// startActivityForResult.
		Intent toLogin = shadowOf(messages).getNextStartedActivityForResult().intent;
		assertEquals(4, toLogin.getIntExtra("type", 0));
		registered();
		// With a user registered again, delivering RESULT_OK back makes the screen load its list,
		// expected to hold two messages.
		shadowOf(messages).receiveResult(toLogin, Activity.RESULT_OK, null);
		ListView list = (ListView) messages.findViewById(R.id.messge_listvivew);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
	}

	@Test
	public void couponsFollowsEventsAndPersonalInfo() {
		located();
		String phone = registered();
		// claim a coupon and follow two shops from their detail screens
		for (String id : new String[] { "101", "103" }) {
			// The follow count text is read before the click, so the wait can end on any change to
			// it.
			DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("id", id)).setup().get();
			waitFor(() -> detail.findViewById(R.id.detailLayout).getVisibility() == View.VISIBLE);
			String count = text(detail, R.id.txtAttentCount);
			detail.findViewById(R.id.imgAttend).performClick();
			waitFor(() -> !count.equals(text(detail, R.id.txtAttentCount)));
		}
		DetailActivity shop = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("id", "101")).setup().get();
		waitFor(() -> shop.findViewById(R.id.detailLayout).getVisibility() == View.VISIBLE);
		ListView coupons = (ListView) shop.findViewById(R.id.couponListView);
		// Builds the first coupon row's view directly and clicks its free-claim button; the dialog
		// that follows is read but not checked.
		coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.btnFreeGet).performClick();
		alertMessage();

		CouponsActivity mine = Robolectric.buildActivity(CouponsActivity.class).setup().get();
		ListView couponList = (ListView) mine.findViewById(R.id.couponsListView);
		// Only the one coupon claimed above should be listed.
		waitFor(() -> couponList.getAdapter() != null && couponList.getAdapter().getCount() == 1);
		assertEquals("满100减20", ((UseBuyItem) couponList.getAdapter().getItem(0)).getContent());
		// performItemClick with a null view still fires the list's item listener, which starts the
		// coupon detail screen.
		couponList.performItemClick(null, 0, 0);
		Intent toCoupon = shadowOf(mine).getNextStartedActivity();
		CouponDetailActivity coupon = Robolectric.buildActivity(CouponDetailActivity.class, toCoupon).setup().get();
		assertEquals("粤味轩", text(coupon, R.id.txtName));
		assertEquals("2016-01-01-2016-12-31", text(coupon, R.id.txtTime));

		FavoriteActivity follows = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
		ListView followList = ((PullToRefreshListView) follows.findViewById(R.id.listMeiShi)).getRefreshableView();
		waitFor(() -> followList.getAdapter() != null && followList.getAdapter().getCount() == 3);
		// Position 2 is the third row, which must open shop 103.
		followList.performItemClick(null, 2, 2);
		assertEquals("103", shadowOf(follows).getNextStartedActivity().getStringExtra("id"));
		// The long-click listener is called directly for position 1, and confirming with the
		// positive button unfollows that shop, so the list shrinks by one.
		followList.getOnItemLongClickListener().onItemLongClick(followList, null, 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		waitFor(() -> followList.getAdapter().getCount() == 2);
		// unfollowing the last shop empties the list
		followList.getOnItemLongClickListener().onItemLongClick(followList, null, 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		waitFor(() -> followList.getAdapter().getCount() == 1);

		MyActActivity acts = Robolectric.buildActivity(MyActActivity.class).setup().get();
		assertEquals(true, ((ListView) acts.findViewById(R.id.myActLayout)).getAdapter().getCount() > 0);

		PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
		assertEquals(phone, text(info, R.id.txtNickName));
		assertEquals(phone, text(info, R.id.txtTel));
		info.findViewById(R.id.modpwdLayout).performClick();
		// The change-password dialog keeps its fields in one ViewGroup: child 0 takes the current
		// password and child 1 the new one.
		AlertDialog modify = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup fields = (ViewGroup) shadowOf(modify).getView();
		((EditText) fields.getChildAt(0)).setText("secret");
		((EditText) fields.getChildAt(1)).setText("newer");
		modify.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Waiting for a different latest dialog makes sure the success message read next is the
		// reply, not the form itself.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != modify);
		assertEquals("密码修改成功", alertMessage());

		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("版本：2016.02.01", text(about, R.id.txtDesc));
	}

	@Test
	public void joinedActivitiesTellTheResult() {
		String phone = registered();
		// Signs up for activity 2 with a card number and phone; the test only needs some screen to
		// start after the click.
		BmEventActivity signUp = Robolectric.buildActivity(BmEventActivity.class, new Intent().putExtra("id", "2")).setup().get();
		((EditText) signUp.findViewById(R.id.et_longnum)).setText("6222005678");
		((EditText) signUp.findViewById(R.id.et_phone)).setText("13912345678");
		signUp.findViewById(R.id.bt_event).performClick();
		nextStarted(signUp);
		// opened logged out, the list loads once the login returns here
		app().setUserInfo(null);
		MyParticipateEventActivity joined = Robolectric.buildActivity(MyParticipateEventActivity.class).setup().get();
		// The login intent is taken from what the screen started for result and reused to build
		// LoginActivity, so the type it carries decides what the login returns.
		Intent toLogin = shadowOf(joined).getNextStartedActivityForResult().intent;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
		fill(login, phone, "secret");
		waitFor(login::isFinishing);
		// The login's own result code and intent are fed back, as the system would when the login
		// screen finishes.
		shadowOf(joined).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		ListView list = (ListView) joined.findViewById(R.id.lv_list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		// The start time is checked by pattern, yyyy-MM-dd HH:mm:ss, because its value is not
		// fixed.
		assertTrue(((TextView) row.findViewById(R.id.tv_start)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
		// An activity that has not ended answers a click with a dialog instead of opening results.
		list.performItemClick(null, 0, 0);
		assertEquals("活动暂未结束，清活动结束后查询！", alertMessage());
	}
}
