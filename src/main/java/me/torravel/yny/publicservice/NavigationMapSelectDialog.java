/*
 * Offers one navigation choice for the point passed in as arguments; choosing it starts navigation
 * through NavigationHelper and closes the dialog, while cancel or a tap anywhere else on the view
 * just closes it.
 */
package me.torravel.yny.publicservice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nongwei.nongwapplication.R;
import com.torravel.base.dialog.BaseDialogFragment;

import me.torravel.yny.utils.NavigationHelper;

/**
 * 选择导航地图；参数 "lat"、"lng"
 */
public class NavigationMapSelectDialog extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_navigation_map_select, container, false);
        // Without arguments an empty Bundle is used, and getDouble then yields 0.0 for both
        // coordinates.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        view.findViewById(R.id.navigation_baidu_tv).setOnClickListener(v -> {
            new NavigationHelper(getActivity()).navigationToPoint(args.getDouble("lat"), args.getDouble("lng"));
            dismiss();
        });
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        view.setOnClickListener(v -> dismiss());
        return view;
    }
}
