/*
 * Declares the Retrofit endpoints for the app's business calls: home pages, banners, favourites,
 * likes, follows, search history, publishing, profile edits, upgrade checks, logout and feedback.
 * Each method POSTs a RequestBody that the caller builds to a path relative to the Retrofit base
 * URL, and returns an RxJava Observable. Nothing is sent until that Observable is subscribed. Most
 * results are wrapped in BaseServerResponse, with the payload type chosen per call; only
 * getServerAddress decodes the body straight into ServerAddressResponse. The interface holds no
 * state, so the caller chooses the body encoding, the threading and the error handling.
 */
package com.mirovia.signlanguage.api;

import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.Banner.BannerResponse;
import com.mirovia.signlanguage.model.businessmodels.HomePageResponse;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.VideoListItemResponse;
import com.mirovia.signlanguage.model.businessmodels.OtherHomePage.OtherHomePageResponse;
import com.mirovia.signlanguage.model.businessmodels.SearchBeans.GetSearchListResponse;
import com.mirovia.signlanguage.model.businessmodels.UploadResponse;
import com.mirovia.signlanguage.model.businessmodels.UserList.FollowUserListResponse;
import com.mirovia.signlanguage.model.businessmodels.VideoContentList.VideoListResponse;
import com.mirovia.signlanguage.model.businessmodels.serverAddress.ServerAddressResponse;
import com.mirovia.signlanguage.model.businessmodels.updateResponse;
import com.mirovia.signlanguage.model.loginmodels.CommonResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations, and subscribing twice to a returned
 * Observable sends the request twice. Several endpoints share payload types. The collection, like,
 * own-video, other-like and search-result lists all decode into VideoListItemResponse. The
 * collect, star, follow, profile-edit, search-record add and delete, publish, logout and feedback
 * calls all decode into CommonResponse, so a change to either model affects every one of them.
 * getH5Address posts to the "video" path and decodes into UploadResponse.
 */
public interface BusinessApiService {

    /**
     * 获取主页信息
     */
    @POST("QB122012")
    Observable<BaseServerResponse<HomePageResponse>>
    getHomePage(@Body RequestBody requestBody);

    /**
     * 获取轮播图地址
     */
    @POST("robin")
    Observable<BaseServerResponse<BannerResponse>>
    getBanner(@Body RequestBody requestBody);

    /**
     * 上传手语视频
     */
    @POST("video")
    Observable<BaseServerResponse<UploadResponse
            >>
    getH5Address(@Body RequestBody requestBody);

    /**
     * 收藏夹列表
     */
    @POST("QB122041")
    Observable<BaseServerResponse<VideoListItemResponse>>
    getCollectionList(@Body RequestBody requestBody);

    /**
     * 收藏视频
     */
    @POST("QB122040")
    Observable<BaseServerResponse<CommonResponse>>
    collectVideo(@Body RequestBody requestBody);

    /**
     * 当前用户关注列表
     */
    @POST("QB122002")
    Observable<BaseServerResponse<FollowUserListResponse>>
    getFollowList(@Body RequestBody requestBody);

    /**
     * 当前用户喜欢列表
     */
    @POST("QB122011")
    Observable<BaseServerResponse<VideoListItemResponse>>
    getMyLikeList(@Body RequestBody requestBody);

    /**
     * 当前用户视频列表
     */
    @POST("QB123001")
    Observable<BaseServerResponse<VideoListItemResponse>>
    getMyVideos(@Body RequestBody requestBody);

    /**
     * 星推街 作品点赞排行版展示
     */
    @POST("QB122022")
    Observable<BaseServerResponse<VideoListResponse>>
    getMaxStarVideoList(@Body RequestBody requestBody);

    /**
     * 检索作品
     */
    @POST("QB123005")
    Observable<BaseServerResponse<VideoListItemResponse>>
    getSearchResultList(@Body RequestBody requestBody);

    /**
     * 点赞操作
     */
    @POST("QB122010")
    Observable<BaseServerResponse<CommonResponse>>
    starVideo(@Body RequestBody requestBody);

    /**
     * 关注操作
     */
    @POST("QB122001")
    Observable<BaseServerResponse<CommonResponse>>
    followUser(@Body RequestBody requestBody);

    /**
     * 编辑个人信息
     */
    @POST("QB121007")
    Observable<BaseServerResponse<CommonResponse>>
    changeUserInfo(@Body RequestBody requestBody);

    /**
     * 获取搜索历史记录
     */
    @POST("QB122061")
    Observable<BaseServerResponse<GetSearchListResponse>>
    getSearchList(@Body RequestBody requestBody);

    /**
     * 添加搜索记录
     */
    @POST("QB122060")
    Observable<BaseServerResponse<CommonResponse>>
    addSearchRecord(@Body RequestBody requestBody);

    /**
     * 获取服务器地址信息
     */
    @POST("QB121009")
    Observable<ServerAddressResponse>
    getServerAddress(@Body RequestBody requestBody);

    /**
     * 获取最新的升级信息
     */
    @POST("QB121010")
    Observable<BaseServerResponse<updateResponse>>
    getUpdateVersion(@Body RequestBody requestBody);

    /**
     * 获取其他人的主页信息
     */
    @POST("QB122014")
    Observable<BaseServerResponse<OtherHomePageResponse>>
    getOtherHomePage(@Body RequestBody requestBody);

    /**
     * 获取当前用户的指定好友的喜欢列表
     */
    @POST("QB122013")
    Observable<BaseServerResponse<VideoListItemResponse>>
    getOtherLikeList(@Body RequestBody requestBody);

    /**
     * 根据搜索历史记录id删除
     */
    @POST("QB122062")
    Observable<BaseServerResponse<CommonResponse>>
    deleteSearchHistory(@Body RequestBody requestBody);

    /**
     * 删除全部历史记录
     */
    @POST("QB122063")
    Observable<BaseServerResponse<CommonResponse>>
    deleteAllSearchHistory(@Body RequestBody requestBody);

    /**
     * 发布作品
     */
    @POST("QB123000")
    Observable<BaseServerResponse<CommonResponse>>
    publishWorks(@Body RequestBody requestBody);

    /**
     * 退出登录
     */
    @POST("QB121005")
    Observable<BaseServerResponse<CommonResponse>>
    Quit(@Body RequestBody requestBody);

    /**
     * 建议反馈
     */
    @POST("QB124000")
    Observable<BaseServerResponse<CommonResponse>>
    feedBack(@Body RequestBody requestBody);

}
