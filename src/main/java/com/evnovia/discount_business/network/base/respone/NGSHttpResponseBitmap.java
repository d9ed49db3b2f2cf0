/*
 * Decodes the reply stream into a Bitmap with BitmapFactory, which yields null for data it cannot
 * decode. No text is kept, so the string form is a fixed label.
 */
package com.evnovia.discount_business.network.base.respone;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class NGSHttpResponseBitmap extends NGSHttpResponse<Bitmap>{
	
	@Override
	public Bitmap parseStream(InputStream is) {
		return BitmapFactory.decodeStream(is);
	}

	@Override
	public String getResponseAsString() {
		return "Bitmap";
	}

}
