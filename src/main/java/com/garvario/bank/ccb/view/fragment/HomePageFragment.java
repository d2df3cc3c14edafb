/*
 * Builds the home screen: a row of category tiles, an auto-scrolling banner and a grid of activity
 * items, filled from three server requests sent when the view is created. Before those requests
 * are sent, the current city is read from the shared BaseApplication, falling back to values saved
 * under the "longcard" preferences, because the nearby-shop request sends the city id. Each
 * request goes through Request.startRequest with mHandler, and its reply comes back to
 * onMsgSearchComplete or onNetError, which dispatch on the ServiceMap key to the matching response
 * method. Choosing a city in CityActivity (request code 1) stores the new city in the application
 * and re-sends the nearby and banner requests.
 */
package com.garvario.bank.ccb.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.activity.CityActivity;
import com.garvario.bank.ccb.view.activity.MeiShiActivity;
import com.garvario.bank.ccb.view.activity.SearchActivity;
import com.garvario.bank.ccb.view.activity.TravelActivity;
import com.garvario.bank.ccb.view.activity.WebViewActivity;
import com.garvario.bank.ccb.view.adapter.DateAdapter;
import com.garvario.bank.ccb.view.adapter.ImageAdapter;
import com.garvario.bank.ccb.view.data.ActItem;
import com.garvario.bank.ccb.view.data.CityEntity;
import com.garvario.bank.ccb.view.data.GetNavListItem;
import com.garvario.bank.ccb.view.data.NavItem;
import com.garvario.bank.ccb.view.data.NearByItem;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.homepage.GetActListParam;
import com.garvario.bank.ccb.view.param.homepage.GetNavListParam;
import com.garvario.bank.ccb.view.param.shop.NearByParam;
import com.garvario.bank.ccb.view.response.GetActListResponse;
import com.garvario.bank.ccb.view.response.GetNavListResponse;
import com.garvario.bank.ccb.view.response.GetNearByResponse;
import com.garvario.bank.ccb.view.ui.ScrollLayout;
import com.garvario.bank.ccb.view.ui.banner.CircleFlowIndicator;
import com.garvario.bank.ccb.view.ui.banner.ViewFlow;
import com.garvario.bank.ccb.view.utils.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment {
	private BaseApplication app;
	private static final float PAGE_SIZE = 4.0f;
	Context mContext;
	private Button btnLoc,btnSearch;
	private ViewFlow viewFlow;
	private CircleFlowIndicator indic;
	private GridView GridView1;
	private ScrollLayout curPage;
	private int PageCurrent;
	private int PageCount;
	private LinearLayout entry;
	/**
	 * The list last shown in GridView1; gridListener indexes it by the clicked position, so it
	 * must always be replaced together with the grid adapter.
	 */
	private List<ActItem> actList;
	private String devicetoken;
	private String province;
	private SharedPreferences share;
	private GridView gridView;
	private int gridID = -1;
	/**
	 * One GridView per page of four items, appended by MyPagerAdapter's constructor and read back
	 * by page position in instantiateItem.
	 */
	List<View> gridViewList;
	ViewPager viewPager;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		
		TelephonyManager mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE); 
		// The device id is fetched once, when the fragment is created, before any view exists.
		devicetoken=mTelephonyManager.getDeviceId();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_homepage, null);
		
		entry = (LinearLayout)view.findViewById(R.id.entry);
		viewFlow = (ViewFlow)view.findViewById(R.id.viewflow);
		indic=(CircleFlowIndicator)view.findViewById(R.id.viewflowindic);
		
		CityEntity city = ((BaseApplication)getActivity().getApplication()).getCity();
		// The application may not hold a city yet, so one is rebuilt from preferences; a first run
		// with nothing saved gets 上海 with id 021.
		if(city==null){
			share = getActivity().getSharedPreferences("longcard", Context.MODE_PRIVATE);
			String cityName = share.getString("cityName", "上海");
			String cityId = share.getString("cityId", "021");
			
			CityEntity c = new CityEntity();
			c.setId(cityId);
			c.setmContent(cityName);
			
			((BaseApplication)getActivity().getApplication()).setCity(c);
		}
		// initEntry looks up every tile inside entry, so entry must be bound before this call.
		initEntry();
		
