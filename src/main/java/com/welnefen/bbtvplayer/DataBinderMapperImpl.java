/*
 * Maps the app's five data-binding layouts to their generated binding classes and chains to two
 * dependency mappers. A layout resource id is first turned into a small local code (1 to 5)
 * through a sparse array. The root view's tag must then equal the layout's "layout/<name>_0"
 * string before that binding is built. getLayoutId goes the other way, from tag string to resource
 * id.
 */
package com.welnefen.bbtvplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnefen.bbtvplayer.databinding.ActivityTermBindingImpl;
import com.welnefen.bbtvplayer.databinding.BbtvplayerBindingImpl;
import com.welnefen.bbtvplayer.databinding.ControllerBugabooBindingImpl;
import com.welnefen.bbtvplayer.databinding.ControllerCh7BindingImpl;
import com.welnefen.bbtvplayer.databinding.ControllerTvBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYTERM = 1;
    private static final int LAYOUT_BBTVPLAYER = 2;
    private static final int LAYOUT_CONTROLLERBUGABOO = 3;
    private static final int LAYOUT_CONTROLLERCH7 = 4;
    private static final int LAYOUT_CONTROLLERTV = 5;
    /**
     * Keyed by layout resource id; a missing key reads back as 0, which is why the local codes
     * start at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_term, LAYOUT_ACTIVITYTERM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bbtvplayer, LAYOUT_BBTVPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_bugaboo, LAYOUT_CONTROLLERBUGABOO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_ch7, LAYOUT_CONTROLLERCH7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.controller_tv, LAYOUT_CONTROLLERTV);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.controller_ch7 gives 4, while any layout not registered here gives 0
        // and goes straight to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout whose root has no tag fails hard rather than falling through to
            // null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYTERM: {
                    // The tag must equal the exact string also registered in InnerLayoutIdLookup;
                    // any other tag throws instead of binding.
                    if("layout/activity_term_0".equals(tag)) {
                        return new ActivityTermBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_term is invalid. Received: " + tag);
                }
                case  LAYOUT_BBTVPLAYER: {
                    if("layout/bbtvplayer_0".equals(tag)) {
                        return new BbtvplayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bbtvplayer is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTROLLERBUGABOO: {
                    if("layout/controller_bugaboo_0".equals(tag)) {
                        return new ControllerBugabooBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_bugaboo is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTROLLERCH7: {
                    if("layout/controller_ch7_0".equals(tag)) {
                        return new ControllerCh7BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_ch7 is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTROLLERTV: {
                    if("layout/controller_tv_0".equals(tag)) {
                        return new ControllerTvBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_tv is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids this module does not register.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Only checks that a registered layout's first view carries a tag; null is returned in
        // every case that does not throw.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
        // A null tag maps to 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/bbtvplayer_0" returns R.layout.bbtvplayer; an unregistered string gets
        // null from the map and so returns 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so any other id, such as BR.adapter (1), returns null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper and the bbtvlibrary mapper are created new on each call, in
        // this fixed order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ch7.bbtvlibrary.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder classes are initialized on first access, so these tables are built only when a
     * BR-name or tag lookup first runs.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Tag strings to layout resource ids for the same five layouts that INTERNAL_LAYOUT_ID_LOOKUP
     * keys.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/activity_term_0", R.layout.activity_term);
            sKeys.put("layout/bbtvplayer_0", R.layout.bbtvplayer);
            sKeys.put("layout/controller_bugaboo_0", R.layout.controller_bugaboo);
            sKeys.put("layout/controller_ch7_0", R.layout.controller_ch7);
            sKeys.put("layout/controller_tv_0", R.layout.controller_tv);
        }
    }
}
