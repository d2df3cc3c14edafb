/*
 * Drives the shop detail screen against the local server's shop data. Each test opens a shop by
 * its "id" extra and waits for the detail layout to turn visible, then clicks the screen's
 * controls. When a click leaves the screen, the test reads the intent the activity's shadow
 * recorded, builds the target activity from it, and hands that activity's result back with
 * receiveResult, in the same order the platform would. The coupon, follow and branch checks need
 * the logged-in user that registered() leaves behind. The refused second claim only holds because
 * the first claim went through.
 */
package com.garvario.bank.ccb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.garvario.bank.ccb.view.AppTestBase;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.UserInfoItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Shop detail, its coupons, follow, dial, branches, map and site link.
 */
public class DetailActivityTest extends AppTestBase {

	/**
	 * Sets the location first, then lets setup() run create, start and resume. The wait is needed
	 * because the shop data arrives asynchronously and the detail layout stays hidden until it
	 * does, so callers get a fully loaded screen.
	 */
	private DetailActivity open(String id) {
		located();
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("id", id)).setup().get();
		waitFor(() -> detail.findViewById(R.id.detailLayout).getVisibility() == View.VISIBLE);
		return detail;
	}

	/**
	 * Throws ClassCastException if the id names a view that is not a TextView.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void couponClaimLogsInFirstThenGoesThrough() {
		// Keeps the registered user, then clears it so the claim meets a logged-out app. The saved
		// user is compared after login to prove the same account came back.
		String phone = registered();
		UserInfoItem user = app().getUserInfo();
		app().setUserInfo(null);
		DetailActivity detail = open("101");
		assertEquals("粤味轩", text(detail, R.id.txtShopName));
		assertEquals("有效期:2016-01-01-2016-12-31", text(detail, R.id.txtTime));
		ListView coupons = (ListView) detail.findViewById(R.id.couponListView);
		assertEquals(1, coupons.getAdapter().getCount());
		// A null convertView makes the adapter inflate a fresh row bound to coupon 0, so the click
		// runs the adapter's own button handler.
		coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.btnFreeGet).performClick();
		// While logged out, the claim starts LoginActivity for a result instead of calling the
		// server. The recorded intent is reused both to build the login screen and to deliver its
		// result.
		Intent toLogin = shadowOf(detail).getNextStartedActivityForResult().intent;
		assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
		((EditText) login.findViewById(R.id.login_edt_username)).setText(phone);
		((EditText) login.findViewById(R.id.login_edt_passwd)).setText("secret");
		login.findViewById(R.id.login_btn_logreg).performClick();
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals(user.getId(), app().getUserInfo().getId());
		// The pending claim only goes through once RESULT_OK and the login's result intent are
		// delivered. Without this step no success alert appears.
		shadowOf(detail).receiveResult(toLogin, Activity.RESULT_OK, shadowOf(login).getResultIntent());
		assertEquals("领券成功，请到我的优惠券查询", alertMessage());

		// a second claim of the same coupon is refused with the server's message
		ShadowAlertDialog.reset();
		// A fresh row is inflated again. Because the shadow was reset just before, the alert read
		// next can only come from this click.
		coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.btnFreeGet).performClick();
		assertEquals("您已经领取过该优惠券", alertMessage());
	}

	@Test
	public void followDialBranchesMapAndSite() {
		// a shop the server doesn't know gives its message, not a crash
		located();
		// Built without open() because an unknown id never makes the detail layout visible, so
		// open's wait would never end.
		DetailActivity missing = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("id", "999")).setup().get();
		assertEquals("商户不存在", alertMessage());
		assertEquals(View.GONE, missing.findViewById(R.id.detailLayout).getVisibility());
		registered();
		// Registered before opening shop 103 so the follow click is accepted.
		DetailActivity detail = open("103");
		assertEquals("2", text(detail, R.id.txtAttentCount));
		detail.findViewById(R.id.imgAttend).performClick();
		// The count changes only after the server answers, so the label is polled until it goes
		// from 2 to 3.
		waitFor(() -> "3".equals(text(detail, R.id.txtAttentCount)));

		detail.findViewById(R.id.ll_telphone).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// ACTION_DIAL hands the number to the dialer without placing the call.
		assertEquals("tel:020-11112222", dial.getDataString());

		detail.findViewById(R.id.txtIntro).performClick();
		Intent site = shadowOf(detail).getNextStartedActivity();
		// The intro click starts a chooser, so the page address is on the wrapped EXTRA_INTENT,
		// not on the chooser itself.
		assertEquals("http://127.0.0.1/shop/103", ((Intent) site.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

		detail.findViewById(R.id.addressIV).performClick();
		Intent toMap = shadowOf(detail).getNextStartedActivity();
		// The map intent is fed to OverlayActivity, which shows one marker for the shop, centres
		// on its longitude 113.27 and titles itself with the address.
		OverlayActivity overlay = Robolectric.buildActivity(OverlayActivity.class, toMap).setup().get();
		MapView map = (MapView) overlay.findViewById(R.id.bmapView);
		assertEquals(1, map.getMap().getOverlays().size());
		assertEquals(113.27, map.getMap().getCenter().longitude, 1e-6);
		assertEquals("越秀区北京路3号", text(overlay, R.id.txtTitle));
	}

	@Test
	public void otherBranchReloadsTheScreenAndBecomesTheShop() {
		registered();
		DetailActivity detail = open("102");
		// Shop 102 has no coupons, so its coupon section is hidden.
		assertEquals(View.GONE, detail.findViewById(R.id.couponLayout).getVisibility());
		detail.findViewById(R.id.otherLayout).performClick();
		Intent toStores = shadowOf(detail).getNextStartedActivityForResult().intent;
		StoreActivity stores = Robolectric.buildActivity(StoreActivity.class, toStores).setup().get();
		ListView list = (ListView) stores.findViewById(R.id.listStore);
		assertEquals(1, list.getAdapter().getCount());
		// A null view at position 0 is enough to pick the only branch; the click sets the result
		// intent without needing the row.
		list.performItemClick(null, 0, 0);
		assertNotNull(shadowOf(stores).getResultIntent());
		shadowOf(detail).receiveResult(toStores, Activity.RESULT_OK, shadowOf(stores).getResultIntent());
		// Handing the branch back reloads the whole screen with that branch's data. The name turns
		// into 粤味轩 and the coupon section appears.
		waitFor(() -> "粤味轩".equals(text(detail, R.id.txtShopName)));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.couponLayout).getVisibility());
		// the follow and the claim go to the branch now shown
		detail.findViewById(R.id.imgAttend).performClick();
		// Reaching 6 shows the follow went to the newly shown branch, not to 102.
		waitFor(() -> "6".equals(text(detail, R.id.txtAttentCount)));
		ListView coupons = (ListView) detail.findViewById(R.id.couponListView);
		coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.btnFreeGet).performClick();
		assertEquals("领券成功，请到我的优惠券查询", alertMessage());
		// A fresh open of shop 101 reads the same 6, so the follow was stored against that branch.
		assertEquals("6", text(open("101"), R.id.txtAttentCount));
	}
}
