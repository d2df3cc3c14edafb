/*
 * Runs one request on a pool thread. post() builds a form body from the param's name/value pairs
 * and POSTs it to the server URL plus the path, and run() then parses the reply into the key's
 * class. Outcomes reach the request's Handler as messages: what is the status, arg1 is errCode and
 * obj is the NetworkParam. status and cancelled are volatile because cancel() runs on a different
 * thread from run().
 */
package com.garvario.bank.ccb.view.http;

import com.alibaba.fastjson.JSON;
import com.garvario.bank.ccb.view.constants.Constants;
import com.garvario.bank.ccb.view.utils.HandlerCallbacks;
import com.garvario.bank.ccb.view.utils.MyLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.http.message.BasicNameValuePair;

/**
 * 在后台线程中把请求参数POST到服务器，并把结果发回请求的Handler
 */
public class NetworkTask implements Runnable {

	/**
	 * Milliseconds, applied separately to connecting and to reading, so one request can wait
	 * roughly 30 seconds before failing.
	 */
	private static final int TIMEOUT = 15000;

	public final NetworkParam param;
	private final TaskListener listener;
	public volatile int status = TaskStatus.NONE;
	private volatile boolean cancelled;
	/** 失败时交给onNetError：服务器返回的HTTP状态码，连接失败或数据无法解析时为TaskStatus.ERROR */
	private int errCode = TaskStatus.ERROR;

	public NetworkTask(NetworkParam param, TaskListener listener) {
		this.param = param;
		this.listener = listener;
	}

	@Override
	public void run() {
		status = TaskStatus.RUNNING;
		try {
			String result = post();
			param.response = JSON.parseObject(result, param.key.getClazz());
			// An empty body parses to null, which is treated like any other failure.
			if (param.response == null) {
				throw new IllegalStateException("empty answer");
			}
			status = TaskStatus.SUCCESS;
		} catch (Exception e) {
			MyLog.e("NetworkTask", param.key + ": " + e);
			status = TaskStatus.ERROR;
		}
		// After cancel() the handler has already received NET_CANCEL and the manager has dropped
		// the task, so no result is sent. END is set afterwards so that a later cancel() does
		// nothing.
		if (!cancelled) {
			send(status);
			send(TaskStatus.END);
			listener.onTaskComplete(this);
		}
		status = TaskStatus.END;
	}

	private String post() throws Exception {
		StringBuilder body = new StringBuilder();
		// With the pairs a=1 and b=x y, the body becomes a=1&b=x+y; values are encoded, but names
		// are not.
		for (BasicNameValuePair pair : param.param.toGetParamPair()) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(pair.getName()).append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(Constants.getServerUrl() + param.path).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try {
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				errCode = conn.getResponseCode();
				throw new IllegalStateException("HTTP " + errCode);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Reads until the stream returns -1, so the whole reply is held in memory before it is
			// decoded as UTF-8.
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * 通知主线程：请求开始
	 */
	public void start() {
		status = TaskStatus.START;
		send(TaskStatus.START);
	}

	/**
	 * 取消后不再回调结果，只通知onNetCancel
	 */
	public void cancel() {
		// The guard makes repeated calls, or a call after run() has finished, do nothing, so
		// NET_CANCEL is sent at most once per task.
		if (!cancelled && status != TaskStatus.END) {
			cancelled = true;
			send(HandlerCallbacks.NET_CANCEL);
			listener.onTaskCancel(this);
		}
	}

	private void send(int what) {
		if (param.handler != null) {
			// Takes a pooled Message and delivers it on the handler's thread; with no handler, the
			// outcome goes nowhere.
			param.handler.obtainMessage(what, errCode, 0, param).sendToTarget();
		}
	}
}
