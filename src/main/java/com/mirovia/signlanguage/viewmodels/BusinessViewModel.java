/*
 * Exposes the app's business requests (version check, server address, search, likes, collections,
 * follows, feedback, publishing, profile edits, lists, logout, banners, page address) to the UI by
 * forwarding each call to one BusinessRepository and publishing what it returns in a public field.
 * Each method reassigns its field with a new object from the repository instead of posting into an
 * existing one, so a screen must call the method first and then observe the field. Observers
 * attached to an earlier object are not moved to the new one. Every field stays null until its
 * method has run once.
 */
package com.mirovia.signlanguage.viewmodels;

import androidx.lifecycle.ViewModel;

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
import com.mirovia.signlanguage.repository.BusinessRepository;

import java.util.List;

public class BusinessViewModel extends ViewModel {
    /**
     * Fields are public and non-final so callers read the current object directly; read one only
     * after its matching method has run, or it is null.
     */
    public SingleLiveEvent<BaseServerResponse<updateResponse>> getUpdateVersionLiveData;
    public SingleLiveEvent<ServerAddressResponse> getServerAddressLiveData;
    public SingleLiveEvent<BaseServerResponse<VideoListResponse>> getMaxVideoLiveData;
    /**
     * Search history and search results are separate fields: getSearchHistory fills this one,
     * getSearchResult fills getSearchResultLiveData.
     */
    public SingleLiveEvent<BaseServerResponse<GetSearchListResponse>> getSearchHistoryLiveData;
    public SingleLiveEvent<BaseServerResponse<VideoListItemResponse>> getSearchResultLiveData;
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> addSearchRecordLiveData;
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> deleteAllSearchHistoryLiveData;
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> deleteSearchHistoryLiveData;
    public SingleLiveEvent<BaseServerResponse<OtherHomePageResponse>> getOtherHomePageLiveData;
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> starVideoLiveData;
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> collectVideoLiveData;
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> followUserLiveData;
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> feedBackLiveData;
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> publishWorksLiveData;
    public SingleLiveEvent<BaseServerResponse<HomePageResponse>> getHomePageLiveData;
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> changeHeadThumbLiveData;
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> changeNickNameLiveData;
    public SingleLiveEvent<BaseServerResponse<FollowUserListResponse>> getFollowListLiveData;
    public SingleLiveEvent<BaseServerResponse<VideoListItemResponse>> getCollectionListLiveData;
    public SingleLiveEvent<BaseServerResponse<VideoListItemResponse>> getMyLikeListLiveData;
    public SingleLiveEvent<BaseServerResponse<VideoListItemResponse>> getOtherLikeListLiveData;
    public SingleLiveEvent<BaseServerResponse<VideoListItemResponse>> getMyVideosLiveData;
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> QuitLiveData;
    public SingleLiveEvent<BaseServerResponse<BannerResponse>> getBannerLiveData;
    public SingleLiveEvent<BaseServerResponse<UploadResponse>> getH5AddressLiveData;

    /**
     * One repository per ViewModel instance, created with the ViewModel and shared by every method
     * below.
     */
    private BusinessRepository businessRepository = new BusinessRepository();

