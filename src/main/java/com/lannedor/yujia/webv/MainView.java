/*
 * Shows the list for one level chosen by the "grade" extra, with items from
 * FileArray.initi(grade). Grades 1, 2 and 3 each set their own background color, header image,
 * title and description text. Tapping a row opens WebAct with that item's name and URL as the "tl"
 * and "url" extras.
 */
package com.lannedor.yujia.webv;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lannedor.yujia.FileArray;
import com.lannedor.yujia.FileDescribe;
import com.lannedor.yujia.R;
import com.baoyi.ad_client.util.Utils;

import java.util.ArrayList;

public class MainView extends Activity {
	public ListView lv;
	public ArrayList<FileDescribe> al;
	public ImageView ig;
	public TextView tv;
	private TextView shuoming;
	LinearLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainview);
		// 接收数据
		Intent intent = getIntent();
		// Requires a "grade" extra; an intent with no extras makes getExtras() null and this line
		// throws.
		int grade = intent.getExtras().getInt("grade");
		// 获取文件 listview数据
		al = FileArray.initi(grade);
		// 设置图片
		ig = findViewById(R.id.imgv);
		// 设置标题
		tv = findViewById(R.id.txt);
		// 设置说明
		shuoming = findViewById(R.id.shuoming);
		container = findViewById(R.id.mainview_ll);
		// A grade outside 1 to 3 matches none of these branches and keeps the layout's own
		// background, image and texts.
		if (grade == 1) {
			container.setBackgroundColor(Color.parseColor("#e3a719"));
			ig.setBackgroundResource(R.drawable.easy1);
			tv.setText("瑜伽入门");
			shuoming.setText("下面这些瑜伽动作是提供给初学者的，动作易掌握，既简单又安全。");
		}
		if (grade == 2) {
			container.setBackgroundColor(Color.parseColor("#008c47"));
			ig.setBackgroundResource(R.drawable.hard1);
			tv.setText("瑜伽小成");
			shuoming.setText("沉浸在瑜伽的世界里，很多朋友会有一个共同的感受，那就是瑜伽哲学的包容性和完美性。");
		}
		if (grade == 3) {
			container.setBackgroundColor(Color.parseColor("#3e82f7"));
			ig.setBackgroundResource(R.drawable.marst1);
			tv.setText("瑜伽大师");
			shuoming.setText("瑜伽是一门科学，同时也是一门使人们在体质、精神、道德和心灵方面修行锻炼的保健艺术。");
		}
		// 设置listview数据访问
		lv = findViewById(R.id.lv);
		// The adapter is built over al, so a clicked position indexes the same list below.
		LvAdapter adapter = new LvAdapter(getApplicationContext(), al);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Intent intent = new Intent();
				// Keys "tl" and "url" match what WebAct reads.
				intent.putExtra("tl", al.get(position).getName());
				intent.putExtra("url", al.get(position).getUrl());
				intent.setClass(MainView.this, WebAct.class);
				startActivity(intent);
			}
		});
		new Utils.getBanner().execute(this);
        new Utils.getCP().execute(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
