/*
 * Declares the backend endpoints as Retrofit suspending calls whose paths are resolved against the
 * client's base URL, with request and response bodies converted to and from the DTO types.
 * Functions without a return type only wait for the call to succeed and discard any body. Failures
 * surface as exceptions from the suspending call, including any thrown by interceptors on the
 * underlying OkHttp client.
 */
package ee.welvofen.raamat.data.remote

import ee.welvofen.raamat.data.remote.dto.EventsRequestDto
import ee.welvofen.raamat.data.remote.dto.OnboardingResponseDto
import ee.welvofen.raamat.data.remote.dto.book.AddUserBookRequestDto
import ee.welvofen.raamat.data.remote.dto.book.BookDetailsResponseDto
import ee.welvofen.raamat.data.remote.dto.book.BookResponseDto
import ee.welvofen.raamat.data.remote.dto.book.BookmarksDto
import ee.welvofen.raamat.data.remote.dto.book.CategoryResponseDto
import ee.welvofen.raamat.data.remote.dto.book.ClassificationResponseDto
import ee.welvofen.raamat.data.remote.dto.book.DashboardResponseDto
import ee.welvofen.raamat.data.remote.dto.book.ReviewRequestDto
import ee.welvofen.raamat.data.remote.dto.book.ReviewResponseDto
import ee.welvofen.raamat.data.remote.dto.book.SearchRequestDto
import ee.welvofen.raamat.data.remote.dto.book.UserBooksRequestDto
import ee.welvofen.raamat.data.remote.dto.book.UserBooksResponseDto
import ee.welvofen.raamat.data.remote.dto.magazine.MagazineHashResponseDto
import ee.welvofen.raamat.data.remote.dto.user.ActivateVoucherRequestDto
import ee.welvofen.raamat.data.remote.dto.user.ProfileRequestDto
import ee.welvofen.raamat.data.remote.dto.user.ProfileResponseDto
import ee.welvofen.raamat.data.remote.dto.user.ResetPasswordRequestDto
import ee.welvofen.raamat.data.remote.dto.user.ResetPasswordResponseDto
import ee.welvofen.raamat.data.remote.dto.user.UserPublicProfileResponseDto
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ElisaService {
    @GET("onboarding")
    suspend fun getOnboarding(): OnboardingResponseDto

    @POST("events")
    suspend fun logEvents(@Body body: List<EventsRequestDto>)

    @POST("account/resetpassword")
    suspend fun resetPassword(@Body body: ResetPasswordRequestDto): ResetPasswordResponseDto

    @POST("account/profile")
    suspend fun postProfile(@Body body: ProfileRequestDto): ProfileResponseDto

    /**
     * Retrofit omits query parameters whose value is null, so a plain getProfile() sends none of
     * the three device parameters.
     */
    @GET("account/profile")
    suspend fun getProfile(
        @Query("new_device_name") newDeviceName: String? = null,
        @Query("new_device_fcm_id") newDeviceFcmId: String? = null,
        @Query("remove_device") removeDevice: String? = null
    ): ProfileResponseDto

    @PUT("account/profile")
    suspend fun putProfile(@Body body: ProfileRequestDto): ProfileResponseDto

    @GET("dashboard")
    suspend fun getDashboard(): DashboardResponseDto?

    @GET("books/category/{categoryId}")
    suspend fun getCategoryBooks(@Path("categoryId") categoryId: String): List<BookResponseDto>?

    @GET("books/classification/{classificationId}")
    suspend fun getClassificationBooks(@Path("classificationId") classificationId: Long): List<BookResponseDto>?

    @GET("books/book/{isbn}")
    suspend fun getBook(@Path("isbn") isbn: String): BookDetailsResponseDto

    @GET("books/{isbn}/download")
    @Streaming
    suspend fun downloadBook(@Path("isbn") isbn: String, @Query("chapter") chapter: Int? = null): ResponseBody

    @POST("books/search")
    suspend fun search(@Body body: SearchRequestDto): List<BookResponseDto>

    @GET
    @Streaming
    suspend fun download(@Url url: String): ResponseBody

    @GET("magazines/{id}/magazinehash")
    suspend fun getMagazineHash(@Path("id") id: String): MagazineHashResponseDto

    @GET("category")
    suspend fun getCategories(): List<CategoryResponseDto>

    @GET("classification")
    suspend fun getClassifications(): List<ClassificationResponseDto>

    @POST("account/uploadpicture")
    @Multipart
    suspend fun uploadPicture(@Part type: MultipartBody.Part, @Part body: MultipartBody.Part)

    @POST("books/userbooks")
    suspend fun syncUserBooks(@Body body: UserBooksRequestDto): UserBooksResponseDto

    @POST("books/adduserbook")
    suspend fun addUserBook(@Body body: AddUserBookRequestDto)

    /**
     * The Set is serialized as a JSON array, so any duplicate numbers are already gone before the
     * request is sent.
     */
    @POST("books/authors")
    suspend fun getAuthorsBooks(@Body body: Set<Long>): List<BookResponseDto>

    @GET("books/{isbn}/reviews")
    suspend fun getReviews(@Path("isbn") isbn: String): List<ReviewResponseDto>

    /**
     * PUT and DELETE share the reviews path with the GET above and differ only in HTTP method; PUT
     * sends a ReviewRequestDto body.
     */
    @PUT("books/{isbn}/reviews")
    suspend fun putReview(@Path("isbn") isbn: String, @Body body: ReviewRequestDto)

    @DELETE("books/{isbn}/reviews")
    suspend fun deleteReview(@Path("isbn") isbn: String)

    @GET("user/{id}")
    suspend fun getUser(@Path("id") id: String): UserPublicProfileResponseDto?

    @POST("account/activatevoucher")
    suspend fun activateVoucher(@Body body: ActivateVoucherRequestDto)

    /**
     * The request and the response use the same BookmarksDto type.
     */
    @POST("user/bookmarks")
    suspend fun syncBookmarks(@Body body: BookmarksDto): BookmarksDto
}
