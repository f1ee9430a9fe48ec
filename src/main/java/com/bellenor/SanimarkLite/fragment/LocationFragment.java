/*
 * Lets the user search services by name and shows nearby providers of the chosen service on a
 * Google map. Typing at least two characters, spaces not counted, sends a search request, and its
 * results replace the suggestion list's adapter. Tapping a suggestion stores its category as
 * serviceId and requests nearby providers for it, along with the stored user id. The provider
 * response clears the map and adds one marker per provider, tagged with that provider. Tapping a
 * marker opens the detail screen with the provider's ids. mMap is set only in onMapReady, and the
 * provider response draws on it.
 */
package com.bellenor.SanimarkLite.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.activity.ServiceProviderDetailActivity;
import com.bellenor.SanimarkLite.adapter.ServiceSearchRecyclerViewAdapter;
import com.bellenor.SanimarkLite.pojo.NearbuyServiceProviderRequest;
import com.bellenor.SanimarkLite.pojo.NearbyServiceProvider;
import com.bellenor.SanimarkLite.pojo.SearchRequestDto;
import com.bellenor.SanimarkLite.pojo.ServicesSearchResultDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationFragment extends Fragment implements OnMapReadyCallback
{
	private EditText etSearch;
	private RecyclerView autocompleteRecyclerView;
	private GoogleMap mMap;
	private Marker mMyLoc;
	/**
	 * Initial camera target used in onMapReady.
	 */
	private Double mLatitude = 28.538700, mLongtitude = 77.212100;
	private Double mLatitude1 = 28.538295, mLongtitude1 = 77.213391;
	private Double mLatitude2 = 28.528527, mLongtitude2 = 77.212420;
	/**
	 * Backs the first adapter only; later search responses build a new adapter around their own
	 * list, so this list stays empty.
	 */
	private List<ServicesSearchResultDto> searchResultsDTOS;
	private ServiceSearchRecyclerViewAdapter serviceSearchRecyclerViewAdapter;
	/**
	 * Body of the latest provider response, replaced by each one; null until the first response.
	 */
	private List<NearbyServiceProvider> nearbyServiceProviders = null;
	/**
	 * Set in onAttach to the hosting activity.
	 */
	private Context context;
	private ProgressDialog progressDialog;
	/**
	 * Category id of the last tapped suggestion, sent in the provider request.
	 */
	private int serviceId;
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		context=activity;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		final View view = inflater.inflate(R.layout.activity_map, container, false);

		// The map is a child fragment inside the inflated layout, so it is found through the child
		// fragment manager. getMapAsync later delivers the map to onMapReady.
		SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
				.findFragmentById(R.id.map);
		mapFragment.getMapAsync(this);
		etSearch = (EditText) view.findViewById(R.id.etSearch);
		autocompleteRecyclerView = (RecyclerView) view.findViewById(R.id.autocompleteRecyclerView);
		autocompleteRecyclerView.setHasFixedSize(true);
		autocompleteRecyclerView.setNestedScrollingEnabled(false);
		RecyclerView.LayoutManager productsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		autocompleteRecyclerView.setLayoutManager(productsLayoutManager);
		searchResultsDTOS = new ArrayList<>();
		// Initial adapter over the empty list. Unlike the adapters made in getSearchResults, its
		// click handler does not hide the suggestion list.
		serviceSearchRecyclerViewAdapter = new ServiceSearchRecyclerViewAdapter(getContext(), searchResultsDTOS, new ServiceSearchRecyclerViewAdapter.ItemClickListener()
		{
			@Override
			public void onClick(View view, int position, int categoryId)
			{
				serviceId = categoryId;
				int userId = AppUtil.getAppPreferences(getContext()).getInt("userId", 0);
				getNearbyServiceProviderAPI(new NearbuyServiceProviderRequest(serviceId,userId));
			}
		});
		autocompleteRecyclerView.setAdapter(serviceSearchRecyclerViewAdapter);

		// Returning true marks every editor action as handled. Searching is driven by the text
		// watcher below.
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH &&
						etSearch.getText().toString().trim().replaceAll("\\s","").trim().length()>1) {
				}
				return true;
			}
		});
		etSearch.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				// Only space characters are removed, so "a b" becomes "ab", which has length 2 and
				// sends a search for "ab". Every qualifying edit sends a new request.
				String result = s.toString().replaceAll(" ", "");
				if (result.length() >= 2) {
					autocompleteRecyclerView.setVisibility(View.VISIBLE);
					getSearchResults(result);
				}
			}

			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {

				// Before each change to text of two or more characters, the list is hidden, and
				// afterTextChanged shows it again only if the new text qualifies. For example,
				// deleting from "abc" hides and then shows the list for "ab", while deleting from
				// "ab" to "a" leaves it hidden.
				if (s.length() > 1) {
					autocompleteRecyclerView.setVisibility(View.GONE);
				}
			}

			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
			}
		});
		return view;
	}


	@Override

	public void onMapReady(GoogleMap googleMap)
	{
		mMap = googleMap;
		// Animates to the fixed start point at zoom level 15.
		CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(mLatitude,mLongtitude)).zoom(15).build();
		googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener()
		{
			@Override
			public boolean onMarkerClick(final Marker marker)
			{
				// each provider marker holds its provider as its tag
				NearbyServiceProvider provider = (NearbyServiceProvider) marker.getTag();
				// The provider id and service id are passed as extras named "serviceProviderId"
				// and "serviceId".
				Intent serviceProviderDetailIntent = new Intent(getContext(),ServiceProviderDetailActivity.class);
				serviceProviderDetailIntent.putExtra("serviceProviderId",provider.getServiceProviderId());
				serviceProviderDetailIntent.putExtra("serviceId",provider.getServiceId());
				startActivity(serviceProviderDetailIntent);
				// Returning false lets the map also run its default marker-click behaviour.
				return false;
			}
		});
	}

	/**
	 * Get the search results from webservices according the input string
	 */
	private void getSearchResults(String searchQuery)
	{
		// The request is sent only when AppUtil reports a network connection; otherwise nothing
		// happens.
		if (AppUtil.isNetworkConnectionAvailable((AppCompatActivity) getContext(), true))
		{
			HashMap<String, String> key_value = new HashMap<String, String>();

			SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getContext(), "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
			final Call<List<ServicesSearchResultDto>> call = apiService.getServiceSearchResults(new SearchRequestDto(searchQuery));
			call.enqueue(new Callback<List<ServicesSearchResultDto>>() {
				@Override
				public void onResponse(Call<List<ServicesSearchResultDto>> call, Response<List<ServicesSearchResultDto>> response) {

					if (response.code() == 200) {
						// This local list shadows the field of the same name and is wrapped in a
						// fresh adapter, which replaces the previous one.
						List<ServicesSearchResultDto> searchResultsDTOS = response.body();
						if (searchResultsDTOS != null) {
							try {
								//set the result in the adapter for products
								ServiceSearchRecyclerViewAdapter adapter = new ServiceSearchRecyclerViewAdapter(getContext(), searchResultsDTOS, new ServiceSearchRecyclerViewAdapter.ItemClickListener() {
									@Override
									public void onClick(View view, int position, int categoryId)
									{
										serviceId = categoryId;
										// The suggestion list is hidden before the provider
										// request is sent.
										autocompleteRecyclerView.setVisibility(View.GONE);
										int userId = AppUtil.getAppPreferences(getContext()).getInt("userId", 0);
										getNearbyServiceProviderAPI(new NearbuyServiceProviderRequest(serviceId,userId));
									}
								});
								autocompleteRecyclerView.setAdapter(adapter);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					} else {
						try {
							AppUtil.showSimpleDialog((AppCompatActivity) getContext(), "Error", "Server Error");
						} catch (Exception ex) {
						}
					}
				}

				@Override
				public void onFailure(Call<List<ServicesSearchResultDto>> call, Throwable t) {
					// The dialog is skipped once the fragment is detached, because getString would
					// throw then.
					if (getActivity() != null) {
						AppUtil.showSimpleDialog((AppCompatActivity) getContext(), getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
					}
				}
			});

		}
	}
	/** To show progress while loading data */
	private void showProgressDialog()
	{
		if (progressDialog == null)
		{
			// Built once and reused; it cannot be cancelled by the user. Only the provider request
			// shows it, and search requests run without it.
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
		}
		progressDialog.show();
	}
	
	/** To dismiss progress while loading data */
	private void dismissProgressDialog()
	{
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}


	/**
	 * Get the nearby service provider
	 */
	private void getNearbyServiceProviderAPI(NearbuyServiceProviderRequest nearbuyServiceProviderRequest)
	{
		// Shown before enqueueing and dismissed in both callbacks.
		showProgressDialog();
		HashMap<String, String> key_value = new HashMap<String, String>();

		SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getContext(), "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
		Call<List<NearbyServiceProvider>> call = apiService.getNearbyServiceProvider(nearbuyServiceProviderRequest);
		call.enqueue(new Callback<List<NearbyServiceProvider>>()
		{
			@Override
			public void onResponse(Call<List<NearbyServiceProvider>> call, Response<List<NearbyServiceProvider>> response)
			{
				dismissProgressDialog();

				if (response.code() == 200)
				{
					nearbyServiceProviders = response.body();
					// Clearing first means only this response's providers remain on the map. The
					// null check in the loop condition means a null body just leaves the map
					// empty.
					mMap.clear();
					for (int i = 0; nearbyServiceProviders != null && i < nearbyServiceProviders.size(); i++) {
						// Each provider gets a marker at its latitude and longitude, titled with
						// its business name and using a platform location icon.
						Marker marker = mMap.addMarker(new MarkerOptions()
								.position(new LatLng(nearbyServiceProviders.get(i).getLatitude(), nearbyServiceProviders.get(i).getLongitude()))
								.snippet("")
								.title(nearbyServiceProviders.get(i).getBusinessName())
								.icon(BitmapDescriptorFactory
										.fromResource(android.R.drawable.ic_menu_mylocation)));
						// The map keeps only one info window open, so after the loop only the last
						// marker's window stays visible.
						marker.showInfoWindow();
						// The tag links the marker back to its provider for the click handler set
						// in onMapReady.
						marker.setTag(nearbyServiceProviders.get(i));
					}

				} else {
					try
					{
						AppUtil.showSimpleDialog((AppCompatActivity) getContext(), "Error", "Server Error");
					} catch (Exception ex)	{
					}
				}
			}

			@Override
			public void onFailure(Call<List<NearbyServiceProvider>> call, Throwable t)
			{
				// On a failed call the dialog is dismissed, and the error is reported only while
				// the fragment is still attached.
				dismissProgressDialog();
				if (getActivity() != null) {
					AppUtil.showSimpleDialog((AppCompatActivity) getContext(), getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
				}
			}
		});
	}
}
