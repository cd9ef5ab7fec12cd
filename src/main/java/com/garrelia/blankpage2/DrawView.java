/*
 * Keeps an off-screen white ARGB bitmap sized by BlankPage's image constants, draws line segments
 * into it with one shared Paint, and copies it to the screen in onDraw. Undo and redo keep bitmap
 * snapshots in two BackupPools: a new backup clears the redo pool, undo saves the current image to
 * redo before restoring, and redo saves to undo without clearing redo. Filter methods replace the
 * image with ImageLib results, while the make* variants allocate fresh bitmaps of the source's
 * size and config and have BlankPage's static routines fill them.
 */
package com.garrelia.blankpage2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import de.devmil.common.ui.color.ColorSelectorDialog;

	public class DrawView extends View 
		implements ColorSelectorDialog.OnColorChangedListener {
		
		Context mContext;
		Paint paint=new Paint();
		public Bitmap image; 
		/**
		 * Kept alongside the paint so the color dialog can open on the current color.
		 */
		int lineColor= Color.BLACK;
		float lineWidth=7;
		
		/** Undo buffer max depth **/
		public static int UNDO_MAX_DEPTH = 4;
		/** Redo buffer max depth **/
		public static int REDO_MAX_DEPTH = 4;
		
		/** Undo bitmap pool **/
		public BackupPool m_undoPool = new BackupPool(UNDO_MAX_DEPTH);
		/** Redo bitmap pool **/
		public BackupPool m_redoPool = new BackupPool(REDO_MAX_DEPTH);
		
		/** Constructor **/
		public DrawView(Context context) {
			// Round joins and caps set here last for the view's life; later setters change only
			// color and width.
			super(context);
			mContext = context;
			paint.setColor(Color.BLACK);
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(lineWidth);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeCap(Paint.Cap.ROUND);
			image = Bitmap.createBitmap(BlankPage.IMAGE_WIDTH,
					BlankPage.IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
			
			image.eraseColor(Color.WHITE); //배경 하얀색으로
		}

		/** Called when the line width changes **/
		public void lineWidthChanged(float width) {
			// Affects only strokes drawn afterwards; pixels already in the bitmap keep their
			// width.
			lineWidth=width;
			paint.setStrokeWidth(lineWidth);
		}

		@Override
		public void colorChanged(int color) {
			lineColor = color;
			paint.setColor(lineColor);			
		}

		public void chooseColor() {
			// Passing this as the listener routes the chosen color back through colorChanged.
			ColorSelectorDialog colorDialog = 
					new ColorSelectorDialog ( getContext(), this, lineColor );
			colorDialog.show();
		}

		/** Draws a line with width and color set previously */
		public void drawLine(BP_LinePath line) {
			// Draws into the backing bitmap, not the screen, and nothing here invalidates, so the
			// stroke shows on the next onDraw.
			Canvas backCanvas = new Canvas(image); //변경 image 의  캔바스를 만든다
			backCanvas.drawLine(line.x1, line.y1, line.x2, line.y2, paint);
		}

		@Override
		public void onDraw(Canvas canvas) {
			// Using the clip rectangle as both source and destination copies just the dirty region
			// 1:1, which relies on view coordinates matching bitmap pixels.
			Rect rc = canvas.getClipBounds();
			canvas.drawBitmap(this.image, rc, rc, null);
		}

	/** Backup the current content of the image to the undo buffer */
	public void backupImageWithClearRedoPool(boolean clearFlag) {
		// A snapshot, so later strokes on image do not alter the stored backup.
		Bitmap copy_bit = Bitmap.createBitmap(image);
		m_undoPool.Push(copy_bit);
		// New edits pass true because they make any redo history stale; redo passes false to keep
		// the rest of its chain.
		if(clearFlag)
			m_redoPool.Clear();
	}

	/** Backup the current content of the image to the undo buffer */
	public void backupImage() {
		backupImageWithClearRedoPool(true);
	}
	/** Backup the current content of the image to the redo buffer */
	public void backupImageForRedo() {
		Bitmap copy_bit = Bitmap.createBitmap(image);
		m_redoPool.Push(copy_bit);
	}
	/** Undo the drawing */
	public void undo() {
		// An empty pool yields null, and the early return leaves the image and both pools
		// unchanged.
		Bitmap undoBitmap = (Bitmap)m_undoPool.Pop();
		if (undoBitmap == null)
			return;
		// Saved before the overwrite so redo can bring this state back.
		backupImageForRedo();
		Canvas backCanvas = new Canvas(image);
		// On a canvas wrapping a bitmap the clip is the whole bitmap, so the full image is
		// replaced.
		Rect rc = backCanvas.getClipBounds();
		backCanvas.drawBitmap(undoBitmap, rc, rc, null);
	}

	/** Redo the previously undo'd operation */
	public void redo() {
		Bitmap redoBitmap = (Bitmap)m_redoPool.Pop();
		if (redoBitmap == null)
			return;
		// Keeping the redo pool lets several undone steps be redone in a row.
		backupImageWithClearRedoPool(false);
		Canvas backCanvas = new Canvas(image);
		Rect rc = backCanvas.getClipBounds();
		backCanvas.drawBitmap(redoBitmap, rc, rc, null);
	}

	public void brightnessImage(int brightness) {
		// The field is reassigned to a new bitmap, so any other reference to the old image no
		// longer matches what the view shows.
		image = ImageLib.createBrightnessImage(mContext,
				image, brightness);
	}
	public void contrastImage(int contrast) {
		image = ImageLib.createContrastImage(mContext,
				image, contrast);
	}

	public void blurImage() {
		image = ImageLib.createBlurImage(mContext, image, 3);
	}	
	public Bitmap makeBlurImage(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		// Destination comes first and source second in every BlankPage call; the copy keeps the
		// source's size and pixel config.
		Bitmap to = Bitmap.createBitmap(width, height, source.getConfig());
		BlankPage.blurImage(to, source);
		return to;
	}	

	public void sharpenImage() {
		image = ImageLib.createSharpenImage(mContext, image);
	}	
	public Bitmap makeSharpenImage(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		Bitmap to = Bitmap.createBitmap(width, height, source.getConfig());
		BlankPage.sharpenImage(to, source);
		return to;
	}	

	public void grayscaleImage() {
		image = ImageLib.createGrayscaleImage(mContext, image);
	}	

	public void embossImage() {
		image = ImageLib.createEmbossImage(mContext, image);
	}	
	public Bitmap makeEmbossImage(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		Bitmap to = Bitmap.createBitmap(width, height, source.getConfig());
		BlankPage.embossImage(to, source);
		return to;
	}	

	public void motionBlurImage() {
		image = ImageLib.createMotionBlurImage(mContext, image);
	}	
	public Bitmap makeMotionBlurImage(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		Bitmap to = Bitmap.createBitmap(width, height, source.getConfig());
		BlankPage.motionBlurImage(to, source);
		return to;
	}	

	public void oilPaintImage() {
		image = ImageLib.createOilPaintImage(mContext, image);
	}	
	public Bitmap makeOilPaintImage(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		Bitmap to = Bitmap.createBitmap(width, height, source.getConfig());
		BlankPage.oilPaintImage(to, source);
		return to;
	}	

	public void medianImage() {
		image = ImageLib.createMedianImage(mContext, image);
	}	
	public Bitmap makeMedianImage(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		Bitmap to = Bitmap.createBitmap(width, height, source.getConfig());
		BlankPage.medianImage(to, source);
		return to;
	}	

	public void pencilImage() {
		// Pencil look is built in four passes: blur of strength 2, grayscale, pencil, then another
		// blur of strength 2.
		image = ImageLib.createBlurImage(mContext, image, 2);
		image = ImageLib.createGrayscaleImage(mContext, image);
		image = ImageLib.createPencilImage(mContext, image);
		image = ImageLib.createBlurImage(mContext, image, 2);
	}
	public Bitmap makePencilImage(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		// Two buffers are reused in turn: temp gets the blur of source, temp2 its grayscale, temp
		// the pencil pass, and temp2 the final blur, which is returned.
		Bitmap temp = Bitmap.createBitmap(width, height, source.getConfig());
		BlankPage.blurImage(temp, source);		
		Bitmap temp2 = Bitmap.createBitmap(width, height, source.getConfig());
		BlankPage.toGrayscale(temp2, temp);
		BlankPage.pencilImage(temp, temp2);
	
		BlankPage.blurImage(temp2, temp);				
	 
		return temp2;
	}	

	public void cartoonImage() {
		// The same cartoon pass is applied four times, each on the previous result.
		image = ImageLib.createCartoonImage(mContext, image);
		image = ImageLib.createCartoonImage(mContext, image);
		image = ImageLib.createCartoonImage(mContext, image);
		image = ImageLib.createCartoonImage(mContext, image);
	}	
	public Bitmap makeCartoonImage(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		Bitmap temp = Bitmap.createBitmap(width, height, source.getConfig());
		// Four cartoon passes alternate between temp and temp2, ending in temp2; paintEdge then
		// writes the final result into temp, which is returned.
		BlankPage.cartoonImage(temp, source);
		
		Bitmap temp2 = Bitmap.createBitmap(width, height, source.getConfig());
		BlankPage.cartoonImage(temp2, temp);
		BlankPage.cartoonImage(temp, temp2);
		BlankPage.cartoonImage(temp2, temp);
		
		BlankPage.paintEdge(temp, temp2);
		return temp;
	}	

	public void drawEdgeImage() {
		image = ImageLib.createDrawEdgeImage(mContext, image);
	}	

	public void fastCartoonImage() {
		image = ImageLib.createFastCartoonImage(mContext, image);
	}	
	public Bitmap makeFastCartoonImage(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		Bitmap temp = Bitmap.createBitmap(width, height, source.getConfig());
		BlankPage.fastCartoonImage(temp, source);
		return temp;
	}	

	}
