/*
 * Turns each business operation of the app into one HTTP call and hands the result to the UI
 * through an observable event. Each public method builds an InputBaseBean envelope (function code,
 * product code, token and optional args), serializes it with Gson into a JSON request body, and
 * sends it through a BusinessApiService client from NetworkApi. A BaseObserver then writes the
 * response into that operation's SingleLiveEvent, or shows a network-error toast on failure. Three
 * responses are also mirrored into the local database from BaseApplication.getDb(). The like list
 * and the follow list switch from network to that local copy once static flags in CONSTANT are set
 * after their first successful save.
 */
package com.mirovia.signlanguage.repository;

import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.api.BusinessApiService;
import com.mirovia.signlanguage.database.bean.Follow;
import com.mirovia.signlanguage.database.bean.Star;
import com.mirovia.signlanguage.database.bean.Video;
import com.mirovia.signlanguage.inputBeans.InputBaseBean;
import com.mirovia.signlanguage.inputBeans.inputBusinessBeans.InputAddSearchBean;
import com.mirovia.signlanguage.inputBeans.inputBusinessBeans.InputCommonChangeUserInfoBean;
import com.mirovia.signlanguage.inputBeans.inputBusinessBeans.InputDelSearch;
import com.mirovia.signlanguage.inputBeans.inputBusinessBeans.InputFeedBackBean;
import com.mirovia.signlanguage.inputBeans.inputBusinessBeans.InputFollowUser;
import com.mirovia.signlanguage.inputBeans.inputBusinessBeans.InputGetNewestVideoList;
import com.mirovia.signlanguage.inputBeans.inputBusinessBeans.InputGetOtherHomePageBean;
import com.mirovia.signlanguage.inputBeans.inputBusinessBeans.InputMyWorksBean;
import com.mirovia.signlanguage.inputBeans.inputBusinessBeans.InputPublishWorksBean;
import com.mirovia.signlanguage.inputBeans.inputBusinessBeans.InputSearch;
import com.mirovia.signlanguage.inputBeans.inputBusinessBeans.InputShare;
import com.mirovia.signlanguage.inputBeans.inputBusinessBeans.InputStarVideo;
import com.mirovia.signlanguage.inputBeans.inputLoginBeans.InputCommonBean;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.Banner.BannerResponse;
import com.mirovia.signlanguage.model.businessmodels.HomePageResponse;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.ListItem;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.VideoListItemResponse;
import com.mirovia.signlanguage.model.businessmodels.OtherHomePage.OtherHomePageResponse;
import com.mirovia.signlanguage.model.businessmodels.SearchBeans.GetSearchListResponse;
import com.mirovia.signlanguage.model.businessmodels.UploadResponse;
import com.mirovia.signlanguage.model.businessmodels.UserList.FollowUserInfo;
import com.mirovia.signlanguage.model.businessmodels.UserList.FollowUserListResponse;
import com.mirovia.signlanguage.model.businessmodels.VideoContentList.Content;
import com.mirovia.signlanguage.model.businessmodels.VideoContentList.VideoListResponse;
import com.mirovia.signlanguage.model.businessmodels.serverAddress.ServerAddressResponse;
import com.mirovia.signlanguage.model.businessmodels.updateResponse;
import com.mirovia.signlanguage.model.loginmodels.CommonResponse;
import com.mirovia.signlanguage.network.BaseObserver;
import com.mirovia.signlanguage.network.NetworkApi;
import com.mirovia.signlanguage.viewmodels.SingleLiveEvent;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds one final SingleLiveEvent per operation. Each public method returns its event right away,
 * before the request finishes, and fills it later. Calling a method again reuses the same event,
 * so a newer response replaces the older one for every observer of it. The only state outside
 * these fields is the static cache flags and order counters in CONSTANT, which every instance of
 * this class shares.
 */
