/*
 * Parseable activity row: a resource id that is 0 until set, plus title, time and distance text.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

public class ActInfoItem implements JsonParseable {

	private static final long serialVersionUID = 7082933524967223978L;
	public int resId = 0;
	public String title;
	public String time;
	public String distance;
}
