/*
 * Holds two observable values for screens to share: the current user's info bean and a pet list
 * result, each unset until posted.
 */
package com.zalsavo.modapet.modulehome.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import baselibrary.bean.UserInfoBean;

import com.zalsavo.modapet.modulehome.http.api.bean.PetListRet;

public class UserInfoViewModel extends ViewModel {
    public MutableLiveData<UserInfoBean>userInfoBeanMld = new MutableLiveData<>();
    public MutableLiveData<PetListRet> hotlist = new MutableLiveData<>();
}
