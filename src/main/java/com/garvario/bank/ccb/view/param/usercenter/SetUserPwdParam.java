/*
 * Request parameters for setting a user password. Mod and Act name the module and operation.
 * Content carries the member id and login token, which its comments mark as required, the optional
 * old password, and the new password. toGetParamPair serializes everything with fastjson,
 * URL-encodes the trimmed JSON as UTF-8, and returns it as the one pair JsonString. toGetParam
 * returns null, so the passwords travel only inside that pair.
 */
package com.garvario.bank.ccb.view.param.usercenter;

import com.alibaba.fastjson.JSON;
import com.garvario.bank.ccb.view.param.BaseParam;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.http.message.BasicNameValuePair;

public class SetUserPwdParam extends BaseParam{

	public String Act;
	public String Mod;
	public Content Content;
	@Override
	public String toGetParam() {
		return null;
	}

	@Override
	public ArrayList<BasicNameValuePair> toGetParamPair() {
		Map<String, String> parmas = new HashMap<String, String>(); 
		// Both passwords go into this JSON string as they are. URLEncoder turns a space into "+"
		// and "+" into %2B, so a password "a b" appears as %22a+b%22 in the encoded value.
		String s= JSON.toJSONString(this);
		try {
			parmas.put("JsonString", URLEncoder.encode(s.trim(),"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
         ArrayList<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
         // The map was created just above, so this branch is always taken and the list holds the
         // single JsonString pair unless encoding failed.
         if(parmas != null){
        	 Set<String> keys =parmas.keySet();
            for(Iterator<String> i = keys.iterator(); i.hasNext();){
                String key = i.next();                          
                pairs.add(new BasicNameValuePair(key, parmas.get(key)));   
             }
            return pairs;
         }
         return pairs;
	}

	private static final long serialVersionUID = 3310381793359390744L;
	public static class Content{
		/**
		 * Per its comment this field is optional; if it is left null, fastjson's default settings
		 * omit it from the JSON.
		 */
		private String old_pass; //(可选)原密码
		private String uid; //(必填)会员帐号 ID
		private String logintoken;//(必填)登录令牌
		private String user_pass;//新密码
		
		public String getOld_pass() {
			return old_pass;
		}
		public void setOld_pass(String old_pass) {
			this.old_pass = old_pass;
		}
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
		public String getUser_pass() {
			return user_pass;
		}
		public void setUser_pass(String user_pass) {
			this.user_pass = user_pass;
		}
		
	}
}
