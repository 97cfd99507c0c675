/*
 * Declares the operations on the video table: write, replace or delete one or many cached videos,
 * clear a single videoTypeId, and watch the list for one type.
 */
package com.mirovia.signlanguage.database.dao;

import com.mirovia.signlanguage.database.bean.Video;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * ================================================
 * Description: 推荐视频事务
 * ================================================
 */
public interface VideoDao {

    Completable insertAll(List<Video> list);

    Completable insert(Video video);

    Completable delete(Video video);

    Completable deleteAll(int videoTypeId);

    Flowable<List<Video>> getAllCurrType(int videoTypeId);
}
