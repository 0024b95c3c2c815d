/*
 * Keeps the global announcement list in a state flow and loads it from the remote source with the
 * user's access token. refetch reads the current token, moves an empty state to Loading, and on
 * success replaces the state with the fetched list. On failure an empty state goes back to Empty,
 * while a list loaded earlier stays. A token error leads to one token refresh and a single repeat
 * fetch. setRead reports an announcement as read remotely and then marks it in the held list, and
 * deleteCache resets the state to Empty.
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

class GlobalAnnouncementRepositoryImpl(
    remoteSource: AnnouncementRemoteSource,
    private val tokenRepository: UserTokenRepository,
    private val scope: CoroutineScope,
) : GlobalAnnouncementRepository {
    /**
     * The remote source is held through its AnnouncementDataSource type, so only that type's calls
     * are made here.
     */
    private val api: AnnouncementDataSource = remoteSource
    /**
     * Starts Empty. Loading appears only while a fetch that began from Empty is running, and
     * Exists holds the last successful list.
     */
    private val mutableState = MutableStateFlow<LoadState<List<Announcement>>>(LoadState.Empty)

    /**
     * The public entry point allows one refresh-and-retry round.
     */
    override suspend fun refetch(): Result<Unit, out AnnouncementError> = refetch(retry = true)

    /**
     * With retry, a rejected access token is refreshed and the fetch runs once more, without retry.
     */
    private suspend fun refetch(retry: Boolean): Result<Unit, out AnnouncementError> {
        // The work runs in the repository's scope through async while the caller suspends on
        // await.
        return scope.async {
            // This is captured before any change so later branches know whether this is a first
            // load. For example, Exists before a failed fetch keeps the old list, while Empty goes
            // Empty, then Loading, then Empty.
            val preLoadState = mutableState.value
            // The token is read once per call, and the nested retry reads it again after the
            // refresh.
            val token = tokenRepository.getTokenState().value

            if (preLoadState is LoadState.Empty) {
                mutableState.value = LoadState.Loading
            }

            if (token == null) {
                // A first load goes back from Loading to Empty, as on a failed request below.
                if (preLoadState is LoadState.Empty) mutableState.value = LoadState.Empty
                return@async Result.Failure(AccessTokenError())
            }

            val apiResult = api.getGlobalAnnouncements(userToken = token)

            when (apiResult) {
                is Result.Success -> {
                    mutableState.value = LoadState.Exists(apiResult.value)
                    Result.Success(Unit)
                }

                is Result.Failure -> {
                    if (preLoadState is LoadState.Empty) {
                        mutableState.value = LoadState.Empty
                    }

                    when (apiResult.error) {
                        is AccessTokenError -> {
                            // The fetch after a refresh returns its token error instead of retrying.
                            if (!retry) return@async Result.Failure(apiResult.error)
                            // A failed refresh is wrapped, with its message and cause, into
                            // AccessTokenError, so callers see one error type for token problems.
                            when (val refreshResult = tokenRepository.refresh()) {
                                is Result.Success -> {
                                    // The retry runs once with the refreshed token.
                                    refetch(retry = false)
                                }

                                is Result.Failure -> {
                                    Result.Failure(
                                        AccessTokenError(
                                            message = refreshResult.error.message,
                                            cause = refreshResult.error.cause,
                                        )
                                    )
                                }
                            }
                        }

                        else -> Result.Failure(apiResult.error)
                    }
                }
            }
        }.await()
    }

    /**
     * This is the same flow object as mutableState, so observers see every assignment made in this
     * class.
     */
    override val state: MutableStateFlow<LoadState<List<Announcement>>> = mutableState

    /**
     * This member does not override the interface. It clears the held list without a remote call
     * and always succeeds.
     */
    suspend fun deleteCache(): Result<Unit, out AnnouncementError> {
        mutableState.value = LoadState.Empty
        return Result.Success(Unit)
    }

    override suspend fun setRead(id: String): Result<Unit, out AnnouncementError> {
        return scope.async<Result<Unit, AnnouncementError>> {
            // A missing token fails before any request and leaves the state unchanged.
            val token = tokenRepository.getTokenState().value

            if (token == null) {
                return@async Result.Failure(AccessTokenError())
            }

            when (val result = api.setReadGlobalAnnouncement(userToken = token, id = id)) {
                is Result.Success -> {
                    // The state is read after the remote call returns. When it is Loading or
                    // Empty, nothing is written.
                    val preState = mutableState.value
                    if (preState is LoadState.Exists) {
                        // 受け取ったお知らせ一覧のデータのうち、対象のデータの既読フラグのみ書き換えた値を作る
                        val newAnnouncements = preState.value.map { announcement ->
                            if (announcement.id == id) {
                                // For entries with ids "1" and "2", setRead("2") yields a list in
                                // which only the "2" entry has isRead set to true, and "1" keeps
                                // its flag.
                                announcement.copy(isRead = true)
                            } else {
                                announcement.copy()
                            }
                        }
                        mutableState.value = LoadState.Exists(newAnnouncements)
                    }
                    Result.Success(Unit)
                }

                is Result.Failure -> Result.Failure(result.error)
            }
        }.await()
    }
}
