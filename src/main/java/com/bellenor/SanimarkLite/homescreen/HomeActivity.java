/*
 * Home screen that hosts one fragment container, swapped by the bottom navigation and the listener
 * callbacks. Login is judged from a stored userId preference. Most tabs and the ivCart icon send a
 * logged-out user to registration. The cart icons read the item count from the local database, and
 * the app-bar badge is refreshed on create, restart and resume. On create, the current push token
 * is sent to the server when it differs from the one saved after the last successful send. A local
 * broadcast receiver for push messages is only registered between onResume and onPause.
 */
package com.bellenor.SanimarkLite.homescreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.BaseActivity;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.activity.LanguageSettingActivity;
import com.bellenor.SanimarkLite.activity.SearchActivity;
import com.bellenor.SanimarkLite.cart.CartFragment;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.customview.MyBottomNavigationView;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.fragment.LocationFragment;
import com.bellenor.SanimarkLite.fragment.SearchFragment;
import com.bellenor.SanimarkLite.fragment.YouFragment;
import com.bellenor.SanimarkLite.initregistration.InitRegistrationActivity;
import com.bellenor.SanimarkLite.mysupplier.MyShopFragment;
import com.bellenor.SanimarkLite.notification.NotificationFragment;
import com.bellenor.SanimarkLite.placeorder.PlaceOrderActivity;
import com.bellenor.SanimarkLite.pojo.RegisterFcmDto;
import com.bellenor.SanimarkLite.userprofile.UserProfileActivity;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.util.BottomNavigationViewHelper;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity implements HomeBottomNavigationIconClickListener {
    private static final String TAG = "HomeActivity";
    /**
     * Read from the stored user record in onCreate. It stays 0 when no user or user DTO is saved,
     * and that 0 is then the value the token registration sends.
     */
    private int userId;
    /**
     * Bound as optional, but onCreate and onBackPressed use it without a null check, so the home
     * layout must contain this view.
     */
    @Nullable
    @Bind(R.id.bottom_navigation)
    MyBottomNavigationView mBottomNavigationView;
    @Bind(R.id.img_user)
    ImageView img_user;
    @Bind(R.id.ivSearch)
    ImageView ivSearch;

    /**
     * True only during the 2000 ms after a first back press on the cart tab. A second press inside
     * that window finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Created in onCreate, before the first onResume registers it. It is unregistered in onPause,
     * so it only hears broadcasts while the screen is in front.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Kept as a field because the asynchronous registration callback saves this value once the
     * server answers 200.
     */
    private String refreshedToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must follow setContentView, since binding looks up views in the inflated layout.
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        BottomNavigationViewHelper.disableShiftMode(mBottomNavigationView);

        img_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
        ImageView ivSettings = (ImageView)findViewById(R.id.ivSettings);
        // Opens language settings with usertype 1. finish() removes this screen from the back
        // stack, so Back from there does not return to this instance.
        ivSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, LanguageSettingActivity.class);
                intent.putExtra("usertype", 1);
                startActivity(intent);
                finish();
            }
        });
        ImageView imgCart = (ImageView) findViewById(R.id.ivCart);
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs a stored login; otherwise the registration screen opens. With a login, a
                // positive cart count from the database opens order placement, and a count of 0
                // shows the empty-cart dialog.
                if (checkForLoginStatus()) {
                    DBHelper db = new DBHelper(HomeActivity.this);
                    int cart_item_count = db.getItemCount();
                    db.close();
                    if (cart_item_count > 0) {
                        startActivity(new Intent(HomeActivity.this, PlaceOrderActivity.class));
                    } else {
                        AlertDialog.Builder alert_dialog = new AlertDialog.Builder(HomeActivity.this);
                        alert_dialog.setMessage(R.string.cart_empty_message);
                        alert_dialog.setTitle(getString(R.string.cart_empty_title));
                        alert_dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog ad = alert_dialog.create();
                        ad.show();
                    }
                } else {
                    Intent intent = new Intent(HomeActivity.this, InitRegistrationActivity.class);

                    startActivity(intent);
                }
            }
        });
        // Shows the cart fragment first, so the container is filled before any tab is tapped.
        onClickBottomNavCart();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Returning true for every id lets the tapped item become selected. An id not in the
        // switch changes the selection but no fragment.
        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_cart:
                        onClickBottomNavCart();
                        break;
                    case R.id.action_location:
                        onClickBottomNavLocation();
                        break;
                    case R.id.action_notification:
                        onClickNotification();
                        break;
                    case R.id.action_you:
                        onClickYou();
                        break;
                }
                return true;
            }
        });
        setAppBarIconClickEvents();
        setAppBarIconSettingsClickEvents();

        setItemCountToCart();

        DBHelper db = new DBHelper(this);
        // When no user row or user DTO exists, userId keeps its default of 0.
        if (db.getUser() != null && db.getUser().getUserDto() != null) {
            userId = db.getUser().getUserDto().getUserId();
        }
        db.close();

        refreshedToken = FirebaseInstanceId.getInstance().getToken();
        String id = AppUtil.getAppPreferences(this).getString("fcm_id", "");
        // Registers only when a token exists and differs from the one saved under fcm_id. On a
        // first run the saved id reads as "", so any non-null token triggers a send.
        if (refreshedToken != null && !(refreshedToken.equals(id)) && !id.equals(null)) {
            fcmRegistrationAPI(getAndroidDeviceId(), refreshedToken, userId);
        }

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only logs the message, and nothing on screen changes. The action is non-null
                // here because the receiver is registered with a pushNotification filter.
                if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received

                    if (intent.hasExtra("message")) {
                        String message = intent.getStringExtra("message");

                        Log.i("FCM message ", message);
                    }

                }
            }
        };
    }

    /**
     * Returns the Settings.Secure ANDROID_ID string, which is sent as the device id in the
     * registration request.
     */
    private String getAndroidDeviceId() {
        return Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Builds a Retrofit service with an empty header map and sends deviceId, token and user_id
     * asynchronously. Only an HTTP 200 saves the token under fcm_id. A failure or any other code
     * leaves the old value, so the comparison in onCreate sends again the next time the activity
     * is created.
     */
    private void fcmRegistrationAPI(final String deviceId, String token, int user_id) {

        HashMap<String, String> key_value = new HashMap<>();
        SaniMarkApiEndPoint apiService =
                WebServiceUtil.getRetrofitInstance(HomeActivity.this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
        Call<RegisterFcmDto> call = apiService.register_fcm(new RegisterFcmDto(deviceId, token, user_id));

        call.enqueue(new Callback<RegisterFcmDto>() {
            @Override
            public void onResponse(Call<RegisterFcmDto> call, Response<RegisterFcmDto> response) {
                if (response.code() == 200) {
                    // Saves the field refreshedToken rather than the token argument; the two hold
                    // the same value when called from onCreate. commit() writes synchronously.
                    AppUtil.getAppPreferences(HomeActivity.this).edit().putString("fcm_id", refreshedToken).commit();
                    Log.d(TAG, call.toString());
                }
            }

            @Override
            public void onFailure(Call<RegisterFcmDto> call, Throwable t) {
                Log.d(TAG, "Nothing");
            }
        });
    }

    /**
     * Besides refreshing the badge, attaches the img_cart handler again on each call. Unlike the
     * ivCart handler, it opens order placement or the empty-cart dialog without checking login.
     */
    private void setItemCountToCart() {
        ImageView imgCart = (ImageView) findViewById(R.id.img_cart);
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DBHelper db = new DBHelper(HomeActivity.this);
                int cart_item_count = db.getItemCount();
                db.close();
                if (cart_item_count > 0) {
                    Intent intent = new Intent(HomeActivity.this, PlaceOrderActivity.class);
                    startActivity(intent);
                } else {
                    AlertDialog.Builder alert_dialog = new AlertDialog.Builder(HomeActivity.this);
                    alert_dialog.setMessage(R.string.cart_empty_message);
                    alert_dialog.setTitle(getString(R.string.cart_empty_title));
                    alert_dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog ad = alert_dialog.create();
                    ad.show();
                }
            }
        });
        CustomTextView badgeCart = (CustomTextView) findViewById(R.id.cart_count);

        // The badge text comes from DBUtil reading the stored cart. onResume and onRestart call
        // this again, so changes made on other screens show up when the user returns.
        DBUtil.setCartCountInAppBar(this, badgeCart);
    }

    private void setVisibilityOfToolBarIcon(boolean show_cart) {
    }

    private void setAppBarIconSettingsClickEvents() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_settings);

        ImageView imgSettings = (ImageView) findViewById(R.id.img_settings);
        imgSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, UserProfileActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setAppBarIconSettingsClickEvents(boolean show_settings) {
    }

    private void setAppBarIconClickEvents() {
    }

    /**
     * Every tab handler replaces whatever fragment sits in fragment_container with a new instance,
     * without adding to the back stack, so Back is decided by onBackPressed.
     */
    @Override
    public void onClickBottomNavCart() {
        setVisibilityOfToolBarIcon(true);
        setAppBarIconSettingsClickEvents(false);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment fr = new CartFragment();
        fragmentTransaction.replace(R.id.fragment_container, fr);
        fragmentTransaction.commit();
    }

    public void onClickBottomNavSearch() {
        setVisibilityOfToolBarIcon(true);
        setAppBarIconSettingsClickEvents(false);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment fr = new SearchFragment();
        fragmentTransaction.replace(R.id.fragment_container, fr);
        fragmentTransaction.commit();
    }

    /**
     * Location, notifications and You are login-gated. Without a stored userId they open
     * registration and leave the current fragment in place.
     */
    public void onClickBottomNavLocation() {
        if (checkForLoginStatus()) {
            setVisibilityOfToolBarIcon(true);
            setAppBarIconSettingsClickEvents(false);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Fragment fr = new LocationFragment();
            fragmentTransaction.replace(R.id.fragment_container, fr);
            fragmentTransaction.commit();
        } else {
            Intent intent = new Intent(this, InitRegistrationActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onClickNotification() {
        if (checkForLoginStatus()) {
            setVisibilityOfToolBarIcon(false);
            setAppBarIconSettingsClickEvents(false);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Fragment fr = new NotificationFragment();
            fragmentTransaction.replace(R.id.fragment_container, fr);
            fragmentTransaction.commit();
        } else {
            Intent intent = new Intent(this, InitRegistrationActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Unlike the other tab handlers, this one does not check login.
     */
    @Override
    public void onClickShop() {
        setVisibilityOfToolBarIcon(false);
        setAppBarIconSettingsClickEvents(true);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment fr = new MyShopFragment();
        fragmentTransaction.replace(R.id.fragment_container, fr);
        fragmentTransaction.commit();

    }

    @Override
    public void onClickAddSale() {

    }

    public void onClickYou() {
        if (checkForLoginStatus()) {
            setVisibilityOfToolBarIcon(false);
            setAppBarIconSettingsClickEvents(false);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Fragment fr = new YouFragment();
            fragmentTransaction.replace(R.id.fragment_container, fr);
            fragmentTransaction.commit();

        } else {
            Intent intent = new Intent(this, InitRegistrationActivity.class);
            startActivity(intent);
        }

    }


    private void onClickAppBarCart() {
        DBHelper db = new DBHelper(this);
        int cart_item_count = db.getItemCount();
        db.close();
        if (cart_item_count > 0) {
            Intent intent = new Intent(this, PlaceOrderActivity.class);
            startActivity(intent);
        } else {
            AlertDialog.Builder alert_dialog = new AlertDialog.Builder(this);
            alert_dialog.setMessage(R.string.cart_empty_message);
            alert_dialog.setTitle(getString(R.string.cart_empty_title));
            alert_dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog ad = alert_dialog.create();
            ad.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back from any tab other than cart returns to cart. The cart fragment replaces the
        // container, the transaction goes on the back stack as "HomeActivity", and the cart item
        // is selected. Exceptions are printed and swallowed.
        if (mBottomNavigationView.getSelectedItemId() != R.id.action_cart) {
            try {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, CartFragment.newInstance());
                transaction.addToBackStack("HomeActivity");
                transaction.commit();
                mBottomNavigationView.setSelectedItemId(R.id.action_cart);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // Exit needs two presses on the cart tab within 2000 ms. A first press at t=0 sets the
            // flag and shows a toast. A second press at t=1500 finishes the activity. A press at
            // t=2500 finds the flag reset and starts over.
            if (doubleBackToExitPressedOnce) {
                finish();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();

            // The Handler is created on the main thread, so the reset also runs there and needs no
            // synchronisation with onBackPressed.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate also calls setItemCountToCart, so on a first start the badge is filled twice.
        setItemCountToCart();
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
    }

    @Override
    protected void onRestart() {
        // onResume follows onRestart, so the badge is refreshed again right after this.
        super.onRestart();
        setItemCountToCart();
    }

    private boolean checkForLoginStatus() {
        // A missing key reads as 0 and counts as logged out. This preference is separate from the
        // userId field loaded from the database.
        int customerId = AppUtil.getAppPreferences(this).getInt("userId", 0);
        return customerId > 0;
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause(), matching the registration made in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }
}
