/*
 * Request parameters for a nearby-shops call, with Mod and Act naming the module and operation.
 * Content carries the city id and a version. toGetParamPair serializes the object to JSON with
 * fastjson and URL-encodes it as UTF-8. It sends the result as the single pair JsonString, while
 * toGetParam returns null.
 */
package com.garvario.bank.ccb.view.param.shop;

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

public class NearByParam extends BaseParam{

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
		// The JSON is encoded before it goes into the pair. For example, {"Mod":"x"} becomes
		// %7B%22Mod%22%3A%22x%22%7D, so the receiving side must URL-decode it before parsing.
		String s= JSON.toJSONString(this);
		try {
			parmas.put("JsonString", URLEncoder.encode(s.trim(),"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
         ArrayList<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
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

	private static final long serialVersionUID = 7390872947961184582L;
	public static class Content{
		private String version;//版本号
		private String cityid;//城市ID
		public String getCityid() {
			return cityid;
		}

		public void setCityid(String cityid) {
			this.cityid = cityid;
		}

		public String getVersion() {
			return version;
		}

		public void setVersion(String version) {
			this.version = version;
		}
	}
}
