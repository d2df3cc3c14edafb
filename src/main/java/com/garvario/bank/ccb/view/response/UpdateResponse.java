/*
 * Version-update reply; DetailInfo is a single UpdateItem object, not a list.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.UpdateItem;

/**
 * 版本更新
 */
public class UpdateResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public UpdateItem DetailInfo;
}
