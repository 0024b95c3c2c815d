/*
 * Drives the web mail WebView screen. refresh() renews the SSO session through the repository and
 * turns the result into four flags, which viewState combines into one WebMailWebViewState, or into
 * one-off messages on eventFlow. Downloads enter through onDownloadFile, which may first ask for
 * storage permission; the URL is kept in pendingDownloadUrl so handleWriteStoragePermissionResult
 * can resume it. A successful refresh raises isReloadNeeded, which stays up until onReload clears
 * it.
 */
package app.webmail

import app.analytics.AnalyticsDelegates

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.home.refetch.RefetchSsoRepository

import app.error.SsoSessionFailure.AccessTokenFailure
import app.error.SsoSessionFailure.ApiRequestFailure
import app.error.SsoSessionFailure.IpLockRequestFailure
import app.error.SsoSessionFailure.NetworkRequestFailure

import app.message.Message
import app.model.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import logging.AppLog

class WebMailWebViewViewModel(
    private val ssoRepository: RefetchSsoRepository,
    private val tracker: AnalyticsDelegates,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Private writable flags; consumers see them only through viewState.
     */
    private val _isSsoSessionExists = MutableStateFlow(false)
    private val _isSsoSessionLoading = MutableStateFlow(false)
    private val _isReloadNeeded = MutableStateFlow(false)
    private val _isMaintenance = MutableStateFlow(false)

    /**
     * Started eagerly, so the combined state is kept current from construction even with no
     * collector; the initial value mirrors the four flags, all false, until combine first emits.
     */
    val viewState: StateFlow<WebMailWebViewState> =
        combine(
            _isSsoSessionExists,
            _isSsoSessionLoading,
            _isReloadNeeded,
            _isMaintenance
        ) { isSsoSessionExists, isSsoSessionLoading, isReloadNeeded, isMaintenance ->
            WebMailWebViewState(isSsoSessionExists, isSsoSessionLoading, isReloadNeeded, isMaintenance)
        }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                WebMailWebViewState(
                    isSsoSessionExists = _isSsoSessionExists.value,
                    isSsoSessionLoading = _isSsoSessionLoading.value,
                    isReloadNeeded = _isReloadNeeded.value,
                    isMaintenance = _isMaintenance.value
                )
            )

    /**
     * No replay and no buffer: emit suspends until every collector takes the message, and a
     * message emitted while nothing collects is lost.
     */
    private val _eventChannel = MutableSharedFlow<Message>()
    val eventFlow = _eventChannel

    /**
     * Holds the last URL passed to onDownloadFile so a download can continue after the permission
     * prompt returns.
     */
    private var pendingDownloadUrl: String? = null

    // Hands the file to the system DownloadManager, sending the WebView's cookies along
    private suspend fun downloadFile(url: String) {
        val uri = Uri.parse(url)
        val cookie = CookieManager.getInstance().getCookie(url)

        // Building the request, enqueuing it and emitting the confirmation all run on the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            // The "attach" query parameter names the file; without it, or with no name left, the
            // name is guessed from the URL.
            val fileName = toDownloadFileName(uri.getQueryParameter("attach")?.let { Uri.decode(it) } ?: "")
                .ifEmpty { URLUtil.guessFileName(url, null, null) }
            // The MIME type comes from the text after the last dot: "report.final.pdf" gives
            // "pdf"; a name with no dot uses the whole name, and an unknown extension falls back
            // to application/octet-stream.
            val request = DownloadManager.Request(uri)
                .addRequestHeader("cookie", cookie)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setMimeType(
                    MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(
                            fileName.split(".").last()
                        ) ?: "application/octet-stream"
                )
                .setTitle(fileName)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
                )

            val downloadService =
                getApplication<Application>().getSystemService(DownloadManager::class.java) as DownloadManager

            // The returned download id is not kept, so the download is not followed any further
            // here.
            downloadService.enqueue(request)

            _eventChannel.emit(Message("ダウンロードを開始しました"))
        }
    }

    /**
     * Keeps only the text after the last forward slash or backslash, so "a/b\\c.txt" becomes
     * "c.txt"; "." and ".." become "_" and "__", and an empty input stays empty so the caller
     * falls back to guessFileName.
     */
    private fun toDownloadFileName(name: String): String {
        val base = name.substringAfterLast('/').substringAfterLast('\\')
        return if (base == "." || base == "..") base.replace('.', '_') else base
    }

    fun handleWriteStoragePermissionResult(isGranted: Boolean) {
        viewModelScope.launch {
            // When permission is granted, downloads the URL stored by onDownloadFile, or does
            // nothing if none is pending; a denial emits a message instead.
            if (isGranted) pendingDownloadUrl?.also { downloadFile(it) }
            else _eventChannel.emit(Message("ストレージへのアクセスを許可してください"))
        }
    }

    fun onDownloadFile(url: String, requestWriteStoragePermission: ActivityResultLauncher<String>) {
        pendingDownloadUrl = url
        viewModelScope.launch {
            val application = getApplication<Application>()
            // The WRITE_EXTERNAL_STORAGE permission is checked only below API level Q; from Q on,
            // or when it is already granted, the download starts at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(
                    application,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The download then waits for handleWriteStoragePermissionResult, which reads
                // pendingDownloadUrl.
                requestWriteStoragePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else downloadFile(url)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Set before the suspending repository call and cleared after either branch, so the
            // flag is true while the refresh runs.
            _isSsoSessionLoading.value = true

            when (val result = ssoRepository.refresh()) {
                is Result.Success -> {
                    AppLog.e("SSO session refreshed")
                    _isSsoSessionExists.value = true
                    // A session ends the maintenance that an earlier failure showed.
                    _isMaintenance.value = false
                    _isReloadNeeded.value = true
                }
                is Result.Failure -> {
                    AppLog.d(
                        result.error.cause,
                        "${result.error.name} has occurred on refresh: ${result.error.message}"
                    )
                    // Only ApiRequestFailure changes state, by switching to maintenance; the other
                    // failures just emit a message and leave every flag as it was.
                    when (result.error) {
                        is AccessTokenFailure -> _eventChannel.emit(Message("大変申し訳ありませんが、認証情報の取得に失敗したため、再度アプリの起動をお試しください。"))
                        is ApiRequestFailure -> _isMaintenance.value = true
                        is IpLockRequestFailure -> _eventChannel.emit(Message("エラーが規定回数を越えたため、現在ロックされています。\nしばらく時間をおいてから、再度アプリの起動をお試しください。"))
                        is NetworkRequestFailure -> _eventChannel.emit(Message("ネットワークに繋がっていません。\nネットワークの接続をご確認のうえ、再度アプリの起動をお試しください。"))
                    }
                }
            }

            _isSsoSessionLoading.value = false
        }
    }

    /**
     * The web view has reloaded for the refreshed session.
     */
    fun onReload() {
        // StateFlow ignores a value equal to the current one, so without this reset a later
        // successful refresh setting true again would not emit a change.
        _isReloadNeeded.value = false
    }

    fun trackScreen() {
        // Reports the screen under the fixed name on viewModelScope, so the call is cancelled
        // along with the ViewModel.
        viewModelScope.launch { tracker.trackScreen("WebMailWebViewScreen") }
    }
}
