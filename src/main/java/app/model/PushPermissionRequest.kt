package app.model

/**
 * Whether the app may post notifications; permissionStatus is the analytics value.
 */
enum class PushPermissionRequest(val permissionStatus: String) {
    /**
     * The parenthesised strings are what analytics receive, not the constant names.
     */
    ALLOWED("allowed"),
    DENIED("denied"),
}
