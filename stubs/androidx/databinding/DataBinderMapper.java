/* Stand-in for the androidx.databinding runtime, which no registry serves as a plain library: called members only. Bindings come from the app's own DataBinderMapperImpl, found by the application's package name. */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId);
}
