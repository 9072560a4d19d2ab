/*
 * Chooses the binding class for each data-binding layout, turns a root view's tag back into a
 * layout id, and names bindable property ids. The layout ids come from R.layout and the property
 * ids from BR, both read as static fields. Every lookup that finds no match gives null, or 0 for a
 * tag.
 */
package androidx.databinding;

import android.view.View;

import com.zalnonix.brainpix.BR;
import com.zalnonix.brainpix.R;

import app.ui.binding.AboutBinding;
import app.ui.binding.AdBannerBindingImpl;
import app.ui.binding.CategoryBinding;
import app.ui.binding.CollapsingScrollBindingImpl;
import app.ui.binding.ModelCoverBinding;
import app.ui.binding.ModuleEditBinding;
import app.ui.binding.PayPlanBinding;
import app.ui.binding.PermissionDialogBinding;
import app.ui.binding.PreviewBinding;
import app.ui.binding.RatioLayoutBinding;
import app.ui.binding.RecyclerBaseBindingImpl;
import app.ui.binding.StatusBarBinding;
import app.ui.binding.TipsDialogBinding;
import app.ui.binding.TitleWebBindingImpl;
import app.ui.binding.ViewPagerLayoutBindingImpl;
import app.ui.binding.VipCenterBinding;

/**
 * The binding class of each data-binding layout, which DataBindingUtil looks up here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids are compared one at a time and the first match builds the binding; for example a
        // view inflated from fragment_home gets a CollapsingScrollBindingImpl.
        if (layoutId == R.layout.activity_main) return new ViewPagerLayoutBindingImpl(component, view);
        if (layoutId == R.layout.activity_create) return new AdBannerBindingImpl(component, view);
        if (layoutId == R.layout.activity_pay) return new PayPlanBinding(component, view);
        if (layoutId == R.layout.activity_preview) return new PreviewBinding(component, view);
        if (layoutId == R.layout.activity_webview) return new TitleWebBindingImpl(component, view);
        if (layoutId == R.layout.activity_about) return new AboutBinding(component, view);
        if (layoutId == R.layout.fragment_home) return new CollapsingScrollBindingImpl(component, view);
        if (layoutId == R.layout.fragment_module) return new ModuleEditBinding(component, view);
        if (layoutId == R.layout.layout_aspect_ratio) return new RatioLayoutBinding(component, view);
        if (layoutId == R.layout.fragment_mine) return new VipCenterBinding(component, view);
        if (layoutId == R.layout.fragment_category) return new RecyclerBaseBindingImpl(component, view);
        if (layoutId == R.layout.dialog_category) return new CategoryBinding(component, view);
        if (layoutId == R.layout.dialog_permission) return new PermissionDialogBinding(component, view);
        if (layoutId == R.layout.dialog_tips) return new TipsDialogBinding(component, view);
        if (layoutId == R.layout.item_model_category) return new ModelCoverBinding(component, view);
        if (layoutId == R.layout.view_common_title) return new StatusBarBinding(component, view);
        // Any other layout id, including 0, gives no binding.
        return null;
    }

    /**
     * Returns null for every layout id, whatever views are passed.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout has a <merge> root.
        return null;
    }

    /**
     * The layout of a root tag such as "layout/activity_main_0", or 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Only root tags are accepted: "layout/activity_main_0" passes, while
        // "layout/activity_main_1" or a tag without the "layout/" prefix gives 0.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // substring(7, length - 2) drops the seven characters of "layout/" and the trailing
            // "_0", so "layout/activity_main_0" becomes "activity_main". The static int field of
            // that name is then read from R.layout; getInt(null) works because the field is
            // static.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            // A name with no matching R.layout field, or a field that cannot be read, ends here as
            // 0 rather than throwing.
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Known BR ids map to their property names; any other id gives null.
        if (id == BR._all) return "_all";
        if (id == BR.monthPrice) return "monthPrice";
        if (id == BR.yearPrice) return "yearPrice";
        if (id == BR.lifetimePrice) return "lifetimePrice";
        return null;
    }
}