//		设置首页列表
		requestGetActList();
		
//		设置轮播广告
		requestGetNavList();
		
//		设置附近商家
		requestNearBy();
		
//		设置当前城市
		btnLoc = (Button)view.findViewById(R.id.btnLoc);
		// The three requests above are sent before this point; their replies are handled later in
		// onMsgSearchComplete, which reads the view fields bound here.
		btnLoc.setText(((BaseApplication)getActivity().getApplication()).getCity().getmContent());
		// The application city is replaced by a new CityEntity that carries only the id and the
		// name taken from the current one.
		CityEntity entryCity = new CityEntity();
		entryCity.setId(((BaseApplication)getActivity().getApplication()).getCity().getId());
		entryCity.setmContent(((BaseApplication)getActivity().getApplication()).getCity().getmContent());
		((BaseApplication)getActivity().getApplication()).setCity(entryCity);
		btnLoc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(mContext, CityActivity.class);
				// Request code 1 is the value onActivityResult checks before reloading city data.
				startActivityForResult(intent, 1);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		btnSearch = (Button)view.findViewById(R.id.btnSearch);
		btnSearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(mContext, SearchActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		// setGrid fills this grid when the activity list reply arrives, so the field must be set
		// before that reply is handled.
		GridView1 = (GridView)view.findViewById(R.id.GridView1);
		return view;
	}
	
	/**
	 * Lists the activities that answer a MAIN intent in the LAUNCHER category, queried from the
	 * package manager with no extra flags.
	 */
	public List<ResolveInfo> getInstallAPK(){
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> list = getActivity().getPackageManager().queryIntentActivities(intent, 0);
		return list;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/**
		 * 当操作为cityChanged时，请求更新首页数据
		 * */
		if (Activity.RESULT_OK == resultCode) {
			if (requestCode == 1) {
				// CityActivity reports a real change with the extra change=1; any other value, or
				// a missing extra (default 0), leaves the home data as it is.
				if(data.getIntExtra("change", 0)==1){
					share = getActivity().getSharedPreferences("longcard", Context.MODE_PRIVATE);
					// Unlike the fallback in onCreateView, the defaults here are empty strings, so
					// with nothing saved the button and both requests get an empty city.
					String cityName = share.getString("cityName", "");
					String cityId = share.getString("cityId", "");
					
					CityEntity entryCity = new CityEntity();
					entryCity.setId(cityId);
					entryCity.setmContent(cityName);
					((BaseApplication)getActivity().getApplication()).setCity(entryCity);
					
					btnLoc.setText(cityName);
					// Only the nearby and banner requests send location, so the activity list is
					// not requested again.
					requestNearBy();
					requestGetNavList();
				}
			}
		}
	}
	
