/*
 * Gives fragments a handler and forwards their network events to the host activity. onCreate
 * builds mHandler from genHandlerCallback, and onDestroy detaches that callback and cancels the
 * requests tied to mHandler. Every NetworkListener call goes to the activity when it implements
 * NetworkListener, and to a no-op listener otherwise.
 */
package com.garvario.bank.ccb.view.utils;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.garvario.bank.ccb.view.http.NetworkListener;
import com.garvario.bank.ccb.view.http.NetworkManager;
import com.garvario.bank.ccb.view.http.NetworkParam;

public class BaseFragment extends Fragment implements NetworkListener {
    public Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mHandler stays null until onCreate runs, so a constructor or field initializer cannot
        // use it for requests.
        mHandler = genHandler(genHandlerCallback());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // hcb is set only by the base genHandlerCallback. An override that returns some other
        // callback leaves hcb null, and this step is then skipped.
        if (hcb != null) {
            hcb.removeListener();
        }
        NetworkManager.getInstance().cancelTaskByHandler(mHandler);
    }

    private HandlerCallbacks.ActivityCallback hcb;
    private Handler genHandler(Handler.Callback callback) {
        return new Handler(callback);
    }

    protected Handler.Callback genHandlerCallback() {
        return hcb = new HandlerCallbacks.ActivityCallback(this);
    }



    @Override
    public void onNetStart(NetworkParam param) {
        getNetworkListener().onNetStart(param);
    }

    @Override
    public void onNetEnd(NetworkParam param) {
        getNetworkListener().onNetEnd(param);
    }

    @Override
    public void onNetError(NetworkParam param, int errCode) {
        getNetworkListener().onNetError(param, errCode);
    }

    @Override
    public void onMsgSearchComplete(NetworkParam param) {
        getNetworkListener().onMsgSearchComplete(param);
    }

    @Override
    public void onNetCancel() {
        getNetworkListener().onNetCancel();
    }

    /**
     * The listener is chosen on each call and not cached. Before attach or after detach,
     * getActivity returns null, which fails the instanceof test, so events go to the no-op
     * listener instead of throwing.
     */
    private NetworkListener getNetworkListener() {
        FragmentActivity activity = getActivity();
        return (activity instanceof NetworkListener ? (NetworkListener) activity : EMPTY_NETWORK_LISTENER);
    }

    private final NetworkListener EMPTY_NETWORK_LISTENER = new NetworkListener() {

        @Override
        public void onNetStart(NetworkParam param) {

        }

        @Override
        public void onNetError(NetworkParam param, int errCode) {

        }

        @Override
        public void onNetEnd(NetworkParam param) {

        }

        @Override
        public void onMsgSearchComplete(NetworkParam param) {

        }

        @Override
        public void onNetCancel() {
        }
    };

}
