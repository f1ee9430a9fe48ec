/*
 * Lets the user type a place name, pick a suggestion, and save it as their address with its
 * coordinates. Each edit of two or more trimmed characters calls searchPlaces, which tracks only
 * the newest search in searchCall and fills the shared places list. Tapping a row calls
 * getPlaceDetail, whose result becomes selectedPlace and fills the address label. Save runs
 * saveAddress, which merges that place into the user read from DBHelper and posts the update with
 * the stored auth_key. One reusable progress dialog covers detail lookups and the save, but not
 * searches.
 */
package com.bellenor.SanimarkLite.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.adapter.PlacesListAdapter;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.location.PlaceDetailResponce;
import com.bellenor.SanimarkLite.location.PlaceGeomatryLatlong;
import com.bellenor.SanimarkLite.location.PlaceGeomatryResponce;
import com.bellenor.SanimarkLite.location.SearchLocationResponce;
import com.bellenor.SanimarkLite.pojo.SearchLocationList;
import com.bellenor.SanimarkLite.pojo.UpdateProfileDtoRequest;
import com.bellenor.SanimarkLite.registration.pojo.AddressDto;
import com.bellenor.SanimarkLite.registration.pojo.CommunicationDto;
import com.bellenor.SanimarkLite.registration.pojo.RegistrationResponse;
import com.bellenor.SanimarkLite.registration.pojo.UserDto;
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
 * Finds a place by name through the places service and saves it, with its latitude and
 * longitude, as the user's address.
 */
