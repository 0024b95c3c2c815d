/*
 * Keeps the signed-in user token in a StateFlow mirrored from TokenStore, and changes it only by
 * writing to or clearing the store after a remote call. Every operation runs in the injected scope
 * through async and await. After each store change it suspends until the StateFlow shows that
 * change, so a caller that reads getTokenState right after a success sees the new value.
 */
package app.repository

import app.error.LoginError
import app.error.OtpLoginError
import app.error.RevokeTokenError
import app.error.TokenRefreshFailure
import app.model.Result
import app.model.UserToken
import app.model.catch
import app.model.then
import app.remote.UserTokenDataSource
import app.storage.TokenStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking

internal class UserTokenRepositoryImpl(
    private val api: UserTokenDataSource,
    private val tokenStore: TokenStore,
    private val scope: CoroutineScope,
) : UserTokenRepository {
    //初期値取得
    private val tokenState: StateFlow<UserToken?> = runBlocking {
        // Blocks the constructing thread until the store emits once, so the state starts from the
        // stored token rather than a placeholder null.
        tokenStore.observe().first()
    }.let { initialValue ->
        tokenStore.observe()
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = initialValue
            )
    }

    override fun getTokenState(): StateFlow<UserToken?> = tokenState

    override suspend fun refresh(): Result<Unit, TokenRefreshFailure> {
        return scope.async {
            // With no current token it returns LogoutFailure without any API call; with refresh
            // token abc, the API receives "Bearer abc".
            val currentToken = tokenState.value
                ?: return@async Result.fail(
                    //未認証の場合は失敗を返す
                    TokenRefreshFailure.LogoutFailure("UserToken is null.")
                )


            //トークン更新実行
            api.refreshUserToken("Bearer "+currentToken.refreshToken).then { token ->
                tokenStore.saveToken(token)
                // Saving to the store is what updates tokenState; no direct assignment is made.
                // Returns once tokenState shows the new token, which callers read right after.
                tokenState.first { it?.accessToken == token.accessToken }
                Result.ok()
            }.catch { error ->
                //LogoutFailure の場合はトークン消去
                if (error is TokenRefreshFailure.LogoutFailure) {
                    // Only a LogoutFailure clears the store, and any other refresh error leaves
                    // the current token in place.
                    tokenStore.clear()
                    // Waits for the cleared store to reach the state, so observers see null before
                    // the failure is returned.
                    tokenState.first { it == null }
                    Result.fail(error)
                } else
                //その他のエラー
                    Result.fail(error)
            }
        }.await()
    }

    override suspend fun login(username: String, password: String): Result<Unit, LoginError> {
        return scope.async {
            api.getUserToken(username, password)
                .then { token ->
                    tokenStore.saveToken(token)
                    // The match uses accessToken alone, so a stored token with the same access
                    // token ends the wait at once.
                    tokenState.first { it?.accessToken == token.accessToken }
                    Result.ok()
                }
                .catch { error ->
                    Result.fail(error)
                }
        }.await()
    }

    /**
     * Same flow as login, but with a one-time password and OtpLoginError as the error type.
     */
    override suspend fun loginWithOtp(username: String, otp: String): Result<Unit, OtpLoginError> {
        return scope.async {
            api.getUserTokenWithOtp(username, otp)
                .then { token ->
                    tokenStore.saveToken(token)
                    tokenState.first { it?.accessToken == token.accessToken }
                    Result.ok()
                }
                .catch { error ->
                    Result.fail(error)
                }
        }.await()
    }

    override suspend fun logout(): Result<Unit, RevokeTokenError> {
        return scope.async {
            // With no token it fails with RequestParameterError and makes no API call; otherwise
            // the refresh token is sent without the Bearer prefix that refresh adds.
            val currentToken = tokenState.value
                ?: return@async Result.fail(
                    //未認証の場合は失敗を返す
                    RevokeTokenError.RequestParameterError(
                        message = "UserToken is null.",
                        cause = null
                    )
                )
            //リフレッシュトークンを無効化
            api.revokeUserToken(currentToken.refreshToken).then {
                //リフレッシュトークンの無効化が成功したらID情報をデータストアから消去
                tokenStore.clear()
                // If revocation fails, the store is not cleared and the token stays in the state.
                tokenState.first { it == null }
                Result.ok()
            }.catch { error ->
                Result.fail(error)
            }
        }.await()
    }
}
