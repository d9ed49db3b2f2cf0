package fenvotor.ocr.common;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.List;

/**
 * The camera preview of a scan: a surface that OCRManager.attachToView puts behind the scan
 * screen's views. It opens the back camera at the preview size nearest the manager's target size
 * and hands every preview frame, through a reused buffer, to the manager.
 */
@SuppressWarnings("deprecation")
public class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {

    private final OCRManager manager;
    private Camera camera;
    public View parentView;
    public int targetHeight;

    public CameraPreviewView(OCRManager manager) {
        super(manager.containerView.getContext());
        this.manager = manager;
        this.targetHeight = manager.targetHeight;
        getHolder().addCallback(this);
    }

    /**
     * The supported preview size nearest width x height.
     */
    public static Camera.Size getOptimalPreviewSize(Camera.Parameters parameters, int width, int height) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size optimal = parameters.getPreviewSize();
        if (sizes == null) {
            return optimal;
        }
        int bestDistance = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int distance = Math.abs(size.width - width) + Math.abs(size.height - height);
            if (distance < bestDistance) {
                bestDistance = distance;
                optimal = size;
            }
        }
        return optimal;
    }

    public void startPreview() throws Exception {
        if (camera == null) {
            camera = Camera.open();
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = getOptimalPreviewSize(parameters, manager.targetWidth, manager.targetHeight);
        parameters.setPreviewSize(size.width, size.height);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(manager.focusMode)) {
            parameters.setFocusMode(manager.focusMode);
        }
        camera.setParameters(parameters);
        manager.previewSize = camera.getParameters().getPreviewSize();
        // NV21 frames: one and a half bytes a pixel.
        camera.addCallbackBuffer(new byte[manager.previewSize.width * manager.previewSize.height * 3 / 2]);
        camera.setPreviewCallbackWithBuffer(manager);
        camera.setPreviewDisplay(getHolder());
        camera.startPreview();
    }

    public void stopPreview() {
        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
        }
    }

    public void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Starts an autofocus pass and restarts the manager's idle clock.
     */
    public void refocus() {
        manager.lastScanTime = System.currentTimeMillis();
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                DebugLogger.getInstance().error(CameraPreviewView.class.getName(), SNUtils.getCurrentMethodName(), e);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (Exception e) {
                DebugLogger.getInstance().error(CameraPreviewView.class.getName(), SNUtils.getCurrentMethodName(), e);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
