/*
 * Shows one activity's details. On creation it sets click handling for back, submit and share,
 * then sends a blocking, cancelable request for the id passed in the launching intent. Responses
 * and network errors come back through the base class callbacks keyed by ServiceMap value, and
 * only GETACTIVITYDETAIL is acted on. Back closes the screen with a slide-right animation, and
 * submit shows a success toast with a guide line.
 */
package com.garvario.bank.ccb.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.Request;
import com.garvario.bank.ccb.view.http.ServiceMap;
import com.garvario.bank.ccb.view.param.activity.GetActivityDetailParam;
import com.garvario.bank.ccb.view.utils.BaseActivity;
import com.garvario.bank.ccb.view.utils.ToastUtils;

/**
 * 活动详情页面
 */
public class ActDetailActivity extends BaseActivity {

    private ImageView imgBack;
    private Button btnSubmit;
    private ImageView imgShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_actdetail);
        initView();
        requestGetActivityDetail();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        // The activity itself is the listener for all three views, so every click goes to onClick
        // and is told apart by view id.
        imgBack.setOnClickListener(this);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        imgShare = (ImageView) findViewById(R.id.imgShare);
        imgShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
                break;
            case R.id.btnSubmit:
                ToastUtils.cusToast(ActDetailActivity.this, getResources()
                        .getString(R.string.act_submit_success), getResources()
                        .getString(R.string.act_submit_success_guide));
                break;
            default:
                break;
        }
    }

    /**
     * Mod and Act name the server action, and Content carries the actid; the loading text is shown
     * while the blocking request runs.
     */
    private void requestGetActivityDetail() {
        GetActivityDetailParam param = new GetActivityDetailParam();
        param.Mod = "Activity";
        param.Act = "GetActivityDetail";
        GetActivityDetailParam.Content content = new GetActivityDetailParam.Content();
        // getStringExtra gives null when the launching intent carried no actid.
        content.setActid(getIntent().getStringExtra("actid"));
        param.Content = content;
        Request.startRequest(param, ServiceMap.GETACTIVITYDETAIL, mHandler,
                "正在加载中...", "/ccbapi/index.php/Index/index", Request.RequestFeature.BLOCK,
                Request.RequestFeature.CANCELABLE);
    }

    /**
     * Base processing runs first for every response, and then only this screen's key is passed on
     * to responseBase.
     */
    @Override
    public void onMsgSearchComplete(NetworkParam param) {
        super.onMsgSearchComplete(param);
        switch (param.key) {
            case GETACTIVITYDETAIL:
                responseBase(param);
                break;
        }
    }

    /**
     * Only errors for GETACTIVITYDETAIL reach the base error handling; errors for any other key
     * stop here.
     */
    @Override
    public void onNetError(NetworkParam param, int errCode) {
        switch (param.key) {
            case GETACTIVITYDETAIL:
                super.onNetError(param, errCode);
                break;
        }
    }

    private void responseBase(NetworkParam param) {
        // Calling equals on the literal keeps the check from throwing when Code is null.
        if("0000".equals(param.response.Code)) {

        }
    }
}
