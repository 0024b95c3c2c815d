package app.remote

import com.calralix.nifapp.android.data.remote.models.AnnouncementResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * お知らせ関連のAPIインターフェース
 */
interface AnnouncementApi {
    
    /**
     * グローバルお知らせ一覧を取得
     * @param authorization ユーザートークンを含むAuthorizationヘッダー
     * @return グローバルお知らせ一覧
     */
    @GET("global-announcements")
    suspend fun getGlobalAnnouncements(
        @Header("Authorization") authorization: String
    ): AnnouncementResponse
    
    /**
     * 個人お知らせ一覧を取得
     * @param authorization ユーザートークンを含むAuthorizationヘッダー
     * @return 個人お知らせ一覧
     */
    @GET("individual-announcements")
    suspend fun getIndividualAnnouncements(
        @Header("Authorization") authorization: String
    ): AnnouncementResponse
    
    /**
     * グローバルお知らせを既読にする
     * @param authorization ユーザートークンを含むAuthorizationヘッダー
     * @param globalAnnouncementId お知らせID
     * @return 成功時は何も返さない
     */
    @POST("global-announcements/{global_announcement_id}/read")
    suspend fun markGlobalAnnouncementRead(
        @Header("Authorization") authorization: String,
        @Path("global_announcement_id") globalAnnouncementId: String
    )
    
    /**
     * 個人お知らせを既読にする
     * @param authorization ユーザートークンを含むAuthorizationヘッダー
     * @param individualAnnouncementId お知らせID
     * @return 成功時は何も返さない
     */
    @POST("individual-announcements/{individual_announcement_id}/read")
    suspend fun markIndividualAnnouncementRead(
        @Header("Authorization") authorization: String,
        @Path("individual_announcement_id") individualAnnouncementId: String
    )
}
