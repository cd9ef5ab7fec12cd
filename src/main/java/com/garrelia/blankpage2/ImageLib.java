package com.garrelia.blankpage2;

import android.content.Context;
import android.graphics.Bitmap;
import java.util.function.BiConsumer;
import java.util.function.IntUnaryOperator;

/** Filters that return a new mutable image, and the pixel machinery of BlankPage's routines */
public class ImageLib {
	/** Intensity change that counts as an edge **/
	static final int EDGE = 64;

	/** One pixel of the result, read from the source around (x, y) */
	interface Kernel {
		int pixel(ImageBuffer from, int x, int y);
	}

	/** Writes what the kernel makes of each pixel of from into to; alpha is kept */
	static void filter(Bitmap to, Bitmap from, Kernel kernel) {
		ImageBuffer source = new ImageBuffer(from), result = new ImageBuffer(from);
		int[] colors = result.getPixels();
		for (int y = 0; y < source.getHeight(); y++)
			for (int x = 0; x < source.getWidth(); x++) {
				int i = result.getIndex(x, y);
				colors[i] = (colors[i] & 0xff000000) | (kernel.pixel(source, x, y) & 0xffffff);
			}
		result.CopyTo(to);
	}

	/** The colour at (x, y), borders clamped */
	static int at(ImageBuffer b, int x, int y) {
		x = Math.max(0, Math.min(b.getWidth() - 1, x));
		y = Math.max(0, Math.min(b.getHeight() - 1, y));
		return b.getPixels()[b.getIndex(x, y)];
	}

	static int clamp(int v) {
		return v < 0 ? 0 : v > 255 ? 255 : v;
	}

	static int rgb(int r, int g, int b) {
		return clamp(r) << 16 | clamp(g) << 8 | clamp(b);
	}

	static int gray(int c) {
		return (299 * (c >> 16 & 255) + 587 * (c >> 8 & 255) + 114 * (c & 255)) / 1000;
	}

	/** Applies f to each of R, G and B */
	static int map(int c, IntUnaryOperator f) {
		return rgb(f.applyAsInt(c >> 16 & 255), f.applyAsInt(c >> 8 & 255), f.applyAsInt(c & 255));
	}

	/** Weighted sum of the window reaching rx to the sides and ry up and down, / div + add */
	static int convolve(ImageBuffer b, int x, int y, int rx, int ry, int[] k, int div, int add) {
		int r = 0, g = 0, bl = 0, n = 0;
		for (int j = -ry; j <= ry; j++)
			for (int i = -rx; i <= rx; i++, n++) {
				int c = at(b, x + i, y + j), w = k == null ? 1 : k[n];
				r += w * (c >> 16 & 255);
				g += w * (c >> 8 & 255);
				bl += w * (c & 255);
			}
		return rgb(r / div + add, g / div + add, bl / div + add);
	}

	static void mean(Bitmap to, Bitmap from, int rx, int ry) {
		filter(to, from, (b, x, y) -> convolve(b, x, y, rx, ry, null, (2 * rx + 1) * (2 * ry + 1), 0));
	}

	/** How much the intensity changes across (x, y) */
	static int edge(ImageBuffer b, int x, int y) {
		return Math.abs(gray(at(b, x + 1, y)) - gray(at(b, x - 1, y)))
				+ Math.abs(gray(at(b, x, y + 1)) - gray(at(b, x, y - 1)));
	}

	static Bitmap create(Bitmap from, BiConsumer<Bitmap, Bitmap> routine) {
		Bitmap to = Bitmap.createBitmap(from.getWidth(), from.getHeight(), from.getConfig());
		routine.accept(to, from);
		return to;
	}

	public static Bitmap createBrightnessImage(Context context, Bitmap image, int brightness) {
		return create(image, (to, from) -> filter(to, from, (b, x, y) -> map(at(b, x, y), v -> v + brightness)));
	}

	public static Bitmap createContrastImage(Context context, Bitmap image, int contrast) {
		return create(image, (to, from) -> filter(to, from,
				(b, x, y) -> map(at(b, x, y), v -> (v - 128) * (100 + contrast) / 100 + 128)));
	}

	public static Bitmap createBlurImage(Context context, Bitmap image, int radius) {
		return create(image, (to, from) -> mean(to, from, radius, radius));
	}

	public static Bitmap createSharpenImage(Context context, Bitmap image) {
		return create(image, BlankPage::sharpenImage);
	}

	public static Bitmap createGrayscaleImage(Context context, Bitmap image) {
		return create(image, BlankPage::toGrayscale);
	}

	public static Bitmap createEmbossImage(Context context, Bitmap image) {
		return create(image, BlankPage::embossImage);
	}

	public static Bitmap createMotionBlurImage(Context context, Bitmap image) {
		return create(image, BlankPage::motionBlurImage);
	}

	public static Bitmap createOilPaintImage(Context context, Bitmap image) {
		return create(image, BlankPage::oilPaintImage);
	}

	public static Bitmap createMedianImage(Context context, Bitmap image) {
		return create(image, BlankPage::medianImage);
	}

	public static Bitmap createPencilImage(Context context, Bitmap image) {
		return create(image, BlankPage::pencilImage);
	}

	public static Bitmap createCartoonImage(Context context, Bitmap image) {
		return create(image, BlankPage::cartoonImage);
	}

	public static Bitmap createDrawEdgeImage(Context context, Bitmap image) {
		return create(image, (to, from) -> filter(to, from, (b, x, y) -> edge(b, x, y) > EDGE ? 0 : 0xffffff));
	}

	public static Bitmap createFastCartoonImage(Context context, Bitmap image) {
		return create(image, BlankPage::fastCartoonImage);
	}
}
