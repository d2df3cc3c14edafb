/*
 * Province-list reply; DetailInfo is a single GetProvinceListItem object, not an array.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.GetProvinceListItem;

/**
 * 省级行政区域列表
 */
public class GetProvinceListResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public GetProvinceListItem DetailInfo;
}
