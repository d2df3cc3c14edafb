/*
 * Parseable result holding one integer, attentcount, which is 0 until set.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

public class AddAttentShop implements JsonParseable {

	private static final long serialVersionUID = 7114049619332408627L;
	public int attentcount = 0;

}
