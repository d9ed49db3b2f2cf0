/*
 * Reads a whole InputStream or file into a byte array through ByteStreams.readAll. Any
 * IOException, including a missing file, gives null instead of an exception.
 */
package com.talratia.otrf.deviceinfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.talratia.otrf.io.ByteStreams;

public final class ByteReader extends StatusHolder {
   /**
    * The caller keeps ownership of the stream; it is not closed here.
    */
   private static byte[] readAllBytes(InputStream stream) {
      try {
         return ByteStreams.readAll(stream);
      } catch (IOException e) {
         return null;
      }
   }

   private static byte[] readFileBytes(String path) {
      FileInputStream stream = null;
      byte[] data = null;

      try {
         File f = new File(path);
         stream = new FileInputStream(f);
         data = ByteStreams.readAll(stream);
         // If readAll throws, the stream is closed in the catch block. Any I/O failure gives
         // null.
         stream.close();
      } catch (IOException e) {
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException closeError) {
            }
         }
      }

      return data;
   }
}
