/*
 * Shows a paged list of nearby shops for the application's current city and location, filtered by
 * three tabs: area or distance, shop or card type, and sort order. onCreateView wires the widgets,
 * reads the city, location and filter data held by BaseApplication, builds the tabs and loads the
 * first page, and onResume reloads page 1 each time. Every tab choice and pull-up rewrites the
 * shared query fields and calls requestShopList, which sends them through Request. The reply comes
 * back in onMsgSearchComplete and reaches initListView, which either replaces the list or appends
 * a page to mInfo. A failed reply steps pageindex back so the same page can be asked for again.
 */
package com.garvario.bank.ccb.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.activity.DetailActivity;
import com.garvario.bank.ccb.view.activity.OverlayAllStoreActivity;
import com.garvario.bank.ccb.view.activity.SearchActivity;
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
import com.garvario.bank.ccb.view.utils.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NearPageFragment extends BaseFragment implements AdapterView.OnItemClickListener,View.OnClickListener{

	private Context mContext;
	private NearByItem nearby;
	private ExpandTabView expandTabView;
	private ArrayList<View> mViewArray = null;
	private ViewCatalog viewCatalog;
	private ViewRight viewRight;
	private MyViewMiddle myViewMiddle; 
	private MeiShiAdapter mAdapter;
	private LoadMoreAdapter mLoadMoreAdapter;
	private ImageView imgLoc;
	private Button btnSearch;
	/**
	 * Rows currently shown; null until the first page-1 reply arrives, and set together with
	 * mAdapter, so mAdapter is non-null whenever this is.
	 */
	private List<DetailInfoItem> mInfo = null;
	private PullToRefreshListView listShop = null;
	
	/**
	 * Query fields sent by requestShopList; the tab listeners and the pull-up listener rewrite
	 * them. pageindex is kept as a string and parsed for each step up or down.
	 */
	private String shoptype = "";
	private String cardtype = "";
	private String order = "distance";
	private String searchStr = "";
	private String streetId = "";
	private String areaid = "";
	private String range = "";
	private String pagesize = "10";
	private String pageindex = "1";
	private String longitude = "";
	private String latitude = "";
	private String cityid = "";
	
	/**
	 * Titles shown on the three tabs, in the same order as the views in mViewArray.
	 */
	private String left = "全部";
	private String middle = "全部分类";
	private String right = "距离最近";
	private String devicetoken;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		TelephonyManager mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		devicetoken = mTelephonyManager.getDeviceId();
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState){
		// The widgets must be bound before initShaixuan hands the tab views to expandTabView and
		// before initListView sets an adapter.
		View root = inflater.inflate(R.layout.fragment_nearpage, null);
		initView(root);
		initData();
		initShaixuan();
		initListView(mInfo);
		return root;
	}
	
	private TelephonyManager getSystemService(String telephonyService) {
		return null;
	}

	private void initView(View root){
		expandTabView = (ExpandTabView) root.findViewById(R.id.expandtab_view);
		btnSearch = (Button) root.findViewById(R.id.btnSearch);
		btnSearch.setOnClickListener(this);
		listShop = (PullToRefreshListView)root.findViewById(R.id.listShop);
		listShop.setOnRefreshListener(refreshListenerLst);
		listShop.setOnItemClickListener(this);
		imgLoc = (ImageView)root.findViewById(R.id.imgLoc);
		imgLoc.setOnClickListener(this);
	}
	
	private void initData(){
		nearby = ((BaseApplication)getActivity().getApplication()).getNearBy();
		// When the application's city differs from the stored one, the cached rows and tab titles
		// are reset, so the initListView call that follows requests fresh data instead of reusing
		// the old list.
		if(!cityid.equals(((BaseApplication)getActivity().getApplication()).getCity().getId())){
			mInfo = null;
			cityid = ((BaseApplication)getActivity().getApplication()).getCity().getId();
			left = "全部";
			middle = "全部分类";
			right = "距离最近";
		}
		MyLocationData loc = ((BaseApplication)getActivity().getApplication()).getLoc();
		longitude = String.valueOf(loc.longitude);
		latitude = String.valueOf(loc.latitude);
	}
	
	private void initListView( List<DetailInfoItem> datas){
		// A null list means nothing is cached, so a request is made; its reply comes back here
		// with rows.
		if(datas==null){
			requestShopList();
		}else{
			if("1".equals(pageindex)){
				mInfo = datas;
				mAdapter = new MeiShiAdapter(getActivity(), datas);
				mLoadMoreAdapter = new LoadMoreAdapter(getActivity(), mAdapter,datas.size());
				listShop.setAdapter(mLoadMoreAdapter);
			}else{
				// pagesize is 10, so a later page with more than 10 rows replaces the adapters
				// with those rows alone instead of appending them.
				if(datas.size()>10){
					mAdapter = new MeiShiAdapter(getActivity(), datas);
					mLoadMoreAdapter = new LoadMoreAdapter(getActivity(), mAdapter,datas.size());
					listShop.setAdapter(mLoadMoreAdapter);
				}else{
					mInfo.addAll(datas);
					mAdapter.notifyDataSetChanged();
					// Scrolls to the first row of the appended page. For example, after a page 2
					// of 2 rows the list holds 12 rows and selection goes to row 10.
					listShop.setSelection(mInfo.size()-datas.size());
				}
			}
			
		}
	}
	
	private void initShaixuan(){ 
		// Without the application's nearby data no tab views or listeners are built, so onRefresh
		// and setListEmpty are never reached from the tabs.
		if(nearby!=null){
			List<Area>areaList = nearby.getList();
			String [] distanceArray = nearby.getNearby();
			initView(areaList,distanceArray); 
			initVaule();
			initListener();
		}
	}
	
	private void initView(List<Area>areaList,String[] distanceArray) {
		viewCatalog = new ViewCatalog(getActivity(),areaList,distanceArray);
		viewRight = new ViewRight(getActivity());
	    myViewMiddle = new MyViewMiddle(getActivity());
	}
	
	private void initVaule() {
		// The view order catalog, middle, right must match the title order left, middle, right,
		// because getPositon maps a view to its tab by its index here.
		if(mViewArray!=null){
			mViewArray.clear();
			mViewArray = null;
		}
		   mViewArray = new ArrayList<View>(); 
		   mViewArray.add(viewCatalog);  
		   mViewArray.add(myViewMiddle); 
		   mViewArray.add(viewRight);  
		   ArrayList<String> mTextArray = new ArrayList<String>(); 
		   mTextArray.clear();
		   mTextArray.add(left);mTextArray.add(middle); mTextArray.add(right); 
		   expandTabView.setValue(mTextArray, mViewArray);  
	}
	
	private void initListener(){
		 viewCatalog.setOnSelectListener(new ViewCatalog.OnSelectListener(){
			
			@Override
			public void getValue(String showText){ 
				// showText must contain at least one '#', or index 1 below throws. The part before
				// it becomes the tab title.
				onRefresh(viewCatalog, showText.split("#")[0]);
				left = showText.split("#")[0];
				pageindex = "1";
				if("全部".equals(showText.split("#")[1])){
					range = "";
					streetId = "";
					areaid = "";
				}else{
					// A second part that matches one of the nearby distance entries becomes the
					// range filter and clears the street and area. For example, with entries
					// containing "1000", "Near#1000" sets range to "1000".
					if(nearby!=null && nearby.getNearby().length>0){
						String[] nearbyA = nearby.getNearby();
						for(int i=0;i<nearbyA.length;i++){
							if(nearbyA[i].equals(showText.split("#")[1])){
								if("全部".equals(nearbyA[i])){
									range = "";
								}else{
									range = nearbyA[i];
								}
								streetId = "";
								areaid = "";
							}						
						}
					}
				}
				// Three parts name a street and an area: "X#5#12" clears range and sets streetId
				// "5" and areaid "12". This overrides whatever the checks above set.
				if(showText.split("#").length==3){
					range = "";
					streetId = showText.split("#")[1];
					areaid =showText.split("#")[2];
					
				}
				// pageindex is "1" here, so the reply takes initListView's replace branch, and
				// clearing mInfo removes the rows of the old filter from view.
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
				// Types "7" and "8" select a card type, any other non-zero id selects a shop type,
				// and "0" clears both. At most one of the two fields is ever non-empty.
				if("0".equals(typeid)){
					cardtype = "";
					shoptype = "";
				}else if("7".equals(typeid)){
					cardtype = "2";
					shoptype = "";
				}else if("8".equals(typeid)){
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
				// Values other than "1", "2" and "3" leave the previous sort order in place.
				if("1".equals(distance)){
					order = "ordernum";
				}else if("2".equals(distance)){
					order = "attentcount";
				}else if("3".equals(distance)){
					order = "distance";
				}
				requestShopList();
				setListEmpty();
			}
		});
	}
	
	private void setListEmpty(){
		if(mInfo!=null){
			mInfo.clear();
			mAdapter.notifyDataSetChanged();
		}
	}
	
	private void onRefresh(View view,String showText) { 
		// The open tab panel is closed first, and the title is changed only when the view is one
		// of the tabs and the text differs.
		expandTabView.onPressBack();
		int position = getPositon(view);
		if (position >= 0&&!expandTabView.getTitle(position). equals(showText)){
			expandTabView.setTitle(showText, position); 
		}
		
	}
	private int getPositon(View tView) { 
		   int position = -1; 
		   for (int i = 0; i < mViewArray.size(); i++){
		     if (mViewArray.get(i) == tView){ 
		       position = i;
		       break;
		      }
		   } 
		   return position; 
	}
	
	/**
	 * All filters are sent at once from the fields, so a request always reflects every tab choice
	 * made so far. cityid is sent as the pcode.
	 */
	private void requestShopList(){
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
		Request.startRequest(param, ServiceMap.SHOP_LIST, mHandler, "正在加载中...", "/ccbapi/index.php/index/index",
				Request.RequestFeature.BLOCK, Request.RequestFeature.CANCELABLE);
	}

	@Override
	public void onMsgSearchComplete(NetworkParam param){
		super.onMsgSearchComplete(param);
		switch(param.key){
			case SHOP_LIST:
				// The pull-up indicator is stopped before the reply is handled, so it also stops
				// when the reply is not a success.
				listShop.onRefreshComplete();
				responseShopList(param);
				break;
			default:
				break;
		}
	}
	@Override
	public void onNetError(NetworkParam param,int errCode){
		listShop.onRefreshComplete();
		// A failed pull-up is rolled back, as a failure code is in responseShopList.
		if(!"1".equals(pageindex)){
			pageindex = String.valueOf(Integer.parseInt(pageindex) - 1);
		}
		super.onNetError(param,errCode);
	}
	
	private void responseShopList(NetworkParam param){
		ShopListResponse response = (ShopListResponse)param.response;
		if("0000".equals(response.Code)){
			// A success code with no rows leaves the list unchanged. pageindex still stays
			// advanced after such a pull-up.
			if(response.DetailInfo!=null&& response.DetailInfo.size()>0){
				initListView(response.DetailInfo);
			}
		}else{
			// Rolling back lets the next pull-up ask for the same page again. For example, a
			// failed page 3 sets pageindex to "2", and the next pull-up requests 3.
			if(!"1".equals(pageindex)){
				pageindex = String.valueOf(Integer.parseInt(pageindex) - 1);
			}
			Toast.makeText(getActivity(), "暂时没有相关数据", Toast.LENGTH_SHORT).show();
		}
	}
	
	PullToRefreshBase.OnRefreshListener2<ListView> refreshListenerLst = new PullToRefreshBase.OnRefreshListener2<ListView>(){

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			
			// For example, "2" becomes "3" before the request is built.
			pageindex = String.valueOf(Integer.parseInt(pageindex) + 1);
			requestShopList();
		}
	};
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), DetailActivity.class);
		// Positions are shifted by one to map onto mInfo, as the pull-to-refresh list counts a
		// header row first.
		intent.putExtra("id", mInfo.get(position-1).id);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btnSearch:
			Intent intentSearch = new Intent();
			intentSearch.setClass(getActivity(), SearchActivity.class);
			startActivity(intentSearch);
			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.imgLoc:
			// Nothing happens before the first page has been loaded.
			if(mInfo!=null){
				List<DetailInfoItem> list;
				// At most the first 10 rows are passed on. The sub-list is copied into a new
				// ArrayList because the view returned by subList is not Serializable. With 25
				// rows, rows 0 to 9 are sent.
				if(mInfo.size()>10){
					list = new ArrayList<DetailInfoItem>(mInfo.subList(0, 10));
				}else{
					list = mInfo;
				}
				Intent intentLoc = new Intent(getActivity(),OverlayAllStoreActivity.class);
				intentLoc.putExtra("list", (Serializable)list);
				startActivity(intentLoc);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Every resume reloads page 1 with the current filters, so rows already appended are
		// not asked for again. This comes on top of the request made from initListView when mInfo
		// is null.
		pageindex = "1";
		requestShopList();
	}

}
