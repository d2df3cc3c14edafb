/*
 * Bundles what one request needs: the body source, the ServiceMap key whose class the reply is
 * parsed into, the callback Handler, the progress text, the URL path and the feature flags.
 * NetworkTask sets response once parsing succeeds.
 */
package com.garvario.bank.ccb.view.http;

import android.os.Handler;

import com.garvario.bank.ccb.view.param.BaseParam;
import com.garvario.bank.ccb.view.response.BaseResponse;

import java.util.Arrays;
import java.util.List;

/**
 * 一次网络请求：请求参数、接口、回调的Handler，以及返回的数据
 */
public class NetworkParam {

	public final BaseParam param;
	public final ServiceMap key;
	public final Handler handler;
	/** 进度框中显示的文字 */
	public final String message;
	public final String path;
	public final List<Request.RequestFeature> features;
	/** 返回数据，请求成功后才有 */
	public BaseResponse response;

	public NetworkParam(BaseParam param, ServiceMap key, Handler handler, String message, String path,
			Request.RequestFeature... features) {
		this.param = param;
		this.key = key;
		this.handler = handler;
		this.message = message;
		this.path = path;
		// Passing no features gives an empty fixed-size list, so hasFeature returns false for
		// every flag.
		this.features = Arrays.asList(features);
	}

	public boolean hasFeature(Request.RequestFeature feature) {
		return features.contains(feature);
	}
}
