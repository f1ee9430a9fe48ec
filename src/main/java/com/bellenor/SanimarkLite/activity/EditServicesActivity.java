/*
 * Lets the user build a list of services and return their ids to the calling activity. Provider
 * categories are fetched from the server into the first spinner. Choosing a category records it as
 * a tag and fetches that category's services into the second spinner. Choosing a service adds its
 * name as a removable tag. Done turns the service tag names back into ids through every service
 * loaded during the session, then finishes with result code 3 and an integer list under
 * "serviceIdList". Names, not ids, link spinners, tags and the returned list, so matching
 * throughout is by exact string equality.
 */
package com.bellenor.SanimarkLite.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.bellenor.SanimarkLite.R;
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
import retrofit2.Response;

public class EditServicesActivity extends AppCompatActivity {

    /**
     * spService holds service names; spServiceProvider holds category names.
     */
    private Spinner spService, spServiceProvider;
    private TagContainerLayout srviceTagView,spTagView;
    /**
     * Server categories, used to map a selected category name back to its id. It stays null until
     * the category request returns a body.
     */
    private List<ServiceCategory> serviceCategoryList = null;
    /**
     * Backing list of the provider spinner adapter. It is mutated in place, so the adapter only
     * needs notifyDataSetChanged.
     */
    private List<String> serviceproviderList;
    /**
     * Backing list of the service spinner adapter. getServicesList clears and refills it in place
     * for each chosen category.
     */
    private List<String> serviceList;
    private Button btnDone;
    private ProgressDialog progressDialog;
    /**
     * Service ids collected on Done. contains() checks keep each id in it at most once.
     */
    private ArrayList<Integer> serviceTagsList;
    private int selectedcatId;

