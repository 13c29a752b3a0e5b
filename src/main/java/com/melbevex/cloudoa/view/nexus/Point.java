/*
 * One dot of the pattern: its fixed pixel box, its number, the ImageView that shows it and a
 * changeable highlight flag. The centre getters average the box edges with integer division, so
 * left 375 and right 525 give 450. Setting the highlight also sets the image's selected state,
 * which lets a selector drawable change its look.
 */
package com.melbevex.cloudoa.view.nexus;

import android.widget.ImageView;

/**
 * 手势解锁的一个点：编号、触摸范围和显示它的图片
 */
public class Point {
    private final int leftX;
    private final int rightX;
    private final int topY;
    private final int bottomY;
    private final ImageView image;
    private final int num;
    /**
     * False until setHighLighted is first called.
     */
    private boolean highLighted;

    public Point(int leftX, int rightX, int topY, int bottomY, ImageView image, int num) {
        this.leftX = leftX;
        this.rightX = rightX;
        this.topY = topY;
        this.bottomY = bottomY;
        this.image = image;
        this.num = num;
    }

    public int getLeftX() {
        return leftX;
    }

    public int getRightX() {
        return rightX;
    }

    public int getTopY() {
        return topY;
    }

    public int getBottomY() {
        return bottomY;
    }

    public int getCenterX() {
        return (leftX + rightX) / 2;
    }

    public int getCenterY() {
        return (topY + bottomY) / 2;
    }

    public int getNum() {
        return num;
    }

    public boolean isHighLighted() {
        return highLighted;
    }

    /** 选中的点图片显示为选中状态 */
    public void setHighLighted(boolean highLighted) {
        this.highLighted = highLighted;
        image.setSelected(highLighted);
    }
}
