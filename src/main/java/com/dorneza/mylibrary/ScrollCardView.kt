/*
 * Card that follows upward finger drags, measured from the touch-down point, and on release either
 * disappears or springs back to its original position.
 */
package com.dorneza.mylibrary

import android.content.Context
import android.support.v7.widget.CardView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class ScrollCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    private var lastY = 0F //按下时的Y坐标
    private var nowOffsetY = 0F //当前偏移量


    //重写onTouchEvent
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_DOWN -> lastY = event.rawY
            MotionEvent.ACTION_MOVE ->{
                nowOffsetY=event.rawY-lastY
                if(nowOffsetY<=0)
                    translationY = nowOffsetY
            }
            MotionEvent.ACTION_UP ->{
                // For height 400, release at offset -250 hides the card; -150 resets it.
                if(nowOffsetY<0 && abs(nowOffsetY)>height/2) //高超过卡片高一半就消失
                    visibility= View.GONE
                else
                    translationY = 0F //如果没消失，回到原位
            }

        }
        // Returning true keeps receiving the gesture's MOVE and UP events.
        return true
    }

}
