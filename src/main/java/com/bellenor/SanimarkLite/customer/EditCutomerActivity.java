/*
 * Reuses the add-customer form to edit an existing customer taken from the Intent. It pre-fills
 * every field, preselects the customer's type and sends the request to the edit endpoint with the
 * customer's own id. A reply counts as saved on HTTP 200 alone.
 */
package com.bellenor.SanimarkLite.customer;

import android.os.Bundle;
import android.widget.Spinner;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditCutomerActivity extends AddCutomerActivity {

    private Customer mCustomer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be read before super.onCreate, because the base onCreate calls the overridden
        // setCustomerTypes, which reads mCustomer. This screen needs the "customer" extra to be
        // present.
        mCustomer = (Customer) getIntent().getSerializableExtra("customer");
        super.onCreate(savedInstanceState);

        setFieldText(R.id.etFirstName, mCustomer.getCustFirstName());
        setFieldText(R.id.etMiddleName, mCustomer.getCustMiddleName());
        setFieldText(R.id.etLastName, mCustomer.getCustLastName());
        // A phone number of 0 is shown as a blank field instead of "0".
        setFieldText(R.id.etMobile, mCustomer.getCustPhoneNumber() != 0 ? "" + mCustomer.getCustPhoneNumber() : "");
        setFieldText(R.id.etAadhaar, mCustomer.getCustAadharNumber());
        Address address = mCustomer.getAddress();
        if (address != null) {
            setFieldText(R.id.etAddressLine1, address.getAddressLine1());
            setFieldText(R.id.etAddressLine2, address.getAddressLine2());
            setFieldText(R.id.etCity, address.getCity());
            setFieldText(R.id.etBlock, address.getBlock());
            setFieldText(R.id.etDistrict, address.getDistrict());
            setFieldText(R.id.etState, address.getState());
            setFieldText(R.id.etPostalCode, address.getPostalCode());
            setFieldText(R.id.etCountry, address.getCountry());
        }
    }

    @Override
    protected String getScreenTitle() {
        return "Edit Customer";
    }

    @Override
    protected void setCustomerTypes(List<CustomerType> customer_types) {
        super.setCustomerTypes(customer_types);
        for (int i = 0; i < mCustomerTypes.size(); i++) {
            String code = mCustomerTypes.get(i).getCustomerTypeCode();
            if (code != null && code.equalsIgnoreCase(mCustomer.getCustomerType())) {
                ((Spinner) findViewById(R.id.spinnerCustomerType)).setSelection(i + 1);
            }
        }
    }

    @Override
    protected int getCustomerId() {
        // Sends the existing id, so the request identifies the customer being edited rather than
        // creating a new one.
        return mCustomer.getCustomerId();
    }

    @Override
    protected void sendCustomer(SaniMarkApiEndPoint apiService, CustomerRegistrationRequest request) {
        // Only the HTTP status is checked; the response body is not inspected.
        apiService.editCustomer("SANID", request).enqueue(new Callback<EditCustomerResponse>() {
            @Override
            public void onResponse(Call<EditCustomerResponse> call, Response<EditCustomerResponse> response) {
                onCustomerSaved(response.code() == 200, "Customer updated successfully.");
            }

            @Override
            public void onFailure(Call<EditCustomerResponse> call, Throwable t) {
                onCustomerSaved(false, null);
            }
        });
    }
}
