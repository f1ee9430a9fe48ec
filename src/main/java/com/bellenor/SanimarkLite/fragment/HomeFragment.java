/*
 * Shows a service provider's lead figures. On view creation it sends two asynchronous Retrofit
 * requests. One fetches per-month new and completed leads and draws them as a grouped bar chart.
 * The other fetches current new, ongoing and completed totals and writes them into three text
 * views. Both requests read the provider id from app preferences and share one progress dialog;
 * each failure path reports through a simple dialog, and onDestroy dismisses any dialog still
 * showing.
 */
package com.bellenor.SanimarkLite.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.pojo.SPLeadsRequestDto;
import com.bellenor.SanimarkLite.pojo.UserCurrentLeadsResponseDto;
import com.bellenor.SanimarkLite.pojo.UserLeadsResponseDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment
{
	private RelativeLayout rlOngoing;
	private RelativeLayout rlNew;
	private RelativeLayout rlCompleted;
	private TextView tvNew;
	private TextView tvOngoing;
	private TextView tvCompleted;
	private BarChart chart ;
	/**
	 * Created on first use and reused by both requests, so whichever response arrives first
	 * dismisses it while the other may still be pending.
	 */
	private ProgressDialog progressDialog;
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		final View view = inflater.inflate(R.layout.fragment_home, container, false);
		
		rlCompleted = (RelativeLayout) view.findViewById(R.id.rlOngoing);
		rlNew = (RelativeLayout) view.findViewById(R.id.rlNew);
		rlOngoing = (RelativeLayout) view.findViewById(R.id.rlOngoing);
		tvNew = (TextView) view.findViewById(R.id.tvNew);
		tvOngoing = (TextView) view.findViewById(R.id.tvOngoing);
		tvCompleted = (TextView) view.findViewById(R.id.tvCompleted);
		chart = (BarChart) view.findViewById(R.id.chart);

		// Both calls are enqueued after the views are bound, because their callbacks run later on
		// the main thread and write into the chart and the text views found above.
		getuserLeadsPerMonth();
		getUserCurrentLeads();
		return view;
	}
	public static HomeFragment newInstance(){
		return new HomeFragment();
	}
	

	/**
	 * Returns the fixed labels JAN to APR, one per bar group, at x indices 0 to 3, matching the
	 * indices used by getDataSet.
	 */
	private ArrayList<String> getXAxisValues()
	{
		ArrayList<String> xAxis = new ArrayList<>();
		xAxis.add("JAN");
		xAxis.add("FEB");
		xAxis.add("MAR");
		xAxis.add("APR");

		
		return xAxis;
	}
	
	/**
	 * Builds two fixed sets of four entries each. In this chart API, BarEntry takes (value,
	 * xIndex), so new BarEntry(6, 2) is a bar of height 6 in the third group, labelled MAR. The
	 * first set is drawn in a single green; the second cycles through the library's colorful
	 * template.
	 */
	private ArrayList<BarDataSet> getDataSet()
	{
		ArrayList<BarEntry> valueSet1 = new ArrayList<>();

		BarEntry v1e12 = new BarEntry(2, 0);
		valueSet1.add(v1e12);
		BarEntry v1e11 = new BarEntry(4, 1);
		valueSet1.add(v1e11);
		BarEntry v1e10 = new BarEntry(6, 2);
		valueSet1.add(v1e10);
		BarEntry v1e9 = new BarEntry(3, 3);
		valueSet1.add(v1e9);
		ArrayList<BarEntry> valueSet2 = new ArrayList<>();
		BarEntry v2e12 = new BarEntry(10, 0);
		valueSet2.add(v2e12);
		BarEntry v2e11 = new BarEntry(9, 1);
		valueSet2.add(v2e11);
		BarEntry v2e10 = new BarEntry(3, 2);
		valueSet2.add(v2e10);
		BarEntry v2e9 = new BarEntry(5, 3);
		valueSet2.add(v2e9);
		
		BarDataSet barDataSet1 = new BarDataSet(valueSet1, getResources().getString(R.string.newLeads));
		barDataSet1.setColor(Color.rgb(0, 155, 0));
		BarDataSet barDataSet2 = new BarDataSet(valueSet2, getResources().getString(R.string.completedLeads));
		barDataSet2.setColors(ColorTemplate.COLORFUL_COLORS);
		
		ArrayList<BarDataSet> dataSets = new ArrayList<>();
		dataSets.add(barDataSet1);
		dataSets.add(barDataSet2);
		return dataSets;
	}

	/* Get leads per month of SP */
	private void getuserLeadsPerMonth()
	{
		// Falls back to 0 when no provider id was stored, and the request is still sent with that
		// 0.
		int serviceProviderId = AppUtil.getAppPreferences(getContext()).getInt("serviceProviderId", 0);
		showProgressDialog();
		HashMap<String, String> key_value = new HashMap<>();

		SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getContext(), "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
		Call<List<UserLeadsResponseDto>> call = apiService.getUserLeadsPerMonth(new SPLeadsRequestDto(serviceProviderId));
		call.enqueue(new Callback<List<UserLeadsResponseDto>>()
		{
			@Override
			public void onResponse(Call<List<UserLeadsResponseDto>> call, Response<List<UserLeadsResponseDto>> response)
			{
				dismissProgressDialog();
				// Only HTTP 200 counts as success; every other status code shows the generic error
				// dialog.
				if (response.code() == 200)
				{
					try{
						ArrayList<String> xAxis = new ArrayList<>();
						List<UserLeadsResponseDto> spNewLeads = response.body();
						ArrayList<BarEntry> valueSet1 = new ArrayList<>();
						ArrayList<BarEntry> valueSet2 = new ArrayList<>();


						// A null body leaves the chart as it was and shows no message.
						if (spNewLeads!=null ){

							// Each list item becomes one bar group: its month is the label at
							// index i, and its new and completed counts become bars at that same
							// index, so both sets stay aligned with xAxis. For example, item 0
							// {month "JAN", new 5, completed 2} gives label JAN with bars of 5 and
							// 2 at index 0.
							for (int i=0; i< spNewLeads.size() ;i++)
							{
								xAxis.add(spNewLeads.get(i).getMonth());
								BarEntry v1e1 = new BarEntry(spNewLeads.get(i).getNewLeads(),i );
								valueSet1.add(v1e1);
								// Completed Leads
								BarEntry v2e2 = new BarEntry(spNewLeads.get(i).getCompletedLeads(),i );
								valueSet2.add(v2e2);
							}
							// Get New Leads Data Set
							BarDataSet barDataSet1 = new BarDataSet(valueSet1, getResources().getString(R.string.newLeads));
							barDataSet1.setColor(Color.rgb(0, 155, 0));
							// Get Completed Leads data set
							BarDataSet barDataSet2 = new BarDataSet(valueSet2, getResources().getString(R.string.completedLeads));
							barDataSet2.setColors(ColorTemplate.COLORFUL_COLORS);

							ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
							dataSets.add(barDataSet1);
							dataSets.add(barDataSet2);

							// BarData pairs the labels with both sets, which are then drawn side
							// by side per x index. Each axis animates over 2000 ms, and invalidate
							// redraws the chart with the new data.
							BarData data = new BarData(xAxis, dataSets);
							chart.setData(data);
							chart.setDescription(getResources().getString(R.string.leads_chart));
							chart.animateXY(2000, 2000);
							chart.invalidate();
						}
					}catch (Exception ex){
						// Any exception while building the chart is only logged. This includes
						// getResources() throwing once the fragment is detached.
						ex.printStackTrace();
					}

				} else {
					try
					{
						// The cast needs the host to be an AppCompatActivity. A failing cast, or a
						// failing dialog, is swallowed by the empty catch below.
						AppUtil.showSimpleDialog((AppCompatActivity)getContext(), "Error", "Server Error");
					} catch (Exception ex)
					{
					}
				}
			}

			@Override
			public void onFailure(Call<List<UserLeadsResponseDto>> call, Throwable t)
			{
				dismissProgressDialog();
				// The dialog is skipped once the fragment is detached, since getString would throw
				// then.
				if (getActivity() != null) {
					AppUtil.showSimpleDialog((AppCompatActivity) getContext(), getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
				}
			}
		});
	}

	/* get  current leads of SP   */
	private void getUserCurrentLeads()
	{
		// Uses the same preference key and the same default of 0 as the monthly request.
		int serviceProviderId = AppUtil.getAppPreferences(getContext()).getInt("serviceProviderId", 0);
		showProgressDialog();
		HashMap<String, String> key_value = new HashMap<>();

		SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getContext(), "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
		Call<UserCurrentLeadsResponseDto> call = apiService.getUserCurrentLeads(new SPLeadsRequestDto(serviceProviderId));
		call.enqueue(new Callback<UserCurrentLeadsResponseDto>()
		{
			@Override
			public void onResponse(Call<UserCurrentLeadsResponseDto> call, Response<UserCurrentLeadsResponseDto> response)
			{
				dismissProgressDialog();
				if (response.code() == 200)
				{
					UserCurrentLeadsResponseDto userCurrentLeadsResponseDto= response.body();
					// String concatenation turns each count into text before it is shown.
					tvNew.setText(""+userCurrentLeadsResponseDto.getNewLeads());
					tvOngoing.setText(""+userCurrentLeadsResponseDto.getOngoingLeads());
					tvCompleted.setText(""+userCurrentLeadsResponseDto.getCompletedLeads());
				} else {
					try
					{
						AppUtil.showSimpleDialog((AppCompatActivity)getContext(), "Error", "Server Error");
					} catch (Exception ex)
					{
					}
				}
			}

			@Override
			public void onFailure(Call<UserCurrentLeadsResponseDto> call, Throwable t)
			{
				dismissProgressDialog();
				if (getActivity() != null) {
					AppUtil.showSimpleDialog((AppCompatActivity) getContext(), getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
				}
			}
		});
	}

	/** To show progress while loading data */
	private void showProgressDialog()
	{
		// The dialog is built once and then reused. It cannot be cancelled by the user, so it
		// stays up until a callback or onDestroy dismisses it.
		if (progressDialog == null)
		{
			progressDialog = new ProgressDialog(getContext());
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
		}
		progressDialog.show();
	}
	/** To dismiss progress while loading data */
	private void dismissProgressDialog()
	{
		// The guard lets this be called when no dialog exists or it is already hidden, which
		// happens when both request callbacks call it in turn.
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}
	@Override
	public void onDestroy()
	{
		// Dismisses a dialog still showing from a pending request before the fragment is
		// destroyed.
		dismissProgressDialog();
		super.onDestroy();
	}
}
