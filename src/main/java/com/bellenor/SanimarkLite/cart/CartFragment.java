/*
 * Builds a home-style screen inside a fragment: a banner carousel, a horizontal product-category
 * list, two-column grids for services and for sales and offers, a horizontal featured-products
 * list and rows of brand names. Once the view exists, several Retrofit requests start in parallel,
 * and each callback fills its own list by attaching a new adapter. All requests share one lazily
 * built progress dialog. The category tree response is also written to the local database and to
 * shared preferences. Most navigation taps first check for a stored user id; without one, the user
 * is sent to registration and the host activity is closed.
 */
package com.bellenor.SanimarkLite.cart;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.activity.BookServiceActivity;
import com.bellenor.SanimarkLite.activity.SearchActivity;
import com.bellenor.SanimarkLite.activity.SupplierDetailedPageActivity;
import com.bellenor.SanimarkLite.adapter.FeaturedProductsAdapter;
import com.bellenor.SanimarkLite.adapter.ProductCategoryAdapter;
import com.bellenor.SanimarkLite.adapter.SalesAndOffersAdapter;
import com.bellenor.SanimarkLite.adapter.ServiceCategoryAdapter;
import com.bellenor.SanimarkLite.customview.AutoScrollViewPager;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.homescreen.Advertisement;
import com.bellenor.SanimarkLite.homescreen.Advertisement_;
import com.bellenor.SanimarkLite.homescreen.GridAdapter;
import com.bellenor.SanimarkLite.homescreen.SalesAndOffers;
import com.bellenor.SanimarkLite.initregistration.InitRegistrationActivity;
import com.bellenor.SanimarkLite.itemlist.ItemDetailsActivity;
import com.bellenor.SanimarkLite.itemlist.ItemListActivity;
import com.bellenor.SanimarkLite.orderhistory.OrderHistoryListActivity;
import com.bellenor.SanimarkLite.pojo.AdvertisementResponseDto;
import com.bellenor.SanimarkLite.pojo.FeaturedProductsResponseDto;
import com.bellenor.SanimarkLite.pojo.ProductCategoryDto;
import com.bellenor.SanimarkLite.pojo.SalesAndOffersProductList;
import com.bellenor.SanimarkLite.pojo.ServiceCategory;
import com.bellenor.SanimarkLite.service.ServiceCatListActivity;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the pager adapter's advertisement click interface, so advertisement pages built by
 * showDataInAdvertisementSlider report taps back to onclickAdvertisement.
 */
public class CartFragment extends Fragment implements CustomAdvPagerAdapter.OnClickAdvertisement {

    private CarouselView carouselView;
    /**
     * Holds the banners currently shown. It starts empty, and the advertisements response replaces
     * it. The image listener and the carousel click handler both index into it by page position,
     * so it must match the carousel page count.
     */
    private List<AdvertisementResponseDto> bannerArrayList;
    private RecyclerView productCategoryRecyclerView;
    private RecyclerView servicesRecyclerView;
    private RecyclerView salesAndOffersRecyclerView;
    private TextView txtServices;
    private List<ServicesList> mServiceList;
    private RecyclerView featuredProductsRecyclerView;
    private TextView txt_bookservice;
    ViewPager viewPager;
    ImageView img_snaitation1;
    /**
     * A single dialog shared by every request in this fragment. showProgressDialog creates it on
     * first use, and any request callback hides it.
     */
    private ProgressDialog progressDialog;
    private TextView tvManageOrders;

    /**
     * Adds no argument bundle, so the fragment reads no arguments and builds all of its state in
     * onViewCreated.
     */
    public static CartFragment newInstance() {
        CartFragment fragment = new CartFragment();
        return fragment;
    }

