/*
 * Package-private holder for an activity's image and id, both empty strings by default.
 */
package com.garvario.bank.ccb.view.data;

class Act {
	public String firsticon = ""; // 图片
	public String id = ""; // id
}
