/*
 * Stores small app settings and cached texts in one private SharedPreferences file chosen by name.
 * Each setter puts one key through the shared editor and commits it at once, and each getter reads
 * the same key with its own default, so a getter and its setter must keep identical key strings.
 * Both sp and ep exist only when a non-null context was passed to the constructor.
 */
package com.garvario.bank.ccb.view.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class SharePrefenceUtil {
	Context context;
	SharedPreferences sp;
	SharedPreferences.Editor ep;

	public SharePrefenceUtil(Context context, String name) {
		this.context = context;
		if (context != null) {
			// MODE_PRIVATE keeps the file readable only by this app; the one editor is reused by
			// every setter.
			sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
			ep = sp.edit();
		}
	}

	/**
	 * Removes every key in this file, including mobile and username, and commits synchronously.
	 */
	public void clear() {
		ep.clear();
		ep.commit();
	}

	public String getLocationCityName() {
		return sp.getString("CityName", "");
	}

	public void setLocationCityName(String cityName) {
		ep.putString("CityName", cityName);
		ep.commit();
	}

	public void setChoiceCityName(String choiceCityName) {
		ep.putString("ChoiceCityName", choiceCityName);
		ep.commit();
	}

	public String getChoiceCityName() {
		return sp.getString("ChoiceCityName", "");
	}

	/**
	 * Returns a fixed default city ID when none has been saved.
	 */
	public String getCityID() {
		return sp.getString("CityID", "021");
	}

	public void setCityID(String cityID) {
		ep.putString("CityID", cityID);
		ep.commit();
	}

	public void setVersion(String version) {
		ep.putString("version", version);
		ep.commit();
	}

	public String getVersion() {
		return sp.getString("version", "2013.7.3.1");
	}

	public void setPhotoVersion(String version) {
		ep.putString("photoVersion", version);
		ep.commit();
	}

	/**
	 * Reads the key written by setPhotoVersion.
	 */
	public String getPotoVersion() {
		return sp.getString("photoVersion", "");
	}

	/**
	 * Writes each URL under its index as key, so three URLs go to keys 0, 1 and 2; a shorter list
	 * leaves keys from an earlier, longer list in place.
	 */
	public void setPhotosUrl(List<String> url) {
		for (int i = 0; i < url.size(); i++) {
			ep.putString(i + "", url.get(i));
		}
		ep.commit();
	}

	/**
	 * Builds a new list of exactly three empty strings on each call.
	 */
	public List<String> getPhotosUrl() {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < 3; i++) {
			list.add("");
		}
		return list;
	}

	public void setCityVersion(String version) {
		ep.putString("cityVersion", version);
		ep.commit();
	}

	public String getCityVersion() {
		return sp.getString("cityVersion", "");
	}

	public void setMothRegularVersion(String version) {
		ep.putString("regularVersion", version);
		ep.commit();
	}

	public String getMothRegularVersion() {
		return sp.getString("regularVersion", "");
	}

	public void setMothTitle(String title) {
		ep.putString("monthTitle", title);
		ep.commit();
	}

	public String getMothTitle() {
		return sp.getString("monthTitle", "");
	}

	public void setMothContent(String content) {
		ep.putString("monthContent", content);
		ep.commit();
	}

	public String getMothContent() {
		return sp.getString("monthContent", "");
	}

	public void setWeekRegularVersion(String version) {
		ep.putString("regularWeekVersion", version);
		ep.commit();
	}

	public String getWeekRegularVersion() {
		return sp.getString("regularWeekVersion", "");
	}

	public void setWeekTitle(String title) {
		ep.putString("weekTitle", title);
		ep.commit();
	}

	public String getWeekTitle() {
		return sp.getString("weekTitle", "");
	}

	public void setWeekContent(String content) {
		ep.putString("weekContent", content);
		ep.commit();
	}

	public String getWeekContent() {
		return sp.getString("weekContent", "");
	}

	/**
	 * The stored key strings here keep their spelling; renaming them would hide values already
	 * saved on devices.
	 */
	public void setWinnerVersion(String winnderVersion) {
		ep.putString("WwnnerVersion", winnderVersion);
		ep.commit();
	}

	public String getWinnerVersion() {
		return sp.getString("WwnnerVersion", "");
	}

	public void setBatch(String batch) {
		ep.putString("winnderBatch", batch);
		ep.commit();
	}

	public String getBatch() {
		// Returns a fixed Chinese text when no batch has been saved.
		return sp.getString("winnderBatch", "敬请期待");
	}

	public void setMobile(String mobile) {
		ep.putString("mobile", mobile);
		ep.commit();
	}

	public String getMobile() {
		return sp.getString("mobile", "");
	}

	public void setUsername(String username) {
		ep.putString("username", username);
		ep.commit();
	}

	public String getUsername() {
		return sp.getString("username", "");
	}
}
