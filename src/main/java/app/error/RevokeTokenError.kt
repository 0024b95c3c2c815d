package app.error

import java.io.IOException
import retrofit2.HttpException

/**
 * The errorType strings here match those of OtpLoginError for the network, API and IP lock cases.
 */
sealed class RevokeTokenError(val errorType: String) : Failure {

    // HTTP 通信の例外
    data class RequestNetworkError(
        override val message: String?,
        override val cause: IOException?,
    ) : RevokeTokenError("NetworkError")

    /**
     * The cause is typed as any Exception, wider than the IOException or HttpException of the
     * sibling cases.
     */
    data class RequestApiError(
        override val message: String?,
        override val cause: Exception?,
    ) : RevokeTokenError("ApiError")

    // IP ロック中のエラー
    data class RequestIpLockError(
        override val message: String?,
        override val cause: HttpException?,
    ) : RevokeTokenError("IpLockError")

    // リクエスト パラメータが不正です。
    data class RequestParameterError(
        override val message: String?,
        override val cause: Exception?,
    ) : RevokeTokenError("ParameterError")
}
