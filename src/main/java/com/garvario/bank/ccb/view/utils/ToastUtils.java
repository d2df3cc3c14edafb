/*
 * Shows a long-duration toast whose view is the custom_toast layout filled with a title line and a
 * content line.
 */
package com.garvario.bank.ccb.view.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garvario.bank.ccb.view.R;

public class ToastUtils {

	/**
	 * The layout must contain custom_toast_title and custom_toast_content TextViews. The application context keeps the
	 * toast from holding the caller.
	 */
	public static void cusToast(Context context, String text1, String text2) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null parent is passed because the layout is handed to the toast rather than attached
		// to a view group.
		View layout = inflater.inflate(R.layout.custom_toast, null);
		TextView tvText1 = (TextView) layout.findViewById(R.id.custom_toast_title);
		tvText1.setText(text1);
		TextView tvText2 = (TextView) layout.findViewById(R.id.custom_toast_content);
		tvText2.setText(text2);
		Toast toast = new Toast(context.getApplicationContext());
		// LENGTH_LONG is the longer of the two standard toast durations.
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}
}
