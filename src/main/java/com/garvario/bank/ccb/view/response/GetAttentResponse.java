/*
 * Followed-shops reply; DetailInfo binds a JSON array into a list of GetAttentItem entries.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.GetAttentItem;
import java.util.ArrayList;

/**
 * 关注商户列表
 */
public class GetAttentResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public ArrayList<GetAttentItem> DetailInfo;
}
