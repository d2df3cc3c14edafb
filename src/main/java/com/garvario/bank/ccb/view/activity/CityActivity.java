/*
 * Shows a list of cities fetched from the server and lets the user pick one, returning the choice
 * to the calling activity. onCreate wires the views and sends the province-list request.
 * onMsgSearchComplete passes a successful reply to responseGetProvinceList. That method flattens
 * the provinces into entityList through createTestData, binds the adapter and the alphabetic bar,
 * and installs the click handler. A click saves the chosen city in the application and in shared
 * preferences, then finishes with "change" set to 1; the back button finishes with "change" set to
 * 0.
 */
package com.garvario.bank.ccb.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.adapter.CityAdapter;
import com.garvario.bank.ccb.view.data.CityEntity;
import com.garvario.bank.ccb.view.data.GetProvinceListItem;
import com.garvario.bank.ccb.view.data.Province;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.homepage.GetProvinceListParam;
import com.garvario.bank.ccb.view.response.GetProvinceListResponse;
import com.garvario.bank.ccb.view.ui.banner.LongQuickAlphabeticBar;
import com.garvario.bank.ccb.view.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity {
	private TextView txtTitle;
 	 
 	private ImageView imgBack;
 	
	private ListView listView;
	
 	/**
 	 * Filled only when a successful reply arrives; it is handed to the adapter and read by the
 	 * item-click handler, so a list position is also an index into this list.
 	 */
 	private List<CityEntity> entityList;
	
	private LongQuickAlphabeticBar mAlphabeticBar;
	    
	    
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acvt_address_listview_layout);
		 txtTitle = (TextView) findViewById(R.id.txtTitle);
		 txtTitle.setText("城市列表");
		 listView = (ListView) findViewById(R.id.listview);
		 mAlphabeticBar = (LongQuickAlphabeticBar)findViewById(R.id.fast_scroller);
		 imgBack = (ImageView)findViewById(R.id.imgBack);
		 imgBack.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The back button still returns RESULT_OK; callers tell it apart from a real
				// selection by the "change" extra being 0 instead of 1.
				Intent intent = new Intent();
				intent.putExtra("change", 0);
				setResult(RESULT_OK, intent);
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out); 
			}
		});
		 requestGetProvinceList();
	}
	 
	 private void requestGetProvinceList()
	 {
		 GetProvinceListParam param = new GetProvinceListParam();
		 param.Mod = "Homepage";
		 param.Act = "GetProvinceList";
		 GetProvinceListParam.Content content = new GetProvinceListParam.Content();
		 content.setVersion("");
		 
		 param.Content = content;
			// The reply comes back tagged with the GETPROVINCELIST key, which onMsgSearchComplete
			// and onNetError switch on; BLOCK shows the loading text and CANCELABLE lets the user
			// dismiss it.
			Request.startRequest(param, ServiceMap.GETPROVINCELIST, mHandler,
					"正在加载中...", "/ccbapi/index.php/Index/index", Request.RequestFeature.BLOCK,
					Request.RequestFeature.CANCELABLE);
	 }
	 
	 private void responseGetProvinceList(GetProvinceListItem getProvinceListItem)
	 {	 
		 List<Province> province = getProvinceListItem.getList();
		 entityList= createTestData(province);
		 // The bar is given to the adapter and then initialised, linked to the list and sized from
		 // its measured height; it stays hidden until data exists.
		 CityAdapter customAdapter=new CityAdapter(this, entityList,mAlphabeticBar);
			listView.setAdapter(customAdapter);
			mAlphabeticBar.init(this);
			mAlphabeticBar.setListView(listView);
			mAlphabeticBar.setHight(mAlphabeticBar.getMeasuredHeight());
			mAlphabeticBar.setVisibility(View.VISIBLE);
			
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					BaseApplication mBApplication = (BaseApplication) getApplication();
					// Uses the clicked position directly as an index into entityList, the same
					// list the adapter displays.
					mBApplication.setCity(entityList.get(position));
					
					//存储城市id
					SharedPreferences sp = getSharedPreferences("longcard", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("cityId", entityList.get(position).getId());
					editor.putString("cityName", entityList.get(position).getmContent());
					// commit writes synchronously before the activity finishes, so the caller can
					// read cityId and cityName as soon as it resumes.
					editor.commit();
					
					Intent intent = new Intent();
					intent.putExtra("change", 1);
					setResult(RESULT_OK, intent);
					finish();
					overridePendingTransition(R.anim.push_right_in,
							R.anim.push_right_out); 
				}
			});
	 }
	
    @Override
    public void onMsgSearchComplete(NetworkParam param) {
    	super.onMsgSearchComplete(param);
    	switch(param.key)
    	{
    	case GETPROVINCELIST:
    		GetProvinceListResponse getProvinceListResponse = (GetProvinceListResponse)param.response;
    		// Only code "0000" counts as success; a success with null DetailInfo is ignored and
    		// shows nothing, while any other code shows the server message.
    		if("0000".equals(getProvinceListResponse.Code))
    		{
    			if(getProvinceListResponse.DetailInfo != null)
    			{
    				responseGetProvinceList(getProvinceListResponse.DetailInfo);
    			}
    		}
    		else
    		{
				showAlertDialog(R.string.notice_title, getProvinceListResponse.Message);
    		}
    		break;
    	}
    }
    
    @Override
    public void onNetError(NetworkParam param, int errCode) {
        // Errors for other request keys are swallowed here rather than passed to the base handler.
        switch (param.key) {
        case GETPROVINCELIST:
        	super.onNetError(param, errCode);
        	break;
        }
    }
	
    /**
     * Produces one entry per city across all provinces, in server order, each tagged with its
     * province name. For example, province A with cities X and Y gives two entries, (A, X, X's id)
     * and (A, Y, Y's id).
     */
    private List<CityEntity> createTestData(List<Province> datas) {
        List<CityEntity> data = new ArrayList<CityEntity>();

        for(int i = 0 ; i < datas.size() ; i++)
        {
        	for(int j = 0 ; j < datas.get(i).getCitylist().size() ; j++)
        	{
        		// A city with an empty name stands for the province itself: the entry uses the
        		// province name as its label and the province id as its id.
        		if("".equals(datas.get(i).getCitylist().get(j).getCity_name()))
        		 {
        				CityEntity itemEntity = new CityEntity(datas.get(i).getProvince_name(),datas.get(i).getProvince_name(),datas.get(i).getProvince_id());
        				data.add(itemEntity);
        		 }
        		else
        		{
        			CityEntity itemEntity = new CityEntity(datas.get(i).getProvince_name(),
        					datas.get(i).getCitylist().get(j).getCity_name(),
        					datas.get(i).getCitylist().get(j).getCity_id());
        			data.add(itemEntity);
        		}
        	}
        }
        return data;
    }
	 
}
