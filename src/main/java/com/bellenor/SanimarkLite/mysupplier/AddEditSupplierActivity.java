/*
 * Shows a supplier form that either adds a new supplier or edits one handed over in the launching
 * intent. onCreate reads the edit flag and supplier extras once and fills the fields from them;
 * those two fields then decide, at save time, whether an add or an edit request is built. Saving
 * runs validation, then a local duplicate check for adds only, then either an asynchronous server
 * call or, without a network, a write to the local store. The progress dialog is shown before a
 * server call starts and is dismissed by whichever callback finishes it.
 */
package com.bellenor.SanimarkLite.mysupplier;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellenor.SanimarkLite.BaseActivity;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextInputEditText;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.vas.database.VASDBHelper;
import com.bellenor.SanimarkLite.vas.pojo.VASAddSellerDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASAddSellerRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASAddSellerResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASEditSellerRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASEditSellerResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchSellerDataList;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AddEditSupplierActivity extends BaseActivity {

    private static final String TAG = "AddEditSupplierActivity";

    /**
     * Created on first use and reused for every later request, so repeated saves do not stack
     * dialogs.
     */
    private ProgressDialog progressDialog;
    /**
     * Supplier being edited, taken from the intent; it stays null in add mode, and its seller id
     * names the record that an edit request or offline edit targets.
     */
    private VASGetSearchSellerDataList mVasGetSearchSellerDataList;
    /**
     * Stays false unless the intent carries the edit extra, so a plain launch always adds.
     */
    private boolean mIsEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_supplier);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Add Supplier");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Without extras the form stays empty and in add mode.
        if(getIntent() != null && getIntent().getExtras() != null) {
            // Bundle.getBoolean returns false for a missing key, so an intent with only the
            // supplier extra still behaves as an add.
            mIsEdit = getIntent().getExtras().getBoolean("intent_edit_supplier");
            mVasGetSearchSellerDataList = (VASGetSearchSellerDataList) getIntent().getExtras().
                    getSerializable("intent_key_supplier");

            setSupplierDetailsOnScreen();
        }

    }

    /**
     * Splits the stored full name on single spaces into the three name fields. For "Ann Marie Lee"
     * this gives Ann, Marie and Lee; for "Ann Lee" it gives Ann as first and Lee as middle, with
     * last left empty.
     */
    private void setSupplierDetailsOnScreen(){

        if(mVasGetSearchSellerDataList != null) {

            String name = mVasGetSearchSellerDataList.getSellerName();
            String first_name = "";
            String middle_name = "";
            String last_name = "";
            // A name with no space, including a null name, is put whole into the first-name field.
            if(name != null && name.contains(" ")) {
                String[] n = name.split(" ");
                if(n.length == 3) {
                    first_name = n[0];
                    middle_name = n[1];
                    last_name = n[2];
                } else if(n.length == 2) {
                    first_name = n[0];
                    middle_name = n[1];
                } else if(n.length == 1) {
                    first_name = n[0];
                }
            } else {
                first_name = name;
            }

            ((CustomTextInputEditText)findViewById(R.id.etFirstName)).setText(first_name);

            ((CustomTextInputEditText)findViewById(R.id.etMiddleName)).setText(middle_name);
            ((CustomTextInputEditText)findViewById(R.id.etLastName)).setText(last_name);

            String supplier_mob_number = mVasGetSearchSellerDataList.getPrimaryContactNo();
            ((CustomTextInputEditText)findViewById(R.id.etMobile)).setText(supplier_mob_number);

            // The company-name field shows the contact person value, which matches the save path,
            // where contact_person is read back from the same field.
            String supplier_company_name = mVasGetSearchSellerDataList.getContactPerson();
            ((CustomTextInputEditText)findViewById(R.id.etCompanyName)).setText(supplier_company_name);

            String supplier_company_address = mVasGetSearchSellerDataList.getAddress();
            ((CustomTextInputEditText)findViewById(R.id.etAddress)).setText(supplier_company_address);

            String supplier_company_number = mVasGetSearchSellerDataList.getSecondaryContactNo();
            ((CustomTextInputEditText)findViewById(R.id.etCompanyMobile)).setText(supplier_company_number);



        }
    }

    @OnClick(R.id.btnUpdate)
    public void onClickSaveSupplier(){

        // Rebuilds the full name as first, middle and last joined by single spaces. An empty
        // middle name still leaves its separators, so "Ann", "" and "Lee" become "Ann  Lee", and
        // that exact string is what the duplicate check and the request receive.
        String name = ((CustomTextInputEditText)findViewById(R.id.etFirstName)).getText().
                toString().trim() + " " +
                ((CustomTextInputEditText)findViewById(R.id.etMiddleName)).getText().toString().trim() +
                " " + ((CustomTextInputEditText)findViewById(R.id.etLastName)).getText().toString().trim();

        // Seller type and contact person are both taken from the company-name field, so the two
        // values are always equal.
        String type  = ((CustomTextInputEditText)findViewById(R.id.etCompanyName)).getText().
                toString().trim();

        String contact_person = ((CustomTextInputEditText) findViewById(R.id.etCompanyName)).getText().toString().trim();

        String primary_phone_number = ((CustomTextInputEditText) findViewById(R.id.etMobile)).getText().toString().trim();
        String secondary_phn_number = ((CustomTextInputEditText) findViewById(R.id.etCompanyMobile)).getText().toString().trim();
        String address = ((CustomTextInputEditText) findViewById(R.id.etAddress)).getText().toString().trim();

        // The argument order follows the constructor's parameter order, not the order of the
        // fields on screen.
        VASAddSellerDataList vasAddProductDataList = new VASAddSellerDataList(address,secondary_phn_number
                ,primary_phone_number,type,name,contact_person);

        // Validation marks every bad field before this single dialog appears, so the user sees all
        // errors at once.
        if(!validateSellerDataBeforeSave(vasAddProductDataList)){
            AppUtil.showSimpleDialog(this,"Supplier", "Enter correct input.");
            return;
        } else {

            // Looks for a local supplier with the same joined name and primary phone; the helper
            // is closed straight after the query.
            VASDBHelper vasdbHelper = new VASDBHelper(this);
            boolean is_exists = vasdbHelper.isExistsAnySellerWithThisNamePhoneNumber(name,primary_phone_number);
            vasdbHelper.close();
            // In edit mode the match is usually the supplier itself, so the check is skipped and
            // the save goes ahead.
            if(is_exists && !mIsEdit) {
                AppUtil.showSimpleDialog(this,"Supplier", "Supplier already exists.");
            } else {
                // The request types take a list, so the one supplier is wrapped in a single-item
                // list.
                List<VASAddSellerDataList> vasAddSellerDataLists = new ArrayList<>();
                vasAddSellerDataLists.add(vasAddProductDataList);
                saveSupplierInRemoteDB(vasAddSellerDataLists);
            }
       }
    }

    /**
     * Sends the supplier to the server when a network is available, choosing an edit request or an
     * add request. Without a network it stores each list item locally instead, then shows a dialog
     * whose Ok button clears the form.
     */
    private void saveSupplierInRemoteDB(List<VASAddSellerDataList> sellerListToBeSend) {

        if(AppUtil.isNetworkConnectionAvailable(this,true)) {

            // Shown before the request is queued; only the callbacks of the add or edit call
            // dismiss it.
            showProgressDialog();
            int me_id = DBUtil.getUserID(this);
            VASAddSellerRequest vasAddSellerRequest = new VASAddSellerRequest(me_id,sellerListToBeSend);
            // The body is sent as JSON, so the Content-Type header is set on the Retrofit
            // instance.
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type","application/json");
            Retrofit retrofitInstance = WebServiceUtil.getRetrofitInstance
                    (this, "http://203.0.113.10:8080/service/", key_value);
            SaniMarkApiEndPoint apiService =
                    retrofitInstance.create(SaniMarkApiEndPoint.class);
            // An edit sends the first list item along with the original seller id, then returns so
            // the add request is never queued.
            if(mIsEdit && mVasGetSearchSellerDataList != null) {
                editSupplierInRemoteDB(apiService, new VASEditSellerRequest(me_id, mVasGetSearchSellerDataList.getSellerId(), sellerListToBeSend.get(0)));
                return;
            }
            // enqueue runs the call in the background and delivers the callbacks on the main
            // thread, which is why they can touch dialogs and views directly.
            Call<VASAddSellerResponse> call = apiService.addSellerOfVAS(vasAddSellerRequest);
            call.enqueue(new retrofit2.Callback<VASAddSellerResponse>() {

                @Override
                public void onResponse(Call<VASAddSellerResponse> call, Response<VASAddSellerResponse> response) {
                    dismissProgressDialog();
                    // Only an exact 200 is treated as a reply to read; any other code shows the
                    // generic server error.
                    if (response.code() == 200) {

                        VASAddSellerResponse vasAddSellerResponse =
                                response.body();
                        String is_success = vasAddSellerResponse.getSellerMasterSaved();
                        String title;
                        String message;
                        // Counts as saved only when the trimmed status equals "success" in any
                        // letter case; a null or blank status counts as failure.
                        if(is_success != null && is_success.trim().length() > 0 && is_success.trim().
                                equalsIgnoreCase("success")) {

                            title = "Success";
                            message = "Supplier saved successfully.";
                        } else{
                            title = "Failure";
                            message = "Unable to complete the process.";
                        }

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AddEditSupplierActivity.this);
                        alertDialogBuilder.setTitle(title);
                        alertDialogBuilder.setMessage(message);
                        // Clearing the form only after Ok is pressed lets the user read the result
                        // before the fields empty for the next entry.
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                resetFieldsAfterAddSeller();
                            }
                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else {
                        AppUtil.showSimpleDialog(AddEditSupplierActivity.this,"Error",getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<VASAddSellerResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(AddEditSupplierActivity.this,"Error",getString(R.string.server_error));
                }
            });


        } else {

            // No connection: keep the supplier locally so it can be synced later
            int seller_id = 0;
            // A new supplier is stored with id 0; an offline edit keeps the original id so the
            // local row still refers to the same supplier.
            if(mIsEdit && (mVasGetSearchSellerDataList != null)) {
                seller_id = mVasGetSearchSellerDataList.getSellerId();
            }

            int me_id = DBUtil.getUserID(this);

            for(VASAddSellerDataList vas: sellerListToBeSend) {

                VASGetSearchSellerDataList vasGetSearchSellerDataList = new VASGetSearchSellerDataList(seller_id,me_id, vas.getSellerName(), vas.getSellerType(),
                        vas.getContact_person(), vas.getPrimaryContactNo(), vas.getSecondaryContactNo(),
                        vas.getAddress(), 0, "", 0, "");

                // A helper is opened and closed for each item, so no database handle outlives one
                // loop pass.
                VASDBHelper vasdbHelper = new VASDBHelper(this);
                boolean isExists = vasdbHelper.isExistsAnySellerWithThisNamePhoneNumber(vasGetSearchSellerDataList.
                        getSellerName(), vasGetSearchSellerDataList.getPrimaryContactNo());

                // Matching on name and primary phone makes this an upsert: a supplier saved
                // offline twice updates one row instead of adding a second.
                if (isExists) {
                    vasdbHelper.updateSeller(vasGetSearchSellerDataList, seller_id, 0);
                } else {
                    vasdbHelper.addSeller(vasGetSearchSellerDataList, seller_id, 0);

                }
                vasdbHelper.close();
            }
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Add Supplier");
            alertDialogBuilder.setMessage("Saved in your mobile. It will sync on internet available.");
            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    resetFieldsAfterAddSeller();
                }
            });
            alertDialogBuilder.create().show();

        }
    }

    /**
     * Changes the supplier opened for edit on the server; its old local row is dropped, so the next
     * pull of the list brings it back changed.
     */
    private void editSupplierInRemoteDB(SaniMarkApiEndPoint apiService, VASEditSellerRequest vasEditSellerRequest) {
        apiService.editSellerOfVAS(vasEditSellerRequest).enqueue(new retrofit2.Callback<VASEditSellerResponse>() {

            @Override
            public void onResponse(Call<VASEditSellerResponse> call, Response<VASEditSellerResponse> response) {
                dismissProgressDialog();
                // Unlike the add path, a successful edit does not clear the form, so the edited
                // values stay on screen.
                if (response.code() == 200) {
                    String is_success = response.body().getSellerUpdateSucessFull();
                    if(is_success != null && is_success.trim().equalsIgnoreCase("success")) {
                        VASDBHelper vasdbHelper = new VASDBHelper(AddEditSupplierActivity.this);
                        // The local row is removed only after the server confirms, so a failed or
                        // rejected edit leaves the local copy as it was.
                        vasdbHelper.deleteSeller(mVasGetSearchSellerDataList);
                        vasdbHelper.close();
                        AppUtil.showSimpleDialog(AddEditSupplierActivity.this, "Success", "Supplier updated successfully.");
                    } else {
                        AppUtil.showSimpleDialog(AddEditSupplierActivity.this, "Failure", "Unable to complete the process.");
                    }
                } else {
                    AppUtil.showSimpleDialog(AddEditSupplierActivity.this,"Error",getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<VASEditSellerResponse> call, Throwable t) {
                dismissProgressDialog();
                AppUtil.showSimpleDialog(AddEditSupplierActivity.this,"Error",getString(R.string.server_error));
            }
        });
    }

    /**
     * Empties all seven input fields and turns off every error message, returning the form to its
     * first state after a save.
     */
    private void resetFieldsAfterAddSeller() {

        ((CustomTextInputEditText) findViewById(R.id.etFirstName)).setText("");
        ((CustomTextInputEditText) findViewById(R.id.etMiddleName)).setText("");
        ((CustomTextInputEditText) findViewById(R.id.etLastName)).setText("");
        ((CustomTextInputEditText) findViewById(R.id.etMobile)).setText("");
        ((CustomTextInputEditText) findViewById(R.id.etCompanyName)).setText("");
        ((CustomTextInputEditText) findViewById(R.id.etAddress)).setText("");
        ((CustomTextInputEditText)findViewById(R.id.etCompanyMobile)).setText("");


        ((TextInputLayout) findViewById(R.id.first_name_wrapper)).setError(null);
        ((TextInputLayout) findViewById(R.id.first_name_wrapper)).setErrorEnabled(false);
        ((TextInputLayout)findViewById(R.id.middleNameWrapper)).setError(null);
        ((TextInputLayout)findViewById(R.id.middleNameWrapper)).setErrorEnabled(false);
        ((TextInputLayout)findViewById(R.id.lastNameWrapper)).setError(null);
        ((TextInputLayout)findViewById(R.id.lastNameWrapper)).setErrorEnabled(false);

        ((TextInputLayout) findViewById(R.id.wrapperMob)).setError(null);
        ((TextInputLayout) findViewById(R.id.wrapperMob)).setErrorEnabled(false);
        ((TextInputLayout) findViewById(R.id.wrapperCompanyName)).setError(null);
        ((TextInputLayout) findViewById(R.id.wrapperCompanyName)).setErrorEnabled(false);
        ((TextInputLayout) findViewById(R.id.wrapperAddress)).setError(null);
        ((TextInputLayout) findViewById(R.id.wrapperAddress)).setErrorEnabled(false);
        ((TextInputLayout)findViewById(R.id.wrapperCompanyMob)).setError(null);
        ((TextInputLayout)findViewById(R.id.wrapperCompanyMob)).setErrorEnabled(false);
    }

    /**
     * Returns true only when first name, last name, primary phone, address and company name are
     * non-blank and the two phone numbers differ. All checks run even after one fails, and each
     * field's error is set or cleared, so stale messages from an earlier attempt disappear.
     */
    private boolean validateSellerDataBeforeSave(VASAddSellerDataList vasAddSellerDataList) {

        boolean is_valid = true;
        if(vasAddSellerDataList == null) {
            is_valid = false;
        } else {

            vasAddSellerDataList.getSellerName();
            vasAddSellerDataList.getSellerType();
            String contact_person = vasAddSellerDataList.getContact_person();
            String primary_contact_number = vasAddSellerDataList.getPrimaryContactNo();
            String secondary_contact_number = vasAddSellerDataList.getSecondaryContactNo();
            String address = vasAddSellerDataList.getAddress();

            // First and last names are read from the screen because the joined name is never
            // blank; for example "Ann  " still has length.
            String first_name = ((CustomTextInputEditText) findViewById(R.id.etFirstName)).getText().toString().trim();
            String last_name = ((CustomTextInputEditText)findViewById(R.id.etLastName)).getText().toString().trim();

            if (first_name != null && first_name.trim().length() > 0) {

                ((TextInputLayout) findViewById(R.id.first_name_wrapper)).setErrorEnabled(false);
                ((TextInputLayout) findViewById(R.id.first_name_wrapper)).setError(null);



            } else {

                ((TextInputLayout) findViewById(R.id.first_name_wrapper)).setError("First name should not empty.");
                ((TextInputLayout) findViewById(R.id.first_name_wrapper)).setErrorEnabled(true);

                is_valid = false;
            }

            if (last_name != null && last_name.trim().length() > 0) {

                ((TextInputLayout) findViewById(R.id.lastNameWrapper)).setErrorEnabled(false);
                ((TextInputLayout) findViewById(R.id.lastNameWrapper)).setError(null);



            } else {

                ((TextInputLayout) findViewById(R.id.lastNameWrapper)).setError("Last name should not empty.");
                ((TextInputLayout) findViewById(R.id.lastNameWrapper)).setErrorEnabled(true);

                is_valid = false;
            }

            if(primary_contact_number != null && primary_contact_number.trim().length() > 0) {

                ((TextInputLayout)findViewById(R.id.wrapperMob)).setErrorEnabled(false);
                ((TextInputLayout)findViewById(R.id.wrapperMob)).setError(null);

            } else{
                ((TextInputLayout)findViewById(R.id.wrapperMob)).setError("Primary contact number should not empty.");
                ((TextInputLayout)findViewById(R.id.wrapperMob)).setErrorEnabled(true);

                is_valid = false;

            }

            // Compares the phones after trimming and ignoring case. If both are empty they count
            // as equal, so the secondary field is flagged too.
            if(primary_contact_number != null && secondary_contact_number != null && primary_contact_number.trim().
                    equalsIgnoreCase(secondary_contact_number.trim())) {

                ((TextInputLayout)findViewById(R.id.wrapperCompanyMob)).setError("Primary contact number " +
                        "Secondary Contact number can't be same.");
                ((TextInputLayout)findViewById(R.id.wrapperCompanyMob)).setErrorEnabled(true);

                is_valid = false;
            } else {

                ((TextInputLayout)findViewById(R.id.wrapperCompanyMob)).setErrorEnabled(false);
                ((TextInputLayout)findViewById(R.id.wrapperCompanyMob)).setError(null);


            }


            if(address != null && address.trim().length() > 0) {

                ((TextInputLayout)findViewById(R.id.wrapperAddress)).setErrorEnabled(false);
                ((TextInputLayout)findViewById(R.id.wrapperAddress)).setError(null);

            } else {

                ((TextInputLayout)findViewById(R.id.wrapperAddress)).setError("Address should not empty.");
                ((TextInputLayout)findViewById(R.id.wrapperAddress)).setErrorEnabled(true);

                is_valid = false;
            }

            if(contact_person != null && contact_person.trim().length() > 0) {

                ((TextInputLayout)findViewById(R.id.wrapperCompanyName)).setErrorEnabled(false);
                ((TextInputLayout)findViewById(R.id.wrapperCompanyName)).setError(null);

            } else {

                ((TextInputLayout)findViewById(R.id.wrapperCompanyName)).setError("Company name should not empty.");
                ((TextInputLayout)findViewById(R.id.wrapperCompanyName)).setErrorEnabled(true);

                is_valid = false;

            }
        }



        // A null data object returns false without touching any error message.
        return is_valid;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen; the item is still passed to the superclass.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Reuses one dialog and makes it non-cancelable, so the user cannot dismiss it and tap save
     * again while a request is running.
     */
    private void showProgressDialog() {

        if(progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            // Set only when the dialog is created, since the reused instance keeps its settings.
            progressDialog.setCancelable(false);
        }

        progressDialog.show();


    }

    /**
     * The isShowing check lets callbacks and onDestroy both call this without dismissing a dialog
     * twice.
     */
    private void dismissProgressDialog() {

        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {

        // Dismisses a dialog that may still be open when the activity is destroyed before a
        // callback arrives, so its window is not left attached to a finished activity.
        dismissProgressDialog();
        super.onDestroy();
    }
}