    /**
     * Only inflates the layout. View lookups, listeners and requests wait until onViewCreated,
     * when the view hierarchy exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        return view;
    }

    /**
     * Wires every view and listener first and starts the network requests last, so that callbacks
     * finding their RecyclerViews and text views get the instances set up here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        carouselView = view.findViewById(R.id.carouselView);
        // The carousel starts with an empty list and zero pages, so the image listener is not
        // asked for a position before any advertisement data exists.
        bannerArrayList = new ArrayList<>();
        carouselView.setPageCount(bannerArrayList.size());
        // set ImageListener for the banner images
        carouselView.setImageListener(imageListener);

        servicesRecyclerView = view.findViewById(R.id.servicesRecyclerView);
        // setHasFixedSize tells each RecyclerView that adapter changes do not alter its own size,
        // and turning off nested scrolling keeps the list from taking part in nested scrolling
        // with its parent.
        servicesRecyclerView.setHasFixedSize(true);
        servicesRecyclerView.setNestedScrollingEnabled(false);
        // A span count of 2 lays the services out two cells per row.
        RecyclerView.LayoutManager serviceLayoutManager = new GridLayoutManager(getContext(), 2);
        servicesRecyclerView.setLayoutManager(serviceLayoutManager);

        salesAndOffersRecyclerView = view.findViewById(R.id.salesAndOffersRecyclerView);
        salesAndOffersRecyclerView.setHasFixedSize(true);
        salesAndOffersRecyclerView.setNestedScrollingEnabled(false);
        // Sales and offers also use two columns per row, like the services grid.
        RecyclerView.LayoutManager salesLayoutManager = new GridLayoutManager(getContext(), 2);
        salesAndOffersRecyclerView.setLayoutManager(salesLayoutManager);

        productCategoryRecyclerView = view.findViewById(R.id.productCategoryRecyclerView);
        productCategoryRecyclerView.setHasFixedSize(true);
        productCategoryRecyclerView.setNestedScrollingEnabled(false);
        // The category strip scrolls sideways. The false argument keeps items in normal order
        // rather than reversed.
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        productCategoryRecyclerView.setLayoutManager(mLayoutManager);

        featuredProductsRecyclerView = (RecyclerView) view.findViewById(R.id.featuredProductsRecyclerView);
        // Featured products scroll sideways too, but unlike the lists above this one keeps the
        // default fixed-size and nested-scrolling settings.
        final LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        featuredProductsRecyclerView.setLayoutManager(horizontalLayoutManager);




        txt_bookservice = view.findViewById(R.id.txt_bookservice);
        TextView txt_orderproduct = view.findViewById(R.id.txt_orderproduct);
        txtServices = view.findViewById(R.id.txt_services);
        tvManageOrders=view.findViewById(R.id.tvManageOrders);


        // Order history opens only for a logged-in user. Otherwise registration starts and the
        // host activity is finished, so pressing back does not return to this screen.
        tvManageOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean status = checkForLoginStatus();
                if (status) {
                    Intent intent = new Intent(getActivity(), OrderHistoryListActivity.class);
                    startActivity(intent);
                } else {
                    Intent mapintent = new Intent(getActivity(), InitRegistrationActivity.class);
                    startActivity(mapintent);
                    getActivity().finish();
                }
            }
        });

        img_snaitation1 = (ImageView) view.findViewById(R.id.img_snaitation1);


        // Same login gate as the manage-orders link, opening the service booking screen when a
        // user id is stored.
        txt_bookservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean status = checkForLoginStatus();
                if (status) {
                    Intent intent = new Intent(getActivity(), BookServiceActivity.class);
                    startActivity(intent);
                } else {
                    Intent mapintent = new Intent(getActivity(), InitRegistrationActivity.class);
                    startActivity(mapintent);
                    getActivity().finish();
                }
            }
        });

        // Same login gate again, this time leading to the product search screen.
        txt_orderproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean status = checkForLoginStatus();
                if (status) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    startActivity(intent);
                } else {
                    Intent mapintent = new Intent(getActivity(), InitRegistrationActivity.class);
                    startActivity(mapintent);
                    getActivity().finish();
                }
            }
        });

        // The supplier page opens with no login check, unlike the other links on this screen.
        img_snaitation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mapintent = new Intent(getActivity(), SupplierDetailedPageActivity.class);
                startActivity(mapintent);

            }
        });

        // The requests start only while the fragment is attached, because each one needs a
        // context. They all run at once and share one progress dialog, which is hidden as soon as
        // any one of them finishes, succeeds or fails.
        if (getActivity() != null) {
            // API to Get Sales and Offers List
            getSalesAndOffersList();

            // API to Get the Categories List
            getCategoriesList();

            // API to Get the Advertisements List
            getAdvertisementsList();

            // API to Get Services Providers List
            getServiceCategoriesList();

            getFeaturedProducts();

            fetchAllCategoryListWithItsDetails(getActivity());

            // A tap reads the banner at the tapped position from bannerArrayList, which by then
            // holds the last advertisements response. Its item id goes to the details screen under
            // the extra key "itemId".
            carouselView.setImageClickListener(new ImageClickListener() {
                @Override
                public void onClick(int position) {
                    boolean status = checkForLoginStatus();
                    if (status) {
                        Intent intent = new Intent(getContext(), ItemDetailsActivity.class);
                        intent.putExtra("itemId", bannerArrayList.get(position).getItemId());
                        startActivity(intent);
                    } else {
                        Intent mapintent = new Intent(getActivity(), InitRegistrationActivity.class);
                        startActivity(mapintent);
                        getActivity().finish();
                    }
                }
            });
        }
    }

    /**
     * Reports whether there is an active network that is connected or connecting. An error dialog
     * is shown only when showDialog is true, the check fails and the fragment is still attached.
     * It returns the connection state whether or not a dialog was shown.
     */
    public boolean isNetworkConnectionAvailable(Context ctx, boolean showDialog) {
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // not connected.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (!isConnected && showDialog && getActivity() != null) {
            android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(ctx);
            alertDialogBuilder.setTitle(ctx.getString(R.string.internet_not_available));
            // message dialog
            alertDialogBuilder.setMessage("Please connect to internet");
            alertDialogBuilder.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        return isConnected;
    }

