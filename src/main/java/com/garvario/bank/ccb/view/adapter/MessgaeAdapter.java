/*
 * Shows message entries in rows of messgae_list_item, holding each row's three TextViews in a
 * ViewHolder kept as the view tag so recycled rows reuse them. A null list counts as zero rows, so
 * getView only runs for valid indexes.
 */
package com.garvario.bank.ccb.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.MessageItem;

import java.util.List;

public class MessgaeAdapter extends BaseAdapter
{
	List<MessageItem> mData;
	
	Context mContext;
	LayoutInflater mInflater;
	
	public MessgaeAdapter(Context context,List<MessageItem> data)
	{
		mData=data;
		mContext=context;
		mInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	
	@Override
	public int getCount()
	{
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
			convertView=mInflater.inflate(R.layout.messgae_list_item, parent,false);
			// The view with id txtContext receives the entry's title, and the view with id
			// txtTitle receives its message body, as bound below.
			holder.txtContent=(TextView)convertView.findViewById(R.id.txtContext);
			holder.messageTV = (TextView)convertView.findViewById(R.id.txtTitle);
			holder.timeTV = (TextView)convertView.findViewById(R.id.timeTV);
			convertView.setTag(holder);
		}
		// All three texts are set on every bind, so a recycled row shows only the current entry's
		// title, message and time.
		holder.txtContent.setText(mData.get(position).title);
		holder.messageTV.setText(mData.get(position).message);
		holder.timeTV.setText(mData.get(position).ctime);
		
		return convertView;
	}

	private static class ViewHolder
	{
		TextView txtContent;
		TextView messageTV;
		TextView timeTV;
	}
}
