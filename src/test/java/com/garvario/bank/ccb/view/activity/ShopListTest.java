/*
 * Exercises the category list, search, and the nearby tab against the local server's shop data,
 * and also uses MeiShiAdapter and ViewCatalog directly. Shop lists live inside a
 * PullToRefreshListView. Its inner ListView always has a header row, and after a full page of ten
 * it also has a load-more row, so 12 rows means ten shops and 2 rows means one. Paging works by
 * scrolling to the end and dragging up. offline() makes one pull fail, so the tests can check that
 * the same page is requested again. Filters are picked with chooseFilter on the expandable tab
 * view, and each choice reloads the list.
 */
package com.garvario.bank.ccb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.garvario.bank.ccb.view.AppTestBase;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.adapter.MeiShiAdapter;
import com.garvario.bank.ccb.view.data.DetailInfoItem;
import com.garvario.bank.ccb.view.ui.MyProgressDialog;
import com.garvario.bank.ccb.view.ui.ViewCatalog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Shops of a category, search, and the map of listed shops; the filters, rows and paging they
 * rest on.
 */
public class ShopListTest extends AppTestBase {

	private static ListView rows(android.app.Activity activity) {
		// Returns the inner ListView, whose adapter includes the header and load-more rows.
		return ((PullToRefreshListView) activity.findViewById(R.id.listShop)).getRefreshableView();
	}

	private static DetailInfoItem shopAt(ListView list, int row) {
		// Row 0 is the header, so shops start at row 1.
		return (DetailInfoItem) list.getAdapter().getItem(row);
	}

	/**
	 * The category screen needs the location and the home tab's nearby data first. Empty "shop" or
	 * "card" extras mean no filter.
	 */
	private MeiShiActivity category(String shop, String card) {
		located();
		waitForNearBy();
		return Robolectric.buildActivity(MeiShiActivity.class,
				new Intent().putExtra("title", "特色餐饮").putExtra("shop", shop).putExtra("card", card)).setup().get();
	}

	/** The filter data the home tab loads before a user opens a category. */
	private void waitForNearBy() {
		// The main screen is built only to start the nearby load; the method waits until the app
		// holds the result.
		Robolectric.buildActivity(MainActivity.class).setup();
		waitFor(() -> app().getNearBy() != null);
	}

	@Test
	public void categoryListPagesAndOpensShop() {
		MeiShiActivity activity = category("1", "");
		ListView list = rows(activity);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
		// header row + 10 shops + load-more row; nearest first
		assertEquals("粤味轩", shopAt(list, 1).shopname);
		// the user scrolls to the last shop, then pulls up; a pull that met a network error is
		// asked again
		list.setSelection(10);
		// idle() lets the scroll settle on the last shop, so the drag that follows counts as a
		// pull for the next page.
		idle();
		offline(() -> drag(activity.findViewById(R.id.listShop), 300, 100));
		drag(activity.findViewById(R.id.listShop), 300, 100);
		// The offline pull adds nothing. The second pull asks for page 2 again and adds its one
		// shop, giving 12 → 13.
		waitFor(() -> list.getAdapter().getCount() == 13);
		((PullToRefreshListView) activity.findViewById(R.id.listShop)).getRefreshableView().performItemClick(null, 1, 1);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("101", detail.getStringExtra("id"));
	}

	@Test
	public void filtersBecomeRequestFields() {
		MeiShiActivity activity = category("", "");
		ListView list = rows(activity);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
		// category: 时尚购物 is shop type 2
		chooseFilter(activity.findViewById(R.id.expandtab_view), 1, R.id.listView, 2);
		waitFor(() -> list.getAdapter().getCount() == 2 && "花城百货".equals(shopAt(list, 1).shopname));
		// category 7 is card type 2
		chooseFilter(activity.findViewById(R.id.expandtab_view), 1, R.id.listView, 7);
		// Two rows means the header plus one shop of card type 2.
		waitFor(() -> list.getAdapter().getCount() == 2 && "粤味轩(珠江新城店)".equals(shopAt(list, 1).shopname));
		// back to all, then sort by attention: the followed branch first
		chooseFilter(activity.findViewById(R.id.expandtab_view), 1, R.id.listView, 0);
		waitFor(() -> list.getAdapter().getCount() == 12 && "粤味轩".equals(shopAt(list, 1).shopname));
		// Tab 2 is the sort picker; position 1 orders by attention, which puts the followed branch
		// first.
		chooseFilter(activity.findViewById(R.id.expandtab_view), 2, R.id.listView, 1);
		waitFor(() -> list.getAdapter().getCount() == 12 && "粤味轩(珠江新城店)".equals(shopAt(list, 1).shopname));
		// area: 越秀区 / 北京路 gives street 3 and area 12
		chooseFilter(activity.findViewById(R.id.expandtab_view), 0, R.id.listView, 2);
		// The area tab takes two picks: 越秀区 at position 2 in the first list, then 北京路 at position
		// 0 in the second.
		chooseFilter(activity.findViewById(R.id.expandtab_view), 0, R.id.listView2, 0);
		waitFor(() -> list.getAdapter().getCount() == 2 && "花城百货".equals(shopAt(list, 1).shopname));
		// distance: 500 m from the fix keeps only the shops within it
		chooseFilter(activity.findViewById(R.id.expandtab_view), 0, R.id.listView, 0);
		chooseFilter(activity.findViewById(R.id.expandtab_view), 0, R.id.listView2, 1);
		// Four rows with no load-more row means the header plus the three shops within 500 m.
		waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals("粤味轩", shopAt(list, 1).shopname);
	}

