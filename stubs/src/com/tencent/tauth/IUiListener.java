package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ SDK (social share service, not served here): told how a share ended.
 */
public interface IUiListener {

	void onComplete(Object response);

	void onCancel();
}
