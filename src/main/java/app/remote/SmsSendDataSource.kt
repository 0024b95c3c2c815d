package app.remote

/**
 * Implemented by SmsSendDataSourceRemoteImpl; declares no members, so sendSms is reached through
 * the concrete type.
 */
interface SmsSendDataSource {

}
