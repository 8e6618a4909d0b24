/*
 * Drives the app through Robolectric as a user would, starting each screen from the intent the
 * previous one fired rather than building it directly. The helpers resolve an intent to its
 * activity, click a view and start what it requested, and walk from the launcher through the four
 * walkthrough pages to the level choice. The tests then check texts, visibilities, backgrounds,
 * extras and the asset behind each lesson.
 */
package com.lannedor.yujia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannedor.yujia.backmsc.MscAct;
import com.lannedor.yujia.webv.MainView;
import com.lannedor.yujia.webv.WebAct;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the launcher, screen by screen, as the manifest and the intents join them. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

	/** Starts the activity that the intent names, as Android would. */
	static Activity start(Intent intent) throws Exception {
		// The component's class name is loaded by reflection and narrowed to Activity, so an
		// intent that names some other class fails here with a ClassCastException.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, post-create, resume and visible, so the returned activity
		// has its views laid out and clickable.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Clicks the view and starts the activity that the click asked for. */
	static Activity click(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		// The shadow hands out the oldest started intent not yet taken, so a click that starts
		// nothing gives null and the assertion fails.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(next);
		return start(next);
	}

	static Activity launcher() throws Exception {
		// Asks the package manager for this package's launch intent, so the test follows whichever
		// activity the manifest marks as the launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lannedor.yujia");
		return start(launch);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static Activity levelChoice() throws Exception {
		Activity walk = launcher();
		// The first three clicks change the page in place; the fourth starts the next screen, and
		// its intent is the one taken.
		for (int i = 0; i < 3; i++) {
			walk.findViewById(R.id.text_next_but).performClick();
		}
		return click(walk, R.id.text_next_but);
	}

	@Test
	public void walkthroughShowsFourPagesThenOpensLevelChoice() throws Exception {
		Activity walk = launcher();
		assertTrue(walk instanceof TextActivity);
		assertEquals(walk.getString(R.string.describe1), text(walk, R.id.text_describe));
		int[] pages = { R.string.describe2, R.string.describe3, R.string.describe4 };
		for (int page : pages) {
			walk.findViewById(R.id.text_next_but).performClick();
			assertEquals(walk.getString(page), text(walk, R.id.text_describe));
			assertNotNull(walk.findViewById(R.id.text_border_picture).getBackground());
		}
		// Key code 4 is KeyEvent.KEYCODE_BACK, and the walkthrough must report it as handled.
		assertTrue(walk.onKeyDown(4, null));
		assertTrue(click(walk, R.id.text_next_but) instanceof ResultChoseActivity);
		assertTrue(walk.isFinishing());
	}

	@Test
	public void eachLevelButtonTogglesThePanelAndEnterOpensHome() throws Exception {
		Activity chose = levelChoice();
		View panel = chose.findViewById(R.id.linearLayout2);
		View title = chose.findViewById(R.id.text_result);
		assertEquals(View.GONE, panel.getVisibility());
		int[] buttons = { R.id.result_easy_btn, R.id.result_hrad_btn, R.id.result_too_hard_btn };
		for (int button : buttons) {
			// The title background is cleared first, so the non-null check below proves that this
			// click set it.
			title.setBackground(null);
			chose.findViewById(button).performClick();
			assertEquals(View.VISIBLE, panel.getVisibility());
			assertNotNull(title.getBackground());
			// A second click on the same button hides the panel again, and linearLayout3 must be
			// hidden afterwards.
			chose.findViewById(button).performClick();
			assertEquals(View.GONE, panel.getVisibility());
			assertEquals(View.GONE, chose.findViewById(R.id.linearLayout3).getVisibility());
		}
		assertTrue(click(chose, R.id.enter_btn) instanceof MainActivity);
		assertTrue(chose.isFinishing());
	}

	@Test
	public void homeOpensEachLevelAndTheMusicScreen() throws Exception {
		Activity home = click(levelChoice(), R.id.enter_btn);
		int[] buttons = { R.id.main_easy_btn, R.id.main_hard_btn, R.id.main_too_hard_btn };
		for (int grade = 1; grade <= 3; grade++) {
			// Intents are taken from home's queue in order, so grade 1 pairs with main_easy_btn, 2
			// with main_hard_btn and 3 with main_too_hard_btn.
			Activity list = click(home, buttons[grade - 1]);
			assertTrue(list instanceof MainView);
			assertEquals(grade, list.getIntent().getIntExtra("grade", 0));
		}
		assertTrue(click(home, R.id.main_music) instanceof MscAct);
	}

	@Test
	public void lessonListShowsEachLevelAndOpensItsPages() throws Exception {
		String[] titles = { "瑜伽入门", "瑜伽小成", "瑜伽大师" };
		String[] colours = { "#e3a719", "#008c47", "#3e82f7" };
		for (int grade = 1; grade <= 3; grade++) {
			MainView list = (MainView) start(new Intent(RuntimeEnvironment.getApplication(),
					MainView.class).putExtra("grade", grade));
			assertEquals(titles[grade - 1], text(list, R.id.txt));
			assertEquals(android.graphics.Color.parseColor(colours[grade - 1]),
					((ColorDrawable) list.findViewById(R.id.mainview_ll).getBackground()).getColor());
			ListView lv = list.findViewById(R.id.lv);
			assertTrue(lv.getCount() >= 2);
			for (int i = 0; i < lv.getCount(); i++) {
				FileDescribe lesson = list.al.get(i);
				TextView row = (TextView) lv.getAdapter().getView(i, null, lv);
				assertEquals(lesson.getName(), row.getText().toString());
				// the page ships in the assets
				String asset = lesson.getUrl().replace("file:///android_asset/", "");
				try (InputStream page = list.getAssets().open(asset)) {
					// open throws for a missing asset and read() returns -1 on an empty one, so
					// the check fails for either, and also when the first byte is zero.
					assertTrue(page.read() > 0);
				}
			}
		}
	}

	@Test
	public void unknownGradeListsNothing() throws Exception {
		// Grade 0 is below FileArray's range of 1 to 3 and grade 4 is above it; both give an empty
		// list, so the ListView has no rows.
		assertTrue(FileArray.initi(0).isEmpty());
		MainView list = (MainView) start(new Intent(RuntimeEnvironment.getApplication(),
				MainView.class).putExtra("grade", 4));
		assertEquals(0, ((ListView) list.findViewById(R.id.lv)).getCount());
	}

	@Test
	public void tappingALessonOpensItsPage() throws Exception {
		Activity home = click(levelChoice(), R.id.enter_btn);
		MainView list = (MainView) click(home, R.id.main_hard_btn);
		ListView lv = list.findViewById(R.id.lv);
		// Position 1 at grade 2 picks index 1 of FileArray.initi(2), the second hard lesson, whose
		// name and url are checked below.
		lv.performItemClick(null, 1, 1);
		Activity page = start(shadowOf(list).getNextStartedActivity());
		assertTrue(page instanceof WebAct);
		FileDescribe lesson = FileArray.initi(2).get(1);
		assertEquals(lesson.getName(), text(page, R.id.wt));
		WebView web = page.findViewById(R.id.webView);
		assertEquals(lesson.getUrl(), shadowOf(web).getLastLoadedUrl());
	}
}
