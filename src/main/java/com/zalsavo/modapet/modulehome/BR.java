package com.zalsavo.modapet.modulehome;

public class BR {
  /**
   * These are assigned in the static block, not in their declarations, so they are not
   * compile-time constants and are read at run time rather than inlined into other classes; the
   * values must stay equal to com.zalsavo.modapet.BR, for example petItem = 10 in both.
   */
  public static final int _all;

  public static final int adsCoinRet;

  public static final int cancel;

  public static final int choice1;

  public static final int choice2;

  public static final int close;

  public static final int getCode;

  public static final int hotListRet;

  public static final int inviteTask;

  public static final int newListRet;

  public static final int petItem;

  public static final int petListRet;

  public static final int petLuckPayRet;

  public static final int petLuckRet;

  public static final int shut;

  public static final int signRecordRet;

  public static final int sign_day_coin;

  public static final int sign_day_number;

  public static final int submit;

  public static final int submitDouble;

  public static final int turnChanceRet;

  public static final int turnRewardRet;

  public static final int userInfo;

  public static final int userInfoBean;

  public static final int videoTask;

  static {
    _all = 0;

    adsCoinRet = 1;

    cancel = 2;

    choice1 = 3;

    choice2 = 4;

    close = 5;

    getCode = 6;

    hotListRet = 7;

    inviteTask = 8;

    newListRet = 9;

    petItem = 10;

    petListRet = 11;

    petLuckPayRet = 12;

    petLuckRet = 13;

    shut = 14;

    signRecordRet = 15;

    sign_day_coin = 16;

    sign_day_number = 17;

    submit = 18;

    submitDouble = 19;

    turnChanceRet = 20;

    turnRewardRet = 21;

    userInfo = 22;

    userInfoBean = 23;

    videoTask = 24;
  }
}
