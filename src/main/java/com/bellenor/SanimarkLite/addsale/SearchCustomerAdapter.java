/*
 * Adapter for customer search results: each row shows a customer's full name and phone number, and
 * tapping a row passes that customer to the listener given to the constructor. The list is kept by
 * reference, so the caller updates the results by changing it and notifying the adapter.
 */
package com.bellenor.SanimarkLite.addsale;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customer.Customer;

import java.util.List;

public class SearchCustomerAdapter extends RecyclerView.Adapter<SearchCustomerAdapter.ViewHolder> {
    private List<Customer> customerList;
    private OnClickCustomerListener onClickCustomerListener;

    public interface OnClickCustomerListener {
        void onClickCustomer(Customer selectedCustomer);
    }

        /**
         * The second argument is the click listener; it receives the tapped customer.
         */
        public SearchCustomerAdapter(List<Customer> customers, OnClickCustomerListener context) {
            this.customerList = customers;
            this.onClickCustomerListener = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_customer, parent, false);
            SearchCustomerAdapter.ViewHolder viewHolder = new SearchCustomerAdapter.ViewHolder(itemLayoutView);
            return viewHolder;
        }

        /*
         * associate data based on each item
         **/
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
           // The click listener is set anew on every bind, replacing the one left from this
           // holder's earlier row.
           viewHolder.bindData(customerList.get(position));

            viewHolder.llCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured when the row was bound to pick the customer from
                    // the list at click time.
                    onClickCustomerListener.onClickCustomer(customerList.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return customerList.size();
        }

        /*
         * class ViewHolder
         **/
        public static class ViewHolder extends RecyclerView.ViewHolder {

            public TextView textViewName;
            public TextView textViewMobileNo;
            public LinearLayout llCustomer;
            View parentView;

            public ViewHolder(View itemLayoutView) {
                super(itemLayoutView);
                this.parentView = itemLayoutView;
                this.textViewName = (TextView) itemLayoutView.findViewById(R.id.txt_name);
                this.textViewMobileNo = (TextView) itemLayoutView.findViewById(R.id.txt_mobile_no);
                this.llCustomer = (LinearLayout) itemLayoutView.findViewById(R.id.ll_customer_details);
            }

            public void bindData(Customer customer) {
                // The three name parts are joined with single spaces, so an empty middle name
                // leaves two spaces between first and last name.
                textViewName.setText(customer.getCustFirstName() + " " + customer.getCustMiddleName() + " " + customer.getCustLastName());
                // A phone number of 0 is treated as none; the else branch clears any text a reused
                // row may still hold.
                if (customer.getCustPhoneNumber() != 0){
                    textViewMobileNo.setText(customer.getCustPhoneNumber()+"");
                } else {
                    textViewMobileNo.setText("");
                }
            }
        }
    }
