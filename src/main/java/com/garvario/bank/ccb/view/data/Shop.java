package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

/**
 * 商户类型
 */
public class Shop implements JsonParseable {
	private static final long serialVersionUID = 1L;
}
