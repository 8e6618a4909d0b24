/*
 * Registers this activity as the one click listener of four ui_main views. Each click becomes a
 * single startActivity call, so the screen that opens depends only on the clicked view's id.
 */
package com.lannedor.yujia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lannedor.yujia.backmsc.MscAct;
import com.lannedor.yujia.webv.MainView;

/**
 * Home screen: the three level buttons open MainView with the "grade" extra 1, 2 or 3, and
 * main_music opens the music control screen.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_main);

		findViewById(R.id.main_easy_btn).setOnClickListener(this);
		findViewById(R.id.main_hard_btn).setOnClickListener(this);
		findViewById(R.id.main_too_hard_btn).setOnClickListener(this);
		findViewById(R.id.main_music).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.main_music) {
			startActivity(new Intent(MainActivity.this, MscAct.class));
			return;
		}
		// Grade starts at 1, so main_easy_btn needs no branch of its own; main_hard_btn gives 2
		// and main_too_hard_btn gives 3.
		int grade = 1;
		if (v.getId() == R.id.main_hard_btn) {
			grade = 2;
		} else if (v.getId() == R.id.main_too_hard_btn) {
			grade = 3;
		}
		Intent intent = new Intent(MainActivity.this, MainView.class);
		intent.putExtra("grade", grade);
		startActivity(intent);
	}
}