//	商家广告列表
	private void requestGetNavList(){
		// 请求参数初始化
		GetNavListParam param = new GetNavListParam();
		param.Mod = "Homepage";
		param.Act = "GetNavList";
		// 内容初始化
		GetNavListParam.Content content = new GetNavListParam.Content();
		// The banner list is filtered by the province id kept in the application, not by the city
		// id.
		content.setCity(((BaseApplication)getActivity().getApplication()).getProvince().getProvince_id());		
		content.setDevicetpe("2");
		content.setVersion("");
		param.Content = content;
		Request.startRequest(param, ServiceMap.GETNAVLIST, mHandler, "正在加载中...", "/ccbapi/index.php/Index/index");
	}
	
	/**
	 * Called only with a non-empty list, checked in onMsgSearchComplete.
	 */
	private void responseGetNavList(List<NavItem> navItems){
		
		viewFlow.setAdapter(new ImageAdapter(getActivity(),navItems));   
        viewFlow.setmSideBuffer(navItems.size()); // 设置最多可滑动个数
        viewFlow.setFlowIndicator(indic);  
        // Auto-advance interval in milliseconds, so a new banner every 4 seconds.
        viewFlow.setTimeSpan(4000);  
        // With 5 banners the start position is 5000, a multiple of the banner count.
        viewFlow.setSelection(navItems.size()*1000); // 设置初始位置  
        viewFlow.startAutoFlowTimer(); // 启动自动播放 
	}
	
	/**
	 * 从服务器获取附近商城信息,保存到本地
	 */
	private void requestNearBy(){
		// 请求参数初始化
		NearByParam param = new NearByParam();
		param.Mod = "Shop";
		param.Act = "nearBy";
		// 内容初始化
		NearByParam.Content content = new NearByParam.Content();
		// The city id comes from the application, so this must run after onCreateView or
		// onActivityResult has set the city.
		content.setCityid(((BaseApplication)getActivity().getApplication()).getCity().getId());		
		content.setVersion("");
		param.Content = content;
		// This overload passes no loading message, unlike the banner and activity requests.
		Request.startRequest(param, ServiceMap.NEARBY, mHandler, "/ccbapi/index.php/Index/index");
	}
	
	
	/**
	 * 处理GetActList服务的返回参数，显示首页活动
	 * */
	private void responseGetActList(NetworkParam param){
		GetActListResponse response = (GetActListResponse) param.response;
		// Only code 0000 counts as success; another code, a missing DetailInfo or an empty list
		// leaves the current grid as it was.
		if ("0000".equals(response.Code)) {
			if(response.DetailInfo!=null)
				if(response.DetailInfo.actlist!=null&&response.DetailInfo.actlist.size()>0){
					setGrid(response.DetailInfo.actlist);
				}	
		}
	}
	/**
	 * Splits the list into pages of four by rounding up, e.g. 9 items give 9/4=2 with remainder 1,
	 * so 3 pages; an empty list leaves the pager untouched. gridViewList is created anew first
	 * because MyPagerAdapter appends to it.
	 */
	private void setViewPageGridView(List<ActItem> actList2) {
		gridViewList = new ArrayList<View>();
		int size = actList2.size();
		if (size == 0) {
		} else {
			int xa =  size / 4 ;
			int xb =  size %4 ;
			final int count;
			if(xb == 0){
				count = xa;
			}else{
				count = xa+1;
			}
			viewPager.setAdapter(new MyPagerAdapter(actList2, count));
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
					
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					
				}

				@Override
				public void onPageScrollStateChanged(int state) {
					
				}
			});
		}
	}

	/**
	 * 请求首页活动列表
	 * */
	private void requestGetActList() {
		// 请求参数初始化
		GetActListParam param = new GetActListParam();
		param.Mod = "Homepage";
		param.Act = "GetActList";
		// 内容初始化
		GetActListParam.Content content = new GetActListParam.Content();
		// Device type 2, the same value the banner request sends.
		content.setDevicetype("2");
		content.setVersion("");
		param.Content = content;
		Request.startRequest(param, ServiceMap.GETACTLIST, mHandler, "正在加载中...", "/ccbapi/index.php/Index/index");
	}

	private void responseNearBy(NetworkParam param){
		GetNearByResponse response = (GetNearByResponse) param.response;
		// A null response is what reaches this method when onNetError forwards a failed NEARBY
		// request, and it is the only case that shows the failure toast.
		if (response != null) {
			if ("0000".equals(response.Code)) {
				if(response.DetailInfo!=null){
					// The result is stored on the application object, not shown in this fragment;
					// a code other than 0000 stores nothing and shows no message.
					NearByItem data = response.DetailInfo;
					Log.v("longcard", data.toString());
					((BaseApplication)getActivity().getApplication()).setNearBy(data);
				}
			}
		}else
			Toast.makeText(getActivity(), "请求数据失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);
		// The key tells which of the three requests this reply belongs to.
		switch (param.key) {
		case GETNAVLIST:
			GetNavListResponse response = (GetNavListResponse) param.response;
			// Success needs code 0000 and a non-empty list; anything else leaves the current
			// banner as it was.
			if ("0000".equals(response.Code)) {
				GetNavListItem navItems = response.DetailInfo;
				if(navItems!=null){
					if(navItems.getLists()!=null && navItems.getLists().size()>0){
						responseGetNavList(navItems.getLists());
					}
				}
			}
			break;
		case GETACTLIST:
			responseGetActList(param);
			break;
		case NEARBY:
			responseNearBy(param);
			break;
		}
	}

	@Override
	public void onNetError(NetworkParam param, int errCode) {
		// Banner and activity failures go to BaseFragment's handling; the nearby failure does not
		// reach super.
		switch (param.key) {
		case GETNAVLIST:
			super.onNetError(param, errCode);
			break;
		case GETACTLIST:
			super.onNetError(param, errCode);
			break;
		case NEARBY:
			// 附近商家请求失败时按空结果处理，提示请求失败
			responseNearBy(param);
			break;
		}
		
	}
	
	/**
	 * 主功能栏初始化
	 * */
	void initEntry(){
		// layout, imgRes and names are parallel arrays indexed by tile; shop and card hold eight
		// entries, and the loop reads the first seven, so the first six tiles send shop ids 1 to 6
		// with an empty card, and the seventh sends an empty shop with card 2.
		int layout[] = {R.id.layoutMeishi, R.id.layoutGouwu, R.id.layoutYule, R.id.layoutShenghuo, R.id.layoutJiudian, R.id.layoutQiche, R.id.layoutRengou};
		int imgRes[] = {R.drawable.meishi, R.drawable.gouwu, R.drawable.yule, R.drawable.shenghuo, R.drawable.jiudian, R.drawable.qiche, R.drawable.rengou};
		String names[] = {"特色餐饮", "时尚购物", "休闲娱乐", "生活服务", "精品酒店", "汽车服务", "热购优惠"};
		String shop[] = {"1", "2", "3", "4", "5", "6", "", ""};
		String card[] = {"", "", "", "", "", "", "2", "1"};
		for(int i = 0; i < 7; i ++){
			final String name = names[i];
			final String cardId = card[i];
			final String shopId = shop[i];
			
			// Tiles are a fifth of the screen width with a tenth of that on each side; on a
			// 1080-pixel screen, dis is 216 and each margin is 216/5/2 = 21 after integer
			// division.
			int dis = getActivity().getWindowManager().getDefaultDisplay().getWidth()/5;
			TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(dis,dis);
			layoutParams.setMargins(dis/5/2, 0, dis/5/2, 0);
			
			RelativeLayout layoutItem = (RelativeLayout)entry.findViewById(layout[i]);
			layoutItem.setLayoutParams(layoutParams);
			TextView txtItem = (TextView)layoutItem.findViewById(R.id.txtItem);
			ImageView imgBg = (ImageView)layoutItem.findViewById(R.id.imgBg);
			txtItem.setText(names[i]);
			imgBg.setImageResource(imgRes[i]);
			// name, cardId and shopId are final copies made per loop pass, so each tile's listener
			// sends its own values.
			entry.findViewById(layout[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String devicetoken=((Activity) mContext).getIntent().getStringExtra("devicetoken");
					Intent intent = new Intent(mContext, MeiShiActivity.class);
					intent.putExtra("title", name);
					intent.putExtra("card", cardId);
					intent.putExtra("shop", shopId);
					mContext.startActivity(intent);
				}
			});
		}
		
		/*旅行预定*/
		WindowManager wm=getActivity().getWindowManager();
		Display dis=wm.getDefaultDisplay();
		// The travel tile uses the same sizing as the loop above.
		int dispensor= dis.getWidth()/5;
		TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(dispensor,dispensor);
		layoutParams.setMargins(dispensor/5/2, 0, dispensor/5/2, 0);
		RelativeLayout layoutItem8 = (RelativeLayout)entry.findViewById(R.id.layoutLongka);
		layoutItem8.setLayoutParams(layoutParams);
		// txtItem and imgBg are looked up inside layoutLongka so they resolve to this tile's
		// views, not another tile's with the same ids.
		TextView txtItem8 = (TextView)entry.findViewById(R.id.layoutLongka).findViewById(R.id.txtItem);
		txtItem8.setText("旅行预订");
		ImageView imgBg8 = (ImageView)entry.findViewById(R.id.layoutLongka).findViewById(R.id.imgBg);
		imgBg8.setImageResource(R.drawable.travel);
		entry.findViewById(R.id.layoutLongka).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, TravelActivity.class);
				intent.putExtra("title", "旅行预订");
				mContext.startActivity(intent);
			}
		});
	}
	
	private void setGrid(List<ActItem> lstDate){
		// actList is set before the adapter and listener so a click reads the same list the grid
		// is showing.
		actList = lstDate;
		GridView1.setAdapter(new DateAdapter(getActivity(), lstDate));
		GridView1.setSelector(android.R.color.transparent);
		GridView1.setOnItemClickListener(gridListener);
	}
	public AdapterView.OnItemClickListener gridListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			/*跳转优惠详情界面*/
			Intent intent = new Intent();
			intent.setClass(getActivity(), WebViewActivity.class);
			// Every extra is read from the item at the clicked position in actList.
			intent.putExtra("url",actList.get(position).getDetailurl());
			intent.putExtra("title", actList.get(position).getTitle());
			intent.putExtra("id", actList.get(position).getId());
			intent.putExtra("is", actList.get(position).getIsattend());
			intent.putExtra("isyou", actList.get(position).getIs_notice());
			intent.putExtra("neirong", actList.get(position).getJoin_rule());
			startActivity(intent);
		}
	};
	
	class MyPagerAdapter extends PagerAdapter {
		private int mPage;
		@SuppressWarnings("deprecation")
		public MyPagerAdapter(List<ActItem> actList2, int count) {// count为页数
			// All pages are built here at once and appended to gridViewList, so that list must be
			// empty when the adapter is created.
			mPage = count;
			for (int index = 0; index < count; index++) {
				GridView gridView = new GridView(mContext);
				// Two columns with four items per page lay each page out as two rows of two.
				gridView.setNumColumns(2);
				gridView.setAdapter(new MyListAdapter(actList2,index));
				gridViewList.add(gridView);// 将表示每一页的GridView添加到与ViewPager相关联的数组中
			}
		}

		@Override
		public int getCount() {
			return mPage;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		// 第一个参数为加载类的容器，第二个参数为加载类的位置，第三个参数要加载的对象
		public void destroyItem(ViewGroup container, int position, Object object) {
			// 销毁前一页在显示的VIew
			container.removeView((View) object);
		}

		@Override
		// 实例化一个新的View来显示要显示的页并将他放入到容器容器中。
		public Object instantiateItem(ViewGroup container, int position) {
			// The page was built in the constructor, so the cached GridView is returned;
			// destroyItem only detaches it, leaving it in gridViewList for reuse.
			View view = gridViewList.get(position);
			container.addView(view);// 将滑动后的View添加到ViewGroup中
			return view;// 返回滑动后要显示的View
		}
	}
	public class MyListAdapter extends BaseAdapter{
		ViewHolder holder = null;
		/** 本页数据 **/
		ArrayList<ActItem> gridInfo = new ArrayList<ActItem>();
		// 取出第page页的数据，每页4条
		public MyListAdapter(List<ActItem> actList2, int page) {
			// Page p takes indices 4p to 4p+3 and stops at the end of the list, e.g. with 9 items,
			// page 2 holds only index 8.
			for (int index = page * 4; index < ((page * 4) + 4); index++) {
				if (index == actList2.size()) {
					break;
				}
				gridInfo.add(actList2.get(index));
			}
		}

		public int getCount() {
			return (gridInfo == null) ? 0 : gridInfo.size();
		}

		public Object getItem(int position) {
			return (gridInfo == null) ? null : gridInfo.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated only when no recycled view is given; otherwise the holder
			// stored in its tag is reused.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getActivity().getLayoutInflater().inflate(R.layout.big_entry_layout, parent, false);
				holder.iconiView = (ImageView) convertView.findViewById(R.id.imgBg);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final ActItem info = gridInfo.get(position);
			// Items without a first icon show the default image instead of a loaded one.
			if(TextUtils.isEmpty(info.getFirsticon())){
				holder.iconiView.setImageResource(R.drawable.img_default);
			}else
				BaseApplication.getContext().mNormalFb.display(holder.iconiView,gridInfo.get(position).getFirsticon());
			// The listener is set on every bind, so a recycled view always opens the item it
			// currently shows, passing only its detail url.
			holder.iconiView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), WebViewActivity.class);
					intent.putExtra("url",info.getDetailurl());
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});
			return convertView;
		}

		/** ViewHolder 内部Class **/
		private class ViewHolder {
			ImageView iconiView;
		}
	}
}
