/*
 * Parseable home recommendation record. Its Act list starts as an empty ArrayList, so it is never
 * null unless reassigned, and update and version start empty.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

import java.util.ArrayList;
import java.util.List;

// 首页推荐内容
public class TuijianItem implements JsonParseable {
	private static final long serialVersionUID = -6019577696314940608L;
	public List<Act> actlist = new ArrayList<Act>();
	public String update = "";
	public String version = "";
}
