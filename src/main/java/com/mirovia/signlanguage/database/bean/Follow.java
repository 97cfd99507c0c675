/*
 * Holds one followed user as a row of the follow table: its id, nickname, avatar thumbnail text
 * and an orderId for its place in the list. Room fills rows it reads through the no-argument
 * constructor and setters. The all-fields constructor is marked @Ignore, so Room skips it and it
 * is only for building rows in code.
 */
package com.mirovia.signlanguage.database.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 本地关注表：关注的用户，orderId 决定列表顺序
 */
@Entity(tableName = "follow")
public class Follow {
    @PrimaryKey
    private int id;
    private String nickName;
    private String headThumb;
    private int orderId;

    public Follow() {
    }

    @Ignore
    public Follow(int id, String nickName, String headThumb, int orderId) {
        this.id = id;
        this.nickName = nickName;
        this.headThumb = headThumb;
        this.orderId = orderId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadThumb() {
        return headThumb;
    }

    public void setHeadThumb(String headThumb) {
        this.headThumb = headThumb;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
