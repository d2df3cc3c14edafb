/*
 * Request body for activity gifts; Content inherits actid from the activity-detail Content, so
 * both requests send the same field.
 */
package com.garvario.bank.ccb.view.param;

import com.garvario.bank.ccb.view.param.activity.GetActivityDetailParam;

/**
 * 活动奖品，参数与活动详情相同(actid)
 */
public class GiftParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content extends GetActivityDetailParam.Content {
	}
}
