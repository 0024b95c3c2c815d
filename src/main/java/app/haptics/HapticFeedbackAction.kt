/*
 * Feedback action that fires the text-handle-move haptic on its wrapped view each time getCode is
 * called.
 */
package app.haptics

import android.view.HapticFeedbackConstants
import android.view.View

class HapticFeedbackAction(val view: View) : FeedbackAction {
    override fun getCode() {
        view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
    }
}
