/*
 * Drop-down city picker made of a dimmed background over a content panel. The panel holds a grid
 * of supported cities and a current-location checkbox. setSupportCitys fills the parallel lists
 * cities and cityNames, which share indexes and are read by the grid, the dialogs and the click
 * listeners. updateLocation fills the location checkbox from a located position. The grid, the
 * current-city box and the change-city dialog all end in selectCity, which stores the chosen name
 * and id through CityLocator, tells the OnAddressSelectListener and hides the popup.
 */
package com.landabex.beike.android.ui.address.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.ui.address.CityLocator;
import com.landabex.beike.android.ui.address.LocationInfo;
import com.landabex.beike.android.ui.basic.dialog.DialogBuilder;
import com.landabex.beike.android.ui.basic.view.CompatGridView;
import com.landabex.beike.framework.component.log.Logger;
import com.belsario.protocol.City;

import java.util.ArrayList;
import java.util.List;

public class AddressPopupView extends FrameLayout {

    private View backgroundView;
    private View contentView;
    protected View locationView;
    private GridView cityGrid;
    private CityAdapter cityAdapter;
    private CheckBox currentCityBox;
    private TextView unsupportedText;
    private boolean shown = false;
    private View popupRoot;
    private OnAddressSelectListener listener;
    /**
     * Index i here and in cityNames refers to the same city, and the adapter holds these same
     * objects.
     */
    List<City> cities;
    List<String> cityNames = new ArrayList<String>();
    /**
     * Last value passed to updateLocation. While it is null, a click on the current-city box
     * starts locating instead of selecting.
     */
    LocationInfo location;
    /**
     * Lets updateLocation report a located city through onLocatedCity. hide and setLocatedCity
     * clear it, so only locations processed before either call can trigger that callback.
     */
    private boolean autoSelect = true;

    public AddressPopupView(Context context) {
        super(context);
        init(context);
    }

    public AddressPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddressPopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        popupRoot = LayoutInflater.from(context).inflate(R.layout.address_popup_main, null);
        currentCityBox = (CheckBox) popupRoot.findViewById(R.id.address_current_city);
        // Each box gets a quarter of the screen width after five medium margins are subtracted.
        // For example, screen 1080 and margin 20 give (1080 - 100) / 4 = 245.
        int width = (int) (AppEnvironment.getScreenWidth() - getResources().getDimension(
                R.dimen.margin_medium) * 5) / 4;
        currentCityBox.setWidth(width);
        // The listener fields are initialized before the constructor calls init, so both are
        // already set here.
        currentCityBox.setOnClickListener(currentCityClickListener);

        unsupportedText = (TextView) popupRoot.findViewById(R.id.address_city_not_support);
        backgroundView = popupRoot.findViewById(R.id.background_view);
        contentView = popupRoot.findViewById(R.id.content_view);
        locationView = popupRoot.findViewById(R.id.location_view);
        cityGrid = (CompatGridView) popupRoot.findViewById(R.id.address_city_gridview);

