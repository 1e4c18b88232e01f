package unnamed

import androidx.compose.runtime.Composable

/**
 * The first visit's tutorial, between the onboarding and the name: the onboarding's picture as
 * one tap target (OnboardingScreen's showIcon mode); the tap finishes it.
 */
@Composable
fun TutorialScreen(onFinished: () -> Unit) {
    OnboardingScreen(showIcon = true, onSkip = onFinished)
}
