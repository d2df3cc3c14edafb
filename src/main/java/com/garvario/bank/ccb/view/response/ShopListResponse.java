/*
 * Shop-list reply; DetailInfo binds a JSON array into a list of DetailInfoItem entries.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.DetailInfoItem;
import java.util.ArrayList;

/**
 * 商户列表
 */
public class ShopListResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public ArrayList<DetailInfoItem> DetailInfo;
}
