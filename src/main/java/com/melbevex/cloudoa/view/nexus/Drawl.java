/*
 * Draws an unlock-style pattern as the user drags across a set of points, and reports the touched
 * sequence when the finger lifts. Lines go onto an off-screen bitmap through a private canvas, and
 * onDraw only copies that bitmap to the screen. onTouchEvent keeps the gesture state: the current
 * point, the committed segments between points, and a builder collecting each touched point's
 * number. On release the collected numbers go to the listener's onComplete and the state resets.
 */
package com.melbevex.cloudoa.view.nexus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.melbevex.cloudoa.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class Drawl extends View {
    private Bitmap bitmap;
    private Canvas canvas;
    private Paint paint = new Paint(Paint.DITHER_FLAG);
    /**
     * The list is the caller's own point list, not a copy. Highlighting is set on these same
     * objects and cleared on release.
     */
    private List<Point> list;
    private List<Pair<Point, Point>> lineList;
    private Point currentPoint;
    private StringBuilder passWordSb;
    private NexusContentView.OnNexusListener onNexusListener;

    public Drawl(Context context, List<Point> points, int width, int height, NexusContentView.OnNexusListener onNexusListener) {
        super(context);
        // The bitmap is sized from the constructor arguments, not from the view's measured size.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas();
        canvas.setBitmap(bitmap);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10f);
        paint.setColor(ColorUtils.getColor(R.color.detail_phone)); // 颜色
        paint.setAntiAlias(true);// 抗锯齿
        this.list = points;
        lineList = new ArrayList<>();
        this.onNexusListener = onNexusListener;
        passWordSb = new StringBuilder();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 设置p1起始点
                currentPoint = getPointAt((int) event.getX(), (int) event.getY());
                if (currentPoint != null) {
                    currentPoint.setHighLighted(true);
                    passWordSb.append(currentPoint.getNum());
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                clearScreenAndDrawList(); // 将上一次的线和list里面的绘制， 擦除。重新绘制最新的。
                // 获取终止点
                Point movePoint = getPointAt((int) event.getX(), (int) event.getY());
                if (this.currentPoint == null && movePoint == null) {
                    break;
                }
                // A drag that starts between points begins the pattern at the first point it
                // enters.
                if (this.currentPoint == null) {
                    this.currentPoint = movePoint;
                    this.currentPoint.setHighLighted(true);
                    passWordSb.append(currentPoint.getNum());
                }
                // 判断是否需要画线
                if (movePoint != null && !this.currentPoint.equals(movePoint) && !movePoint.isHighLighted()) {
                    // A segment is committed only when the finger reaches a different point that
                    // is not yet highlighted, so an already-used point is crossed without joining
                    // it again. The new point then becomes the start of the next line.
                    canvas.drawLine(this.currentPoint.getCenterX(), this.currentPoint.getCenterY(),
                            movePoint.getCenterX(), movePoint.getCenterY(), paint);
                    movePoint.setHighLighted(true);
                    Pair<Point, Point> pair = new Pair<>(currentPoint, movePoint);
                    lineList.add(pair);
                    this.currentPoint = movePoint;
                    passWordSb.append(currentPoint.getNum());
                } else {
                    // Otherwise a temporary line runs from the current point to the finger, and
                    // the clear at the start of the next move erases it.
                    canvas.drawLine(this.currentPoint.getCenterX(), this.currentPoint.getCenterY(),
                            event.getX(), event.getY(), paint);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // For example, touching points whose numbers are 1, 2 and 5, in that order, passes
                // "125". A gesture that touched no point passes an empty string.
                onNexusListener.onComplete(passWordSb.toString());
                passWordSb = new StringBuilder();
                // 清空lineList，清除画布，重新绘制
                lineList.clear();
                clearScreenAndDrawList();
                for (Point point : list) {
                    point.setHighLighted(false);
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 遍历点。获取x，y坐标，判断
     */
    private Point getPointAt(int x, int y) {
        // Hit areas are half-open. A point with left 0 and right 100 matches x = 99 but not x =
        // 100, so two cells sharing an edge never both match. The first matching point in list
        // order wins.
        for (Point point : list) {
            int leftX = point.getLeftX();
            int rightX = point.getRightX();
            if (x >= leftX && x < rightX) {
                int topY = point.getTopY();
                int bottomY = point.getBottomY();
                if (y >= topY && y < bottomY) {
                    return point;
                }
            }
        }
        return null;
    }

    private void clearScreenAndDrawList() {
        // CLEAR mode wipes the bitmap to fully transparent before the committed segments are
        // redrawn in insertion order.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (Pair<Point, Point> linePoint : lineList) {
            canvas.drawLine(linePoint.first.getCenterX(), linePoint.first.getCenterY(), linePoint.second.getCenterX(), linePoint.second.getCenterY(), paint);
        }
    }

}
