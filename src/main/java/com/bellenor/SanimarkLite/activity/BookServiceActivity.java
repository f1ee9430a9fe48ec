/*
 * Lets the user book a service in three requests. The first request fills the provider spinner
 * with category names. Choosing a provider requests that category's services into the second
 * spinner. The submit button then validates both choices and the description before posting the
 * booking. Both spinners are bound to lists that the callbacks change in place and then notify
 * their adapters about. selectedcatId and selectedServiceId are written by the selection listeners
 * and read when the booking request is built, so submitting depends on both listeners having run.
 * One lazily built progress dialog is shared by all the requests.
 */
package com.bellenor.SanimarkLite.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.homescreen.HomeActivity;
import com.bellenor.SanimarkLite.pojo.BookServiceRequestDto;
import com.bellenor.SanimarkLite.pojo.BookServiceResponseDto;
import com.bellenor.SanimarkLite.pojo.SPServicesDTORequest;
import com.bellenor.SanimarkLite.pojo.SPServicesDTOResponse;
import com.bellenor.SanimarkLite.pojo.ServiceCategory;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: This activity is used to book a service from a service provider.
 */
public class BookServiceActivity extends AppCompatActivity
{
    private Spinner spService,spServiceProvider;
    private EditText etDescription;
    private Button btnSubmit;
    private ProgressDialog progressDialog;
    /**
     * Backs spServiceProvider. Index 0 holds the placeholder string and the category names follow
     * in response order.
     */
    private List<String> serviceproviderList;
    /**
     * Backs spService. getServicesList rebuilds it as the placeholder followed by service names.
     */
    private List<String> serviceList;
    /**
     * Last category list from the server, used to map a selected name back to its id. It is null
     * until the first successful response arrives.
     */
    private List<ServiceCategory> serviceCategoryList = null;
    /**
     * Both ids start at 0 until a matching selection is made, and are sent as they stand in the
     * booking request.
     */
    private int selectedcatId,selectedServiceId;
    /**
     * Last service list received with code 200, used to map a selected service name back to its
     * id.
     */
    private List<SPServicesDTOResponse> sp_serviceList = null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_service);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.book_service_action_bar_title));
        spService = (Spinner) findViewById(R.id.spService);
        spServiceProvider = (Spinner) findViewById(R.id.spServiceProvider);
        etDescription = (EditText) findViewById(R.id.etDescription);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        serviceproviderList = new ArrayList<String>();
        serviceproviderList.add(getResources().getString(R.string.choose_service_provider));
        // The request is asynchronous, so its callback runs after onCreate returns and finds the
        // provider adapter already set.
        getServiceCategoriesList();

        serviceList = new ArrayList<String>();
        serviceList.add(getResources().getString(R.string.choose_service));
        // Despite its name, this adapter drives the provider spinner over serviceproviderList, so
        // names appended later appear after notifyDataSetChanged.
        ArrayAdapter<String> servicedataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, serviceproviderList);
        servicedataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spServiceProvider.setAdapter(servicedataAdapter);

        //spinner item select
        spServiceProvider.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Matching is done by display text, not position. For example, categories A (id 3)
                // and B (id 7) give items [placeholder, A, B], and picking B sets selectedcatId to
                // 7 and requests services for 7.
                if(serviceCategoryList != null)
                {
                    for(int j=0;j<serviceCategoryList.size();j++)
                    {

                        // The loop does not stop at the first hit, so duplicate names trigger one
                        // request each and the last match sets the id. The placeholder causes a
                        // request only if a category has the same text.
                        if(serviceCategoryList.get(j).getCatName().equals(spServiceProvider.getSelectedItem().toString()))
                        {
                            selectedcatId = serviceCategoryList.get(j).getCatId();
                            getServicesList(selectedcatId);
                        }
                    }

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
//list of services
        ArrayAdapter<String> servicedataAdapterNew = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, serviceList);
        servicedataAdapterNew.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The service spinner holds only the placeholder until a category's services arrive.
        spService.setAdapter(servicedataAdapterNew);
        //spinner item select
        spService.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // If no service name matches, including when the placeholder is picked,
                // selectedServiceId keeps its previous value.
                if(sp_serviceList != null)
                {

                    for(int j=0;j<sp_serviceList.size();j++)
                    {


                        if(sp_serviceList.get(j).getServiceName().equals(spService.getSelectedItem().toString()))
                        {

                            selectedServiceId = sp_serviceList.get(j).getServiceId();

                        }

                    }

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Nothing is sent when validation fails, because checkForServiceRegisterAPI has
                // already shown a toast giving the reason.
                if(checkForServiceRegisterAPI())
                {
                    registerServiceAPI();
                }
            }
        });
    }

    /**
     * Description: This function is used to get service provider list
     */
    private void getServiceCategoriesList()
    {
        // Without a connection no request is made, and the provider spinner keeps only its
        // placeholder.
        if(AppUtil.isNetworkConnectionAvailable(BookServiceActivity.this, true))
        {
            showProgressDialog();
            SaniMarkApiEndPoint apiService;
            HashMap<String, String> key_value = new HashMap<String, String>();

            apiService = WebServiceUtil.getRetrofitInstance(BookServiceActivity.this, "http://203.0.113.10:8080/", key_value).
                    create(SaniMarkApiEndPoint.class);

            Call<List<ServiceCategory>> call = apiService.getServiceProviderList();

            call.enqueue(new Callback<List<ServiceCategory>>() {
                @Override
                public void onResponse(Call<List<ServiceCategory>> call, Response<List<ServiceCategory>> response) {
                    dismissProgressDialog();

                    Log.d("123", "onResponse");
                    // Retrofit's body() is null for non-success responses, and in that case the
                    // spinner is left unchanged.
                    serviceCategoryList = response.body();
                    Log.d("123", "List<User> userList = response.body();");
                    if (serviceCategoryList != null)
                    {
                        // Names are appended without clearing the list first, so every successful
                        // call adds after the existing entries.
                        for(int i = 0; i<serviceCategoryList.size(); i++)
                        serviceproviderList.add(serviceCategoryList.get(i).getCatName());
                        ((ArrayAdapter<?>) spServiceProvider.getAdapter()).notifyDataSetChanged();


                    }
                }

                @Override
                public void onFailure(Call<List<ServiceCategory>> call, Throwable t) {
                    dismissProgressDialog();
                    Log.d("123", String.valueOf(t.getMessage()));
                    AppUtil.showSimpleDialog(BookServiceActivity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }
    /**
     * Description: This function is used to get list of services by selecting service provider
     */
    private void getServicesList(int catId)
    {
        // This request has no connectivity check and does not show the progress dialog, though its
        // callbacks dismiss it.
        SaniMarkApiEndPoint apiService;
        HashMap<String, String> key_value = new HashMap<String, String>();

        apiService = WebServiceUtil.getRetrofitInstance(BookServiceActivity.this, "http://203.0.113.10:8080/", key_value).
                create(SaniMarkApiEndPoint.class);
        SPServicesDTORequest spServicesDTORequest = new SPServicesDTORequest(catId);
        Call<List<SPServicesDTOResponse>> call = apiService.getServiceData(spServicesDTORequest);

        call.enqueue(new Callback<List<SPServicesDTOResponse>>() {
            @Override
            public void onResponse(Call<List<SPServicesDTOResponse>> call, Response<List<SPServicesDTOResponse>> response) {
                dismissProgressDialog();
                // The list is reset before the status is checked. Any response therefore drops the
                // services of the previously chosen category and leaves at least the placeholder.
                serviceList.clear();
                serviceList.add(getResources().getString(R.string.choose_service));
                // Only a 200 replaces sp_serviceList; any other code keeps the earlier list for
                // name lookups.
                if(response.code() == 200) {
                    sp_serviceList = response.body();
                    if(sp_serviceList != null)
                    {
                        try
                        {
                            for(int i = 0; i< sp_serviceList.size(); i++)
                            serviceList.add(sp_serviceList.get(i).getServiceName());
                        }
                        catch(Exception e)
                        {
                          e.printStackTrace();
                        }
                    }

                }
                else {
                    try {

                        AppUtil.showSimpleDialog(BookServiceActivity.this,"Error","Server Error");

                    } catch (Exception e) {

                    }
                }
                ((ArrayAdapter<?>) spService.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<SPServicesDTOResponse>> call, Throwable throwable) {
                dismissProgressDialog();
                AppUtil.showSimpleDialog(BookServiceActivity.this,
                        getString(R.string.server_error),
                        getString(R.string.could_not_connect_to_server));
            }
        });
    }
    /**
     * Description: This function is used to submit the service booking request
     */
    public void registerServiceAPI()
    {
        if (AppUtil.isNetworkConnectionAvailable(BookServiceActivity.this, true))
        {
            SaniMarkApiEndPoint apiService;
            // Reads the stored user id, which falls back to 0 when none has been saved.
            int userId = AppUtil.getAppPreferences(this).getInt("userId", 0);
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();

            // Uses a different base path from the two list requests.
            apiService = WebServiceUtil.getRetrofitInstance(BookServiceActivity.this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            // The booking combines the stored user id, both ids taken from the spinners and the
            // description text exactly as typed.
            BookServiceRequestDto bookServiceRequestDto = new BookServiceRequestDto(userId,selectedcatId,selectedServiceId,etDescription.getText().toString());
            Call<BookServiceResponseDto> call = apiService.submitServiceDemand(bookServiceRequestDto);
            call.enqueue(new Callback<BookServiceResponseDto>() {
                @Override
                public void onResponse(Call<BookServiceResponseDto> call, Response<BookServiceResponseDto> response)
                {
                    dismissProgressDialog();
                    if (response.code() == 200)
                    {
                        BookServiceResponseDto bookServiceResponseDto = response.body();
                        // A 200 with an empty body shows nothing and starts nothing, although the
                        // dialog is already dismissed.
                        if (bookServiceResponseDto != null)
                        {
                            try
                            {
                                Toast.makeText(BookServiceActivity.this, bookServiceResponseDto.getMessage(), Toast.LENGTH_SHORT).show();
                                // HomeActivity is opened on top of this screen, and this activity
                                // is not finished here.
                                startActivity(new Intent(BookServiceActivity.this,HomeActivity.class));
                            }
                            catch(Exception e)
                            {
                               e.printStackTrace();
                            }
                        }
                    }
                    else {
                        try
                        {

                            AppUtil.showSimpleDialog(BookServiceActivity.this,"Error","Server Error");

                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<BookServiceResponseDto> call, Throwable throwable) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(BookServiceActivity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                }
            });

        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
        // Sets the transition used as this screen closes.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean retVal;
        switch(item.getItemId())
        {
            // The up arrow enabled in onCreate is routed to onBackPressed, so it closes the screen
            // with the same slide as the back key.
            case android.R.id.home:
                onBackPressed();
                retVal = true;
                break;

            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }
    /**
     * Description: This function is used to initialise progress dialog
     */
    private void showProgressDialog()
    {
        // The dialog is created once and reused for every request.
        if(progressDialog == null)
        {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            // A non-cancelable dialog cannot be closed with back or an outside touch, so it blocks
            // input until dismissDialog code runs.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }
    /**
     * Description: This function is used to dismiss progress dialog
     */
    private void dismissProgressDialog()
    {
        // The guard allows calls when the dialog was never created or is already hidden.
        if(progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Dismissing before destruction keeps a showing dialog from outliving its window.
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Description: This function is used to check for user data validation
     */
    private boolean checkForServiceRegisterAPI()
    {
        boolean dataValidation = false;
        // The checks run in a fixed order and only the first failure is reported. For example,
        // with a provider chosen but the service spinner still on its placeholder, only the
        // service toast appears. The description check tests length alone, so text of spaces
        // passes.
        if(spServiceProvider.getSelectedItem().toString().equals(getResources().getString(R.string.choose_service_provider)))
        {
            Toast.makeText(BookServiceActivity.this,getResources().
                    getString(R.string.provide_to_continue),Toast.LENGTH_SHORT).show();
        }
        else if(spService.getSelectedItem().toString().equals(getResources().getString(R.string.choose_service)))
        {
            Toast.makeText(BookServiceActivity.this,getResources().
                    getString(R.string.service_to_continue),Toast.LENGTH_SHORT).show();
        }
        else if(etDescription.getText().toString().length()<1)
        {
            Toast.makeText(BookServiceActivity.this,getResources().
                    getString(R.string.desc_to_continue),Toast.LENGTH_SHORT).show();
        }
        else
        {
            dataValidation = true;
        }
        return  dataValidation;
    }
}
