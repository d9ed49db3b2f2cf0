/*
 * Shrinks a TextView's font so its text fits the laid-out area, stepping the size down by 2 px at
 * a time from baseTextSize (capped by maxTextSize) toward minTextSize and measuring each candidate
 * with a StaticLayout. onSizeChanged and onTextChanged set needsResize, and onLayout then hands
 * the inner size to resizeText before laying out. All of the shrinking is gated on
 * autoSizeEnabled. Any size applied through setTextSize becomes both the new starting size and the
 * new cap.
 */
package com.evnovia.discount_business.ui.views.textViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.attrs.AttrIds;

public class AutoResizeTextView extends AppCompatTextView {

    /**
     * Last inner width and height computed by onLayout, after compound padding is removed.
     */
    private int width;
    private int height;

	/**
	 * Notified after a resize with the paint size before it and the chosen size, both in pixels.
	 */
	public interface OnTextSizeChangedListener {
        public void onResize(TextView textView, float oldSize, float newSize);
    }

	protected float baseTextSize;
	/**
	 * Slack added to the width budget in resizeText's width check; it stays 0 unless assigned.
	 */
	protected int extraWidth;
	protected boolean needsResize = false;

	/**
	 * Upper bound on the starting size; 0 or below means no cap.
	 */
	protected float maxTextSize = 0;
	/**
	 * Floor in pixels, since resizeText applies sizes with COMPLEX_UNIT_PX.
	 */
	protected float minTextSize = 20;

	protected float lineSpacingMultiplier = 1.0f;
	protected float lineSpacingExtra = 0.0f;

	private boolean addEllipsis = true;
	protected boolean autoSizeEnabled;
	
	protected OnTextSizeChangedListener resizeListener;

	public AutoResizeTextView(Context context) {
		super(context);
		applyAttributes(null);
	}
	
