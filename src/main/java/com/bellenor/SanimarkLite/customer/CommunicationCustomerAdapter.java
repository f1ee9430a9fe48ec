/*
 * Binds customers into RecyclerView rows for CommunicationActivity. Each row shows the full name,
 * phone number, Aadhaar number, a customer type description looked up in the database, and a
 * checkbox. Checking or unchecking a box reports the customer to the two listener interfaces, and
 * tapping the row reports it through onEditClick. On every bind the checkbox state is read from
 * the Customer's isselected flag.
 */
package com.bellenor.SanimarkLite.customer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.database.DBHelper;

import java.util.List;

/**
 * This class is the adapter class for showing the customer list in communication screen i.e communication activity 
 */
public class CommunicationCustomerAdapter extends
		RecyclerView.Adapter<CommunicationCustomerAdapter.ViewHolder> {

	private List<Customer> customerList;
	private CommunicationActivity context;

	private OnCustomerCheckedListener onCustomerCheckedListener;
	private OnCustomerUnCheckedListener onCustomerUnCheckedListener;
	/**
	 * When false, each bound row's checkbox is made INVISIBLE, which keeps its space in the
	 * layout.
	 */
	private boolean showChkBox;

	public CommunicationCustomerAdapter(
			List<Customer> myDataset,
			CommunicationActivity context,
			OnCustomerCheckedListener onCustomerCheckedListener,
			OnCustomerUnCheckedListener onCustomerUnCheckedListener,
			boolean showChkBox) {
		this.customerList = myDataset;
		this.context = context;
		this.onCustomerCheckedListener = onCustomerCheckedListener;
		this.onCustomerUnCheckedListener = onCustomerUnCheckedListener;
		this.showChkBox = showChkBox;
	}

	/**
	 * Shows the activity's empty-list label and disables its operations when the list is null or
	 * empty, and does the reverse otherwise.
	 */
	private void setTextForEmptyListIf(List<Customer> customers) {
		if (customers != null && customers.size() > 0) {
			context.mTvEmptyList.setVisibility(android.view.View.GONE);

			context.setEnableToOperate(true);

		} else {
			context.mTvEmptyList.setVisibility(android.view.View.VISIBLE);
			context.setEnableToOperate(false);
		}
	}

	// Create new views (invoked by the layout manager)
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view
		View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.customer_item, null);
		ViewHolder viewHolder = new ViewHolder(itemLayoutView);
		return viewHolder;
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {
		viewHolder.bindData(customerList.get(position));

		// The checkbox is only ever hidden, never shown again; this holds because showChkBox is
		// set once in the constructor.
		if (!showChkBox)
			viewHolder.checkBox.setVisibility(View.INVISIBLE);

		// The old listener is removed first, so setting the recycled checkbox to this customer's
		// state does not fire the previous binding's callback for another customer.
		viewHolder.checkBox.setOnCheckedChangeListener(null);
		viewHolder.checkBox.setChecked(customerList.get(position).isselected());
		// When the box changes, the tag, not a captured position, identifies the customer.
		viewHolder.checkBox.setTag(customerList.get(position));
		viewHolder.checkBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						Customer customer = (Customer) buttonView.getTag();
						if (isChecked) {
							onCustomerCheckedListener
									.onCustomerChecked(customer);
						} else {
							onCustomerUnCheckedListener
									.onCustomerUnchecked(customer);
						}
					}
				});
		// The position stored here is read back on click to fetch the customer from customerList.
		viewHolder.layout_row.setTag(position);
		viewHolder.layout_row.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int pos = (Integer) v.getTag();
				onCustomerCheckedListener
						.onEditClick(customerList.get(pos));

			}
		});

	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return customerList.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		public TextView textViewName;
		public TextView textViewMobileNo;
		public View parentView;
		public CheckBox checkBox;
		public TextView tvCustomerType;
		public TextView tvAadhaarNumber;
		public RelativeLayout layout_row;

		public ViewHolder(View itemLayoutView) {
			super(itemLayoutView);
			this.parentView = itemLayoutView;
			this.textViewName = (TextView) itemLayoutView
					.findViewById(R.id.tvName);
			this.textViewMobileNo = (TextView) itemLayoutView
					.findViewById(R.id.tvMobile);
			this.checkBox = (CheckBox) itemLayoutView.findViewById(R.id.chkBox);
			this.tvAadhaarNumber = (TextView) itemLayoutView
					.findViewById(R.id.tvAadhaarNumber);
			this.tvCustomerType = (TextView) itemLayoutView
					.findViewById(R.id.tvCustomerType);
			this.layout_row = (RelativeLayout) itemLayoutView.findViewById(R.id.layout_row);
		}

		/**
		 * Name parts are trimmed and joined with single spaces, so first "Ann", middle "" and last
		 * "Lee" display as "Ann  Lee" with two spaces.
		 */
		public void bindData(Customer customer) {

			this.textViewName.setText(customer.getCustFirstName().trim() + " "
					+ customer.getCustMiddleName().trim() + " "
					+ customer.getCustLastName().trim());
			// Concatenating with an empty string turns the value into text, whatever its type.
			this.textViewMobileNo.setText("" + customer.getCustPhoneNumber());

			// The type row is hidden when the lookup gives null or only whitespace.
			String customer_type_desc = getCustomerTypeDescFromCode(customer.getCustomerType());
			if (customer_type_desc != null
					&& customer_type_desc.trim().length() > 0) {
				this.tvCustomerType.setVisibility(View.VISIBLE);
				this.tvCustomerType.setText(customer_type_desc);
			} else {
				this.tvCustomerType.setVisibility(View.GONE);
			}

			this.tvAadhaarNumber.setText(customer.getCustAadharNumber());

		}
	}

	/**
	 * On each call, opens a DBHelper, reads every customer type through getAllCustomerType and
	 * closes it before searching. Codes are compared trimmed and case-insensitively, so a customer
	 * code "a1 " matches a type code "A1". Returns the first match's description, or empty text if
	 * either code is blank or nothing matches.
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

	/**
	 * onEditClick lives on the checked listener, so row taps and checkbox checks are handled by
	 * the same implementation.
	 */
	public interface OnCustomerCheckedListener {
		void onCustomerChecked(Customer customer);
		void onEditClick(Customer customer);
	}

	public interface OnCustomerUnCheckedListener {
		void onCustomerUnchecked(Customer customer);
	}
}
