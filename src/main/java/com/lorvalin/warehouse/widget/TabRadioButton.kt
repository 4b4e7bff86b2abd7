/*
 * Draws a tab-style radio button with centred bold text and no radio circle, coloured by a state
 * list. Under the text it draws a short rounded bar, filled with the main colour only while the
 * button is checked.
 */
package com.lorvalin.warehouse.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatRadioButton
import android.util.AttributeSet
import android.view.Gravity
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.extend.getCompactColor

/**
 * Tab 选中状态下文字下面的线条背景条
 */
class TabRadioButton : AppCompatRadioButton {

    private val paint = Paint()
    private var lineRadio = resources.getDimensionPixelOffset(R.dimen.dp_1)
    private var lineH = resources.getDimensionPixelOffset(R.dimen.dp_2)
    private var lineW = resources.getDimensionPixelOffset(R.dimen.dp_30)

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * setPadding takes raw pixels here, while textSize 14f is read as scaled pixels.
     */
    init {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        gravity = Gravity.CENTER
        textSize = 14f
        typeface = Typeface.DEFAULT_BOLD
        setPadding(15, 0, 15, 0)
        setButtonDrawable(R.color.transparent)
        setBackgroundResource(R.color.transparent)
        setTextColor(ContextCompat.getColorStateList(context, R.color.text_color_tab_rb))
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The bar is lineW wide, centred and flush with the bottom. For example, a 100px by 40px
        // view with a 30px by 2px bar gives left 35, right 65, top 38 and bottom 40. A view no
        // wider than lineW puts the bar at 0, and a view no taller than lineH gives it zero
        // height.
        val l = if (width > lineW) (width - lineW) / 2 else 0
        val t = if (height > lineH) (height - lineH) else height
        val r = l + lineW
        val b = height
        val rectF = RectF(l.toFloat(), t.toFloat(), r.toFloat(), b.toFloat())
        // Unchecked buttons still draw the bar, but in transparent.
        paint.color = context.getCompactColor(if (isChecked) R.color.color_main else R.color.transparent)
        canvas!!.drawRoundRect(rectF, lineRadio.toFloat(), lineRadio.toFloat(), paint)
    }

}
