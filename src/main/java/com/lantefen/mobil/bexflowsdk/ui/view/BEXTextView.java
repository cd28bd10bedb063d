/*
 * Text view that reads a font asset path from its XML attributes and, when one is given, loads
 * that typeface from the app's assets and applies it.
 */
package com.lantefen.mobil.bexflowsdk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import di.KoinContext;

public class BEXTextView extends AppCompatTextView {

	public String fontPath = null;

	public BEXTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			// Index 0 of the styled attributes holds the font path; the array is recycled in
			// finally even if reading it throws.
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs, KoinContext.BEX_TEXT_VIEW_ATTRS, 0, 0);
			try {
				fontPath = a.getString(0);
			} finally {
				a.recycle();
			}
		}
		// Skipped for views made without attributes or without a font path, which keep the default
		// typeface.
		if (fontPath != null && !fontPath.isEmpty()) {
			Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
			if (typeface != null) {
				setTypeface(typeface);
			}
		}
	}
}
