package compat

import kotlin.internal.PlatformImplementations

/**
 * Attaches suppressed exceptions directly, except on Android API levels below 19.
 */
open class SuppressionStrategy : PlatformImplementations() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val apiLevel = SdkVersion.sdkInt
        // Throwable.addSuppressed is unavailable below API 19, so the base implementation handles
        // it there. A null level means not Android and uses the JVM method.
        if (apiLevel != null && apiLevel < 19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    object SdkVersion {
        /**
         * API level of the running system. If we are not Android Runtime, then it returns `null`.
         */
        @JvmField
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\u0024VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()
            ?.takeIf { it > 0 }
    }
}
