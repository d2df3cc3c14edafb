/*
 * Runs the app from the splash screen to the home tab under Robolectric and prints what each
 * screen shows. It builds SplashActivity, takes the Intent it starts, and builds MainActivity from
 * that Intent. It waits until the server replies have filled the grid, the banner and the near-by
 * data, then prints their contents. The print helper walks visible views recursively.
 */
package com.garvario.bank.ccb.view;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.activity.MainActivity;
import com.garvario.bank.ccb.view.activity.SplashActivity;
import com.garvario.bank.ccb.view.data.ActItem;
import com.garvario.bank.ccb.view.ui.banner.ViewFlow;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command: the app under Robolectric against the stand-in bank server, printing
 * what the screens show. Not part of the test run (its name matches no test pattern).
 */
public class AppLauncher extends AppTestBase {

	@Test
	public void run() {
		// The address comes from the ccb.server property set by AppTestBase before each test.
		System.out.println("== stand-in bank server: " + System.getProperty("ccb.server"));
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		System.out.println("== SplashActivity");
		print(splash.getWindow().getDecorView(), "  ");
		// nextStarted waits until the splash has finished its work and opened the next screen; by
		// then the city and province are set on the application.
		Intent next = nextStarted(splash);
		System.out.println("== splash opens " + next.getComponent().getShortClassName() + ", city " + app().getCity().getmContent()
				+ " (" + app().getCity().getId() + "), province " + app().getProvince().getProvince_id());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		System.out.println("== MainActivity tabs");
		for (String tag : new String[] { MainActivity.HOME_PAGE_TAB_TAG, MainActivity.FUJIN_TAB_TAG, MainActivity.HUODONG_TAB_TAG, MainActivity.WODE_TAB_TAG }) {
			// The tab indicators are read through Robolectric shadows of the TabHost and each
			// tab's spec.
			View indicator = shadowOf(shadowOf(main.mTabHost).getSpecByTag(tag)).getIndicatorAsView();
			System.out.println("  " + tag + ": " + (indicator == null ? "" : ((TextView) indicator.findViewById(R.id.tab_text)).getText()));
		}
		AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.GridView1);
		ViewFlow banner = (ViewFlow) main.findViewById(R.id.viewflow);
		// The grid adapter, the banner page and the near-by data arrive through network replies,
		// so the main looper has to run until all three are in.
		waitFor(() -> grid.getAdapter() != null && banner.getChildCount() > 0 && app().getNearBy() != null);
		System.out.println("== home tab");
		print(main.findViewById(R.id.entry), "  ");
		System.out.println("  city button: " + ((TextView) main.findViewById(R.id.btnLoc)).getText());
		// The selected position is reduced by the picture count, so position 5 with 3 pictures
		// prints as showing 2.
		System.out.println("  banner: " + banner.getViewsCount() + " pictures, showing " + banner.getSelectedItemPosition() % banner.getViewsCount());
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			System.out.println("  activity: " + ((ActItem) grid.getAdapter().getItem(i)).getTitle());
		}
		System.out.println("  near-by areas: " + app().getNearBy().getList().size() + ", distances: "
				+ String.join(" ", app().getNearBy().getNearby()));
	}

	/** The text of every shown TextView under the view. */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			// An ImageView with no id is printed under the splash drawable's name.
			System.out.println(indent + "ImageView: " + view.getResources().getResourceEntryName(view.getId() == View.NO_ID ? R.drawable.splash : view.getId()));
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		// AdapterView children are not walked; the grid's items are printed separately from its
		// adapter.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
