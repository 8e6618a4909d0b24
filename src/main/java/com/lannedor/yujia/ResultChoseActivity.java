/*
 * Lets the user pick one of three result buttons and then continue to MainActivity. The three
 * image buttons share one handler that sets the title image and shows or hides linearLayout2,
 * while linearLayout3 is hidden on every such press. The enter button is the only way to leave,
 * because every key press is consumed. Banner and interstitial ad tasks from the ad client library
 * start once the layout is set up.
 */
package com.lannedor.yujia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baoyi.ad_client.util.Utils;

public class ResultChoseActivity extends Activity implements View.OnClickListener {

	private ImageButton easy;
	private ImageButton hard;
	private ImageButton tooHard;
	private Button enter;
	private LinearLayout linearLayout2;
	private LinearLayout linearLayout3;
	private ImageView title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_text_result_chose);
		
		// These lookups need the layout set on the line above; every id must exist in
		// ui_text_result_chose, or the listener calls below fail on a null view.
		easy = findViewById(R.id.result_easy_btn);
		hard = findViewById(R.id.result_hrad_btn);
		tooHard = findViewById(R.id.result_too_hard_btn);
		enter = findViewById(R.id.enter_btn);
		linearLayout2 = findViewById(R.id.linearLayout2);
		linearLayout3 = findViewById(R.id.linearLayout3);
		title = findViewById(R.id.text_result);

		// The activity is the one listener for all four buttons, and onClick tells them apart by
		// view id.
		easy.setOnClickListener(this);
		hard.setOnClickListener(this);
		tooHard.setOnClickListener(this);
		enter.setOnClickListener(this);
		//显示广告条
		new Utils.getBanner().execute(this);
		//弹出插屏广告
		new Utils.getCP().execute(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true without calling super consumes every key, Back included, so the screen
		// can't be dismissed with the Back key.
		return true;
	}

	@Override
	public void onClick(View v) {
		// Each choice button toggles linearLayout2 from its current state: if it is GONE, the
		// panel is shown, otherwise it is hidden. The title image is set in both cases, so
		// pressing the same button twice shows and then hides the panel under that button's title.
		if (v.getId() == R.id.result_easy_btn){
			if (linearLayout2.getVisibility()==View.GONE){
			title.setBackgroundResource(R.drawable.too_hard_title);
			linearLayout2.setVisibility(View.VISIBLE);
			linearLayout3.setVisibility(View.GONE);	
			}else{
				title.setBackgroundResource(R.drawable.too_hard_title);
				linearLayout2.setVisibility(View.GONE);				
				linearLayout3.setVisibility(View.GONE);	
			}
		}else if (v.getId() == R.id.result_hrad_btn){
			if (linearLayout2.getVisibility()==View.GONE){
			title.setBackgroundResource(R.drawable.hard_title);
			linearLayout2.setVisibility(View.VISIBLE);
			linearLayout3.setVisibility(View.GONE);	
			}else{
				title.setBackgroundResource(R.drawable.hard_title);
				linearLayout2.setVisibility(View.GONE);				
				linearLayout3.setVisibility(View.GONE);	
			}
		}else if (v.getId() == R.id.result_too_hard_btn){	
			if (linearLayout2.getVisibility()==View.GONE){
			title.setBackgroundResource(R.drawable.easy_title);
			linearLayout2.setVisibility(View.VISIBLE);
			linearLayout3.setVisibility(View.GONE);	
			}else{
				title.setBackgroundResource(R.drawable.easy_title);
				linearLayout2.setVisibility(View.GONE);				
				linearLayout3.setVisibility(View.GONE);	
			}
		}else if (v.getId() == R.id.enter_btn){
			// Finishing right after starting MainActivity drops this screen from the back stack.
			Intent intent = new Intent(ResultChoseActivity.this,
					MainActivity.class);
			startActivity(intent);
			this.finish();
		}
	}
}
