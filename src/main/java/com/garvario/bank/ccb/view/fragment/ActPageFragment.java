/*
 * Shows the activity list for the city stored in BaseApplication, fetching it from the server only
 * when no list is cached for that city. onCreateView and onResume compare the current city id with
 * mCityId and clear the cached list when the city differs. They then either rebuild the adapters
 * from the cache or send a request. The reply comes back through onMsgSearchComplete to
 * responseGetActList and then initListView, which caches the list. Tapping a row opens
 * WebViewActivity with that activity's fields, and tapping the image opens WinningQueryActivity.
 */
package com.garvario.bank.ccb.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.activity.WebViewActivity;
import com.garvario.bank.ccb.view.activity.WinningQueryActivity;
import com.garvario.bank.ccb.view.adapter.ActAdapter;
import com.garvario.bank.ccb.view.data.GetActivityListItem;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.activity.GetActivityListParam;
import com.garvario.bank.ccb.view.response.GetActivityListResponse;
import com.garvario.bank.ccb.view.ui.adapter.LoadMoreAdapter;
import com.garvario.bank.ccb.view.utils.BaseFragment;

import java.util.List;

/**
 * 类名：ActPageFragment
 * 
 * @功能：活动列表页面
 */
public class ActPageFragment extends BaseFragment implements
		android.widget.AdapterView.OnItemClickListener {
	private ImageView iv_hujiang;
	private PullToRefreshListView ptrListView = null; // 活动列表
	private List<GetActivityListItem> mParamList; // 获取的活动列表
	private ActAdapter mAdapter; // Adapter对象
	private LoadMoreAdapter mLoadMoreAdapter;
	private Context mContext;
	/**
	 * Starts as "", so the first non-empty city id always counts as a change and forces a request.
	 */
	private String mCityId = ""; // 记录上次加载数据所用的城市ID
	private String cityId;// 当前城市id 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mContext is set here, before onCreateView runs, because the click listener, the adapters
		// and the intents all depend on it.
		mContext = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_act_page, null);
		iv_hujiang=(ImageView) rootView.findViewById(R.id.iv_hujiang);
		
		iv_hujiang.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(mContext,WinningQueryActivity.class);
				startActivity(intent);
			}
		});
		ptrListView = (PullToRefreshListView) rootView
				.findViewById(R.id.act_page_ptrlistview);
		cityId = ((BaseApplication) getActivity().getApplication()).getCity()
				.getId();
		
			// With an empty city id neither branch runs, so no adapter is set and the list stays
			// empty.
			if (!"".equals(cityId)) {
				if (!mCityId.equals(cityId)) {
					mCityId = cityId;
					mParamList = null;
				}
				if (mParamList != null) {
					initListView(mParamList);
				} else {
					requestGetTypeList();
				}

			}
		
		ptrListView.setOnItemClickListener(this);
		return rootView;
	}

	/**
	 * Asks for the list ordered by distance for mCityId. The result is delivered asynchronously
	 * through mHandler, keyed by ServiceMap.GETACTIVITYLIST, which onMsgSearchComplete uses to
	 * route it here.
	 */
	private void requestGetTypeList() {
		GetActivityListParam param = new GetActivityListParam();
		param.Mod = "Activity";
		param.Act = "GetActivityList";
		GetActivityListParam.Content content = new GetActivityListParam.Content();
		content.setOrder("distance");
		content.setPcode(mCityId);
		param.Content = content;

		Request.startRequest(param, ServiceMap.GETACTIVITYLIST, mHandler,
				"正在加载中...", "/ccbapi/index.php/Index/index",
				Request.RequestFeature.BLOCK, Request.RequestFeature.CANCELABLE);
	}

	private void initListView(List<GetActivityListItem> paramList) {
		// Caching the list lets a later onCreateView or onResume reuse it without a request, and
		// lets onItemClick look up rows by index.
		mParamList = paramList;

		mAdapter = new ActAdapter(mContext, paramList);
		// The list size is passed as the load-more adapter's initial count.
		mLoadMoreAdapter = new LoadMoreAdapter(mContext, mAdapter,
				paramList.size());
		mLoadMoreAdapter.setAutoLoad(true);
		ptrListView.setAdapter(mLoadMoreAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent localIntent = new Intent();
		// Click positions are shifted by one relative to mParamList, so tapping position 1 reads
		// index 0. Every extra below reads from that same element.
		localIntent.putExtra("url", mParamList.get(position - 1).getDetailurl());
		localIntent.putExtra("title", mParamList.get(position - 1).getTitle());
		localIntent.putExtra("is", mParamList.get(position - 1).getIsattend());
		localIntent.putExtra("id", mParamList.get(position - 1).getId());
		localIntent.putExtra("isyou", mParamList.get(position - 1).getIs_notice());
		localIntent.putExtra("neirong", mParamList.get(position - 1).getJoin_rule());
		localIntent.setClass(mContext, WebViewActivity.class);

		startActivity(localIntent);

	}

	@Override
	public void onMsgSearchComplete(NetworkParam param) {
		super.onMsgSearchComplete(param);
		// Only GETACTIVITYLIST replies are handled here; any other key gets only the base class
		// handling.
		switch (param.key) {
		case GETACTIVITYLIST:
			responseGetActList(param);
			break;

		default:
			break;
		}
	}

	@Override
	public void onNetError(NetworkParam param, int errorType) {

		// Both branches delegate to the base class in the same way, so every key gets the default
		// error handling.
		switch (param.key) {
		case GETACTIVITYLIST:
			super.onNetError(param, errorType);
			break;
		default:
			super.onNetError(param, errorType);
			break;
		}
	}

	private void responseGetActList(NetworkParam param) {
		// The cast assumes the reply for this key is a GetActivityListResponse. Its DetailInfo
		// replaces the cached list and the adapters.
		GetActivityListResponse mResponse = (GetActivityListResponse) param.response;
		initListView(mResponse.DetailInfo);

	}
	
	//每次回到当前页面时比较城市id，如果城市有变化则根据当前城市id重新加载数据
	@Override
	public void onResume() {
		super.onResume();
		cityId = ((BaseApplication) getActivity().getApplication()).getCity()
				.getId();
		// Same rule as in onCreateView: reuse the cached list unless the city changed, otherwise
		// fetch again; with no city no request is sent.
		if (!mCityId.equals(cityId)) {
			mCityId = cityId;
			mParamList = null;
				}
		if (mParamList != null) {
			initListView(mParamList);
		} else if (!"".equals(mCityId)) {
			requestGetTypeList();
		}

	
}

}
