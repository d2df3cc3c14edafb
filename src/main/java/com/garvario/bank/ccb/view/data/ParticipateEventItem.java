/*
 * Holds one joined event: its id, title, join time, result code and result text.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

/**
 * 参与的活动
 */
public class ParticipateEventItem implements JsonParseable {
	private static final long serialVersionUID = 1L;
	private String id;// 活动id
	private String title;// 活动标题
	private String ctime;// 参与时间
	/**
	 * The code is text. EventAdapter compares it with "1" and "3", and shows any other value, null
	 * included, as not won.
	 */
	private String iswin;// 1中奖 3未开奖 其他未中奖
	/**
	 * EventAdapter does not show this field; it reads only the title, the time and the code.
	 */
	private String windesc;// 中奖描述

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCtime() {
		return ctime;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public String getIswin() {
		return iswin;
	}

	public void setIswin(String iswin) {
		this.iswin = iswin;
	}

	public String getWindesc() {
		return windesc;
	}

	public void setWindesc(String windesc) {
		this.windesc = windesc;
	}
}
