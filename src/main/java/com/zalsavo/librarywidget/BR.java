package com.zalsavo.librarywidget;

public class BR {
  /**
   * Variable ids of this module's binding layouts. The values must stay equal to the same names in
   * com.zalsavo.modapet.BR, since one id space is shared by all modules.
   */
  public static final int _all = 0;

  public static final int sign_day_coin = 16;

  public static final int sign_day_number = 17;
}
