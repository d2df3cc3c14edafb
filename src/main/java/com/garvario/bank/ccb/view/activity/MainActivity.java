/*
 * Builds the main screen as a four-tab FragmentTabHost and, on every resume, asks the server
 * whether a newer app build exists. onCreate takes tab descriptors from getMainPageTabs, which
 * fills a static list once, and registers each tab's fragment class with its own indicator view.
 * onResume sends an update request through Request with mHandler, and the reply comes back via
 * onMsgSearchComplete, which routes UPGRADEDVERSION_LIST results to responseUpdate. That method
 * shows a dialog guarded by isShow, and when isForce is set, either button ends the activity.
 */
package com.garvario.bank.ccb.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.constants.Constants;
import com.garvario.bank.ccb.view.fragment.ActPageFragment;
import com.garvario.bank.ccb.view.fragment.HomePageFragment;
import com.garvario.bank.ccb.view.fragment.MePageFragment;
import com.garvario.bank.ccb.view.fragment.NearPageFragment;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.up.UpdateParam;
import com.garvario.bank.ccb.view.response.UpdateResponse;
import com.garvario.bank.ccb.view.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

	public static final String HOME_PAGE_TAB_TAG = "home_page";
	public static final String FUJIN_TAB_TAG = "fujin";
	public static final String HUODONG_TAB_TAG = "huodong";
	public static final String WODE_TAB_TAG = "wode";
	public FragmentTabHost mTabHost;
	/**
	 * Static, so the list outlives this activity instance; it is filled only while empty, so a
	 * recreated activity reuses the same four entries and their fragment objects.
	 */
	private static volatile List<TabInfo> mTabs = new ArrayList<TabInfo>();

	static class TabInfo {

		/**
		 * 标题图标
		 */
		int iconDrawableResId;
		/**
		 * 标题文字
		 */
		int tabTitleResId;
		/**
		 * onCreate reads only this instance's class; the tab host creates its own fragment of that
		 * class, so this object itself is not what gets shown.
		 */
		Fragment clss;
		String tag;
		Bundle args;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// 配置
		mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
		mTabHost.setOnTabChangedListener(this);
		/**
		 * 为每个Tab创建指示视图并加入到tabhost
		 */
		for (TabInfo info : getMainPageTabs()) {
			View tabView = View.inflate(this, R.layout.main_tab_item, null);
			TextView tabTitle = (TextView) tabView.findViewById(R.id.tab_text);
			tabTitle.setText(info.tabTitleResId);
			tabTitle.setCompoundDrawablesWithIntrinsicBounds(0, info.iconDrawableResId, 0, 0);
			TabHost.TabSpec tabSpec = mTabHost.newTabSpec(info.tag);
			tabSpec.setIndicator(tabView);
			// Passing null means each fragment receives no arguments; the args field of TabInfo is
			// not read here.
			mTabHost.addTab(tabSpec, info.clss.getClass(), null);
		}
		// Selects the home tab explicitly by tag, independent of its position in the list.
		mTabHost.setCurrentTabByTag(HOME_PAGE_TAB_TAG);
	}

	/**
	 * 首次调用时创建主页的四个Tab
	 */
	private List<TabInfo> getMainPageTabs() {

		// Only the first call builds the entries and later calls return the same list, so the add
		// order here fixes the tab order: home, fujin, huodong, wode.
		if (mTabs.size() == 0) {
			TabInfo homePageTab = new TabInfo();
			final HomePageFragment fragmentWelcome = new HomePageFragment();
			homePageTab.clss = fragmentWelcome;
			homePageTab.iconDrawableResId = R.drawable.tab_icon_homepage;
			homePageTab.tabTitleResId = R.string.home_page;
			homePageTab.tag = HOME_PAGE_TAB_TAG;
			mTabs.add(homePageTab);
			TabInfo FujinTab = new TabInfo();
			final NearPageFragment fragmentFujinTab = new NearPageFragment();
			FujinTab.clss = fragmentFujinTab;
			FujinTab.iconDrawableResId = R.drawable.tab_icon_fujin;
			FujinTab.tabTitleResId = R.string.fujin;
			FujinTab.tag = FUJIN_TAB_TAG;
			mTabs.add(FujinTab);
			TabInfo HuodongTab = new TabInfo();
			final ActPageFragment fragmentHuodong = new ActPageFragment();
			HuodongTab.clss = fragmentHuodong;
			HuodongTab.iconDrawableResId = R.drawable.tab_icon_huodong;
			HuodongTab.tabTitleResId = R.string.huodong;
			HuodongTab.tag = HUODONG_TAB_TAG;
			mTabs.add(HuodongTab);
			TabInfo WodeTab = new TabInfo();
			final MePageFragment fragmentWode = new MePageFragment();
			WodeTab.clss = fragmentWode;
			WodeTab.iconDrawableResId = R.drawable.tab_icon_wode;
			WodeTab.tabTitleResId = R.string.wode;
			WodeTab.tag = WODE_TAB_TAG;
			mTabs.add(WodeTab);
		}
		return mTabs;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		final TabWidget tabWidget = mTabHost.getTabWidget();
		final int oldFocusability = tabWidget.getDescendantFocusability();
		// Blocking descendant focus while switching keeps the tab widget from moving focus onto
		// the newly selected indicator; the previous setting is restored right after.
		tabWidget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		mTabHost.setCurrentTab(position);
		tabWidget.setDescendantFocusability(oldFocusability);
	}

	@Override
	public void onTabChanged(String tabId) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back to this screen re-checks for updates each time.
		requesetUp();
	}

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);
		// Only the update reply is handled here; other keys are left to the base class call above.
		switch (param.key) {
		case UPGRADEDVERSION_LIST:
			responseUpdate(param);
			break;
		}
	}

	private void requesetUp() {
		UpdateParam upParam = new UpdateParam();
		String version = "2016.02.01";
		upParam.Mod = "Setting";
		upParam.Act = "upgradedVersion";
		UpdateParam.Content content = new UpdateParam.Content();
		content.devicetype = "2";
		content.version = version;
		upParam.Content = content;
		// The reply arrives on mHandler and reaches onMsgSearchComplete with key
		// UPGRADEDVERSION_LIST.
		Request.startRequest(upParam, ServiceMap.UPGRADEDVERSION_LIST, mHandler, "正在加载中...",
				"/ccbapi/index.php/Index/index");
	}

	private void responseUpdate(NetworkParam param) {
		UpdateResponse response = (UpdateResponse) param.response;
		if ("Y".equals(response.DetailInfo.isUpdate)) {
			// is_force of "1" makes the update mandatory; it is kept in a field because the dialog
			// listeners read it only when a button is pressed.
			isForce = response.DetailInfo.is_force.equals("1");
			final String urlStr = response.DetailInfo.url;
			// isShow keeps repeated resumes from stacking a second dialog while one is open; it is
			// set after show() and cleared by either button.
			if (!isShow) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("有新版本,是否更新");
				// Back cannot dismiss the dialog, so isShow is only cleared through a button.
				builder.setCancelable(false);
				// The button labeled 是 (yes) is wired as the negative button and starts the
				// download, while 否 (no) is the positive one.
				builder.setNegativeButton("是", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						isShow = false;
						download(urlStr);
					}

					private void download(String urlStr) {
						Constants.download(MainActivity.this, urlStr);
						// With a forced update, the activity closes once the download has been
						// started.
						if (isForce) {
							finish();
						}
					}
				});
				builder.setPositiveButton("否", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						isShow = false;
						// Declining a forced update also closes the activity; for an optional
						// update, the dialog simply goes away.
						if (isForce) {
							finish();
						}
					}
				});
				builder.create().show();
				isShow = true;
			}
		}
	}

	private boolean isForce = false;
	private boolean isShow = false;

}
