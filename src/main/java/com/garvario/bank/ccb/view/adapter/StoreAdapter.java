/*
 * Binds OtherShop entries to rows of activity_store_item_layout, reading them through getters,
 * with a ViewHolder cached in each row's tag so recycled rows skip the view lookups. A null list
 * counts as zero rows, so getView is only reached for indexes within the list.
 */
package com.garvario.bank.ccb.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.OtherShop;

import java.util.List;

public class StoreAdapter extends BaseAdapter {
	List<OtherShop> mData;
	
	Context mContext;
	LayoutInflater mInflater;
	
	public StoreAdapter(Context context,List<OtherShop> data)
	{
		mData=data;
		mContext=context;
		mInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mData!=null?mData.size():0;
	}

	@Override
	public Object getItem(int position) {
		return mData!=null?mData.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
   
	 @Override
	 public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if (convertView!=null)
		{
			holder=(ViewHolder)convertView.getTag();
		}
		else
		{
			holder=new ViewHolder();
			convertView=mInflater.inflate(R.layout.activity_store_item_layout, parent,false);
			holder.imgItem=(ImageView)convertView.findViewById(R.id.imgItem);
			holder.txtTitle=(TextView)convertView.findViewById(R.id.txtTitle);
			holder.txtColorDec=(TextView)convertView.findViewById(R.id.txtColorDec);
			holder.txtDec=(TextView)convertView.findViewById(R.id.txtDec);
			holder.txtDistance=(TextView)convertView.findViewById(R.id.txtDistance);
			convertView.setTag(holder);
		}
		// An empty or null picture name falls back to img_default, which also replaces the image a
		// recycled row held.
		if(!TextUtils.isEmpty(mData.get(position).getListpic())){
			BaseApplication.getContext().mNormalFb.display(holder.imgItem, mData.get(position).getListpic());
		}else{
			holder.imgItem.setImageResource(R.drawable.img_default);
		}
		
		// Each bind sets only the shop name in the title line and the address in the txtDec line.
		holder.txtTitle.setText(mData.get(position).getShopname());
		holder.txtDec.setText(mData.get(position).getAddress());
		return convertView;
	}

	/**
	 * Holds the child views looked up once when the row is inflated.
	 */
	private static class ViewHolder
	{
		ImageView imgItem;
		TextView txtTitle;
		TextView txtColorDec;
		TextView txtDec;
		TextView txtDistance;
	}
}
