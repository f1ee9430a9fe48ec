/*
 * Runs a search as the user types. Each edit of the text box sends the trimmed query to the search
 * web service once it holds at least two non-space characters, and the results fill a RecyclerView
 * through an adapter that shares the searchResults list. Only one request is followed at a time:
 * pendingSearchCall holds it, each new or too-short query cancels it, and callbacks for any other
 * call are ignored so a slow older reply can't overwrite newer results. A too-short query clears
 * the list and hides the no-results label.
 */
package com.bellenor.SanimarkLite.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.adapter.SearchPageAutoCompleteRecyclerViewAdapter;
import com.bellenor.SanimarkLite.pojo.SearchRequestDto;
import com.bellenor.SanimarkLite.pojo.SearchResultsDTO;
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
 * Searches categories, products and items by name from the second character typed on; a result
 * opens its screen.
 */
public class SearchFragment extends Fragment {
    private EditText etSearch;
    private RecyclerView searchRecyclerView;
    private TextView tvNoResults;
    /**
     * Handed to the adapter once and changed only in place by showResults, so the adapter always
     * reads the current contents.
     */
    private final List<SearchResultsDTO> searchResults = new ArrayList<>();
    private SearchPageAutoCompleteRecyclerViewAdapter searchAdapter;
    /**
     * The only call whose reply may still be shown; null when nothing is in flight or the last
     * reply has been handled.
     */
    private Call<List<SearchResultsDTO>> pendingSearchCall;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        etSearch = (EditText) view.findViewById(R.id.etSearch);
        tvNoResults = (TextView) view.findViewById(R.id.tv_no_results);
        searchRecyclerView = (RecyclerView) view.findViewById(R.id.searchRecyclerView);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        searchAdapter = new SearchPageAutoCompleteRecyclerViewAdapter(getActivity(), searchResults);
        searchRecyclerView.setAdapter(searchAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming removes only the outer spaces, and the length test below also ignores
                // inner spaces: "a b" searches for "a b", but "a " trims to "a" and does not
                // search.
                String text = s.toString().trim();
                if (text.replaceAll(" ", "").length() >= 2) {
                    getSearchResults(text);
                } else {
                    // Cancel first so a reply for an earlier, longer query can't refill the list
                    // after it is cleared.
                    cancelPendingSearch();
                    showResults(new ArrayList<SearchResultsDTO>());
                    // Hidden rather than shown, because an empty list here means no search ran,
                    // not that a search found nothing.
                    tvNoResults.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    private void getSearchResults(String searchQuery) {
        // A new keystroke drops the previous request, so only the newest query's call remains
        // pending.
        cancelPendingSearch();
        if (AppUtil.isNetworkConnectionAvailable(getActivity(), true)) {
            HashMap<String, String> key_value = new HashMap<String, String>();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getActivity(), "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<List<SearchResultsDTO>> call = apiService.getSearchResults(new SearchRequestDto(searchQuery));
            // Stored before enqueue so that both callbacks can compare their call with it by
            // identity.
            pendingSearchCall = call;
            call.enqueue(new Callback<List<SearchResultsDTO>>() {
                @Override
                public void onResponse(Call<List<SearchResultsDTO>> call, Response<List<SearchResultsDTO>> response) {
                    // Drop the reply if the fragment is no longer attached, since getString and
                    // the dialog need an activity, or if a newer query replaced this call. For
                    // example, typing "ta" then "tap" cancels the "ta" call, and any late "ta"
                    // reply fails this check.
                    if (!isAdded() || call != pendingSearchCall) {
                        return;
                    }
                    // Cleared so a later cancelPendingSearch does not cancel a call that has
                    // already finished.
                    pendingSearchCall = null;
                    if (response.code() == 200) {
                        List<SearchResultsDTO> results = response.body();
                        // A 200 reply with no body leaves the current rows and the label as they
                        // are.
                        if (results != null) {
                            showResults(results);
                            // The label appears only when the server answered with an empty list.
                            tvNoResults.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    } else {
                        AppUtil.showSimpleDialog(getActivity(), "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<List<SearchResultsDTO>> call, Throwable t) {
                    // Same guard as onResponse. Retrofit also reports a cancelled call here, and
                    // that call no longer matches pendingSearchCall, so cancelling shows no
                    // dialog.
                    if (isAdded() && call == pendingSearchCall) {
                        pendingSearchCall = null;
                        AppUtil.showSimpleDialog(getActivity(), getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                    }
                }
            });
        }
    }

    /**
     * Does nothing when no call is pending; otherwise it cancels the call and forgets it, so that
     * call's callbacks fail the identity check.
     */
    private void cancelPendingSearch() {
        if (pendingSearchCall != null) {
            pendingSearchCall.cancel();
            pendingSearchCall = null;
        }
    }

    /**
     * Replaces the shared list's contents in place and then tells the adapter to redraw every row.
     */
    private void showResults(List<SearchResultsDTO> results) {
        searchResults.clear();
        searchResults.addAll(results);
        searchAdapter.notifyDataSetChanged();
    }
}
