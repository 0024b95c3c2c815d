package app.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.theme.ThemeContext
import app.theme.ThemeLocals
import app.theme.ColorScheme
import app.theme.TextStyles
import app.theme.ContentText
import app.theme.Text
import app.theme.LocalTypography

/**
 * Holds the composable lambdas shared by the support screen, built once so every recomposition
 * reuses the same instances.
 */
internal object SupportComposables {
    val menuComposable =
        composableLambdaInstance(-603907255, false, MenuContent)

    val supportComposable =
        composableLambdaInstance(1479442542, false, SupportContent)

    object MenuContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // Low two bits equal to 2 means no parameter changed, so an already-composed group can
            // be skipped.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The 48 and 12 are Compose change and default flags that the callee reads as
                // bitmasks.
                ContentText(ThemeContext.get(), "Menu", null, 0L, composer, 48, 12)
            }
        }
    }

    object SupportContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Read from the composition locals on every run so theme changes restyle the
                // label.
                val typography = composer.consume(LocalTypography) as TextStyles
                // The trailing 6, 0 and 65530 are changed and default masks; 65530 marks most
                // optional parameters as defaulted.
                Text(
                    "サポート",
                    null,
                    (composer.consume(ThemeLocals) as ColorScheme).primary(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    typography.body,
                    composer,
                    6,
                    0,
                    65530
                )
            }
        }
    }
}
