/*
 * Starts SplashActivity under Robolectric with the fix chosen through the ccb.location property,
 * which the LocationClient class reads. It then checks the province, city and location the app
 * ends up holding, and which screen opens next.
 */
package com.garvario.bank.ccb.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.baidu.location.LocationClient;
import com.garvario.bank.ccb.view.AppTestBase;
import com.garvario.bank.ccb.view.utils.SharePrefenceUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Start-up, with the province and city resolution, the fallback and the error dialog.
 */
public class SplashActivityTest extends AppTestBase {

	@After
	public void defaultFix() {
		// Without this, a test that sets "none" or another city would change the fix that every
		// later test sees.
		System.clearProperty(LocationClient.PROPERTY);
	}

	private void startAndReachMain() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = nextStarted(splash);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void locatedCityResolvesProvinceAndOpensMain() {
		startAndReachMain();
		assertEquals("44", app().getProvince().getProvince_id());
		assertEquals("020", app().getCity().getId());
		// No property is set, so DEFAULT_FIX applies, and its longitude of 113.2644 is what getLoc
		// must return.
		assertEquals(113.2644, app().getLoc().longitude, 1e-6);
	}

	@Test
	public void municipalityMatchesOnItsOwnName() {
		System.setProperty(LocationClient.PROPERTY, "31.2304,121.4737,289,上海市,上海市黄浦区,南京东路");
		startAndReachMain();
		assertEquals("021", app().getProvince().getProvince_id());
		assertEquals("021", app().getCity().getId());
	}

	@Test
	public void withoutFixFallsBackToSavedFix() {
		// "none" splits into one field, fewer than the six currentFix needs, so no listener hears
		// a fix and only the saved fix is left.
		System.setProperty(LocationClient.PROPERTY, "none");
		new SharePrefenceUtil(app(), "longcard").setLocationCityName("23.1291-113.2644-257-广州市-广东省广州市-体育西路");
		startAndReachMain();
		assertEquals("44", app().getProvince().getProvince_id());
		assertEquals("020", app().getCity().getId());
		assertEquals(23.1291, app().getLoc().latitude, 1e-6);
		// a city picked earlier in the city list wins, and its province is looked up too
		app().getSharedPreferences("longcard", 0).edit().putString("cityName", "深圳").putString("cityId", "0755").commit();
		// Nulled so the province checked below can only come from the second start.
		app().setProvince(null);
		startAndReachMain();
		assertEquals("44", app().getProvince().getProvince_id());
		assertEquals("0755", app().getCity().getId());
	}

	@Test
	public void leavingDuringTheWaitOpensNothing() throws Exception {
		System.setProperty(LocationClient.PROPERTY, "none");
		new SharePrefenceUtil(app(), "longcard").setLocationCityName("23.1291-113.2644-257-广州市-广东省广州市-体育西路");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitFor(() -> app().getProvinceList() != null);
		splash.onBackPressed();
		// the wait ends with the saved fix set, then the main screen would be opened
		waitFor(() -> app().getLoc() != null);
		// The sleep and idle give a start posted after the fix time to run, so the null check
		// below means none was made.
		Thread.sleep(200);
		idle();
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void networkErrorShowsDialogThatCloses() {
		SplashActivity[] splash = new SplashActivity[1];
		// Built inside offline so its first request fails; the one-element array carries the
		// activity out of the lambda.
		offline(() -> splash[0] = Robolectric.buildActivity(SplashActivity.class).setup().get());
		assertEquals("网络连接失败，请检查网络后重试", alertMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(splash[0].isFinishing());
		assertEquals(null, shadowOf(splash[0]).getNextStartedActivity());
	}
}