    /**
     * Each call replaces the field, so calling twice drops this class's reference to the first
     * returned object; a UI that already observed it still holds that reference.
     */
    public void getUpdateVersion(String apiKey) {
        getUpdateVersionLiveData = businessRepository.getUpdateVersion(apiKey);
    }
    public void getServerAddress(String apiKey) {
        getServerAddressLiveData = businessRepository.getServerAddress(apiKey);
    }
    public void getMaxStarVideoList(String apiKey, int userId) {
        getMaxVideoLiveData = businessRepository.getMaxStarVideoList(apiKey, userId);
    }
    public void getSearchResult(String apiKey, String keyword) {
        getSearchResultLiveData = businessRepository.getSearchResultList(apiKey, keyword);
    }
    public void getSearchHistory(String apiKey) {
        getSearchHistoryLiveData = businessRepository.getSearchList(apiKey);
    }
    public void addSearchRecord(String apiKey, int userId, String keyword) {
        addSearchRecordLiveData = businessRepository.addSearchRecord(apiKey, userId, keyword);
    }
    public void deleteAllSearchHistory(String apiKey) {
        deleteAllSearchHistoryLiveData = businessRepository.deleteAllSearchHistory(apiKey);
    }
    /**
     * Takes a userId, unlike deleteAllSearchHistory, and passes it through unchanged as the second
     * argument.
     */
    public void deleteSearchHistory(String apiKey, int userId) {
        deleteSearchHistoryLiveData = businessRepository.deleteSearchHistory(apiKey, userId);
    }
    public void getOtherHomePage(String apiKey, int otherUserId) {
        getOtherHomePageLiveData = businessRepository.getOtherHomePage(apiKey, otherUserId);
    }
    /**
     * isCancle is passed straight to the repository; this class draws no distinction between the
     * two cases, so one field receives both outcomes.
     */
    public void starVideo(String apiKey, int videoId, boolean isCancle) {
        starVideoLiveData = businessRepository.starVideo(apiKey, videoId, isCancle);
    }
    public void collectVideo(String apiKey, int videoId, boolean isCancle) {
        collectVideoLiveData = businessRepository.collectVideo(apiKey, videoId, isCancle);
    }
    /**
     * Same pattern as starVideo and collectVideo: followUserLiveData carries the result whatever
     * isCancle is.
     */
    public void followUser(String apiKey, int authorId, boolean isCancle) {
        followUserLiveData = businessRepository.followUser(apiKey, authorId, isCancle);
    }
    /**
     * Arguments are forwarded in the order received, and this method takes no copy of
     * attachURLList before handing it on.
     */
    public void feedBack(String apiKey, int feedbackType, String content, List<String> attachURLList, String connectionWay) {
        feedBackLiveData = businessRepository.feedBack(apiKey, feedbackType, content, attachURLList, connectionWay);
    }
    /**
     * All eight arguments go through in the same order; pixel and duration are both ints and four
     * parameters are strings, so argument order is the only guard against swapping them.
     */
    public void publishWorks(String apiKey, String workTitle, String workInfo, int pixel, int duration, String proReadURL, String coverURL, String videoURL) {
        publishWorksLiveData = businessRepository.publishWorks(apiKey, workTitle, workInfo, pixel, duration, proReadURL, coverURL, videoURL);
    }
    public void getHomePage(String apiKey) {
        getHomePageLiveData = businessRepository.getHomePage(apiKey);
    }
    public void changeHeadThumb(String apiKey, String headImg) {
        changeHeadThumbLiveData = businessRepository.changeHeadThumb(apiKey, headImg);
    }
    public void changeNickName(String apiKey, String nickName) {
        changeNickNameLiveData = businessRepository.changeNickName(apiKey, nickName);
    }
    public void getFollowList(String apiKey) {
        getFollowListLiveData = businessRepository.getFollowList(apiKey);
    }
    public void getCollectionList(String apiKey) {
        getCollectionListLiveData = businessRepository.getCollectionList(apiKey);
    }
    public void getMyLikeList(String apiKey) {
        getMyLikeListLiveData = businessRepository.getMyLikeList(apiKey);
    }
    public void getOtherLikeList(String apiKey, int otherUserId) {
        getOtherLikeListLiveData = businessRepository.getOtherLikeList(apiKey, otherUserId);
    }
    /**
     * workType is forwarded untouched and not checked here.
     */
    public void getMyVideos(String apiKey, int workType) {
        getMyVideosLiveData = businessRepository.getMyVideos(apiKey, workType);
    }
    /**
     * The capitalised name is kept as it stands in both the field and the repository call.
     */
    public void Quit(String apiKey) {
        QuitLiveData = businessRepository.Quit(apiKey);
    }
    public void getBanner(String apiKey) {
        getBannerLiveData = businessRepository.getBanner(apiKey);
    }
    /**
     * The result lands in getH5AddressLiveData, typed as UploadResponse.
     */
    public void getH5Address(String apiKey, int videoID) {
        getH5AddressLiveData = businessRepository.getH5Address(apiKey, videoID);
    }
}
