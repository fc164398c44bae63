/*
 * Retrofit turns each method into an HTTP call relative to the base URL ApiClient sets, with query
 * or form parameters named by the annotations; each returns an unstarted Call that the caller
 * enqueues, as CategoryListFragment.enqueue does. List endpoints take a one-based page and a page
 * size; CategoryListFragment starts at page 1 and reads the size from the "listPref" preference.
 */
package unnamed;

import com.stream.drakorindoawet.callbacks.CallbackCategories;
import com.stream.drakorindoawet.callbacks.CallbackCategoryType;
import com.stream.drakorindoawet.callbacks.CallbackChannelDesc;
import com.stream.drakorindoawet.callbacks.CallbackChannelPost;
import com.stream.drakorindoawet.callbacks.CallbackDetailCategory;
import com.stream.drakorindoawet.callbacks.CallbackGenre;
import com.stream.drakorindoawet.callbacks.CallbackRegisterDevice;
import com.stream.drakorindoawet.callbacks.CallbackUpdateView;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call the app makes to its REST API. The boolean "full" flag asks for complete records.
 */
public interface ApiInterface {

    @FormUrlEncoded
    @POST("api/register_device")
    Call<CallbackRegisterDevice> registerDevice(@Field("package_name") String packageName, @Field("app_name") String appName,
                                                @Field("app_version") String appVersion, @Field("version_code") String versionCode);

    /**
     * Same endpoint as the overload above but with a different field set; which one a caller gets
     * depends only on the argument count.
     */
    @FormUrlEncoded
    @POST("api/register_device")
    Call<CallbackRegisterDevice> registerDevice(@Field("device_id") String deviceId, @Field("device_info") String deviceInfo,
                                                @Field("version_code") String versionCode);

    @FormUrlEncoded
    @POST("api/update_device")
    Call<CallbackRegisterDevice> updateDevice(@Field("package_name") String packageName, @Field("app_name") String appName,
                                              @Field("app_version") String appVersion, @Field("version_code") String versionCode);

    /**
     * Reads api/get_changelog into the same response type as the channel detail calls.
     */
    @GET("api/get_changelog")
    Call<CallbackChannelDesc> getChannelDescription();

    @GET("api/get_channel_detail")
    Call<CallbackChannelDesc> getChannelDesc(@Query("id") int id, @Query("full") boolean full);

    /**
     * Sends the identical request to getChannelDesc: same endpoint, same parameters, under another
     * name.
     */
    @GET("api/get_channel_detail")
    Call<CallbackChannelDesc> getChannelDetail(@Query("id") int id, @Query("full") boolean full);

    @GET("api/get_post_next_previous")
    Call<CallbackChannelPost> getPostNextPrevious(@Query("id") int id, @Query("category_id") String categoryId,
                                                  @Query("full") boolean full);

    @FormUrlEncoded
    @POST("api/update_view")
    Call<CallbackUpdateView> updateView(@Field("id") int id);

    /**
     * id is the category; the page of episodes comes back in CallbackDetailCategory.posts, with
     * count_total for paging.
     */
    @GET("api/get_category_detail")
    Call<CallbackDetailCategory> getCategoryDetails(@Query("id") int id, @Query("page") int page, @Query("count") int count,
                                                    @Query("full") boolean full);

    @GET("api/get_category_index")
    Call<CallbackCategories> getCategories(@Query("page") int page, @Query("count") int count, @Query("full") boolean full);

    @GET("api/get_search_category")
    Call<CallbackCategories> searchCategories(@Query("type") String type, @Query("search") String search, @Query("page") int page,
                                              @Query("count") int count, @Query("full") boolean full);

    @GET("api/get_category_type")
    Call<CallbackCategoryType> getCategoryTypes();

    @GET("api/get_genre")
    Call<CallbackGenre> getGenres();

    /**
     * Unlike the other list calls, sends no full flag.
     */
    @GET("api/get_genre_category")
    Call<CallbackCategories> getGenreCategories(@Query("genre") String genre, @Query("page") int page, @Query("count") int count);

}
