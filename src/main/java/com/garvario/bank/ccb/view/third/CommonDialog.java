/*
 * A share sheet dialog: it inflates one fixed frame layout and makes itself the click listener of
 * four share entries. A click sends the stored title, description and link to WeChat chat, WeChat
 * timeline, QQ or Qzone, then dismisses. Both constructors set up the frame and the two SDK
 * clients, which are static and shared by every instance. Only the four-argument constructor
 * stores the share text. Content set later goes into the frame's middle container rather than
 * replacing the frame.
 */
package com.garvario.bank.ccb.view.third;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.garvario.bank.ccb.view.R;

import java.util.ArrayList;

public class CommonDialog extends Dialog implements View.OnClickListener {
	
	private TextView mTitle, mMessage, mPositiveButton, mNegativeButton;
	private Activity mContext;
	private View mContentView;
	private LinearLayout middleContainer;
	
	/**
	 * Created by the first dialog built and then reused by every later one, since the null check
	 * in both constructors skips creation once it is set.
	 */
	public static Tencent mTencent;

	public static IWXAPI mApi;
	
	/**
	 * Used both to create the WeChat client and to register it.
	 */
	private static final String WX_APPID = "YOUR_WX_APPID";
	private static final String QQ_APPID = "YOUR_QQ_APPID";
	
	
	/**
	 * Filled only by the four-argument constructor; after the one-argument constructor these stay
	 * null and are still passed to the share calls.
	 */
	private String shareTitle;
	private String shareDesc;
	private String shareUrl;
	
	public CommonDialog(Activity context) {
		super(context,R.style.dialog_common);
		this.mContext=context;

		mContentView = View.inflate(context, R.layout.dialog_show, null);
		// The frame is set through super because the overrides below need middleContainer, which
		// is still null until initViewAndSetListener runs.
		super.setContentView(mContentView);
		
		initViewAndSetListener();
		
		if (mTencent == null) {
			mTencent = Tencent.createInstance(QQ_APPID, mContext);
		}
		
		if (mApi == null) {
			mApi = WXAPIFactory.createWXAPI(context, WX_APPID, false);
		}
		
		// Registration runs on every construction, even when the shared client already existed.
		mApi.registerApp(WX_APPID);
		
	}
	
	public CommonDialog(Activity context, String shareTitle, String shareDesc, String shareUrl) {
		super(context,R.style.dialog_common);
		this.mContext=context;
		
		mContentView = View.inflate(context, R.layout.dialog_show, null);
		super.setContentView(mContentView);
		
		initViewAndSetListener();
		
		if (mTencent == null) {
			mTencent = Tencent.createInstance(QQ_APPID, mContext);
		}
		
		if (mApi == null) {
			mApi = WXAPIFactory.createWXAPI(context, WX_APPID, false);
		}
		
		mApi.registerApp(WX_APPID);
		
		this.shareTitle = shareTitle;
		this.shareDesc = shareDesc;
		this.shareUrl = shareUrl;
	}

	/**
	 * dialog_show must hold all four share views; a missing one leaves a null reference here and
	 * setOnClickListener throws.
	 */
	private void initViewAndSetListener() {
		middleContainer = (LinearLayout) mContentView.findViewById(R.id.content);
		mTitle = (TextView) mContentView.findViewById(R.id.title);
		
		TextView txtWeChat = (TextView) mContentView.findViewById(R.id.txtWeChat);
		TextView txtWeChatMoments = (TextView) mContentView.findViewById(R.id.txtWeChatMoments);
		TextView txtQQ = (TextView) mContentView.findViewById(R.id.txtQQ);
		TextView txtQZone = (TextView) mContentView.findViewById(R.id.txtQZone);
		
		
		txtWeChat.setOnClickListener(this);
		txtWeChatMoments.setOnClickListener(this);
		txtQQ.setOnClickListener(this);
		txtQZone.setOnClickListener(this);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		// Only the middle container's children are swapped; the frame with the title and share
		// entries stays and is set again as the window content.
		middleContainer.removeAllViews();
		View.inflate(getContext(), layoutResID, middleContainer);
		super.setContentView(mContentView);
	}
	
	public View getContentView() {
		return mContentView;
	}

	@Override
	public void setContentView(View view) {
		middleContainer.removeAllViews();
		middleContainer.addView(view);
		super.setContentView(mContentView);
	}
	
