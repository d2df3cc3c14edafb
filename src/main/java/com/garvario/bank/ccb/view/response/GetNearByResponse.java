/*
 * Nearby-shop filter reply; DetailInfo is one NearByItem object, bound by fastjson.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.NearByItem;

/**
 * 附近商家的筛选数据
 */
public class GetNearByResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public NearByItem DetailInfo;
}
