/* Stand-in for the androidx.databinding runtime, which no registry serves as a plain library: called members only. Bindings come from the app's own DataBinderMapperImpl, found by the application's package name. */
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper sMapper;

    public static Object getDefaultComponent() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) bind(null, content.getChildAt(0), layoutId);
    }

    static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        if (sMapper == null) {
            try {
                String name = view.getContext().getApplicationContext().getPackageName() + ".DataBinderMapperImpl";
                sMapper = (DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No DataBinderMapperImpl in the app", e);
            }
        }
        return sMapper.getDataBinder(bindingComponent, view, layoutId);
    }
}
