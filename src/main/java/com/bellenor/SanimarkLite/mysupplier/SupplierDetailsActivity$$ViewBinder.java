/*
 * Wires the supplier details screen's views into the activity's fields by resource id and sends
 * taps on the supplier name to the activity's edit handler. unbind later clears the same six
 * fields so the activity stops holding the views.
 */
package com.bellenor.SanimarkLite.mysupplier;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bellenor.SanimarkLite.R;

public class SupplierDetailsActivity$$ViewBinder<T extends com.bellenor.SanimarkLite.mysupplier.SupplierDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // An optional lookup returns null instead of failing when the layout lacks the id, so this
    // field and the other optional ones may stay null.
    view = finder.findOptionalView(source, R.id.layout_supplier_order_history, null);
    target.mLayoutSupplierOrderHistory = finder.castView(view, R.id.layout_supplier_order_history, "field 'mLayoutSupplierOrderHistory'");
    // The name view is looked up as required because a click listener is attached to it. A missing
    // id fails binding here, with a message naming the method that needed the view.
    view = finder.findRequiredView(source, R.id.tv_supplier_name, "method 'onClickEditSupplier'");
    target.mTvSupplierName = finder.castView(view, R.id.tv_supplier_name, "field 'mTvSupplierName'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap opens the editor only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditSupplier();
      }
    });
    view = finder.findOptionalView(source, R.id.tv_supplier_primary_contact_number, null);
    target.mTvSupplierSelfContactNumber = finder.castView(view, R.id.tv_supplier_primary_contact_number, "field 'mTvSupplierSelfContactNumber'");
    view = finder.findOptionalView(source, R.id.tv_supplier_company_address, null);
    target.mTvSupplierCompanyAddress = finder.castView(view, R.id.tv_supplier_company_address, "field 'mTvSupplierCompanyAddress'");
    view = finder.findOptionalView(source, R.id.tv_supplier_secondary_contact_number, null);
    target.mTvSupplierCompanyContactNumber = finder.castView(view, R.id.tv_supplier_secondary_contact_number, "field 'mTvSupplierCompanyContactNumber'");
    view = finder.findOptionalView(source, R.id.tv_company_name, null);
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the six fields that bind assigns.
    target.mLayoutSupplierOrderHistory = null;
    target.mTvSupplierName = null;
    target.mTvSupplierSelfContactNumber = null;
    target.mTvSupplierCompanyAddress = null;
    target.mTvSupplierCompanyContactNumber = null;
    target.mTvCompanyName = null;
  }
}
