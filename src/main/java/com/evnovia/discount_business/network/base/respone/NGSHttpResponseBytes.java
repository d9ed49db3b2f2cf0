/*
 * Reads the whole reply stream into a byte array. No text form is kept, so getResponseAsString
 * returns a fixed label.
 */
package com.evnovia.discount_business.network.base.respone;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class NGSHttpResponseBytes extends NGSHttpResponse<byte[]>{
	
	public NGSHttpResponseBytes() {
		
	}

	@Override
	public byte[] parseStream(InputStream is) throws IOException {
		
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // The buffer holds 0xffff (65535) bytes. Each read may fill it only partly, so just nRead
        // bytes are copied. The loop ends when read returns -1.
        byte[] data = new byte[0xffff];
        int nRead = 0;
        while (nRead != -1){
        	nRead = is.read(data);
        	if (nRead != -1) {
        		byteArrayOutputStream.write(data, 0, nRead);
        	}
        }
        byteArrayOutputStream.flush();
		return byteArrayOutputStream.toByteArray();
	}

	@Override
	public String getResponseAsString() {
		return "No String Representation";
	}

}
