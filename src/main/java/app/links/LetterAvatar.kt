/*
 * Draws a shape filled with the builder's colour and a centred white label. The builder is read
 * once, at construction, so changing it afterwards has no effect on an existing avatar.
 */
package app.links

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape

/**
 * A shape filled with [Builder.color] and the [Builder.text] letter drawn white in its centre.
 */
class LetterAvatar(builder: Builder) : ShapeDrawable(builder.shape) {

    private val text = builder.text

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    init {
        paint.color = builder.color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Text height is half the bounds height, so a 100 px avatar gets 50 px text. It is set on
        // every draw because the bounds can change.
        textPaint.textSize = bounds.height() / 2f
        // Ascent is negative and descent is positive, so subtracting their mean centres the glyphs
        // vertically instead of sitting them on the centre line.
        val baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint)
    }

    class Builder {
        var shape: Shape = RectShape()
        var color: Int = Color.GRAY
        var text: String = ""
    }
}
