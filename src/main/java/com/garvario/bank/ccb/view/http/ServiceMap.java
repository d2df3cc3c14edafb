/*
 * Maps each server interface name, which is the request address, to the response class that holds
 * its reply, plus a network task type. Every constant uses the two-argument constructor, which
 * delegates to the three-argument one with NET_TASKTYPE_CONTROL, so each constant here carries
 * task type 0. Callers read the address through getDesc and the task type through getCode. They
 * get a fresh response object from newResult, which reflectively instantiates the stored class.
 */
package com.garvario.bank.ccb.view.http;

import com.garvario.bank.ccb.view.enums.Enums;
import com.garvario.bank.ccb.view.param.winningquery.WinningQueryResponse;
import com.garvario.bank.ccb.view.response.BaseResponse;
import com.garvario.bank.ccb.view.response.GetActListResponse;
import com.garvario.bank.ccb.view.response.GetActivityListResponse;
import com.garvario.bank.ccb.view.response.GetAddAttentShopListResponse;
import com.garvario.bank.ccb.view.response.GetAttentResponse;
import com.garvario.bank.ccb.view.response.GetCodeResponse;
import com.garvario.bank.ccb.view.response.GetMessageResponse;
import com.garvario.bank.ccb.view.response.GetNavListResponse;
import com.garvario.bank.ccb.view.response.GetNearByResponse;
import com.garvario.bank.ccb.view.response.GetProvinceListResponse;
import com.garvario.bank.ccb.view.response.GetShopItemDetailResponse;
import com.garvario.bank.ccb.view.response.GetTypeListResponse;
import com.garvario.bank.ccb.view.response.GetUseBuyItemDetailResponse;
import com.garvario.bank.ccb.view.response.GetUseBuyListResponse;
import com.garvario.bank.ccb.view.response.GiftResponse;
import com.garvario.bank.ccb.view.response.ParticipateEventResponse;
import com.garvario.bank.ccb.view.response.ShopListResponse;
import com.garvario.bank.ccb.view.response.SysAndCouponNumResponse;
import com.garvario.bank.ccb.view.response.TuijianResponse;
import com.garvario.bank.ccb.view.response.UpdateResponse;
import com.garvario.bank.ccb.view.response.UserInfoResponse;

/**
 * 网络请求索引
 */
public enum ServiceMap implements Enums.IType {

	EMPTY						("", 							BaseResponse.class),

	REGISTER        			("register",           			UserInfoResponse.class),
	LOGIN           			("login",						UserInfoResponse.class),
	
	TUIJIAN        	 			("tuijian", 					TuijianResponse.class), 
	SETUSERPWD        	 		("SetUserPwd",		 			BaseResponse.class), 
	SETUSERINFO        	 		("SetUserInfo", 				UserInfoResponse.class),
	
	GETSYSANDCOUPONNUM			("GetSySAndCouponNum",			SysAndCouponNumResponse.class), 
	GETSYSMSGLIST     	 		("GetSysMsgList", 				GetMessageResponse.class), 
	GETSYSMSGITEMDETAL   	 	("GetSysMsgItemDetal", 			BaseResponse.class), 
	
	GETUSEBUYLIST     	 		("GetUseBuyList",				GetUseBuyListResponse.class),
	GETUSEBUYITEMDETAIL			("GetUseBuyItemDetal", 			GetUseBuyItemDetailResponse.class),
	
	
	REQUESTSEDPLATFORM			("infoCollect",					BaseResponse.class),
	
	GETPROVINCELIST   	 		("GetProvinceList",				GetProvinceListResponse.class), 
	
	GETNAVLIST   	 			("GetNavList",					GetNavListResponse.class),
	GETTYPELIST					("GetTypeList",					GetTypeListResponse.class),
	GETACTLIST					("GetActList", 					GetActListResponse.class), 
	
	GETATTENTSHOPLIST			("GetAttentShopList", 			GetAttentResponse.class),
	ADDATTENTSHOPLIST			("AddAttentShopList",			GetAddAttentShopListResponse.class),
	DELATTENTSHOPLIST			("DelAttentShopList", 			BaseResponse.class), 

