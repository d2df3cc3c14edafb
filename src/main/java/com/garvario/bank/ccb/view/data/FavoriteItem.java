/*
 * Parseable favourite-shop record carrying only an address and a shop name, both empty by default.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

public class FavoriteItem implements JsonParseable {

	private static final long serialVersionUID = -4095742509185616818L;

	public String address = "";
	public String shopname = "";
}
