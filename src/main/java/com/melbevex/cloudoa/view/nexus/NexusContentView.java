/*
 * Lays out nine dot images for a 3x3 unlock pattern inside a square whose side is the smaller
 * given dimension, and records each dot's box and number, 1 to 9, as a Point. The same Point list
 * goes to a Drawl of the same size. setParentView stacks the Drawl and then this view in a
 * FrameLayout. onMeasure and onLayout only apply sizes and positions computed in the constructor.
 */
package com.melbevex.cloudoa.view.nexus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melbevex.cloudoa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势解锁的九个点（3×3，编号 1-9），画线和结果由其下的 Drawl 处理
 */
@SuppressLint("ViewConstructor")
public class NexusContentView extends ViewGroup {
    private final List<Point> list = new ArrayList<>();
    private final Drawl drawl;
    private final int size;
    private final int dotSize;

    public NexusContentView(Context context, int width, int height, OnNexusListener onNexusListener) {
        super(context);
        size = Math.min(width, height);
        // Example: width 900 and height 1200 give size 900, block 300, margin 75 and dotSize 150;
        // dot i=4, number 5, then spans 375 to 525 on both axes.
        int block = size / 3;
        int margin = block / 4;
        dotSize = block - 2 * margin;
        for (int i = 0; i < 9; i++) {
            ImageView image = new ImageView(context);
            image.setImageResource(R.drawable.nexus_point);
            addView(image);
            int left = i % 3 * block + margin;
            int top = i / 3 * block + margin;
            // Point's constructor takes left, right, top, bottom in that order, not left, top,
            // right, bottom.
            list.add(new Point(left, left + dotSize, top, top + dotSize, image, i + 1));
        }
        drawl = new Drawl(context, list, size, size, onNexusListener);
    }

    /** 把画线层和点层加入父布局 */
    public void setParentView(FrameLayout parent) {
        parent.addView(drawl, new FrameLayout.LayoutParams(size, size));
        // Added after the Drawl, so this dot layer is drawn above the line layer.
        parent.addView(this, new FrameLayout.LayoutParams(size, size));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every dot is forced to exactly dotSize square, whatever specs the parent passes in.
        int spec = MeasureSpec.makeMeasureSpec(dotSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < list.size(); i++) {
            Point p = list.get(i);
            // Child i matches list entry i because both were filled in the same constructor loop.
            getChildAt(i).layout(p.getLeftX(), p.getTopY(), p.getRightX(), p.getBottomY());
        }
    }

    public interface OnNexusListener {
        void onComplete(String pattern);
    }
}
