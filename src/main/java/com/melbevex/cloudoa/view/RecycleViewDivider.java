/*
 * Draws solid divider strips between RecyclerView items. getItemOffsets reserves dividerHeight
 * pixels after each item, below it when vertical and to its right otherwise, and onDraw paints a
 * rectangle into that reserved gap. Both ask hasDivider, so when showLast is false the last item
 * gets neither gap nor stroke.
 */
package com.melbevex.cloudoa.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int orientation;
    private final int dividerHeight;
    private final boolean showLast;

    public RecycleViewDivider(Context context, int orientation) {
        // Defaults to a 1px light grey divider that is also drawn after the last item.
        this(context, orientation, 1, 0xFFE5E5E5, true);
    }

    /**
     * @param showLast 最后一项后面是否画分割线
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, boolean showLast) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        this.showLast = showLast;
        paint.setColor(dividerColor);
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        // With showLast false, only positions before the final one qualify; for 5 items, positions
        // 0 to 3 get a divider and 4 does not.
        return showLast || parent.getChildAdapterPosition(view) < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int size = hasDivider(view, parent, state) ? dividerHeight : 0;
        // Any orientation other than VERTICAL is treated as horizontal, here and in onDraw.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts below the child's bottom margin, which is where the offset from
                // getItemOffsets begins, and spans the parent's width inside its padding.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                // Horizontal case: starts past the right margin and spans the parent's height
                // inside its padding.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
