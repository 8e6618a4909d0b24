/*
 * Activity whose four buttons drive the music service: start it, stop it, rebuild its queue in
 * order, and open the MyDialogs settings dialog. It holds no reference to the service and works
 * only through intents and BackService2's static queue builders.
 */
package com.lannedor.yujia.backmsc;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.lannedor.yujia.R;

public class MscAct extends Activity {

	Button startButton, stopButton, loop, musicButton;
	Service service;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bkmsc);
		startButton = this.findViewById(R.id.button1);
		startButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starting an already running service calls its onStart again, which restarts the
				// head track.
				startService(new Intent(MscAct.this, BackService2.class));
			}
		});
		stopButton = this.findViewById(R.id.button2);
		stopButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				stopService(new Intent(MscAct.this, BackService2.class));
			}
		});
		loop = this.findViewById(R.id.button3);
		loop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The local flag is fixed at false, so a tap always calls setPlayLoop and leaves
				// the saved "loop" preference unchanged.
				boolean loop = false;
				if (loop) {
					BackService2.setRandomLoop();
				} else {
					BackService2.setPlayLoop();
				}
			}
		});
		musicButton = this.findViewById(R.id.button4);
		musicButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				new MyDialogs(MscAct.this).setDisplay();
			}
		});

	}
}
