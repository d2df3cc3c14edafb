/*
 * Shows the about screen with its title, the app name and the installed version name read from the
 * package manager. Its back button closes the screen with a slide-right animation.
 */
package com.garvario.bank.ccb.view.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.utils.BaseActivity;

/**
 * 关于：应用名称和版本
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		((TextView) findViewById(R.id.txtTitle)).setText(R.string.about);
		findViewById(R.id.imgBack).setOnClickListener(this);
		((TextView) findViewById(R.id.txtName)).setText(R.string.app_name);
		try {
			// Looks up this app's own package with no flags. If the lookup fails, txtDesc keeps
			// whatever its layout set, and the screen still opens.
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			((TextView) findViewById(R.id.txtDesc)).setText(getString(R.string.version) + version);
		} catch (PackageManager.NameNotFoundException e) {
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imgBack) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}
}
