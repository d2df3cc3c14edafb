/*
 * Supplies the fixed list of merchant categories to ChoiceListView and gives each row a code.
 */
package com.garvario.bank.ccb.view.ui;

import android.content.Context;

/**
 * 商户分类：0全部，1-6六种商户类型，7热购优惠(卡种2)，8龙卡商户(卡种1)
 */
public class MyViewMiddle extends ChoiceListView {

	private static final String[] ITEMS = { "全部分类", "特色餐饮", "时尚购物", "休闲娱乐", "生活服务", "精品酒店", "汽车服务",
			"热购优惠", "龙卡商户" };

	public MyViewMiddle(Context context) {
		super(context, ITEMS);
	}

	@Override
	protected String getCode(int position) {
		// The code is the row index itself: "全部分类" sends "0" and "龙卡商户" sends "8".
		return String.valueOf(position);
	}
}
