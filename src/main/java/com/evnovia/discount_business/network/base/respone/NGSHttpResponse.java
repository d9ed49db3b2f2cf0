/*
 * Forms the base for response parsers. Each subclass turns the raw stream into its own result type
 * in parseStream, and the result is held through setResponse and getResponse. The shared helper
 * parseStreamToString reads the whole stream as text in the configured encoding, keeps it in
 * responseString and closes the stream.
 */
package com.evnovia.discount_business.network.base.respone;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class NGSHttpResponse <ResponseObject>{
	
	protected boolean logcatEnabled = true;
	
	private ResponseObject response = null;
	/**
	 * The encoding is read inside parseStreamToString, so changing it only takes effect for parses
	 * started after the change.
	 */
	private String encoding = "utf-8";
	
	protected String responseString  = null;
	
	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}


	/**
	 * Reads from the input stream and generates the
	 * corresponding response object.
	 * @param is
	 * @return ResponseObject
	 * @throws IOException 
	 */
	public abstract ResponseObject parseStream(InputStream is) throws IOException;
	
	public abstract String getResponseAsString();
	
	public ResponseObject getResponse() {
		return response;
	}
	
	public void setResponse(ResponseObject response) {
		this.response = response;
	}
	
	public String parseStreamToString(InputStream is) throws IOException{
		try {
			String encoding = getEncoding();
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, encoding));
	        StringBuilder sb = new StringBuilder();
	        String line = null;

        	// readLine drops line terminators and lines are appended without them, so the body
        	// "a\r\nb" becomes "ab".
        	while ((line = reader.readLine()) != null) {
        		sb.append(line);
        	}
        	
        	responseString = sb.toString();
			
		}catch (Throwable e) {
			// Only IOException is rethrown. Any other Throwable is dropped, and the method returns
			// responseString as it stood before the failure.
			if (e instanceof IOException) {
				throw (IOException) e;
			}
		} finally {
			// The stream is closed on every path, including after a read error.
			is.close();
		}
		
		return responseString;
	}
	
	public void setLogcatEnabled(boolean isEnabled){
		logcatEnabled = isEnabled;
	}
}
