/*
 * Stand-in for the colour picker library that DrawView imports, which no registry serves:
 * only what DrawView calls. It shows the colour as hex text with an OK button.
 */
package de.devmil.common.ui.color;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ColorSelectorDialog extends Dialog {
	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	public ColorSelectorDialog(Context context, final OnColorChangedListener listener, int color) {
		super(context);
		final EditText edit = new EditText(context);
		edit.setText(String.format("#%08X", color));
		Button ok = new Button(context);
		ok.setText("OK");
		ok.setOnClickListener(v -> {
			String text = edit.getText().toString().trim();
			try {
				listener.colorChanged(Color.parseColor(text.startsWith("#") ? text : "#" + text));
				dismiss();
			} catch (IllegalArgumentException e) {
				edit.setError("Invalid colour");
			}
		});
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(edit);
		layout.addView(ok);
		setContentView(layout);
	}
}
