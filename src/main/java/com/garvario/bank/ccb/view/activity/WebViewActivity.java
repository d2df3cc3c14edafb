/*
 * Shows an event page in a WebView, with a header whose back icon closes the screen and whose
 * share icon opens a CommonDialog built from the page title and URL. onCreate reads the id, url,
 * title and flags from the launching Intent, then installs a WebViewClient that intercepts
 * followed links: a last path segment of two numbers joined by "&" becomes a coupon request,
 * anything else goes to an external browser. The coupon result returns through onMsgSearchComplete
 * or onNetError under the USERBUYCOUPON key. Both the event button and the coupon request open
 * LoginActivity when BaseApplication holds no user info.
 */
package com.garvario.bank.ccb.view.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.data.UserInfoItem;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.usershop.UserBuyCouponParam;
import com.garvario.bank.ccb.view.response.BaseResponse;
import com.garvario.bank.ccb.view.third.CommonDialog;
import com.garvario.bank.ccb.view.utils.BaseActivity;
import com.garvario.bank.ccb.view.utils.IsNum;

public class WebViewActivity extends BaseActivity {

    private String title;
    private String url;
    private String id;
    private WebView mWebView;
    private ImageView shareIV;
    //返回
    private ImageView imgBack;
    private TextView txtTitle;
    private FrameLayout fl_huodong;
    private Button bt_huodong;
    /**
     * spid and proid are overwritten by the WebViewClient on every intercepted link, so they hold
     * the ids parsed from the most recent one.
     */
    private String spid;
    private String proid;
    private String isattend;
    private BaseApplication app;
    private String istishi;
    private String cont;
    /**
     * path and parts are scratch state for that same link parsing and carry no meaning between
     * links.
     */
    private String path;
    private String[] parts;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        app = (BaseApplication) getApplication();

        bt_huodong = (Button) findViewById(R.id.bt_huodong);
        // The listener reads id, istishi and cont only when clicked, after onCreate has filled
        // them from the Intent, so registering it before the extras are read is fine.
        bt_huodong.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UserInfoItem item = app.getUserInfo();
                if (item != null) {
                    Intent intent = new Intent();
                    intent.setClass(WebViewActivity.this, BmEventActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("istishi",istishi);
                    intent.putExtra("cont",cont);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(WebViewActivity.this, LoginActivity.class);
                    // Type 4 with request code 4 marks a login started from the event button,
                    // distinct from the type 3 login started by a coupon link.
                    intent.putExtra("type", 4);
                    startActivityForResult(intent, 4);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                }

            }
        });
        fl_huodong = (FrameLayout) findViewById(R.id.fl_huodong);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText("活动详情");
        shareIV = (ImageView) findViewById(R.id.shareIV);

        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            
        	@Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
            }
        });
        shareIV.setVisibility(View.VISIBLE);
        // title and url are read at click time, so the dialog uses the values taken from the
        // Intent further down.
        shareIV.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CommonDialog mShareDialog = new CommonDialog(
                        WebViewActivity.this, "掌上龙卡", title, url);
                mShareDialog.show();
            }
        });

        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        isattend = getIntent().getStringExtra("is");
        istishi = getIntent().getStringExtra("isyou");
        cont = getIntent().getStringExtra("neirong");
        // An "is" extra of "2" hides the frame holding the event button; any other value,
        // including a missing extra, leaves it shown.
        if ("2".equals(isattend)) {
            fl_huodong.setVisibility(View.GONE);
        }

        // Links ending in "shopId&productId" claim a coupon; anything else opens in the browser
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For ".../page/12&34" the last "/" segment is "12&34", giving spid "12" and proid
                // "34", which request a coupon if IsNum accepts both. For ".../about" the "&"
                // split yields one part, parts[1] throws, and the catch opens the browser.
                path = url;
                try {
                    parts = path.split("/");
                    path = parts[parts.length - 1];
                    parts = path.split("&");
                    spid = parts[0];
                    proid = parts[1];

                    if (IsNum.isNum(spid) && IsNum.isNum(proid)) {
                        requesetUserBuyCoupon(spid, proid);
                    } else {
                        moveToBrowser(url);
                    }
                } catch (Exception e) {
                    moveToBrowser(url);
                }
                // Returning true in every branch, including the failure path, stops the WebView
                // from loading any followed link itself.
                return true;
            }
        });

        // Only links followed after this first load go through the client above.
        mWebView.loadUrl(url);

    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW, then calls restartPackage with this app's
     * own package name.
     */
    private void moveToBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);

        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        am.restartPackage(getPackageName());
    }

    private void requesetUserBuyCoupon(String spid, String proid) {
        UserBuyCouponParam param = new UserBuyCouponParam();
        param.Mod = "UserCoupon";
        param.Act = "UserBuyCoupon";

        UserBuyCouponParam.Content attentContent = new UserBuyCouponParam.Content();
        BaseApplication app = (BaseApplication) getApplication();
        UserInfoItem userItem = app.getUserInfo();
        // Without a signed-in user nothing is sent; login opens with type 3 and the product id
        // instead.
        if (userItem != null) {
            attentContent.setLogintoken(userItem.getLogintoken());
            attentContent.setUid(userItem.getId());
            attentContent.setShopid(spid);
            attentContent.setProid(proid);

            param.Content = attentContent;

            // The reply reaches onMsgSearchComplete through mHandler under the USERBUYCOUPON key.
            Request.startRequest(param, ServiceMap.USERBUYCOUPON, mHandler,
                    "/ccbapi/index.php/Index/index");
        } else {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("id", proid);
            startActivityForResult(intent, 3);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

    }

    private void responseBase(NetworkParam param) {
        BaseResponse response = param.response;
        // Only a Code of "0000" shows the fixed success text; any other code shows the server's
        // Message.
        if ("0000".equals(response.Code)) {
            showAlertDialog(R.string.notice_title, "领券成功，请到我的优惠券查询");
        } else {

            showAlertDialog(R.string.notice_title, response.Message);
        }

    }    

    @Override
    public void onMsgSearchComplete(NetworkParam param) {
        // The base class handles the reply first; this class then only reacts to coupon results.
        super.onMsgSearchComplete(param);
        switch (param.key) {

        /** 领取优惠券请求成功 **/
        case USERBUYCOUPON:
            responseBase(param);
            break;
        }

    }

    @Override
    public void onNetError(NetworkParam param, int errCode) {
        // Errors for other keys never reach the base handler, so only coupon request failures are
        // reported.
        switch (param.key) {
        case USERBUYCOUPON:
            super.onNetError(param, errCode);
            break;
        }
    }
}