    /**
     * Gives the carousel an image for each page by decoding the base64 image of the banner at that
     * position. Any exception, such as a bad image string or a position beyond the list, is
     * printed and leaves that ImageView as it was, so one bad banner does not stop the carousel.
     */
    ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            try {
                Bitmap bitmap = AppUtil.getBitmapFromBase64(bannerArrayList.get(position).getAdImage());
                imageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Call API to Get the Product Category List and show it in the horizontal list
     */
    private void getCategoriesList() {
        // Starts the request only when AppUtil reports a connection. Its true flag presumably asks
        // for an offline dialog, and in that case the list just stays empty.
        if (AppUtil.isNetworkConnectionAvailable((AppCompatActivity) getContext(), true)) {
            showProgressDialog();
            // The header map is empty, so this request is sent with no extra headers.
            HashMap<String, String> key_value = new HashMap<>();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getContext(), "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<List<ProductCategoryDto>> call = apiService.getProductCategoryList();
            call.enqueue(new Callback<List<ProductCategoryDto>>() {
                @Override
                public void onResponse(Call<List<ProductCategoryDto>> call, Response<List<ProductCategoryDto>> response) {
                    // The dialog is hidden before the status is checked, so it closes whether the
                    // call succeeds or fails.
                    dismissProgressDialog();
                    // Only status 200 counts as success. Any other code, even another 2xx, brings
                    // up the generic Server Error dialog.
                    if (response.code() == 200) {
                        List<ProductCategoryDto> productCategoryDtos = response.body();
                        // A 200 response with no parsed body leaves the category list as it was,
                        // with no message.
                        if (productCategoryDtos != null) {
                            try {

                                // Each response gets a fresh adapter, so a later response replaces
                                // the whole list rather than adding to it.
                                RecyclerView.Adapter<ProductCategoryAdapter.ViewHolder> adapter = new ProductCategoryAdapter(getContext(), productCategoryDtos);
                                productCategoryRecyclerView.setAdapter(adapter);


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Exceptions from showing the dialog are swallowed. getContext() is null
                        // once the fragment is detached, and the cast needs the context to be an
                        // AppCompatActivity.
                        try {
                            AppUtil.showSimpleDialog(((AppCompatActivity) getContext()), "Error", "Server Error");
                        } catch (Exception e) {
                        }
                    }

                }

                @Override
                public void onFailure(Call<List<ProductCategoryDto>> call, Throwable throwable) {
                    dismissProgressDialog();
                    try {

                        AppUtil.showSimpleDialog(((AppCompatActivity) getContext()), getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Call API to Get the Service Category List and show it in the services grid
     */
    private void getServiceCategoriesList() {
        // Same request pattern as the category list, but it uses a different base URL from the
        // other calls in this class.
        if (AppUtil.isNetworkConnectionAvailable((AppCompatActivity) getContext(), true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getContext(), "http://203.0.113.10:8080/", key_value).create(SaniMarkApiEndPoint.class);
            Call<List<ServiceCategory>> call = apiService.getServiceProviderList();
            call.enqueue(new Callback<List<ServiceCategory>>() {
                @Override
                public void onResponse(Call<List<ServiceCategory>> call, Response<List<ServiceCategory>> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        // A null body is ignored, so the services grid keeps whatever adapter it
                        // had before.
                        List<ServiceCategory> serviceCategories = response.body();
                        if (serviceCategories != null) {
                            try {
                                RecyclerView.Adapter<ServiceCategoryAdapter.ViewHolder> adapter = new ServiceCategoryAdapter(getContext(), serviceCategories);
                                servicesRecyclerView.setAdapter(adapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            AppUtil.showSimpleDialog(((AppCompatActivity) getContext()), "Error", "Server Error");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<ServiceCategory>> call, Throwable t) {
                    dismissProgressDialog();
                    // The attachment check matters because getString and the context cast both
                    // need a live host activity.
                    if (getActivity() != null) {
                        AppUtil.showSimpleDialog((AppCompatActivity) getContext(), getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                    }
                }
            });
        }
    }

    /**
     * Call API to Get the Sales and Offers Product List and show it in the offers grid
     */
    private void getSalesAndOffersList() {
        // Same pattern as getCategoriesList, filling the two-column sales and offers grid instead.
        if (AppUtil.isNetworkConnectionAvailable((AppCompatActivity) getContext(), true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getContext(), "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<List<SalesAndOffersProductList>> call = apiService.getSalesAndOfferProductList();
            call.enqueue(new Callback<List<SalesAndOffersProductList>>() {
                @Override
                public void onResponse(Call<List<SalesAndOffersProductList>> call, Response<List<SalesAndOffersProductList>> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        List<SalesAndOffersProductList> serviceCategories = response.body();
                        if (serviceCategories != null) {
                            try {

                                // A new adapter replaces any earlier one, so repeat responses do
                                // not pile up in the grid.
                                RecyclerView.Adapter<SalesAndOffersAdapter.ViewHolder> adapter = new SalesAndOffersAdapter(getContext(), serviceCategories);
                                salesAndOffersRecyclerView.setAdapter(adapter);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            AppUtil.showSimpleDialog(((AppCompatActivity) getContext()), "Error", "Server Error");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<SalesAndOffersProductList>> call, Throwable t) {
                    dismissProgressDialog();
                    if (getActivity() != null) {
                        AppUtil.showSimpleDialog((AppCompatActivity) getContext(), getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                    }
                }
            });
        }
    }

    /**
     * Call API to Get the Advertisements List and show it in the banner carousel
     */
    private void getAdvertisementsList() {
        // Loads banners for the carousel. Unlike the other list requests, success here also
        // changes the shared bannerArrayList field.
        if (AppUtil.isNetworkConnectionAvailable((AppCompatActivity) getContext(), true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getContext(), "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<List<AdvertisementResponseDto>> call = apiService.getAdvertisementsList();
            call.enqueue(new Callback<List<AdvertisementResponseDto>>() {
                @Override
                public void onResponse(Call<List<AdvertisementResponseDto>> call, Response<List<AdvertisementResponseDto>> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        // The field is replaced by the response body, which may be null. From here
                        // on, the image listener and the carousel click both read this list.
                        bannerArrayList = response.body();
                        if (bannerArrayList != null) {
                            // The carousel is made visible only for a non-null list. Setting the
                            // page count to the list size and setting the listener again makes the
                            // carousel rebuild its pages from the new data. For example, three
                            // banners give pages 0 to 2, and each page asks imageListener for its
                            // own image.
                            carouselView.setVisibility(View.VISIBLE);
                            try {
                                carouselView.setPageCount(bannerArrayList.size());
                                carouselView.setImageListener(imageListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            AppUtil.showSimpleDialog(((AppCompatActivity) getContext()), "Error", "Server Error");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<AdvertisementResponseDto>> call, Throwable throwable) {
                    dismissProgressDialog();
                    if (getActivity() != null) {
                        AppUtil.showSimpleDialog((AppCompatActivity) getContext(), getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                    }
                }
            });
        }
    }

    /**
     * Get Featured Products List
     */
    private void getFeaturedProducts() {
        // Same pattern again, filling the horizontal featured-products list through
        // FeaturedProductsAdapter.
        if (AppUtil.isNetworkConnectionAvailable((AppCompatActivity) getContext(), true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getContext(), "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<List<FeaturedProductsResponseDto>> call = apiService.getFeaturedProductsList();
            call.enqueue(new Callback<List<FeaturedProductsResponseDto>>() {
                @Override
                public void onResponse(Call<List<FeaturedProductsResponseDto>> call, Response<List<FeaturedProductsResponseDto>> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        List<FeaturedProductsResponseDto> featuredProductsResponseDtos = response.body();
                        if (featuredProductsResponseDtos != null) {
                            try {

                                // The adapter gets the full parsed list. A 200 response with an
                                // empty list gives an empty strip with no message.
                                RecyclerView.Adapter<FeaturedProductsAdapter.ViewHolder> adapter = new FeaturedProductsAdapter(getContext(), featuredProductsResponseDtos);
                                featuredProductsRecyclerView.setAdapter(adapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            AppUtil.showSimpleDialog(((AppCompatActivity) getContext()), "Error", "Server Error");
                        } catch (Exception e) {
                        }
                    }

                }

                @Override
                public void onFailure(Call<List<FeaturedProductsResponseDto>> call, Throwable throwable) {
                    dismissProgressDialog();
                    if (getActivity() != null) {
                        AppUtil.showSimpleDialog((AppCompatActivity) getContext(), getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                    }
                }
            });
        }
    }

    /**
     * Handles taps from the advertisement pager. The item, product and category ids are used to
     * look up the item in the local database through DBUtil, and the result is passed to the
     * details screen under "item" with an empty product name.
     */
    @Override
    public void onclickAdvertisement(Advertisement_ advertisement_) {
        long item_id = advertisement_.getItemId();
        long product_id = advertisement_.getProductId();
        long category_id = advertisement_.getCategoryId();
        ItemsPerProduct item = DBUtil.getItemFromTItemID(item_id, product_id, category_id, getActivity());
        Intent intent = new Intent(getActivity(), ItemDetailsActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("product_name", "");
        startActivity(intent);
    }

    /**
     * Loads advertisements for the auto-scrolling pager rather than the carousel. Unlike the list
     * requests above, it sends a master_key header and a JSON Content-Type header, and it reports
     * errors with a plain AlertDialog built on the given context.
     */
    private void getAdvertisementList(final Context context) {

        if (isNetworkConnectionAvailable(getActivity(), true)) {

            showProgressDialog();
            // The stored master key defaults to empty when the preference is missing.
            String master_key = AppUtil.getAppPreferences(getActivity()).getString("master_key", "");
            HashMap<String, String> key_value = new HashMap<>();
            // A null or empty stored key falls back to the fixed key literal in the else branch,
            // so the master_key header is always sent.
            if (master_key != null && master_key.length() > 0) {
                key_value.put("master_key", master_key);
            } else {
                key_value.put("master_key", "YOUR_MASTER_KEY");
            }
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getActivity(), "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<Advertisement> call = apiService.getAdvertisements();
            call.enqueue(new Callback<Advertisement>() {
                @Override
                public void onResponse(Call<Advertisement> call, Response<Advertisement> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        Advertisement advertisementList = response.body();
                        // The body may be null. showDataInAdvertisementSlider checks for that and
                        // does nothing in that case.
                        showDataInAdvertisementSlider(advertisementList);
                    } else {
                        try {
                            if (getActivity() != null) {
                                // The dialog is built on the context passed in by the caller, but
                                // it is shown only while the fragment is still attached.
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                                alertDialogBuilder.setTitle("Error");
                                // message dialog
                                alertDialogBuilder.setMessage(getString(R.string.server_error));
                                alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                alertDialogBuilder.create().show();
                            }
                        } catch (Exception e) {
                            // Exceptions while building or showing the dialog are logged instead
                            // of crashing the callback.
                            Log.e("CartFragment", "Exception", e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Advertisement> call, Throwable t) {
                    dismissProgressDialog();
                    if (getActivity() != null) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                        alertDialogBuilder.setTitle("Error");
                        // message dialog
                        alertDialogBuilder.setMessage(getString(R.string.server_error));
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialogBuilder.create().show();
                    }
                }
            });
        }
    }

    /**
     * Fills the advertisement pager only when the response has at least one advertisement and the
     * fragment still has a view. The pager adapter gets this fragment as its click listener, and
     * auto-scroll starts only after the adapter is set.
     */
    private void showDataInAdvertisementSlider(Advertisement advertisementList) {
        if (advertisementList != null) {
            if (advertisementList != null && advertisementList.getAdvertisements() != null && advertisementList.getAdvertisements().size() > 0) {
                if (getView() != null) {
                    // The pager is looked up on every call rather than kept in a field, so it
                    // always comes from the current view.
                    AutoScrollViewPager autoScrollViewPager = getView().findViewById(R.id.view_pager_adv);
                    if (advertisementList != null && advertisementList.getAdvertisements() != null && advertisementList.getAdvertisements().size() > 0) {
                        com.bellenor.SanimarkLite.cart.CustomAdvPagerAdapter customAdvPagerAdapter = new com.bellenor.SanimarkLite.cart.CustomAdvPagerAdapter(getActivity(), advertisementList.getAdvertisements(), this);
                        autoScrollViewPager.setAdapter(customAdvPagerAdapter);
                    }
                    autoScrollViewPager.startAutoScroll();
                }
            }
        }
    }

    /**
     * Downloads the full product and service tree. For each top-level entry whose parent category
     * name matches the localized "products" string, ignoring case, it builds the brand rows and
     * saves each non-null category to the local database. The whole response is then cached in
     * preferences, and the services link is enabled.
     */
    private void fetchAllCategoryListWithItsDetails(final Context context) {
        if (getActivity() != null && isNetworkConnectionAvailable(getActivity(), true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            // Only a JSON Content-Type header is sent here, with no master key.
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(context, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<ProductAndServiceList> call = apiService.getItemList();
            call.enqueue(new Callback<ProductAndServiceList>() {
                @Override
                public void onResponse(Call<ProductAndServiceList> call, Response<ProductAndServiceList> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        try {
                            ProductAndServiceList categoryList = response.body();
                            // Skips the loop when the body is null or has no entries, but the body
                            // is still cached further down as long as it is not null.
                            if (categoryList != null && categoryList.getProductsAndServices() != null && categoryList.getProductsAndServices() != null && categoryList.getProductsAndServices().size() > 0) {
                                for (ProductsAndService productsAndService : categoryList.getProductsAndServices()) {
                                    String name = productsAndService.getParentCategoryName();
                                    // The name is compared with a string resource, so the match
                                    // follows the device language. An entry named differently from
                                    // the current locale's text is neither shown nor saved.
                                    if (name != null && name.equalsIgnoreCase(getActivity().getResources().getString(R.string.products))) {
                                        List<ParentCategoryList> parentCategoryList = productsAndService.getParentCategoryList();
                                        if (parentCategoryList != null && parentCategoryList.size() > 0) {
                                            // The brand rows are built before the database
                                            // inserts, so a failed insert still leaves the brands
                                            // on screen.
                                            showBrandNameList(productsAndService);
                                            // insert data into Database
                                            DBHelper dbHelper = new DBHelper(context);
                                            for (ParentCategoryList parentCategoryList1 : parentCategoryList) {
                                                if (parentCategoryList1 != null) {
                                                    dbHelper.addCategory(parentCategoryList1);
                                                }
                                            }
                                            dbHelper.close();
                                        }
                                    }
                                }
                            }
                            // The response is cached under "service_json" even when it holds no
                            // product entries. The services screen opened below can then read it.
                            if (categoryList != null) {
                                // Save Response to shared preference
                                AppUtil.saveObjectToSharedPreference(getActivity(), "service_json", categoryList);
                                // Until this response arrives, tapping the services label does
                                // nothing, because its click listener is set only here.
                                txtServices.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent productServiceIntent = new Intent(getActivity(), ServiceCatListActivity.class);
                                        startActivity(productServiceIntent);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any exception in parsing, database writes or view building is
                            // logged. The progress dialog has already been hidden at this point.
                            Log.e("CartFragment", "Exception", e);
                        }
                    } else {
                        if (getActivity() != null) {
                            // A non-200 status gets the same server-error dialog as a transport
                            // failure, built on the caller's context.
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                            alertDialogBuilder.setTitle("Error");
                            // message dialog
                            alertDialogBuilder.setMessage(getString(R.string.server_error));
                            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            alertDialogBuilder.create().show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProductAndServiceList> call, Throwable t) {
                    dismissProgressDialog();
                    if (getActivity() != null) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                        alertDialogBuilder.setTitle("Error");
                        // message dialog
                        alertDialogBuilder.setMessage(getString(R.string.server_error));
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialogBuilder.create().show();
                    }
                }
            });
        }
    }

    /**
     * Collects distinct, non-blank brand names from the category, product and item levels, then
     * adds one two-column row per pair of names. Each cell opens ItemListActivity with every item
     * whose brand matches the cell's name. Callers pass only entries whose parent category list is
     * non-null and non-empty, because that list is not checked here.
     */
    private void showBrandNameList(ProductsAndService productsAndService) {
        if (productsAndService != null) {
            // The set removes only exact duplicates and gives no fixed order. For example, "Acme"
            // and "acme " both get their own cell, and since the search ignores case and spaces,
            // each of those cells lists the items of both spellings.
            Set<String> brand_name_set = new HashSet<>();
            for (ParentCategoryList parentCategoryList : productsAndService.getParentCategoryList()) {
                List<ProductsPerCategory> productsPerCategories = parentCategoryList.getProductsPerCategory();
                if (productsPerCategories != null && productsPerCategories.size() > 0) {
                    for (ProductsPerCategory productsPerCategory : productsPerCategories) {
                        List<ItemsPerProduct> itemsPerProducts = productsPerCategory.getItemsPerProduct();
                        if (itemsPerProducts != null && itemsPerProducts.size() > 0) {
                            for (ItemsPerProduct itemsPerProduct : itemsPerProducts) {
                                String brand_name = itemsPerProduct.getItemBrand();
                                if (brand_name != null && brand_name.trim().length() > 0) {
                                    brand_name_set.add(brand_name);
                                }
                            }
                        }
                    }
                }
            }
            List<String> brand_name_list = new ArrayList<>(brand_name_set);
            if (getView() != null) {
                LinearLayout layout_content_shop_brand = getView().findViewById(R.id.layout_content_shop_brand);
                if (brand_name_list.size() > 0) {
                    // two brands per row
                    for (int i = 0; i < brand_name_list.size(); i += 2) {
                        String name1 = brand_name_list.get(i);
                        String name2 = "";
                        if ((i + 1) < brand_name_list.size()) {
                            name2 = brand_name_list.get(i + 1);
                        }
                        // Inflated without a parent, then added to the container at the end of
                        // each pass through the loop.
                        LinearLayout list_item_home_shop_brand = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.list_item_home_shop_brand, null);
                        //---------------first name-------------------------------
                        CustomTextView tv_brand_first = list_item_home_shop_brand.findViewById(R.id.tv_brand_first);
                        tv_brand_first.setText(name1);
                        // The matches are stored in the view's tag, so the click handler reads the
                        // list from the tapped view instead of capturing a loop variable.
                        ArrayList<ItemsPerProduct> itemsPerProducts = searchItemByBrandName(name1, productsAndService.getParentCategoryList());
                        tv_brand_first.setTag(itemsPerProducts);
                        tv_brand_first.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ArrayList<ItemsPerProduct> itemsPerProducts = (ArrayList<ItemsPerProduct>) view.getTag();
                                Intent intent = new Intent(getActivity(), ItemListActivity.class);
                                // The matched list goes to the item list screen under the
                                // "product" key, together with flag 1.
                                intent.putExtra("product", itemsPerProducts);
                                intent.putExtra("flag", 1);
                                startActivity(intent);
                            }
                        });
                        //---------------first name-------------------------------

                        //---------------second name-------------------------------
                        CustomTextView tv_brand_second = list_item_home_shop_brand.findViewById(R.id.tv_brand_second);
                        tv_brand_second.setText(name2);
                        // When name2 is empty, the search returns an empty list, so the second
                        // cell shows no text and its tap opens the item list with nothing in it.
                        ArrayList<ItemsPerProduct> itemsPerProducts2 = searchItemByBrandName(name2, productsAndService.getParentCategoryList());
                        tv_brand_second.setTag(itemsPerProducts2);
                        tv_brand_second.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ArrayList<ItemsPerProduct> itemsPerProducts = (ArrayList<ItemsPerProduct>) view.getTag();
                                Intent intent = new Intent(getActivity(), ItemListActivity.class);
                                intent.putExtra("product", itemsPerProducts);
                                intent.putExtra("flag", 1);
                                startActivity(intent);
                            }
                        });
                        //---------------second name-------------------------------
                        layout_content_shop_brand.addView(list_item_home_shop_brand);
                    }
                }
            }
        }
    }

    /**
     * Collects all items whose brand matches the given brand name, ignoring case and surrounding spaces.
     */
    private ArrayList<ItemsPerProduct> searchItemByBrandName(String brand_name, List<ParentCategoryList> parentCategoryLists) {
        ArrayList<ItemsPerProduct> itemsPerProducts = new ArrayList<>();
        for (ParentCategoryList parentCategoryList : parentCategoryLists) {
            List<ProductsPerCategory> productsPerCategories = parentCategoryList.getProductsPerCategory();
            if (productsPerCategories != null && productsPerCategories.size() > 0) {
                for (ProductsPerCategory productsPerCategory : productsPerCategories) {
                    List<ItemsPerProduct> item = productsPerCategory.getItemsPerProduct();
                    if (item != null && item.size() > 0) {
                        for (ItemsPerProduct itemsPerProduct : item) {
                            String _brand_name = itemsPerProduct.getItemBrand();
                            if ((_brand_name != null && _brand_name.trim().length() > 0) && (brand_name != null && brand_name.trim().length() > 0)) {
                                if (_brand_name.trim().equalsIgnoreCase(brand_name.trim())) {
                                    itemsPerProducts.add(itemsPerProduct);
                                }
                            }
                        }
                    }
                }
            }
        }
        return itemsPerProducts;
    }

    /**
     * Adds one expandable row to the category container for each category that has at least one
     * product. Each row shows the decoded image when one exists, the category name and a
     * comma-separated list of product names. Tapping the header shows or hides that category's
     * product grid.
     */
    private void showCategoriesOnScreen(ProductsAndService productsAndService) {
        if (getView() != null) {
            LinearLayout layout_content_category_list = getView().findViewById(R.id.layout_content_category_list);
            for (final ParentCategoryList parentCategoryList : productsAndService.getParentCategoryList()) {
                if (parentCategoryList != null && parentCategoryList.getProductsPerCategory() != null && parentCategoryList.getProductsPerCategory().size() > 0) {
                    Bitmap category_image = null;
                    if (parentCategoryList != null && parentCategoryList.getCategoryImage() != null) {
                        // The image is decoded from base64 before the row is inflated, and the
                        // ImageView is set only when decoding gives a bitmap.
                        category_image = AppUtil.getBitmapFromBase64(parentCategoryList.getCategoryImage());
                    }
                    String category_name = parentCategoryList.getCategoryName();
                    String product_name_list = "";
                    // Joins the product names with ", ". For products A, B and C, the first pass
                    // sets "A", then the text grows to "A, B" and finally "A, B, C".
                    for (int i = 0; i < parentCategoryList.getProductsPerCategory().size(); i++) {
                        String product_name = parentCategoryList.getProductsPerCategory().get(i).getProductName();
                        if (i == 0) {
                            product_name_list = product_name;
                        } else
                            product_name_list = product_name_list + ", " + product_name;
                    }
                    LinearLayout list_item_home_category = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.list_item_home_category, null);
                    LinearLayout layout_parent = list_item_home_category.findViewById(R.id.layout_parent);
                    ImageView img_category = list_item_home_category.findViewById(R.id.img_category);
                    if (category_image != null) {
                        img_category.setImageBitmap(category_image);
                    }
                    CustomTextView tv_category_name = list_item_home_category.findViewById(R.id.tv_category_name);
                    tv_category_name.setText(category_name);
                    CustomTextView tv_product_names = list_item_home_category.findViewById(R.id.tv_product_names);
                    tv_product_names.setText(product_name_list);
                    // The header's tag holds the whole row, so the click handler can find this
                    // row's grid and arrow icon from the tapped view.
                    layout_parent.setTag(list_item_home_category);
                    final ParentCategoryList parentCategoryList2 = parentCategoryList;
                    // toggles the product grid of this category
                    layout_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LinearLayout list_item_home_category = (LinearLayout) view.getTag();
                            GridView horizontalScrollView = (GridView) list_item_home_category.findViewById(R.id.category_scroll_view);
                            ImageView img_expand = list_item_home_category.findViewById(R.id.img_expand);
                            int visibility = horizontalScrollView.getVisibility();
                            // A visible grid is hidden and its arrow switches to expand-more. In
                            // every other state, including a never-opened grid, the grid is shown
                            // and filled.
                            if (visibility == View.VISIBLE) {
                                horizontalScrollView.setVisibility(View.GONE);
                                img_expand.setImageResource(R.drawable.ic_expand_more_white);
                            } else {
                                horizontalScrollView.setVisibility(View.VISIBLE);
                                List<ProductsPerCategory> mListProduct = null;
                                if (parentCategoryList2.getProductsPerCategory() != null) {
                                    mListProduct = parentCategoryList2.getProductsPerCategory();
                                    // A new GridAdapter is attached on every expand, so the grid
                                    // always shows the category's current product list.
                                    GridAdapter adapterViewAndroid = new GridAdapter(getActivity(), mListProduct);
                                    horizontalScrollView.setAdapter(adapterViewAndroid);
                                }
                                img_expand.setImageResource(R.drawable.ic_expand_less_white);
                            }
                        }
                    });
                    layout_content_category_list.addView(list_item_home_category);
                }
            }
        }
    }

    /**
     * Builds the same master_key and JSON Content-Type headers as getAdvertisementList and
     * requests the sales and offers data. A 200 response is read into a local variable, and other
     * outcomes show the shared server-error dialog.
     */
    private void getSalesAndOffers(final Context context) {
        if (isNetworkConnectionAvailable(getActivity(), true)) {
            showProgressDialog();
            // The stored key defaults to empty, and the check below then sends the fixed fallback
            // key instead.
            String master_key = AppUtil.getAppPreferences(getActivity()).getString("master_key", "");
            HashMap<String, String> key_value = new HashMap<>();
            if (master_key != null && master_key.length() > 0) {
                key_value.put("master_key", master_key);
            } else {
                key_value.put("master_key", "YOUR_MASTER_KEY");
            }
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getActivity(), "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<SalesAndOffers> call = apiService.getSalesAndOffers();
            call.enqueue(new Callback<SalesAndOffers>() {
                @Override
                public void onResponse(Call<SalesAndOffers> call, Response<SalesAndOffers> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        SalesAndOffers salesAndOffers = response.body();
                    } else {
                        try {
                            if (getActivity() != null) {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                                alertDialogBuilder.setTitle("Error");
                                // message dialog
                                alertDialogBuilder.setMessage(getString(R.string.server_error));
                                alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                alertDialogBuilder.create().show();
                            }
                        } catch (Exception e) {
                            // Errors while showing the dialog are logged rather than thrown from
                            // the callback.
                            Log.e("CartFragment", "Exception", e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SalesAndOffers> call, Throwable t) {
                    // Failure handling matches the non-200 branch, and the dialog appears only
                    // while the fragment is attached.
                    dismissProgressDialog();
                    if (getActivity() != null) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                        alertDialogBuilder.setTitle("Error");
                        // message dialog
                        alertDialogBuilder.setMessage(getString(R.string.server_error));
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialogBuilder.create().show();
                    }
                }
            });
        }
    }

    /**
     * Creates the dialog on the first call, using the activity attached at that moment, and reuses
     * it afterwards. It is not cancelable, so back presses and outside taps cannot close it, and
     * only dismissProgressDialog hides it.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Safe to call from any callback: nothing happens when the dialog was never created or is
     * already hidden, so several callbacks can each call it.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A user counts as logged in only when the stored "userId" is above zero. A missing preference
     * defaults to 0, and a negative id also returns false, which sends the user to registration.
     */
    private boolean checkForLoginStatus() {
        int customerId = AppUtil.getAppPreferences(getContext()).getInt("userId", 0);
        if (customerId > 0) {
            return true;
        } else {
            return false;
        }
    }

}
