/*
 * Version-update check body; Content's public devicetype and version fields are serialized
 * directly into JsonString.
 */
package com.garvario.bank.ccb.view.param.up;

import com.garvario.bank.ccb.view.param.JsonParam;

/**
 * 版本更新
 */
public class UpdateParam extends JsonParam {

	public Content Content;//具体参数

	private static final long serialVersionUID = 1L;

	public static class Content {
		public String devicetype;
		public String version;
	}
}
