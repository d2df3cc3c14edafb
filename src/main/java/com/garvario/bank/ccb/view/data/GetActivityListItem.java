package com.garvario.bank.ccb.view.data;

import com.garvario.bank.ccb.view.utils.JsonParseable;

/**
 * 活动列表中的活动
 */
public class GetActivityListItem implements JsonParseable {
	private static final long serialVersionUID = 1L;
	private String id;// 活动id
	private String title;// 活动标题
	private String desc;// 简要信息
	private String firsticon;// 图片
	private String detailurl;// 详情地址
	private String isattend;// 1 参加过
	private String is_notice;// 是否有中奖提示
	private String join_rule;// 0门槛免拿卡活动1粉卡加粉礼2美食满减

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

	public String getDetailurl() {
		return detailurl;
	}

	public void setDetailurl(String detailurl) {
		this.detailurl = detailurl;
	}

	public String getIsattend() {
		return isattend;
	}

	public void setIsattend(String isattend) {
		this.isattend = isattend;
	}

	public String getIs_notice() {
		return is_notice;
	}

	public void setIs_notice(String is_notice) {
		this.is_notice = is_notice;
	}

	public String getJoin_rule() {
		return join_rule;
	}

	public void setJoin_rule(String join_rule) {
		this.join_rule = join_rule;
	}
}
