/*
 * A two-column picker: the left list shows group names and the right list the entries of the
 * chosen group. Group 0 is a fixed nearby group built from the discount values. Each area follows
 * at its list index plus one, with entries encoded as #-separated strings. The right adapter wraps
 * childrenItem, which is refilled in place when the group changes. A tap on a right entry stores
 * it as the shown text and passes it to the OnSelectListener.
 */
package com.garvario.bank.ccb.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.adapter.TextCatalogAdapter;
import com.garvario.bank.ccb.view.data.Area;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ViewCatalog extends LinearLayout implements ViewBaseAction {

	private ListView regionListView, plateListView;
	private ArrayList<String> groups = new ArrayList<String>();
	private LinkedList<String> childrenItem = new LinkedList<String>();
	/**
	 * Maps a group index to its entries; a group with no mapping, such as group 0 when discount is
	 * null, returns null from get.
	 */
	private SparseArray<LinkedList<String>> children = new SparseArray<LinkedList<String>>();
	private TextCatalogAdapter earaListViewAdapter;
	private TextCatalogAdapter plateListViewAdapter;

	private int tEaraPosition = 0;
	private int tBlockPosition = 0;
	private String showString = "不限";

	/**
	 * Skips init, so the lists and adapters stay null and the other methods can't be used after
	 * this constructor.
	 */
	public ViewCatalog(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewCatalog(Context context, List<Area> areaList, String[] discount) {
		super(context);
		init(context, areaList, discount);
	}
	
	/**
	 * tText must equal a group label exactly; tTextItem is compared, trimmed, against each entry
	 * with every 不限 removed. If no group matches, the current right list and positions stay and
	 * only the item search runs.
	 */
	public void updateShowText(String tText, String tTextItem) {
		if(tText==null||tTextItem==null){
			return;
		}
		for (int i = 0; i < groups.size(); i++) {
			if (groups.get(i).equals(tText)) {
				earaListViewAdapter.setSelectedPosition(i);
				childrenItem.clear();
				// A group with no entry gets an empty right list.
				if(children.get(i)!=null){
					childrenItem.addAll(children.get(i));
				}
				tEaraPosition = i;
				// The new right list starts on its first item, unless tTextItem names another.
				tBlockPosition = 0;
				plateListViewAdapter.setSelectedPosition(0);
				break;
			}
		}
		for (int i = 0; i < childrenItem.size(); i++) {
			String tBlock = childrenItem.get(i).replace("不限", "");
			if (tBlock.equals(tTextItem.trim())) {
				plateListViewAdapter.setSelectedPosition(i);
				tBlockPosition = i;
				break;
			}
		}
		setDefaultSelect();
	}

	private void init(Context context, List<Area> areaList, String[] discount) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.view_region, this, true);

		regionListView = (ListView) findViewById(R.id.listView);
		plateListView = (ListView) findViewById(R.id.listView2);
		
		groups.add("附近");
		LinkedList<String> tItem = new LinkedList<String>();
		if(discount!=null){
			// The first discount value becomes label#value as is; the rest get an M on the label.
			// For example, {0, 500, 1000} gives 0#0, 500M#500, 1000M#1000. A non-null discount
			// needs at least one element.
			tItem.add(discount[0]+"#"+discount[0]);
			for(int i=1;i<discount.length;i++){
				tItem.add(discount[i]+"M#"+discount[i]);
			}
			children.put(0, tItem);
		}
		if(areaList!=null){
			for (int i=0;i<areaList.size();i++){
				groups.add(areaList.get(i).getAreaname());
				LinkedList<String> tItem1 = new LinkedList<String>();
				for (int j=0;j<areaList.get(i).getBusiness().size();j++){
					// Area entries take the form streetname#id#areaid.
					tItem1.add(areaList.get(i).getBusiness().get(j).getStreetname()+"#"+
							areaList.get(i).getBusiness().get(j).getId()+"#"+
							areaList.get(i).getBusiness().get(j).getAreaid());
				}
				// Offset by one because index 0 belongs to the nearby group.
				children.put(i+1, tItem1);
			}
		}
		earaListViewAdapter = new TextCatalogAdapter(context, groups,
				R.drawable.choose_item_selected,
				R.drawable.choose_eara_item_selector);
		earaListViewAdapter.setTextSize(17);
		earaListViewAdapter.setSelectedPositionNoNotify(tEaraPosition);
		regionListView.setAdapter(earaListViewAdapter);
		earaListViewAdapter.setOnItemClickListener(new TextCatalogAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Clicking a group with no entry keeps the old right list.
				if (children.get(position) != null) {
					childrenItem.clear();
					childrenItem.addAll(children.get(position));
					plateListViewAdapter.notifyDataSetChanged();
				}
			}
		});

		// tEaraPosition is 0 here, so the right list starts with the nearby group's entries, or
		// empty when discount was null.
		if (children.get(tEaraPosition) != null) {
			childrenItem.addAll(children.get(tEaraPosition));
		}
		plateListViewAdapter = new TextCatalogAdapter(context, childrenItem,
				R.drawable.choose_item_right,
				R.drawable.choose_plate_item_selector);
		plateListViewAdapter.setTextSize(15);
		plateListViewAdapter.setSelectedPositionNoNotify(tBlockPosition);
		plateListView.setAdapter(plateListViewAdapter);
		plateListViewAdapter.setOnItemClickListener(new TextCatalogAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// The raw entry is reported, # fields included, without the 不限 stripping that init
				// applies.
				showString = childrenItem.get(position);
				if (mOnSelectListener != null) {
					mOnSelectListener.getValue(showString);
				}
			}
		});

		if (tBlockPosition < childrenItem.size()) {
			showString = childrenItem.get(tBlockPosition);
		}
		// With an empty right list, showString keeps its default 不限, and this strip leaves an
		// empty string.
		if (showString.contains("不限")) {
			showString = showString.replace("不限", "");
		}
		setDefaultSelect();
	}

	/**
	 * Only scrolls both lists to the stored positions; tapping a left group does not update
	 * tEaraPosition.
	 */
	public void setDefaultSelect() {
		regionListView.setSelection(tEaraPosition);
		plateListView.setSelection(tBlockPosition);
	}

	/**
	 * Both ViewBaseAction methods do nothing in this view.
	 */
	@Override
	public void show() {
	}
	
	public String getShowText() {
		return showString;
	}

	@Override
	public void hide() {
	}

	private OnSelectListener mOnSelectListener;

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	public interface OnSelectListener {
		public void getValue(String showText);
	}
	
}