public class BusinessRepository {
    //获取版本更新
    private final SingleLiveEvent<BaseServerResponse<updateResponse>> getUpdateVersionData = new SingleLiveEvent<>();
    //获取服务器地址
    private final SingleLiveEvent<ServerAddressResponse> getServerAddressData = new SingleLiveEvent<>();
    //获取最火列表
    private final SingleLiveEvent<BaseServerResponse<VideoListResponse>> getMaxStarVideoListData = new SingleLiveEvent<>();
    //获取搜索历史
    private final SingleLiveEvent<BaseServerResponse<GetSearchListResponse>> getSearchListData = new SingleLiveEvent<>();
    //获取搜索结果
    private final SingleLiveEvent<BaseServerResponse<VideoListItemResponse>> getSearchResultListData = new SingleLiveEvent<>();
    //搜索操作
    private final SingleLiveEvent<BaseServerResponse<CommonResponse>> addSearchRecordData = new SingleLiveEvent<>();
    //清空历史
    private final SingleLiveEvent<BaseServerResponse<CommonResponse>> deleteAllSearchHistoryData = new SingleLiveEvent<>();
    //删除单条历史
    private final SingleLiveEvent<BaseServerResponse<CommonResponse>> deleteSearchHistoryData = new SingleLiveEvent<>();
    //去其他用户界面
    private final SingleLiveEvent<BaseServerResponse<OtherHomePageResponse>> getOtherHomePageData = new SingleLiveEvent<>();
    //点赞
    private final SingleLiveEvent<BaseServerResponse<CommonResponse>> starVideoData = new SingleLiveEvent<>();
    //收藏
    private final SingleLiveEvent<BaseServerResponse<CommonResponse>> collectVideoData = new SingleLiveEvent<>();
    //关注
    private final SingleLiveEvent<BaseServerResponse<CommonResponse>> followUserData = new SingleLiveEvent<>();
    //反馈
    private final SingleLiveEvent<BaseServerResponse<CommonResponse>> feedBackData = new SingleLiveEvent<>();
    //发布作品
    private final SingleLiveEvent<BaseServerResponse<CommonResponse>> publishWorksData = new SingleLiveEvent<>();
    //首页信息
    private final SingleLiveEvent<BaseServerResponse<HomePageResponse>> getHomePageData = new SingleLiveEvent<>();
    //修改头像
    private final SingleLiveEvent<BaseServerResponse<CommonResponse>> changeHeadThumbData = new SingleLiveEvent<>();
    //修改昵称
    private final SingleLiveEvent<BaseServerResponse<CommonResponse>> changeNickNameData = new SingleLiveEvent<>();
    //我的收藏
    private final SingleLiveEvent<BaseServerResponse<VideoListItemResponse>> getCollectionListData = new SingleLiveEvent<>();
    //其他用户喜欢列表
    private final SingleLiveEvent<BaseServerResponse<VideoListItemResponse>> getOtherLikeListData = new SingleLiveEvent<>();
    //作品列表
    private final SingleLiveEvent<BaseServerResponse<VideoListItemResponse>> getMyVideosData = new SingleLiveEvent<>();
    //退出
    private final SingleLiveEvent<BaseServerResponse<CommonResponse>> QuitData = new SingleLiveEvent<>();
    //获取轮播内容
    private final SingleLiveEvent<BaseServerResponse<BannerResponse>> getBannerData = new SingleLiveEvent<>();
    //获取H5地址
    private final SingleLiveEvent<BaseServerResponse<UploadResponse>> getH5AddressData = new SingleLiveEvent<>();
    //获取我的喜欢列表
    private final SingleLiveEvent<BaseServerResponse<VideoListItemResponse>> getMyLikeListData = new SingleLiveEvent<>();
    //获取我的关注列表
    private final SingleLiveEvent<BaseServerResponse<FollowUserListResponse>> getFollowListData = new SingleLiveEvent<>();

