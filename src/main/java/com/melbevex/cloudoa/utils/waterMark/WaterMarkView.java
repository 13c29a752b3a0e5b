/*
 * A View that tiles a watermark of text and an optional Bitmap over its whole area. The setters
 * store the text, image or angle and call invalidate(), and onDraw lays out a grid of cells on a
 * canvas rotated about the centre.
 */
package com.melbevex.cloudoa.utils.waterMark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 水印<br/>
 * Draws the text (and the image, when one is set) again and again over the whole view, turned by
 * the given degrees, faint enough to read what lies below.
 */
public class WaterMarkView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Bitmap image;
    private int degrees = -30;

    public WaterMarkView(Context context) {
        this(context, null);
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 40 of 255 on black; the same paint draws the bitmap, so the image is faded too.
        paint.setColor(Color.argb(40, 0, 0, 0));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setImgResource(Bitmap image) {
        this.image = image;
        invalidate();
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text.isEmpty() && image == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        float textWidth = paint.measureText(text);
        // Each cell is as wide as the wider of text and image plus an 80-pixel gap, and as tall as
        // both stacked plus 80.
        float cellWidth = Math.max(textWidth, image == null ? 0 : image.getWidth()) + 80;
        float cellHeight = paint.getTextSize() + (image == null ? 0 : image.getHeight()) + 80;
        canvas.save();
        canvas.rotate(degrees, width / 2f, height / 2f);
        // Starting half a diagonal before each edge and ending half a diagonal past it covers the
        // corners after rotation; a 1080×1920 view has diagonal 2202, so x runs from -1101 to
        // under 2181.
        int diagonal = (int) Math.hypot(width, height);
        for (float y = -diagonal / 2f; y < height + diagonal / 2f; y += cellHeight) {
            for (float x = -diagonal / 2f; x < width + diagonal / 2f; x += cellWidth) {
                if (image != null) {
                    canvas.drawBitmap(image, x, y, paint);
                }
                // The text baseline sits one text size below the image's bottom edge, or below the
                // cell top with no image.
                canvas.drawText(text, x, y + (image == null ? 0 : image.getHeight()) + paint.getTextSize(), paint);
            }
        }
        canvas.restore();
    }
}