	/**
	 * The listener alone decides what happens: unlike the negative button, a null listener here
	 * leaves the dialog open.
	 */
	public void setPositiveButton(CharSequence text, final OnClickListener listener) {
		if (mPositiveButton != null) {
			mPositiveButton.setText(text);
			mPositiveButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(listener!=null)
					listener.onClick(CommonDialog.this, DialogInterface.BUTTON_POSITIVE);
				}
			});
		}
	}

	public void setPositiveButton(int textResId, OnClickListener listener) {
		setPositiveButton(mContext.getText(textResId), listener);
	}

	/**
	 * With a null listener the button only dismisses the dialog. Like the positive button, it is
	 * set only when the layout has one.
	 */
	public void setNegativeButton(CharSequence text, final OnClickListener listener) {
		if (mNegativeButton != null) {
			mNegativeButton.setText(text);
			mNegativeButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(listener!=null)
					listener.onClick(CommonDialog.this, DialogInterface.BUTTON_NEGATIVE);
					else
						CommonDialog.this.dismiss();
				}
			});
		}
	}

	public void setNegativeButton(int textResId, OnClickListener listener) {
		setNegativeButton(mContext.getText(textResId), listener);
	}

	public void setPositiveButtonColor(int color) {
		if (mPositiveButton != null) {
			mPositiveButton.setTextColor(color);
		}
	}
	
	public void setNegativeButtonColor(int color) {
		if (mNegativeButton != null) {
			mNegativeButton.setTextColor(color);
		}
	}

	@Override
	public void setTitle(int titleId) {
		if (mTitle != null) {
			mTitle.setText(getContext().getResources().getString(titleId));
		}
	}
	
	@Override
	public void setTitle(CharSequence title) {
		if (mTitle != null) {
			mTitle.setText(title);
		}
	}

	/**
	 * The message setters, like the title's, act only when the layout has a message view.
	 */
	public void setMessage(CharSequence message) {
		if (mMessage != null) {
			mMessage.setText(message);
		}
	}
	
	public void setMessage(int messId) {
		if (mMessage != null) {
			mMessage.setText(getContext().getResources().getString(messId));
		}
	}

	public void setGravity(int gravity) {
		if (mMessage != null) {
			mMessage.setGravity(gravity);
		}
	}
	
	public void setTextSize(int scalepixelsize) {
		if (mMessage != null) {
			mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, scalepixelsize);
		}
	}

	/**
	 * Each branch dismisses right after the send call, also when that call returned early without
	 * sending.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.txtWeChat) {
			sendWebPageToWX(shareTitle, shareDesc, shareUrl, true);
			this.dismiss();
		} else if (v.getId() == R.id.txtWeChatMoments) {
			sendWebPageToWX(shareTitle, shareDesc, shareUrl, false);
			this.dismiss();
		} else if (v.getId() == R.id.txtQQ) {
			sendQQ(shareTitle, shareDesc, shareUrl);
			this.dismiss();
		} else if (v.getId() == R.id.txtQZone) {
			sendQQZone(shareTitle, shareDesc, shareUrl);
			this.dismiss();
		}
	}

	public void sendWebPageToWX(String title, String desc, String url, boolean isSession) {
		// Without the WeChat app the user gets a long toast and nothing is sent.
		if (!mApi.isWXAppInstalled()) {
			Toast.makeText(getContext(), "未安装微信客户端，请先安装后在进行分享", Toast.LENGTH_LONG).show();
			return;
		}
		
		// Chat sharing (isSession true) goes ahead regardless, but timeline sharing stops silently
		// when the installed app reports no API support.
		if (!mApi.isWXAppSupportAPI() && !isSession) {
			return;
		}
		
		WXWebpageObject webpage = new WXWebpageObject();
		
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		
		msg.title = title;
		msg.description = desc;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current millisecond time as suffix gives each request its own transaction tag.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		// isSession true picks the chat scene, false the timeline scene.
		req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		
		mApi.sendReq(req);
	}

	private void sendQQ(String title, String desc, String url) {
		Bundle params = new Bundle();   

        params.putString("title", title);   
        params.putString("summary", desc);  
        params.putString("targetUrl", url);  
        params.putString("appName", mContext.getString(R.string.app_name));
        
        params.putInt("req_type", 1);   

        // Passing null as the listener means the share result is not reported back here.
        mTencent.shareToQQ(mContext, params, null);
	}

	private void sendQQZone(String title, String desc, String url) {		
		Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary",desc);

        ArrayList<String> imageUrls = new ArrayList<String>();
        // An empty image list is still put under imageUrl, so the key is present with no entries.
        params.putStringArrayList("imageUrl", imageUrls);
        params.putString("targetUrl",url);

        mTencent.shareToQzone(mContext, params, null);
	}
	
	private void sendSMS(String title, String url) {
		// smsto: with no number leaves the choice of recipient to the user; the body is the title
		// and the link on two lines.
		Uri uri = Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		
		String sms_body = title + "\n" + url;
		intent.putExtra("sms_body", sms_body);
		
        mContext.startActivity(intent);
	}
	
}
