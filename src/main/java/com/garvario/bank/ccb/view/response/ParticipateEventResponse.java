/*
 * Reply for activities taken part in; DetailInfo binds a JSON array into ParticipateEventItem
 * entries.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.data.ParticipateEventItem;
import java.util.ArrayList;

/**
 * 我参与的活动
 */
public class ParticipateEventResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public ArrayList<ParticipateEventItem> DetailInfo;
}
