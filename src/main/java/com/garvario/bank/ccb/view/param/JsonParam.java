/*
 * Base for requests sent as one form field: the whole object, including Act, Mod and the
 * subclass's Content, is serialized to JSON and placed under the JsonString name.
 */
package com.garvario.bank.ccb.view.param;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * 请求参数的公共部分：模块名、操作名，整个对象转成JSON后放在JsonString里发送
 */
public abstract class JsonParam extends BaseParam {

	private static final long serialVersionUID = 1L;

	public String Act;//操作名称
	public String Mod;//模块名称

	@Override
	public String toGetParam() {
		return null;
	}

	@Override
	public ArrayList<BasicNameValuePair> toGetParamPair() {
		ArrayList<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
		try {
			// Java always provides UTF-8, so in practice the catch never leaves the list empty.
			pairs.add(new BasicNameValuePair("JsonString", URLEncoder.encode(JSON.toJSONString(this).trim(), "UTF-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return pairs;
	}
}
