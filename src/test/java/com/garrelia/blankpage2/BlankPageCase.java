/*
 * Robolectric base for the app's tests: each test instance builds and starts a fresh BlankPage,
 * finds the DrawView it added, and drives it as a user would, through touch drags, options-menu
 * choices, the SeekBar dialog from askValue and the colour dialog, then reads pixels back from the
 * view's image.
 */
package com.garrelia.blankpage2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public abstract class BlankPageCase {
	/**
	 * JUnit makes a new instance for each test method, so every test starts on its own activity.
	 */
	BlankPage page = Robolectric.buildActivity(BlankPage.class).setup().get();
	/**
	 * The cast assumes the DrawView is the first child of mainLayout.
	 */
	DrawView view = (DrawView) ((LinearLayout) page.findViewById(R.id.mainLayout)).getChildAt(0);

	void drag(float x1, float y1, float x2, float y2) {
		// Down makes BlankPage back the image up and stores the start point, the single move draws
		// one straight segment to (x2, y2), and up only updates the last point.
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	void touch(int action, float x, float y) {
		// Dispatching through the view reaches BlankPage.onTouch, its touch listener.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void menu(String title) {
		// A fresh menu each call: onCreateOptionsMenu fills it from MENU_TITLES, so the title
		// lookup lands on the item whose id onOptionsItemSelected switches on.
		RoboMenu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		page.onOptionsItemSelected(menu.findMenuItem(title));
	}

	/** Moves the SeekBar of the open dialog to value and applies it; returns where it started */
	int seek(int value) {
		// Only meaningful right after a menu choice that opens askValue's dialog.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		SeekBar bar = (SeekBar) shadowOf(dialog).getView();
		int start = bar.getProgress();
		bar.setProgress(value);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work the click posted to the main looper, so the value has been applied by the
		// time seek returns.
		shadowOf(Looper.getMainLooper()).idle();
		return start;
	}

	/** Enters text in the colour dialog and presses OK; returns the text field */
	EditText color(String text) {
		menu("Color");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The content frame's first child is the LinearLayout that ColorSelectorDialog sets,
		// holding the EditText and then the OK button.
		ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		EditText edit = (EditText) layout.getChildAt(0);
		edit.setText(text);
		// On text Color.parseColor rejects, the dialog stays open with an error set; otherwise the
		// listener gets the colour and the dialog closes.
		layout.getChildAt(1).performClick();
		return edit;
	}

	int pixel(int x, int y) {
		return view.image.getPixel(x, y);
	}
}