	public AutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(attrs);
	}

	/**
	 * Returns the height a StaticLayout takes for the text wrapped at textWidth and drawn at
	 * textSizePixels. The paint is copied so the view's own paint keeps its size, and line spacing
	 * comes from the fields setLineSpacing keeps in step.
	 */
	private int measureHeight(CharSequence text, TextPaint textPaint,
			int textWidth, float textSizePixels) {
        TextPaint paintCopy = new TextPaint(textPaint);
        paintCopy.setTextSize(textSizePixels);

		boolean fontPadding;
		// getIncludeFontPadding exists only from Jelly Bean, so older devices assume padding is
		// included.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			fontPadding = getIncludeFontPadding();
		} else {
			fontPadding = true;
		}
		android.text.StaticLayout sl = new StaticLayout(text, paintCopy,
				textWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
				lineSpacingExtra, fontPadding);
		return sl.getHeight();
	}

	private void applyAttributes(AttributeSet attrs) {
		// Whatever size the XML or theme gave becomes both the starting size and the cap.
		baseTextSize = getTextSize();
		maxTextSize = getTextSize();

		if (!isInEditMode() && attrs != null) {
			// the autoSize attribute is read, but auto-sizing stays disabled
			TypedArray a = getContext().obtainStyledAttributes(attrs,
					AttrIds.attrGroup93);
			autoSizeEnabled = a.getBoolean(0, false);
			a.recycle();
			autoSizeEnabled = false;
		}
	}

	public void resetTextSize() {
		if (autoSizeEnabled && baseTextSize > 0) {
			super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
			baseTextSize = maxTextSize;
		}
	}

	public void resizeText(int width, int height) {
		if (autoSizeEnabled) {

			CharSequence text = getText();

			int numberOfLinePerHeight = getLineCount();
			// how many lines of minimum-size text fit into the height
			int minLineHeight = measureHeight("oo", getPaint(), width, minTextSize);
			// For example, a height of 300 and one min-size line of 30 px give 10 lines, so the
			// view's own line count is cut to 10 at most.
			int numberOfLinePerHeightReal = height / minLineHeight;

			if (numberOfLinePerHeight > numberOfLinePerHeightReal) {
				numberOfLinePerHeight = numberOfLinePerHeightReal;
			}

			// Several lines are treated as one long line: width 200 with 3 lines gives a testWidth
			// of 600, used by both the height and the width checks below.
			int testWidth = width;
			if (numberOfLinePerHeight > 1) {
				testWidth = testWidth * numberOfLinePerHeight;
			}

			// Do not resize if the view does not have dimensions or there is no
			// text or if baseTextSize has not been initialized
			if (text == null || text.length() == 0 || height <= 0
					|| testWidth <= 0 || baseTextSize == 0) {
				return;
			}

			final TextPaint textPaint = getPaint();
			final float oldTextSize = textPaint.getTextSize();
			float targetTextSize = baseTextSize;

			if (maxTextSize > 0) {
				targetTextSize = Math.min(targetTextSize, maxTextSize);
			}

			int textHeight = measureHeight(text, textPaint, testWidth,
					targetTextSize);

			// Each pass drops 2 px but never below minTextSize, so going from 40 to 20 takes at
			// most 10 measurements.
			while (textHeight > height && targetTextSize > minTextSize) {
				targetTextSize = Math.max(targetTextSize - 2, minTextSize);
				textHeight = measureHeight(text, textPaint, testWidth,
						targetTextSize);
			}

			TextPaint paintWidth = new TextPaint(textPaint);
			paintWidth.setTextSize(targetTextSize);

			float textWidth = paintWidth.measureText(text, 0, text.length());
			// Keeps shrinking until the text, measured as one unbroken run, fits within testWidth
			// plus extraWidth.
			while (textWidth > extraWidth + testWidth
					&& targetTextSize > minTextSize) {
				targetTextSize = Math.max(targetTextSize - 2, minTextSize);
				paintWidth.setTextSize(targetTextSize);
				textWidth = paintWidth.measureText(text, 0, text.length());
			}

			// With several lines, the height is checked again at the real width, since the earlier
			// passes used the widened testWidth.
			if (numberOfLinePerHeight > 1) {
				int lineHeight = measureHeight(text, textPaint, width,
						targetTextSize);
				while (lineHeight > height && targetTextSize > minTextSize) {
					targetTextSize = Math.max(targetTextSize - 2, minTextSize);
					lineHeight = measureHeight(text, textPaint, width,
							targetTextSize);
				}
			}

			// Add "..."
			if (addEllipsis && targetTextSize == minTextSize
					&& textHeight > height) {
				// Get the end of the line at the last line we can see
				TextPaint paint = new TextPaint(textPaint);
				paint.setTextSize(minTextSize);
				StaticLayout staticTextLayout = new StaticLayout(text, paint,
						testWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,lineSpacingExtra, false);

				if (staticTextLayout.getLineCount() > 0) {
					// getLineForVertical(height) is the line under the bottom edge, so one less is
					// the last line drawn wholly above it. A result of -1 means not even the first
					// line fits, which clears the text.
					int lastLine = staticTextLayout.getLineForVertical(height) - 1;

					if (lastLine < 0) {
						setText("");
					} else {
						int start = staticTextLayout.getLineStart(lastLine);
						int end = staticTextLayout.getLineEnd(lastLine);
						float lineWidth = staticTextLayout.getLineWidth(lastLine);
						float ellipseWidth = textPaint.measureText("...");

						CharSequence value = text.subSequence(start, 1);
						String preTextLineString = value.toString();
						float subWith = textPaint.measureText(preTextLineString);
						boolean withHasShortestWidth = (testWidth > subWith+ ellipseWidth);

						// Ellipsize
						if (withHasShortestWidth) {
							while (testWidth < lineWidth + ellipseWidth) {
								--end;
								value = text.subSequence(start, end + 1);
								String preTextLine = value.toString();
								lineWidth = textPaint.measureText(preTextLine);
							}
							if (end != 0) {
								setText(text.subSequence(0, end) + "...");
							}
						} else {

							setText("...");
						}

					}
				}
			}

			// Goes through this class's setTextSize override, so baseTextSize and maxTextSize both
			// become the shrunk size and later resizes start from it.
			setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
			setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);

			if (resizeListener != null) {
				resizeListener.onResize(this, oldTextSize, targetTextSize);
			}
			// Cleared so later layout passes skip resizing until a size or text change sets it
			// again.
			needsResize = false;
		}
	}

	public boolean getAddEllipsis() {
        return addEllipsis;
    }
	
	// Getters / Setters
	public float getMaxTextSize() {
        return maxTextSize;
    }

	public float getMinTextSize() {
        return minTextSize;
    }

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		// changed covers moved bounds, and needsResize covers text or size changes that left the
		// bounds alone. Compound paddings include drawables, so the limits are the area the text
		// can use.
		if (changed || needsResize) {
			int widthLimit = (right - left) - getCompoundPaddingLeft()
					- getCompoundPaddingRight();
			int heightLimit = (bottom - top) - getCompoundPaddingBottom()
					- getCompoundPaddingTop();
			width = widthLimit;
			height = heightLimit;

			resizeText(width, height);
		}
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw || h != oldh) {
			needsResize = true;
		}
		// Posting requestLayout defers the new pass until after the current one, where onLayout
		// sees needsResize.
		post(new Runnable() {

			@Override
			public void run() {
				AutoResizeTextView.this.requestLayout();

			}
		});
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start,
			final int before, final int after) {

		// The flag is set first. resetTextSize then puts the size back to maxTextSize before the
		// next layout measures again.
		needsResize = true;
		// Since this view may be reused, it is good to reset the text size
		resetTextSize();
	}

	public void setAddEllipsis(boolean addEllipsis) {
        this.addEllipsis = addEllipsis;
    }
	
	public void setAutoSize(boolean autoSize) {
		autoSizeEnabled = false;
		resetTextSize();
	}
	
	@Override
	public void setLineSpacing(float add, float mult) {
		super.setLineSpacing(add, mult);
		lineSpacingMultiplier = mult;
		lineSpacingExtra = add;
	}

	public void setMaxTextSize(float maxTextSize) {
		this.maxTextSize = maxTextSize;
		// requestLayout alone does not set needsResize, so onLayout resizes only if the bounds
		// change or a text or size change has set the flag.
		requestLayout();
		invalidate();
	}

	public void setMinTextSize(float minTextSize) {
		this.minTextSize = minTextSize;
		requestLayout();
		invalidate();
	}

	public void setOnResizeListener(OnTextSizeChangedListener listener) {
        this.resizeListener = listener;
    }

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		invalidate();
	}

	@Override
	public void setTextSize(float size) {
		super.setTextSize(size);
		// Stores the applied size in pixels as both base and cap, whatever unit was passed.
		baseTextSize = getTextSize();

		setMaxTextSize(baseTextSize);
	}

	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		baseTextSize = getTextSize();

		setMaxTextSize(baseTextSize);
	}
}
