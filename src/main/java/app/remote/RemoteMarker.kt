/*
 * Declares an empty interface with no members or behavior.
 */
package app.remote

interface RemoteMarker
