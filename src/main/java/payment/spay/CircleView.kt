/*
 * Draws a filled, anti-aliased circle of fixed radius and color, and sizes itself to the circle's
 * diameter plus the stroke width.
 */
package payment.spay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

class CircleView(
    context: Context,
    private var radius: Int,
    color: Int
) : View(context) {
    private val paint = Paint()

    var strokeWidth = 0

    /**
     * Computed once at construction, while strokeWidth is still 0, so radius 10 gives center 10.0
     * whatever strokeWidth later becomes.
     */
    val center = radius.toFloat() + strokeWidth / 2

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = color
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        c.drawCircle(center, center, radius.toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val side = radius * 2 + strokeWidth
        setMeasuredDimension(side, side)
    }
}
