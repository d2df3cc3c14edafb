/*
 * A loading dialog with a frame animation and a cancel icon. Views are looked up in onCreate,
 * which the platform runs on the first show, so setMessage before that has no effect. show and
 * dismiss post start and stop runnables to a handler bound to the constructing thread, so the
 * animation changes only after the current message finishes. The cancel icon and the regular
 * cancel path report to the same listener.
 */
package com.garvario.bank.ccb.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvario.bank.ccb.view.R;

/**
 * 加载框
 *
 */
public class MyProgressDialog extends Dialog implements View.OnClickListener {
    private ImageView iv_loading, iv_cancle;
    private TextView tv_message;
    private Handler handler = new Handler();
    private AnimationDrawable drawable;

    private OnCancelListener onCancelListener;

    public MyProgressDialog(Context context) {
        super(context, R.style.dialog_router);
    }

    public MyProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        View view = findViewById(R.id.rl_dialog_loading);
        // 0xbe is alpha 190 out of 255, about 75 percent opaque.
        view.getBackground().setAlpha(0xbe);
        tv_message = (TextView) findViewById(R.id.tv_message);
        iv_cancle = (ImageView) findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(this);
        iv_loading = (ImageView) findViewById(R.id.iv_loading);
        iv_loading.setBackgroundResource(R.anim.my_dialog_loading);
        // The background set from my_dialog_loading must be an AnimationDrawable, or this cast
        // throws.
        drawable = (AnimationDrawable) iv_loading.getBackground();
    }

    @Override
    public void show() {
        super.show();
        // Posting rather than calling directly lets the start run after show and onCreate have
        // returned.
        handler.post(startRunnable);
    }

    @Override
    public void dismiss() {
        // The stop is posted, so it runs after super.dismiss has already hidden the dialog.
        handler.post(stopRunnable);
        super.dismiss();
    }

    public void setMessage(CharSequence message) {
        if (tv_message != null) {
            tv_message.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_cancle) {
            // Tapping the icon only reports to the listener; the dialog stays up unless the
            // listener dismisses it.
            if (onCancelListener != null)
                onCancelListener.onCancel(MyProgressDialog.this);
        }
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        super.setOnCancelListener(listener);
        // A copy is kept because Dialog offers no getter for its cancel listener, and the icon
        // handler needs it.
        onCancelListener = listener;
    }

    private Runnable startRunnable = new Runnable() {

        @Override
        public void run() {
            MyProgressDialog.this.startAnimation(drawable);
        }
    };

    private Runnable stopRunnable = new Runnable() {

        @Override
        public void run() {
            MyProgressDialog.this.stopAnimation(drawable);
        }
    };

    /**
     * 启动动画
     */
    protected void startAnimation(AnimationDrawable img) {
        // The isRunning check keeps a second show from restarting a running animation.
        if (img != null && !img.isRunning()) {
            img.run();
        }
    }

    /**
     * 停止动画
     */
    protected void stopAnimation(AnimationDrawable img) {
        if (img != null && img.isRunning()) {
            img.stop();
        }
    }
}
