/*
 * Binds shop entries to rows of meishi_item_layout and caches each row's views in a ViewHolder
 * stored as the view tag, so a recycled row skips the findViewById lookups. Each bind fills every
 * field again: picture, title, description, address, distance and card-type badges. It must,
 * because a recycled row still holds the previous shop's values.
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

public class MeiShiAdapter extends BaseAdapter
{
	List<DetailInfoItem> mData;
	
	Context mContext;
	LayoutInflater mInflater;
	
	public MeiShiAdapter(Context c,List<DetailInfoItem> data)
	{
		mData=data;
		mContext=c;
		mInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	
	@Override
	public int getCount()
	{
		// With a null list the count is 0, so getView is never asked for a row and the unguarded
		// mData.get calls below are not reached.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mData == null ? null : mData.get(position);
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
		if (convertView==null)
		{
			holder=new ViewHolder();
			convertView=mInflater.inflate(R.layout.meishi_item_layout, parent,false);
			holder.imgItem=(ImageView)convertView.findViewById(R.id.imgItem);
			holder.txtTitle=(TextView)convertView.findViewById(R.id.txtTitle);
			holder.txtColorDec=(TextView)convertView.findViewById(R.id.txtColorDec);
			holder.txtDec=(TextView)convertView.findViewById(R.id.txtDec);
			holder.txtDistance=(TextView)convertView.findViewById(R.id.txtDistance);
			holder.iv_dragon=(ImageView) convertView.findViewById(R.id.iv_dragon);
			holder.iv_hot=(ImageView) convertView.findViewById(R.id.iv_hot);
			convertView.setTag(holder);
		}
		else
		{
			holder=(ViewHolder)convertView.getTag();
		}

		// A null or empty listpic falls back to img_default, which also replaces the image a
		// recycled row was showing.
		if (TextUtils.isEmpty(mData.get(position).listpic)) {
			holder.imgItem.setImageResource(R.drawable.img_default);
		}else {
			BaseApplication.getContext().mNormalFb.display(holder.imgItem, mData.get(position).listpic);
		}
		
		holder.txtTitle.setText(mData.get(position).shopname);
		// The coloured line shows intro, or coupondesc when intro is null or empty.
		if (TextUtils.isEmpty(mData.get(position).intro)) {
			holder.txtColorDec.setText(mData.get(position).coupondesc);
		}else {
			holder.txtColorDec.setText(mData.get(position).intro);
		}
		
		holder.txtDec.setText(mData.get(position).address);
		
		String distance=mData.get(position).distance;
		if (distance!=null && !"".equals(distance))
		{
			// The distance is read as metres and shown in kilometres to one decimal. For "1530":
			// 1530 / 1000 gives 1.53, Math.round(15.3) gives 15, and 15 / 10 prints as "1.5km". A
			// non-numeric string makes Float.parseFloat throw NumberFormatException.
			float dd1=Float.parseFloat(mData.get(position).distance)/1000;  
			holder.txtDistance.setText( (float)(Math.round(dd1*10)) / 10 + "km");
		}
		else
		{
			// A reused row must not keep the distance of the shop it showed before.
			holder.txtDistance.setText("");
		}
		
		// A cardtype of "1" shows only the dragon badge and "2" only the hot badge; any other
		// value, null included, shows neither. Each branch sets both views so a reused row never
		// keeps a stale badge. INVISIBLE keeps the badge's space in the layout.
		if ("1".equals(mData.get(position).cardtype))
		{
			holder.iv_dragon.setVisibility(View.VISIBLE);
			holder.iv_hot.setVisibility(View.INVISIBLE);
		}
		else if ("2".equals(mData.get(position).cardtype))
		{
			holder.iv_hot.setVisibility(View.VISIBLE);
			holder.iv_dragon.setVisibility(View.INVISIBLE);
		}
		else
		{
			holder.iv_dragon.setVisibility(View.INVISIBLE);
			holder.iv_hot.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
	
	/**
	 * Holds the row's child views, found once at inflation and kept in the row's tag.
	 */
	private static class ViewHolder
	{
		ImageView imgItem;
		TextView txtTitle;
		TextView txtColorDec;
		TextView txtDec;
		TextView txtDistance;
		ImageView iv_dragon;
		ImageView iv_hot;
	}

}
