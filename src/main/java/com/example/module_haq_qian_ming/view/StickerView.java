/*
 * Draws one bitmap through a single Matrix that holds its position, scale and rotation. onDraw
 * maps the bitmap's corners through that matrix to draw a frame and two handles. onTouchEvent
 * hit-tests against the same mapped corners or the inverted matrix. A touch-down picks delete,
 * resize/rotate or drag, and each later move changes the matrix by the step from the previous
 * touch point. Set a listener before touches arrive, because handle and drag touches call it
 * directly.
 */
package com.example.module_haq_qian_ming.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap that can be dragged; in edit mode it shows a frame with a delete handle (top left) and
 * a resize/rotate handle (bottom right). Touches outside the bitmap go to the parent.
 */
public class StickerView extends View {
    private static final int NONE = 0, DRAG = 1, RESIZE = 2;

    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private Bitmap bitmap;
    /**
     * placed stops place() from resetting the matrix after the first placement; setBitmap clears
     * it so a new bitmap is centred again.
     */
    private boolean inEdit, placed;
    private int mode = NONE;
    private float lastX, lastY;
    private OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
        // 12dp in pixels, e.g. 36px at density 3, which gives a 6px frame stroke and a 7.2px
        // handle stroke.
        radius = 12 * getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(radius / 6);
        framePaint.setColor(Color.DKGRAY);
        handlePaint.setStrokeWidth(radius / 5);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        // Before layout the width is 0, so place() does nothing and onSizeChanged places the
        // bitmap later.
        place();
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    // centres the bitmap, shrunk to at most 80% of the view's width
    private void place() {
        if (placed || bitmap == null || getWidth() == 0) return;
        // Never enlarges: a 1000px-wide bitmap in a 500px view gets s = min(1, 400/1000) = 0.4,
        // while a 200px one keeps 1. Height is not considered.
        float s = Math.min(1f, 0.8f * getWidth() / bitmap.getWidth());
        matrix.setScale(s, s);
        // Translating after scaling centres the scaled size: 400px wide in a 500px view leaves
        // 50px on each side.
        matrix.postTranslate((getWidth() - s * bitmap.getWidth()) / 2, (getHeight() - s * bitmap.getHeight()) / 2);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        place();
    }

    private float[] map(float... points) {
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) return;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        // Corners run clockwise from top-left, so p[0..1] stays the top-left and p[4..5] the
        // bottom-right even when rotated.
        float[] p = map(0, 0, w, 0, w, h, 0, h);
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], framePaint);
        }
        float r = radius / 2;
        handlePaint.setColor(0xFFE53935);
        canvas.drawCircle(p[0], p[1], radius, handlePaint);
        handlePaint.setColor(0xFF1E88E5);
        canvas.drawCircle(p[4], p[5], radius, handlePaint);
        handlePaint.setColor(Color.WHITE);
        canvas.drawLine(p[0] - r, p[1] - r, p[0] + r, p[1] + r, handlePaint);
        canvas.drawLine(p[0] - r, p[1] + r, p[0] + r, p[1] - r, handlePaint);
        canvas.drawLine(p[4] - r, p[5] - r, p[4] + r, p[5] + r, handlePaint);
        canvas.drawCircle(p[4] + r, p[5] + r, r / 2, handlePaint);
    }

    private boolean near(float x, float y, float px, float py) {
        // Tolerance is 1.5 × radius, 54px at density 3, wider than the drawn handle.
        return Math.hypot(x - px, y - py) <= radius * 1.5;
    }

    private boolean inside(float x, float y) {
        // Inverting maps the touch into bitmap space, so hit-testing follows the rotated outline
        // rather than a bounding box.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] q = {x, y};
        inverse.mapPoints(q);
        return q[0] >= 0 && q[1] >= 0 && q[0] <= bitmap.getWidth() && q[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = map(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // The delete handle is tested first, so a tap on it deletes even where it overlaps
                // the bitmap.
                if (inEdit && near(x, y, p[0], p[1])) {
                    operationListener.onDeleteClick();
                    return true;
                }
                if (inEdit && near(x, y, p[2], p[3])) {
                    mode = RESIZE;
                } else if (inside(x, y)) {
                    mode = DRAG;
                    operationListener.onTop(this);
                    if (!inEdit) operationListener.onEdit(this);
                } else {
                    // Declining ACTION_DOWN means this view gets no more events of the gesture;
                    // the parent or views beneath handle it.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == RESIZE) {
                    float[] c = map(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                    // Scale is the ratio of distances from the centre: a touch moving from 100px
                    // to 150px away gives 1.5.
                    float s = (float) (Math.hypot(x - c[0], y - c[1]) / Math.hypot(lastX - c[0], lastY - c[1]));
                    // Rotation is the change in the touch's angle around the centre, e.g. going
                    // from 0 to π/2 radians turns the sticker 90°.
                    double turn = Math.atan2(y - c[1], x - c[0]) - Math.atan2(lastY - c[1], lastX - c[0]);
                    // Both transforms pivot on the mapped centre, so the sticker grows and turns
                    // in place.
                    matrix.postScale(s, s, c[0], c[1]);
                    matrix.postRotate((float) Math.toDegrees(turn), c[0], c[1]);
                }
                invalidate();
                break;
            default:
                mode = NONE;
        }
        // Stored after every event, DOWN included, so the first MOVE's step is measured from the
        // touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }
}
