/*
 * End-to-end checks of drawing, the colour and line-width dialogs and undo/redo, driven through
 * BlankPageCase's touch and menu helpers.
 */
package com.garrelia.blankpage2;

import static android.graphics.Color.BLACK;
import static android.graphics.Color.RED;
import static android.graphics.Color.WHITE;
import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BlankPageTest extends BlankPageCase {
	@Test
	public void dragDrawsOnWhitePage() {
		assertEquals(WHITE, pixel(100, 20));
		drag(20, 20, 200, 20);
		assertEquals(BLACK, pixel(100, 20));
	}

	@Test
	public void colorDialogTakesHexAndRefusesBadText() {
		// "zz" fails to parse, so the field carries an error, the dialog stays open and strokes
		// stay black.
		assertNotNull(color("zz").getError());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		drag(20, 20, 200, 20);
		assertEquals(BLACK, pixel(100, 20));
		color("FF0000");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		drag(20, 40, 200, 40);
		assertEquals(RED, pixel(100, 40));
	}

	@Test
	public void lineWidthThickensStroke() {
		menu("Line width");
		// The dialog starts at the current width, expected to be 7; at width 20 the stroke reaches
		// 10 px either side of y = 20, covering y = 28.
		assertEquals(7, seek(20));
		drag(20, 20, 200, 20);
		assertEquals(BLACK, pixel(100, 28));
	}

	@Test
	public void undoRedoAndNewStrokeClearsRedo() {
		menu("Undo");
		assertEquals(WHITE, pixel(100, 20));
		drag(20, 20, 200, 20);
		menu("Undo");
		assertEquals(WHITE, pixel(100, 20));
		menu("Redo");
		assertEquals(BLACK, pixel(100, 20));
		menu("Undo");
		// A new stroke after an undo leaves nothing to redo, so row 20 stays white.
		drag(20, 40, 200, 40);
		menu("Redo");
		assertEquals(WHITE, pixel(100, 20));
	}

	@Test
	public void undoGoesBackFourSteps() {
		for (int i = 0; i < 5; i++)
			drag(20, 20 + 20 * i, 200, 20 + 20 * i);
		for (int i = 0; i < 5; i++)
			menu("Undo");
		// Five undos after five strokes: only four take effect, so the first stroke at y = 20
		// survives.
		assertEquals(BLACK, pixel(100, 20));
		assertEquals(WHITE, pixel(100, 40));
	}

}
