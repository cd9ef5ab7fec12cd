/*
 * Copies a bitmap's ARGB pixels into an int array for direct access and writes them back with
 * CopyTo; getPixels returns the live array, so edits to it appear in the next CopyTo.
 */
package com.garrelia.blankpage2;

import android.graphics.Bitmap;

public class ImageBuffer {
	protected int[] m_colors = null;
	protected int   m_width = 0; 
	protected int	m_height = 0;
	protected int	m_stride = 0;

	public ImageBuffer(Bitmap bitmap) {
		m_width = bitmap.getWidth();
		m_height = bitmap.getHeight();
		m_stride = m_width; 
		m_colors = new int[m_width * m_height];
		bitmap.getPixels(m_colors, 0, m_stride, 0, 0, m_width, m_height);
	}

	public void CopyTo(Bitmap bitmap) {
		bitmap.setPixels(m_colors, 0, m_stride, 0, 0, m_width, m_height);
	}

	public int getIndex(int x, int y) {
		// Stride equals width, so for width 100 the pixel (3, 2) sits at 100*2+3 = 203.
		return m_stride * y + x;
	}
	
	public int[] getPixels() {
		return m_colors;
	}

	public int getWidth() { 
		return m_width;
	}
	public int getHeight() { 
		return m_height;
	}

	public int getStride() {
		return m_stride;	
	}

}
