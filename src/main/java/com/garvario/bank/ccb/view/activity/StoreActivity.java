/*
 * Shows the list of other shops that another screen has placed on the application object, and
 * returns the id of the tapped shop to the caller as an activity result. onCreate reads the list
 * once; a missing or empty list shows a placeholder text instead of the list.
 */
package com.garvario.bank.ccb.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.adapter.StoreAdapter;
import com.garvario.bank.ccb.view.data.OtherShop;
import com.garvario.bank.ccb.view.utils.BaseActivity;

import java.util.List;

public class StoreActivity extends BaseActivity {
	private ListView listStore = null;
	private ImageView imgBack;
	private List<OtherShop> otherShopList;
	private StoreAdapter mAdapter;

	/**
	 * The adapter shows the same list the listener reads, so position indexes it directly; the
	 * tapped shop's id goes back under the extra key id with RESULT_OK.
	 */
	private void initListView(final List<OtherShop> list) {
		mAdapter = new StoreAdapter(this, list);
		listStore.setAdapter(mAdapter);
		listStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("id", list.get(position).getId());
				setResult(RESULT_OK, intent);
				finish();
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store);
		imgBack = (ImageView) findViewById(R.id.imgBack);
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		String txt = this.getResources().getString(R.string.store_list);
		txtTitle.setText(txt);
		listStore = (ListView) findViewById(R.id.listStore);

		// Back closes without calling setResult, so the caller receives RESULT_CANCELED and no id.
		imgBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
		});

		// The list is read only here, so changes made to it on the application object while this
		// screen is open are not shown.
		BaseApplication ba = (BaseApplication) getApplication();
		otherShopList = ba.getOtherShopList();
		if (otherShopList != null && otherShopList.size() > 0) {
			initListView(otherShopList);
		} else {
			TextView storeTV = (TextView) findViewById(R.id.storeTV);
			storeTV.setVisibility(View.VISIBLE);
			listStore.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		// When the screen closes, the shared list is cleared, so the next open shows only what the
		// caller stores again; a rebuild after a configuration change keeps it.
		super.onDestroy();
		if (isFinishing()) {
			((BaseApplication) getApplication()).setOtherShopList(null);
		}
	}
}
