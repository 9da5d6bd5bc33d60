/*
 * Turns a layout resource id and an inflated root view into the binding object for one of this
 * module's layouts, and answers the reverse lookups the data binding runtime asks for. A layout id
 * first passes through INTERNAL_LAYOUT_ID_LOOKUP to a small local number; the switch on that
 * number checks the root view's tag and builds the matching binding. getLayoutId maps a tag back
 * to a layout id, and convertBrIdToString maps a variable id to its name. The lookup tables are
 * filled once in static initialisers and only read afterwards.
 */
package com.zalsavo.librarywidget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.librarywidget.databinding.SignItemLayBindingImpl;
import com.zalsavo.librarywidget.databinding.WToolbarLayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's two binding layouts, sign_item_lay and w_toolbar_lay, to their binding
 * classes. The constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch and InnerLayoutIdLookup must all
 * describe the same layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get answers 0 for an unknown key, so 0 has to
   * mean that the layout is not one of these.
   */
  private static final int LAYOUT_SIGNITEMLAY = 1;

  private static final int LAYOUT_WTOOLBARLAY = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalsavo.librarywidget.R.layout.sign_item_lay, LAYOUT_SIGNITEMLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalsavo.librarywidget.R.layout.w_toolbar_lay, LAYOUT_WTOOLBARLAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.w_toolbar_lay gives 2, the tag must then be layout/w_toolbar_lay_0, and a
    // WToolbarLayBindingImpl is built; an id from another module gives 0 and ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SIGNITEMLAY: {
          // Each layout accepts exactly one tag form, its name with the suffix _0; any other tag
          // on a known layout throws instead of returning null.
          if ("layout/sign_item_lay_0".equals(tag)) {
            return new SignItemLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_item_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_WTOOLBARLAY: {
          if ("layout/w_toolbar_lay_0".equals(tag)) {
            return new WToolbarLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for w_toolbar_lay is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout has a merge root, so no several-view binding exists here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For either known layout only the presence of a tag on the first view is checked; the result
    // is null in every case.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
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
    // An unknown tag also yields 0, the same not-found value that getDataBinder relies on.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0, 16 and 17 give their names; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This module's views build on baselibrary (BaseView), so its mapper is a dependency too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baselibrary.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.sign_day_coin, "sign_day_coin");
      sKeys.put(BR.sign_day_number, "sign_day_number");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/sign_item_lay_0", com.zalsavo.librarywidget.R.layout.sign_item_lay);
      sKeys.put("layout/w_toolbar_lay_0", com.zalsavo.librarywidget.R.layout.w_toolbar_lay);
    }
  }
}
