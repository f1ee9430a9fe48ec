/*
 * Reuses the payables list screen to show orders by overriding its title, its total label, and
 * which amount from the date-wise payables response is shown as the total.
 */
package com.bellenor.SanimarkLite.addOrder;

import com.bellenor.SanimarkLite.mypayables.MyPayablesActivity;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWisePayablesResponse;

public class MyOrdersListActivity extends MyPayablesActivity {

    @Override
    protected String getScreenTitle() {
        return "My Orders";
    }

    @Override
    protected String getTotalLabel() {
        return "Total order amount";
    }

    @Override
    protected Integer getTotalAmount(VASGetDateWisePayablesResponse vasGetDateWisePayablesResponse) {
        return vasGetDateWisePayablesResponse.getOrderedAmt();
    }
}
