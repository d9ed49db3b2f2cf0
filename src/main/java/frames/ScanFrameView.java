package frames;

import android.graphics.Paint;

import fenvotor.control.models.uicustomization.SNChequeUICustomization;

/**
 * The scan frame drawn over the camera preview, as the scan screen sets it up from its UI
 * customization.
 */
public interface ScanFrameView {

    void setCornerRadius(float cornerRadius);

    void setFrameShapeType(SNChequeUICustomization.SNFrameShapeType frameType);

    void setFrameStrokeCap(Paint.Cap strokeCap);

    void setFrameStrokeJoin(Paint.Join strokeJoin);

    void setLineLength(float lineLength);

    void setStrokeWidth(float strokeWidth);

    void invalidate();
}
