/*
 * Declares no fields beyond its serialVersionUID.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

/**
 * 卡种
 */
public class Card implements JsonParseable {
	private static final long serialVersionUID = 1L;
}
