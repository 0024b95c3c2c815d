package config

/**
 * The sites that the app's web views keep: a URL containing one of these stays in the web view,
 * any other opens outside the app.
 */
object NavigationRules {
    val allowedPrefixes = listOf(
        "provider.example/",
        "://static.app.example/",
        "://webmail.example/",
        "://mail.portal.example/",
        "://sso.portal.example/",
        "://points.service.example/",
        "://support.example/",
    )
}
