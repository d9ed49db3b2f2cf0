/*
 * Shows monetary amounts. setText reformats numeric text with grouping and two or no decimals,
 * adds a currency symbol resource or a free currency code, and then applies spans that give the
 * leading currency characters and the last three characters their own sizes and typefaces. Because
 * those parts differ in size from the main text, setText and measureCurrencyOffset record the
 * width difference in the inherited extraWidth. resizeText adds that difference while shrinking
 * the text in 2 px steps to fit the view. applyAttributes supplies the part sizes, fonts, currency
 * and decimal setting.
 */
package com.evnovia.discount_business.ui.views.textViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import app.attrs.AttrIds;
import app.format.FormatUtils;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.utils.CustomTypefaceSpan;
import com.evnovia.discount_business.utils.LetterSpacingSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * A custom {@link TextView} subclass which adjusts its text size to the views
 * width or height
 * 
 */
public class DiscountAmountTextView extends DiscountFontTextView {

	/**
	 * When true, amounts are formatted without decimals and the last three characters get no size
	 * or typeface span.
	 */
	private boolean removeDecimalDigits;
	private CharacterStyle leftSizeSpan;
	private CharacterStyle rightSizeSpan;
	private CustomTypefaceSpan leftFaceSpan;
	private CustomTypefaceSpan rightFaceSpan;
	/**
	 * Unscaled pixel sizes of the currency part and the trailing part, used to measure how
	 * differently wide they render than the main text.
	 */
	private float leftTextSize;
	private float rightTextSize;
	private Currency currency;
	private String currencyCode;
	private Context context;
	private boolean accurateSize;
	private boolean toRemoveMinus = false;

	public DiscountAmountTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Measures on a copy of the paint so the view's own paint keeps its size. Before API 16
	 * getIncludeFontPadding is unavailable, so padding is assumed.
	 */
	private int measureTextHeight(CharSequence text, TextPaint textPaint,
			int maxWidth, float textSize) {
		TextPaint paint = new TextPaint(textPaint);
		paint.setTextSize(textSize);
		boolean includePad = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			includePad = getIncludeFontPadding();
		} else {
			includePad = true;

		}

