/*
 * Callable object that returns whatever ViewParentHelper.currentValue() currently reports.
 */
package app.config

import viewparent.ViewParentHelper

object SettingsProvider {
    operator fun invoke(): Int {
        return ViewParentHelper.currentValue()
    }
}
