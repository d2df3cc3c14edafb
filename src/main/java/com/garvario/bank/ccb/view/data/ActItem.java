/*
 * Bean for one activity entry, with private string fields and a getter and setter for each. Every
 * field starts as an empty string, so getters return "" rather than null until a setter stores
 * another value. Unlike most of the data classes, it does not implement JsonParseable.
 */
package com.garvario.bank.ccb.view.data;

public class ActItem {

	private String firsticon = ""; // 图片
	private String isattend = ""; // '1 参加过
	private String is_notice = "";
	private String join_rule = ""; // 0门槛免拿卡活动1粉卡加粉礼2美食满减
	private String id = ""; // id
	private String detailurl = ""; // 详情地址
	private String title = ""; // 推荐内容/标题
	private String desc = ""; // 简要信息

	/**
	 * Underscored field names such as is_notice and join_rule keep that spelling in their accessor
	 * names.
	 */
	public String getIs_notice() {
		return is_notice;
	}

	/**
	 * The value is stored as given, so passing null replaces the empty-string default with null.
	 */
	public void setIs_notice(String is_notice) {
		this.is_notice = is_notice;
	}

	public String getJoin_rule() {
		return join_rule;
	}

	public void setJoin_rule(String join_rule) {
		this.join_rule = join_rule;
	}

	public String getIsattend() {
		return isattend;
	}

	public void setIsattend(String isattend) {
		this.isattend = isattend;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getFirsticon() {
		return firsticon;
	}

	public void setFirsticon(String firsticon) {
		this.firsticon = firsticon;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDetailurl() {
		return detailurl;
	}

	public void setDetailurl(String detailurl) {
		this.detailurl = detailurl;
	}

}
