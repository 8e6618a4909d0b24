/*
 * Shows one web page whose title comes from the "tl" extra and whose address comes from the "url"
 * extra. A WebChromeClient feeds loading progress into the progress bar and the window title,
 * hiding the bar and restoring the app name at 100 percent.
 */
package com.lannedor.yujia.webv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannedor.yujia.R;
import com.baoyi.ad_client.util.Utils;

public class WebAct extends Activity {
	public TextView tx;
	private WebView web;
	public String path;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);
		Intent intent = getIntent();
		tx = findViewById(R.id.wt);
		tx.setText(intent.getStringExtra("tl"));// 接收数据
		path = intent.getStringExtra("url");
		web = findViewById(R.id.webView);
		web.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops the WebView from following any link or redirect the page
				// starts; the first page loads because loadUrl does not pass through this method.
				return true;
			}
		});
		progressBar = findViewById(R.id.progressBar1);
		progressBar.setMax(100);
		progressBar.setProgress(0);
		// Hidden then shown straight away, so the bar ends visible until loading reaches 100.
		progressBar.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		loadUrlFile(path);
		new Utils.getBanner().execute(this);
        new Utils.getCP().execute(this);
	}

	private void loadUrlFile(String path) {
		// The client is installed before loadUrl so the first progress events reach it.
		web.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int progress) {
				// The title shows the percentage, e.g. 45 appears as 45% at the end of the
				// message.
				setTitle("页面加载中，请稍候..." + progress + "%");
				progressBar.setProgress(progress);
				if (progress == 100) {
					progressBar.setVisibility(View.GONE);
					setTitle(R.string.app_name);
				}

			}
		});
		web.loadUrl(path);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

}
