// Replacement of the data-binding runtime (androidx.databinding), written from the app's calls.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inflates a layout and builds its binding. The binding class comes from the mapper of the
 * layout's own package, "<package>.DataBinderMapperImpl" (the app's is
 * com.albeza.flete.DataBinderMapperImpl), and from the mappers it depends on.
 */
public class DataBindingUtil {
    private static final Map<String, List<DataBinderMapper>> MAPPERS = new HashMap<>();

    /** The app sets no default component: its binding adapters are static methods. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    /** With attachToParent the layout's root is the child added to parent by the inflation. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean attached = parent != null && attachToParent;
        int firstNew = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return bind(bindingComponent, attached ? parent.getChildAt(firstNew) : view, layoutId);
    }

    /** Gives the binding already made for root, else a new one from the layout's mappers. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding == null) {
            String pkg = root.getResources().getResourcePackageName(layoutId);
            for (DataBinderMapper mapper : mappers(pkg)) {
                binding = mapper.getDataBinder(bindingComponent, root, layoutId);
                if (binding != null) {
                    break;
                }
            }
        }
        return (T) binding;
    }

    private static synchronized List<DataBinderMapper> mappers(String pkg) {
        List<DataBinderMapper> list = MAPPERS.get(pkg);
        if (list == null) {
            list = new ArrayList<>();
            try {
                add(list, (DataBinderMapper) Class.forName(pkg + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data-binding mapper for " + pkg, e);
            }
            MAPPERS.put(pkg, list);
        }
        return list;
    }

    private static void add(List<DataBinderMapper> list, DataBinderMapper mapper) {
        for (DataBinderMapper known : list) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        list.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(list, dependency);
        }
    }
}
