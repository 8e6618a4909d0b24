/*
 * Dialog that switches background music on or off and chooses shuffled or ordered play, saving
 * both choices in the "pro" preferences the service also reads. setDisplay builds it: it sets the
 * layout, sizes the window, shows it, and only then finds the checkboxes, seeds them from the
 * saved "op" and "loop" flags and attaches their listeners. Each toggle commits its flag, then
 * starts or stops BackService2 or rebuilds its queue through the static builders.
 */
package com.lannedor.yujia.backmsc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.lannedor.yujia.R;

public class MyDialogs extends Dialog implements android.view.View.OnClickListener {

	// fields
	private Button dialogButton;
	public CheckBox ck1;
	public CheckBox ck2;
	private Window window = null;
	public Activity activity;
	SharedPreferences prefs;

	/**
	 * requestWindowFeature must run before any content is set, and setDisplay sets the layout
	 * later.
	 */
	public MyDialogs(Activity context) {
		super(context);
		this.activity = context;
		// Same preferences file as BackService2, so the "loop" key written here is the one the
		// service reads when it refills the queue.
		prefs = activity
				.getSharedPreferences("pro", android.content.Context.MODE_PRIVATE);
		// 去除Title的内容
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void setDisplay() {
		// 设置内容显示
		setContentView(R.layout.dialog);
		// 调用属性内容
		setProperty();
		show();
		ck1 = findViewById(R.id.ck1);
		// The saved state is applied before the listener is attached, so seeding does not start or
		// stop the service.
		ck1.setChecked(prefs.getBoolean("op", false));
		ck1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
											 boolean isChecked) {
				if (isChecked == false) {
					// commit writes synchronously, so the flag is stored before the service is
					// stopped or started.
					prefs.edit().putBoolean("op", false).commit();
					activity.stopService(new Intent(activity,
							BackService2.class));
				} else {
					prefs.edit().putBoolean("op", true).commit();
					activity.startService(new Intent(activity,
							BackService2.class));
				}
			}
		});
		ck2 = findViewById(R.id.ck2);
		ck2.setChecked(prefs.getBoolean("loop", false));
		ck2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
											 boolean isChecked) {
				if (isChecked == false) {
					prefs.edit().putBoolean("loop", false).commit();
					BackService2.setPlayLoop();
				} else {
					prefs.edit().putBoolean("loop", true).commit();
					// The queue is rebuilt at once, but the player is not touched, so the current
					// track plays to its end first.
					BackService2.setRandomLoop();
				}
			}
		});
		dialogButton = findViewById(R.id.button1);
		dialogButton.setOnClickListener(this);
	}

	public void setProperty() {
		// 属性设置
		window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// 使用WindowManager获取,
		WindowManager windowManager = window.getWindowManager();
		Display d = windowManager.getDefaultDisplay();
		// 对话框的高度设置为屏幕高度的40%
		wl.height = (int) (d.getHeight() * .4);
		// 对话框的宽度设置为屏幕宽度的95%
		wl.width = (int) (d.getWidth() * .95);
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
	}

	@Override
	public void onClick(View v) {
		// Only dialogButton registers this handler, so any click here just closes the dialog.
		dismiss();
	}
}
