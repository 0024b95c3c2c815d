package app.webview

/**
 * One callback handed on to the code that runs it.
 */
class CallbackHolder(@JvmField val callback: () -> Unit)