	USERBUYCOUPON				("UserBuyCoupon", 				BaseResponse.class), 
	DELUSERBUYCOUPON			("DelUserBuyCoupon", 			BaseResponse.class),
	USERATTENDACT				("UserAttendAct", 				BaseResponse.class),
	GETATTENDLIST				("GetAttendList", 				BaseResponse.class),
	GETSHOPLIST					("GetShopList", 				BaseResponse.class),
	GETSHOPITEMDETAIL			("GetShopItemDetail",			GetShopItemDetailResponse.class),
	
	
	NEARBY      				("nearBy",						GetNearByResponse.class),
	GETACTIVITYLIST				("GetActivityList", 			GetActivityListResponse.class), 
	GETACTIVITYDETAIL			("GetActivityDetail", 			BaseResponse.class), 
	
	BMEVENT						("BmEvent",						BaseResponse.class),
	GIFT						("gift",						GiftResponse.class),
	WINNINGQUERY				("winningquery",				WinningQueryResponse.class),
	
	PARTICIPATEEVENT			("ParticipateEvent", 			ParticipateEventResponse.class),
	
	PSE_LIST   	 ("getVercode",	BaseResponse.class),
	
	CODE_LIST    ("verifyCode",	GetCodeResponse.class),
	EPWD_LIST    ("changePwd",	GetCodeResponse.class),
	
	UPGRADEDVERSION_LIST    ("upgradedVersion",	UpdateResponse.class),
	
	SHOP_LIST    ("shopList",	ShopListResponse.class),
	
	/**
	 * This semicolon ends the constant list, so new interfaces are added above it in the same
	 * name, response-class form.
	 */
	;

	@Override
	public String getDesc() {
		// Returns the interface address, not a readable description; for example, LOGIN.getDesc()
		// yields "login".
		return mType;
	}

	@Override
	public int getCode() {
		// Returns the task type, so for every constant declared here the result is
		// NET_TASKTYPE_CONTROL, which is 0.
		return mTaskType;
	}
	
	// 网络请求类型起始值
	static private final int NET_TASK_START	= 0;
	
	// 网络请求类型划分----主要分为控制类和安全类两种
	public static final int NET_TASKTYPE_CONTROL	= NET_TASK_START;
	/**
	 * Derived from the start value, so SECURE is 1 and ALL is 2; no constant in the list passes
	 * either value.
	 */
	public static final int NET_TASKTYPE_SECURE		= NET_TASK_START + 1;
	public static final int NET_TASKTYPE_ALL		= NET_TASK_START + 2;	
	
	
	/**
	 * 默认实例化一个自定义枚举
	 */
	private ServiceMap(String type, Class<? extends BaseResponse> clazz) {
		// This is the only constructor the constant list calls, so changing the default here
		// changes the task type of every constant.
		this(type, clazz, NET_TASKTYPE_CONTROL);
	}
	
	public <T extends BaseResponse> T newResult() throws IllegalAccessException, InstantiationException {
		// The cast is unchecked and T is chosen by the caller, so a mismatch with mClazz surfaces
		// as a ClassCastException where the result is assigned. The response class needs an
		// accessible no-argument constructor, or this throws InstantiationException or
		// IllegalAccessException.
		return (T) getClazz().newInstance();
	}

	/**
	 * 默认实例化一个自定义枚举
	 */
	private ServiceMap(String type, Class<? extends BaseResponse> clazz, int taskType) {
		// All three fields are final and set only here, so a constant's address, response class
		// and task type never change after the enum loads.
		mType 		= type;
		mClazz 		= clazz;
		mTaskType 	= taskType;
	}
	
	public Class<? extends BaseResponse> getClazz() {
		return mClazz;
	}

	/** 网络请求类型 */
	private final int mTaskType;

	/** 服务器接口类型, 即请求地址 */
	private final String mType;

	/** 响应数据类型 */
	private final Class<? extends BaseResponse> mClazz;
	
}
