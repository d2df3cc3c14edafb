/*
 * Lists cities grouped by province, showing the province header only on the first row of each
 * group, and maps fast-scroll sections to those first rows. The constructor computes the group
 * starts once from the list as given. The data must therefore already be ordered by province and
 * must not change afterwards.
 */
package com.garvario.bank.ccb.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.CityEntity;
import com.garvario.bank.ccb.view.ui.banner.LongQuickAlphabeticBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 按省分组的城市列表，每组第一行显示省名；快速索引按组跳转
 */
public class CityAdapter extends ItemAdapter<CityEntity> implements SectionIndexer {

	/** 每组(省)的名称和它第一行的位置 */
	private final List<String> mSections = new ArrayList<String>();
	private final List<Integer> mSectionPositions = new ArrayList<Integer>();

	public CityAdapter(Context context, List<CityEntity> data, LongQuickAlphabeticBar alphabeticBar) {
		super(context, data, R.layout.city_item);
		for (int i = 0; i < data.size(); i++) {
			String province = data.get(i).getmProvince();
			// A new group starts when the province differs from the previous row's. For example,
			// provinces A, A, B, C, C give section starts 0, 2, 3.
			if (i == 0 || !province.equals(data.get(i - 1).getmProvince())) {
				mSections.add(province);
				mSectionPositions.add(i);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, android.view.ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		boolean first = mSectionPositions.get(getSectionForPosition(position)) == position;
		view.findViewById(R.id.alpha).setVisibility(first ? View.VISIBLE : View.GONE);
		return view;
	}

	@Override
	protected void bindView(View view, CityEntity item) {
		setText(view, R.id.alpha, item.getmProvince());
		setText(view, R.id.name, item.getmContent());
	}

	@Override
	public Object[] getSections() {
		Object[] sections = new Object[mSections.size()];
		for (int i = 0; i < sections.length; i++) {
			// Each section label is the first character of its province name.
			sections[i] = mSections.get(i).substring(0, 1);
		}
		return sections;
	}

	@Override
	public int getPositionForSection(int section) {
		return mSectionPositions.get(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		int section = 0;
		// Walks forward while the next group starts at or before position. With starts 0, 2, 3 and
		// position 4, it moves to section 1, then to 2, and returns 2.
		while (section + 1 < mSectionPositions.size() && mSectionPositions.get(section + 1) <= position) {
			section++;
		}
		return section;
	}
}
