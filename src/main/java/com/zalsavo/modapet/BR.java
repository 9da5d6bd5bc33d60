/*
 * Integer ids for data-binding variable names. Each value is the key under which
 * DataBinderMapperImpl's InnerBrLookup stores the matching name, and the modulehome BR uses the
 * same numbers.
 */
package com.zalsavo.modapet;

public class BR {
  /**
   * Id 0 is data binding's catch-all id, used to signal that every property changed.
   */
  public static final int _all = 0;

  public static final int adsCoinRet = 1;

  public static final int cancel = 2;

  public static final int choice1 = 3;

  public static final int choice2 = 4;

  public static final int close = 5;

  public static final int getCode = 6;

  public static final int hotListRet = 7;

  public static final int inviteTask = 8;

  public static final int newListRet = 9;

  public static final int petItem = 10;

  public static final int petListRet = 11;

  public static final int petLuckPayRet = 12;

  public static final int petLuckRet = 13;

  public static final int shut = 14;

  public static final int signRecordRet = 15;

  public static final int sign_day_coin = 16;

  public static final int sign_day_number = 17;

  public static final int submit = 18;

  public static final int submitDouble = 19;

  public static final int turnChanceRet = 20;

  public static final int turnRewardRet = 21;

  public static final int userInfo = 22;

  public static final int userInfoBean = 23;

  public static final int videoTask = 24;
}
