package com.garrelia.blankpage2;

import static com.garrelia.blankpage2.ImageLib.*;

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
import java.util.Arrays;
import java.util.function.IntConsumer;
import java.util.function.IntUnaryOperator;

/** The launcher activity: one DrawView that the finger draws on, and the options menu */
public class BlankPage extends Activity implements View.OnTouchListener {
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
		case 4:
		case 5:
			final boolean brightness = item.getItemId() == 4;
			askValue(-100, 100, 0, v -> {
				view.backupImage();
				if (brightness)
					view.brightnessImage(v);
				else
					view.contrastImage(v);
			});
			break;
		default:
			// The filters take no backup of their own
			view.backupImage();
			Runnable[] filters = { view::blurImage, view::sharpenImage, view::grayscaleImage, view::embossImage,
					view::motionBlurImage, view::oilPaintImage, view::medianImage, view::pencilImage,
					view::cartoonImage, view::drawEdgeImage, view::fastCartoonImage };
			filters[item.getItemId() - 6].run();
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
	static final int[] SHARPEN = { 0, -1, 0, -1, 5, -1, 0, -1, 0 };
	static final int[] EMBOSS = { -1, -1, 0, -1, 0, 1, 0, 1, 1 };
	/** Four levels a channel: 0, 85, 170 and 255 **/
	static final IntUnaryOperator LEVELS = v -> (v + 42) / 85 * 85;

	public static void blurImage(Bitmap to, Bitmap from) {
		mean(to, from, 2, 2);
	}

	public static void sharpenImage(Bitmap to, Bitmap from) {
		filter(to, from, (b, x, y) -> convolve(b, x, y, 1, 1, SHARPEN, 1, 0));
	}

	public static void embossImage(Bitmap to, Bitmap from) {
		filter(to, from, (b, x, y) -> convolve(b, x, y, 1, 1, EMBOSS, 1, 128));
	}

	/** A horizontal run of nine pixels */
	public static void motionBlurImage(Bitmap to, Bitmap from) {
		mean(to, from, 4, 0);
	}

	/** The mean colour of the most frequent of eight intensity levels in the 5×5 window */
	public static void oilPaintImage(Bitmap to, Bitmap from) {
		filter(to, from, (b, x, y) -> {
			int[] count = new int[8], sums = new int[24];
			int best = 0;
			for (int n = 0; n < 25; n++) {
				int c = at(b, x + n % 5 - 2, y + n / 5 - 2), level = gray(c) / 32;
				count[level]++;
				sums[3 * level] += c >> 16 & 255;
				sums[3 * level + 1] += c >> 8 & 255;
				sums[3 * level + 2] += c & 255;
				if (count[level] > count[best])
					best = level;
			}
			return rgb(sums[3 * best] / count[best], sums[3 * best + 1] / count[best], sums[3 * best + 2] / count[best]);
		});
	}

	public static void medianImage(Bitmap to, Bitmap from) {
		filter(to, from, BlankPage::median);
	}

	/** Per-channel median of the 3×3 window */
	static int median(ImageBuffer b, int x, int y) {
		int[][] channels = new int[3][9];
		for (int n = 0; n < 9; n++) {
			int c = at(b, x + n % 3 - 1, y + n / 3 - 1);
			for (int s = 0; s < 3; s++)
				channels[s][n] = c >> (16 - 8 * s) & 255;
		}
		for (int[] channel : channels)
			Arrays.sort(channel);
		return rgb(channels[0][4], channels[1][4], channels[2][4]);
	}

	public static void toGrayscale(Bitmap to, Bitmap from) {
		filter(to, from, (b, x, y) -> gray(at(b, x, y)) * 0x10101);
	}

	/** White where flat, dark where the intensity changes */
	public static void pencilImage(Bitmap to, Bitmap from) {
		filter(to, from, (b, x, y) -> clamp(255 - 2 * edge(b, x, y)) * 0x10101);
	}

	public static void cartoonImage(Bitmap to, Bitmap from) {
		filter(to, from, (b, x, y) -> map(median(b, x, y), LEVELS));
	}

	/** from with its strong edges painted black */
	public static void paintEdge(Bitmap to, Bitmap from) {
		filter(to, from, (b, x, y) -> edge(b, x, y) > EDGE ? 0 : at(b, x, y));
	}

	public static void fastCartoonImage(Bitmap to, Bitmap from) {
		filter(to, from, (b, x, y) -> edge(b, x, y) > EDGE ? 0 : map(at(b, x, y), LEVELS));
	}
}