    /**
     * Services of the most recently fetched category. It is null until the first getServicesList
     * response with a body, and Done uses it as the sign that any services were loaded.
     */
    private List<SPServicesDTOResponse> sp_serviceList = null;
    /**
     * Every service fetched in this session, across all chosen categories. Done resolves tag names
     * against it, so tags from an earlier category still get their ids.
     */
    private List<SPServicesDTOResponse> loadedServicesList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_services);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.edit_services_action_bar_title));

        btnDone = (Button) findViewById(R.id.btnDone);
        spTagView = (TagContainerLayout) findViewById(R.id.spTagView);
        srviceTagView = (TagContainerLayout) findViewById(R.id.srviceTagView);

        // Setup for spTagView
        spTagView.setTagBackgroundColor(getResources().getColor(R.color.colorPrimary));
        spTagView.setBorderColor(getResources().getColor(R.color.white));
        spTagView.setTagBorderColor(getResources().getColor(R.color.white));
        spTagView.setBackgroundColor(Color.TRANSPARENT);
        spTagView.setTagTextColor(getResources().getColor(R.color.white));
        spTagView.setCrossColor(getResources().getColor(R.color.white));
        spTagView.setEnableCross(true);
        spTagView.setCrossAreaPadding(20);
        spTagView.setTagHorizontalPadding(20);
        float spScaledDensity=getResources().getDisplayMetrics().scaledDensity;
        // TagContainerLayout takes pixels, so 14sp is scaled by scaledDensity. For example, a
        // scaledDensity of 2.0 gives 28px.
        spTagView.setTagTextSize(14f*spScaledDensity); //sp to px

        //Setup for srviceTagView
        srviceTagView.setTagBackgroundColor(getResources().getColor(R.color.colorPrimary));
        srviceTagView.setBorderColor(getResources().getColor(R.color.white));
        srviceTagView.setTagBorderColor(getResources().getColor(R.color.white));
        srviceTagView.setBackgroundColor(Color.TRANSPARENT);
        srviceTagView.setTagTextColor(getResources().getColor(R.color.white));
        srviceTagView.setCrossColor(getResources().getColor(R.color.white));
        srviceTagView.setEnableCross(true);
        srviceTagView.setCrossAreaPadding(20);
        srviceTagView.setTagHorizontalPadding(20);
        float serviceScaledDensity=getResources().getDisplayMetrics().scaledDensity;
        srviceTagView.setTagTextSize(14f*serviceScaledDensity); //sp to px


        serviceTagsList=new ArrayList<Integer>();

        spService=(Spinner)findViewById(R.id.spService);
        spServiceProvider=(Spinner)findViewById(R.id.spServiceProvider);

        serviceproviderList=new ArrayList<>();
        // Index 0 is a placeholder. Server category names are appended after it, so a category's
        // spinner position is its list index plus one.
        serviceproviderList.add("Choose Service Provider");

        // The request is asynchronous, and its callback runs on the main thread after onCreate
        // returns. The provider adapter set up below therefore already exists when the callback
        // calls notifyDataSetChanged.
        getServiceCategoriesList();

        serviceList=new ArrayList<>();
        serviceList.add("Choose Service");

        //for service provider spinner

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(EditServicesActivity.this,
                android.R.layout.simple_spinner_item, serviceproviderList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spServiceProvider.setAdapter(adapter);
        spServiceProvider.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinners also fire this for their initial selection. The code acts only when the
                // selected text equals a loaded category name, so the placeholder is ignored
                // unless a category has the same text.
                if(serviceCategoryList!=null){
                    // The loop does not stop at the first match, so categories sharing a name each
                    // trigger a services request.
                    for (int j=0;j<serviceCategoryList.size();j++){
                        if (serviceCategoryList.get(j).getCatName().equals(spServiceProvider.getSelectedItem().toString())) {
                            selectedcatId=serviceCategoryList.get(j).getCatId();
                            getServicesList(selectedcatId);
                            // The tag is added only once per category name, though the services
                            // request repeats on every selection.
                            if (!spTagView.getTags().contains(spServiceProvider.getSelectedItem().toString())) {
                                spTagView.addTag("" + spServiceProvider.getSelectedItem().toString());
                            }

                        }

                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //for service spinner

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(EditServicesActivity.this,
                android.R.layout.simple_spinner_item, serviceList);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spService.setAdapter(adapter1);
        spService.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(sp_serviceList!=null){
                    for (int j=0;j<sp_serviceList.size();j++){
                        // This adds a tag only for names in the current category's services that
                        // are not tagged yet. The placeholder is skipped unless a service shares
                        // its text, and reselecting a service adds no duplicate.
                        if (sp_serviceList.get(j).getServiceName().equals(spService.getSelectedItem().toString())&&!srviceTagView.getTags().contains(spService.getSelectedItem().toString())){

                            srviceTagView.addTag(""+spService.getSelectedItem().toString());

                        }

                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        srviceTagView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // Removing a tag drops the service from the result. Its id is never collected on
                // Done because ids are built only from the tags present then.
                srviceTagView.removeTag(position);
            }
        });



        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                List<String> servicesList=srviceTagView.getTags();

                // services are not loaded until a provider has been chosen
                if (sp_serviceList != null) {
                    // Each loaded service is compared with each tag name. If the same service was
                    // loaded twice, the contains check keeps its id once. Two different services
                    // with the same name would both contribute their ids.
                    for(int i=0;i<loadedServicesList.size();i++){
                        for (int j=0;j<servicesList.size();j++){
                            if (loadedServicesList.get(i).getServiceName().equals(servicesList.get(j).toString())
                                    && !serviceTagsList.contains(loadedServicesList.get(i).getServiceId())){

                                serviceTagsList.add(loadedServicesList.get(i).getServiceId());
                            }
                        }
                    }
                }

                // The result is returned only when at least one service tag exists. A tag whose
                // name matched no loaded service contributes no id.
                if(srviceTagView.getTags().size()>0){
                    Intent referralIntent = new Intent();
                    referralIntent.putIntegerArrayListExtra("serviceIdList",serviceTagsList);
                    // The caller receives result code 3 together with the id list.
                    setResult(3, referralIntent);
                    finish();
                }else{
                    Toast.makeText(EditServicesActivity.this, "Choose Service to continue", Toast.LENGTH_SHORT).show();
                }



            }
        });

    }

    private void getServiceCategoriesList() {
        if (AppUtil
                .isNetworkConnectionAvailable(EditServicesActivity.this, true)) {
            showProgressDialog();

            final HashMap<String, String> key_value = new HashMap<String, String>();
            final SaniMarkApiEndPoint apiService =
                    WebServiceUtil.getRetrofitInstance(EditServicesActivity.this, "http://203.0.113.10:8080/", key_value).create(SaniMarkApiEndPoint.class);

            Call<List<ServiceCategory>> call =
                    apiService.getServiceProviderList();

            // make request to server
            call.enqueue(new retrofit2.Callback<List<ServiceCategory>>() {
                @Override
                public void onResponse(Call<List<ServiceCategory>> call, Response<List<ServiceCategory>> response) {
                    dismissProgressDialog();
                    Log.d("123","onResponse");
                    // The body is used without a status check. A null body leaves
                    // serviceCategoryList null, so provider selections do nothing.
                    serviceCategoryList = response.body();
                    Log.d("123","List<User> userList = response.body();");
                    if (serviceCategoryList != null ) {

                        for(int i=0;i<serviceCategoryList.size();i++) {
                            // Category names are appended after the placeholder in server order.
                            serviceproviderList.add(serviceCategoryList.get(i).getCatName());
                        }
                        ((ArrayAdapter<?>) spServiceProvider.getAdapter()).notifyDataSetChanged();



                    }
                }

                @Override
                public void onFailure(Call<List<ServiceCategory>> call, Throwable t) {
                    dismissProgressDialog();
                    Log.d("123",String.valueOf(t.getMessage()));
                    // A failed request leaves the provider spinner holding only its placeholder.
                    AppUtil.showSimpleDialog(EditServicesActivity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                }
            });

        }
    }

    /**
     * No progress dialog is shown for this request. The guarded dismiss in the callbacks is then a
     * no-op, unless the category dialog is still showing.
     */
    private void getServicesList(int catId) {

        final HashMap<String, String> key_value = new HashMap<String, String>();
        final SaniMarkApiEndPoint apiService =
                WebServiceUtil.getRetrofitInstance(EditServicesActivity.this, "http://203.0.113.10:8080/", key_value).create(SaniMarkApiEndPoint.class);

        Call<List<SPServicesDTOResponse>> call =
                apiService.getServiceData(new SPServicesDTORequest(catId));

        // make request to server
        call.enqueue(new retrofit2.Callback<List<SPServicesDTOResponse>>() {
            @Override
            public void onResponse(Call<List<SPServicesDTOResponse>> call, Response<List<SPServicesDTOResponse>> response) {

                dismissProgressDialog();
                // The list is cleared before the status check and the placeholder is restored only
                // on 200. After any other status the service spinner becomes empty, which the
                // notify call at the end then displays.
                serviceList.clear();

                int statusCode = response.code();

                if (statusCode == 200) {

                    serviceList.add("Choose Service");
                    // This replaces the previous category's services, so service selections only
                    // match names from the latest category.
                    sp_serviceList = response.body();

                    if (sp_serviceList != null) {
                        // Appended, never cleared, so loadedServicesList keeps growing as more
                        // categories are chosen. This is why Done can still map tags from earlier
                        // categories to ids.
                        loadedServicesList.addAll(sp_serviceList);
                        try {
                            for (int i = 0; i < sp_serviceList.size(); i++) {
                                serviceList.add(sp_serviceList.get(i).getServiceName());
                            }
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }

                } else {

                    try {
                        AppUtil.showSimpleDialog(EditServicesActivity.this, "Error", "Server Error");
                    } catch (Exception e) {
                    }
                }
                ((ArrayAdapter<?>) spService.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<SPServicesDTOResponse>> call, Throwable throwable) {
                // On a network failure serviceList is left as it was, so the spinner keeps the
                // previous category's services.
                dismissProgressDialog();
                AppUtil.showSimpleDialog(EditServicesActivity.this,
                        getString(R.string.server_error),
                        getString(R.string.could_not_connect_to_server));
            }
        });
    }

    private void showProgressDialog() {
        // The dialog is created once and reused across requests.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(
                    EditServicesActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down, so no dialog window outlives
        // the activity.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must follow super.onBackPressed(), which finishes the activity, to replace its exit
        // animation.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Up behaves like back, so it leaves without setting a result and with the same
                // slide animation.
                onBackPressed();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
