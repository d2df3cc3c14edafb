/*
 * Holds a claimed coupon's title, content, face value, QR code picture and validity period. All
 * are strings that stay null until set.
 */
package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

/**
 * 领取的优惠券
 */
public class UseBuyItem implements JsonParseable {
	private static final long serialVersionUID = 1L;
	private String title;// 标题
	private String content;// 内容
	/**
	 * Holds the face value as text. CouponsAdapter shows it with the unit appended, so "20"
	 * appears as "20元".
	 */
	private String count;// 面值
	private String qrcode;// 二维码图片
	/**
	 * Start and end times are plain text, and no format is enforced here.
	 */
	private String starttime;// 起始时间
	private String endtime;// 截止时间

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
}
