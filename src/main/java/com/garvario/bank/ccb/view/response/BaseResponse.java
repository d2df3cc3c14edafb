/*
 * Common reply fields that every response class inherits; NetworkTask parses each reply into the
 * subclass chosen by its ServiceMap key.
 */
package com.garvario.bank.ccb.view.response;

import com.garvario.bank.ccb.view.utils.JsonParseable;

/**
 * 服务器返回的公共部分：Code为"0000"表示成功，失败时Message是给用户看的提示
 */
public class BaseResponse implements JsonParseable {
	private static final long serialVersionUID = 1L;
	public String Code;// 返回码
	public String Message;// 提示信息
}
