/*
 * Data-binding mapper for this module. Its layout tables are empty, so both getDataBinder
 * overloads return null and the bindings come from the two mappers returned by
 * collectDependencies. convertBrIdToString maps BR ids back to names through InnerBrLookup.
 */
package com.zalsavo.modapet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The lookup is created empty and is never filled, so get returns 0 for every id, the tag
    // check is skipped, and null is returned.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard runs before views[0] is read, so a null or empty array cannot throw here.
    if(views == null || views.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // No tags are registered, so a null tag and any unknown tag both return 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 24. For example, 10 returns "petItem".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalsavo.modapet.modulehome.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 25 matches the 25 ids, 0 through 24, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adsCoinRet");
      sKeys.put(2, "cancel");
      sKeys.put(3, "choice1");
      sKeys.put(4, "choice2");
      sKeys.put(5, "close");
      sKeys.put(6, "getCode");
      sKeys.put(7, "hotListRet");
      sKeys.put(8, "inviteTask");
      sKeys.put(9, "newListRet");
      sKeys.put(10, "petItem");
      sKeys.put(11, "petListRet");
      sKeys.put(12, "petLuckPayRet");
      sKeys.put(13, "petLuckRet");
      sKeys.put(14, "shut");
      sKeys.put(15, "signRecordRet");
      sKeys.put(16, "sign_day_coin");
      sKeys.put(17, "sign_day_number");
      sKeys.put(18, "submit");
      sKeys.put(19, "submitDouble");
      sKeys.put(20, "turnChanceRet");
      sKeys.put(21, "turnRewardRet");
      sKeys.put(22, "userInfo");
      sKeys.put(23, "userInfoBean");
      sKeys.put(24, "videoTask");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
