/*
 * Runs the launch screen: on creation it reads the device id, starts the push service, sends a
 * device report and asks the server for the province list, then opens the next screen once a city
 * and province are resolved. Two asynchronous events race here: the location fix from the
 * application's location client and the province-list response. The fields cityTag and locTag
 * record which one arrived first, so the later one does the lookup. City and province lookups cut
 * a city name to its first two characters and search the province list with getProvince and
 * getCityId. Results are stored on the application object for later screens.
 */
package com.garvario.bank.ccb.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.android.pushservice.PushManager;
import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.constants.Constants;
import com.garvario.bank.ccb.view.data.City;
import com.garvario.bank.ccb.view.data.CityEntity;
import com.garvario.bank.ccb.view.data.Province;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.homepage.GetProvinceListParam;
import com.garvario.bank.ccb.view.param.platform.SedPlatformParam;
import com.garvario.bank.ccb.view.param.up.UpdateParam;
import com.garvario.bank.ccb.view.response.GetProvinceListResponse;
import com.garvario.bank.ccb.view.response.UpdateResponse;
import com.garvario.bank.ccb.view.third.CommonDialog;
import com.garvario.bank.ccb.view.third.MyLocationData;
import com.garvario.bank.ccb.view.third.OnMyLocationChangedListener;
import com.garvario.bank.ccb.view.third.Utils;
import com.garvario.bank.ccb.view.utils.BaseActivity;
import com.garvario.bank.ccb.view.utils.MyLog;
import com.garvario.bank.ccb.view.utils.SharePrefenceUtil;

import java.util.List;

public class SplashActivity extends BaseActivity implements OnMyLocationChangedListener{
	private EditText mEdtPush;
	private Button mBtnShare;
	private CommonDialog mShareDialog;
	/**
	 * Set to 1 when the province list arrives before any location fix; updateLocation then
	 * resolves city and province itself.
	 */
	private int cityTag;
	/**
	 * Set to 1 when a location fix arrives before the province list; the province-list handler
	 * then resolves the city and moves on at once.
	 */
	private int locTag;
	/**
	 * When 1, goToMainActivity opens the message screen instead of the main screen.
	 */
	private int pushTag;
	private String province;
	private String version;
	/**
	 * Sent as devicetype in both the device report and the version-check request.
	 */
	private String devicetype = "2";
	private String devicetoken;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The device id becomes the devicetoken of the device report, so it must be read before
        // requestSedPlatform runs.
        devicetoken = mTelephonyManager.getDeviceId();
		// Registered on the application object so code outside this activity can reach this
		// instance until it is destroyed.
		BaseApplication.getContext().mSplashActivity = this;
		mEdtPush = (EditText) findViewById(R.id.edtPush);
		mBtnShare= (Button) findViewById(R.id.btnShare);
		mBtnShare.setOnClickListener(this);
		// The push key comes from the manifest meta-data entry named api_key.
		PushManager.startWork(getApplicationContext(), 0,
				Utils.getMetaValue(this, "api_key"));
		mShareDialog = new CommonDialog(this);
		
