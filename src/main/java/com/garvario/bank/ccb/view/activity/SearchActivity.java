/*
 * Shows a searchable, filterable, paged list of shops and opens a shop's detail screen when a row
 * is tapped. onCreate wires the views, reads the city, location and nearby-area data held by the
 * application object, and builds the three filter tabs only when that nearby data exists. Each
 * filter choice, the search button and a pull-up change the shared query fields (filters, order,
 * keyword, pageindex) and then call requestShopList, which sends all of them in one request. The
 * answer reaches onMsgSearchComplete, whose rows either replace the list on page 1 or are appended
 * to it. A failed request, or an answer with a code other than 0000, steps pageindex back so the
 * next pull-up asks for the same page again.
 */
package com.garvario.bank.ccb.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.garvario.bank.ccb.view.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
	private ImageView imgBack;
	
	private Button btnSearch;
	
	private EditText edtSearch;
	
	private ExpandTabView expandTabView;
	
	private ViewRight viewRight;
	
	private ViewCatalog viewCatalog;
	
	private MyViewMiddle myViewMiddle;
	
	/**
	 * Tab content views in tab order; an index in this list is the tab position that getPositon
	 * returns and expandTabView.setTitle takes.
	 */
	private ArrayList<View> mViewArray = null;
	
	/**
	 * Rows of all pages loaded so far; stays null until the first non-empty answer arrives.
	 */
	private List<DetailInfoItem> mInfo = null;
	
	private PullToRefreshListView listShop = null;
	
	private MeiShiAdapter mAdapter;
	
	private LoadMoreAdapter mLoadMoreAdapter;
	
	/**
	 * The fields from here through latitude are all put into the request by requestShopList, and
	 * an empty string stands for an unset filter.
	 */
	private String shoptype = "";
	
	private String cardtype = "";
	
	private String order = "distance";
	
	private String searchStr = "";
	
	private String streetId = "";
	
	private String areaid = "";
	
	private String range = "";
	
	/**
	 * Page size and page number are kept as strings, and pageindex is parsed with Integer.parseInt
	 * whenever paging moves it.
	 */
	private String pagesize = "10";
	
	private String pageindex = "1";
	
	private String longitude = "";
	
	private String latitude = "";
	
	private NearByItem nearby;
	
	private String cityid = "";
	
	/**
	 * Current titles of the three filter tabs, handed to expandTabView when the tabs are built.
	 */
	private String left = "全部";
	
	private String middle = "全部分类";
	
	private String right = "距离最近";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_search);
		initView();
		// initData has to run before initShaixuan, which reads the nearby field that initData
		// sets.
		initData();
		initShaixuan();
	}

	private void initView()
	{
		imgBack = (ImageView) findViewById(R.id.imgBack);
		// The activity itself takes the clicks, and onClick tells the back image and the search
		// button apart by view id.
		imgBack.setOnClickListener(this);
		
		btnSearch = (Button) findViewById(R.id.btnSearch);
		btnSearch.setOnClickListener(this);
		
		edtSearch = (EditText) findViewById(R.id.edtSearch);
		
		expandTabView = (ExpandTabView) findViewById(R.id.expandtab_view);
		listShop = (PullToRefreshListView) findViewById(R.id.listShop);
		// Only the pull-up callback does any work; pulling down does nothing.
		listShop.setOnRefreshListener(refreshListenerLst);
		listShop.setOnItemClickListener(this);
	}

	private void initData()
	{
		nearby = ((BaseApplication) getApplication()).getNearBy();
		// getCity() is used without a null check, so the application must already hold a city when
		// this screen opens.
		cityid = ((BaseApplication) getApplication()).getCity().getId();
		MyLocationData loc = ((BaseApplication) getApplication()).getLoc();
		// Without a location the coordinates stay empty strings and are sent empty.
		if (loc != null)
		{
			longitude = String.valueOf(loc.longitude);
			latitude = String.valueOf(loc.latitude);
		}
	}
	
	/**
	 * 刷新listview控件
	 * 填充数据
	 * */
	private void initListView(List<DetailInfoItem> datas)
	{
		// A null list starts a request for the current page instead of filling rows.
		if (datas == null)
		{
			requestShopList();
		}
		else
		{
			// Page 1, or the first rows that arrive, replace the adapter and data; later pages
			// append to mInfo.
			if("1".equals(pageindex) || mInfo == null)
			{
				mInfo = datas;
				mAdapter = new MeiShiAdapter(this, datas);
				mLoadMoreAdapter = new LoadMoreAdapter(this, mAdapter, datas.size());
				listShop.setAdapter(mLoadMoreAdapter);
			}
			else
			{
				mInfo.addAll(datas);
				mAdapter.notifyDataSetChanged();
				// Scrolls back to the first row of the newly added page. For example, after a
				// page 2 of 4 rows mInfo holds 14 rows and row 10 is selected.
				listShop.setSelection(mInfo.size() - datas.size());
			}
		}
	}
	
	/**
	 * 初始化筛选条件
	 * */
	private void initShaixuan()
	{
		// Without nearby data no tab views or listeners are created, so the filter tabs are never
		// filled.
		if (nearby != null)
		{
			List<Area> areaList = nearby.getList();
			String[] distanceArray = nearby.getNearby();
			// 添加页卡视图
			initView(areaList, distanceArray);
			initVaule();
			initListener();
		}
	}
	
	private void initView(List<Area> areaList, String[] distanceArray)
	{
		viewCatalog = new ViewCatalog(this, areaList, distanceArray);
		viewRight = new ViewRight(this);
		myViewMiddle = new MyViewMiddle(this);
	}

	/**
	 * 初始化数据
	 * */
	private void initVaule()
	{
		// Any earlier tab view list is dropped, and the new one is built in the order catalog,
		// middle, right, which fixes tab positions 0, 1 and 2.
		if (mViewArray != null)
		{
			mViewArray.clear();
			mViewArray = null;
		}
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
	
	/**
	 * 初始化监听器
	 * */
	private void initListener()
	{
		viewCatalog.setOnSelectListener(new ViewCatalog.OnSelectListener()
		{
			@Override
			public void getValue(String showText)
			{
				// showText is split on '#': part 0 is the tab title, and part 1 is either 全部, one
				// of nearby's distance strings, or a street id. For example, "A#d", where d
				// matches a distance entry, sets range to d and clears street and area, while
				// "A#B#C" ends with street B, area C and an empty range.
				onRefresh(viewCatalog, showText.split("#")[0]);
				left = showText.split("#")[0];
				pageindex = "1";
				if ("全部".equals(showText.split("#")[1]))
				{
					range = "";
					streetId = "";
					areaid = "";
				}
				else if ((nearby != null) && (nearby.getNearby().length > 0))
				{
					String[] nearbyA = nearby.getNearby();
					for (int i = 0; i < nearbyA.length; i++)
					{
						if (nearbyA[i].equals(showText.split("#")[1]))
						{
							if ("全部".equals(nearbyA[i]))
								range = "";
							else
								range = nearbyA[i];
							streetId = "";
							areaid = "";
						}
					}
				}
				// A three-part text overrides any range set above, so a range is never sent
				// together with a street and area.
				if (showText.split("#").length == 3)
				{
					range = "";
					streetId = showText.split("#")[1];
					areaid = showText.split("#")[2];
				}
				// Each listener sets pageindex to 1 before this call, so the answer replaces the
				// list instead of being appended.
				requestShopList();
				setListEmpty();
			}
		});
		
		myViewMiddle.setOnSelectListener(new MyViewMiddle.OnSelectListener()
		{
			@Override
			public void getValue(String typeid, String showText)
			{
				onRefresh(myViewMiddle, showText);
				middle = showText;
				pageindex = "1";
				// typeid 0 clears both type filters, 7 and 8 map to card types 2 and 1, and any
				// other id becomes the shop type, so at most one of cardtype and shoptype is
				// non-empty.
				if ("0".equals(typeid))
				{
					cardtype = "";
					shoptype = "";
				}
				else if("7".equals(typeid))
				{
					cardtype = "2";
					shoptype = "";
				}
				else if("8".equals(typeid))
				{
					cardtype = "1";
					shoptype = "";
				}
				else
				{
					shoptype = typeid;
					cardtype = "";
				}
				requestShopList();
				setListEmpty();
			}
		});
		
		viewRight.setOnSelectListener(new ViewRight.OnSelectListener()
		{
			@Override
			public void getValue(String distance, String showText)
			{
				onRefresh(viewRight, showText);
				right = showText;
				pageindex = "1";
				// Values 1, 2 and 3 choose the sort order; any other value keeps the previous
				// order.
				if ("1".equals(distance))
				{
					order = "ordernum";
				}
				else if("2".equals(distance))
				{
					order = "attentcount";
				}
				else if("3".equals(distance))
				{
					order = "distance";
				}
				requestShopList();
				setListEmpty();
			}
		});
	}

	private void setListEmpty()
	{
		// mInfo and mAdapter are first set together in initListView, so checking mInfo alone also
		// guards the adapter call.
		if (mInfo != null)
		{
			mInfo.clear();
			mAdapter.notifyDataSetChanged();
		}
	}

	private void onRefresh(View view, String showText)
	{
		expandTabView.onPressBack();
		int position = getPositon(view);
		// A title is rewritten only when it differs, and a view missing from mViewArray gives -1
		// and leaves every title unchanged.
		if (position >= 0 && !expandTabView.getTitle(position).equals(showText))
		{
			expandTabView.setTitle(showText, position);
		}
	}
	
	private int getPositon(View tView)
	{
		// Views are matched by identity with ==, not by equals.
		for (int i = 0; i < mViewArray.size(); i++)
		{
			if (mViewArray.get(i) == tView)
			{
				return i;
			}
		}
		return -1;
	}
	
	PullToRefreshBase.OnRefreshListener2<ListView> refreshListenerLst = new PullToRefreshBase.OnRefreshListener2<ListView>()
	{
		
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
		{
			
		}
		
		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
		{
			// Moves to the next page before requesting, for example "1" becomes "2"; a failed
			// answer later rolls it back.
			pageindex = String.valueOf(Integer.parseInt(pageindex) + 1);
			requestShopList();
		}
	};
	
	private void requestShopList()
	{
		// The keyword is read from the text box on every request, so paging and filter changes
		// also apply whatever is typed now, even if the search button was not pressed.
		searchStr = edtSearch.getText().toString();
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
		Request.startRequest(param, ServiceMap.SHOP_LIST, mHandler, "正在加载中...",
				"/ccbapi/index.php/index/index", Request.RequestFeature.BLOCK, Request.RequestFeature.CANCELABLE);
	}
	
	@Override
	public void onMsgSearchComplete(NetworkParam param)
	{
		super.onMsgSearchComplete(param);
		switch (param.key)
		{
			case SHOP_LIST:
				// The refresh indicator is stopped for every shop list answer, whatever its code.
				listShop.onRefreshComplete();
				responseShopList(param);
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onNetError(NetworkParam param, int errCode)
	{
		// Stops the pull-up indicator even when the request fails, and rolls the page back as a
		// failed answer does.
		listShop.onRefreshComplete();
		if(!"1".equals(pageindex))
			pageindex = String.valueOf(Integer.parseInt(pageindex) - 1);
		super.onNetError(param, errCode);
	}
	
	private void responseShopList(NetworkParam param)
	{
		ShopListResponse response = (ShopListResponse) param.response;
		// An answer with code 0000 but no rows leaves both the list and pageindex unchanged, so a
		// later pull-up asks for the page after it.
		if ("0000".equals(response.Code))
		{
			if ((response.DetailInfo != null) && (response.DetailInfo.size() > 0))
				initListView(response.DetailInfo);
		}
		else
		{
			// With any other code a page above 1 steps back by one, for example 3 becomes 2, while
			// page 1 stays at 1.
			if(!"1".equals(pageindex))
				pageindex = String.valueOf(Integer.parseInt(pageindex) - 1);
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent();
		intent.setClass(this, DetailActivity.class);
		// One is subtracted from the list position to index mInfo, so list position 1 opens the
		// first loaded shop.
		intent.putExtra("id", mInfo.get(position - 1).id);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.imgBack:
				finish();
				// Closing uses the right-push animations, the reverse of the left-push pair used
				// when opening a detail screen.
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				break;
			case R.id.btnSearch:
				searchStr = edtSearch.getText().toString();
				// An empty or null keyword shows a prompt and sends no request.
				if(!StringUtils.isEmptyOrNull(searchStr))
				{
					// a new search starts from the first page, with the old results cleared
					pageindex = "1";
					requestShopList();
					setListEmpty();
				}
				else
					Toast.makeText(this, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
		}
	}
}
