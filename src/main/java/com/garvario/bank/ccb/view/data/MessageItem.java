/*
 * Parseable message record with id, title, body and creation time, all empty strings by default.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

public class MessageItem implements JsonParseable {

	private static final long serialVersionUID = -4095742509185616818L;

	public String message = "";
	public String title = "";
	public String id = "";
	public String ctime = "";

}
