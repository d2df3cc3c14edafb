/*
 * Abstract base for request parameter objects. Each subclass turns itself into name-value pairs
 * for GET or POST, or into a GET query string. The JSON parse hook inherited from JsonParseable
 * does nothing here.
 */
package com.garvario.bank.ccb.view.param;

import com.garvario.bank.ccb.view.utils.JsonParseable;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public abstract class BaseParam implements JsonParseable {
	private static final long serialVersionUID = 1L;

	@Deprecated
	public void parse(JSONObject jobj) throws Exception {
	}
	
	/** <em> Get + Post </em> */
	public abstract ArrayList<BasicNameValuePair> toGetParamPair();

	/** <em> Get </em> */
	public abstract String toGetParam();
}
