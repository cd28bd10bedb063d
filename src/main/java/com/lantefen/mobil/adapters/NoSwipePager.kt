/*
 * A ViewPager whose swiping can be switched off through pagingEnabled. When it is false, both
 * touch hooks return false without calling ViewPager, so touches are neither intercepted nor
 * consumed. Exceptions thrown by ViewPager's handling are printed and treated as unhandled.
 */
package com.lantefen.mobil.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

public class NoSwipePager(context: Context, attrs: AttributeSet) :
  ViewPager(context, attrs) {


  public var pagingEnabled: Boolean = true

  override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
    return try {
      pagingEnabled && super.onInterceptTouchEvent(e)
    } catch (e1: Exception) {
      e1.printStackTrace()
      false
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(e: MotionEvent): Boolean {
    return try {
      pagingEnabled && super.onTouchEvent(e)
    } catch (e1: Exception) {
      e1.printStackTrace()
      false
    }

  }
}
