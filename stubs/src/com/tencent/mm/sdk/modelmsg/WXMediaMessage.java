package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the Tencent WeChat SDK (social share service, not served here): the shared message.
 */
public class WXMediaMessage {

	public final WXWebpageObject mediaObject;
	public String title;
	public String description;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
