/*
 * Parseable record of a joined activity: name, time and description strings, plus an int status
 * starting at 0.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

public class MyActItem implements JsonParseable {

	private static final long serialVersionUID = 5372990420914610093L;
	public String name;
	public String time;
	public String desc;
	public int status;
}
