package com.garrelia.blankpage2;

import android.content.Context;
import android.graphics.Bitmap;

/** Filters that return a new image */
public class ImageLib {
	public static Bitmap createBrightnessImage(Context context, Bitmap image, int brightness) { return image; }
	public static Bitmap createContrastImage(Context context, Bitmap image, int contrast) { return image; }
	public static Bitmap createBlurImage(Context context, Bitmap image, int radius) { return image; }
	public static Bitmap createSharpenImage(Context context, Bitmap image) { return image; }
	public static Bitmap createGrayscaleImage(Context context, Bitmap image) { return image; }
	public static Bitmap createEmbossImage(Context context, Bitmap image) { return image; }
	public static Bitmap createMotionBlurImage(Context context, Bitmap image) { return image; }
	public static Bitmap createOilPaintImage(Context context, Bitmap image) { return image; }
	public static Bitmap createMedianImage(Context context, Bitmap image) { return image; }
	public static Bitmap createPencilImage(Context context, Bitmap image) { return image; }
	public static Bitmap createCartoonImage(Context context, Bitmap image) { return image; }
	public static Bitmap createDrawEdgeImage(Context context, Bitmap image) { return image; }
	public static Bitmap createFastCartoonImage(Context context, Bitmap image) { return image; }
}
