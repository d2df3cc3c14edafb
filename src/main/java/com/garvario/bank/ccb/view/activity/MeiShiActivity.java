/*
 * Shows a paged shop list from the server, with a three-tab filter bar for area or distance, shop
 * category and sort order. Filter and paging state live in string fields that requestShopList
 * copies into a ShopListParam on every call. Replies return through onMsgSearchComplete to
 * responseShopList and initListView, which replace the rows for page one or append a later page.
 * Each filter choice resets pageindex to "1", requests again and clears the shown rows; pulling up
 * bumps pageindex, and a failed reply or network error steps it back.
 */
package com.garvario.bank.ccb.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.adapter.MeiShiAdapter;
import com.garvario.bank.ccb.view.data.Area;
import com.garvario.bank.ccb.view.data.DetailInfoItem;
import com.garvario.bank.ccb.view.data.NearByItem;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.ShopListParam;
import com.garvario.bank.ccb.view.response.ShopListResponse;
import com.garvario.bank.ccb.view.third.MyLocationData;
import com.garvario.bank.ccb.view.ui.ExpandTabView;
import com.garvario.bank.ccb.view.ui.MyViewMiddle;
import com.garvario.bank.ccb.view.ui.ViewCatalog;
import com.garvario.bank.ccb.view.ui.ViewRight;
import com.garvario.bank.ccb.view.ui.adapter.LoadMoreAdapter;
import com.garvario.bank.ccb.view.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MeiShiActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	private ImageView imgBack;
	private TextView txtTitle;
	private ArrayList<View> mViewArray = null;
	private ViewCatalog viewCatalog;
	private ViewRight viewRight;
	private MyViewMiddle myViewMiddle;
	private ExpandTabView expandTabView;
	private List<DetailInfoItem> mInfo = null;
    /**
     * Pull-to-refresh list whose pull-up gesture loads the next page; pull-down does nothing.
     */
    private PullToRefreshListView listShop = null;
    private MeiShiAdapter mAdapter;
    private LoadMoreAdapter mLoadMoreAdapter;
    /**
     * Request values sent as they stand by requestShopList; every one is a String, so pageindex is
     * parsed with Integer.parseInt whenever it is stepped.
     */
    private String shoptype = "";
    private String cardtype = "";
    private String order = "distance";
    private String searchStr = "";
    private String streetId ="";
    private String areaid = "";
    private String range = "";
    private String pagesize = "10";
    private String pageindex = "1"; //当前页码
    private String longitude = ""; //经度
    private String latitude = ""; //纬度
    private String cityid = "";
    private NearByItem nearby;
    private String devicetoken;
    /**
     * Captions of the three filter tabs, in the same order as the views in mViewArray.
     */
    private String left = "全部";
    private String middle = "全部分类";
    private String right = "距离最近";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meishi);
        
        TelephonyManager mTelephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
       	// 获取设备DeviceToken号码
       	// 如果返回000000000000000，则是在模拟器上运行
       	devicetoken = mTelephonyManager.getDeviceId();
        
        // initData must run before initShaixuan because the filter bar is built from nearby, and
        // initListView is passed the still-null mInfo so that it sends the first request.
        initView(); //初始设置
        initData(); //填充数据
        initShaixuan(); //筛选条件初始化
        initListView(mInfo); //初始化表格
    }

    /**
     * 初始设置
     */
	private void initView() {
		
		imgBack = (ImageView) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(this);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText("优惠商户");
		expandTabView = (ExpandTabView) findViewById(R.id.expandtab_view);
		listShop = (PullToRefreshListView) findViewById(R.id.listShop);
		listShop.setOnRefreshListener(refreshListenerLst);
		listShop.setOnItemClickListener(this);
	}
	
	
	private void initData() {
		
		// Both branches read the same intent extras and NearByItem; they differ only in cityid,
		// which comes from the application's city unless the device id equals this constant, in
		// which case the literal "010" is used.
		if(!"000000000000000".equals(devicetoken)) {
			shoptype = getIntent().getStringExtra("shop");
			cardtype = getIntent().getStringExtra("card");
			nearby = ((BaseApplication)getApplication()).getNearBy();
			cityid = ((BaseApplication)getApplication()).getCity().getId();
			middle = getIntent().getStringExtra("title");
		}else {
			shoptype = getIntent().getStringExtra("shop");
			cardtype = getIntent().getStringExtra("card");
			nearby = ((BaseApplication)getApplication()).getNearBy();
			cityid = "010";
			middle = getIntent().getStringExtra("title");
		}	
		
		// Coordinates are sent with every request, so without a stored location the fixed default
		// pair below is used.
		MyLocationData loc = ((BaseApplication)getApplication()).getLoc();
		if (loc != null) {
			longitude = String.valueOf(loc.longitude);
			latitude = String.valueOf(loc.latitude);
		}
		else {
			//没有定位时使用默认经纬度
			longitude = "116.4312";
			latitude = "39.936557";
		}
	}

    /**
    *
    * 初始化ListView数据源
    * */
	private void initListView(List<DetailInfoItem> datas) {
		// A null list means nothing has been fetched yet, so a request is sent instead; its reply
		// comes back here with real data.
		if(datas == null) {
			requestShopList();
		}else{
			// On page "1" the list and both adapters are rebuilt, and mInfo keeps the same list
			// object handed to MeiShiAdapter.
			if("1".equals(pageindex)) {
				mInfo = datas;
				mAdapter = new MeiShiAdapter(this,datas);
				mLoadMoreAdapter = new LoadMoreAdapter(this, mAdapter,datas.size());
				listShop.setAdapter(mLoadMoreAdapter);
			}else{
				// For a later page the new rows are added to mInfo, and the adapter is told that
				// its data changed.
				mInfo.addAll(datas);
				mAdapter.notifyDataSetChanged();
				// Scrolls to the first row of the page just appended, so with 30 items loaded
				// after a page of 10 this selects index 20.
				listShop.setSelection(mInfo.size()-datas.size());
			}
		}
		
	}

	private void initShaixuan() {
		// Without NearByItem data, no filter views or listeners are created, and mViewArray stays
		// null.
		if(nearby != null) {
			List<Area> areaList = nearby.getList();
			String[] distanceArray = nearby.getNearby();
			
			initView(areaList, distanceArray);
			initVaule();
			initListener();
		}
		
	}

	private void initView(List<Area> areaList, String[] distanceArray) {
		viewCatalog = new ViewCatalog(this,areaList, distanceArray);
		viewRight = new ViewRight(this);
		myViewMiddle = new MyViewMiddle(this);
	}

	private void initVaule() {
		// Drops any earlier view list before building a new one, so each filter view appears once.
		if (mViewArray != null) {
			mViewArray.clear();
			mViewArray = null;
		}
		// The views and captions must keep the same order, because getPositon maps a view to its
		// tab index through this list.
		mViewArray = new ArrayList<View>();
		mViewArray.add(viewCatalog);
		mViewArray.add(myViewMiddle);
		mViewArray.add(viewRight);
		
		ArrayList<String> mTextArray = new ArrayList<String>();
		mTextArray.clear();
		mTextArray.add(left);
		mTextArray.add(middle);
		mTextArray.add(right);
		
		expandTabView.setValue(mTextArray, mViewArray);
	}

    private void initListener() {		
		viewCatalog.setOnSelectListener(new ViewCatalog.OnSelectListener() {
					
				@Override
				public void getValue(String showText){
					// showText is split on "#": part 0 is the caption, and part 1 is "全部" or a
					// value matched against the nearby array. For "A#d", where d is in that array,
					// range becomes d and street and area are cleared.
					onRefresh(viewCatalog,showText.split("#")[0]);
					left = showText.split("#")[0];
					pageindex = "1";
					if("全部".equals(showText.split("#")[1])) {
						range = "";
						streetId ="";
						areaid = "";
					}else{
						if(nearby != null) {
							if(nearby.getNearby().length > 0) {
								String[] nearbyA = nearby.getNearby();
								for(int i=0; i<nearbyA.length; i++) {
									if(nearbyA[i].equals(showText.split("#")[1])) {
										if("全部".equals(nearbyA[i])) {
											range = "";
										}else{
											range = nearbyA[i];
										}
										streetId ="";
										areaid = "";
									}
								}
							}
						}
					}

					// A third part selects a street and area instead of a range; "A#12#34" gives
					// streetId "12", areaid "34", range "".
					if(showText.split("#").length == 3) {
						range = "";
						streetId = showText.split("#")[1];
						areaid = showText.split("#")[2];
					}
					
					  // Since pageindex is "1", the reply rebuilds the list instead of appending,
					  // and setListEmpty clears the old rows at once.
					  requestShopList();
					
					setListEmpty();
					}
		});
		myViewMiddle.setOnSelectListener(new MyViewMiddle.OnSelectListener() {
			
			@Override
			public void getValue(String typeid, String showText) {
				onRefresh(myViewMiddle, showText);
				middle = showText;
				pageindex = "1";

				// The ids "0", "7" and "8" set cardtype ("" , "2", "1") and clear shoptype; any
				// other id becomes shoptype with cardtype cleared.
				if("0".equals(typeid)) {
					cardtype = "";
					shoptype = "";
				}else if("7".equals(typeid)) {
					cardtype = "2";
					shoptype = "";
				}else if("8".equals(typeid)) {
					cardtype = "1";
					shoptype = "";
				}else{
					shoptype = typeid;
					cardtype = "";
				}
				
				requestShopList();

				setListEmpty();
				}
		});
		viewRight.setOnSelectListener(new ViewRight.OnSelectListener() {
			
			@Override
			public void getValue(String distance, String showText) {
				onRefresh(viewRight, showText);
				right = showText;
				pageindex = "1";
				
				// Only "1", "2" and "3" change order; any other value leaves the previous sort in
				// place.
				if("1".equals(distance)) {
					order = "ordernum";
				}else if("2".equals(distance)) {
					order = "attentcount";
				}else if("3".equals(distance)) {
					order = "distance";
				}
				
				requestShopList();

				setListEmpty();
				}
		});
	}
    
    private void setListEmpty() {
		// mInfo is still null until the first non-empty page arrives, and so is mAdapter, so there
		// is nothing to clear.
		if (mInfo != null) {
			mInfo.clear();
			mAdapter.notifyDataSetChanged();
        }
	}

    private void onRefresh(View view, String showText){
		// Closes the open filter panel, then sets the tab caption only when the text differs; a
		// view not in mViewArray gives -1 and leaves the captions as they are.
		expandTabView.onPressBack();
		int position = getPositon(view);
		if (position >= 0 && !expandTabView.getTitle(position).equals(showText)) {
			expandTabView.setTitle(showText, position);
		}
	}
    
	private int getPositon(View tView){
		// Compares by reference, so the index belongs to the exact view instance added in
		// initVaule.
		for (int i = 0; i < mViewArray.size(); i++) {
			if (mViewArray.get(i) == tView) {
				return i;
			}
		}
		return -1;

	}

	
    /**
    *
    * 与服务器交互请求列表Json数据
    * */
   private void requestShopList() {
       ShopListParam param = new ShopListParam();
       param.Mod = "Shop";
       param.Act = "GetShopList";
       ShopListParam.Content shopContent = new ShopListParam.Content();
       shopContent.setLongitude(longitude);
       shopContent.setLatitude(latitude);
       shopContent.setPageindex(pageindex);
       shopContent.setPagesize(pagesize);
       shopContent.setKeyword(searchStr);
       shopContent.setPcode(cityid);
       shopContent.setShoptype(shoptype);
       shopContent.setCardtype(cardtype);
       shopContent.setDevicetype("2");
       
       shopContent.setStreetid(streetId);
       shopContent.setAreaid(areaid);
       shopContent.setRange(range);
       shopContent.setOrder(order);

       
       param.Content = shopContent;
       // The reply is delivered through mHandler to onMsgSearchComplete under the SHOP_LIST key.
       Request.startRequest(param, ServiceMap.SHOP_LIST, mHandler, "正在加载中...", "/ccbapi/index.php/index/index", Request.RequestFeature.BLOCK, Request.RequestFeature.CANCELABLE);
   }

   PullToRefreshBase.OnRefreshListener2<ListView> refreshListenerLst = new PullToRefreshBase.OnRefreshListener2<ListView>() {
       @Override
       public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
       }

       @Override
       public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    	   // Moves to the next page before the request, e.g. "2" becomes "3"; a failure later
    	   // steps it back.
    	   pageindex = String.valueOf(Integer.parseInt(pageindex)+1);
           requestShopList();
       }
   };
   
   @Override
	public void onMsgSearchComplete(NetworkParam param) {
        super.onMsgSearchComplete(param);
		switch (param.key) {
		case SHOP_LIST:
			// Stops the pull-to-refresh spinner before the reply is parsed, whether or not it
			// holds data.
			listShop.onRefreshComplete();
		      responseShopList(param);
		      break;
		default:
			break;
		}
	}
   
   @Override
	public void onNetError(NetworkParam param, int errCode) {
	   listShop.onRefreshComplete();
		// A failed pull-up is rolled back, as in responseShopList.
		if(!"1".equals(pageindex)) {
			pageindex = String.valueOf(Integer.parseInt(pageindex)-1);
		}
		super.onNetError(param, errCode);
	}
	
   private void responseShopList(NetworkParam param) {
	   ShopListResponse response = (ShopListResponse) param.response;
		// With code "0000" but no rows, the list is left as it was and no message is shown.
		if ("0000".equals(response.Code)) {
			if (response.DetailInfo != null && response.DetailInfo.size() > 0) {
				initListView(response.DetailInfo);
			}
		}else{
			// 请求失败时回退页码
			if(!"1".equals(pageindex)) {
				pageindex = String.valueOf(Integer.parseInt(pageindex)-1);
			}
			Toast.makeText(this,"暂时没有相关数据", Toast.LENGTH_SHORT).show();
		}
		
   }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Intent intent=new Intent();
		intent.setClass(this, DetailActivity.class);
		// Subtracts one because row 0 of the list is not a data row, so clicking row 3 opens mInfo
		// entry 2.
		intent.putExtra("id", mInfo.get(position - 1).id);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.imgBack:
			// Closes this screen with the right-slide animation, the reverse of the left-slide
			// used to open a shop's details.
			this.finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
			
		default:
			break;
		}
	}
	


}
