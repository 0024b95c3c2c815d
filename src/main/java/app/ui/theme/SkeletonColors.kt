package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The grey of a row not yet loaded, and the light that sweeps over it. */
val SkeletonColor = Color(0xFFE0E0E0)
/**
 * Same values as AppColors' placeholder pair, but separate, so either can change alone.
 */
val SkeletonHighlightColor = Color(0xFFF5F5F5)
