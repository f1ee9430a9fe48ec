/*
 * Binds customers into RecyclerView rows for CustomerListActivity, with labelled name, phone, type
 * and Aadhaar ID text and an edit icon. The edit icon hands the row's customer to
 * OnCustomerItemClickListener. The activity's empty-list label is set from the list passed to the
 * constructor and is checked only then. Each bind turns the customer type code into a description
 * through the database.
 */
package com.bellenor.SanimarkLite.customer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.database.DBHelper;

import java.util.List;

/**
 * This class is adapter to show the customer in list form.
 * 
 */
public class CustomerAdapter extends
		RecyclerView.Adapter<CustomerAdapter.ViewHolder> {

	private List<Customer> customerList;
	private CustomerListActivity context;
	private List<CustomerType> customerTypes;

	/**
	 * Static, so edit clicks from every instance go to the listener passed to the most recently
	 * constructed adapter.
	 */
	private static OnCustomerItemClickListener onCustomerItemClickListener;

	// Provide a suitable constructor (depends on the kind of dataset)
	public CustomerAdapter(List<Customer> myDataset,
			CustomerListActivity context,
			OnCustomerItemClickListener onCustomerItemClickListener,
			List<CustomerType> customerTypes) {
		this.customerList = myDataset;
		this.context = context;
		this.onCustomerItemClickListener = onCustomerItemClickListener;
		this.customerTypes = customerTypes;
		setTextForEmptyListIf(myDataset);
	}

	/**
	 * A null or empty list makes the label visible.
	 */
	private void setTextForEmptyListIf(List<Customer> customers) {
		if (customers != null && customers.size() > 0) {
			context.mTvEmptyList.setVisibility(android.view.View.GONE);
		} else {
			context.mTvEmptyList.setVisibility(android.view.View.VISIBLE);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view
		View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.customer_edit_item, null);

		ViewHolder viewHolder = new ViewHolder(itemLayoutView);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {
		viewHolder.bindData(customerList.get(position));

		// The position tag is read back on click to fetch the customer from customerList.
		viewHolder.imgEdit.setTag(position);
		viewHolder.imgEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int pos = (Integer) v.getTag();
				onCustomerItemClickListener
						.onEditClick(customerList.get(pos));

			}
		});

	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return customerList.size();
	}

	/**
	 * Holds the row's views, found once when the holder is created, so binding only sets their
	 * content.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {

		public CustomTextView textViewName, textViewMobileNo, tvCustomerType,
				tvAadhaarId;
		public ImageView imgEdit;
		public View parentView;

		public ViewHolder(View itemLayoutView) {
			super(itemLayoutView);
			this.parentView = itemLayoutView;
			this.textViewName = (CustomTextView) itemLayoutView
					.findViewById(R.id.tvName);
			this.textViewMobileNo = (CustomTextView) itemLayoutView
					.findViewById(R.id.tvMobile);
			this.tvCustomerType = (CustomTextView) itemLayoutView
					.findViewById(R.id.tvCustomerType);
			this.tvAadhaarId = (CustomTextView) itemLayoutView
					.findViewById(R.id.tvAadhaarId);
			this.imgEdit = (ImageView) itemLayoutView
					.findViewById(R.id.imgEdit);
		}

		public void bindData(Customer customer) {
			// Name parts are joined without trimming, so stray spaces in the stored names appear
			// in the label.
			this.textViewName.setText("Name : " + customer.getCustFirstName()
					+ " " + customer.getCustMiddleName() + " "
					+ customer.getCustLastName());
			this.textViewMobileNo.setText("Mobile Number : "
					+ customer.getCustPhoneNumber());

			// A blank or unmatched code hides the type row entirely instead of showing an empty
			// "Type : " label.
			String customer_type_desc = getCustomerTypeDescFromCode(customer.getCustomerType());
			if (customer_type_desc != null
					&& customer_type_desc.trim().length() > 0) {
				this.tvCustomerType.setVisibility(View.VISIBLE);
				this.tvCustomerType.setText("Type : " + customer_type_desc);
			} else {
				this.tvCustomerType.setVisibility(View.GONE);
			}

			this.tvAadhaarId
					.setText("Aadhar ID : " + customer.getCustAadharNumber());

		}
	}

	/**
	 * Loads all customer types from the database on every call and returns the description of the
	 * first one whose trimmed code matches case-insensitively; for example, "b2" matches "B2 ".
	 * Returns empty text for a blank code or no match, and the type's own description, which may
	 * be null, when there is a match.
	 */
	private String getCustomerTypeDescFromCode(String customer_type_code) {
		String customer_type_desc = "";
		DBHelper dbHelper = new DBHelper(context);
		List<CustomerType> customerTypes = dbHelper.getAllCustomerType();
		dbHelper.close();
		if (customerTypes != null && customerTypes.size() > 0) {
			for (CustomerType customerType : customerTypes) {
				String customerType_Code = customerType.getCustomerTypeCode();
				if (customerType_Code != null
						&& customerType_Code.trim().length() > 0
						&& customer_type_code != null
						&& customer_type_code.trim().length() > 0) {
					if (customerType_Code.trim().equalsIgnoreCase(
							customer_type_code.trim())) {
						customer_type_desc = customerType
								.getCustomerTypeDesc();
						break;
					}
				}
			}
		}
		return customer_type_desc;
	}

	public interface OnCustomerItemClickListener {
		void onEditClick(Customer customer);
	}
}
