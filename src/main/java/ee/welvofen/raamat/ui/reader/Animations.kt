/*
 * Slides and fades the reader's top and bottom app bars in or out together over 350 ms. Each
 * public extension takes the off-screen offset from the bar's own height. It is negative for the
 * top bar, which moves above its place, and positive for the bottom bar, which moves below. The
 * offset goes to a shared private helper that runs a translation animator and an alpha animator in
 * parallel.
 */
package ee.welvofen.raamat.ui.reader

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar

private const val APP_BARS_ANIMATION_DURATION = 350L

fun AppBarLayout.appearAnimated() = appearAnimated(
    this,
    initialTranslation = -this.height.toFloat()
)

fun BottomAppBar.appearAnimated() = appearAnimated(
    this,
    initialTranslation = this.height.toFloat()
)

fun AppBarLayout.disappearAnimated() = disappearAnimated(
    this,
    finalTranslation = -this.height.toFloat()
)

fun BottomAppBar.disappearAnimated() = disappearAnimated(
    this,
    finalTranslation = this.height.toFloat()
)

private fun appearAnimated(view: View, initialTranslation: Float) {
    // The bar is made visible before animating, so a bar left GONE by disappearAnimated can be
    // drawn as it fades in from alpha 0.
    view.visibility = View.VISIBLE
    val translationAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, initialTranslation, 0f)
    val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(translationAnimator, alphaAnimator)
    animatorSet.duration = APP_BARS_ANIMATION_DURATION
    // Bars entering decelerate into place, while bars leaving use AccelerateInterpolator and speed
    // up as they go.
    animatorSet.interpolator = DecelerateInterpolator()
    animatorSet.start()
    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        // VISIBLE is set again at the end, so the bar ends up shown even if its visibility changed
        // while it was animating.
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
}

private fun disappearAnimated(view: View, finalTranslation: Float) {
    val translationAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, finalTranslation)
    // The explicit start values first put the bar at its fully shown position and opacity,
    // whatever its current values, before it moves out.
    val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(translationAnimator, alphaAnimator)
    animatorSet.duration = APP_BARS_ANIMATION_DURATION
    animatorSet.interpolator = AccelerateInterpolator()
    animatorSet.start()
    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            // The bar becomes GONE only after the animation ends, so it stays laid out while it
            // fades. After that it no longer takes space or receives touches.
            view.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
}
