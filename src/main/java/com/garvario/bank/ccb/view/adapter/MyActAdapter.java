/*
 * Lists activity entries in rows of myact_item_layout, with a ViewHolder kept in each row's tag so
 * recycled rows skip the view lookups. Each bind sets the name, time and description texts. It
 * then picks a pair of status images from the entry's status code, applied as view backgrounds.
 */
package com.garvario.bank.ccb.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.MyActItem;

import java.util.List;

public class MyActAdapter extends BaseAdapter
{
	List<MyActItem> mData;
	Context mContext;
	LayoutInflater mInflater;
	
	public MyActAdapter(Context context,List<MyActItem> data)
	{
		mData=data;
		mContext=context;
		mInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	
	@Override
	public int getCount()
	{
		// With a null list the count is 0, so getView and its mData.get calls only run for indexes
		// inside the list.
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
			holder = (ViewHolder) convertView.getTag();
		}
		else
		{
			holder=new ViewHolder();
			convertView=mInflater.inflate(R.layout.myact_item_layout, parent,false);
			holder.txtName=(TextView)convertView.findViewById(R.id.txtName);
			holder.txtDesc=(TextView)convertView.findViewById(R.id.txtDesc);
			holder.txtTime=(TextView)convertView.findViewById(R.id.txtTime);
			holder.imgOpen=(ImageView)convertView.findViewById(R.id.imgOpen);
			// imgOver is the view with id imgStatus; the switch below sets its background together
			// with imgOpen's.
			holder.imgOver=(ImageView)convertView.findViewById(R.id.imgStatus);
			convertView.setTag(holder);
		}

		holder.txtName.setText(mData.get(position).name);
		holder.txtTime.setText(mData.get(position).time);
		holder.txtDesc.setText(mData.get(position).desc);
		
		// Every case sets both backgrounds so a recycled row never keeps the previous entry's
		// images. Status 0 and status 1 each pick their own pair, and any other value, negative
		// ones included, falls to the default pair.
		switch (mData.get(position).status)
		{
			case 0:
			{
				holder.imgOpen.setBackgroundResource(R.drawable.activity_myact_loterry);
				holder.imgOver.setBackgroundResource(R.drawable.activity_myact_ing);
				break;
			}
			case 1:
			{
				holder.imgOpen.setBackgroundResource(R.drawable.activity_myact_no_open);
				holder.imgOver.setBackgroundResource(R.drawable.activity_myact_loterry);
				break;
			}
			default:
			{
				holder.imgOpen.setBackgroundResource(R.drawable.activity_myact_open);
				holder.imgOver.setBackgroundResource(R.drawable.activity_myact_over);
				break;
			}
			
		}
		return convertView;
	}
	

	/**
	 * Caches the five child views found once when the row is inflated.
	 */
	private static class ViewHolder
	{
		TextView txtName;
		TextView txtDesc;
		TextView txtTime;
		ImageView imgOpen;
		ImageView imgOver;
	}

}
