/*
 * Parseable activity list response: a list of ActItem beans plus update-time and version strings.
 * The list is null until assigned.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

import java.util.List;

public class GetActListItem implements JsonParseable {

	private static final long serialVersionUID = 1222643088772112366L;
	public List<ActItem> actlist;
	public String update;// 活动更新时间，格式：yyyy-mm-dd hh:mm:ss
	public String version;// 版本号
}
