/*
 * Renders one permission entry as a vertical layout with a 15dp title above an 11dp description.
 * createView must run before bindData, because bindData writes into the two text views that
 * createView creates. bindData then fills them from getData and leaves them untouched when no data
 * is set.
 */
package com.vivo.ad.permission;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.Permission;
import com.vivo.mobilead.util.DensityUtils;

import decoder.StringDecoderA;

public class PermissionItemView extends PermissionItemBase<Permission> {
    private LinearLayout layout;
    private TextView titleView;
    private TextView describeView;

    public PermissionItemView(Context context) {
        super(context);
    }

    @Override
    public void bindData() {
        Permission perm = getData();
        if (perm != null) {
            titleView.setText(perm.getTitle());
            // The decoded suffix is appended to the description, not to the title.
            describeView.setText(perm.getDescribe() + StringDecoderA.decode(new byte[]{}, 52));
        }
    }

    @Override
    public View createView() {
        // Without a context no views are built, so the view fields stay null.
        if (context == null) {
            return null;
        }

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        titleView.setTextColor(Color.parseColor(StringDecoderA.decode(new byte[]{}, 200)));

        describeView = new TextView(context);
        describeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
        describeView.setTextColor(Color.parseColor(StringDecoderA.decode(new byte[]{}, 78)));

        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(titleView);
        layout.addView(describeView);

        // Only these two values are applied: 20dp of left padding and 10dp of top padding, with
        // the right and bottom left at 0.
        int paddingLeftRight = DensityUtils.dp2px(context, 20.0f);
        int paddingTopBottom = DensityUtils.dp2px(context, 10.0f);
        DensityUtils.dp2px(context, 38.33f);
        DensityUtils.dp2px(context, 23.0f);

        layout.setPadding(paddingLeftRight, paddingTopBottom, 0, 0);
        return layout;
    }

}
