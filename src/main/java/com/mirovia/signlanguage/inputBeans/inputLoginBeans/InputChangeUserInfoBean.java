/*
 * Holds three string fields, nickname, authCode and profilePhoto, each null until its setter runs;
 * the setters store values as given, with no checks on length or format.
 */
package com.mirovia.signlanguage.inputBeans.inputLoginBeans;

public class InputChangeUserInfoBean {

    private String nickname;
    private String authCode;
    private String profilePhoto;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }
}
