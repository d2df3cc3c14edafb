package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the Tencent WeChat SDK (social share service, not served here): a web page to share.
 */
public class WXWebpageObject {

	public String webpageUrl;
}
