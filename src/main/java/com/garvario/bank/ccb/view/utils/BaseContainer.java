/*
 * Gives a non-activity UI piece the same handler and network-callback plumbing as its host
 * activity. The constructor builds mHandler around a callback that wraps this object and whatever
 * genCallback returns. Network start, end, error and cancel events are forwarded to mActivity, and
 * destroy detaches the callback and cancels the requests tied to mHandler. mActivity must be set
 * before any request reports back or any screen is launched.
 */
package com.garvario.bank.ccb.view.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.garvario.bank.ccb.view.BaseApplication;
import com.garvario.bank.ccb.view.http.NetworkListener;
import com.garvario.bank.ccb.view.http.NetworkManager;
import com.garvario.bank.ccb.view.http.NetworkParam;

public class BaseContainer implements NetworkListener, View.OnClickListener {

    protected Context mContext;
    protected BaseActivity mActivity;
    protected BaseApplication mApplication;

    protected Handler mHandler;

    protected static final int REQUEST_CODE_BACK_OPERATION_MATCH = 1012;//返回操作 比赛
    protected static final int REQUEST_CODE_BACK_OPERATION_FOLLOW = 1011;//返回操作 关注
    protected static final int REQUEST_CODE_BACK_OPERATION_LIKE = 1012;//返回操作 喜欢

    protected BaseContainer() {
        // genCallback runs inside this constructor, before a subclass's own field initializers
        // run, so an override must not depend on subclass fields.
        mHandler = new Handler(hcb = new HandlerCallbacks.ActivityCallback(this, genCallback()));
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Undoes what the constructor set up: it detaches the callback it created and asks the network
     * manager to cancel the tasks for mHandler.
     */
    public void destroy() {
        if (hcb != null) {
            hcb.removeListener();
        }
        NetworkManager.getInstance().cancelTaskByHandler(mHandler);
    }

    private HandlerCallbacks.ActivityCallback hcb;
    protected Handler.Callback genHandlerCallback() {
        return hcb = new HandlerCallbacks.ActivityCallback(this);
    }

    protected Handler.Callback genCallback() {
        return null;
    }

    @Override
    public void onNetStart(NetworkParam param) {
        mActivity.onNetStart(param);
    }

    @Override
    public void onNetEnd(NetworkParam param) {
        mActivity.onNetEnd(param);

    }

    @Override
    public void onNetError(NetworkParam param, int errCode) {
        mActivity.onNetError(param, errCode);

    }

    @Override
    public void onMsgSearchComplete(NetworkParam param) {
    }

    @Override
    public void onNetCancel() {
        mActivity.onNetCancel();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds an explicit intent for clazz and copies extras only when bundle is non-null. It
     * launches through mActivity, so the result comes back to that activity under requestCode.
     */
    public void startActivityForResult(Class<? extends Activity> clazz, Bundle bundle, int requestCode) {
        Intent mIntent = new Intent();
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        mIntent.setClass(mActivity, clazz);
        mActivity.startActivityForResult(mIntent, requestCode);
    }
}
