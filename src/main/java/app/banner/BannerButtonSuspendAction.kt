package app.banner

/**
 * Bundles the banner state and the two callbacks so the pointer handler can be started as one
 * suspend call.
 */
class BannerButtonSuspendAction(
    private val state: l0.d_2,
    private val visibleState: T.o0_2<Boolean>,
    private val onClosePopup: () -> Unit,
    private val onInvokeScript: () -> Unit
) {
    // Hands the banner button's pointer handling over to the gesture handler.
    suspend operator fun invoke(scope: y0.x_2) {
        x.M_2.d(scope, TapHandler(state, visibleState, onClosePopup, onInvokeScript))
    }
}
