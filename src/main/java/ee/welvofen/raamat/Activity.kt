/*
 * Hosts the app's single layout, forwards lifecycle and notification events to ActivityViewModel,
 * and replaces the system splash exit with an animated one. On a fresh start the splash screen is
 * kept up while a Lottie animation plays over it, with a logo pinned near the bottom edge. When
 * the animation ends, the splash is removed, the status bar is styled and SplashEnded is sent.
 * After recreation from saved state, the splash hook is skipped and the status bar is styled at
 * once.
 */
package ee.welvofen.raamat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.airbnb.lottie.LottieAnimationView
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.color.MaterialColors
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.app.AppCompatActivity
import ee.welvofen.raamat.ui.activity.ActivityEvent
import ee.welvofen.raamat.ui.activity.ActivityViewModel
import ee.welvofen.raamat.utils.utils.isLiveDebugBuild

@AndroidEntryPoint(AppCompatActivity::class)
class Activity : Hilt_Activity(R.layout.activity) {

    private val viewModel: ActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate, as the splash screen library
        // requires.
        val splashScreen = installSplashScreen()
        if (savedInstanceState == null) {
            splashScreen.setOnExitAnimationListener(::onExitAnimation)
        } else {
            setStatusBarAppearance()
        }

        super.onCreate(savedInstanceState)
        viewModel.trySend(ActivityEvent.OnCreate)

        onPushNotificationOpened()

        // Content is drawn edge to edge, behind the system bars, so the layouts have to apply
        // window insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    private fun onPushNotificationOpened() {
        // Only a "type" extra equal to "book" routes anywhere; a missing intent, missing extra or
        // any other value does nothing.
        if (intent?.getStringExtra("type") == "book") {
            onBookDetailPushNotificationOpened()
        }
    }

    private fun onBookDetailPushNotificationOpened() {
        // The "isbn" extra is passed on unchecked and is null when absent.
        viewModel.trySend(ActivityEvent.PushNotificationOpened(intent.getStringExtra("isbn")))
    }

    override fun onResume() {
        super.onResume()
        // Activation is reported on every resume, except in live debug builds.
        if (!isLiveDebugBuild()) {
            AppEventsLogger.activateApp(application)
        }
    }

    /**
     * Uses the theme's colorSurface with dark status bar icons; it needs the content view, so it
     * runs only after setup.
     */
    private fun setStatusBarAppearance() {
        val rootView = findViewById<View>(android.R.id.content)
        window.statusBarColor = MaterialColors.getColor(rootView, R.attr.colorSurface)
        WindowInsetsControllerCompat(window, rootView).isAppearanceLightStatusBars = true
    }

    private fun onExitAnimation(splashScreenViewProvider: SplashScreenViewProvider) {
        val splashScreenView = splashScreenViewProvider.view
        // For any other view type, nothing is added, no splash event is sent, and the splash is
        // not removed here.
        if (splashScreenView is FrameLayout) {
            val animationView = LottieAnimationView(this).apply {
                setAnimation(R.raw.splash)
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Removing only at animation end keeps the splash visible for the full
                        // playback.
                        splashScreenViewProvider.remove()
                        setStatusBarAppearance()
                        viewModel.trySend(ActivityEvent.SplashEnded)
                    }
                })
            }
            splashScreenView.addView(
                animationView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
            AppCompatImageView(this).apply {
                setImageResource(R.drawable.logo_elisa)
            }.let {
                splashScreenView.addView(
                    it,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    ).apply {
                        bottomMargin = resources.getDimensionPixelSize(R.dimen.grid_10x)
                    }
                )
            }
            // SplashStarted goes out just before playback begins, after both views are attached.
            viewModel.trySend(ActivityEvent.SplashStarted)
            animationView.playAnimation()
        }
    }
}
