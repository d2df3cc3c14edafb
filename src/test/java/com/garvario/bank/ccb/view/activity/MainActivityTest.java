/*
 * Starts the main screen after setting a location, then checks the tab host and the home tab
 * against the local server. Tab specs are read from Robolectric's TabHost shadow. The update
 * dialog is waited for, because the version check answers asynchronously. The grid, banner and
 * entry tiles are checked only after their data has loaded. Every click is verified through the
 * next intent the activity's shadow recorded, and each getNextStartedActivity call takes one
 * intent in the order they were started.
 */
package com.garvario.bank.ccb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.AppTestBase;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.ui.banner.CircleFlowIndicator;
import com.garvario.bank.ccb.view.ui.banner.ViewFlow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The main tabs with the version check, and the home tab.
 */
public class MainActivityTest extends AppTestBase {

	/**
	 * The location comes first. setup() then runs the full lifecycle, so the version check and the
	 * home loads are already under way when the activity is returned.
	 */
	private MainActivity startMain() {
		located();
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void fourTabsAndUpdateOffer() {
		MainActivity main = startMain();
		// Robolectric keeps the tab specs in its shadow of TabHost, not in the TabWidget
		for (String tag : new String[] { "home_page", "fujin", "huodong", "wode" }) {
			assertNotNull(shadowOf(main.mTabHost).getSpecByTag(tag));
		}
		// The dialog is waited for rather than read right after setup, since the version check
		// replies asynchronously.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("有新版本,是否更新", shadowOf(dialog).getTitle().toString());
		// In this dialog the negative button accepts the update. idle() runs the posted work that
		// starts the VIEW intent on the apk address.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		Intent download = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1/ccb/longcard.apk", download.getDataString());
	}

	@Test
	public void homeTabShowsActivitiesBannerAndEntries() {
		MainActivity main = startMain();
		final GridView grid = (GridView) main.findViewById(R.id.GridView1);
		// The grid is checked only once both its adapter and the app's nearby data exist.
		waitFor(() -> grid.getAdapter() != null && app().getNearBy() != null);
		assertEquals(2, grid.getAdapter().getCount());
		ImageView icon = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.image);
		// the server's pictures are 16 px wide
		waitFor(() -> icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 16);
		ViewFlow banner = (ViewFlow) main.findViewById(R.id.viewflow);
		// ViewFlow keeps a single child view while getViewsCount reports both banners.
		waitFor(() -> banner.getChildCount() == 1);
		assertEquals(2, banner.getViewsCount());
		int first = banner.getSelectedItemPosition();
		CircleFlowIndicator indicator = (CircleFlowIndicator) main.findViewById(R.id.viewflowindic);
		// The indicator follows the position modulo the two banners. For example, position 5 shows
		// indicator 1.
		assertEquals(first % 2, indicator.getCurrent());
		// Advancing the main looper by 4000 ms triggers the automatic advance exactly once, so the
		// position becomes first + 1 and the indicator (first + 1) % 2.
		org.robolectric.shadows.ShadowLooper.idleMainLooper(4000, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(first + 1, banner.getSelectedItemPosition());
		assertEquals((first + 1) % 2, indicator.getCurrent());
		// the second banner has no picture: the default one shows, and a tap opens its page
		ImageView picture = (ImageView) banner.getChildAt(0).findViewById(R.id.imgView);
		// The shadow records the resource id the drawable was created from, which identifies the
		// default picture.
		assertEquals(R.drawable.longcard_default, shadowOf(picture.getDrawable()).getCreatedFromResId());
		banner.getChildAt(0).performClick();
		assertEquals("http://127.0.0.1/act/2", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

		// Grid position 0 opens the first activity's page in WebViewActivity, with the address in
		// the "url" extra.
		grid.performItemClick(null, 0, 0);
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://127.0.0.1/act/1", page.getStringExtra("url"));

		View entry = main.findViewById(R.id.layoutGouwu);
		assertEquals("时尚购物", ((TextView) entry.findViewById(R.id.txtItem)).getText().toString());
		entry.performClick();
		Intent shops = shadowOf(main).getNextStartedActivity();
		assertEquals(MeiShiActivity.class.getName(), shops.getComponent().getClassName());
		// The shopping tile opens the category list with shop type "2" in the "shop" extra.
		assertEquals("2", shops.getStringExtra("shop"));
		main.findViewById(R.id.layoutLongka).performClick();
		assertEquals(TravelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.btnSearch).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertNotNull(app().getNearBy().getNearby());
		assertTrue(banner.getChildAt(0) != null);
	}
}
