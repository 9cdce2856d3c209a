/*
 * Resolves this module's data-binding layouts in both directions from the single BINDINGS table.
 * getDataBinder turns a layout id into its resource name, checks the root view's tag and builds
 * the named binding class by reflection. getLayoutId turns a tag of the form layout/<name>_0 back
 * into the R.layout id. A layout missing from the table is handled by neither and is left to the
 * core module's mapper.
 */
package tool.android.reseauxmobiles;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's mapper: the binding class of each data-binding layout, found by the layout's name.
 * The classes are looked up by name, so the mapper serves whichever of them are in the build.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each layout resource name to its binding class name; it is filled once in the static
     * block and only read after that.
     */
    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        BINDINGS.put("fragment_monitor", "app.cellinfo.databinding.MonitorScreenBinding");
        BINDINGS.put("fragment_monitor_phone", "app.cellinfo.databinding.MonitorPhoneCardBinding");
        BINDINGS.put("fragment_monitor_sim", "app.cellinfo.databinding.MonitorSimBinding");
        BINDINGS.put("fragment_monitor_sim_cell_identity", "app.cellinfo.databinding.CellInfoBinding");
        BINDINGS.put("fragment_monitor_sim_signal_strength", "app.cellinfo.databinding.SignalInfoBinding");
        BINDINGS.put("fragment_settings_operator", "app.cellinfo.databinding.OperatorsBinding");
        BINDINGS.put("fragment_settings_support", "app.cellinfo.databinding.SupportSettingsBinding");
        BINDINGS.put("fragment_settings_data", "app.cellinfo.databinding.DataCollectionBinding");
        BINDINGS.put("fragment_settings_map_style", "app.cellinfo.databinding.MapStyleBinding");
        BINDINGS.put("fragment_settings_theme_style", "app.cellinfo.databinding.ThemeSettingsBinding");
        BINDINGS.put("fragment_support_support", "app.cellinfo.databinding.SupportCardBinding");
        BINDINGS.put("fragment_support_station", "app.cellinfo.databinding.StationCardBinding");
        BINDINGS.put("view_search_result", "app.cellinfo.databinding.SearchResultItemBinding");
        BINDINGS.put("fragment_map", "app.cellinfo.databinding.MapFragmentBindingImpl");
        BINDINGS.put("fragment_settings", "app.cellinfo.databinding.SettingsFragmentBinding");
        BINDINGS.put("activity_main", "app.cellinfo.databinding.MainActivityBinding");
        BINDINGS.put("nav_header_main", "app.cellinfo.databinding.MainMenuBindingImpl");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        String className = BINDINGS.get(name);
        if (className == null) {
            return null;
        }
        // An untagged root throws instead of returning null, so the caller is told rather than
        // silently given no binding.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Example: for fragment_map only layout/fragment_map_0 passes; layout/fragment_map_1 or
        // another layout's tag throws IllegalArgumentException.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        try {
            // Public constructors are tried in the order getConstructors gives. The first with two
            // parameters ending in View is called with (component, view), and a class with none
            // reaches the final null.
            for (Constructor<?> constructor : Class.forName(className).getConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == 2 && parameters[1] == View.class) {
                    return (ViewDataBinding) constructor.newInstance(component, view);
                }
            }
        } catch (ClassNotFoundException e) {
            return null; // not in the build yet
        } catch (ReflectiveOperationException e) {
            // Other reflective failures become a RuntimeException; for an
            // InvocationTargetException, the constructor's own exception is kept as the cause
            // instead of the wrapper.
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // no layout of the app has a merge root
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // Drops the prefix and the two-character _0 suffix: layout/fragment_settings_0 yields
        // fragment_settings.
        String name = tag.substring("layout/".length(), tag.length() - 2);
        if (!BINDINGS.containsKey(name)) {
            return 0;
        }
        try {
            // getInt(null) reads the static field named after the layout; a listed name with no
            // such field gives 0, as the shape checks above do.
            return R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new tool.android.module.core.DataBinderMapperImpl());
        return result;
    }
}