        addView(popupRoot);
        cityAdapter = new CityAdapter(this, getContext(), getHandler());
        cityGrid.setOnItemClickListener(new CityItemClickListener(this));
        cityGrid.setAdapter(cityAdapter);
    }

    /**
     * Checks the box only when the given name equals the saved selected city exactly; an empty
     * saved name always unchecks it.
     */
    private void updateCurrentCheck(String city) {
        String currentCity = CityLocator.getInstance().getSelectedCity();
        if (!TextUtils.isEmpty(currentCity) && TextUtils.equals(currentCity, city)) {
            currentCityBox.setChecked(true);
        } else {
            currentCityBox.setChecked(false);
        }
    }

    /**
     * The name is matched loosely through indexOfCity, then the list's own spelling is stored and
     * passed on. So a located "Hangzhou City" is saved as "Hangzhou", together with that entry's
     * id, before the listener hears of it and the popup hides.
     */
    final void selectCity(String city) {
        int key = indexOfCity(city);
        cityAdapter.setSelectedPosition(key);
        cityAdapter.notifyDataSetChanged();
        CityLocator.getInstance().setSelectedCity(cityNames.get(key));
        CityLocator.getInstance().setCityId(cities.get(key).getId());
        notifyCitySelected(cityNames.get(key));
        hide();
    }

    /**
     * Returns the first index whose list name is contained in the argument, or -1 if there is
     * none. Containment rather than equality lets longer located names match.
     */
    private int indexOfCity(String city) {
        int key = -1;
        for (int i = 0; i < cityNames.size(); i++) {
            if (city.contains(cityNames.get(i))) {
                key = i;
                break;
            }
        }
        return key;
    }

    /**
     * An empty name becomes the default city string. The index is then found by exact match, so
     * callers pass names taken from cityNames.
     */
    private void notifyCitySelected(String city) {
        if (listener != null) {
            city = TextUtils.isEmpty(city) ? getResources().getString(R.string.location_default_city)
                    : city;
            int index = cityNames.indexOf(city);
            listener.onCitySelected(cities.get(index));
        }
    }

    /**
     * Returns an unstarted 200 ms animation of the view's alpha property.
     */
    protected Animator createAlphaAnimator(
            final View target, float... values) {
        return ObjectAnimator.ofFloat(target, "alpha", values).setDuration(200L);
    }

    /**
     * Fades the background from 0 to 0.5 and expands the content vertically from 0 to 1; the
     * background then closes the popup on click. The city list loads on each show, so the
     * progress view shows until finishLoading.
     */
    public void show() {
        setVisibility(VISIBLE);
        locationView.setVisibility(VISIBLE);
        backgroundView.setClickable(true);
        shown = true;
        Animator anim = createAlphaAnimator(backgroundView, 0, 0.5f);
        anim.start();
        Animator scaleAnim = createScaleYAnimator(contentView, 0, 1);
        scaleAnim.start();
        // The tap-to-close listener is attached here and removed again in hide.
        backgroundView.setOnClickListener(backgroundClickListener);
    }

    /**
     * Makes the target visible first so a GONE view can be animated. The pivot is pinned to the
     * top-left, so scaling on Y grows or shrinks from the top edge.
     */
    protected Animator createScaleYAnimator(View target, float... values) {
        target.setVisibility(VISIBLE);
        ViewHelper.setPivotX(target, 0);
        ViewHelper.setPivotY(target, 0);

        return ObjectAnimator.ofFloat(target, "scaleY", values).setDuration(200L);
    }

    /**
     * Reverses show over 200 ms; shown and onHidden change at once, while the view becomes GONE
     * only through PopupHideAnimatorListener.
     */
    public void hide() {
        Animator anim_1 = createAlphaAnimator(backgroundView, 0.5f, 0);
        Animator anim_2 = createScaleYAnimator(contentView, 1, 0);

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.setDuration(200L);
        animationSet.play(anim_1).with(anim_2);
        animationSet.addListener(new PopupHideAnimatorListener(this));
        animationSet.start();
        shown = false;
        // The listener hears onHidden before the 200 ms animation finishes.
        if (listener != null) {
            listener.onHidden();
        }
        backgroundView.setOnClickListener(null);
        backgroundView.setClickable(false);
        // From the first hide on, updateLocation no longer reports located cities.
        autoSelect = false;
        // Rechecks the box against the saved city using the box's own text. The box stays checked
        // only if that text equals the saved selection.
        updateCurrentCheck(currentCityBox.getText().toString().trim());
    }

    /**
     * Alias for hide.
     */
    public void dismiss() {
        hide();
    }

    /**
     * Hides the progress view that show makes visible.
     */
    public void finishLoading() {
        locationView.setVisibility(GONE);
    }

    public boolean isShowing() {
        return shown;
    }

    /**
     * There are three outcomes. A city found in the list shows the list's name and stays
     * clickable. A located city missing from the list shows its raw name, disabled, with the
     * unsupported notice. A null location shows the relocation prompt, enabled, so a click starts
     * locating again.
     */
    public void updateLocation(LocationInfo location) {
        Logger.debug("Process Location Event = " + location);
        this.location = location;
        if (location != null) {
            if (indexOfCity(location.getCity()) > -1) {
                int key = indexOfCity(location.getCity());
                currentCityBox.setText(cityNames.get(key));
                currentCityBox.setChecked(false);
                currentCityBox.setEnabled(true);
                unsupportedText.setVisibility(View.GONE);
                // Example: located "Ningbo City" does not contain a saved "Hangzhou". So while
                // autoSelect is still true, the listener gets onLocatedCity with the matching City
                // object.
                if (autoSelect && !location.getCity().contains(CityLocator.getInstance().getSelectedCity())) {
                    if (listener != null && cities != null) {
                        listener.onLocatedCity(cities.get(key));
                    }
                }
                updateCurrentCheck(cityNames.get(key));
            } else {
                currentCityBox.setText(location.getCity());
                currentCityBox.setChecked(false);
                currentCityBox.setEnabled(false);
                unsupportedText.setVisibility(View.VISIBLE);
            }
        } else {
            currentCityBox.setText(R.string.location_relocation);
            currentCityBox.setEnabled(true);
        }
    }

    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces both lists and the adapter contents, then marks the saved city as selected. A saved
     * name not in the list gives -1, which matches no grid cell, so nothing is checked.
     */
    public void setSupportCitys(List<City> cities) {
        this.cities = cities;
        cityNames.clear();
        cityAdapter.clear();
        cityAdapter.addAll(cities);
        for (City city : cities) {
            cityNames.add(city.getName());
        }
        String currentCity = CityLocator.getInstance().getSelectedCity();
        if (null != currentCity) {
            int key = cityNames.indexOf(currentCity);
            cityAdapter.setSelectedPosition(key);
        } else {
            int key = cityNames.indexOf(getResources().getString(R.string.location_default_city));
            cityAdapter.setSelectedPosition(key);
        }
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the user about a located city. If no list name is contained in it, a not-allowed dialog
     * appears. Otherwise a city-differs dialog appears, whose change button selects the matched
     * index through ChangeCityDialogListener.
     */
    public void setLocatedCity(String city) {
        int key = indexOfCity(city);
        if (key < 0) {
            new DialogBuilder(getContext())
                    .setMessage(R.string.city_un_allow)
                    .setPositiveButton(R.string.dialog_btn_cancel,
                            new CityUnallowedCancelListener(this))
                    .setNegativeButton(R.string.address_change,
                            new UnsupportedCityDialogListener(this))
                    .build()
                    .show();
        } else {
            ChangeCityDialogListener listener = new ChangeCityDialogListener(this, key);
            new DialogBuilder(getContext())
                    .setMessage(R.string.city_diff)
                    .setNegativeButton(R.string.dialog_btn_cancel, new CityDiffCancelListener(this))
                    .setPositiveButton(R.string.address_change, listener)
                    .build()
                    .show();
        }
        // Either way, later updateLocation calls stop reporting located cities.
        autoSelect = false;
    }

    /**
     * Starts CityLocator unless it is already locating. The result arrives later as an
     * AddressMessage on the EventBus, not through this view.
     */
    public void requestLocation() {
        CityLocator.getInstance().startLocate();
    }

    private View.OnClickListener currentCityClickListener = new CurrentCityClickListener(this);

    private View.OnClickListener backgroundClickListener = new PopupBackgroundClickListener(this);
}
