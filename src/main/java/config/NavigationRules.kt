package config

/**
 * The sites that the app's web views keep: a URL starting with one of these stays in the web view,
 * any other opens outside the app.
 */
object NavigationRules {
    /**
     * Every entry ends with a slash so the prefix covers the whole host; without it, a longer host
     * beginning with the same name would also match.
     */
    val allowedPrefixes = listOf(
        "https://www.provider.example/",
        "https://support.provider.example/",
        "https://faq.support.provider.example/",
        "https://inquiry.provider.example/",
        "https://rental.entryform.provider.example/",
        "https://mobile-entry.provider.example/",
        "https://news.provider.example/",
        "https://status.provider.example/",
        "https://static.app.provider.example/",
        "https://static.app.example/",
        "https://webmail.example/",
        "https://mail.portal.example/",
        "https://sso.portal.example/",
        "https://points.service.example/",
        "https://support.example/",
    )
}