    //获取更新版本地址
    public SingleLiveEvent<BaseServerResponse<updateResponse>> getUpdateVersion(String token) {
        // Every request in this class uses this envelope: a function code that picks the server
        // operation, the fixed product code and the caller's token. Here, as in getServerAddress,
        // no args are set at all, while the other methods attach at least an empty
        // InputCommonBean.
        InputBaseBean<InputCommonBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB121010");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        // FormBody.create with a MediaType and a String is the factory RequestBody inherits, so
        // the Gson JSON text goes out unchanged as the body with a JSON content type and is not
        // form-encoded.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        // The service is built with selector 0, as in every method here except getBanner and
        // getH5Address. The call is started through compose with NetworkApi.applySchedulers, which
        // is handed the BaseObserver whose onSuccess and onFailure below handle the outcome.
        NetworkApi.createService(BusinessApiService.class, 0).getUpdateVersion(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<updateResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<updateResponse> getUpdateVersionResponse) {
                        // The response is published whatever its code, so error codes from the
                        // server also reach observers, and they must check getCode themselves.
                        getUpdateVersionData.setValue(getUpdateVersionResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On a failed call the only reaction is a short toast asking the user to
                        // check network settings. The event gets no new value, so observers keep
                        // whatever they last saw, or nothing on a first call.
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        // This returns at once. The value arrives only when onSuccess runs, so callers must
        // observe the event rather than read it.
        return getUpdateVersionData;
    }

    //获取服务器地址
    public SingleLiveEvent<ServerAddressResponse> getServerAddress(String token) {
        // Same envelope as the update check but with its own function code. The response type is
        // ServerAddressResponse itself, not wrapped in BaseServerResponse, so there is no getCode
        // wrapper to inspect.
        InputBaseBean<InputCommonBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB121009");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).getServerAddress(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<ServerAddressResponse>() {
                    @Override
                    public void onSuccess(ServerAddressResponse getServerAddressResponse) {
                        // Published unconditionally. Because of the unwrapped type, any success or
                        // error marker must be read from ServerAddressResponse's own fields.
                        getServerAddressData.setValue(getServerAddressResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return getServerAddressData;
    }

    //获取最火视频列表
    public SingleLiveEvent<BaseServerResponse<VideoListResponse>> getMaxStarVideoList(String token, int videoTypeId) {
        // str carries the serialized JSON out of the branch, because the two branches build
        // envelopes with different generic arg types that cannot share one variable.
        String str;
        // A videoTypeId of 0 means no type filter, and the args are an empty InputCommonBean. Any
        // other value, negatives included, is sent inside InputGetNewestVideoList. Both branches
        // use the same function code, so only the args tell the server which list is wanted.
        if (videoTypeId == 0) {
            InputBaseBean<InputCommonBean> inputBean = new InputBaseBean<>();
            inputBean.setFunCode("QB122022");
            inputBean.setProdCode("SL2");
            inputBean.setToken(token);
            InputCommonBean inputCommonBean = new InputCommonBean();
            inputBean.setArgs(inputCommonBean);
            str = new Gson().toJson(inputBean);
        } else {
            InputBaseBean<InputGetNewestVideoList> inputBean = new InputBaseBean<>();
            inputBean.setFunCode("QB122022");
            inputBean.setProdCode("SL2");
            inputBean.setToken(token);
            InputGetNewestVideoList inputBean1 = new InputGetNewestVideoList();
            inputBean1.setVideoTypeId(videoTypeId);
            inputBean.setArgs(inputBean1);
            str = new Gson().toJson(inputBean);
        }
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        NetworkApi.createService(BusinessApiService.class, 0).getMaxStarVideoList(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<VideoListResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<VideoListResponse> getMaxStarVideoListResponse) {
                        // The response is published before the code check, so observers also
                        // receive error codes. Only a response with code "0" is written to the
                        // local video table.
                        getMaxStarVideoListData.setValue(getMaxStarVideoListResponse);
                        if (getMaxStarVideoListResponse.getCode().equals("0")) {
                            // The cache is keyed by the requested videoTypeId, 0 included. For
                            // example, a call with id 0 replaces the rows that deleteAll(0)
                            // selects, not the rows of any specific type.
                            setLocalVideo(getMaxStarVideoListResponse, videoTypeId);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();

                    }
                }));
        return getMaxStarVideoListData;
    }

    /**
     * Replaces the stored videos for one type with the fresh page. deleteAll(videoTypeId) runs
     * first, and the rebuild and insertAll happen only inside its completion action, so new rows
     * cannot be written before the old ones are cleared. If the delete never completes, nothing is
     * inserted. The response is read inside the action, after the network callback has returned,
     * which is fine since it is only read.
     */
    private void setLocalVideo(BaseServerResponse<VideoListResponse> getMaxStarVideoListResponse, int videoTypeId) {
        //保存数据到本地数据库
        CustomDisposable.addDisposable(BaseApplication.getDb().videoDao().deleteAll(videoTypeId), () -> {
            LogUtils.a("saveVideo: 删除数据成功");
            Video tempVideo;
            List<Video> list = new ArrayList<>();
            // Video lists arrive as a page: data, then getPage, then getContent, unlike the like
            // and follow lists, which use getData().getList(). Each Content item becomes a Video
            // by position in the constructor, so the argument order here must match the Video
            // constructor if either one changes.
            for (Content objListItem : getMaxStarVideoListResponse.getData().getPage().getContent()) {
                tempVideo = new Video(
                        objListItem.getId(),
                        objListItem.getAuthor(),
                        objListItem.getCoverUrl(),
                        objListItem.getCreatedAt(),
                        objListItem.getCreatedBy(),
                        objListItem.getIntro(),
                        objListItem.getLikes(),
                        objListItem.getNickName(),
                        objListItem.getProjectFileUrl(),
                        objListItem.getScreen(),
                        objListItem.getStatus(),
                        objListItem.getTitle(),
                        objListItem.getUpdatedAt(),
                        objListItem.getUpdatedBy(),
                        objListItem.getVideoTime(),
                        objListItem.getVideoTypeId(),
                        objListItem.getVideoUrl()
                );
                list.add(tempVideo);
            }
            // The whole page is inserted in one call. An empty page inserts zero rows, which
            // leaves that type empty locally after the delete. The log line inside runs in the
            // insert's completion action and reports the list size.
            CustomDisposable.addDisposable(BaseApplication.getDb().videoDao().insertAll(list), () -> LogUtils.a("saveVideo: 插入数据：" + list.size() + "条"));
        });
    }

    //获取搜索历史记录
    public SingleLiveEvent<BaseServerResponse<GetSearchListResponse>> getSearchList(String token) {
        // No arguments are needed beyond the token, but an empty InputCommonBean is still
        // attached, so the JSON carries an args object rather than omitting it.
        InputBaseBean<InputCommonBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB122061");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputCommonBean inputCommonBean = new InputCommonBean();
        inputBean.setArgs(inputCommonBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).getSearchList(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<GetSearchListResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<GetSearchListResponse> getSearchListResponse) {
                        // Published without a code check, as with the other plain calls.
                        getSearchListData.setValue(getSearchListResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();

                    }
                }));
        return getSearchListData;
    }

