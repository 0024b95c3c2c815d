package app.config

/**
 * Stand-in for the app's Firebase Remote Config service: Remote Config is not served here and the
 * app reads no config value, so fetch() has nothing to fetch and returns at once.
 */
class AppRemoteConfigService {
    suspend fun fetch() {}
}
