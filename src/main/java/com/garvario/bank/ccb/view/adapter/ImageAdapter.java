/*
 * Feeds a looping banner. The adapter reports Integer.MAX_VALUE items and maps each position onto
 * the NavItem list with position % size, so scrolling wraps around without end. Each row shows the
 * item's picture through the application's shared image loader, or longcard_default when the
 * picture name is empty. A tap opens WebViewActivity on the item's detail URL.
 */
package com.garvario.bank.ccb.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.activity.WebViewActivity;
import com.garvario.bank.ccb.view.data.NavItem;

import java.util.List;

public class ImageAdapter extends BaseAdapter
{
    private Context mContext;
    
    private List<NavItem> mNavList;
    
    private LayoutInflater mInflater;
    
    public ImageAdapter(final Context context, List<NavItem> navList)
    {
        this.mContext = context;
        this.mNavList = navList;
        mInflater =
            (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public int getCount()
    {
        return Integer.MAX_VALUE;
    }
    
    @Override
    public Object getItem(int position)
    {
        // This returns the raw position, not a NavItem, so a caller wanting the item must reduce
        // it with position % size itself.
        return position;
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
    	if (convertView == null)
		{
			convertView=mInflater.inflate(R.layout.image_item, null);
		}
    	
    	ImageView imgBanner=(ImageView)convertView.findViewById(R.id.imgView);
		
		// With 3 items, positions 0 to 5 map to 0, 1, 2, 0, 1, 2. The list must not be empty,
		// since position % 0 throws ArithmeticException.
		if (TextUtils.isEmpty(mNavList.get(position % mNavList.size()).getPicname()))
		{
			imgBanner.setImageResource(R.drawable.longcard_default);
		}
		else
		{
			BaseApplication.getContext().mNormalFb.display(imgBanner,mNavList.get(position % mNavList.size()).getPicname());
		}
		
		convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	// An empty detail URL makes the tap do nothing. The listener is set again on every
            	// bind so that a reused view opens its current item.
            	if (!"".equals(mNavList.get(position % mNavList.size()).getDetailurl()))
                {
                	Intent intent=new Intent();
                	intent.setClass(mContext, WebViewActivity.class);
        			intent.putExtra("url", mNavList.get(position % mNavList.size()).getDetailurl());
        			intent.putExtra("title", "");
        			intent.putExtra("is", "2");
        			mContext.startActivity(intent);
                }
            }
        });
		
		
    	return convertView;
    } 
}
