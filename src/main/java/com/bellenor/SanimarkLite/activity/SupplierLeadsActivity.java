/*
 * Main screen for a signed-in service provider: the title comes from the stored user's first name,
 * a bottom navigation bar swaps four fragments into one frame, and an options menu leads to
 * profile, language and logout. On creation it compares the current Firebase token with the one
 * last stored under "fcm_id" and registers it with the server only when they differ. A successful
 * registration overwrites the stored value, so later launches skip the call. A local receiver for
 * "pushNotification" is registered in onResume and removed in onPause, and Back first returns to
 * the home tab, then needs two presses within two seconds to exit.
 */
package com.bellenor.SanimarkLite.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.fragment.HomeFragment;
import com.bellenor.SanimarkLite.fragment.SPCompletedLeadsFragment;
import com.bellenor.SanimarkLite.fragment.SPNewLeadsFragment;
import com.bellenor.SanimarkLite.fragment.SPOngoingLeadsFragment;
import com.bellenor.SanimarkLite.pojo.SPRegisterFcmDto;
import com.bellenor.SanimarkLite.registration.pojo.UserDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.util.BottomNavigationViewHelper;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupplierLeadsActivity extends AppCompatActivity {

    private static final String TAG = "SupplierLeadsActivity";
    private BottomNavigationView bottomNavigationLayout;
    private TabLayout supplier_tab_layout;
    private ViewPager supplier_viewPager;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private String refreshedToken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_detailed_page);

        // Reads the stored user through DBHelper; the action bar title becomes the first name
        // followed by " Leads".
        DBHelper dbHelper = new DBHelper(this);
        UserDto userDto = dbHelper.getUser().getUserDto();
        getSupportActionBar().setTitle(userDto.getFirstName().toString()+" Leads");

        bottomNavigationLayout = (BottomNavigationView) findViewById(R.id.bottomNavigationLayout);
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationLayout);
        bottomNavigationLayout.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {

                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        Fragment selectedFragment = null;
                        // Each selection builds a new fragment instance, so fragment state is not
                        // kept across tab switches.
                        switch (item.getItemId()) {
                            case R.id.action_item1:
                                selectedFragment = HomeFragment.newInstance();
                                break;
                            case R.id.action_item2:
                                selectedFragment = SPNewLeadsFragment.newInstance();
                                break;
                            case R.id.action_item3:
                                selectedFragment = SPOngoingLeadsFragment.newInstance();
                                break;
                            case R.id.action_item4:
                                selectedFragment = SPCompletedLeadsFragment.newInstance();
                                break;
                        }
                        FragmentTransaction transaction = getSupportFragmentManager()
                                .beginTransaction();
                        // replace keeps exactly one fragment in the frame, and because this
                        // transaction is not added to the back stack, Back does not step through
                        // earlier tabs.
                        transaction.replace(R.id.frameLayout, selectedFragment);
                        transaction.commit();
                        return true;
                    }
                });

        // Shows the home fragment on every onCreate, matching the first bottom item.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, HomeFragment.newInstance());
        transaction.commit();
        // Defaults to 0 when nothing is stored, which is also the value written on logout.
        int serviceProviderId = AppUtil.getAppPreferences(SupplierLeadsActivity.this).getInt("serviceProviderId",0);
        // getToken can return null before Firebase has issued a token, so the null check below is
        // required.
        refreshedToken =  FirebaseInstanceId.getInstance().getToken();
        // The empty default means the first non-null token always differs and triggers
        // registration.
        String fcmId = AppUtil.getAppPreferences(SupplierLeadsActivity.this).getString("fcm_id","");
        // The token may not be generated yet on first launch
        if(refreshedToken != null && !refreshedToken.equals(fcmId)){
            fcmRegistrationAPI(getAndroidDeviceId(),refreshedToken,serviceProviderId);
        }
        // Created here but only receives broadcasts between onResume and onPause.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("pushNotification")) {
                    if(intent.hasExtra("message")) {
                        String message = intent.getStringExtra("message");
                        Log.i("FCM message ", message);
                    }
                }
            }
        };
    }

    /**
     * Set by the first Back press on the home tab and reset by a delayed task after 2000 ms.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // On any tab other than home, Back returns to home instead of exiting.
        if (bottomNavigationLayout.getSelectedItemId() != R.id.action_item1) {
            try {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameLayout, HomeFragment.newInstance());
                // This replacement is recorded on the back stack under the activity's simple name.
                transaction.addToBackStack(SupplierLeadsActivity.class.getSimpleName());
                transaction.commit();
                // Selecting the item programmatically also runs the navigation listener, which
                // performs its own replacement with a new HomeFragment.
                bottomNavigationLayout.setSelectedItemId(R.id.action_item1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // A second press within the 2000 ms window finishes the activity; otherwise the flag
            // is set and a hint is shown.
            if (doubleBackToExitPressedOnce) {
                this.finish();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();

            // The Handler is bound to the main looper, so the reset runs on the UI thread after
            // two seconds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sp_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        switch (item.getItemId()) {
            case R.id.manage_profile:
                Intent profileIntent = new Intent(this, ServiceProviderProfileActivity.class);
                startActivity(profileIntent);
                break;
            case R.id.language:
                Intent intent = new Intent(this, SPLanguageSettingsActivity.class);
                // Passes usertype 0 and finishes this screen, so returning from language settings
                // does not come back here.
                intent.putExtra("usertype", 0);
                startActivity(intent);
                finish();
                break;
            case R.id.logout:
                // Logout clears the provider id by writing 0 synchronously, then opens
                // SupplierLoginActivity and finishes.
                AppUtil.getAppPreferences(SupplierLeadsActivity.this).edit().putInt("serviceProviderId", 0).commit();
                Intent loginIntent = new Intent(SupplierLeadsActivity.this, SupplierLoginActivity.class);
                startActivity(loginIntent);
                finish();
                break;
            // The action bar up arrow uses the same Back logic as the hardware button.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                // Items this menu does not handle fall through to the default handling.
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    /**
     * Maps pager positions 0 to 3 onto the same four fragments as the bottom navigation; any other
     * position yields null, and the tab count comes from the constructor.
     */
    private class SupplierPagerAdapter extends FragmentStatePagerAdapter {

        final int mNumOfTabs; //no of tabs

        public SupplierPagerAdapter(FragmentManager fm, int numOfTabs) {
            super(fm);
            this.mNumOfTabs = numOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new HomeFragment();
                    break;
                case 1:
                    fragment = new SPNewLeadsFragment();
                    break;
                case 2:
                    fragment = new SPOngoingLeadsFragment();
                    break;
                case 3:
                    fragment = new SPCompletedLeadsFragment();
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }
    /**
     * Uses the system ANDROID_ID as the device identifier sent with the token.
     */
    private String getAndroidDeviceId() {
       return Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    /**
     * Builds a client against the application base path and posts the device id, token and
     * provider id together.
     */
    private void fcmRegistrationAPI(String androidId,String fcm_id,int serviceProviderId) {
        HashMap<String, String> key_value = new HashMap<String, String>();
        SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(SupplierLeadsActivity.this, "http://203.0.113.10:8080/sanilite/", key_value)
               .create(SaniMarkApiEndPoint.class);
        Call<SPRegisterFcmDto> call = apiService.sp_register_fcm(new SPRegisterFcmDto(androidId,fcm_id,serviceProviderId));
        call.enqueue(new Callback<SPRegisterFcmDto>() {
            @Override
            public void onResponse(Call<SPRegisterFcmDto> call, Response<SPRegisterFcmDto> response) {
                if (response.code() == 200) {
                    // Stores refreshedToken, which is the same value passed in as fcm_id from
                    // onCreate, so the next launch sees a match and skips registration.
                    AppUtil.getAppPreferences(SupplierLeadsActivity.this).edit().putString("fcm_id", refreshedToken).commit();
                    Log.d(TAG, call.toString());
                }
            }

            @Override
            public void onFailure(Call<SPRegisterFcmDto> call, Throwable t) {
                // A failure is only logged; "fcm_id" stays unchanged, so the next onCreate tries
                // again.
                Log.d(TAG,"Nothing");
            }
        });
    }

    @Override
    protected void onPause() {
        // Unregistering on every pause pairs with the registration in onResume, so the receiver is
        // never registered twice.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
    }
}
