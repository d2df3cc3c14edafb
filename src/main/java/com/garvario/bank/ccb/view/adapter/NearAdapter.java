/*
 * Binds shop entries to rows of activity_store_item_layout, the same layout StoreAdapter uses,
 * caching the row's views in a ViewHolder stored as the view tag. Each bind shows the shop picture
 * through the application's image loader, or img_default when listpic is null or empty. It then
 * fills the title, address and distance texts.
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
import com.garvario.bank.ccb.view.data.DetailInfoItem;

import java.util.List;

public class NearAdapter extends BaseAdapter
{
	List<DetailInfoItem> mData;
	
	Context mContext;
	LayoutInflater mInflater;
	
	public NearAdapter(Context context,List<DetailInfoItem> data)
	{
		mData=data;
		mContext=context;
		mInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	
	@Override
	public int getCount()
	{
		// A null list counts as zero rows, so getView is only reached for indexes within the list.
		return mData==null?0:mData.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mData==null?null:mData.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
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
		// The else branch matters for recycled rows: it replaces the previous shop's image when
		// this entry has no picture.
		if(!TextUtils.isEmpty(mData.get(position).listpic)){
			BaseApplication.getContext().mNormalFb.display(holder.imgItem,mData.get(position).listpic);
		}else{
			holder.imgItem.setImageResource(R.drawable.img_default);
		}
		holder.txtTitle.setText(mData.get(position).shopname);
		// The address fills both the coloured line and the description line.
		holder.txtColorDec.setText(mData.get(position).address);
		holder.txtDec.setText(mData.get(position).address);
		// The distance string is shown as given, with no unit conversion or rounding, unlike
		// MeiShiAdapter, which turns metres into kilometres.
		holder.txtDistance.setText(mData.get(position).distance);
		return convertView;
	}

	private static class ViewHolder
	{
		ImageView imgItem;
		TextView txtTitle;
		TextView txtColorDec;
		TextView txtDec;
		TextView txtDistance;
	}
}
