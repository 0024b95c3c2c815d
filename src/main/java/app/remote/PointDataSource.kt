package app.remote

/**
 * Implemented by PointDataSourceRemoteImpl; declares no members, so callers need the concrete type
 * to reach getPoint.
 */
interface PointDataSource {
}
