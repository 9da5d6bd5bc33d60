/*
 * Holds the pet catalog in memory: the full list, an index of every pet by cfgId, an index of
 * owned pets, and the current pet. initDataSource builds both indexes and must run before
 * initMineDataSource, which walks the stored list. Owned entries are the same PetBean objects as
 * in the catalog, updated in place with the user's exp, access type 4 and a level of at least 1.
 */
package com.zalsavo.modapet.modulehome.util;

import android.util.SparseArray;

import baselibrary.bean.PetBean;
import baselibrary.bean.UserInfoBean;

import com.socks.library.KLog;

import java.util.Iterator;
import java.util.List;

public class PetDataSource {
    /**
     * Eager shared instance, though the public constructor still allows separate ones.
     */
    static PetDataSource INSTANCE = new PetDataSource();
    /**
     * 所有宠物，按cfgId索引
     */
    SparseArray<PetBean> sparseArray;
    /**
     * 已拥有的宠物
     */
    SparseArray<PetBean> mineSparseArray;

    /**
     * 所有宠物信息
     */
    List<PetBean> list;

    public PetDataSource() {
        sparseArray = new SparseArray<>();
        mineSparseArray = new SparseArray<>();
    }

    public static PetDataSource getInstance() {
        return INSTANCE;
    }

    //当前宠物
    PetBean currentPet;

    /**
     * 建立所有宠物的索引，并用用户已拥有宠物的等级和经验更新
     */
    public void initDataSource(List<PetBean> lst, UserInfoBean userInfoBean) {
        // Keeps the caller's list itself, so later changes to it show through getAllPet.
        list = lst;
        sparseArray.clear();
        for (PetBean petBean : lst) {
            boolean has = false;
            if (userInfoBean != null && userInfoBean.getPetInfo() != null) {
                for (PetBean unLockedPet : userInfoBean.getPetInfo()) {
                    if (petBean.getCfgId() == unLockedPet.getCfgId()) {
                        has = true;
                        // Level is clamped to at least 1, so an owned pet reported at level 0 is
                        // stored as 1.
                        petBean.setLevel(Math.max(unLockedPet.getLevel(), 1));
                        petBean.setExp(unLockedPet.getExp());
                        petBean.setAccessType(4);
                        sparseArray.append(petBean.getCfgId(), petBean);
                        // Only the first matching owned entry is applied.
                        break;
                    }
                }
            }
            if (!has) {
                sparseArray.append(petBean.getCfgId(), petBean);
            }
        }

        // Without pet info the owned index is left empty.
        mineSparseArray.clear();
        if (userInfoBean != null && userInfoBean.getPetInfo() != null) {
            initMineDataSource(userInfoBean);
        }

    }

    //找到一个宠物
    public PetBean findPetById(int petId) {
        // Returns null for an id not in the catalog.
        return sparseArray.get(petId);
    }

    /**
     * 已拥有的宠物信息
     */
    public void initMineDataSource(UserInfoBean userInfoBean) {
        //没有宠物，不用初始化了
        if(userInfoBean.getPetInfo()==null){
            // Returns without clearing, so an earlier owned index stays in place.
            return;
        }
        mineSparseArray.clear();
        KLog.a("initMineDataSource-"+userInfoBean.getPetInfo().size());
        for (PetBean petBean : userInfoBean.getPetInfo()) {
            // list is null until initDataSource runs, so calling this first throws. There is no
            // break here, so duplicate cfgIds in the catalog are all updated and the last one is
            // the one indexed.
            for (PetBean unLockedPet : list) {
                if (unLockedPet.getCfgId() == petBean.getCfgId()) {
                    KLog.a("initMineDataSource-"+petBean.getType());
                    unLockedPet.setLevel(Math.max(petBean.getLevel(), 1));
                    unLockedPet.setExp(petBean.getExp());
                    unLockedPet.setAccessType(4);
                    mineSparseArray.append(unLockedPet.getCfgId(), unLockedPet);
                }
            }
        }
    }

    /**
     * 所有宠物
     */
    public List<PetBean> getAllPet() {
        return list;
    }

    public PetBean findOwnPetById(int cfgId) {
        // null means the user does not own that pet.
        return mineSparseArray.get(cfgId);
    }

    public PetBean getCurrentPet() {
        return currentPet;
    }

    public void setCurrentPet(PetBean currentPet) {
        this.currentPet = currentPet;
    }

    /**
     * 是否是升级宠物
     */
    public boolean isUpgradePet(int cfgId) {
        //规定升级的宠物id
        return cfgId == 100100 || cfgId == 100120;
    }
}
