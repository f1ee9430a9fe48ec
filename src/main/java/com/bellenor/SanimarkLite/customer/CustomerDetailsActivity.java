/*
 * Shows a read-only view of one customer passed in through the Intent. It joins the name and
 * address parts into single lines and turns the stored customer-type code into its description
 * using the type table in the local database.
 */
package com.bellenor.SanimarkLite.customer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.database.DBHelper;

import java.util.List;

public class CustomerDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        mToolBarTitle.setText("Customer Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Customer customer = (Customer) getIntent().getSerializableExtra("customer");
        // Without a customer extra the screen keeps its empty layout, with only the toolbar set.
        if (customer == null) {
            return;
        }
        ((TextView) findViewById(R.id.tvName)).setText(joinNonEmpty(" ", customer.getCustFirstName(),
                customer.getCustMiddleName(), customer.getCustLastName()));
        ((TextView) findViewById(R.id.tvMobile)).setText("" + customer.getCustPhoneNumber());
        ((TextView) findViewById(R.id.tvAadhaarNumber)).setText(customer.getCustAadharNumber());

        // The raw code is shown if no stored type matches it. Matching ignores case, and the first
        // match wins.
        String customer_type = customer.getCustomerType();
        DBHelper dbHelper = new DBHelper(this);
        List<CustomerType> customerTypes = dbHelper.getAllCustomerType();
        dbHelper.close();
        for (CustomerType customerType : customerTypes) {
            if (customerType.getCustomerTypeCode() != null && customerType.getCustomerTypeCode().equalsIgnoreCase(customer_type)) {
                customer_type = customerType.getCustomerTypeDesc();
                break;
            }
        }
        ((TextView) findViewById(R.id.tvCustomerType)).setText(customer_type);

        Address address = customer.getAddress();
        if (address != null) {
            ((TextView) findViewById(R.id.tvAddress)).setText(joinNonEmpty(", ", address.getAddressLine1(),
                    address.getAddressLine2(), address.getBlock(), address.getCity(), address.getDistrict(),
                    address.getState(), address.getPostalCode(), address.getCountry()));
        }
    }

    /**
     * Trims each part, skips null or blank parts and puts the separator only between the kept
     * parts. For example, with ", " the parts "x", "  ", null and " y " give "x, y".
     */
    private static String joinNonEmpty(String separator, String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && part.trim().length() > 0) {
                if (text.length() > 0) {
                    text.append(separator);
                }
                text.append(part.trim());
            }
        }
        return text.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
