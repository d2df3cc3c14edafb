/*
 * Winning-query reply: Code and Message from BaseResponse, plus a DetailInfo list of
 * ParticipateEventItem entries that fastjson binds.
 */
package com.garvario.bank.ccb.view.param.winningquery;

import com.garvario.bank.ccb.view.data.ParticipateEventItem;
import com.garvario.bank.ccb.view.response.BaseResponse;
import java.util.ArrayList;

/**
 * 中奖查询结果
 */
public class WinningQueryResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public ArrayList<ParticipateEventItem> DetailInfo;
}
