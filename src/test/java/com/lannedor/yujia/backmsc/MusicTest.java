/*
 * Exercises BackService2 with Robolectric, using media of a fixed length and a phone call state
 * set by hand. The track list, the queue and the random flag are static, and the control screen,
 * the settings dialog and the tests all read and change them, so setUp empties the queue before
 * each test. The tests check queue order, pausing around calls, release on destroy, and the
 * intents and preferences made by the screen and the dialog.
 */
package com.lannedor.yujia.backmsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.lannedor.yujia.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The music service, its control screen and its settings dialog. The tests run in
 * name order, so the first one sees the service's static queue before any service has started.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MusicTest {

	Application app;
	TelephonyManager phone;
	SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		prefs = app.getSharedPreferences("pro", Context.MODE_PRIVATE);
		// Every data source reports 3000 ms of media and no preparation delay, so players are
		// ready at once and the clock alone moves their position.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		// The queue is a static field, so clearing it here keeps one test's leftover queue out of
		// the next.
		BackService2.playinglist.clear();
	}

	/** Creates and starts the service as startService would; the idle phone reports at once. */
	BackService2 startService() {
		// Flags 0 and start id 1 match a first startService call, and create runs before
		// startCommand as it would on a device.
		return Robolectric.buildService(BackService2.class).create().startCommand(0, 1).get();
	}

	@Test
	public void beforeAnyServiceTheOrderButtonAndRandomBoxLeaveAnEmptyQueue() {
		MscAct screen = Robolectric.buildActivity(MscAct.class).setup().get();
		// With no service started yet, neither the order button nor the random box may fill the
		// queue.
		screen.findViewById(R.id.button3).performClick();
		MyDialogs dialog = new MyDialogs(screen);
		dialog.setDisplay();
		dialog.ck2.performClick();
		assertTrue(BackService2.playinglist.isEmpty());
	}

	@Test
	public void servicePlaysTheAssetTracksInListingOrder() {
		BackService2 service = startService();
		assertEquals(Arrays.asList("track1.ogg", "track2.ogg"), BackService2.tracks);
		assertEquals(BackService2.tracks, BackService2.playinglist);
		assertTrue(service.player.isPlaying());
	}

	@Test
	public void loopPreferenceBuildsTheRandomQueue() {
		prefs.edit().putBoolean("loop", true).commit();
		startService();
		assertTrue(BackService2.randomOrder);
		assertEquals(2, BackService2.playinglist.size());
		assertTrue(BackService2.tracks.containsAll(BackService2.playinglist));
	}

	@Test
	public void completionPlaysTheNextTrackAndRebuildsAnEmptyQueue() {
		BackService2 service = startService();
		// The first completion drops the finished track and leaves track2.ogg; the second empties
		// the queue, which is rebuilt in listing order while playback goes on.
		shadowOf(service.player).invokeCompletionListener();
		assertEquals(Arrays.asList("track2.ogg"), BackService2.playinglist);
		assertTrue(service.player.isPlaying());
		shadowOf(service.player).invokeCompletionListener();
		assertEquals(BackService2.tracks, BackService2.playinglist);
		assertTrue(service.player.isPlaying());
	}

	@Test
	public void callsPauseAndIdleResumesAtThePausedPosition() {
		BackService2 service = startService();
		int[] calls = { TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK };
		for (int call : calls) {
			// The clock moves 700 ms before each call, so the position is positive; both loops add
			// up to 1400 ms, which is under the 3000 ms length, so the track never completes.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
			shadowOf(phone).setCallState(call);
			assertFalse(service.player.isPlaying());
			int paused = service.player.getCurrentPosition();
			assertTrue(paused > 0);
			// 300 ms pass while paused, so an unchanged position after idle shows the player
			// resumed where it stopped instead of restarting or running on.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
			assertTrue(service.player.isPlaying());
			assertEquals(paused, service.player.getCurrentPosition());
		}
	}

	@Test
	public void stoppingTheServiceReleasesThePlayer() {
		ServiceController<BackService2> controller = Robolectric.buildService(BackService2.class);
		MediaPlayer player = controller.create().startCommand(0, 1).get().player;
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		controller.destroy();
		// the call ends after the service stopped: its listener is gone with it
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		// END is the state a released MediaPlayer reaches, so destroy released the player even
		// though a call had paused it.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void controlScreenStartsStopsReordersAndOpensSettings() {
		MscAct screen = Robolectric.buildActivity(MscAct.class).setup().get();
		screen.findViewById(R.id.button1).performClick();
		assertEquals(BackService2.class.getName(),
				shadowOf(screen).getNextStartedService().getComponent().getClassName());
		screen.findViewById(R.id.button2).performClick();
		assertEquals(BackService2.class.getName(),
				shadowOf(screen).getNextStoppedService().getComponent().getClassName());
		// The random queue is set first, so the checks below show that button3 clears the random
		// flag and restores listing order.
		BackService2.setRandomLoop();
		screen.findViewById(R.id.button3).performClick();
		assertFalse(BackService2.randomOrder);
		assertEquals(BackService2.tracks, BackService2.playinglist);
		screen.findViewById(R.id.button4).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof MyDialogs);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void settingsDialogSavesBothChoicesAndCloses() {
		MscAct screen = Robolectric.buildActivity(MscAct.class).setup().get();
		MyDialogs dialog = new MyDialogs(screen);
		dialog.setDisplay();
		// ck1 writes the op preference and starts or stops the service to match; ck2 writes loop
		// and switches the queue between random and listing order.
		dialog.ck1.performClick();
		assertTrue(prefs.getBoolean("op", false));
		assertEquals(BackService2.class.getName(),
				shadowOf(screen).getNextStartedService().getComponent().getClassName());
		dialog.ck2.performClick();
		assertTrue(prefs.getBoolean("loop", false));
		assertTrue(BackService2.randomOrder);
		assertEquals(BackService2.tracks.size(), BackService2.playinglist.size());

		// This button1 is looked up in the dialog, so it is the dialog's own view and not the
		// screen's button1.
		dialog.findViewById(R.id.button1).performClick();
		assertFalse(dialog.isShowing());

		// A new dialog reads both boxes back from the saved preferences, so this second round
		// unchecks them and undoes each effect.
		MyDialogs again = new MyDialogs(screen);
		again.setDisplay();
		assertTrue(again.ck1.isChecked());
		assertTrue(again.ck2.isChecked());
		again.ck1.performClick();
		assertFalse(prefs.getBoolean("op", true));
		assertEquals(BackService2.class.getName(),
				shadowOf(screen).getNextStoppedService().getComponent().getClassName());
		again.ck2.performClick();
		assertFalse(prefs.getBoolean("loop", true));
		assertFalse(BackService2.randomOrder);
		assertEquals(BackService2.tracks, BackService2.playinglist);
	}
}
