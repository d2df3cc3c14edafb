/*
 * Defines the string keys for requests, each operation being a module value (the _MOD constant)
 * paired with an action value (the _ACT constant). Several operations share one module value, such
 * as Homepage, Shop or UserCoupon. The User password and verification-code actions have no module
 * constant of their own and are paired with the shared USER_MOD.
 */
package com.garvario.bank.ccb.view.constants;

/**
 * Every member is a public static final String with a literal value, so Java inlines it into the
 * classes that use it, and changing a value means recompiling those classes.
 */
public class RequestConstants {
	// 首页模块
	public final static String GETNAVLIST_MOD = "Homepage";
	/**
	 * Homepage has four actions: nav list, act list, province list and type list. Each keeps its
	 * own MOD constant even though all four values are equal.
	 */
	public final static String GETNAVLIST_ACT = "GetNavList";

	// 活动浏览
	public final static String GETACTLIST_MOD = "Homepage";
	public final static String GETACTLIST_ACT = "GetActList";

	// 获取省级行政区域列表
	public final static String GETPROVINCELIST_MOD = "Homepage";
	public final static String GETPROVINCELIST_ACT = "GetProvinceList";

	// 获取商户类型、卡种信息
	public final static String GETTYPELIST_MOD = "Homepage";
	public final static String GETTYPELIST_ACT = "GetTypeList";

	// 获取活动列表
	public final static String GETACTIVITYLIST_MOD = "Activity";
	/**
	 * The Activity module has two actions, list and detail, with the same module value.
	 */
	public final static String GETACTIVITYLIST_ACT = "GetActivityList";

	// 获取活动详情
	public final static String GETACTIVITYDETAIL_MOD = "Activity";
	public final static String GETACTIVITYDETAIL_ACT = "GetActivityDetail";

	// 参加活动
	public final static String USERATTENDACT_MOD = "UserActivity";
	/**
	 * UserActivity covers joining an activity and listing the ones already joined.
	 */
	public final static String USERATTENDACT_ACT = "UserAttendAct";

	// 获取我参加过的活动及活动状态
	public final static String GETATTENDLIST_MOD = "UserActivity";
	public final static String GETATTENDLIST_ACT = "GetAttendList";

	// 获取商户列表
	public final static String GETSHOPLIST_MOD = "Shop";
	/**
	 * The Shop module serves three actions: list, item detail and nearby.
	 */
	public final static String GETSHOPLIST_ACT = "GetShopList";

	// 获取商户详情
	public final static String GETSHOPITEMDETAIL_MOD = "Shop";
	public final static String GETSHOPITEMDETAIL_ACT = "GetShopItemDetail";

	// 周边好店
	public final static String NEARBY_MOD = "Shop";
	/**
	 * Unlike the other Shop actions, this value starts with a lowercase letter; keep it character
	 * for character when editing.
	 */
	public final static String NEARBY_ACT = "nearBy";

	// 获取卡券使用情况列表
	public final static String GETUSEBUYLIST_MOD = "UserCoupon";
	/**
	 * UserCoupon covers four actions: use list, item detail, claim and delete.
	 */
	public final static String GETUSEBUYLIST_ACT = "GetUseBuyList";

	// 获取使用情况单个列表具体信息
	public final static String GETUSEBUYITEMDETAIL_MOD = "UserCoupon";
	public final static String GETUSEBUYITEMDETAIL_ACT = "GetUseBuyItemDetal";

	// 用户领取卡券
	public final static String USERBUYCOUPON_MOD = "UserCoupon";
	public final static String USERBUYCOUPON_ACT = "UserBuyCoupon";

	// 删除用户选择领取的卡券
	public final static String DELUSERBUYCOUPON_MOD = "UserCoupon";
	public final static String DELUSERBUYCOUPON_ACT = "DelUserBuyCoupon";

	// 获取关注商户列表
	public final static String GETATTENTSHOPLIST_MOD = "UserShop";
	/**
	 * UserShop covers get, add and delete of followed shops, all using the same module value.
	 */
	public final static String GETATTENTSHOPLIST_ACT = "GetAttentShopList";

	// 增加关注商户
	public final static String ADDATTENTSHOPLIST_MOD = "UserShop";
	public final static String ADDATTENTSHOPLIST_ACT = "AddAttentShopList";

	// 删除关注商户
	public final static String DELATTENTSHOPLIST_MOD = "UserShop";
	public final static String DELATTENTSHOPLIST_ACT = "DelAttentShopList";

	// 获取用户系统消息
	public final static String GETSYSMSGLIST_MOD = "Message";
	/**
	 * The Message module covers the system message list and a single message's detail.
	 */
	public final static String GETSYSMSGLIST_ACT = "GetSysMsgList";

	// 获取用户系统消息列表单个具体信息
	public final static String GETSYSMSGITEMDETAL_MOD = "Message";
	public final static String GETSYSMSGITEMDETAL_ACT = "GetSysMsgItemDetal";

	// 用户登陆验证
	public final static String USERLOGIN_MOD = "User";
	/**
	 * Login and register use "User", the same value held by USER_MOD, so either constant gives the
	 * same module string.
	 */
	public final static String USERLOGIN_ACT = "UserLogin";

	// 用户注册验证
	public final static String USERREGISTER_MOD = "User";
	public final static String USERREGISTER_ACT = "UserRegister";

	// 用户模块
	public final static String USER_MOD = "User";

	// 修改密码
	public final static String CHANGEPWD_ACT = "changePwd";

	// 获取验证码
	public final static String GETVERCODE_ACT = "getVercode";

	// 验证正确性
	public final static String VERIFYCODE_ACT = "verifyCode";

	// 提交服务器
	public final static String SEDPLATFORM_MOD = "Setting";
	/**
	 * This module value is the same as SETTING_MOD's, so the two constants are interchangeable.
	 */
	public final static String SEDPLATFORM_ACT = "infoCollect";

	// 设置用户信息
	public final static String SETUSERINFO_MOD = "UserCenter";
	/**
	 * UserCenter covers three actions: setting user info, the message and coupon counts, and
	 * setting the password.
	 */
	public final static String SETUSERINFO_ACT = "SetUserInfo";

	// 获取站内信数和优惠券数
	public final static String GETSYSANDCOUPONNUM_MOD = "UserCenter";
	public final static String GETSYSANDCOUPONNUM_ACT = "GetSySAndCouponNum";

	// 设置和修改密码
	public final static String SETUSERPWD_MOD = "UserCenter";
	public final static String SETUSERPWD_ACT = "SetUserPwd";

	// 升级app
	public final static String SETTING_MOD = "Setting";
	/**
	 * This action has no MOD constant of its own and is paired with SETTING_MOD, declared just
	 * before it.
	 */
	public final static String UPGRADEDVERSION_ACT = "upgradedVersion";

}
