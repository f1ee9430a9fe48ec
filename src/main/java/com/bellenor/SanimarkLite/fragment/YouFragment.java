/*
 * Builds the profile page from three sources: the signed-in user's name read from the local
 * database, the app's version name, and a fixed three-row menu shown in a RecyclerView.
 * onCreateView does all of this in one pass, with getAllItemList supplying the menu rows.
 */
package com.bellenor.SanimarkLite.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.adapter.YouPageRecyclerViewAdapter;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.pojo.YouPageRecyclerViewDTO;
import com.bellenor.SanimarkLite.registration.pojo.UserDto;

import java.util.ArrayList;

public class YouFragment extends Fragment {

    /**
     * A LinearLayoutManager built with only a context, which lays the rows out vertically by
     * default.
     */
    private LinearLayoutManager lLayout;
    private TextView tvUserName, tvVersion;
    private ImageView ivProfileImage;


    public static YouFragment newInstance() {
        YouFragment fragment = new YouFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_you, container, false);
        // getAllItemList reads string resources, which works here because the fragment is attached
        // during onCreateView.
        ArrayList<YouPageRecyclerViewDTO> rowListItem = getAllItemList();
        lLayout = new LinearLayoutManager(getContext());
        tvUserName = (TextView)view.findViewById(R.id.tvUserName);
        DBHelper dbHelper = new DBHelper(getContext());
        // The user is read synchronously from the local database while the view is being created.
        UserDto userDto = dbHelper.getUser().getUserDto();
        try {
            // Both parts are trimmed and joined by a single space, so " A " and "B " give "A B". A
            // null part throws, and the catch leaves the layout's default text in place.
            tvUserName.setText(userDto.getFirstName().trim() + " " +  userDto.getLastName().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvVersion = (TextView)view.findViewById(R.id.tvVersion);
        ivProfileImage = (ImageView)view.findViewById(R.id.ivProfileImage);
        RecyclerView rView = (RecyclerView)view.findViewById(R.id.profileRecyclerView);
        rView.setLayoutManager(lLayout);
        YouPageRecyclerViewAdapter rcAdapter = new YouPageRecyclerViewAdapter(getContext(), rowListItem);
        rView.setAdapter(rcAdapter);
        try {
            // Flag 0 requests no extra package details; only versionName is read from the app's
            // own package.
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            String version = pInfo.versionName;
            tvVersion.setText("Version : " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return view;
    }


    /**
     * Rows come in a fixed order (bid history, settings, logout) and all use the launcher icon;
     * the adapter receives them in that order.
     */
    private ArrayList<YouPageRecyclerViewDTO> getAllItemList(){

        ArrayList<YouPageRecyclerViewDTO> allItems = new ArrayList<YouPageRecyclerViewDTO>();
        allItems.add(new YouPageRecyclerViewDTO(getResources().getString(R.string.bid_history_title),
                R.mipmap.ic_launcher));
        allItems.add(new YouPageRecyclerViewDTO(getResources().getString(R.string.settings),
                R.mipmap.ic_launcher));
        allItems.add(new YouPageRecyclerViewDTO(getResources().getString(R.string.logout),
                R.mipmap.ic_launcher));
        return allItems;
    }

}
