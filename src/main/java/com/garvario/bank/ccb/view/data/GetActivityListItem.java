package com.garvario.bank.ccb.view.data;

/**
 * 活动列表中的活动，与首页活动(ActItem)字段相同
 */
public class GetActivityListItem extends ActItem {
}
