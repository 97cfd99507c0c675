/*
 * Holds process-wide values as public static fields: service addresses filled in at runtime,
 * download directory type names, flags marking which local data has been loaded from the network,
 * and running sort numbers. The mutable fields have no locking, so they are plain shared state
 * that any class may read or change at any time.
 */
package com.mirovia.signlanguage;

/**
 * 全局常量与运行时标志
 */
public class CONSTANT {
    /**
     * 语音识别服务地址（QB121009 的 asrProxyService）
     */
    public static String asrServerAddress = "";
    /**
     * 分词服务地址（QB121009 的 nlpProxyService）
     */
    public static String nlpServerAddress = "";

    /**
     * 下载目录类型：升级安装包、视频、作品工程、头像
     */
    public static final String UpdateType = "apk";
    public static final String VideoDownloadType = "video";
    public static final String VideoWorkType = "MiroVia";
    public static final String HeadThumbDownloadType = "headThumb";

    /**
     * 本地数据库是否已从网络加载：点赞、关注、搜索历史、消息
     */
    public static boolean IsStarInit = false;
    public static boolean IsFollowInit = false;
    public static boolean IsVideoSearchInit = false;
    public static boolean IsMessageInit = false;
    /**
     * 首页是否已加载手语词典
     */
    public static boolean HasDictionaryFragment = false;

    /**
     * 本地排序号：本地新增的递减排在前面，网络加载的递增
     */
    public static int orderId = -1;
    public static int serverOrderId = 0;
    public static int followOrderId = -1;
    public static int followServerOrderId = 0;
}
