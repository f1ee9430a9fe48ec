/*
 * RecyclerView adapter that binds a list of Order objects to list_item_order rows. Each bind does
 * three things: it fills the header text views, rebuilds one TextView per order detail line, and
 * wires the resend link to the listener given at construction. The list is kept by reference, so a
 * caller that changes it must notify the adapter itself. When the context is
 * OrderHistoryListActivity, the constructor also shows or hides that activity's empty-list label
 * from the list size at that moment.
 */
package com.bellenor.SanimarkLite.orderhistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;

import java.util.List;

/**
 * Rows of the order history: each order with its items, total, status, date and buy code, and a
 * link that asks the listener to resend the buy code.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    /**
     * Single callback that receives a ready request built from the tapped order's id, so the
     * receiver only has to send it.
     */
    public interface OnOrderClickListeners {
        void onClickResendBuyCode(ResendBuyCodeReq resendBuyCodeReq);
    }

    private final List<Order> mOrders;
    private final Context mContext;
    private final OnOrderClickListeners mListener;

    public OrderAdapter(List<Order> orders, Context context, OnOrderClickListeners listener) {
        mOrders = orders;
        mContext = context;
        mListener = listener;
        // The label is set only here, so later changes to the list do not toggle it. The
        // instanceof check skips this step when the adapter is built in any other context, and the
        // null check skips it before the label view exists.
        if (context instanceof OrderHistoryListActivity && ((OrderHistoryListActivity) context).mTvEmptyList != null) {
            ((OrderHistoryListActivity) context).mTvEmptyList.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        final Order order = mOrders.get(position);
        // Text is joined with a plain space, e.g. the order_number string followed by " 1042" for
        // order id 1042.
        holder.tvOrderId.setText(mContext.getString(R.string.order_number) + " " + order.getOrderId());
        holder.tvOrderDate.setText(order.getOrderDateAndTime());
        // Only two states are shown: a closed order reads as completed, anything else as in
        // progress.
        holder.tvOrderStatus.setText(mContext.getString(order.isOrderCloseStatus() ? R.string.status_completed : R.string.status_in_progress));
        holder.tvOrderAmount.setText(mContext.getString(R.string.order_total) + " " + mContext.getString(R.string.rupee_symbol) + formatNumber(order.getTotalAmountOrdered()));
        holder.tvBuyCode.setText(mContext.getString(R.string.buyCode) + " " + order.getBuyCode());

        // Rows are recycled, so item views added for an earlier order must be removed before this
        // order's lines are added. A null detail list leaves the container empty.
        holder.llOrderItems.removeAllViews();
        if (order.getOrderDetails() != null) {
            for (OrderDetail orderDetail : order.getOrderDetails()) {
                TextView tvItem = new TextView(mContext);
                // Example: name Soap, quantity 2.0 and unit price 45.5 give "Soap  2 x " followed
                // by the rupee symbol and "45.5".
                tvItem.setText(orderDetail.getItemName() + "  " + formatNumber(orderDetail.getOrderQuantity()) + " x "
                        + mContext.getString(R.string.rupee_symbol) + formatNumber(orderDetail.getUnitPrice()));
                holder.llOrderItems.addView(tvItem);
            }
        }

        // Closed orders hide the link. The click listener below is still set, but a gone view
        // receives no clicks.
        holder.tvResendBuyCode.setVisibility(order.isOrderCloseStatus() ? View.GONE : View.VISIBLE);
        holder.tvResendBuyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the order from this bind; each rebind installs a new listener, so the
                // request always carries the id of the order the row currently shows.
                mListener.onClickResendBuyCode(new ResendBuyCodeReq(order.getOrderId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOrders.size();
    }

    /**
     * Whole values print without a decimal part: 250.0 gives "250" and 12.5 gives "12.5".
     */
    private static String formatNumber(double value) {
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /**
     * Looks up the row's views once, at creation, so each bind reuses them instead of searching
     * the layout again.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvOrderId, tvOrderDate, tvOrderStatus, tvOrderAmount, tvBuyCode, tvResendBuyCode;
        private final LinearLayout llOrderItems;

        public OrderViewHolder(View view) {
            super(view);
            tvOrderId = (TextView) view.findViewById(R.id.tv_order_id);
            tvOrderDate = (TextView) view.findViewById(R.id.tv_order_date);
            tvOrderStatus = (TextView) view.findViewById(R.id.tv_order_status);
            tvOrderAmount = (TextView) view.findViewById(R.id.tv_order_amount);
            tvBuyCode = (TextView) view.findViewById(R.id.tv_buy_code);
            tvResendBuyCode = (TextView) view.findViewById(R.id.tv_resend_buy_code);
            llOrderItems = (LinearLayout) view.findViewById(R.id.ll_order_items);
        }
    }
}
