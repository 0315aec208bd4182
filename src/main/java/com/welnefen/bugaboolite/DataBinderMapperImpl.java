/*
 * Connects this app's 27 data-bound layouts to their binding classes. A layout resource id is
 * first turned into a local id from 1 to 27 through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must
 * then equal the exact string expected for that layout before the matching binding class is built.
 * getLayoutId works the other way, from a tag string to a resource id through InnerLayoutIdLookup,
 * and convertBrIdToString turns a BR id into its name through InnerBrLookup. collectDependencies
 * hands back three more mappers from other packages, so lookups are not limited to this module's
 * layouts.
 */
package com.welnefen.bugaboolite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bugaboolite.databinding.ActivityDetailNewBindingImpl;
import com.welnefen.bugaboolite.databinding.ActivityLiveTvBindingImpl;
import com.welnefen.bugaboolite.databinding.ActivityMainNewBindingImpl;
import com.welnefen.bugaboolite.databinding.ActivitySettingBindingImpl;
import com.welnefen.bugaboolite.databinding.ActivitySplashBindingImpl;
import com.welnefen.bugaboolite.databinding.ActivityTermConditionBindingImpl;
import com.welnefen.bugaboolite.databinding.ActivityWebPageBindingImpl;
import com.welnefen.bugaboolite.databinding.FragmentCategoriesBindingImpl;
import com.welnefen.bugaboolite.databinding.FragmentInfoNewBindingImpl;
import com.welnefen.bugaboolite.databinding.FragmentMainBindingImpl;
import com.welnefen.bugaboolite.databinding.FragmentNewDramaBindingImpl;
import com.welnefen.bugaboolite.databinding.FragmentNewFinfinChannelBindingImpl;
import com.welnefen.bugaboolite.databinding.FragmentNewLiveBindingImpl;
import com.welnefen.bugaboolite.databinding.FragmentNewOriginalContentBindingImpl;
import com.welnefen.bugaboolite.databinding.FragmentNewSeriesBindingImpl;
import com.welnefen.bugaboolite.databinding.FragmentRelateNewBindingImpl;
import com.welnefen.bugaboolite.databinding.ItemCategoryNewBindingImpl;
import com.welnefen.bugaboolite.databinding.ItemDramaNewBindingImpl;
import com.welnefen.bugaboolite.databinding.ItemEmptyBindingImpl;
import com.welnefen.bugaboolite.databinding.ItemFinfinNewBindingImpl;
import com.welnefen.bugaboolite.databinding.ItemLiveBindingImpl;
import com.welnefen.bugaboolite.databinding.ItemLiveScheduleBindingImpl;
import com.welnefen.bugaboolite.databinding.ItemLoadingBindingImpl;
import com.welnefen.bugaboolite.databinding.ItemNewsNewBindingImpl;
import com.welnefen.bugaboolite.databinding.ItemOriginalContentNewBindingImpl;
import com.welnefen.bugaboolite.databinding.ItemRelateNewBindingImpl;
import com.welnefen.bugaboolite.databinding.ItemSeriesNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0 is
   * kept free to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYDETAILNEW = 1;

  private static final int LAYOUT_ACTIVITYLIVETV = 2;

  private static final int LAYOUT_ACTIVITYMAINNEW = 3;

  private static final int LAYOUT_ACTIVITYSETTING = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ACTIVITYTERMCONDITION = 6;

  private static final int LAYOUT_ACTIVITYWEBPAGE = 7;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 8;

  private static final int LAYOUT_FRAGMENTINFONEW = 9;

  private static final int LAYOUT_FRAGMENTMAIN = 10;

  /**
   * The local ids for fragment layouts run from 8 to 16, after the seven activity layouts.
   */
  private static final int LAYOUT_FRAGMENTNEWDRAMA = 11;

  private static final int LAYOUT_FRAGMENTNEWFINFINCHANNEL = 12;

  private static final int LAYOUT_FRAGMENTNEWLIVE = 13;

  private static final int LAYOUT_FRAGMENTNEWORIGINALCONTENT = 14;

  private static final int LAYOUT_FRAGMENTNEWSERIES = 15;

  private static final int LAYOUT_FRAGMENTRELATENEW = 16;

  /**
   * The local ids for list item layouts run from 17 to 27.
   */
  private static final int LAYOUT_ITEMCATEGORYNEW = 17;

  private static final int LAYOUT_ITEMDRAMANEW = 18;

  private static final int LAYOUT_ITEMEMPTY = 19;

  private static final int LAYOUT_ITEMFINFINNEW = 20;

  private static final int LAYOUT_ITEMLIVE = 21;

  private static final int LAYOUT_ITEMLIVESCHEDULE = 22;

  private static final int LAYOUT_ITEMLOADING = 23;

  private static final int LAYOUT_ITEMNEWSNEW = 24;

  private static final int LAYOUT_ITEMORIGINALCONTENTNEW = 25;

  private static final int LAYOUT_ITEMRELATENEW = 26;

  /**
   * This is the highest local id, and it equals the number of layouts, which is also the initial
   * size given to both lookup tables.
   */
  private static final int LAYOUT_ITEMSERIESNEW = 27;

  /**
   * Maps an R.layout resource id to its local id. The size 27 is only an initial capacity with one
   * slot per layout. Any resource id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // The table is filled once when the class loads, so it is complete before any getDataBinder
    // call reads it. A second put for the same resource id would replace the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_new, LAYOUT_ACTIVITYDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_tv, LAYOUT_ACTIVITYLIVETV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_term_condition, LAYOUT_ACTIVITYTERMCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_page, LAYOUT_ACTIVITYWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_new, LAYOUT_FRAGMENTINFONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_drama, LAYOUT_FRAGMENTNEWDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_finfin_channel, LAYOUT_FRAGMENTNEWFINFINCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_live, LAYOUT_FRAGMENTNEWLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_original_content, LAYOUT_FRAGMENTNEWORIGINALCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_series, LAYOUT_FRAGMENTNEWSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_relate_new, LAYOUT_FRAGMENTRELATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_new, LAYOUT_ITEMCATEGORYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drama_new, LAYOUT_ITEMDRAMANEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_finfin_new, LAYOUT_ITEMFINFINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live, LAYOUT_ITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_schedule, LAYOUT_ITEMLIVESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_new, LAYOUT_ITEMNEWSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_original_content_new, LAYOUT_ITEMORIGINALCONTENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_relate_new, LAYOUT_ITEMRELATENEW);
    // This is the last entry. A new data-bound layout needs four things: a line here, a new
    // constant, a case in getDataBinder and a tag entry in InnerLayoutIdLookup. Without the line
    // here, getDataBinder returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_series_new, LAYOUT_ITEMSERIESNEW);
  }

  /**
   * Builds the binding for a single root view. It looks up layoutId, and for a layout unknown here
   * (local id 0) it returns null without touching the view. For a known layout the view's tag must
   * be non-null and must equal that layout's exact tag string, or the call throws. Example:
   * R.layout.item_live maps to 21, so a tag of "layout/item_live_0" yields a new
   * ItemLiveBindingImpl, while "layout/item_live_1" throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss in the SparseIntArray yields 0, which the next test treats as an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this mapper, so views of layouts handled
      // elsewhere need no tag to get a null result here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose view has no tag fails here instead of falling through to the null
        // return.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag ending in _0. A tag that names another layout, or the
      // same layout with another suffix, reaches that case's throw.
      switch(localizedLayoutId) {
        // Local ids 1 to 7 are the activity layouts. Every case either returns a new binding or
        // throws, so no case falls through into the next one.
        case  LAYOUT_ACTIVITYDETAILNEW: {
          if ("layout/activity_detail_new_0".equals(tag)) {
            return new ActivityDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVETV: {
          if ("layout/activity_live_tv_0".equals(tag)) {
            return new ActivityLiveTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNEW: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new ActivityMainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMCONDITION: {
          if ("layout/activity_term_condition_0".equals(tag)) {
            return new ActivityTermConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_term_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPAGE: {
          if ("layout/activity_web_page_0".equals(tag)) {
            return new ActivityWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_page is invalid. Received: " + tag);
        }
        // Local ids 8 to 16 are the fragment layouts, checked the same way.
        case  LAYOUT_FRAGMENTCATEGORIES: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new FragmentCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFONEW: {
          if ("layout/fragment_info_new_0".equals(tag)) {
            return new FragmentInfoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDRAMA: {
          if ("layout/fragment_new_drama_0".equals(tag)) {
            return new FragmentNewDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWFINFINCHANNEL: {
          if ("layout/fragment_new_finfin_channel_0".equals(tag)) {
            return new FragmentNewFinfinChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_finfin_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWLIVE: {
          if ("layout/fragment_new_live_0".equals(tag)) {
            return new FragmentNewLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWORIGINALCONTENT: {
          if ("layout/fragment_new_original_content_0".equals(tag)) {
            return new FragmentNewOriginalContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_original_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSERIES: {
          if ("layout/fragment_new_series_0".equals(tag)) {
            return new FragmentNewSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_series is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRELATENEW: {
          if ("layout/fragment_relate_new_0".equals(tag)) {
            return new FragmentRelateNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_relate_new is invalid. Received: " + tag);
        }
        // Local ids 17 to 27 are the list item layouts, each checked against its own tag.
        case  LAYOUT_ITEMCATEGORYNEW: {
          if ("layout/item_category_new_0".equals(tag)) {
            return new ItemCategoryNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAMANEW: {
          if ("layout/item_drama_new_0".equals(tag)) {
            return new ItemDramaNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drama_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTY: {
          if ("layout/item_empty_0".equals(tag)) {
            return new ItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINFINNEW: {
          if ("layout/item_finfin_new_0".equals(tag)) {
            return new ItemFinfinNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_finfin_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVE: {
          if ("layout/item_live_0".equals(tag)) {
            return new ItemLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVESCHEDULE: {
          if ("layout/item_live_schedule_0".equals(tag)) {
            return new ItemLiveScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADING: {
          if ("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSNEW: {
          if ("layout/item_news_new_0".equals(tag)) {
            return new ItemNewsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORIGINALCONTENTNEW: {
          if ("layout/item_original_content_new_0".equals(tag)) {
            return new ItemOriginalContentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_original_content_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATENEW: {
          if ("layout/item_relate_new_0".equals(tag)) {
            return new ItemRelateNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_relate_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERIESNEW: {
          if ("layout/item_series_new_0".equals(tag)) {
            return new ItemSeriesNewBindingImpl(component, view);
          }
          // This is the last case, so every local id from 1 to 27 has one.
          throw new IllegalArgumentException("The tag for item_series_new is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the lookup table. Every value above 0 that the table
    // can give has a case, and each case returns or throws.
    return null;
  }

  /**
   * Handles a binding made from several root views. A null or empty array gives null. For a known
   * layout it only checks that the first view has a tag, throwing if it does not. No layout here
   * gets a binding from a view array, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] below never indexes an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and its value is not compared with any string.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string into the R.layout id, or into 0 for a null or unknown tag. Example:
   * "layout/item_loading_0" gives R.layout.item_loading, while "item_loading", which lacks the
   * prefix and suffix, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup, so InnerLayoutIdLookup is not initialised by such a
    // call.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a BR id. For example, BR.entry (2) gives "entry". SparseArray.get
   * returns null for any id outside 0 to 5.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list on each call holding three other mappers: the data binding base-adapters one
   * and one from each of two other packages. The capacity 3 matches that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welnefen.bbtvplayer.DataBinderMapperImpl());
    result.add(new com.ch7.bbtvlibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table is held in a nested class, so Java initialises it on first use in
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds six entries, one per BR constant, keyed by the BR value itself, so the key and the
     * name always come from the same constant.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The id 0 (_all) gets a name like the other ids, so convertBrIdToString(0) returns "_all"
      // rather than null.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.adapter, "adapter");
      sKeys.put(BR.entry, "entry");
      sKeys.put(BR.initialState, "initialState");
      sKeys.put(BR.layoutManager, "layoutManager");
      sKeys.put(BR.utils, "utils");
    }
  }

  /**
   * Uses the same on-demand initialisation as InnerBrLookup. It is first built by a getLayoutId
   * call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the exact tag strings that getDataBinder compares against, so the two places
     * must change together. The values are R.layout ids, the same ids used as keys in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key is "layout/" followed by the layout's resource name and then "_0".
      sKeys.put("layout/activity_detail_new_0", com.welnefen.bugaboolite.R.layout.activity_detail_new);
      sKeys.put("layout/activity_live_tv_0", com.welnefen.bugaboolite.R.layout.activity_live_tv);
      sKeys.put("layout/activity_main_new_0", com.welnefen.bugaboolite.R.layout.activity_main_new);
      sKeys.put("layout/activity_setting_0", com.welnefen.bugaboolite.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.welnefen.bugaboolite.R.layout.activity_splash);
      sKeys.put("layout/activity_term_condition_0", com.welnefen.bugaboolite.R.layout.activity_term_condition);
      sKeys.put("layout/activity_web_page_0", com.welnefen.bugaboolite.R.layout.activity_web_page);
      sKeys.put("layout/fragment_categories_0", com.welnefen.bugaboolite.R.layout.fragment_categories);
      sKeys.put("layout/fragment_info_new_0", com.welnefen.bugaboolite.R.layout.fragment_info_new);
      sKeys.put("layout/fragment_main_0", com.welnefen.bugaboolite.R.layout.fragment_main);
      sKeys.put("layout/fragment_new_drama_0", com.welnefen.bugaboolite.R.layout.fragment_new_drama);
      sKeys.put("layout/fragment_new_finfin_channel_0", com.welnefen.bugaboolite.R.layout.fragment_new_finfin_channel);
      sKeys.put("layout/fragment_new_live_0", com.welnefen.bugaboolite.R.layout.fragment_new_live);
      sKeys.put("layout/fragment_new_original_content_0", com.welnefen.bugaboolite.R.layout.fragment_new_original_content);
      sKeys.put("layout/fragment_new_series_0", com.welnefen.bugaboolite.R.layout.fragment_new_series);
      sKeys.put("layout/fragment_relate_new_0", com.welnefen.bugaboolite.R.layout.fragment_relate_new);
      sKeys.put("layout/item_category_new_0", com.welnefen.bugaboolite.R.layout.item_category_new);
      sKeys.put("layout/item_drama_new_0", com.welnefen.bugaboolite.R.layout.item_drama_new);
      sKeys.put("layout/item_empty_0", com.welnefen.bugaboolite.R.layout.item_empty);
      sKeys.put("layout/item_finfin_new_0", com.welnefen.bugaboolite.R.layout.item_finfin_new);
      sKeys.put("layout/item_live_0", com.welnefen.bugaboolite.R.layout.item_live);
      sKeys.put("layout/item_live_schedule_0", com.welnefen.bugaboolite.R.layout.item_live_schedule);
      sKeys.put("layout/item_loading_0", com.welnefen.bugaboolite.R.layout.item_loading);
      sKeys.put("layout/item_news_new_0", com.welnefen.bugaboolite.R.layout.item_news_new);
      sKeys.put("layout/item_original_content_new_0", com.welnefen.bugaboolite.R.layout.item_original_content_new);
      sKeys.put("layout/item_relate_new_0", com.welnefen.bugaboolite.R.layout.item_relate_new);
      // This is the last of 27 entries, one for each case in getDataBinder.
      sKeys.put("layout/item_series_new_0", com.welnefen.bugaboolite.R.layout.item_series_new);
    }
  }
}