		return new StaticLayout(text, paint, maxWidth,
				Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
				lineSpacingExtra, includePad).getHeight();
	}

	/**
	 * Returns how much wider the currency prefix and the last three characters are at
	 * currentTextSize than at their scaled span sizes. The scale never drops below (base − right)
	 * / base: with base 60, right 20 and current 30 it is max(0.5, 0.667), so the right part is
	 * measured at 13 px. Texts of three characters or fewer give 0.
	 */
	private int measureCurrencyOffset(String text, float currentTextSize) {
		int extraLength = 0;
		float scaleFactor = Math.max(
				currentTextSize / baseTextSize,
				(baseTextSize - rightTextSize)
						/ baseTextSize);
		float leftSize = Math.max((int) (leftTextSize * scaleFactor),
				(int) minTextSize);
		float rightSize = Math.max((int) (rightTextSize * scaleFactor),
				(int) minTextSize);
		int currencyLength = (currency == Currency.NIS || currency == Currency.DOLLAR || currency == Currency.EURO) ? 1
				: 0;
		try {
			if (currencyLength == 0 && currencyCode != null && !currencyCode.isEmpty()) {
				currencyLength = currencyCode.length();
			}
		} catch (NumberFormatException ignored) {
		}
		if (text.length() > 3) {
			TextPaint paint = getPaint();

			if (!Character.isDigit(text.charAt(0))) {
				TextPaint scalingLeftPaint = new TextPaint(paint);
				scalingLeftPaint.setTextSize(leftSize);

				float currencyLeftWidth = scalingLeftPaint.measureText(text, 0, currencyLength);
				scalingLeftPaint.setTextSize(currentTextSize);

				float currencyRightWidth = scalingLeftPaint.measureText(text, 0, currencyLength);
				extraLength+= (int) (currencyRightWidth - currencyLeftWidth);

			}
			if (!removeDecimalDigits) {
			TextPaint scalingRightPaint = new TextPaint(paint);

			scalingRightPaint.setTextSize(rightSize);

			float decimalLeftWidth = scalingRightPaint.measureText(text, text.length() - 3, text.length());
			scalingRightPaint.setTextSize(currentTextSize);

			float decimalRightWidth = scalingRightPaint.measureText(text, text.length() - 3, text.length());
			extraLength+= (int) (decimalRightWidth - decimalLeftWidth);
			}

		}
		return extraLength;
	}

	/**
	 * Resize the text size with respect to this view's width and height
	 **/
	@Override
	public void resizeText(int width, int height) {
		// Only the accurate path is customised; otherwise the inherited resizing runs. The size
		// starts at baseTextSize, capped by a positive maxTextSize, and drops 2 px at a time,
		// floored at minTextSize. It shrinks until the height fits, then until the width fits,
		// then, for multi-line text, until the height fits at the real width.
		if (accurateSize) {
			if (autoSizeEnabled) {
				CharSequence text = getText();
				int maxLines = getLineCount();
				// The height of one line at the minimum size bounds how many lines can fit: a 100
				// px tall view with 30 px lines allows 3, which caps the current line count.
				int lh = measureTextHeight("oo", getPaint(), width,
						minTextSize);
				int maxLinesBasedOnHeight = height / lh;
				if (maxLines > maxLinesBasedOnHeight) {
					maxLines = maxLinesBasedOnHeight;
				}

				// With several lines the text is treated as one line spanning all of them, e.g. 2
				// lines of 300 px give 600 px.
				int fitWidth = width;
				if (maxLines > 1) {
					fitWidth = maxLines * width;
				}
				if (text != null && text.length() != 0 && height > 0
						&& fitWidth > 0 && baseTextSize != 0) {
					TextPaint coreTextPaint = getPaint();
					float oldTextSize = coreTextPaint.getTextSize();
					float newTextSize = maxTextSize > 0 ? Math.min(
							baseTextSize, maxTextSize) : baseTextSize;

					int textHeightPx = measureTextHeight(text, coreTextPaint,
							fitWidth, newTextSize);

					// extraWidth is refreshed for each new size; if no shrinking happens it keeps
					// the value setText computed.
					while (textHeightPx > height
							&& newTextSize > minTextSize) {
						newTextSize = Math.max(newTextSize - 2.0F,
								minTextSize);
						textHeightPx = measureTextHeight(text, coreTextPaint,
								fitWidth, newTextSize);
						extraWidth = measureCurrencyOffset(text.toString(), newTextSize);
					}

					TextPaint newTextPaint = new TextPaint(coreTextPaint);
					newTextPaint.setTextSize(newTextSize);
					float textLength = newTextPaint.measureText(text, 0,
							text.length());

					// Keep a small safety margin on the width
					float safeMargin = 5;

					// The width loop runs for any layout width other than wrap_content, or for
					// wrap_content when the text overruns by more than 7 px. It stops once text +
					// 5 ≤ width + extraWidth: with width 200, extraWidth 30 and text 240, 245 >
					// 230, so it shrinks.
					if (getLayoutParams().width != ViewGroup.LayoutParams.WRAP_CONTENT || textLength - fitWidth - extraWidth > 7) {
						while (textLength + safeMargin > fitWidth + extraWidth
							&& newTextSize > minTextSize) {
							newTextSize = Math.max(newTextSize
									- 2.0F, minTextSize);
							newTextPaint.setTextSize(newTextSize);
							textLength = newTextPaint.measureText(text, 0, text.length());
							extraWidth = measureCurrencyOffset(text.toString(), newTextSize);
						}

					}

					// Check if we are restricting to the number of lines
					// allowed and resize to fit them if necessary
					if (maxLines > 1) {
						// Re-measures at the single-line width rather than fitWidth, so the actual
						// wrapping decides the height.
						textHeightPx = measureTextHeight(text, coreTextPaint,
								width, newTextSize);
						while (textHeightPx > height
								&& newTextSize > minTextSize) {
							newTextSize = Math.max(newTextSize
									- 2.0F, minTextSize);
							textHeightPx = measureTextHeight(text,
									coreTextPaint, width, newTextSize);
						}

					}

					float scaleFactor = Math.max(
							newTextSize / baseTextSize,
							(baseTextSize - rightTextSize)
									/ baseTextSize);
					setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
					/*
					If scaling down is too much keep small characters smaller
					 */
					if ((baseTextSize - rightTextSize)
							/ baseTextSize < 0.6) {
						// Spans are rebuilt at scaled sizes only when the right part is more than
						// 40% of the base size, e.g. base 50 with right 25 gives 0.5. Otherwise
						// the earlier spans keep their absolute sizes.
						leftSizeSpan = new AbsoluteSizeSpan((int) Math.max(leftTextSize * scaleFactor,
								minTextSize));
						rightSizeSpan = new AbsoluteSizeSpan((int) Math.max(rightTextSize * scaleFactor,
								minTextSize));
					}

					// Sends the current text back through the setText override so the spans can be
					// applied again at the new size; the override restyles it only if
					// FormatUtils.isNumeric accepts that text.
					setText(getText());

					setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
					if (resizeListener != null) {
						resizeListener.onResize(this, oldTextSize,
								newTextSize);
					}
					needsResize = false;
				}
			}
		} else {
			super.resizeText(width, height);
		}
	}

	private boolean usesJosefinFont() {
		return fontName.equals(context.getString(R.string.josefinans_bold)) ||
				fontName.equals(context.getString(R.string.josefinans_thin)) ||
				fontName.equals(context.getString(R.string.josefinans_bold_italic)) ||
				fontName.equals(context.getString(R.string.josefinans_light)) ||
				fontName.equals(context.getString(R.string.josefinans_light_italic)) ||
				fontName.equals(context.getString(R.string.josefinans_regular)) ||
				fontName.equals(context.getString(R.string.josefinans_semi_bold_italic));
	}

	private String formatAmount(String amount ) {
		try{
			if(amount!=null && !amount.isEmpty()) {
				// Keeps only digits, '+', '.' and '-', so "1,234.5 ₪" becomes "1234.5". US symbols
				// give ',' grouping and '.' decimals on any device locale, and the pattern without
				// decimals rounds half-even, so 2.5 gives "2".
				amount = amount.replaceAll("[^0-9+.-]","");
				DecimalFormat d;
				if (removeDecimalDigits) {
					 d = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
				}
				else {
					d = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
				}
				// A leading '+' is cut before formatting and added back, because the format prints
				// only a minus sign. A parse failure returns the stripped string; null or empty
				// input is returned unchanged.
				if (amount.startsWith("+")) {
					return "+" +  d.format(new BigDecimal(amount.substring(1)));
				} else {
					return   d.format(new BigDecimal(amount));
				}
			}
			return amount;
		}catch (Throwable t){
			return amount;
		}
	}

	/**
	 * Reads the amount specific attributes: part sizes, typefaces, currency
	 * and whether decimal digits are removed.
	 *
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 */
	@Override
	public void applyAttributes(AttributeSet attrs) {
		super.applyAttributes(attrs);
		if (!isInEditMode()){
			// Skipped in edit mode. Indices: 0 currency, 1 and 2 the left and right font names, 3
			// and 4 the left and right sizes (which default to the current text size), 5 decimal
			// removal.
			TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.amountTextAttrs);
			leftTextSize = a.getDimension(3, getTextSize());
			leftSizeSpan = new AbsoluteSizeSpan((int) leftTextSize);
			rightTextSize = a.getDimension(4, getTextSize());
			rightSizeSpan = new AbsoluteSizeSpan((int) rightTextSize);

			String leftFontName = a.getString(1);
			if(leftFontName == null) {
				leftFontName = fontName;
			}
			if(leftFontName != null) {
				setFaceSpanLeft(leftFontName);
			}
			String rightFontName = a.getString(2);
			if(rightFontName == null) {
				rightFontName = fontName;
			}
			if(rightFontName != null) {
				setFaceSpanRight(rightFontName);
			}

			// The value is an index into Currency.currencies; a value past the end leaves the
			// currency unset.
			if(a.hasValue(0)) {
				int currencyEnum = a.getInt(0, 0);
				if(currencyEnum < Currency.currencies.length) {
					currency = Currency.getCurrency(Currency.currencies[currencyEnum]);
				}
			}

			removeDecimalDigits = a.getBoolean(5, false);
			a.recycle();
		}
		// This is set even in edit mode, so resizeText always takes the accurate path unless
		// setAccurateSize turns it off later.
		accurateSize = true;
	}

	public void setAccurateSize(boolean accurateSize) {
		this.accurateSize = accurateSize;
	}

	public void setCharacterStyleLeft(int size) {
		leftSizeSpan = new AbsoluteSizeSpan(size);
		leftTextSize = size;
	}

	public void setCharacterStyleRight(int size) {
		rightSizeSpan = new AbsoluteSizeSpan(size);
		rightTextSize = size;
	}

	/**
	 * A known code selects its symbol currency and leaves currencyCode as it was. An unknown code
	 * clears currency and is later added as a literal prefix. The change takes effect on the next
	 * setText.
	 */
	public void setCurrency(String currencyCode) {
		Currency currency = Currency.getCurrency(currencyCode);
		if(currency == null) {
			this.currency = null;
			this.currencyCode = currencyCode;

		} else {
			this.currency = currency;
		}
	}

	public void setFaceSpanLeft(String typeface) {
	    if (typeface.equals(getContext().getString(R.string.alef_regular))) {
            Typeface mTypeface = DiscountApplication.fontLoader.loadTypeface("ALEF_REGULAR.TTF");
            leftFaceSpan = new CustomTypefaceSpan(typeface, mTypeface);
        }
    }

	public void setFaceSpanRight(String typeface) {
        if (typeface.equals(getContext().getString(R.string.josefinans_regular))) {
			Typeface mTypeface = DiscountApplication.fontLoader.loadTypeface("JOSEFINSANS_REGULAR.TTF");
            rightFaceSpan = new CustomTypefaceSpan(typeface, mTypeface);
        }
    }

	public void setRemoveDecimalDigits(boolean removeDecimalDigits) {
		this.removeDecimalDigits = removeDecimalDigits;
	}

	public void setToRemoveMinus(boolean toRemoveMinus) {
		this.toRemoveMinus = toRemoveMinus;
	}

	/**
	 * Strips one character for a symbol currency or three for a code, e.g. "$1,234.00" gives
	 * "1,234.00". A code of another length is still cut at three characters.
	 */
	public String getAmountWithoutCurrency() {
		String text =  getText().toString();

		if (currency != null && text.length() > 1) {
			text = text.substring(1);
			
		} else if ((FormatUtils.hasText(currencyCode)) && text.length() > 3) {
			text = text.substring(3);
			
		}
		
		return text;
	}

	protected Currency getCurrency() {
		return currency;
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {

		if(text==null || text.length()<=0) {
			text = "";
		}else if(text.equals("           ")){
			super.setText(text,type);
		} else if(FormatUtils.isNumeric(text.toString()) && !isInEditMode()) {
			String original  = text.toString();
			// Number of prefix characters the left span covers: 1 for symbol currencies, the code
			// length for a free code, 0 with no currency.
			int currencyLength = 1;
			if (currency == Currency.NIS) {
				text = getContext().getString(R.string.amount_nis,
						formatAmount(text.toString()));
			} else if (currency == Currency.DOLLAR) {
				text = getContext().getString(R.string.amount_dollar,
						formatAmount(text.toString()));
			} else if (currency == Currency.EURO) {
				text = getContext().getString(R.string.amount_euro,
						formatAmount(text.toString()));
			} else  {
				try {
					if (currencyCode != null && !currencyCode.isEmpty()) {
						text = currencyCode + formatAmount(text.toString());
						currencyLength = currencyCode.length();
					} else {
						text = formatAmount(text.toString());
						currencyLength = 0;
					}
				} catch (NumberFormatException ignored){

				}
			}
			// Recomputed from zero for each new text, as each styled part's width at the main size
			// minus its width at its part size. Example: at 60 px with a 30 px currency size, a
			// symbol that is 33 px wide at 60 px and 16.5 px wide at 30 px adds 16.
			extraWidth = 0;
			TextPaint originalPaint = getPaint();
			if (text.length() > 3) {
				SpannableStringBuilder ssb = new SpannableStringBuilder(text);
				if (!Character.isDigit(text.charAt(0))) {
					ssb.setSpan(leftSizeSpan, 0, currencyLength, 0);
					ssb.setSpan(leftFaceSpan, 0, currencyLength, 0);

					TextPaint scalingLeftPaint = new TextPaint(originalPaint);
					scalingLeftPaint.setTextSize(leftTextSize);

					float currencyLeftWidth = scalingLeftPaint.measureText(text, 0, currencyLength);
					scalingLeftPaint.setTextSize(getTextSize());

					float currencyRightWidth = scalingLeftPaint.measureText(text, 0, currencyLength);
					extraWidth+= (int) (currencyRightWidth - currencyLeftWidth);
				}
				if (!removeDecimalDigits) {
					// The last three characters, such as ".50" in "$1,234.50", get the right-part
					// size and typeface.
					ssb.setSpan(rightSizeSpan, text.length() - 3, text.length(),
							0);
					ssb.setSpan(rightFaceSpan, text.length() - 3, text.length(),
							0);

					TextPaint scalingRightPaint = new TextPaint(originalPaint);
					scalingRightPaint.setTextSize(rightTextSize);

					float decimalLeftWidth = scalingRightPaint.measureText(text, text.length() - 3, text.length());
					scalingRightPaint.setTextSize(getTextSize());

					float decimalRightWidth = scalingRightPaint.measureText(text, text.length() - 3, text.length());
					extraWidth+= (int) (decimalRightWidth - decimalLeftWidth);
				}

				// Tighten the letter spacing of the digits for large JosefinSans text
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					try {
						// Above 100 px the digits get tighter spacing, and tighter still above 600
						// px. The span starts after the currency prefix, and also after a minus
						// sign when the original amount is negative; a parse failure skips the
						// spacing.
						if (usesJosefinFont() && getTextSize() > 100.0F) {
							LetterSpacingSpan letterSpacingSpan = (getTextSize() > 600.0F) ? new LetterSpacingSpan(-0.07F) : new LetterSpacingSpan(-0.04F);
							int index = 0;
							if (currencyLength > 0) {
								index += currencyLength;
							}
							if (new BigDecimal(original).doubleValue() < 0) {
								index++;
							}
							if (index < text.length()) {
								ssb.setSpan(letterSpacingSpan, index, text.length(), 0);
							}
						}
					} catch (Throwable ignored) {
					}
				}

				text = ssb;
			}
		}

		super.setText(text, type);
	}

}
