/*
 * A request whose success body NGSHttpResponseBitmap decodes into a Bitmap and whose error body
 * NGSHttpResponseString reads as a String. Both parse hooks are empty, so results are read through
 * getResponse and getErrorMessage.
 */
package com.evnovia.discount_business.network.base.requests;

import android.graphics.Bitmap;

import com.evnovia.discount_business.network.base.respone.NGSHttpResponse;
import com.evnovia.discount_business.network.base.respone.NGSHttpResponseBitmap;
import com.evnovia.discount_business.network.base.respone.NGSHttpResponseString;

public class NGSHttpBitmapRequest extends NGSHttpBaseRequest<Bitmap, String> {
    public NGSHttpBitmapRequest(String url) {
        super(url);
    }


    @Override
    protected NGSHttpResponse<Bitmap> getResponseHandler() {
        return new NGSHttpResponseBitmap();
    }


    @Override
    protected NGSHttpResponse<String> getErrorHandler() {
        return new NGSHttpResponseString();
    }


    @Override
    protected void parseResponse(Bitmap response) {

    }


    @Override
    protected void parseError(String error) {

    }
}
