/*
 * Carousel reply; DetailInfo is one GetNavListItem object, not a list.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.GetNavListItem;

/**
 * 首页轮播广告
 */
public class GetNavListResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public GetNavListItem DetailInfo;
}
