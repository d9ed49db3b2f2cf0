package com.lanrara;

import android.util.Pair;

import com.lanrara.hooks.CipherHooks;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;

/**
 * Buffers the whole request body in memory. Nothing reaches the sink until send() has applied the
 * policy to the complete body.
 */
final public class RequestBodyStream extends OutputStream {
    public final OutputStream sink;
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    public final HttpURLConnection connection;
    public final RequestParamFilter.RequestContext rules;

    @Override
    public final void write(int i) {
        buffer.write(i);
    }

    @Override
    public final void write(byte[] data, int off, int len) {
        buffer.write(data, off, len);
    }

    public RequestBodyStream( OutputStream sink,  HttpURLConnection connection,
                              RequestParamFilter.RequestContext rules){
        this.sink = sink;
        this.connection = connection;
        this.rules = rules;
    }

    public final void send(){
         // Despite the variable name, this holds the Content-Type header. Its multipart value
         // carries the boundary.
         String contentEncodingHeader = connection.getRequestProperty("Content-Type");

        byte[] output = null;
        String content;

        boolean gzipped = false;


        // Unzip content if content encoding is gzip
        if("gzip".equalsIgnoreCase(connection.getRequestProperty("Content-Encoding"))){
            gzipped = true;
            try{
                GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(buffer.toByteArray()));
                ByteArrayOutputStream decompressionBuffer = new ByteArrayOutputStream();
                byte[] buf = new byte[512];
                int written;
                while(( written = gzip.read(buf)) > 0){
                    decompressionBuffer.write(buf,0,written);
                }
                output = decompressionBuffer.toByteArray();

                gzip.close();
            }catch(IOException ex){
                // A body that cannot be inflated is never written to the sink.
                return;
            }
        }else{
            output = buffer.toByteArray();
        }

        if(contentEncodingHeader!= null && contentEncodingHeader.startsWith("multipart")){
            String boundary = contentEncodingHeader.substring(
                    contentEncodingHeader.indexOf("boundary=")+9);
            RequestParamFilter.EncodedResult result = rules.build(null,SensitiveDataMatchers.bytesToString(output),boundary);
            // State 2 drops the whole body, state 3 replaces it with the rewritten text, and any
            // other state sends the body unchanged.
            if(result.state == 2) {
                // remove all content
                output = new byte[]{};
            } else if (result.state == 3) {
                output = result.output.getBytes();
            }
        } else {
            String checkString = SensitiveDataMatchers.bytesToString(output);

            Pair<CipherHooks.CipherInvocation, byte[]> decrypted = null;
            // A body that is not valid text, or that contains control characters, is treated as
            // possibly encrypted.
            boolean plainContent = checkString == null ||
                    ValueClassifier.hasControlChars(checkString);

            // it might be encrypted, check for encrypted  data
            if(plainContent) {
                // Tries each recorded cipher in decrypt mode. The first one that succeeds without
                // throwing is taken as the body's key.
                for (CipherHooks.CipherInvocation key :
                        CipherHooks.invocations) {
                    try {
                        Cipher c = key.createCipher(false);
                        decrypted = new Pair<>(key,c.doFinal(output));

                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if(decrypted != null) {
                content = new String(decrypted.second);
            } else if(!plainContent){
                content = checkString;
            } else {
                // got nothing, nevermind
                content = null;
            }

            if(content != null) {
                RequestParamFilter.EncodedResult result = rules.build(null, content, null);
                // A rewritten body is re-encrypted with the same cipher, so the server receives
                // the form it expects. If re-encryption fails, the plain rewritten bytes are sent.
                if (result.state != 1) {
                    output = result.output.getBytes();
                    if (decrypted != null) {
                        // Re-encrypt data and pass it behind
                        try {
                            Cipher c = decrypted.first.createCipher(true);
                            output = c.doFinal(output);
                        } catch (Exception e) {
                        }
                    }
                }
            }

        }

        // This runs whenever the body came in gzipped, even when it was not rewritten, so the
        // bytes sent are always compressed again.
        if(gzipped){
            // decompressed buffer -> compress
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                GZIPOutputStream zipper = new GZIPOutputStream(baos);
                zipper.write(output);
                zipper.close();

                output = baos.toByteArray();
            }catch(Exception ignored){
                // Technical error, nothing to handle here
            }
        }

        try {
            sink.write(output);
        }catch(Exception ignored){
            // Error sending the stuff, leave it
        }
    }


}
