/*
 * Collects a new customer's details from a form, validates them, and registers the customer with
 * the web service through Retrofit. Its protected hooks let the edit screen reuse the same flow.
 * On create it fills the customer-type spinner from the local database, or fetches the types from
 * the server when none are stored. Save trims every field, marks each invalid one, requires a real
 * type, builds a CustomerRegistrationRequest with the stored user id and hands it to sendCustomer.
 * The reply ends in onCustomerSaved, which shows the outcome and finishes on success. One progress
 * dialog wraps each network call.
 */
package com.bellenor.SanimarkLite.customer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCutomerActivity extends AppCompatActivity {

    /**
     * Mirrors the spinner minus its placeholder row: spinner position p maps to
     * mCustomerTypes.get(p - 1). For example, position 2 selects element 1.
     */
    protected List<CustomerType> mCustomerTypes;
    /**
     * Created lazily on first use and then reused for every request this screen makes.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        mToolBarTitle.setText(getScreenTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Must exist before setCustomerTypes runs, because that method clears and refills this
        // list.
        mCustomerTypes = new ArrayList<>();
        DBHelper dbHelper = new DBHelper(this);
        List<CustomerType> customer_types = dbHelper.getAllCustomerType();
        dbHelper.close();
        // Stored types are used directly. Otherwise the spinner shows only the placeholder until
        // the server fetch returns.
        if (customer_types != null && customer_types.size() > 0) {
            setCustomerTypes(customer_types);
        } else {
            setCustomerTypes(new ArrayList<CustomerType>());
            fetchCustomerTypes();
        }

        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickSave();
            }
        });
    }

    protected String getScreenTitle() {
        return "Add Customer";
    }

    /**
     * Replaces the whole list rather than appending to it, so a second call (for example, after a
     * fetch) never duplicates types. Index 0 of the adapter is always the placeholder prompt.
     */
    protected void setCustomerTypes(List<CustomerType> customer_types) {
        mCustomerTypes.clear();
        mCustomerTypes.addAll(customer_types);
        List<String> type_names = new ArrayList<>();
        type_names.add("Select customer type");
        for (CustomerType customerType : mCustomerTypes) {
            type_names.add(customerType.getCustomerTypeDesc());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, type_names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner) findViewById(R.id.spinnerCustomerType)).setAdapter(adapter);
    }

    /**
     * Does nothing when there is no network, and the spinner then keeps only the placeholder. The
     * fetched types update the spinner only; this method does not write them to the database.
     */
    private void fetchCustomerTypes() {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            String master_key = AppUtil.getAppPreferences(this).getString("master_key", "");
            HashMap<String, String> key_value = new HashMap<>();
            // A stored master key is sent when present; an empty or missing one is replaced by a
            // fixed header value.
            if (master_key != null && master_key.length() > 0) {
                key_value.put("master_key", master_key);
            } else {
                key_value.put("master_key", "TEMP");
            }
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil
                    .getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value)
                    .create(SaniMarkApiEndPoint.class);
            Call<FetchCustomerTypeResponse> call = apiService.fetchCustomerType("SANID");
            call.enqueue(new Callback<FetchCustomerTypeResponse>() {
                @Override
                public void onResponse(Call<FetchCustomerTypeResponse> call, Response<FetchCustomerTypeResponse> response) {
                    dismissProgressDialog();
                    // Needs HTTP 200, a body and a non-null type list. Any other reply, or a
                    // transport failure, shows the generic server error dialog.
                    if (response.code() == 200 && response.body() != null && response.body().getCustomerType() != null) {
                        setCustomerTypes(response.body().getCustomerType());
                    } else {
                        AppUtil.showSimpleDialog(AddCutomerActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<FetchCustomerTypeResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(AddCutomerActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * A null value is shown as an empty field rather than being passed to setText.
     */
    protected void setFieldText(int id, String text) {
        ((EditText) findViewById(id)).setText(text != null ? text : "");
    }

    private String getFieldText(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    /**
     * Sets the field's error message when the value is invalid and clears any earlier error when
     * it is valid, then returns the validity so results can be combined.
     */
    private boolean checkField(int id, boolean is_valid, String message) {
        ((EditText) findViewById(id)).setError(is_valid ? null : message);
        return is_valid;
    }

    private void onClickSave() {
        String first_name = getFieldText(R.id.etFirstName);
        String last_name = getFieldText(R.id.etLastName);
        String mobile = getFieldText(R.id.etMobile);
        String aadhaar = getFieldText(R.id.etAadhaar);
        String address_line1 = getFieldText(R.id.etAddressLine1);
        String city = getFieldText(R.id.etCity);
        String state = getFieldText(R.id.etState);
        String postal_code = getFieldText(R.id.etPostalCode);

        // The checks are combined with &= rather than &&, so every field is checked and every
        // invalid one shows its error at once. For example, an empty first name together with a
        // 9-digit mobile number flags both fields.
        boolean is_valid = checkField(R.id.etFirstName, first_name.length() > 0, "First name should not empty.");
        is_valid &= checkField(R.id.etLastName, last_name.length() > 0, "Last name should not empty.");
        is_valid &= checkField(R.id.etMobile, mobile.length() == 10 && TextUtils.isDigitsOnly(mobile), "Enter a 10 digit mobile number.");
        // Aadhaar is optional: an empty value passes, and anything else must be exactly 12 digits.
        is_valid &= checkField(R.id.etAadhaar, aadhaar.length() == 0 || (aadhaar.length() == 12 && TextUtils.isDigitsOnly(aadhaar)), "Aadhaar number should be 12 digits.");
        is_valid &= checkField(R.id.etAddressLine1, address_line1.length() > 0, "Address should not empty.");
        is_valid &= checkField(R.id.etCity, city.length() > 0, "City should not empty.");
        is_valid &= checkField(R.id.etState, state.length() > 0, "State should not empty.");
        is_valid &= checkField(R.id.etPostalCode, postal_code.length() == 6 && TextUtils.isDigitsOnly(postal_code), "Pincode should be 6 digits.");
        if (!is_valid) {
            return;
        }
        int type_position = ((Spinner) findViewById(R.id.spinnerCustomerType)).getSelectedItemPosition();
        // Position 0 is the placeholder prompt, so a type must be chosen before any request is
        // built.
        if (type_position <= 0) {
            AppUtil.showSimpleDialog(this, "Customer", "Select customer type.");
            return;
        }

        Address address = new Address();
        address.setAddressLine1(address_line1);
        address.setAddressLine2(getFieldText(R.id.etAddressLine2));
        address.setCity(city);
        address.setBlock(getFieldText(R.id.etBlock));
        address.setDistrict(getFieldText(R.id.etDistrict));
        address.setState(state);
        address.setPostalCode(postal_code);
        address.setCountry(getFieldText(R.id.etCountry));

        DBHelper dbHelper = new DBHelper(this);
        int user_id = dbHelper.getUser().getUserDto().getUserId();
        dbHelper.close();

        // The mobile number has already passed the 10-digit check when it is parsed as a long. The
        // selected type's code is found with the position-minus-one mapping, and the argument
        // passed as null is left unset.
        CustomerRegistrationRequest request = new CustomerRegistrationRequest(getCustomerId(), first_name,
                getFieldText(R.id.etMiddleName), last_name, Long.parseLong(mobile), aadhaar,
                mCustomerTypes.get(type_position - 1).getCustomerTypeCode(), null, user_id, address);
        // Without a network connection the request is dropped silently and the form stays open.
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            String auth_key = AppUtil.getAppPreferences(this).getString("auth_key", "");
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("auth_key", auth_key);
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil
                    .getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value)
                    .create(SaniMarkApiEndPoint.class);
            sendCustomer(apiService, request);
        }
    }

    /**
     * Zero is sent for a new customer; the edit screen overrides this to return the existing id.
     */
    protected int getCustomerId() {
        return 0;
    }

    /**
     * Counts as saved when the server answers HTTP 200 and the body either has no validation block
     * or one marked successful.
     */
    protected void sendCustomer(SaniMarkApiEndPoint apiService, CustomerRegistrationRequest request) {
        apiService.customerRegistration(request).enqueue(new Callback<CustomerRegisterResponse>() {
            @Override
            public void onResponse(Call<CustomerRegisterResponse> call, Response<CustomerRegisterResponse> response) {
                RequestValidation validation = response.body() != null ? response.body().getRequestValidation() : null;
                onCustomerSaved(response.code() == 200 && (validation == null || validation.isSuccesfullyValidated()),
                        "Customer added successfully.");
            }

            @Override
            public void onFailure(Call<CustomerRegisterResponse> call, Throwable t) {
                onCustomerSaved(false, null);
            }
        });
    }

    /**
     * Both subclass and base replies finish here. The dialog is dismissed first; then the activity
     * shows a toast and closes on success, or shows the server error dialog and stays open.
     */
    protected void onCustomerSaved(boolean is_saved, String message) {
        dismissProgressDialog();
        if (is_saved) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            AppUtil.showSimpleDialog(this, "Error", getString(R.string.server_error));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * The guard allows safe calls before any dialog exists or after it is already hidden.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing so it is not left attached to the destroyed
        // activity.
        dismissProgressDialog();
        super.onDestroy();
    }
}
