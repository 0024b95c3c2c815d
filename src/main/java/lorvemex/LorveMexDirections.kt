package lorvemex

/**
 * Navigation callbacks the data-usage screen invokes: back, the usage detail page and the data
 * top-up page.
 */
data class LorveMexDirections(
    val onBack: () -> Unit,
    val onDetail: () -> Unit,
    val onDataRefill: () -> Unit,
)
