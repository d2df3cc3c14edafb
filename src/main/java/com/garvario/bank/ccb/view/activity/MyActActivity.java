/*
 * Shows a fixed list of activity entries built from local arrays, with no network request.
 * onCreate sets up the title and back button through initView. It then fills parallel name,
 * description, time and status arrays, turns them into MyActItem objects and hands the list to
 * MyActAdapter.
 */
package com.garvario.bank.ccb.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.adapter.MyActAdapter;
import com.garvario.bank.ccb.view.data.MyActItem;
import com.garvario.bank.ccb.view.utils.BaseActivity;

import java.util.ArrayList;

public class MyActActivity extends BaseActivity{
	
	private TextView txtTitle;
	
	private ImageView imgBack;
	
	private ListView myActLayout;
	
	/**
	 * Reassigned on every pass of the loop; the list keeps each object that is created, so
	 * afterwards this field holds the last one.
	 */
	private MyActItem item;
	
	private void initView() {
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		imgBack = (ImageView)findViewById(R.id.imgBack);
		txtTitle.setText(getResources().getString(R.string.my_act));
		imgBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imgBack:
			// overridePendingTransition is called right after finish so that the exit uses the
			// slide-right animations.
			finish();
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_myact);
		initView();
		
		myActLayout = (ListView) findViewById(R.id.myActLayout);
		
		String[] itemName = new String[]{"月月大奖","月月大奖","月月大奖","月月大奖","月月大奖","月月大奖","月月大奖","月月大奖","月月大奖","月月大奖"};
		String[] itemDesc = new String[]{"刷乐购卡满500元抽奖一次","刷乐购卡满500元抽奖一次","刷乐购卡满500元抽奖一次","刷乐购卡满500元抽奖一次","刷乐购卡满500元抽奖一次","刷乐购卡满500元抽奖一次","刷乐购卡满500元抽奖一次","刷乐购卡满500元抽奖一次","刷乐购卡满500元抽奖一次","刷乐购卡满500元抽奖一次","刷乐购卡满500元抽奖一次"};
		String[] itemTime = new String[]{"活动时间：2014年9月1日-2014年12月31日","活动时间：2014年9月1日-2014年12月31日","活动时间：2014年9月1日-2014年12月31日","活动时间：2014年9月1日-2014年12月31日","活动时间：2014年9月1日-2014年12月31日","活动时间：2014年9月1日-2014年12月31日","活动时间：2014年9月1日-2014年12月31日","活动时间：2014年9月1日-2014年12月31日","活动时间：2014年9月1日-2014年12月31日","活动时间：2014年9月1日-2014年12月31日"};
		// Status numbers are passed to the adapter unchanged, and the adapter decides what each
		// one means.
		int[] itemStatus = new int[]{1,2,0,2,2,1,1,0,2,1};

		
		ArrayList<MyActItem> list = new ArrayList<MyActItem>();
		
		// Each item takes the entries at the same index from all four arrays, so every array needs
		// at least as many entries as the loop bound.
		for(int i=0; i<9; i++){
			item = new MyActItem();
			item.name = itemName[i];
			item.desc = itemDesc[i];
			item.time = itemTime[i];
			item.status = itemStatus[i];
			list.add(item);
		}
		
		MyActAdapter adapter = new MyActAdapter(this, list);
		myActLayout.setAdapter(adapter);
	}
}
