/*
 * Draws a loading spinner that wraps the ic_loading mipmap and rotates it about its centre.
 * start() registers this drawable as the animator's update listener and starts the animator. Each
 * update turns the animated int into an angle and calls invalidateSelf(), so draw() repaints at
 * the new rotation. stop() removes the listeners and cancels. Sizes come from the wrapped
 * drawable, or 0 if it failed to load.
 */
package app.ui.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.ShapeDrawable

import com.ellerix.dback.R

@SuppressLint("UseCompatLoadingForDrawables")
class LoadingDrawable(context: Context) : ShapeDrawable(), Animatable,
    ValueAnimator.AnimatorUpdateListener {

    var rotation = 0f

    val drawable =
        context.getDrawable(R.mipmap.ic_loading)?.also {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }

    val animator = ValueAnimator.ofInt(0, -3600).also {
        //3秒
        it.duration = 3000
        //匀速的
        it.interpolator = null
        //一直重复
        it.repeatCount = ValueAnimator.INFINITE
        //从头开始
        it.repeatMode = ValueAnimator.RESTART
    }


    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        // Integer division makes the angle move in 15° steps, one step per 30 units (25 ms at the
        // linear rate). Example: -45/30 = -1, so the angle is -15f. A full cycle ends at
        // -3600/30*15 = -1800°, which is five counterclockwise turns.
        rotation = value.div(30).times(15).toFloat()
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {

        val nw = drawable?.intrinsicWidth ?: 0
        val nh = drawable?.intrinsicHeight ?: 0

        // Translating to the centre, rotating, then translating back pivots the rotation on the
        // centre of the intrinsic size. restoreToCount keeps the transform from leaking to later
        // drawing.
        val saved = canvas.save()
        canvas.translate(nw / 2.0f, nh / 2.0f)
        canvas.rotate(rotation)
        canvas.translate(-nw / 2.0f, -nh / 2.0f)

        drawable?.draw(canvas)
        canvas.restoreToCount(saved)
    }

    override fun getIntrinsicHeight(): Int {
        return drawable?.intrinsicHeight ?: 0
    }

    override fun getIntrinsicWidth(): Int {
        return drawable?.intrinsicWidth ?: 0
    }

    override fun start() {
        if (!animator.isRunning) {
            // The listener is added only when not running. stop() removes all update listeners, so
            // a later start() adds it again exactly once.
            animator.addUpdateListener(this)
            animator.start()
        }
    }

    override fun stop() {
        if (animator.isRunning) {
            animator.removeAllListeners()
            animator.removeAllUpdateListeners()
            animator.cancel()
        }
    }

    override fun isRunning(): Boolean {
        return animator.isRunning
    }
}