    //获取搜索列表
    public SingleLiveEvent<BaseServerResponse<VideoListItemResponse>> getSearchResultList(String token, String title) {
        // The search text goes into InputSearch.title unchanged. With the default Gson used here a
        // null title is left out of the JSON, while an empty string is sent as an empty value.
        InputBaseBean<InputSearch> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB123005");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputSearch inputCommonBean = new InputSearch();
        inputCommonBean.setTitle(title);
        inputBean.setArgs(inputCommonBean);

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).getSearchResultList(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<VideoListItemResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<VideoListItemResponse> getSearchResultListResponse) {
                        // Search results share the VideoListItemResponse shape with the
                        // collection, like and works lists, but are written to a separate event,
                        // so they do not overwrite those lists.
                        getSearchResultListData.setValue(getSearchResultListResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return getSearchResultListData;
    }

    //添加搜索记录
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> addSearchRecord(String token, int userId, String searchKey) {
        // Records a search term for a user. userId is a primitive int, so it is always serialized,
        // even as 0, while a null searchKey is dropped by Gson.
        InputBaseBean<InputAddSearchBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB122060");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputAddSearchBean inputCommonBean = new InputAddSearchBean();
        inputCommonBean.setUserId(userId);
        inputCommonBean.setSearchKey(searchKey);
        inputBean.setArgs(inputCommonBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).addSearchRecord(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<CommonResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<CommonResponse> addSearchRecordResponse) {
                        // Observers get the raw server reply. Refreshing the history list
                        // afterwards needs a separate getSearchList call, which nothing here
                        // triggers.
                        addSearchRecordData.setValue(addSearchRecordResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();

                    }
                }));
        return addSearchRecordData;
    }

    //清空历史搜索
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> deleteAllSearchHistory(String token) {
        // Clearing all history needs only the token and an empty args object. The matching
        // single-record delete below differs only in function code and args.
        InputBaseBean<InputCommonBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB122063");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputCommonBean inputCommonBean = new InputCommonBean();
        inputBean.setArgs(inputCommonBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).deleteAllSearchHistory(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<CommonResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<CommonResponse> deleteAllSearchHistoryResponse) {
                        // Nothing local is cleared here. The history lives only on the server and
                        // is shown again only through getSearchList.
                        deleteAllSearchHistoryData.setValue(deleteAllSearchHistoryResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return deleteAllSearchHistoryData;
    }

    //删除单条历史
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> deleteSearchHistory(String token, int id) {
        // Deletes one history record by the id the server returned in the search list. The id is
        // sent as a primitive, so 0 goes out as 0 and is not left out.
        InputBaseBean<InputDelSearch> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB122062");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputDelSearch inputDelSearch = new InputDelSearch();
        inputDelSearch.setId(id);
        inputBean.setArgs(inputDelSearch);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).deleteSearchHistory(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<CommonResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<CommonResponse> deleteSearchHistoryResponse) {
                        // The result goes to its own event, separate from
                        // deleteAllSearchHistoryData, so a screen offering both actions can tell
                        // the replies apart.
                        deleteSearchHistoryData.setValue(deleteSearchHistoryResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();

                    }
                }));
        return deleteSearchHistoryData;
    }

    //查看其他用户主页
    public SingleLiveEvent<BaseServerResponse<OtherHomePageResponse>> getOtherHomePage(String token, int authorId) {
        // The target user's id goes into the bean's author field through setAuthor.
        // getOtherLikeList builds the same bean with a different function code.
        InputBaseBean<InputGetOtherHomePageBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB122014");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputGetOtherHomePageBean inputGetOtherHomePageBean = new InputGetOtherHomePageBean();
        inputGetOtherHomePageBean.setAuthor(authorId);
        inputBean.setArgs(inputGetOtherHomePageBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).getOtherHomePage(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<OtherHomePageResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<OtherHomePageResponse> getOtherHomePageResponse) {
                        // Published regardless of code, unlike getOtherLikeList, which drops
                        // responses whose code is not "0".
                        getOtherHomePageData.setValue(getOtherHomePageResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();

                    }
                }));
        return getOtherHomePageData;
    }

    //普通用户点赞
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> starVideo(String token, int videoId, boolean isAdd) {
        // One method both sets and clears a like. isAdd is passed through unchanged, and the
        // server applies it. Nothing here touches the local star table or CONSTANT.IsStarInit, so
        // a like list served from the local copy is not changed by this call.
        InputBaseBean<InputStarVideo> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB122010");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputStarVideo inputStarVideo = new InputStarVideo();
        inputStarVideo.setVideoId(videoId);
        inputStarVideo.setIsAdd(isAdd);
        inputBean.setArgs(inputStarVideo);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).starVideo(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<CommonResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<CommonResponse> starVideoResponse) {
                        // Every reply, success or error, goes to starVideoData. Because this event
                        // is shared, two quick like taps on different videos deliver their replies
                        // in whatever order they arrive.
                        starVideoData.setValue(starVideoResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return starVideoData;
    }

    //收藏
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> collectVideo(String token, int videoId, boolean isAdd) {
        // Collecting reuses the InputStarVideo bean, with videoId and isAdd, under its own
        // function code, so the two requests differ only in that code.
        InputBaseBean<InputStarVideo> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB122040");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputStarVideo inputStarVideo = new InputStarVideo();
        inputStarVideo.setVideoId(videoId);
        inputStarVideo.setIsAdd(isAdd);
        inputBean.setArgs(inputStarVideo);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).collectVideo(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<CommonResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<CommonResponse> collectVideoResponse) {
                        // As with likes, no local table is updated here. The collection list is
                        // always fetched from the network by getCollectionList.
                        collectVideoData.setValue(collectVideoResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return collectVideoData;
    }

    //关注用户
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> followUser(String token, int userId, boolean isAdd) {
        // Follow and unfollow share one call, told apart by isAdd. The followDao table and
        // CONSTANT.IsFollowInit are left alone, so a follow list already read from the local copy
        // does not show this change.
        InputBaseBean<InputFollowUser> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB122001");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputFollowUser inputFollowUser = new InputFollowUser();
        inputFollowUser.setUserId(userId);
        inputFollowUser.setIsAdd(isAdd);
        inputBean.setArgs(inputFollowUser);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).followUser(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<CommonResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<CommonResponse> followUserResponse) {
                        // Published without a code check, like the other write operations in this
                        // class.
                        followUserData.setValue(followUserResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return followUserData;
    }

    //反馈
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> feedBack(String token, int type, String content, List<String> imageUrls, String contact) {
        // Feedback: type and content are always set, and the picture URL list is attached as
        // given, so a null list is dropped from the JSON and an empty list is sent as an empty
        // array.
        InputBaseBean<InputFeedBackBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB124000");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputFeedBackBean inputFeedBackBean = new InputFeedBackBean();
        inputFeedBackBean.setType(type);
        inputFeedBackBean.setContent(content);
        inputFeedBackBean.setPictureUrlList(imageUrls);
        // contact must not be null, because equals is called on it. An empty string skips
        // setContact, so the bean keeps its default contact value instead of an empty one.
        if (!contact.equals("")) {
            inputFeedBackBean.setContact(contact);
        }
        inputBean.setArgs(inputFeedBackBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).feedBack(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<CommonResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<CommonResponse> feedBackResponse) {
                        // The reply is published whatever its code. No retry or queueing happens,
                        // so after a failure only the toast remains.
                        feedBackData.setValue(feedBackResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return feedBackData;
    }

    //发布视频
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> publishWorks(String token, String title, String intro, int videoTime, int screen, String projectFileUrl, String coverUrl, String videoUrl) {
        // All seven work fields are copied one to one into the bean. The URLs are expected to
        // point to files already uploaded elsewhere, because only their strings are sent here.
        InputBaseBean<InputPublishWorksBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB123000");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputPublishWorksBean inputPublishWorksBean = new InputPublishWorksBean();
        inputPublishWorksBean.setTitle(title);
        inputPublishWorksBean.setIntro(intro);
        inputPublishWorksBean.setVideoTime(videoTime);
        inputPublishWorksBean.setScreen(screen);
        inputPublishWorksBean.setProjectFileUrl(projectFileUrl);
        inputPublishWorksBean.setCoverUrl(coverUrl);
        inputPublishWorksBean.setVideoUrl(videoUrl);
        inputBean.setArgs(inputPublishWorksBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).publishWorks(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<CommonResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<CommonResponse> publishWorksResponse) {
                        // The user's works list is not refreshed here. Callers wanting the new
                        // work must call getMyVideos again.
                        publishWorksData.setValue(publishWorksResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return publishWorksData;
    }

    //获取个人首页信息
    public SingleLiveEvent<BaseServerResponse<HomePageResponse>> getHomePage(String token) {
        // Fetches the signed-in user's own home page data, with only the token and an empty args
        // object.
        InputBaseBean<InputCommonBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB122012");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputCommonBean inputCommonBean = new InputCommonBean();
        inputBean.setArgs(inputCommonBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).getHomePage(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<HomePageResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<HomePageResponse> getHomePageResponse) {
                        // Published regardless of code. HomePageResponse is only passed through
                        // here and never cached.
                        getHomePageData.setValue(getHomePageResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return getHomePageData;
    }

    //换头像
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> changeHeadThumb(String token, String headThumb) {
        // Changing the avatar and changing the nickname (below) use the same function code and the
        // same changeUserInfo endpoint. Each fills only its own field on a fresh bean, so the
        // other field stays at its default and, if null, is left out by Gson.
        InputBaseBean<InputCommonChangeUserInfoBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB121007");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputCommonChangeUserInfoBean inputCommonChangeUserInfoBean = new InputCommonChangeUserInfoBean();
        inputCommonChangeUserInfoBean.setHeadThumb(headThumb);
        inputBean.setArgs(inputCommonChangeUserInfoBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).changeUserInfo(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<CommonResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<CommonResponse> changeUserInfoResponse) {
                        // Although the endpoint is shared, the reply goes to changeHeadThumbData
                        // and not changeNickNameData, so each screen observes only its own change.
                        changeHeadThumbData.setValue(changeUserInfoResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return changeHeadThumbData;
    }

    //修改昵称
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> changeNickName(String token, String nickName) {
        // Same request as changeHeadThumb except that only nickName is set. Setting both fields
        // would need a combined bean, which neither method builds.
        InputBaseBean<InputCommonChangeUserInfoBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB121007");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputCommonChangeUserInfoBean inputCommonChangeUserInfoBean = new InputCommonChangeUserInfoBean();
        inputCommonChangeUserInfoBean.setNickName(nickName);
        inputBean.setArgs(inputCommonChangeUserInfoBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).changeUserInfo(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<CommonResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<CommonResponse> changeUserInfoResponse) {
                        // Writes to the nickname event only, even though the response type and
                        // endpoint match the avatar call.
                        changeNickNameData.setValue(changeUserInfoResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return changeNickNameData;
    }

    //获取我的收藏列表
    public SingleLiveEvent<BaseServerResponse<VideoListItemResponse>> getCollectionList(String token) {
        // The collection list uses an empty args object. It has no paging or filter parameters
        // here.
        InputBaseBean<InputCommonBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB122041");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputCommonBean inputCommonBean = new InputCommonBean();
        inputBean.setArgs(inputCommonBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).getCollectionList(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<VideoListItemResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<VideoListItemResponse> getCollectionListResponse) {
                        // Unlike the plain calls, only code "0" is published. An error reply from
                        // the server reaches no observer, and no toast is shown either, so the
                        // screen keeps its previous list.
                        if (getCollectionListResponse.getCode().equals("0")) {
                            getCollectionListData.setValue(getCollectionListResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return getCollectionListData;
    }

    //其他用户喜欢列表
    public SingleLiveEvent<BaseServerResponse<VideoListItemResponse>> getOtherLikeList(String token, int authorId) {
        // Reuses InputGetOtherHomePageBean with authorId under a different function code from
        // getOtherHomePage, so both calls identify the user the same way.
        InputBaseBean<InputGetOtherHomePageBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB122013");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputGetOtherHomePageBean inputGetOtherHomePageBean = new InputGetOtherHomePageBean();
        inputGetOtherHomePageBean.setAuthor(authorId);
        inputBean.setArgs(inputGetOtherHomePageBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).getOtherLikeList(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<VideoListItemResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<VideoListItemResponse> getOtherLikeListResponse) {
                        // Error codes are dropped here too. Observers only ever see successful
                        // like lists of the other user.
                        if (getOtherLikeListResponse.getCode().equals("0")) {
                            getOtherLikeListData.setValue(getOtherLikeListResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return getOtherLikeListData;
    }

    //获取我的作品列表
    public SingleLiveEvent<BaseServerResponse<VideoListItemResponse>> getMyVideos(String token, int type) {
        // str carries the JSON out of whichever branch builds the envelope, since the branches use
        // different arg types.
        String str;
        // A positive type is sent inside InputMyWorksBean. Zero or a negative value sends an empty
        // InputCommonBean instead, under the same function code.
        if (type > 0) {
            InputBaseBean<InputMyWorksBean> inputBean = new InputBaseBean<>();
            inputBean.setFunCode("QB123001");
            inputBean.setProdCode("SL2");
            inputBean.setToken(token);
            InputMyWorksBean inputBean1 = new InputMyWorksBean();
            inputBean1.setType(type);
            inputBean.setArgs(inputBean1);
            str = new Gson().toJson(inputBean);
        } else {
            InputBaseBean<InputCommonBean> inputBean = new InputBaseBean<>();
            inputBean.setFunCode("QB123001");
            inputBean.setProdCode("SL2");
            inputBean.setToken(token);
            InputCommonBean inputCommonBean = new InputCommonBean();
            inputBean.setArgs(inputCommonBean);
            str = new Gson().toJson(inputBean);
        }
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        NetworkApi.createService(BusinessApiService.class, 0).getMyVideos(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<VideoListItemResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<VideoListItemResponse> getMyVideosResponse) {
                        // Only code "0" reaches observers. A failed or rejected request leaves
                        // getMyVideosData at its last value.
                        if (getMyVideosResponse.getCode().equals("0")) {
                            getMyVideosData.setValue(getMyVideosResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return getMyVideosData;
    }

    //退出登录
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> Quit(String token) {
        // Logout sends only the token and an empty args object. Nothing in this method resets
        // CONSTANT.IsStarInit, CONSTANT.IsFollowInit or the local star and follow tables, so those
        // cached lists stay as they were.
        InputBaseBean<InputCommonBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB121005");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputCommonBean inputCommonBean = new InputCommonBean();
        inputBean.setArgs(inputCommonBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).Quit(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<CommonResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<CommonResponse> quitResponse) {
                        // The reply is published whatever its code, so the caller decides whether
                        // to clear its own session state.
                        QuitData.setValue(quitResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return QuitData;
    }

    //获取首页轮播内容
    public SingleLiveEvent<BaseServerResponse<BannerResponse>> getBanner(String token) {
        // The banner request carries the same function code as getMaxStarVideoList with empty
        // args. It differs in the service selector below and in parsing the reply as
        // BannerResponse.
        InputBaseBean<InputCommonBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB122022");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputCommonBean inputCommonBean = new InputCommonBean();
        inputBean.setArgs(inputCommonBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        // Selector 1 is passed instead of the usual 0, so this request goes through a service
        // instance other than the one most methods use.
        NetworkApi.createService(BusinessApiService.class, 1).getBanner(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<BannerResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<BannerResponse> getBannerResponse) {
                        // Only a successful banner reply is published. On an error code the
                        // carousel keeps its previous content.
                        if (getBannerResponse.getCode().equals("0")) {
                            getBannerData.setValue(getBannerResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return getBannerData;
    }

    //获取H5视频地址
    public SingleLiveEvent<BaseServerResponse<UploadResponse>> getH5Address(String token, int videoId) {
        // Requests the H5 address for one video, carrying its id in InputShare. The reply is
        // parsed as UploadResponse.
        InputBaseBean<InputShare> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB126001");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputShare inputShare = new InputShare();
        inputShare.setVideoId(videoId);
        inputBean.setArgs(inputShare);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        // Built with selector 3, which only this method uses.
        NetworkApi.createService(BusinessApiService.class, 3).getH5Address(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<UploadResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<UploadResponse> uploadResponse) {
                        getH5AddressData.setValue(uploadResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
        return getH5AddressData;
    }

    //获取我的喜欢列表
    public SingleLiveEvent<BaseServerResponse<VideoListItemResponse>> getMyLikeList(String token) {
        // The like list has two sources, chosen by the shared static flag. Before the first
        // successful network load has been saved, it comes from the network. Afterwards it comes
        // from the local star table for every later call in this process, until something resets
        // CONSTANT.IsStarInit.
        if (CONSTANT.IsStarInit) {
            getMyLikeForLocalDB();
        } else {
            getMyLikeForNetwork(token);
        }
        // Both paths fill the same event asynchronously, so the return value is the same whichever
        // branch ran.
        return getMyLikeListData;
    }

    private void getMyLikeForNetwork(String token) {
        // Network path for the like list. It runs only while CONSTANT.IsStarInit is false.
        LogUtils.a("getMyLikeForNetwork: 从网络获取 我的点赞列表");
        InputBaseBean<InputCommonBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB122011");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputCommonBean inputCommonBean = new InputCommonBean();
        inputBean.setArgs(inputCommonBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).getMyLikeList(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<VideoListItemResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<VideoListItemResponse> getMyLikeListResponse) {
                        // Only a reply with code "0" is both published and cached. Error replies
                        // are dropped, and the flag stays false, so the next call tries the
                        // network again.
                        if (getMyLikeListResponse.getCode().equals("0")) {
                            getMyLikeListData.setValue(getMyLikeListResponse);

                            // Saving happens after publishing, so the first screen shows the
                            // network data at once while the local copy is written in the
                            // background.
                            saveStar(getMyLikeListResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Rebuilds the local star table from a network like list. deleteAll runs first, and the rows
     * are built and inserted only in its completion action. CONSTANT.IsStarInit becomes true only
     * after insertAll completes, so a failed save keeps the app on the network path.
     */
    private void saveStar(BaseServerResponse<VideoListItemResponse> getMyLikeListResponse) {
        //保存数据到本地数据库
        CustomDisposable.addDisposable(BaseApplication.getDb().starDao().deleteAll(), () -> {
            LogUtils.a("saveStar: 删除数据成功");
            Star tempStar;
            List<Star> list = new ArrayList<>();
            // The like list is read from getData().getList(), not from a page. A null list here
            // would throw inside the action, before any insert or flag change.
            for (ListItem objListItem : getMyLikeListResponse.getData().getList()) {
                tempStar = new Star(
                        objListItem.getId(),
                        objListItem.getAuditStatus(),
                        objListItem.getAuthor(),
                        objListItem.getCoverUrl(),
                        objListItem.getCreatedAt(),
                        objListItem.getCreatedBy(),
                        objListItem.getIntro(),
                        objListItem.getLikes(),
                        objListItem.getNickName(),
                        objListItem.getProjectFileUrl(),
                        objListItem.getScreen(),
                        objListItem.getStatus(),
                        objListItem.getTitle(),
                        objListItem.getUpdatedAt(),
                        objListItem.getUpdatedBy(),
                        objListItem.getVideoTime(),
                        objListItem.getVideoTypeId(),
                        objListItem.getVideoUrl(),
                        CONSTANT.serverOrderId
                );
                list.add(tempStar);

                // CONSTANT.serverOrderId gives each row a rising order value in response order. It
                // is never reset here, so later saves continue from the last number. For example,
                // if it is 5 and three likes arrive, the rows get 5, 6 and 7, and the counter ends
                // at 8.
                CONSTANT.serverOrderId++;
            }
            // The insert Completable is built here and handed to CustomDisposable on the next line
            // with the action that sets CONSTANT.IsStarInit. The log between them runs when the
            // Completable is built, before addDisposable receives it.
            Completable completable = BaseApplication.getDb().starDao().insertAll(list);
            LogUtils.a("saveStar: 插入数据：" + list.size() + "条");
            //加载完成后 设置标志位
            CustomDisposable.addDisposable(completable, () -> CONSTANT.IsStarInit = true);

        });
    }

    /**
     * Local path for the like list. It rebuilds a response shaped like the network one from the
     * star table, so observers can handle both paths the same way.
     */
    private void getMyLikeForLocalDB() {
        LogUtils.a("getMyLikeForLocalDB: 从本地数据库获取 点赞数据");
        // The response wrapper and its data object are created once, outside the consumer. If the
        // Flowable emits again, the same objects are filled with the new list and published again.
        VideoListItemResponse videoListItemResponse = new VideoListItemResponse();
        BaseServerResponse<VideoListItemResponse> serverResponse = new BaseServerResponse<>();
        Flowable<List<Star>> flowable = BaseApplication.getDb().starDao().getAll();
        // Each list the Flowable emits is converted and published. If the table changes while this
        // subscription is active, a further emission can republish the like list without a new
        // call.
        CustomDisposable.addDisposable(flowable, list -> {
            List<ListItem> objListItemList = new ArrayList<>();
            for (Star tempItem : list) {
                // The stored order value from saveStar is not copied onto ListItem, so the list
                // keeps whatever order the DAO query returns.
                ListItem objItem = new ListItem();
                objItem.setAuthor(tempItem.getAuthor());
                objItem.setAuditStatus(tempItem.getAuditStatus());
                objItem.setCoverUrl(tempItem.getCoverUrl());
                objItem.setCreatedAt(tempItem.getCreatedAt());
                objItem.setCreatedBy(tempItem.getCreatedBy());
                objItem.setId(tempItem.getId());
                objItem.setIntro(tempItem.getIntro());
                objItem.setLikes(tempItem.getLikes());
                objItem.setNickName(tempItem.getNickName());
                objItem.setProjectFileUrl(tempItem.getProjectFileUrl());
                objItem.setScreen(tempItem.getScreen());
                objItem.setStatus(tempItem.getStatus());
                objItem.setTitle(tempItem.getTitle());
                objItem.setUpdatedAt(tempItem.getUpdatedAt());
                objItem.setUpdatedBy(tempItem.getUpdatedBy());
                objItem.setVideoTime(tempItem.getVideoTime());
                objItem.setVideoTypeId(tempItem.getVideoTypeId());
                objItem.setVideoUrl(tempItem.getVideoUrl());
                objListItemList.add(objItem);
            }
            LogUtils.a("GetStarFromDBLocal" + objListItemList.size());
            videoListItemResponse.setList(objListItemList);
            serverResponse.setData(videoListItemResponse);
            // Code "0" is set explicitly so that observers checking getCode treat the local copy
            // like a successful server reply. No other fields of BaseServerResponse are filled.
            serverResponse.setCode("0");
            getMyLikeListData.setValue(serverResponse);
        });

    }

    //获取我的关注列表
    public SingleLiveEvent<BaseServerResponse<FollowUserListResponse>> getFollowList(String token) {
        // Same two-source scheme as the like list, driven by CONSTANT.IsFollowInit. It is false
        // until saveFollow's insert completes, and true from then on for the rest of the process
        // unless reset elsewhere.
        if (CONSTANT.IsFollowInit) {
            getFollowForLocalDB();
        } else {
            getFollowForNetwork(token);
        }
        return getFollowListData;
    }

    private void getFollowForNetwork(String token) {
        // Network path for the follow list, used only while CONSTANT.IsFollowInit is false.
        LogUtils.a("getFollowForNetwork: 从网络获取 我的关注列表");
        InputBaseBean<InputCommonBean> inputBean = new InputBaseBean<>();
        inputBean.setFunCode("QB122002");
        inputBean.setProdCode("SL2");
        inputBean.setToken(token);
        InputCommonBean inputCommonBean = new InputCommonBean();
        inputBean.setArgs(inputCommonBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(inputBean));
        NetworkApi.createService(BusinessApiService.class, 0).getFollowList(body)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<FollowUserListResponse>>() {
                    @Override
                    public void onSuccess(BaseServerResponse<FollowUserListResponse> getFollowListResponse) {
                        // Only a successful reply is published and cached. An error code leaves
                        // both the event and the flag unchanged, so the next call goes to the
                        // network again.
                        if (getFollowListResponse.getCode().equals("0")) {
                            getFollowListData.setValue(getFollowListResponse);

                            saveFollow(getFollowListResponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();

                    }
                }));
    }

    /**
     * Mirrors saveStar for follows: deleteAll first, then build and insertAll inside its
     * completion action, then set CONSTANT.IsFollowInit once the insert completes.
     */
    private void saveFollow(BaseServerResponse<FollowUserListResponse> getFollowListResponse) {
        //保存数据到本地数据库
        CustomDisposable.addDisposable(BaseApplication.getDb().followDao().deleteAll(), () -> {
            LogUtils.a("saveFollow: 删除数据成功");
            Follow tempFollow;
            List<Follow> list = new ArrayList<>();
            // Only id, nickname and avatar are stored for each followed user. Any other
            // FollowUserInfo fields the server sends are lost when the list is later read back
            // from the local table.
            for (FollowUserInfo objListItem : getFollowListResponse.getData().getList()) {
                tempFollow = new Follow(
                        objListItem.getId(),
                        objListItem.getNickName(),
                        objListItem.getHeadThumb(),
                        CONSTANT.followServerOrderId
                );
                list.add(tempFollow);
                // CONSTANT.followServerOrderId numbers the rows in the order the server sent them,
                // separately from the like counter. It keeps growing across saves. For example, a
                // counter of 0 and two follows gives order values 0 and 1 and leaves the counter
                // at 2.
                CONSTANT.followServerOrderId++;
            }
            // The flag is set in the completion action of the insert handed to CustomDisposable on
            // the following unnumbered line. The log here runs when the Completable is built.
            Completable completable = BaseApplication.getDb().followDao().insertAll(list);
            LogUtils.a("saveFollow: 插入数据：" + list.size() + "条");
            //加载完成后 设置标志位
            CustomDisposable.addDisposable(completable, () -> CONSTANT.IsFollowInit = true);
        });
    }

    /**
     * Local path for the follow list. It rebuilds a FollowUserListResponse from the follow table
     * with only the three stored fields filled.
     */
    private void getFollowForLocalDB() {
        LogUtils.a("getFollowForLocalDB: 从本地数据库获取 关注数据");
        // As in the like path, one wrapper and data object are created outside the consumer and
        // reused for every emission of the Flowable.
        FollowUserListResponse followUserListResponse = new FollowUserListResponse();
        BaseServerResponse<FollowUserListResponse> serverResponse = new BaseServerResponse<>();
        Flowable<List<Follow>> flowable = BaseApplication.getDb().followDao().getAll();
        CustomDisposable.addDisposable(flowable, list -> {
            List<FollowUserInfo> objListItemList = new ArrayList<>();
            for (Follow tempItem : list) {
                FollowUserInfo objItem = new FollowUserInfo();
                objItem.setId(tempItem.getId());
                objItem.setNickName(tempItem.getNickName());
                objItem.setHeadThumb(tempItem.getHeadThumb());
                objListItemList.add(objItem);
            }
            // The log reports how many follows were read back, which should match the count from
            // the last saveFollow unless the table was changed elsewhere.
            LogUtils.a("GetFollowFromDBLocal" + objListItemList.size());
            followUserListResponse.setList(objListItemList);
            serverResponse.setData(followUserListResponse);
            // Code "0" marks the local copy as successful, so observers written for the network
            // reply need no separate handling.
            serverResponse.setCode("0");
            getFollowListData.setValue(serverResponse);
        });

    }
}
