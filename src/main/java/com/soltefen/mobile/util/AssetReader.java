package com.soltefen.mobile.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Helper class to read data from a file in Asset folder.
 */
public class AssetReader {

    public static final Logger logger = LogFactory.getLogger(AssetReader.class);
    public AssetManager assetManager;

    /**
     * Keeps the context's AssetManager to later read Asset files.
     */
    public AssetReader(Context context) {
        if (context != null) {
            assetManager = context.getAssets();
        }
    }

    /**
     * Attempt to read and asset by its name.
     *
     * @param fileName the asset name.
     * @return the asset content
     */
    public String readAsset(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            logger.log('s', "Ask to read from assets empty file name");
            return null;
        }
        if (assetManager == null) {
            logger.log('s', "assetManager is null");
            return null;
        }
        // try-with-resources closes the stream even though readStream also closes it.
        try (InputStream is = assetManager.open(fileName)) {
            return readStream(is);
        } catch (final IOException e) {
            logger.log('s', "failed to read file %s ", fileName, e);
            return null;
        }
    }

    /**
     * Only the first line of the class-loader resource is returned. A missing resource makes the
     * reader construction fail inside the try, so the method logs and returns null.
     */
    public String readResource(String fileName) {
        ClassLoader loader = this.getClass().getClassLoader();

        if (null == loader) {
            return null;
        }

        try (
          InputStream in = loader.getResourceAsStream(fileName);
          BufferedReader reader = new BufferedReader(new InputStreamReader(in))
        ) {
            return reader.readLine();
        } catch (Exception e) {
            logger.log('e', "Couldn't retrieve ");
        }

        return null;
    }

    /**
     * Read a data stream and returns its content as a {@code String}.
     *
     * @param is the input stream.
     * @return the data in the stream represented as a {@code String}.
     * @throws IOException when an error occurred during reading.
     */
    public final String readStream(InputStream is) throws IOException {
        // The stream is read in chunks until its end, so the whole content is returned. The bytes
        // are decoded with the platform default charset.
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[8192];
        int count;
        while ((count = is.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        is.close();
        return new String(out.toByteArray());
    }
}
