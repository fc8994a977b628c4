/*
 * Links this module's data-binding layouts to their generated binding classes. It also converts
 * between layout tags, layout resource ids and binding variable ids. A layout resource id is first
 * turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching BindingImpl is built.
 * Ids this class does not know give null or 0, so the mappers from collectDependencies can be
 * asked instead. Every table is filled in a static initializer when its class loads.
 */
package com.alrelio.lyracss.xiaoyurem;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrelio.lyracss.xiaoyurem.databinding.ActivityHelpBindingImpl;
import com.alrelio.lyracss.xiaoyurem.databinding.ActivityMainBindingImpl;
import com.alrelio.lyracss.xiaoyurem.databinding.ActivitySpashBindingImpl;
import com.alrelio.lyracss.xiaoyurem.databinding.AlertdialogTextviewCommonBindingImpl;
import com.alrelio.lyracss.xiaoyurem.databinding.AppBarMainBindingImpl;
import com.alrelio.lyracss.xiaoyurem.databinding.ContentMainBindingImpl;
import com.alrelio.lyracss.xiaoyurem.databinding.SettingsFagmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local indices run from 1 to 7. None is 0, because SparseIntArray.get returns 0 for a
     * missing key and getDataBinder treats 0 as "not this module's layout".
     */
    private static final int LAYOUT_ACTIVITYHELP = 1;

    private static final int LAYOUT_ACTIVITYMAIN = 2;

    private static final int LAYOUT_ACTIVITYSPASH = 3;

    private static final int LAYOUT_ALERTDIALOGTEXTVIEWCOMMON = 4;

    private static final int LAYOUT_APPBARMAIN = 5;

    private static final int LAYOUT_CONTENTMAIN = 6;

    private static final int LAYOUT_SETTINGSFAGMENT = 7;

    /**
     * Keys are resource ids from com.alrelio.lyracss.asr.engine.R and values are the local indices
     * above. The capacity of 7 matches the seven entries put in the static block.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrelio.lyracss.asr.engine.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrelio.lyracss.asr.engine.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrelio.lyracss.asr.engine.R.layout.activity_spash, LAYOUT_ACTIVITYSPASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrelio.lyracss.asr.engine.R.layout.alertdialog_textview_common, LAYOUT_ALERTDIALOGTEXTVIEWCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrelio.lyracss.asr.engine.R.layout.app_bar_main, LAYOUT_APPBARMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrelio.lyracss.asr.engine.R.layout.content_main, LAYOUT_CONTENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrelio.lyracss.asr.engine.R.layout.settings_fagment, LAYOUT_SETTINGSFAGMENT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layoutId that is not in the table comes back as 0, fails the > 0 test and falls
        // through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for layouts this module knows, so an unknown layout with an
            // untagged view returns null instead of throwing.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For example, R.layout.activity_main maps to 2, and a tag "layout/activity_main_0"
            // then builds ActivityMainBindingImpl. Any other tag, such as
            // "layout/activity_main_1", throws IllegalArgumentException naming the tag received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYHELP: {
                    if ("layout/activity_help_0".equals(tag)) {
                        return new ActivityHelpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPASH: {
                    if ("layout/activity_spash_0".equals(tag)) {
                        return new ActivitySpashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_spash is invalid. Received: " + tag);
                }
                case  LAYOUT_ALERTDIALOGTEXTVIEWCOMMON: {
                    if ("layout/alertdialog_textview_common_0".equals(tag)) {
                        return new AlertdialogTextviewCommonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alertdialog_textview_common is invalid. Received: " + tag);
                }
                case  LAYOUT_APPBARMAIN: {
                    if ("layout/app_bar_main_0".equals(tag)) {
                        return new AppBarMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTENTMAIN: {
                    if ("layout/content_main_0".equals(tag)) {
                        return new ContentMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                }
                case  LAYOUT_SETTINGSFAGMENT: {
                    if ("layout/settings_fagment_0".equals(tag)) {
                        return new SettingsFagmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_fagment is invalid. Received: " + tag);
                }
            }
        }
        // Null is returned for layouts outside this module, or for local indices without a case.
        return null;
    }

    /**
     * Multi-root variant. A null or empty array returns null before any lookup, and only the first
     * view's tag is read. The switch has no cases, so a known layout ends either in the
     * missing-tag exception or in null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map. An unknown tag also gives 0, because the
        // null from HashMap.get is checked before unboxing.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry. For example, 21 gives "viewmodel"
        // and 0 gives "_all".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 equals the number of dependency mappers added. The base adapters
        // mapper comes first, then the three module mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.alrelio.lyracss.basecomponent.DataBinderMapperImpl());
        result.add(new com.alrelio.lyracss.note.DataBinderMapperImpl());
        result.add(new com.ss.functionalcollection.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        /**
         * Keys 0 through 22 each appear once, so the capacity of 23 holds every entry. Key 0 is
         * "_all".
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(23);

        static {
            sKeys.put(1, "RecyclerViewBean");
            sKeys.put(0, "_all");
            sKeys.put(2, "balancetype");
            sKeys.put(3, "calendar");
            sKeys.put(4, "content");
            sKeys.put(5, "icon");
            sKeys.put(6, "image");
            sKeys.put(7, "name");
            sKeys.put(8, "origin");
            sKeys.put(9, "ring");
            sKeys.put(10, "showSplitLine");
            sKeys.put(11, "showTitleBar");
            sKeys.put(12, "status");
            sKeys.put(13, "theme");
            sKeys.put(14, "time");
            sKeys.put(15, "timeStampCreate");
            sKeys.put(16, "timeStampSchedule");
            sKeys.put(17, "title");
            sKeys.put(18, "totalCost");
            sKeys.put(19, "totalIncoming");
            sKeys.put(20, "value");
            sKeys.put(21, "viewmodel");
            sKeys.put(22, "vm");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Each tag here is
         * the same string that getDataBinder compares against, so getLayoutId and getDataBinder
         * agree on which tags are valid.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/activity_help_0", com.alrelio.lyracss.asr.engine.R.layout.activity_help);
            sKeys.put("layout/activity_main_0", com.alrelio.lyracss.asr.engine.R.layout.activity_main);
            sKeys.put("layout/activity_spash_0", com.alrelio.lyracss.asr.engine.R.layout.activity_spash);
            sKeys.put("layout/alertdialog_textview_common_0", com.alrelio.lyracss.asr.engine.R.layout.alertdialog_textview_common);
            sKeys.put("layout/app_bar_main_0", com.alrelio.lyracss.asr.engine.R.layout.app_bar_main);
            sKeys.put("layout/content_main_0", com.alrelio.lyracss.asr.engine.R.layout.content_main);
            sKeys.put("layout/settings_fagment_0", com.alrelio.lyracss.asr.engine.R.layout.settings_fagment);
        }
    }
}