	@Test
	public void failedNextPageIsAskedAgain() {
		MeiShiActivity activity = category("2", "");
		ListView list = rows(activity);
		// Header plus one shop: there is no second page, so a pull only shows the empty-data
		// toast.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		drag(activity.findViewById(R.id.listShop), 300, 100);
		waitFor(() -> "暂时没有相关数据".equals(ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
		// page 2 failed, so the next pull asks for page 2 again, not page 3
		drag(activity.findViewById(R.id.listShop), 300, 100);
		waitFor(() -> "暂时没有相关数据".equals(ShadowToast.getTextOfLatestToast()));
		// The count stays at 2, so the failed page added no rows.
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void reusedRowAndAreaPickerShowTheirOwnData() {
		MeiShiActivity activity = category("", "");
		DetailInfoItem near = new DetailInfoItem();
		near.distance = "1234";
		MeiShiAdapter adapter = new MeiShiAdapter(activity, Arrays.asList(near, new DetailInfoItem()));
		View row = adapter.getView(0, null, null);
		// 1234 m is shown in kilometres to one decimal: 1.234 gives "1.2km".
		assertEquals("1.2km", ((TextView) row.findViewById(R.id.txtDistance)).getText().toString());
		// a row reused for a shop with no distance shows none
		adapter.getView(1, row, null);
		assertEquals("", ((TextView) row.findViewById(R.id.txtDistance)).getText().toString());

		// without distance choices the picker opens on 附近 with no items, and a chosen area lists
		// its streets even when the street named matches none
		ViewCatalog picker = new ViewCatalog(activity, app().getNearBy().getList(), null);
		ListView streets = (ListView) picker.findViewById(R.id.listView2);
		assertEquals(0, streets.getCount());
		picker.updateShowText("天河区", "没有的街");
		// 天河区's two streets are listed even though the street name matches none of them.
		assertEquals(2, streets.getCount());
	}

	@Test
	public void searchNeedsKeywordThenFinds() {
		located();
		waitForNearBy();
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView list = rows(activity);
		activity.findViewById(R.id.btnSearch).performClick();
		// An empty keyword only shows a toast and sends no request.
		assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
		// pulling up the empty list: after a network error the same page 2 is asked, and its two
		// shops become the list
		offline(() -> drag(activity.findViewById(R.id.listShop), 300, 100));
		drag(activity.findViewById(R.id.listShop), 300, 100);
		// After the failed pull, page 2 is asked again and its two shops fill the list: header
		// plus 2 = 3 rows.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		((EditText) activity.findViewById(R.id.edtSearch)).setText("百货");
		activity.findViewById(R.id.btnSearch).performClick();
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("花城百货", shopAt(list, 1).shopname);
		// a keyword with no shop leaves no shop of the earlier search
		((EditText) activity.findViewById(R.id.edtSearch)).setText("没有的店");
		activity.findViewById(R.id.btnSearch).performClick();
		// The progress dialog closing marks the answer in. Only the header row is left, so no
		// earlier result remains.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void nearbyTabListsCityShopsAndMapsThem() {
		located();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		waitFor(() -> app().getNearBy() != null);
		main.mTabHost.setCurrentTabByTag(MainActivity.FUJIN_TAB_TAG);
		idle();
		ListView list = rows(main);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
		// the tab asks for page 1 when its view is made and again on resume: both answers are in
		// (the progress dialog closes) before the user scrolls
		waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof MyProgressDialog && d.isShowing()));
		// past ten listed shops only the first ten go to the map; a pull that met a network error
		// is asked again
		list.setSelection(10);
		idle();
		offline(() -> drag(main.findViewById(R.id.listShop), 300, 100));
		drag(main.findViewById(R.id.listShop), 300, 100);
		// The retried page 2 adds two shops, going from 12 to 14 rows.
		waitFor(() -> list.getAdapter().getCount() == 14);
		main.findViewById(R.id.imgLoc).performClick();
		Intent map = shadowOf(main).getNextStartedActivity();
		assertEquals(OverlayAllStoreActivity.class.getName(), map.getComponent().getClassName());
		// Although twelve shops are listed, only the first ten go into the "list" extra. The map
		// shows ten markers and centres at latitude 23.13.
		assertEquals(10, ((List<?>) map.getSerializableExtra("list")).size());
		OverlayAllStoreActivity overlay = Robolectric.buildActivity(OverlayAllStoreActivity.class, map).setup().get();
		MapView mapView = (MapView) overlay.findViewById(R.id.bmapView);
		assertEquals(10, mapView.getMap().getOverlays().size());
		assertEquals(23.1300, mapView.getMap().getCenter().latitude, 1e-6);
		// back on the tab, the list is reloaded from page 1, with no shop twice
		controller.pause().resume();
		waitFor(() -> list.getAdapter().getCount() != 14);
		// On resume the list is reloaded from page 1, so it goes back to 12 rows with no shop
		// listed twice.
		assertEquals(12, list.getAdapter().getCount());
	}
}
