/*
 * Request parameters for an event call. Mod and Act name the module and the operation, and Content
 * carries the account, token, activity, card, phone and prize fields. toGetParamPair serializes
 * the whole object with fastjson and URL-encodes the trimmed JSON as UTF-8. It returns the result
 * as one pair named JsonString. toGetParam returns null, so only the pair form carries the data.
 */
package com.garvario.bank.ccb.view.param;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.http.message.BasicNameValuePair;

public class BmEventParam extends BaseParam{
	
	public String Act;//操作名称
	public Content Content;//具体参数
	public String Mod;//模块名称
	
	@Override
	public String toGetParam() {
		return null;
	}


	@Override
	public ArrayList<BasicNameValuePair> toGetParamPair() {
		Map<String, String> parmas = new HashMap<String, String>(); 
		// fastjson writes the public fields and reads Content through its getters; by fastjson's
		// default settings, fields left null are left out of the JSON.
		String s= JSON.toJSONString(this);
		try {
			// UTF-8 is a charset every Java platform must support, so this catch does not run in
			// practice. If it did, the map would stay empty and an empty list would be returned.
			parmas.put("JsonString", URLEncoder.encode(s.trim(),"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
         ArrayList<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
         if(parmas != null){
        	 Set<String> keys =parmas.keySet();
            // The map holds at most the single JsonString entry, so the list has one pair, or none
            // if encoding failed.
            for(Iterator<String> i = keys.iterator(); i.hasNext();){
                String key = i.next();                          
                pairs.add(new BasicNameValuePair(key, parmas.get(key)));   
             }
            return pairs;
         }
         return pairs;
	}

	private static final long serialVersionUID = 4807961174193764156L;
	public static class Content{
		private String uid;//会员帐号ID
		private String logintoken;//登录令牌
		private String actid;//活动ID
		private String cardno;//卡Id
		private String mobilephone;//用户帐号(手机号)
		private String prize;// 奖项名称
		
		public String getUid() {
			return uid;
		}
		public void setUid(String uid) {
			this.uid = uid;
		}
		public String getLogintoken() {
			return logintoken;
		}
		public void setLogintoken(String logintoken) {
			this.logintoken = logintoken;
		}
		public String getActid() {
			return actid;
		}
		public void setActid(String actid) {
			this.actid = actid;
		}
		public String getCardno() {
			return cardno;
		}
		public void setCardno(String cardno) {
			this.cardno = cardno;
		}
		public String getMobilephone() {
			return mobilephone;
		}
		public void setMobilephone(String mobilephone) {
			this.mobilephone = mobilephone;
		}
		public String getPrize() {
			return prize;
		}
		public void setPrize(String prize) {
			this.prize = prize;
		}
	}
}
