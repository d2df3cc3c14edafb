package com.garvario.bank.ccb.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.garvario.bank.ccb.view.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTestBase {

	@Test
	public void locatedCityResolvesProvinceAndOpensMain() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = nextStarted(splash);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("44", app().getProvince().getProvince_id());
		assertEquals("020", app().getCity().getId());
		assertEquals(113.2644, app().getLoc().longitude, 1e-6);
	}
}
