/*
 * Body for the activities a member took part in; Content adds nothing to the uid and logintoken it
 * inherits.
 */
package com.garvario.bank.ccb.view.param;

/**
 * 我参与的活动
 */
public class ParticipateEventParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content extends UserContent {
	}
}
