package com.calnovik.launcher.ui.splash

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.calnovik.R
import com.calnovik.launcher.ui.theme.LairLauncherTheme
import kotlinx.coroutines.delay

/**
 * Defines the duration (in milliseconds) for the splash screen's fade-out animation.
 */
const val SPLASH_FADE_OUT_DURATION_MS = 500

/**
 * The main Composable function defining the launcher's custom splash screen UI. It shows a
 * progress indicator with an "initializing" text until [isReady] becomes `true`, then fades out.
 *
 *
 * It uses an [androidx.compose.animation.core.animateFloatAsState] to create a fade-out effect and calls the `onFinished` callback
 * once the fade-out animation is complete.
 *
 * @param isReady A [Boolean] flag that indicates when the splash screen can start to fade out.
 *                When this becomes `true`, the splash screen will begin its fade-out animation.
 *                Internal state `startFade` ensures the animation is triggered only once.
 * @param onFinished A lambda to be invoked after the fade-out animation completes.
 */
@Composable
fun SplashScreen(
  isReady: Boolean,
  onFinished: () -> Unit
) {
  // Internal state to trigger the fade-out when `isReady` becomes true.
  // This ensures the animation starts only once.
  var startFade by remember { mutableStateOf(false) }

  // LaunchedEffect to watch for changes in `isReady` and start the fade-out.
  LaunchedEffect(key1 = isReady) {
    // Once true, startFade is never reset, so isReady going back to false does not bring the
    // splash back or restart the fade.
    if (isReady && !startFade) {
      startFade = true
    }
  }

  // Animate the alpha value from 1f (opaque) to 0f (transparent) when `startFade` becomes true.
  val alpha by animateFloatAsState(
    targetValue = if (startFade) 0f else 1f,
    animationSpec = tween(durationMillis = SPLASH_FADE_OUT_DURATION_MS),
    label = "SplashScreenAlpha" // For animation debugging tools.
  )

  // LaunchedEffect to call `onFinished` once the fade-out animation is complete.
  // It triggers when `startFade` itself becomes true.
  LaunchedEffect(key1 = startFade) {
    // onFinished waits a fixed delay equal to the tween length, not the animation's own end, so
    // changing SPLASH_FADE_OUT_DURATION_MS keeps the two in step; a tween with a different
    // duration than the constant would desynchronise them.
    if (startFade) {
      // Wait for the fade-out animation to roughly complete before signaling completion.
      // The main purpose here is to ensure `onFinished` is called only after `startFade` is true.
      // Actual animation completion is handled by `animateFloatAsState`.
      delay(
        SPLASH_FADE_OUT_DURATION_MS.toLong()
      ) // Wait for the duration of the fade
      // Runs at most once per composition lifetime, since startFade only goes false to true;
      // leaving composition during the delay cancels the effect and onFinished is never called.
      onFinished()
    }
  }

  // Only render the splash content if it's visible (alpha > 0).
  if (alpha > 0f) {
    // After alpha reaches exactly 0f the Box leaves composition, so the transparent layer stops
    // drawing over content beneath it.
    Box(
      modifier = Modifier
        .fillMaxSize()
        // Apply the animated alpha value for the fade-out effect.
        .graphicsLayer(alpha = alpha),
      contentAlignment = Alignment.Center
    ) {
      // Both children share the centered Box; the text is pulled to the bottom edge so it does not
      // overlap the indicator.
      CircularProgressIndicator()
      Text(
        text = stringResource(R.string.splash_initializing),
        modifier = Modifier.align(Alignment.BottomCenter),
        style = MaterialTheme.typography.bodyLarge
      )
    }
  }
}

@Preview(showBackground = true)
@Composable
private fun SplashScreenPreview() {
  LairLauncherTheme {
    // With isReady false the preview shows only the initial opaque state and onFinished is never
    // called.
    SplashScreen(isReady = false) {}
  }
}
