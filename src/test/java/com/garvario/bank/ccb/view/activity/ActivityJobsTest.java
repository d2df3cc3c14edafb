/*
 * Drives the activities tab, an activity's web page, sign-up, the winning query and the activity
 * detail through their screens. Most tests call located, and some call registered, before opening
 * a screen, so that the location and logged-in user a real session would have are in place. Each
 * step acts on a view and then checks the started Intent, an alert message, a toast or the state
 * of a view. Results that depend on a server reply are awaited with waitFor.
 */
package com.garvario.bank.ccb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.AppTestBase;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.ParticipateEventItem;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The activities tab, an activity's page, sign-up, the winning query and the activity detail.
 */
public class ActivityJobsTest extends AppTestBase {

	@Test
	public void activitiesTabOpensPageAndWinningQuery() {
		located();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.mTabHost.setCurrentTabByTag(MainActivity.HUODONG_TAB_TAG);
		idle();
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.act_page_ptrlistview)).getRefreshableView();
		// The server data gives this list exactly three rows.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		ImageView picture = (ImageView) list.getAdapter().getView(1, null, list).findViewById(R.id.act_page_ptrlv_item_img_bg);
		// The row picture is loaded over the network; a 16 px wide bitmap shows that the server's
		// image replaced the placeholder.
		waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 16);
		// Clicking position 2 opens the page of activity id "2", passing its url along in the
		// Intent.
		list.performItemClick(null, 2, 2);
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://127.0.0.1/act/2", page.getStringExtra("url"));
		assertEquals("2", page.getStringExtra("id"));
		// iv_hujiang opens the winning query screen.
		main.findViewById(R.id.iv_hujiang).performClick();
		assertEquals(WinningQueryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Builds a web page for the given id, with the url the list would pass for that id.
	 */
	private WebViewActivity page(String id) {
		return Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("id", id)
				.putExtra("url", "http://127.0.0.1/act/" + id).putExtra("title", "龙卡美食节")).setup().get();
	}

	@Test
	public void pageSharesSignsUpAfterLoginAndClaimsCouponLinks() {
		located();
		WebViewActivity page = page("1");
		// The page loads the url from the Intent into its WebView directly.
		assertEquals("http://127.0.0.1/act/1", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
		page.findViewById(R.id.shareIV).performClick();
		// The share button opens a dialog that offers the share targets.
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		sheet.findViewById(R.id.txtWeChat).performClick();
		// The txtWeChat target only shows this toast, because its client app is not installed
		// here.
		assertEquals("未安装微信客户端，请先安装后在进行分享", ShadowToast.getTextOfLatestToast());
		// The count before the tap lets the check allow for shares recorded by earlier tests.
		int shared = Tencent.shares.size();
		page.findViewById(R.id.shareIV).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.txtQQ).performClick();
		assertEquals(shared + 1, Tencent.shares.size());
		// The recorded QQ share targets the page's own url.
		assertEquals("http://127.0.0.1/act/1", Tencent.shares.get(shared).getString("targetUrl"));

		page.findViewById(R.id.bt_huodong).performClick();
		// Signing up without a user leads to LoginActivity; once registered has logged a user in,
		// the same button opens BmEventActivity for id "1".
		assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		registered();
		page.findViewById(R.id.bt_huodong).performClick();
		Intent signUp = shadowOf(page).getNextStartedActivity();
		assertEquals(BmEventActivity.class.getName(), signUp.getComponent().getClassName());
		assertEquals("1", signUp.getStringExtra("id"));

		WebView web = (WebView) page.findViewById(R.id.webview);
		// A coupon link handled by the page's WebViewClient claims the coupon and shows the
		// success alert.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/coupon/103&9002");
		assertEquals("领券成功，请到我的优惠券查询", alertMessage());
	}

	@Test
	public void signUpChecksThenConfirmsAndWinningQueryFindsIt() {
		located();
		registered();
		BmEventActivity signUp = Robolectric.buildActivity(BmEventActivity.class, new Intent().putExtra("id", "1")).setup().get();
		ListView prizes = (ListView) signUp.findViewById(R.id.lv_list);
		waitFor(() -> prizes.getAdapter() != null);
		// The hint and the prize list stay hidden until tv_xuanze is tapped.
		assertEquals(View.GONE, signUp.findViewById(R.id.tv_tishi).getVisibility());
		assertEquals(View.GONE, prizes.getVisibility());
		signUp.findViewById(R.id.tv_xuanze).performClick();
		assertEquals(View.VISIBLE, prizes.getVisibility());
		prizes.performItemClick(null, 0, 0);
		// Choosing the first prize puts its name on the tv_xuanze button.
		assertEquals("100元餐券", ((TextView) signUp.findViewById(R.id.tv_xuanze)).getText().toString());
		EditText card = (EditText) signUp.findViewById(R.id.et_longnum);
		EditText phone = (EditText) signUp.findViewById(R.id.et_phone);
		// The checks fail one at a time in order: "622" fails the card check, an empty phone fails
		// next, and "12800000000" fails on its second digit; only "13800000000" gets through.
		card.setText("622");
		signUp.findViewById(R.id.bt_event).performClick();
		assertEquals("请输入信用卡后4位！", alertMessage());
		card.setText("6222001234");
		signUp.findViewById(R.id.bt_event).performClick();
		assertEquals("手机号码不能为空！", alertMessage());
		phone.setText("12800000000");
		signUp.findViewById(R.id.bt_event).performClick();
		assertEquals("请输入正确的手机号码！", alertMessage());
		phone.setText("13800000000");
		signUp.findViewById(R.id.bt_event).performClick();
		// The confirmation screen is built from the Intent that sign-up started, and it shows the
		// card number that was entered.
		Intent confirm = nextStarted(signUp);
		BmEventXqActivity done = Robolectric.buildActivity(BmEventXqActivity.class, confirm).setup().get();
		assertEquals("6222001234", ((TextView) done.findViewById(R.id.tv_num)).getText().toString());

		WinningQueryActivity query = Robolectric.buildActivity(WinningQueryActivity.class).setup().get();
		ListView joined = (ListView) query.findViewById(R.id.lv_listwing);
		// The user has joined one activity, so the list has one row; it stays hidden until
		// ll_xiala is tapped.
		waitFor(() -> joined.getAdapter() != null && joined.getAdapter().getCount() == 1);
		assertEquals(View.GONE, joined.getVisibility());
		query.findViewById(R.id.bt_inquiry).performClick();
		// Querying before an activity is chosen asks for one first; after the choice, a
		// three-digit card number is turned down next.
		assertEquals("请选择参加的活动！", alertMessage());
		query.findViewById(R.id.ll_xiala).performClick();
		assertEquals(View.VISIBLE, joined.getVisibility());
		joined.performItemClick(null, 0, 0);
		((EditText) query.findViewById(R.id.et_xiyong)).setText("123");
		query.findViewById(R.id.bt_inquiry).performClick();
		assertEquals("请输入信用卡后四位！", alertMessage());
		((EditText) query.findViewById(R.id.et_xiyong)).setText("1234");
		((EditText) query.findViewById(R.id.et_phone)).setText("13800000000");
		query.findViewById(R.id.bt_inquiry).performClick();
		Intent toResult = shadowOf(query).getNextStartedActivity();
		// The result screen is built from the query's Intent and lists the joined activity.
		ActivityResultActivity result = Robolectric.buildActivity(ActivityResultActivity.class, toResult).setup().get();
		ListView rows = (ListView) result.findViewById(R.id.lv_list);
		waitFor(() -> rows.getAdapter() != null);
		// The server marks the entry with iswin "1", which the row shows as "已中奖".
		assertEquals("1", ((ParticipateEventItem) rows.getAdapter().getItem(0)).getIswin());
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("已中奖", ((TextView) row.findViewById(R.id.tv_end)).getText().toString());
	}

	@Test
	public void activityDetailLoadsAndSubmitShowsConfirmation() {
		// The detail screen starts a blocking request, so it shows the progress dialog from
		// BaseActivity.
		ActDetailActivity detail = Robolectric.buildActivity(ActDetailActivity.class, new Intent().putExtra("actid", "1")).setup().get();
		// the blocking request's progress dialog closes once the detail has loaded
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		detail.findViewById(R.id.btnSubmit).performClick();
		// The confirmation uses a custom toast view, so its title is read from custom_toast_title
		// and not from the toast's text.
		View toast = ShadowToast.getLatestToast().getView();
		assertEquals("提交成功", ((TextView) toast.findViewById(R.id.custom_toast_title)).getText().toString());
	}
}
