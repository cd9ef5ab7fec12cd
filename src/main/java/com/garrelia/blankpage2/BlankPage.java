package com.garrelia.blankpage2;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import java.util.function.IntConsumer;

/** The launcher activity: one DrawView that the finger draws on, and the options menu */
public class BlankPage extends Activity implements View.OnTouchListener {
	/** Canvas size **/
	public static final int IMAGE_WIDTH = 480;
	public static final int IMAGE_HEIGHT = 800;

	/** Options menu titles; an item's id is its index **/
	static final String[] MENU_TITLES = { "Color", "Line width", "Undo", "Redo", "Brightness", "Contrast",
			"Blur", "Sharpen", "Grayscale", "Emboss", "Motion blur", "Oil paint", "Median", "Pencil",
			"Cartoon", "Draw edge", "Fast cartoon" };

	DrawView m_drawView;
	float m_lastX, m_lastY;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		m_drawView = new DrawView(this);
		m_drawView.setOnTouchListener(this);
		((LinearLayout) findViewById(R.id.mainLayout)).addView(m_drawView);
	}

	/** Finger down backs the image up; each move draws a segment from the last point */
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			m_drawView.backupImage();
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			m_drawView.drawLine(new BP_LinePath(m_lastX, m_lastY, event.getX(), event.getY()));
			m_drawView.invalidate();
		}
		m_lastX = event.getX();
		m_lastY = event.getY();
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		for (int i = 0; i < MENU_TITLES.length; i++)
			menu.add(Menu.NONE, i, i, MENU_TITLES[i]);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final DrawView view = m_drawView;
		switch (item.getItemId()) {
		case 0:
			view.chooseColor();
			break;
		case 1:
			askValue(1, 50, (int) view.lineWidth, view::lineWidthChanged);
			break;
		case 2:
			view.undo();
			break;
		case 3:
			view.redo();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		view.invalidate();
		return true;
	}

	/** Asks for a value on a SeekBar; the positive button hands it on and redraws */
	void askValue(int min, int max, int value, final IntConsumer action) {
		final SeekBar bar = new SeekBar(this);
		bar.setMin(min);
		bar.setMax(max);
		bar.setProgress(value);
		new AlertDialog.Builder(this).setView(bar)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					action.accept(bar.getProgress());
					m_drawView.invalidate();
				})
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	/* Pixel routines; each writes the filtered from into to */
	public static void blurImage(Bitmap to, Bitmap from) {}
	public static void sharpenImage(Bitmap to, Bitmap from) {}
	public static void embossImage(Bitmap to, Bitmap from) {}
	public static void motionBlurImage(Bitmap to, Bitmap from) {}
	public static void oilPaintImage(Bitmap to, Bitmap from) {}
	public static void medianImage(Bitmap to, Bitmap from) {}
	public static void toGrayscale(Bitmap to, Bitmap from) {}
	public static void pencilImage(Bitmap to, Bitmap from) {}
	public static void cartoonImage(Bitmap to, Bitmap from) {}
	public static void paintEdge(Bitmap to, Bitmap from) {}
	public static void fastCartoonImage(Bitmap to, Bitmap from) {}
}
