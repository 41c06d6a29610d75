/*
 * Connects this module's nine data-binding layouts to their generated binding classes and lists
 * the mappers of the other modules it depends on. A layout resource id is first turned into a
 * local constant from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root
 * view's tag against the expected "layout/<name>_0" string before it constructs the binding.
 * getLayoutId goes the other way, from a tag string to an R.layout id, and convertBrIdToString
 * turns a variable id into its name. Every lookup table is static and is filled once in a static
 * initializer.
 */
package com.example.module_hzd_host;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.databinding.ActivityFwLongPuzzleBindingImpl;
import com.example.module_hzd_host.databinding.ActivityHpVideoImgToGifBindingImpl;
import com.example.module_hzd_host.databinding.ActivityImgTextBindingImpl;
import com.example.module_hzd_host.databinding.ActivityVagueBindingImpl;
import com.example.module_hzd_host.databinding.ActivityWebviewNetworkBindingImpl;
import com.example.module_hzd_host.databinding.FragmentAllClassifyBindingImpl;
import com.example.module_hzd_host.databinding.FragmentSoutuHomepageBindingImpl;
import com.example.module_hzd_host.databinding.FragmentSoutuSecondpageBindingImpl;
import com.example.module_hzd_host.databinding.FragmentSoutuThirdpageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * is kept free to mean "not a layout of this module".
     */
    private static final int LAYOUT_ACTIVITYFWLONGPUZZLE = 1;
    private static final int LAYOUT_ACTIVITYHPVIDEOIMGTOGIF = 2;
    private static final int LAYOUT_ACTIVITYIMGTEXT = 3;
    private static final int LAYOUT_ACTIVITYVAGUE = 4;
    private static final int LAYOUT_ACTIVITYWEBVIEWNETWORK = 5;
    private static final int LAYOUT_FRAGMENTALLCLASSIFY = 6;
    private static final int LAYOUT_FRAGMENTSOUTUHOMEPAGE = 7;
    private static final int LAYOUT_FRAGMENTSOUTUSECONDPAGE = 8;
    private static final int LAYOUT_FRAGMENTSOUTUTHIRDPAGE = 9;

    /**
     * The initial capacity of 9 matches the nine layouts put into the table below; a new layout
     * needs an entry here, a case in the switch, and a tag in InnerLayoutIdLookup.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fw_long_puzzle, LAYOUT_ACTIVITYFWLONGPUZZLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_video_img_to_gif, LAYOUT_ACTIVITYHPVIDEOIMGTOGIF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_img_text, LAYOUT_ACTIVITYIMGTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vague, LAYOUT_ACTIVITYVAGUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_network, LAYOUT_ACTIVITYWEBVIEWNETWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_classify, LAYOUT_FRAGMENTALLCLASSIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_soutu_homepage, LAYOUT_FRAGMENTSOUTUHOMEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_soutu_secondpage, LAYOUT_FRAGMENTSOUTUSECONDPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_soutu_thirdpage, LAYOUT_FRAGMENTSOUTUTHIRDPAGE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that was never registered comes back as 0, fails the check below and falls
        // through to return null, so foreign layouts never reach the tag checks.
        final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for layouts of this module; a missing tag on one of them is a
            // hard error, not a null result.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For example, R.layout.activity_vague maps to 4 and selects the LAYOUT_ACTIVITYVAGUE
            // case, whose view must carry exactly the tag "layout/activity_vague_0".
            switch(localizedLayoutId) {
                case LAYOUT_ACTIVITYFWLONGPUZZLE: {
                    // Only the "_0" tag variant is accepted; any other tag on this layout,
                    // including another suffix, throws IllegalArgumentException with the received
                    // value.
                    if ("layout/activity_fw_long_puzzle_0".equals(tag)) {
                        return new ActivityFwLongPuzzleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fw_long_puzzle is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYHPVIDEOIMGTOGIF: {
                    if ("layout/activity_hp_video_img_to_gif_0".equals(tag)) {
                        return new ActivityHpVideoImgToGifBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hp_video_img_to_gif is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYIMGTEXT: {
                    if ("layout/activity_img_text_0".equals(tag)) {
                        return new ActivityImgTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_img_text is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYVAGUE: {
                    if ("layout/activity_vague_0".equals(tag)) {
                        return new ActivityVagueBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vague is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYWEBVIEWNETWORK: {
                    if ("layout/activity_webview_network_0".equals(tag)) {
                        return new ActivityWebviewNetworkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview_network is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTALLCLASSIFY: {
                    if ("layout/fragment_all_classify_0".equals(tag)) {
                        return new FragmentAllClassifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_all_classify is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSOUTUHOMEPAGE: {
                    if ("layout/fragment_soutu_homepage_0".equals(tag)) {
                        return new FragmentSoutuHomepageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_soutu_homepage is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSOUTUSECONDPAGE: {
                    if ("layout/fragment_soutu_secondpage_0".equals(tag)) {
                        return new FragmentSoutuSecondpageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_soutu_secondpage is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSOUTUTHIRDPAGE: {
                    if ("layout/fragment_soutu_thirdpage_0".equals(tag)) {
                        return new FragmentSoutuThirdpageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_soutu_thirdpage is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every
        // switch case either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known layout only the first view's tag is checked; no case here builds a binding
        // from several root views, so this method returns null or throws.
        final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two
        // apart.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/activity_img_text_0" gives R.layout.activity_img_text, 2131492904;
        // a tag that is not in the map gives null, and that null is turned into 0 before any
        // unboxing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, 1 or 2.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 10 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.aijianji.moduleimageeditor.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.chen.module_document_scaning.DataBinderMapperImpl());
        result.add(new com.jalreto.lib_koutu.DataBinderMapperImpl());
        result.add(new com.torvato.lib_base.DataBinderMapperImpl());
        result.add(new com.torvato.module_hp_img_add_word.DataBinderMapperImpl());
        result.add(new com.cyredex.module_itjs_widget.DataBinderMapperImpl());
        result.add(new com.jtkj.lib_jtkj_common.DataBinderMapperImpl());
        result.add(new org.wysaid.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the names of the binding variable ids: 0 is "_all", 1 is "data" and 2 is "viewModel".
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            // The keys must match the numeric binding variable ids, because convertBrIdToString
            // looks names up by those ids.
            sKeys.put(0, "_all");
            sKeys.put(1, "data");
            sKeys.put(2, "viewModel");
        }
    }

    /**
     * The keys are the same tag strings that getDataBinder compares against, so changing one
     * without the other breaks the lookup in one direction.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            // Each value is the R.layout id that is also a key of INTERNAL_LAYOUT_ID_LOOKUP, so a
            // tag found here leads back to a valid switch case.
            sKeys.put("layout/activity_fw_long_puzzle_0", R.layout.activity_fw_long_puzzle);
            sKeys.put("layout/activity_hp_video_img_to_gif_0", R.layout.activity_hp_video_img_to_gif);
            sKeys.put("layout/activity_img_text_0", R.layout.activity_img_text);
            sKeys.put("layout/activity_vague_0", R.layout.activity_vague);
            sKeys.put("layout/activity_webview_network_0", R.layout.activity_webview_network);
            sKeys.put("layout/fragment_all_classify_0", R.layout.fragment_all_classify);
            sKeys.put("layout/fragment_soutu_homepage_0", R.layout.fragment_soutu_homepage);
            sKeys.put("layout/fragment_soutu_secondpage_0", R.layout.fragment_soutu_secondpage);
            sKeys.put("layout/fragment_soutu_thirdpage_0", R.layout.fragment_soutu_thirdpage);
        }
    }
}
