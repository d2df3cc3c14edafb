/*
 * Turns Messages posted to an activity's Handler back into NetworkListener calls. msg.what chooses
 * the event and msg.obj must hold the NetworkParam. An optional inner Handler.Callback sees each
 * message first. removeListener cuts the link when the screen is destroyed.
 */
package com.garvario.bank.ccb.view.utils;

import android.os.Handler;
import android.os.Message;

import com.garvario.bank.ccb.view.http.NetworkListener;
import com.garvario.bank.ccb.view.http.NetworkParam;
import com.garvario.bank.ccb.view.http.TaskStatus;

/**
 * 把网络请求发回主线程的消息交给NetworkListener
 */
public class HandlerCallbacks {

	/** 请求被取消 */
	public static final int NET_CANCEL = 1318;

	public static class ActivityCallback implements Handler.Callback {

		private NetworkListener listener;
		private final Handler.Callback callback;

		public ActivityCallback(NetworkListener listener) {
			this(listener, null);
		}

		/**
		 * callback先处理消息，它没有处理的再交给listener
		 */
		public ActivityCallback(NetworkListener listener, Handler.Callback callback) {
			this.listener = listener;
			this.callback = callback;
		}

		/**
		 * 界面销毁后不再回调
		 */
		public void removeListener() {
			listener = null;
		}

		@Override
		public boolean handleMessage(Message msg) {
			// The inner callback goes first; if it returns true, the listener never sees the
			// message.
			if (callback != null && callback.handleMessage(msg)) {
				return true;
			}
			// After removeListener, or when obj holds no NetworkParam, the message is left for the
			// Handler's own handling.
			if (listener == null || !(msg.obj instanceof NetworkParam)) {
				return false;
			}
			NetworkParam param = (NetworkParam) msg.obj;
			switch (msg.what) {
			case TaskStatus.START:
				listener.onNetStart(param);
				break;
			case TaskStatus.SUCCESS:
				listener.onMsgSearchComplete(param);
				break;
			case TaskStatus.ERROR:
				// arg1 carries the error code into onNetError.
				listener.onNetError(param, msg.arg1);
				break;
			case TaskStatus.END:
				listener.onNetEnd(param);
				break;
			case NET_CANCEL:
				listener.onNetCancel();
				break;
			default:
				// An unknown what returns false, so the Handler can still handle the message
				// itself.
				return false;
			}
			return true;
		}
	}
}
