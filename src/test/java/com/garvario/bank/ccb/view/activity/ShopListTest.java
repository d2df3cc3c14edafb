package com.garvario.bank.ccb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.garvario.bank.ccb.view.AppTestBase;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.DetailInfoItem;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Jobs 5, 6 and 7: shops of a category, search, and the map of listed shops; the filters and
 * paging they rest on.
 */
public class ShopListTest extends AppTestBase {

	private static ListView rows(android.app.Activity activity) {
		return ((PullToRefreshListView) activity.findViewById(R.id.listShop)).getRefreshableView();
	}

	private static DetailInfoItem shopAt(ListView list, int row) {
		return (DetailInfoItem) list.getAdapter().getItem(row);
	}

	private MeiShiActivity category(String shop, String card) {
		located();
		waitForNearBy();
		return Robolectric.buildActivity(MeiShiActivity.class,
				new Intent().putExtra("title", "特色餐饮").putExtra("shop", shop).putExtra("card", card)).setup().get();
	}

	/** The filter data the home tab loads (job 3) before a user opens a category. */
	private void waitForNearBy() {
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
		// the user scrolls to the last shop, then pulls up
		list.setSelection(10);
		idle();
		drag(activity.findViewById(R.id.listShop), 300, 100);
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
		waitFor(() -> list.getAdapter().getCount() == 2 && "粤味轩(珠江新城店)".equals(shopAt(list, 1).shopname));
		// back to all, then sort by attention: the followed branch first
		chooseFilter(activity.findViewById(R.id.expandtab_view), 1, R.id.listView, 0);
		waitFor(() -> list.getAdapter().getCount() == 12 && "粤味轩".equals(shopAt(list, 1).shopname));
		chooseFilter(activity.findViewById(R.id.expandtab_view), 2, R.id.listView, 1);
		waitFor(() -> list.getAdapter().getCount() == 12 && "粤味轩(珠江新城店)".equals(shopAt(list, 1).shopname));
		// area: 越秀区 / 北京路 gives street 3 and area 12
		chooseFilter(activity.findViewById(R.id.expandtab_view), 0, R.id.listView, 2);
		chooseFilter(activity.findViewById(R.id.expandtab_view), 0, R.id.listView2, 0);
		waitFor(() -> list.getAdapter().getCount() == 2 && "花城百货".equals(shopAt(list, 1).shopname));
		// distance: 500 m from the fix keeps only the shops within it
		chooseFilter(activity.findViewById(R.id.expandtab_view), 0, R.id.listView, 0);
		chooseFilter(activity.findViewById(R.id.expandtab_view), 0, R.id.listView2, 1);
		waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals("粤味轩", shopAt(list, 1).shopname);
	}

	@Test
	public void failedNextPageIsAskedAgain() {
		MeiShiActivity activity = category("2", "");
		ListView list = rows(activity);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		drag(activity.findViewById(R.id.listShop), 300, 100);
		waitFor(() -> "暂时没有相关数据".equals(ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
		// page 2 failed, so the next pull asks for page 2 again, not page 3
		drag(activity.findViewById(R.id.listShop), 300, 100);
		waitFor(() -> "暂时没有相关数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void searchNeedsKeywordThenFinds() {
		located();
		waitForNearBy();
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView list = rows(activity);
		activity.findViewById(R.id.btnSearch).performClick();
		assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.edtSearch)).setText("百货");
		activity.findViewById(R.id.btnSearch).performClick();
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals("花城百货", shopAt(list, 1).shopname);
	}

	@Test
	public void nearbyTabListsCityShopsAndMapsThem() {
		located();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> app().getNearBy() != null);
		main.mTabHost.setCurrentTabByTag(MainActivity.FUJIN_TAB_TAG);
		idle();
		ListView list = rows(main);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
		// past ten listed shops only the first ten go to the map
		list.setSelection(10);
		idle();
		drag(main.findViewById(R.id.listShop), 300, 100);
		waitFor(() -> list.getAdapter().getCount() == 14);
		main.findViewById(R.id.imgLoc).performClick();
		Intent map = shadowOf(main).getNextStartedActivity();
		assertEquals(OverlayAllStoreActivity.class.getName(), map.getComponent().getClassName());
		assertEquals(10, ((List<?>) map.getSerializableExtra("list")).size());
		OverlayAllStoreActivity overlay = Robolectric.buildActivity(OverlayAllStoreActivity.class, map).setup().get();
		MapView mapView = (MapView) overlay.findViewById(R.id.bmapView);
		assertEquals(10, mapView.getMap().getOverlays().size());
		assertEquals(23.1300, mapView.getMap().getCenter().latitude, 1e-6);
	}
}
