/*
 * Runs each options-menu filter on a drawn stroke plus a lone black speck and checks hand-worked
 * pixel values; the @After check then draws once more, so every test also proves drawing still
 * works after its filter.
 */
package com.garrelia.blankpage2;

import static android.graphics.Color.BLACK;
import static android.graphics.Color.RED;
import static android.graphics.Color.WHITE;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import java.util.stream.IntStream;
import org.junit.After;
import org.junit.Test;

/** Each filter through the menu on a stroke across y = 20 (rows 17 to 22 solid) */
public class FilterTest extends BlankPageCase {
	/**
	 * 0x80 = 128 on each channel, fully opaque.
	 */
	static final int GRAY = 0xFF808080;

	/** The next stroke still draws into the filtered image */
	@After
	public void strokeDrawsAfterFilter() {
		// Row 300 lies far from every stroke the tests draw.
		drag(20, 300, 200, 300);
		assertEquals(view.lineColor, pixel(100, 300));
	}

	void filter(String title) {
		drag(20, 20, 200, 20);
		// A one-pixel speck for the filters that should remove or spread it.
		view.image.setPixel(50, 50, BLACK);
		menu(title);
	}

	int gray(int x, int y) {
		// The blue byte, which equals every channel on gray images.
		return pixel(x, y) & 255;
	}

	/** How many red values the image holds */
	long levels() {
		int w = BlankPage.IMAGE_WIDTH, h = BlankPage.IMAGE_HEIGHT;
		int[] colors = new int[w * h];
		view.image.getPixels(colors, 0, w, 0, 0, w, h);
		return IntStream.of(colors).map(c -> c >> 16 & 255).distinct().count();
	}

	@Test
	public void brightnessAddsAndClamps() {
		filter("Brightness");
		assertEquals(0, seek(50));
		// Black 0 + 50 = 50 = 0x32; white 255 + 50 clamps to 255.
		assertEquals(0xFF323232, pixel(100, 20));
		assertEquals(WHITE, pixel(100, 100));
	}

	@Test
	public void contrastMinus100IsFlatGray() {
		filter("Contrast");
		// Contrast -100 multiplies (v - 128) by 0, so every channel becomes 128.
		seek(-100);
		assertEquals(GRAY, pixel(100, 20));
		assertEquals(GRAY, pixel(100, 100));
	}

	@Test
	public void blurSpreadsADot() {
		filter("Blur");
		assertTrue(gray(50, 50) > 0 && gray(50, 50) < 255);
		assertTrue(gray(53, 53) < 255);
	}

	@Test
	public void sharpenKeepsFlatAndSteepensEdges() {
		filter("Contrast");
		seek(-50);
		menu("Sharpen");
		// Contrast -50 turns white into (127 × 50) / 100 + 128 = 191, and the sharpen weights sum
		// to 1, so flat areas keep 191.
		assertEquals(191, gray(100, 100));
		assertTrue(gray(100, 15) > 191);
		// Black became 64; at the stroke's top row 5 × 64 − 191 − 3 × 64 = −63, clamped to 0.
		assertTrue(gray(100, 17) < 64);
	}

	@Test
	public void grayscaleWeighsChannels() {
		color("#FF0000");
		filter("Grayscale");
		// 299 × 255 / 1000 = 76 = 0x4C.
		assertEquals(0xFF4C4C4C, pixel(100, 20));
	}

	@Test
	public void embossIsGrayWithRelief() {
		filter("Emboss");
		// The emboss weights sum to 0, so flat areas get the +128 offset alone.
		assertEquals(GRAY, pixel(100, 100));
		// At row 16 only the white row above counts (−510 + 128, clamped to 0); at row 23 only the
		// white row below (+510 + 128, clamped to 255).
		assertTrue(gray(100, 16) < 128 && gray(100, 23) > 128);
	}

	@Test
	public void motionBlurStreaksAlongOneLine() {
		drag(100, 100, 100, 200);
		menu("Motion blur");
		// The mean runs along the row only, so the streak spreads sideways but not past the
		// stroke's end.
		assertTrue(gray(106, 150) < 255);
		assertEquals(WHITE, pixel(100, 206));
	}

	@Test
	public void oilPaintDropsSpecks() {
		filter("Oil paint");
		// In the 5×5 window the speck is 1 of 25; the 24 white pixels win.
		assertEquals(WHITE, pixel(50, 50));
		assertEquals(BLACK, pixel(100, 20));
	}

	@Test
	public void medianDropsSpecksAndKeepsEdges() {
		filter("Median");
		assertEquals(WHITE, pixel(50, 50));
		// At row 17, six of the nine pixels are black; at row 15 all nine are white.
		assertEquals(BLACK, pixel(100, 17));
		assertEquals(WHITE, pixel(100, 15));
	}

	@Test
	public void pencilIsWhereIntensityChanges() {
		filter("Pencil");
		assertEquals(WHITE, pixel(100, 100));
		assertTrue(gray(100, 16) < 128);
	}

	@Test
	public void cartoonHasFewLevels() {
		filter("Blur");
		menu("Cartoon");
		// LEVELS maps every channel to 0, 85, 170 or 255, so at most four red values remain.
		assertTrue(levels() <= 8);
		assertEquals(BLACK, pixel(100, 20));
	}

	@Test
	public void drawEdgeOutlinesInBlack() {
		filter("Draw edge");
		assertEquals(WHITE, pixel(100, 20));
		// Rows 15 and 17 differ by 255 in intensity, well past EDGE = 64; inside the stroke and on
		// blank page nothing changes.
		assertEquals(BLACK, pixel(100, 16));
		assertEquals(WHITE, pixel(100, 100));
	}

	@Test
	public void fastCartoonHasLevelsAndBlackEdges() {
		filter("Blur");
		menu("Fast cartoon");
		assertTrue(levels() <= 8);
		assertEquals(BLACK, pixel(100, 16));
	}

	@Test
	public void makeCartoonReturnsCopyWithBlackEdges() {
		color("#FF0000");
		drag(20, 20, 200, 20);
		Bitmap cartoon = view.makeCartoonImage(view.image);
		// Level mapping keeps 255 at 255 ((255 + 42) / 85 × 85) and 0 at 0, so pure red survives.
		assertEquals(RED, cartoon.getPixel(100, 20));
		assertEquals(BLACK, cartoon.getPixel(100, 16));
		assertEquals(WHITE, view.image.getPixel(100, 15));
	}

	@Test
	public void undoBringsBackUnfilteredImage() {
		drag(20, 20, 200, 20);
		// Blur goes through the menu's default branch, which backs the image up first, so Undo
		// restores this state.
		Bitmap before = view.image.copy(Bitmap.Config.ARGB_8888, false);
		menu("Blur");
		menu("Undo");
		assertTrue(before.sameAs(view.image));
	}
}
