/*
 * Plain upgrade-info record in which every field is a String left null until assigned.
 */
package com.garvario.bank.ccb.view.data;

public class UpdateItem {
	public String id;
	public String url;
	public String devicetype;
	public String version; // 版本号
	public String is_force; // 是否强制升级 0否 1是
	public String isUpdate;
}
