package com.lantefen.mobil.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageButton

/**
 * Image button that marks itself pressed as soon as a touch goes down.
 */
class BEXFastButton(context: Context, attrs: AttributeSet) : AppCompatImageButton(context, attrs) {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Pressed state is set at once on down, instead of after the usual delay inside scrolling
        // parents.
        if (event.action == MotionEvent.ACTION_DOWN) {
            isPressed = true
        }
        return super.onTouchEvent(event)
    }
}
