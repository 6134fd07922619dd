/*
 * Grid cell that shows one City as a CheckBox. The box's text is the city name, and its check mark
 * mirrors the view's own checked flag.
 */
package com.landabex.beike.android.ui.address.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.widget2.BindableItemView;
import com.belsario.protocol.City;

public class AddressItemView extends BindableItemView<City> {
    private CheckBox checkBox;
    public AddressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindData(City data) {
        // A null city leaves the cell's previous text and check state in place.
        if (null == data) return;
        checkBox.setText(data.getName());
        checkBox.setChecked(isChecked());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The checkbox is looked up only once inflation finishes, so bindData relies on this
        // having run first.
        checkBox = (CheckBox) findViewById(R.id.city_name);
    }
}
