/*
 * Produces snapshots by drawing views, or copying a whole window, into one reusable bitmap and
 * MaskingCanvas. It can then paint masks and dim the image before encoding it as JPEG. prepare
 * decides whether the cached bitmap in SnapshotState still fits the request and rebuilds it if
 * not, then returns a SnapshotCanvas. Every SnapshotCanvas method works on that same shared state,
 * so they depend on prepare having created the bitmap and canvas. Drawing calls leave a save with
 * the sample scale applied, and release undoes it and clears per-capture extras. The cached state
 * is dropped on rotation, on any refresh event and on clear().
 */
package com.soltefen.mobile.analytics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import com.soltefen.mobile.ErrorListener;
import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.bus.DeviceStateMonitor;
import com.soltefen.mobile.callback.ResultCallback;
import com.soltefen.mobile.events.CompressedImage;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.ViewEventListeners;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.NonNull;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.util.PixelCopier;
import com.soltefen.mobile.utils.Action;
import com.soltefen.mobile.view.ViewUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ViewSnapshotter implements ViewEventListeners.Listener {

   public static final Logger LOG = LogFactory.getLogger(ViewSnapshotter.class);
   /**
    * Used only on API level 24 and above in copyWindow.
    */
   public final PixelCopier mPixelCopier = new PixelCopier();

   public final DeviceStateMonitor mMonitor;
   /**
    * Created lazily on the main looper; PixelCopy delivers its completion callback on this
    * handler.
    */
   public Handler handler;
   @Keep
   public SnapshotState state = new SnapshotState();

   public Bitmap.Config config;
   public boolean transparent;

   public ViewSnapshotter(DeviceStateMonitor monitor) {
      mMonitor = monitor;
      // Highlight and border use the same orange. The border is a 15-pixel stroke dashed as 30 on
      // and 30 off.
      state.highlightPaint = new Paint();
      state.highlightPaint.setColor(Color.rgb(255, 153, 0));

      state.borderPaint = new Paint();
      state.borderPaint.setColor(Color.rgb(255, 153, 0));
      state.borderPaint.setStyle(Paint.Style.STROKE);
      state.borderPaint.setStrokeWidth(15);
      state.borderPaint.setPathEffect(new DashPathEffect(new float[] {30, 30}, 0));

      state.shadowPaint = new Paint();
      state.backgroundPaint = new Paint();
      state.shadowPaint.setColor(Color.BLACK);
      state.backgroundPaint.setColor(Color.WHITE);

      state.dimPaint = new Paint();
      // Black at alpha round(0.4 * 255) = 102; dimCanvas overwrites this alpha on each use.
      state.dimPaint.setARGB(Math.round(0.4f * 255), 0, 0, 0);
   }

   /**
    * Recycles the cached bitmap and drops the canvas, so the next prepare must allocate new ones;
    * it then calls reportAggregator on the monitor.
    */
   public void clear() {
      state.clear();
      mMonitor.reportAggregator();
   }

   /**
    * Reuse depends on transparency, Bitmap.Config, sample size and a live, mutable bitmap with its
    * canvas; the requested width and height are not compared here.
    */
   public boolean canReuse(Bitmap.Config config, int sampleSize, boolean transparent) {
      if(this.transparent != transparent) {
         return false;
      }
      if (this.config == null || !this.config.equals(config) || state.bitmap == null || state.canvas == null || state.bitmap.isRecycled() || !state.bitmap.isMutable()) {
         return false;
      }

      return state.sampleSize == sampleSize;
   }

   @Override
   public void onRefresh(Object obj, int event) {
      clear();
   }

   public SnapshotCanvas prepare(int width, int height, Bitmap.Config config, int sampleSize, boolean addToVisibilityFlags,
                                 boolean transparent) {

      // when device rotates - clear old state
      if ((height > width) != state.height > state.width){
         clear();
      }

      if (!canReuse(config, sampleSize, transparent)) {

         this.config = config;
         this.transparent = transparent;
         state.width = width;
         state.height = height;
         state.sampleSize = sampleSize;
         state.scaleY = 1f;
         state.scaleX = 1f;
         // Integer division sets the scale. With width 1081, height 1920 and sampleSize 2, the
         // bitmap is 540x960 and scaleX = 540/1081 ≈ 0.4995 rather than exactly 0.5.
         if (state.sampleSize > 1) {
            int scaledWidth = width / sampleSize;
            int scaledHeight = height / sampleSize;
            state.scaleX = (float) scaledWidth / width;
            state.scaleY = (float) scaledHeight / height;
            width = scaledWidth;
            height = scaledHeight;
         }
         state.bitmap = Bitmap.createBitmap(width, height, config);
         // A new flags map is created and handed to the new MaskingCanvas, so indexTags later
         // fills the map that the canvas holds.
         state.visibilityFlags = new HashMap<Integer, VisibilityFlags>();
         state.canvas = new MaskingCanvas(state.visibilityFlags, state.bitmap, addToVisibilityFlags);
      }
      return new SnapshotCanvas();
   }

   /**
    * Handle for one capture. It has no state of its own except extras and reads and writes the
    * enclosing snapshotter's state.
    */
   public class SnapshotCanvas implements ErrorListener{

      public Map<String,Object> extras = new HashMap<String, Object>();

      public SnapshotCanvas() {
         // Registers this handle as the canvas's error listener, so values passed to putExtra
         // collect in extras until release. It requires prepare to have created state.canvas.
         state.canvas.errorListener = this;
      }

      @Override
      public void putExtra(String key, Object value) {
         extras.put(key,value);
      }

      public SnapshotCanvas drawViewVisible(android.view.View view) {
         // Draws the view with its origin moved to the top-left of its visible bounds, then
         // restores the canvas; the restore is skipped if save itself failed.
         Rect visibleBounds = ViewUtils.getVisibleBounds(view);
         float x = visibleBounds.left;
         float y = visibleBounds.top;
         int saveState = -1;
         try {
            saveState = state.canvas.save();
            state.canvas.translate(x, y);
            view.draw(state.canvas);
         } finally {
            if(saveState >= 0){
               state.canvas.restoreToCount(saveState);
            }
         }
         return this;
      }

      public SnapshotCanvas drawViewAt(Point point, View view) {
         if (point != null) {
            int saveState = -1;
            try {
               saveState = state.canvas.save();
               state.canvas.translate(point.x, point.y);
               view.draw(state.canvas);
            } finally {
               state.canvas.restoreToCount(saveState);
            }
         }
         return this;
      }

      public int getWidth() {
         return state.bitmap.getWidth();
      }

      public int getHeight() {
         return state.bitmap.getHeight();
      }

      public Map<String, Object> getExtras() {
         return extras;
      }

      /**
       * Resets the canvas and undoes one pending save, such as the one left by drawViewFully or
       * copyWindow, when the save count shows more than the base level. It then empties extras for
       * the next capture.
       */
      public void release() {
         MaskingCanvas canvas = state.canvas;
         if (canvas != null) {
            canvas.reset();
            if (state.canvas.getSaveCount() > 1) {
               state.canvas.restore();
            }
            extras.clear();
         }
      }

      public SnapshotCanvas drawViewFully(View view) {
         drawViewOnto(view, state.canvas);
         return this;
      }

      /**
       * The stream's toByteArray returns its backing buffer without copying, so getSize gives how
       * many of those bytes are JPEG data. Quality follows Bitmap.compress, from 0 to 100.
       */
      public CompressedImage compressToJpeg(int quality) {
         CompressionStream stream = new CompressionStream();
         try {
            state.bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            return new CompressedImage(stream.toByteArray(), stream.getSize());
         } finally {
            try {
               stream.close();
            } catch (IOException e) {
               LOG.log('e', "exception when trying to close pixels compression stream", e);
            }
         }
      }

      public SnapshotCanvas maskRectsWhite(Collection<Rect> rects){
         return maskRectsScaledWhite(rects,false,0,0);
      }

      /**
       * When scale is set and both sizes are positive, rects are taken to be in scaleWidth x
       * scaleHeight coordinates and are stretched to the bitmap size.
       */
      public SnapshotCanvas maskRectsScaledWhite(Collection<Rect> rects, boolean scale, int scaleHeight, int scaleWidth){
         return drawRects(rects, state.backgroundPaint, scale, scaleHeight, scaleWidth);
      }

      public SnapshotCanvas maskRectsBlack(Collection<Rect> rects){
         return maskRectsScaledBlack(rects,false,0,0);
      }

      public SnapshotCanvas maskRectsScaledBlack(Collection<Rect> rects, boolean scale, int scaleHeight, int scaleWidth){
         return drawRects(rects, state.shadowPaint, scale, scaleHeight, scaleWidth);
      }

      /**
       * Rebuilds the text-hash flags map shared with the canvas. Entries with empty text are
       * skipped, and texts with equal hashes keep the last flags seen.
       */
      public void indexTags(Collection<MaskedViewInfo> maskedViews){
         state.visibilityFlags.clear();
         if(!CollectionUtils.isNullOrEmpty(maskedViews)){
            for(MaskedViewInfo maskedViewInfo : maskedViews){
               if(!TextUtils.isEmpty(maskedViewInfo.getText())){
                  state.visibilityFlags.put(ViewUtils.hashCode(maskedViewInfo.getText().toCharArray()), maskedViewInfo.getFlags());
               }
            }
         }
      }

      /**
       * A null action does nothing. A null, recycled or immutable bitmap throws, with a message
       * naming each condition that applies. The elapsed time of the action is logged.
       */
      public void applyToBitmap(Action<Bitmap, Void> action) {
         if (action != null) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean illegalBitmap = state.bitmap == null || state.bitmap.isRecycled() || !state.bitmap.isMutable();
            if (illegalBitmap) {
               String reason = (state.bitmap == null ? "Bitmap is NULL" : (state.bitmap.isRecycled() ? "Bitmap is Recycled! " : "") + (!state.bitmap.isMutable() ? "Bitmap is Immutable!" : ""));
               throw new RuntimeException("Invalid Bitmap state for snapshot: " + reason);
            }
            action.apply(state.bitmap);
            LOG.log('d', "TIME ON UI THREAD %d", (System.currentTimeMillis() - currentTimeMillis));
         }
      }

      /**
       * Copies the window's pixels straight into the cached bitmap. The callback fires once: from
       * the PixelCopy listener on success, or from the finally block when the window is null or
       * the API level is below 24.
       */
      public void copyWindow(final @Nullable Window window, final @NonNull ResultCallback<SnapshotMasker.SnapshotView> callback) {
         boolean success = window != null;
         Exception error = null;
         try {
            if (success) {
               // A canvas fresh from prepare or release returns 1 from save, so a higher value
               // means an earlier save was never balanced.
               if (state.canvas.save() > 1) {
                  throw new RuntimeException("canvas state unexpected");
               }
               if (handler == null) {
                  handler = new Handler(Looper.getMainLooper());
               }
               state.canvas.scale(state.scaleX, state.scaleY);
               if (Build.VERSION.SDK_INT >= 24) {
                  mPixelCopier.copy(window, state.bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                     @Override
                     public void onPixelCopyFinished(int i) {
                        // The fallback failure is sent only if the exception came before the
                        // callback was reached; this stops the callback from being called twice
                        // from this listener.
                        boolean delivered = false;
                        try {
                           LOG.log('d', "onPixelCopyResult %s", i);
                           delivered = true;
                           // A result code of 0 is PixelCopy.SUCCESS; any other code is passed on
                           // as an error carrying that code.
                           callback.onResult(null, i == 0, i == 0 ? null : new Exception("Failed pixel copy with error: " + i));
                        } catch (Throwable e) {
                           if (!delivered) {
                              callback.onResult(null, false, new Exception("PixelCopy FAILED! due to exception!"));
                           }
                           LOG.log('e', "Error in onPixelCopyResult %s", i, e);
                        }
                     }
                  }, handler);
               } else {
                  success = false;
                  error = new Exception("Cannot draw using PixelCopy, API Level too low!: ");
               }
               // Returning with success still true keeps the finally block from reporting a
               // result; the listener will report it instead.
               return;
            } else {
               error = new Exception("Snapshot failed, window is NULL!");
            }
         } finally {
            if (!success) {
               callback.onResult(null, false, error);
            }
         }
      }

      /**
       * Returns early, doing nothing, when there is no canvas or the map is null or empty.
       * Otherwise it passes the map to the canvas's setFlags.
       */
      public void encryptViews(Map<Integer, VisibilityFlags> encryptViewsMap){
         if(state.canvas == null){
            LOG.log('e', "Attempting to pass encrypted views on maskingCanvas that is null! action stopped");
            return;
         }

         if (CollectionUtils.isEmpty(encryptViewsMap)) {
            return;
         }

         LOG.log('d', "encryptViewsMap amount: %s to be removed from Canvas", encryptViewsMap.size());
         MaskingCanvas maskingCanvas = state.canvas;
         if(maskingCanvas != null){
            maskingCanvas.setFlags(encryptViewsMap);
         } else {
            LOG.log('e', "attempting to add encryptViewsMap to maskingCanvas null!");
         }
      }

      public void unmaskViews(Map<Integer, VisibilityFlags> unMaskViewsMap){
         MaskingCanvas maskingCanvas = state.canvas;
         if(maskingCanvas == null){
            LOG.log('e', "Attempting to pass unmasked asterisks texts on maskingCanvas that is null! action stopped");
            return;
         }

         // Hash lookup is switched on even when the map is empty and the method returns just
         // below.
         maskingCanvas.hashLookup = true;

         if (CollectionUtils.isEmpty(unMaskViewsMap)) {
            return;
         }

         LOG.log('d', "unMaskViewsMap amount: %s to be unmasked in Canvas", unMaskViewsMap.size());
         MaskingCanvas currentCanvas = state.canvas;
         if(currentCanvas != null){
            // addFlags is called here, whereas encryptViews uses setFlags.
            currentCanvas.addFlags(unMaskViewsMap);
         } else {
            LOG.log('e', "attempting to add unMaskViewsMap to maskingCanvas null!");
         }
      }

      /**
       * The alpha argument is how much of the image stays visible. With 0.6, the black overlay
       * gets alpha round(0.4 * 255) = 102; with 1 or more, nothing is drawn.
       */
      public SnapshotCanvas dimCanvas(float alpha) {
         float a = 1.f - alpha;
         if(a > 0.f) {
            state.dimPaint.setAlpha(Math.round(a * 255));
            state.canvas.drawPaint(state.dimPaint);
         }
         return this;
      }

      /**
       * Rects outside the collection's range are never clipped here. The scale and its save are
       * applied only when scale is set and both reference sizes are positive, and the same test
       * decides the restore.
       */
      public final SnapshotCanvas drawRects(Collection<Rect> rects, Paint paint, boolean scale, int scaleHeight, int scaleWidth) {
         if (CollectionUtils.isNullOrEmpty(rects)) {
            return this;
         }
         int saveState = -1;
         try {
            if(scale && scaleHeight > 0 && scaleWidth > 0) {
               saveState = state.canvas.save();
               // Example: rects measured on a 1080x1920 screen drawn on a 540x960 bitmap get a 0.5
               // x 0.5 scale.
               state.canvas.scale((float) getWidth() / scaleWidth, (float) getHeight() / scaleHeight);
            }
            for (Rect r : rects) {
               state.canvas.drawRect(r, paint);
            }
         } finally {
            if (scale && scaleHeight > 0 && scaleWidth > 0 && saveState > -1) {
               state.canvas.restoreToCount(saveState);
            }
         }
         return this;
      }

      public final void drawViewOnto(android.view.View view, Canvas canvas) {
         long currentTimeMillis = System.currentTimeMillis();
         // Guards against stacking the sample scale twice. The save made here is left open for
         // release to restore, so the scale persists for the later mask drawing.
         if (canvas.save() > 1) {
            throw new RuntimeException("canvas state unexpected");
         }
         canvas.scale(state.scaleX, state.scaleY);
         view.draw(canvas);
         LOG.log('d', "TIME ON UI THREAD %d", (System.currentTimeMillis() - currentTimeMillis));
      }
   }

   /**
    * Cached bitmap, canvas and geometry shared by the snapshotter and all of its SnapshotCanvas
    * handles. The paints survive clear.
    */
   public static class SnapshotState {
      @Keep
      public Bitmap bitmap;
      @Keep
      public MaskingCanvas canvas;
      public int sampleSize = 1;
      @Keep
      public float scaleX = 1.f;
      @Keep
      public float scaleY = 1.f;
      @Keep
      public int width = 1;
      @Keep
      public int height = 1;
      public Paint highlightPaint;
      public Paint borderPaint;
      public Paint shadowPaint;
      public Paint backgroundPaint;
      public Paint dimPaint;
      @Keep
      public Map<Integer, VisibilityFlags> visibilityFlags;

      /**
       * Resets sizes and scales to their initial values but keeps sampleSize; canReuse still fails
       * afterwards because the bitmap is null.
       */
      public void clear() {
         if(bitmap != null) {
            bitmap.recycle();
            bitmap = null;
         }
         width = height = 1;
         scaleX = scaleY = 1.f;
         canvas = null;
         if(visibilityFlags != null) {
            visibilityFlags.clear();
            visibilityFlags = null;
         }
      }
   }

   /**
    * Exposes the internal buffer and its fill count directly, so compressToJpeg avoids copying the
    * encoded bytes.
    */
   public static class CompressionStream extends ByteArrayOutputStream {
      @Override
      public synchronized byte[] toByteArray() {
         return buf;
      }

      public int getSize() {
         return count;
      }
   }
}
