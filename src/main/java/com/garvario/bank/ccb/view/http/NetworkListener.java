package com.garvario.bank.ccb.view.http;

/**
 * 网络请求的回调，都在主线程中执行
 */
public interface NetworkListener {

	/** 请求开始 */
	void onNetStart(NetworkParam param);

	/** 请求结束，成功或失败之后 */
	void onNetEnd(NetworkParam param);

	/** 请求失败 */
	void onNetError(NetworkParam param, int errCode);

	/** 请求成功，param.response为解析后的返回数据 */
	void onMsgSearchComplete(NetworkParam param);

	/** 用户取消了请求 */
	void onNetCancel();
}
