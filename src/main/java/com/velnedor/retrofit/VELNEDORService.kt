/*
 * Retrofit description of the backend: each method returns an unstarted Call that the caller
 * enqueues or executes, and Gson turns the body into the matching model. Every parameter travels
 * in the query string, even for the POSTs.
 */
package com.velnedor.retrofit

import com.velnedor.bean.story.CollectListModel
import com.velnedor.bean.story.ConfigzModel
import com.velnedor.bean.story.ReModel
import com.velnedor.bean.story.StoryListModel
import com.velnedor.bean.story.SubjectDataModel
import com.velnedor.bean.story.SubjectTypeListModel
import com.velnedor.bean.story.UserInfoModel
import com.velnedor.bean.story.UserRankListModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VELNEDORService {
    @GET("api/subject/types")
    fun getSubjectTypeList(): Call<SubjectTypeListModel>

    @GET("api/subject/list")
    fun getSubject(@Query("mid") mid: Int, @Query("typestr") typestr: String): Call<SubjectDataModel>

    @GET("api/user/rank")
    fun getUserRank(@Query("userId") userId: Int): Call<UserInfoModel>

    /**
     * Two overloads share this path: one sends no paging values, the other sends page and
     * page_size.
     */
    @GET("api/user/ranklist")
    fun getUserRankList(): Call<UserRankListModel>

    @GET("api/user/ranklist")
    fun getUserRankList(@Query("page") page: Int, @Query("page_size") page_size: Int): Call<UserRankListModel>

    /**
     * The score calls send no body; userId is the only parameter.
     */
    @POST("api/user/add")
    fun addSubjectcount(@Query("userId") userId: Int): Call<ReModel>

    @POST("api/user/remove")
    fun removeSubjectcount(@Query("userId") userId: Int): Call<ReModel>

    @GET("api/configz")
    fun getConfigz(): Call<ConfigzModel>

    @GET("api/collect/list")
    fun getCollectList(@Query("page") page: Int, @Query("page_size") page_size: Int, @Query("userId") userId: Int): Call<CollectListModel>

    /**
     * Retrofit URL-encodes keyword, so any text can be passed as typed.
     */
    @GET("api/story/search")
    fun getHotStoryListBySearch(@Query("page") page: Int, @Query("page_size") page_size: Int, @Query("keyword") keyword: String): Call<StoryListModel>
}
