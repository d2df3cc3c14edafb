/*
 * Shows a fixed promotional web page and turns taps on its links into coupon claims. Every link
 * the page opens is intercepted: if its last path segment holds two numeric values joined by "&",
 * they are sent as shop and product ids in a coupon-purchase request for the logged-in user, and
 * otherwise the link goes to an external app. With no stored user, the login screen opens instead.
 * The reply arrives through the base activity's callbacks, which show it in a dialog.
 */
package com.garvario.bank.ccb.view.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.garvario.bank.ccb.view.utils.BaseActivity;
import com.garvario.bank.ccb.view.utils.IsNum;

public class TravelActivity extends BaseActivity {
    private ImageView imgBack; // 返回按钮
    private TextView txtTitle; // 标题
    private WebView mWebView;
    /**
     * path and segments are scratch values overwritten on every intercepted link; spid and proid
     * keep the ids from the latest one.
     */
    private String path;
    private String[] segments;
    private String spid;
    private String proid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracel);

        initUI();
    }

    private void initUI() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText(getIntent().getStringExtra("title"));

        mWebView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不缓存
        final String url = "http://portal.example/ccbact/act/index.html";
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                path = url;
                try {
                    // last path segment has the form "<shopId>&<productId>"
                    segments = path.split("/");
                    path = segments[segments.length - 1];

                    // For example ".../act/123&456" gives path "123&456", spid "123" and proid
                    // "456". A segment without "&" makes segments[1] throw, and the catch then
                    // handles it like non-numeric ids.
                    segments = path.split("&");
                    spid = segments[0];
                    proid = segments[1];

                    if(IsNum.isNum(spid) && IsNum.isNum(proid)){
                        requesetUserBuyCoupon(spid, proid);
                    }else{
                        moveToBrowser(url);
                    }
                } catch (Exception e) {
                    moveToBrowser(url);
                }

                return true;
            }
        });

        // Only links followed from this page pass through the override above.
        mWebView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    /**
     * Hands the link to whatever app the system picks for an ACTION_VIEW intent.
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
        // Mod and Act name the server module and action; the reply reaches mHandler tagged
        // USERBUYCOUPON.
        param.Mod = "UserCoupon";
        param.Act = "UserBuyCoupon";

        UserBuyCouponParam.Content attentContent = new UserBuyCouponParam.Content();
        BaseApplication app = (BaseApplication)getApplication();

        UserInfoItem userInfo = app.getUserInfo();

        // A null user from the application object means nobody is logged in, so no token or uid is
        // available.
        if(userInfo != null){
            attentContent.setLogintoken(userInfo.getLogintoken());
            attentContent.setUid(userInfo.getId());
            attentContent.setShopid(spid);
            attentContent.setProid(proid);
            param.Content = attentContent;
            Request.startRequest(param, ServiceMap.USERBUYCOUPON, mHandler,
                    "/ccbapi/index.php/Index/index");
        }else{
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            // Login gets type 3 and the product id, with request code 3; this class does not
            // handle that result.
            intent.putExtra("type", 3);
            intent.putExtra("id", proid);
            startActivityForResult(intent, 3);
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        }
    }

    private void responseBase(NetworkParam param) {
        BaseResponse response = param.response;
        // Only a Code of "0000" counts as success; any other code shows the server's Message.
        if ("0000".equals(response.Code)) {
            showAlertDialog(R.string.notice_title, "领券成功，请到我的优惠券查询");
        } else {
            showAlertDialog(R.string.notice_title, response.Message);
        }
    }

    @Override
    public void onMsgSearchComplete(NetworkParam param) {
        // Base handling runs for every key before the coupon reply is shown.
        super.onMsgSearchComplete(param);
        switch (param.key) {
            case USERBUYCOUPON:
                responseBase(param);
                break;
        }
    }

    @Override
    public void onNetError(NetworkParam param, int errCode) {
        // Errors for other keys are dropped; only coupon requests reach the base error handling.
        switch (param.key) {
            case USERBUYCOUPON:
                super.onNetError(param, errCode);
                break;
        }
    }
}
