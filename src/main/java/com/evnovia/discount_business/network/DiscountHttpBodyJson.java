/*
 * JSON request body that can hold its encoded bytes in a buffer. The buffer is filled from the
 * parent on the first getContentAsBytes call or injected through setBuffer. When the buffer is
 * set, writeToStream sends it; otherwise the parent writes the body.
 */
package com.evnovia.discount_business.network;

import com.evnovia.discount_business.network.base.body.NGSHttpBodyHandlerJson;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class DiscountHttpBodyJson extends NGSHttpBodyHandlerJson {

    private byte[] buffer;


    @Override
    public byte[] getContentAsBytes() {
        if (buffer == null){
            buffer = super.getContentAsBytes();
        }

        return buffer;
    }

    public void setBuffer(byte[] buffer) {

        this.buffer = buffer;

    }

    @Override
    public void writeToStream(OutputStream stream) {

        // With no buffer, the parent writes the body itself. The buffer stays null, so the block
        // below adds nothing.
        if (buffer == null) {

            super.writeToStream(stream);

        }

        try {

            if (buffer != null) {

                stream.write(buffer);
                stream.flush();
            }
        }catch (UnsupportedEncodingException e) {

            // UnsupportedEncodingException is a kind of IOException. Because it is caught first,
            // it is only printed, while other I/O errors are rethrown unchecked.
            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
