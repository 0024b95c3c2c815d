/*
 * Holds the individual announcement list in a state flow, filled from the remote source with the
 * user's access token. refetch snapshots the prior state and the token, shows Loading only on a
 * first load, and stores the fetched list on success. When a first load fails, the state returns
 * to Empty, and an earlier list is kept. A rejected token is refreshed once and the fetch repeats
 * once. setRead sends the read mark remotely and then flips the flag in the held list.
 */
package app.repository

import app.error.AnnouncementError.AccessTokenError
import app.error.AnnouncementError
import app.model.Announcement
import app.model.LoadState
import app.model.Result
import app.remote.AnnouncementDataSource
import app.remote.AnnouncementRemoteSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

class IndividualAnnouncementRepositoryImpl(
    remoteSource: AnnouncementRemoteSource,
    private val tokenRepository: UserTokenRepository,
    private val scope: CoroutineScope,
) : IndividualAnnouncementRepository {
    /**
     * Only the AnnouncementDataSource calls of the injected remote source are used.
     */
    private val api: AnnouncementDataSource = remoteSource
    /**
     * The initial Empty state lets the first refetch show Loading.
     */
    private val mutableState = MutableStateFlow<LoadState<List<Announcement>>>(LoadState.Empty)

    /**
     * Starting with retry set to true permits exactly one refresh followed by a repeat fetch.
     */
    override suspend fun refetch(): Result<Unit, out AnnouncementError> = refetch(retry = true)

    /**
     * With retry, a rejected access token is refreshed and the fetch runs once more, without retry.
     */
    private suspend fun refetch(retry: Boolean): Result<Unit, out AnnouncementError> {
        // The whole fetch runs as an async job in the repository's scope, and its result is
        // returned through await.
        return scope.async {
            // The state before this call decides whether Loading is shown and whether a failure
            // resets to Empty. A failure after Exists leaves that list in place.
            val preLoadState = mutableState.value

            // The nested retry call reads this again, so it uses whatever token the refresh left
            // in the token state.
            val token = tokenRepository.getTokenState().value

            if (preLoadState is LoadState.Empty) {
                mutableState.value = LoadState.Loading
            }

            if (token == null) {
                // A first load goes back from Loading to Empty, as on a failed request below.
                if (preLoadState is LoadState.Empty) mutableState.value = LoadState.Empty
                return@async Result.Failure(AccessTokenError())
            }

            when (val apiResult =
                api.getIndividualAnnouncements(userToken = token)) {
                is Result.Success -> {
                    // Success replaces the whole list, including any read flags set locally by
                    // setRead.
                    mutableState.value = LoadState.Exists(apiResult.value)
                    return@async Result.Success(Unit)
                }

                is Result.Failure -> {
                    if (preLoadState is LoadState.Empty) {
                        mutableState.value = LoadState.Empty
                    }

                    when (apiResult.error) {
                        is AccessTokenError -> {
                            // The fetch after a refresh returns its token error instead of retrying.
                            if (!retry) return@async Result.Failure(apiResult.error)
                            // If the refresh fails, no fetch is repeated, and its message and
                            // cause are carried into a new AccessTokenError.
                            when (val refreshResult = tokenRepository.refresh()) {
                                is Result.Success -> {
                                    // The retry runs once with the refreshed token.
                                    return@async refetch(retry = false)
                                }

                                is Result.Failure -> {
                                    return@async Result.Failure(
                                        AccessTokenError(
                                            message = refreshResult.error.message,
                                            cause = refreshResult.error.cause,
                                        )
                                    )
                                }
                            }
                        }

                        else -> return@async Result.Failure(apiResult.error)
                    }
                }
            }
        }.await()
    }

    /**
     * Observers of this flow see each value assigned to mutableState.
     */
    override val state: MutableStateFlow<LoadState<List<Announcement>>> = mutableState

    override suspend fun setRead(id: String): Result<Unit, out AnnouncementError> {
        return scope.async<Result<Unit, AnnouncementError>> {
            // Without a token, the call fails at once, and no request is sent.
            val token = tokenRepository.getTokenState().value

            if (token == null) {
                return@async Result.Failure(AccessTokenError())
            }

            val apiResult = api.setReadIndividualAnnouncement(userToken = token, id = id)

            when (apiResult) {
                is Result.Success -> {
                    // The current state is read only after the remote call succeeds. Loading or
                    // Empty is left as it is.
                    val preState = mutableState.value
                    if (preState is LoadState.Exists) {
                        // 受け取ったお知らせ一覧のデータのうち、対象のデータの既読フラグのみ書き換えた値を作る
                        val newAnnouncements = preState.value.map { announcement ->
                            if (announcement.id == id) {
                                // For example, with ids "a" and "b" held and setRead("a") called,
                                // only "a" becomes read, and "b" keeps its flag.
                                announcement.copy(isRead = true)
                            } else {
                                announcement.copy()
                            }
                        }
                        mutableState.value = LoadState.Exists(newAnnouncements)
                    }
                    // The call succeeds even when no held list was updated, since the remote call
                    // already succeeded.
                    Result.Success(Unit)
                }

                is Result.Failure -> Result.Failure(apiResult.error)
            }
        }.await()
    }

}
