/*
 * Wires MainHomeFragment's annotated fields and click methods to views found in a source at bind
 * time, and clears those fields again on unbind. bind looks up each view by resource id through
 * the Finder and casts it to the field's type. For the two clickable views it also installs a
 * debouncing listener that calls back into the target. unbind nulls all eight fields, so the
 * fragment holds none of the views afterwards.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.address.view.AddressPopupView;

public class MainHomeFragment$$ViewBinder<T extends MainHomeFragment>
  implements ViewBinder<T>
{
  public void bind(Finder finder, final T target, Object source)
  {
    // findRequiredView fails with the given description if the id is absent, so every view bound
    // here must exist in the inflated layout; one view backs both the field and the click method.
    View startRecycleView = (View)finder.findRequiredView(source, R.id.start_recycle, "field 'startRecycleBtn' and method 'startRecycle'");
    target.startRecycleBtn = ((Button)finder.castView(startRecycleView, R.id.start_recycle, "field 'startRecycleBtn'"));
    // DebouncingOnClickListener forwards taps to doClick but drops clicks that follow too closely,
    // so a burst of taps runs startRecycle once.
    startRecycleView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.startRecycle();
      }
    });
    // These two views are only looked up, never cast, because their fields are typed as plain
    // View.
    target.mStartRecycleView = ((View)finder.findRequiredView(source, R.id.start_recycle_anim, "field 'mStartRecycleView'"));
    target.mStartRecycleView2 = ((View)finder.findRequiredView(source, R.id.start_recycle_anim_2, "field 'mStartRecycleView2'"));
    View homeToMallView = (View)finder.findRequiredView(source, R.id.home_to_mall, "field 'homeToMallTV' and method 'homeToMall'");
    target.homeToMallTV = ((TextView)finder.castView(homeToMallView, R.id.home_to_mall, "field 'homeToMallTV'"));
    homeToMallView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.homeToMall();
      }
    });
    View popupView = (View)finder.findRequiredView(source, R.id.address_popup_view, "field 'mAddressPopupView'");
    target.mAddressPopupView = ((AddressPopupView)finder.castView(popupView, R.id.address_popup_view, "field 'mAddressPopupView'"));
    target.mBottomBarImage1 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.home_bottom_bar_1, "field 'mBottomBarImage1'"), R.id.home_bottom_bar_1, "field 'mBottomBarImage1'"));
    target.mBottomBarImage2 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.home_bottom_bar_2, "field 'mBottomBarImage2'"), R.id.home_bottom_bar_2, "field 'mBottomBarImage2'"));
    target.mBottomBarImage3 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.home_bottom_bar_3, "field 'mBottomBarImage3'"), R.id.home_bottom_bar_3, "field 'mBottomBarImage3'"));
  }

  /**
   * Once this runs every bound field is null, so fragment code that runs later cannot rely on
   * these views.
   */
  public void unbind(T target)
  {
    target.startRecycleBtn = null;
    target.mStartRecycleView = null;
    target.mStartRecycleView2 = null;
    target.homeToMallTV = null;
    target.mAddressPopupView = null;
    target.mBottomBarImage1 = null;
    target.mBottomBarImage2 = null;
    target.mBottomBarImage3 = null;
  }
}
