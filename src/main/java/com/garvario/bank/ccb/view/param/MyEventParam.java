/*
 * Body for the winning-user check; Content carries only the inherited uid and logintoken.
 */
package com.garvario.bank.ccb.view.param;

/**
 * 是否中奖用户
 */
public class MyEventParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content extends UserContent {
	}
}
