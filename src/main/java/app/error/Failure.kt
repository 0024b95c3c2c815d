/*
 * Shared contract that lets every error family be handled as a message plus a cause.
 */
package app.error

interface Failure {
    val message: String?
    val cause: Exception?
}