public class UpdateLocationActivity extends AppCompatActivity {
    private RecyclerView placesRecyclerView;
    private TextView tvSelectedAddress;
    /**
     * showPlaces changes this list in place rather than replacing it, then notifies the adapter.
     */
    private final List<SearchLocationList> places = new ArrayList<>();
    private PlacesListAdapter placesListAdapter;
    /**
     * Set only by a detail lookup whose result has a location, so saveAddress can read the
     * coordinates without further null checks; it stays null until then.
     */
    private PlaceGeomatryResponce selectedPlace;
    private ProgressDialog progressDialog;
    /**
     * Holds the most recent search request; callbacks compare themselves against it to drop
     * results from searches that were replaced.
     */
    private Call<SearchLocationResponce> searchCall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_location);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.update_location));

        tvSelectedAddress = (TextView) findViewById(R.id.tv_selected_address);
        placesRecyclerView = (RecyclerView) findViewById(R.id.placesRecyclerView);
        placesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        placesListAdapter = new PlacesListAdapter(this, places);
        placesRecyclerView.setAdapter(placesListAdapter);
        // Click listeners are attached as rows appear and removed as they leave. The position is
        // read at click time, so a row reused for another place opens the right one. NO_POSITION
        // occurs while the list is being rebuilt, and that click is ignored.
        placesRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = placesRecyclerView.getChildAdapterPosition(view);
                        if (position != RecyclerView.NO_POSITION) {
                            getPlaceDetail(places.get(position).getPlaceId());
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });

        EditText etSearchPlace = (EditText) findViewById(R.id.etSearchPlace);
        etSearchPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Searches start at two trimmed characters. Below that, any pending search is
            // cancelled and cleared and the list is emptied. For example, typing "a" shows nothing
            // and "ab" starts a search. Deleting back to "a" cancels that search, so a late reply
            // cannot refill the list.
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (text.length() >= 2) {
                    searchPlaces(text);
                } else {
                    if (searchCall != null) {
                        searchCall.cancel();
                        searchCall = null;
                    }
                    showPlaces(new ArrayList<SearchLocationList>());
                }
            }
        });

        Button btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving is refused until a place has been picked from the suggestions.
                if (selectedPlace == null) {
                    AppUtil.showSimpleDialog(UpdateLocationActivity.this, getString(R.string.update_location), getString(R.string.choose_place));
                } else {
                    saveAddress(selectedPlace);
                }
            }
        });
    }

    /**
     * Gets a Retrofit client pointed at the places base URL from resources, with no extra headers.
     */
    private SaniMarkApiEndPoint getPlacesApi() {
        return WebServiceUtil.getRetrofitInstance(this, getString(R.string.places_api_base_url),
                new HashMap<String, String>()).create(SaniMarkApiEndPoint.class);
    }

    /**
     * The previous call is cancelled and the new one takes its place in searchCall, so only the
     * reply for the newest text is shown. Each callback checks its identity against searchCall
     * because a cancelled or older call may still report back.
     */
    private void searchPlaces(String text) {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            Call<SearchLocationResponce> call = getPlacesApi().getAddressFromGoogleApi(text, getString(R.string.places_api_key));
            if (searchCall != null) {
                searchCall.cancel();
            }
            searchCall = call;
            call.enqueue(new Callback<SearchLocationResponce>() {
                @Override
                public void onResponse(Call<SearchLocationResponce> call, Response<SearchLocationResponce> response) {
                    // A reply from an older search is dropped so it cannot overwrite the
                    // suggestions for newer text.
                    if (call != searchCall) {
                        return;
                    }
                    if (response.code() == 200 && response.body() != null) {
                        List<SearchLocationList> predictions = response.body().getPredictions();
                        // A missing predictions list is shown as no suggestions rather than passed
                        // to addAll.
                        showPlaces(predictions == null ? new ArrayList<SearchLocationList>() : predictions);
                    } else {
                        AppUtil.showSimpleDialog(UpdateLocationActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<SearchLocationResponce> call, Throwable t) {
                    // Cancellation by a newer search or a too-short query also arrives here and is
                    // ignored without a dialog.
                    if (call.isCanceled() || call != searchCall) {
                        return;
                    }
                    AppUtil.showSimpleDialog(UpdateLocationActivity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }

    /**
     * Replaces the list contents and redraws; an empty list clears the suggestions.
     */
    private void showPlaces(List<SearchLocationList> predictions) {
        places.clear();
        places.addAll(predictions);
        placesListAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike searches, the lookup shows the progress dialog. A place is accepted only if its
     * geometry location is present, because saveAddress reads the coordinates from it. On success
     * the suggestion list is cleared so the chosen address stands alone.
     */
    private void getPlaceDetail(String placeId) {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            Call<PlaceDetailResponce> call = getPlacesApi().getAddressDetailFromGoogleApi(placeId, getString(R.string.places_api_key));
            call.enqueue(new Callback<PlaceDetailResponce>() {
                @Override
                public void onResponse(Call<PlaceDetailResponce> call, Response<PlaceDetailResponce> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        PlaceGeomatryResponce place = response.body() == null ? null : response.body().getResult();
                        if (place != null && place.getPlaceGeomatryLocation() != null && place.getPlaceGeomatryLocation().getLocation() != null) {
                            selectedPlace = place;
                            tvSelectedAddress.setText(place.getFormattedAddress());
                            showPlaces(new ArrayList<SearchLocationList>());
                        } else {
                            AppUtil.showSimpleDialog(UpdateLocationActivity.this, getString(R.string.update_location), getString(R.string.place_not_found));
                        }
                    } else {
                        AppUtil.showSimpleDialog(UpdateLocationActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<PlaceDetailResponce> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(UpdateLocationActivity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }

    /**
     * Reads the stored user from DBHelper and returns silently if it has no UserDto. The request
     * keeps the stored names, address lines two and three, city, district, state, country, block
     * and password. It replaces address line one with the place's formatted address and adds its
     * latitude and longitude. Missing values fall back to an empty AddressDto, an empty password,
     * pincode 0 and mobile 0.
     */
    private void saveAddress(PlaceGeomatryResponce place) {
        DBHelper db_helper = new DBHelper(this);
        RegistrationResponse storedUser = db_helper.getUser();
        db_helper.close();
        UserDto user = storedUser.getUserDto();
        if (user == null) {
            return;
        }
        AddressDto address = user.getAddressDto() != null ? user.getAddressDto() : new AddressDto();
        CommunicationDto communicationDto = storedUser.getCommunicationDto();
        String password = communicationDto != null ? communicationDto.getPassword() : "";
        String postalCode = address.getPostalCode() == null ? "" : address.getPostalCode().trim();
        // The postal code becomes a number only when it is non-empty and all digits: "560001"
        // gives 560001, while "560 001" or an empty value gives 0.
        int pincode = postalCode.length() > 0 && TextUtils.isDigitsOnly(postalCode) ? Integer.parseInt(postalCode) : 0;
        long mobileNo = user.getMobileNo() != null ? user.getMobileNo() : 0;
        // The user id comes from preferences, not from the stored user, and defaults to 0 when
        // none was saved. It is final so the callback can pass it to updateUser.
        final int userId = AppUtil.getAppPreferences(this).getInt("userId", 0);
        // No null check is needed because getPlaceDetail sets selectedPlace only when this
        // location exists.
        PlaceGeomatryLatlong latlong = place.getPlaceGeomatryLocation().getLocation();

        UpdateProfileDtoRequest updateProfileDtoRequest = new UpdateProfileDtoRequest(user.getMiddleName(), user.getLastName(),
                address.getState(), place.getFormattedAddress(), address.getAddressLine2(), address.getAddressLine3(), password,
                address.getCity(), address.getCountry(), pincode, address.getDistrict(), user.getFirstName(), mobileNo, userId,
                address.getBlock(), latlong.getLat(), latlong.getLng());

        // The request is built before the connection check, so with no connection nothing is sent
        // and the dialog never shows.
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            // Unlike login and registration, this call sends the stored auth_key and a JSON
            // content type as headers; the key defaults to empty when none was saved.
            key_value.put("auth_key", AppUtil.getAppPreferences(this).getString("auth_key", ""));
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<UserDto> call = apiService.editConsumerAddress(updateProfileDtoRequest);
            call.enqueue(new Callback<UserDto>() {
                @Override
                public void onResponse(Call<UserDto> call, Response<UserDto> response) {
                    dismissProgressDialog();
                    // On status 1 the local user row is updated from the server's reply and the
                    // screen closes. Other statuses show the server's message, and a 200 with no
                    // body only closes the dialog.
                    if (response.code() == 200) {
                        UserDto userDto = response.body();
                        if (userDto != null) {
                            if (userDto.getStatus() == 1) {
                                DBHelper dbHelper = new DBHelper(UpdateLocationActivity.this);
                                dbHelper.updateUser(userDto, userId);
                                dbHelper.close();
                                Toast.makeText(UpdateLocationActivity.this, getString(R.string.location_updated), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                AppUtil.showSimpleDialog(UpdateLocationActivity.this, "Error", userDto.getMessage());
                            }
                        }
                    } else {
                        AppUtil.showSimpleDialog(UpdateLocationActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                // Connection failures here show the generic server error, not the
                // could-not-connect text used by the lookups.
                @Override
                public void onFailure(Call<UserDto> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(UpdateLocationActivity.this, "Error", getString(R.string.server_error));
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves as back and leaves without saving.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Created once and reused across detail lookups and saves; the user cannot cancel it.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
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
        // Dismissed before super.onDestroy so it does not outlive the activity's window.
        dismissProgressDialog();
        super.onDestroy();
    }
}
