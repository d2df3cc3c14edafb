/*
 * System-message reply; DetailInfo binds a JSON array into a list of MessageItem entries.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.MessageItem;
import java.util.ArrayList;

/**
 * 系统消息列表
 */
public class GetMessageResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public ArrayList<MessageItem> DetailInfo;
}
