/*
 * Draws a record button as a gray disc, a smaller white disc and a progress arc, and turns touch
 * gestures into recording start and stop calls. A long press grows the gray disc, shrinks the
 * white one, sweeps the arc through a full circle over PROGRESS_TIME milliseconds and calls
 * startVideo. The later finger-up reverses the discs, clears the arc and calls stopVideo. The
 * animators drive the view through its public setters, each of which redraws, so onDraw only
 * renders the current radii and angle.
 */
package com.melbevex.cloudoa.view.customize;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.melbevex.cloudoa.R;

/**
 * 录像按钮控件
 */
public class TakeVideoButton extends View implements GestureDetector.OnGestureListener {

    /**
     * Milliseconds for one full 360-degree sweep of the progress arc, so the ring fills in 15
     * seconds.
     */
    private static final int PROGRESS_TIME         = 15000;
    private static final float PROGRESS_WIDTH     = ConvertUtils.dp2px(5);
    private static final int PROGRESS_COLOR       = ColorUtils.getColor(R.color.photo6);
    private static final int BACKGROUND_COLOR     = ColorUtils.getColor(R.color.gray);
    private static final int BUTTON_COLOR         = ColorUtils.getColor(R.color.white);

    private float centerX; //圆心位置

    private Paint             paint;//画笔
    private float             writeRadius;//内部白色圆的半径
    private float             grayRadius;//灰色圆的半径
    private float             progressAngle;
    private ObjectAnimator    grayAnimator;
    private ObjectAnimator    writeAnimator;
    private ObjectAnimator    progressAnimator;
    private GestureDetectorCompat detector;
    private VideoListener     mOnVideoStartListener;


    public TakeVideoButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);//去除锯齿
        detector = new GestureDetectorCompat(context, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The up branch below runs only when the detector does not report the event as handled.
        // onDown returning true keeps the rest of the gesture coming to this view.
        if (detector.onTouchEvent(event))
            return true;

        //检测到手指松开（Up）事件，则恢复圆按钮并停止录像
        if (MotionEvent.ACTION_UP == event.getActionMasked()) {
            if (grayAnimator != null) {
                grayAnimator.reverse();
                writeAnimator.reverse();
                // end() jumps the arc to its final 360 degrees, so the reset to 0 must come after
                // it.
                progressAnimator.end();
                setProgressAngle(0);
                if(mOnVideoStartListener!=null){
                    mOnVideoStartListener.stopVideo();
                }
            }
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * 覆写View的画图方法
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        // Radii are sized on the first draw, once getWidth() is known. For a 200 px wide view this
        // gives a gray radius of 75, a white radius of 50 and a center of 100. Both x and y use
        // centerX, so the drawing is centered only in a square view.
        if (0 == grayRadius) {
            grayRadius = width * (3f / 4) / 2;//灰色背景的半径
            writeRadius = (width / 2) / 2;//白色按钮的半径
            centerX = width / 2;
        }

        //画灰色背景圆
        paint.setColor(BACKGROUND_COLOR);
        canvas.drawCircle(centerX, centerX, grayRadius, paint);

        //画内部按钮
        paint.setColor(BUTTON_COLOR);
        canvas.drawCircle(centerX, centerX, writeRadius, paint);

        paint.setStrokeWidth(PROGRESS_WIDTH);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(PROGRESS_COLOR);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The oval is inset by half the stroke width so the ring lies just inside the gray disc.
        // The arc starts at -90 degrees, so the sweep begins at the top and runs clockwise.
        canvas.drawArc(new RectF(centerX - grayRadius + PROGRESS_WIDTH / 2, centerX - grayRadius + PROGRESS_WIDTH / 2,
                centerX + grayRadius - PROGRESS_WIDTH / 2, centerX + grayRadius - PROGRESS_WIDTH / 2),
                -90, progressAngle, false, paint);
        // Resetting puts the paint back to fill style, which the two circles need on the next
        // draw. Anti-aliasing is then restored because reset also clears the flag set in the
        // constructor.
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * 设置灰色部分的半径
     */
    public void setGrayRadius(float grayRadius) {
        this.grayRadius = grayRadius;
        invalidate();
    }

    /**
     * 设置白色按钮的半径
     */
    public void setWriteRadius(float writeRadius) {
        this.writeRadius = writeRadius;
        invalidate();
    }

    /**
     * 设置录像圆环的角度
     */
    public void setProgressAngle(float angle) {
        this.progressAngle = angle;
        invalidate();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        //判断当前动画是否存在
        if (grayAnimator == null) {
            float width = getWidth();
            // ObjectAnimator finds setGrayRadius, setWriteRadius and setProgressAngle by these
            // property names, so the setters must keep their names. Start values are the radii at
            // the first long press: for a 200 px view the gray disc grows from 75 to 100 and the
            // white one shrinks from 50 to 25.
            grayAnimator = ObjectAnimator.ofFloat(this, "grayRadius", grayRadius, width / 2);
            writeAnimator = ObjectAnimator.ofFloat(this, "writeRadius", writeRadius, (width / 4) / 2);
            progressAnimator = ObjectAnimator.ofFloat(this, "progressAngle", 0, 360).setDuration(PROGRESS_TIME);
        }
        grayAnimator.start();
        writeAnimator.start();
        progressAnimator.start();
        if(mOnVideoStartListener!=null){
            mOnVideoStartListener.startVideo();
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    public void setVideoListener(VideoListener listener){
        this.mOnVideoStartListener = listener;
    }

    public interface VideoListener{
        void startVideo();
        void stopVideo();
    }
}
