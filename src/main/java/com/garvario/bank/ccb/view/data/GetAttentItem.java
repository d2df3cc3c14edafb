package com.garvario.bank.ccb.view.data;

/**
 * All fields are strings and start null, including ids, type codes and coordinates.
 */
public class GetAttentItem {
	public String id;
	public String cid; // '用户id
	public String shopname; // 商户名称
	public String shoptype; // 商户类型（1餐饮，2母婴，3购物，4娱乐，5生活，6医疗，7运动，8住宿）
	public String brandtype; // 品牌类型
	public String cardtype; // 有效卡片号（102501五星酒店总代卡
	public String province; // 省编号
	public String city; // 城市编号
	public String address; // 商户地址
	public String phone; // 商户电话
	public String coupondesc; // 优惠简要描述
	public String shopdesc; // 详细商户描述
	public String mainpic; // 商户主图
	public String listpic; // 缩略图
	/**
	 * Counts are strings, so parse them before ranking. As strings, "10" sorts before "9".
	 */
	public String clickcount; // 该商户点击数（根据此字段显示热门商户）
	public String attentcount; // '该商户被关注数（根据此字段显示热门商户）
	public String starttime; // '活动起始时间
	public String areaid; // '区域表的id（2级）
	public String endtime; // '活动截止时间
	public String latitude; // '纬度
	public String longitude; // '经度
	public String uid;
	public String objid;
	public String ctime;
	public String state;
	public String intro;
	public String ordernum;

	public String objtype;
	public String cname;
	public String streetid;
}
