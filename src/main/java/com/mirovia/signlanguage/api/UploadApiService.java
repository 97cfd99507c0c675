/*
 * Declares multipart upload endpoints for a single file, several files and a zip archive. Each
 * sends a list of MultipartBody.Part values that the caller assembles as the parts of one
 * multipart request, and returns an Observable. uploadMore decodes straight into LoadMoreResponse,
 * while the other two use the BaseServerResponse wrapper.
 */
package com.mirovia.signlanguage.api;

import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.LoadMoreResponse;
import com.mirovia.signlanguage.model.businessmodels.UploadResponse;
import com.mirovia.signlanguage.model.businessmodels.UploadZIPResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApiService {

    /**
     * 上传单个文件
     */
    @Multipart
    @POST("file")
    Observable<BaseServerResponse<UploadResponse>>
    upload(@Part List<MultipartBody.Part> filedata);

    /**
     * 上传多个文件
     */
    @Multipart
    @POST("files")
    Observable<LoadMoreResponse>
    uploadMore(@Part List<MultipartBody.Part> filedata);

    /**
     * 上传zip压缩包
     */
    @Multipart
    @POST("zipFile")
    Observable<BaseServerResponse<UploadZIPResponse>>
    uploadProject(@Part List<MultipartBody.Part> filedata);

}