		// Both requests go out together and answer through mHandler into onMsgSearchComplete or
		// onNetError, told apart by their ServiceMap key.
		requestSedPlatform();
		requestGetProvinceList();
	}

	/**
	 * Builds the version-check request; its answer arrives as UPGRADEDVERSION_LIST and goes to
	 * responseUpdate, which leads on to the province-list request.
	 */
	private void requesetUp() {
		UpdateParam param = new UpdateParam();
		version = "2016.02.01";
		param.Mod = "Setting";
		param.Act = "upgradedVersion";
		UpdateParam.Content upContent = new UpdateParam.Content();
		upContent.devicetype = devicetype;
		upContent.version = version;
		param.Content = upContent;
		Request.startRequest(param, ServiceMap.UPGRADEDVERSION_LIST, mHandler,"正在加载中...", "/ccbapi/index.php/Index/index");
	}

	@Override
	protected void onStart() {
		((BaseApplication)getApplication()).setOnMyLocationChangedListener(this);
		((BaseApplication)getApplication()).mLocationClient.start();
		MyLog.e("tag", "updateLocation");
		super.onStart();
	}

	@Override
	protected void onStop() {
		((BaseApplication)getApplication()).mLocationClient.stop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		BaseApplication.getContext().mSplashActivity = null;
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnShare:
			// 在这里弹出分享窗口
			mShareDialog.show();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Adds one line per push message to the text box; outside code reaches this through the
	 * instance registered on the application.
	 */
	public void updatePushMsg(String msg) {
		mEdtPush.append(msg + "\n");
	}
	
	private void gotoPushActivity() {
		Intent intent = new Intent();
		intent.setClass(this, MessageActivity.class);
		startActivity(intent);
		// Finishing removes the splash screen from the back stack, so Back from the next screen
		// does not return here.
		finish();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * Stops the client after a fix, so one fix per start is used. If the province list is already
	 * in (cityTag 1), city and province are resolved here, while navigation stays with the waiting
	 * thread in onMsgSearchComplete; otherwise locTag marks the fix for the province-list handler.
	 */
	public void updateLocation(MyLocationData loc) {
		((BaseApplication)getApplication()).mLocationClient.stop();
		((BaseApplication)getApplication()).setLoc(loc);
		if(cityTag == 1){
			List<Province> list = ((BaseApplication) getApplication()).getProvinceList();
			String cityName = ((BaseApplication) getApplication()).getLoc().cityName;
			// Example: a fix in 北京市 is cut to 北京, which matches the province 北京市 by its first two
			// characters. A city name shorter than two characters makes substring throw.
			String province = getProvince(list,cityName.substring(0, 2));
			Province p = new Province();
			p.setProvince_id(province);
			((BaseApplication) getApplication()).setProvince(p);
			
			String cityId = getCityId(list,cityName.substring(0, 2));
			CityEntity city = new CityEntity();
			city.setId(cityId);
			city.setmContent(cityName);
			((BaseApplication) getApplication()).setCity(city);
		}else{
			locTag = 1;
		}
	}

	private void goToMainActivity() {
		if(pushTag == 1){
			gotoPushActivity();
		}else{
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	@Override
	public void onMyLocationChanged(MyLocationData loc) {
		updateLocation(loc);
	}
 

	private void requestGetProvinceList() {
		GetProvinceListParam param = new GetProvinceListParam();
		param.Mod = "Homepage";
		param.Act= "GetProvinceList";
		GetProvinceListParam.Content content = new GetProvinceListParam.Content();
		content.setVersion("");
		param.Content = content;
		Request.startRequest(param, ServiceMap.GETPROVINCELIST, mHandler,
				"/ccbapi/index.php/Index/index");
	}

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);
		switch (param.key) {
		case GETPROVINCELIST:
			GetProvinceListResponse response = (GetProvinceListResponse) param.response;
			// Only code 0000 with a non-null DetailInfo leads on; any other answer leaves the
			// splash screen where it is.
			if ("0000".equals(response.Code)) {
				if(response.DetailInfo!=null){
				Log.v("longcard", response.DetailInfo.toString());
				final List<Province> list = response.DetailInfo.getList();
				((BaseApplication) getApplication()).setProvinceList(list);
				if(locTag == 1){
					String cityName = ((BaseApplication) getApplication()).getLoc().cityName;
					String province = getProvince(list,cityName.substring(0, 2));
					Province p = new Province();
					p.setProvince_id(province);
					((BaseApplication) getApplication()).setProvince(p);
					
					String cityId = getCityId(list,cityName.substring(0, 2));
					CityEntity city = new CityEntity();
					city.setId(cityId);
					city.setmContent(cityName);
					((BaseApplication) getApplication()).setCity(city);
					
					// The location was already known, so the next screen opens without waiting.
					goToMainActivity();
				}else{
					cityTag = 1;	
						// Wait for a location fix, then fall back to the saved city
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									// The five-second sleep gives a late fix time to set city and
									// province through updateLocation. If a city was saved in
									// preferences, the code below then overwrites those values
									// with it.
									Thread.sleep(5000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								
								// Preferences are read here on the background thread, not the main
								// thread.
								SharedPreferences share =getSharedPreferences("longcard", Context.MODE_PRIVATE);
								String cityName = share.getString("cityName", "");
								String cityId = share.getString("cityId", "");
								if(!TextUtils.isEmpty(cityName)){
									CityEntity c = new CityEntity();
									c.setId(cityId);
									c.setmContent(cityName);
									((BaseApplication) getApplication()).setCity(c);
									Province p = new Province();
									// The province is found from the saved city name; the saved
									// cityId is used as is.
									p.setProvince_id(getProvince(list,cityName.substring(0, 2)));
									((BaseApplication) getApplication()).setProvince(p);
								}else{
									MyLocationData loc = new MyLocationData();
									SharePrefenceUtil util = new SharePrefenceUtil(SplashActivity.this, "longcard");
									String locationCityName = util.getLocationCityName();
									if(!TextUtils.isEmpty(locationCityName)){
										// The saved location is one string of six fields split on
										// '-': latitude, longitude, city code, city name, address
										// and street. Fewer than six parts, or a non-numeric first
										// or second part, throws.
										String[] strs = locationCityName.split("-");
										System.out.println(locationCityName);
										loc.latitude = Double.parseDouble(strs[0]);
										loc.longitude = Double.parseDouble(strs[1]);
										loc.cityCode = strs[2];
										loc.cityName = strs[3];
										loc.addrStr = strs[4];
										loc.street = strs[5];
										
										CityEntity city = new CityEntity();
										city.setId(getCityId(list,loc.cityName.substring(0, 2)));
										city.setmContent(loc.cityName);
										((BaseApplication) getApplication()).setCity(city);
										((BaseApplication) getApplication()).setLoc(loc);
										Province p = new Province();
										p.setProvince_id(getProvince(list,loc.cityName.substring(0, 2)));
										((BaseApplication) getApplication()).setProvince(p);
									}
								}
								// Starting an activity must happen on the main thread, and only while the
								// user has not left the splash screen.
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (!isFinishing()) {
											goToMainActivity();
										}
									}
								});
							}
						}).start();
					}
				}
			}
			break;
		case UPGRADEDVERSION_LIST:
			responseUpdate(param);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the id of the first province that has a city named exactly cityName, or null if none
	 * does. Empty city names never match. A province named as one of the four municipalities
	 * matches when cityName is the first two characters of its name, as getCityId matches it. The
	 * result is also stored in the province field.
	 */
	private String getProvince(List<Province> list, String cityName) {
		for(int i=0; i<list.size() ; i++){
			List<City> listCity = list.get(i).getCitylist();
			if(("北京市".equals(list.get(i).getProvince_name())||"上海市".equals(list.get(i).getProvince_name())||"天津市".equals(list.get(i).getProvince_name())||"重庆市".equals(list.get(i).getProvince_name()))
					&& cityName.equals(list.get(i).getProvince_name().substring(0, 2))){
				return province = list.get(i).getProvince_id();
			}
			for(int j=0; j<listCity.size();j++){
				if(!"".equals(listCity.get(j).getCity_name()) && cityName.equals(listCity.get(j).getCity_name())){
					return province = list.get(i).getProvince_id();
				}
			}
			
		}
		return null;
	}

	private void responseUpdate(NetworkParam param) {
		UpdateResponse response = (UpdateResponse) param.response;
		// Only the value Y offers an update; any other value goes straight on to the province
		// list.
		if("Y".equals(response.DetailInfo.isUpdate)){
			final String urlStr = response.DetailInfo.url;
			final AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
			builder.setTitle("有新版本,是否更新");
			// The button labelled 是 (yes) is set as the negative button and starts the download;
			// the one labelled 否 (no), set as positive, continues to the province-list request.
			builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					download(urlStr);
				}
				private void download(String urlStr){
					Constants.download(SplashActivity.this, urlStr);
				}
			});
			builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					requestGetProvinceList();
				}
			});
			builder.create().show();
		}else{
			requestGetProvinceList();
		}
		
	}

	@Override
	public void onNetError(NetworkParam param, int errCode) {
		
		// Only a province-list failure is passed to the base class. For every key the dialog below
		// is shown, and confirming it closes the splash screen.
		switch (param.key) {
		case GETPROVINCELIST:
			super.onNetError(param, errCode);
			break;
		
		default:
			break;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.app_name));
		builder.setMessage(getString(R.string.net_network_error));

		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		};
		builder.setNegativeButton(getString(R.string.sure), listener);
		builder.create().show();
	}

	/**
	 * Walks the provinces in order and, within each, its cities. A city named exactly cityName
	 * gives its city id. While a city does not match, a province whose name starts with cityName's
	 * two characters gives the province id instead. A province with no cities is never matched by
	 * name. Returns null if nothing matches.
	 */
	private String getCityId(List<Province> list,String cityName){
		for(int i=0; i<list.size();i++){
			List<City> listCity = list.get(i).getCitylist();
			for(int j=0; j<listCity.size() ;j++){
				if(cityName.equals(listCity.get(j).getCity_name())){
					return list.get(i).getCitylist().get(j).getCity_id();
				}else if(cityName.equals(list.get(i).getProvince_name().substring(0, 2))){
					return list.get(i).getProvince_id();
				}
			}
			}
		return null;
	}
	
	/**
	 * Reports the device type, the device id as token and the platform to the server. Its key
	 * REQUESTSEDPLATFORM has no case of its own in onMsgSearchComplete.
	 */
	private void requestSedPlatform()
	{
		SedPlatformParam param = new SedPlatformParam();
		param.Mod = "Setting";
		param.Act = "infoCollect";
		
		SedPlatformParam.Content content = new SedPlatformParam.Content();
		content.setUid("");
		content.setDevicetype(devicetype);
		content.setDevicetoken(devicetoken);
		content.setPlatform("xkdx");
		content.setVersion("2016.02.01");
		
		param.Content = content;
		Request.startRequest(param, ServiceMap.REQUESTSEDPLATFORM, mHandler, "/ccbapi/index.php/Index/index");
	}
}
