/*
 * Opens a camera preview on a SurfaceView and decodes barcodes from it one frame at a time. Each
 * frame is requested with a one-shot preview callback. onPreviewFrame passes the bytes to a single
 * worker thread, which tries the decode area, then as configured its inverted luminance and a
 * rotated copy, and posts the outcome to the main thread. A miss requests the next frame. A result
 * goes through onResult, which may zoom, vibrate and build a bitmap, then calls the callback and
 * decides whether decoding continues. The decoding and hasSurface flags together decide when the
 * camera opens and when frames are requested.
 */
package com.zenvelix.zxing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 扫码：在 SurfaceView 上打开后置摄像头预览，逐帧（取景框内或全屏）用 zxing 解码，
 * 解到结果后回调 OnCaptureCallback。随页面的 onCreate / onResume / onPause / onDestroy 调用。
 */
@SuppressWarnings("deprecation")
public class CaptureHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final View ivTorch;
    /**
     * Decode outcomes are posted here, so the camera and the callback are only used on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread means the reader is only used from that thread, and frames are decoded one
     * after another.
     */
    private final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor();
    /**
     * Its hints are set in onResume.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    private OnCaptureCallback onCaptureCallback;
    private Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed. The camera is opened only while it is
     * true.
     */
    private boolean hasSurface;
    /**
     * Set by onResume and cleared by onPause, onDestroy and a result without continuous scanning.
     * Frames are requested and results delivered only while it is true.
     */
    private boolean decoding;
    private boolean torchOn;
    /**
     * The pinch distance in pixels at the last zoom step. The next step is measured from it.
     */
    private float lastPinchDistance;

    private boolean vibrate;
    private boolean fullScreenScan;
    /**
     * With a 1280x720 frame, the default gives a 450 px square, as shown in decodeArea.
     */
    private float framingRectRatio = 0.625f;
    private boolean supportAutoZoom;
    private boolean supportVerticalCode;
    private Collection<BarcodeFormat> decodeFormats;
    private boolean supportLuminanceInvert;
    private boolean autoRestartPreviewAndDecode = true;
    private boolean returnBitmap;
    private boolean continuousScan;

    /**
     * @param ivTorch 手电筒按钮，可为 null
     */
    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.ivTorch = ivTorch;
    }

    public void setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /**
     * true 时解码整个画面，false 时只解码取景框内
     */
    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        return this;
    }

    /**
     * 取景框边长占画面短边的比例
     */
    public CaptureHelper framingRectRatio(float ratio) {
        this.framingRectRatio = ratio;
        if (viewfinderView != null) {
            viewfinderView.setFramingRectRatio(ratio);
        }
        return this;
    }

    /**
     * 解到的码在画面中太小时自动放大一级
     */
    public CaptureHelper supportAutoZoom(boolean supportAutoZoom) {
        this.supportAutoZoom = supportAutoZoom;
        return this;
    }

    /**
     * 同时识别竖着的条形码（帧旋转 90° 再解一次）
     */
    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    public CaptureHelper decodeFormats(Collection<BarcodeFormat> decodeFormats) {
        this.decodeFormats = decodeFormats;
        return this;
    }

    /**
     * 同时识别反色（浅色码深色底）的码
     */
    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        this.supportLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    /**
     * 回调未处理结果时，是否自动重新开始解码
     */
    public CaptureHelper autoRestartPreviewAndDecode(boolean autoRestart) {
        this.autoRestartPreviewAndDecode = autoRestart;
        return this;
    }

    public CaptureHelper returnBitmap(boolean returnBitmap) {
        this.returnBitmap = returnBitmap;
        return this;
    }

    /**
     * 连续扫码：每次出结果后继续解码
     */
    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public void onCreate() {
        surfaceView.getHolder().addCallback(this);
        if (ivTorch != null) {
            ivTorch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTorch(!torchOn);
                }
            });
        }
    }

    /**
     * 打开预览并开始（或重新开始）解码
     */
    public void onResume() {
        // Hints are rebuilt on every resume, so a decodeFormats change made while paused takes
        // effect.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // A null or empty collection leaves POSSIBLE_FORMATS out, and the zxing reader then tries
        // all its formats.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        // The flag is set first so that a surface arriving later opens the camera in
        // surfaceCreated. If the surface already exists, the camera opens here.
        decoding = true;
        if (hasSurface) {
            openCamera(surfaceView.getHolder());
        }
        // While the camera is still null this does nothing, and surfaceCreated requests the first
        // frame instead.
        requestFrame();
    }

    public void onPause() {
        decoding = false;
        closeCamera();
    }

    public void onDestroy() {
        decoding = false;
        closeCamera();
        // A decode still running can still post its outcome. With decoding false, onResult drops
        // it, and requestFrame does nothing with no camera.
        decodeExecutor.shutdownNow();
    }

    /**
     * 两指缩放调节变焦
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Touches with one finger are not consumed, so the host can handle them.
        if (camera == null || event.getPointerCount() < 2) {
            return false;
        }
        float distance = pinchDistance(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                lastPinchDistance = distance;
                break;
            case MotionEvent.ACTION_MOVE:
                // The distance must change by more than 6 px from the baseline before a step, and
                // the baseline moves only when a step is taken. For example, from 200 px, 207
                // zooms in one level and becomes the new baseline, while 204 does nothing.
                if (distance > lastPinchDistance + 6) {
                    zoom(1);
                    lastPinchDistance = distance;
                } else if (distance < lastPinchDistance - 6) {
                    zoom(-1);
                    lastPinchDistance = distance;
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            // The camera opens here only if onResume has already run; otherwise onResume opens it.
            if (decoding) {
                openCamera(holder);
                requestFrame();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        // The preview display is gone, so the camera is released. It reopens when the surface is
        // created again.
        closeCamera();
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera frameCamera) {
        // A frame that arrives after pausing is dropped, and no next frame is requested.
        if (!decoding || data == null) {
            return;
        }
        // The preview size is read here on the main thread, so the worker never touches the
        // camera.
        final Camera.Size size = frameCamera.getParameters().getPreviewSize();
        decodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = decode(data, size.width, size.height);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A miss asks for the next frame. This chain of one-shot requests is what
                        // keeps scanning running.
                        if (result == null) {
                            requestFrame();
                        } else {
                            onResult(result, data, size.width, size.height);
                        }
                    }
                });
            }
        });
    }

    private Result decode(byte[] data, int width, int height) {
        Result result = decodeFrame(data, width, height);
        if (result == null && supportVerticalCode) {
            // The rotated frame swaps width and height, and decodeFrame recomputes the decode area
            // for the new shape.
            result = decodeFrame(rotate(data, width, height), height, width);
        }
        return result;
    }

    private Result decodeFrame(byte[] data, int width, int height) {
        Rect area = decodeArea(width, height);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                area.left, area.top, area.width(), area.height(), false);
        Result result = decodeSource(source);
        if (result == null && supportLuminanceInvert) {
            // Tried only after the normal image fails, so codes with normal contrast take a single
            // pass.
            result = decodeSource(source.invert());
        }
        return result;
    }

    private Result decodeSource(LuminanceSource source) {
        try {
            // Any failure, including a frame with no code, becomes null. The finally block resets
            // the reader after each attempt, whether it succeeded or not.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /**
     * 帧中要解码的区域：全屏，或与取景框同比例的居中正方形
     */
    private Rect decodeArea(int width, int height) {
        if (fullScreenScan) {
            return new Rect(0, 0, width, height);
        }
        // Example: a 1280x720 frame with ratio 0.625 gives size 450, left 415 and top 135, so the
        // area runs from (415, 135) to (865, 585).
        int size = (int) (Math.min(width, height) * framingRectRatio);
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }

    private static byte[] rotate(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rotates the luminance plane 90° clockwise: pixel (x, y) lands in row x, column
                // height - 1 - y, of an image height pixels wide. With width 4 and height 2, (0,
                // 0) goes to index 1 and (3, 1) to index 6.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        return rotated;
    }

    private void onResult(Result result, byte[] data, int width, int height) {
        // A result posted after onPause or onDestroy is dropped.
        if (!decoding) {
            return;
        }
        if (supportAutoZoom && isTooSmall(result, width, height)) {
            zoom(1);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(150);
            }
        }
        Bitmap bitmap = returnBitmap ? toBitmap(data, width, height) : null;
        // Cleared before the callback so no frame is requested while it runs, unless continuous
        // scanning keeps it on.
        decoding = continuousScan;
        boolean handled = onCaptureCallback != null && onCaptureCallback.onResultCallback(result.getText(), bitmap);
        // Restarts when scanning is continuous, or when the callback returned false or is missing
        // and automatic restart is on. A true return without continuous scanning leaves decoding
        // stopped until the next onResume.
        if (continuousScan || (!handled && autoRestartPreviewAndDecode)) {
            decoding = true;
            requestFrame();
        }
    }

    private boolean isTooSmall(Result result, int width, int height) {
        if (result.getResultPoints() == null || result.getResultPoints().length < 2) {
            return false;
        }
        float dx = result.getResultPoints()[0].getX() - result.getResultPoints()[1].getX();
        float dy = result.getResultPoints()[0].getY() - result.getResultPoints()[1].getY();
        // Compares the distance between the first two result points with a fifth of the frame's
        // shorter side. In a 1280x720 frame, points closer than 144 px count as too small.
        return Math.sqrt(dx * dx + dy * dy) < Math.min(width, height) / 5f;
    }

    private static Bitmap toBitmap(byte[] data, int width, int height) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int gray = data[i] & 0xFF;
            // Masking with 0xFF turns Java's signed byte back into 0 to 255, so a byte that reads
            // -56 becomes 200. The gray value then fills all three color channels, with full
            // alpha.
            pixels[i] = 0xFF000000 | (gray << 16) | (gray << 8) | gray;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            // With no argument, Camera.open returns the first back-facing camera, or null when the
            // device has none.
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            // Only the on-screen preview is turned for portrait. The frame bytes keep the sensor
            // orientation, which is why supportVerticalCode rotates them itself.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            // A failure at any step releases what was opened and leaves camera null, so a later
            // onResume or surfaceCreated can try again.
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The one-shot callback is removed before release so no further frame is delivered for
            // this camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            // Releasing the camera also ends the torch, so the flag and the button state are reset
            // to match.
            torchOn = false;
            if (ivTorch != null) {
                ivTorch.setSelected(false);
            }
        }
    }

    private void requestFrame() {
        if (camera != null && decoding) {
            // A one-shot callback delivers a single frame, so each frame must be requested again.
            // This limits decoding to one frame at a time.
            camera.setOneShotPreviewCallback(this);
        }
    }

    private void zoom(int step) {
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        // Clamped to the supported range: at level 0 a step of -1 stays at 0, and at the maximum
        // level a step of +1 stays there.
        int zoom = Math.max(0, Math.min(parameters.getMaxZoom(), parameters.getZoom() + step));
        parameters.setZoom(zoom);
        camera.setParameters(parameters);
    }

    private void setTorch(boolean on) {
        // A tap before the camera opens does nothing.
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        torchOn = on;
        // ivTorch is not null here, since setTorch is only called from ivTorch's own click
        // listener.
        ivTorch.setSelected(on);
    }

    private static float pinchDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // The straight-line distance between the first two pointers, in pixels.
        return (float) Math.sqrt(x * x + y * y);
    }
}
