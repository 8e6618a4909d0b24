/*
 * Steps through a four-page illustrated walkthrough, then opens ResultChoseActivity. Every resume
 * restarts at page zero, each press of the next button advances the counter and swaps the picture
 * and text, and the fourth press leaves. Key presses are swallowed, so the button is the only way
 * forward.
 */
package com.lannedor.yujia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyi.ad_client.util.Utils;

public class TextActivity extends Activity implements View.OnClickListener {

	private Button next;
	/**
	 * Holds the index of the current page, 0 to 3; reaching 4 ends the walkthrough.
	 */
	private int number;
	private TextView describe;
	private ImageView picture;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_text);
		
		next = findViewById(R.id.text_next_but);
		describe = findViewById(R.id.text_describe);
		picture = findViewById(R.id.text_border_picture);
		describe.setText(describe.getText());
		
		next.setOnClickListener(this);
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes all keys, including Back, without calling super.
		return true;
	}

	@Override
	protected void onResume() {
		
		// Resetting here restarts the walkthrough at the first page whenever the screen resumes.
		number = 0;
		picture.setBackgroundResource(R.drawable.a);
		describe.setText(R.string.describe1);
	
		super.onResume();
		
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.text_next_but){
			// Example: starting from 0 after a resume, presses one to three show pages b, c and d,
			// and the fourth press reaches 4, starts ResultChoseActivity and finishes this screen.
			number++;
		if(number==1){
			picture.setBackgroundResource(R.drawable.b);
			describe.setText(R.string.describe2);
		}
		if(number==2){
			picture.setBackgroundResource(R.drawable.c);
			describe.setText(R.string.describe3);
			
		}
		if(number==3){
			picture.setBackgroundResource(R.drawable.d);
			describe.setText(R.string.describe4);
		}
		if(number==4){
			Intent intent = new Intent(TextActivity.this, ResultChoseActivity.class);
			startActivity(intent);
			this.finish();
		}
		
	}
	}
}
