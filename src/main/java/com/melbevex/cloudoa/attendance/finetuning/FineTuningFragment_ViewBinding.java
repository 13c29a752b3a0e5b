/*
 * Assigns FineTuningFragment's map and list fields from the inflated root and routes clicks on the
 * locate button to onFindLocationClicked. Unbind reverses both and throws if called twice.
 */
package com.melbevex.cloudoa.attendance.finetuning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class FineTuningFragment_ViewBinding<T extends FineTuningFragment> implements Unbinder {
    protected T target;

    /**
     * The locate button has no field in the fragment, so this reference is the only way unbind can
     * reach it to remove the listener.
     */
    private View view2131296540;

    @UiThread
    public FineTuningFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.poiListView = Utils.findRequiredViewAsType(source, R.id.poi_list_view, "field 'poiListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.find_my_location_button, "method 'onFindLocationClicked'");
        view2131296540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFindLocationClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mapView = null;
        target.poiListView = null;

        view2131296540.setOnClickListener(null);
        view2131296540 = null;

        this.target = null;
    }
}
