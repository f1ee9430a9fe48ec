package com.bellenor.SanimarkLite.notification;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationAdapter  extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder>{
    private Context context;
    private List<ProductsAcknowledged> notifyList;
    private long mUserId;
    private Set<Long> readIds = new HashSet<>();

    public NotificationAdapter(Context context,List<ProductsAcknowledged> notifyList) {
        this.context=context;
        this.notifyList=notifyList;
    }

    @Override
    public NotificationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notify_toolbar, parent, false);
        return new NotificationAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
       final ProductsAcknowledged tradeNotificationDetail = notifyList.get(position);
        if(tradeNotificationDetail != null) {
            holder.notifyname.setText(tradeNotificationDetail.getDescription());
            holder.txt_notify_name_full.setText(tradeNotificationDetail.getDescription());
            holder.notifytime.setText(timespent(tradeNotificationDetail.getCreatedDate()));
            holder.text_read_full.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //update notification read status
                    holder.txt_notify_name_full.setVisibility(View.VISIBLE);
                    holder.notifyname.setVisibility(View.GONE);
                    holder.text_read_full.setVisibility(View.GONE);
                    readIds.add((long) tradeNotificationDetail.getMessageId());
                    if((AppUtil.isNetworkConnectionAvailable((AppCompatActivity)context,true))){
                        updateNotification(tradeNotificationDetail.getMessageId());
                    }

                }
            });
            if(tradeNotificationDetail.getReadStatus() == 0 && !readIds.contains((long) tradeNotificationDetail.getMessageId())) {
                holder.txt_notify_name_full.setVisibility(View.GONE);
                holder.notifyname.setVisibility(View.VISIBLE);
                holder.text_read_full.setVisibility(View.VISIBLE);
            }else{
                holder.txt_notify_name_full.setVisibility(View.VISIBLE);
                holder.notifyname.setVisibility(View.GONE);
                holder.text_read_full.setVisibility(View.GONE);
            }

        }
    }
    private void updateNotification(long notificationID){
        DBHelper dbHelper=new DBHelper(context);
        if(dbHelper.getUser()!=null&&dbHelper.getUser().getUserDto()!=null) {
            mUserId=dbHelper.getUser().getUserDto().getUserId().intValue();
        }
        dbHelper.close();
        boolean isInternetAvailable=isNetworkConnectionAvailable(context,true);
        if(isInternetAvailable) {
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(context, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            UpdateNotificationReq updateNotificationReq=new UpdateNotificationReq(notificationID+"");
            Call<UpdateNotificationRes> call = apiService.postUpdateReadStatusMsg(updateNotificationReq);
            call.enqueue(new Callback<UpdateNotificationRes>() {
                @Override
                public void onResponse(Call<UpdateNotificationRes> call, Response<UpdateNotificationRes> response) {
                    if (response.code() == 200) {
                    }
                }
                @Override
                public void onFailure(Call<UpdateNotificationRes> call, Throwable t) {
                }
            });
        }
    }

    // Turns a server timestamp into a relative age label such as "5 Minutes ago".
    private String timespent( String date_from_server){
        String line="";
        try {
            String CurrentDate=  date_from_server;

            SimpleDateFormat sdfo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date date = sdfo.parse(CurrentDate);
            Date date3= new Date();

            long diff = date3.getTime() - date.getTime();

            if (TimeUnit.MILLISECONDS.toSeconds(diff) < 60) {
                line = "Now";
            } else  if (TimeUnit.MILLISECONDS.toMinutes(diff) > 0 && TimeUnit.MILLISECONDS.toMinutes(diff) < 60) {
                line = TimeUnit.MILLISECONDS.toMinutes(diff) + " Minutes ago";
            } else if (TimeUnit.MILLISECONDS.toHours(diff) > 0 && TimeUnit.MILLISECONDS.toHours(diff) < 24) {
                line = TimeUnit.MILLISECONDS.toHours(diff) + " hours ago";
            } else if (TimeUnit.MILLISECONDS.toDays(diff) > 0) {
                line = TimeUnit.MILLISECONDS.toDays(diff) + " days ago";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return line;
    }



    public boolean isNetworkConnectionAvailable(Context ctx, boolean showDialog) {
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null
                && networkInfo.isConnectedOrConnecting();
        if (!isConnected && showDialog&&this!=null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);
            alertDialogBuilder.setTitle(ctx.getString(R.string.internet_not_available));

            // set dialog message
            alertDialogBuilder.setMessage("Please connect to internet");
            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
        }

        return isConnected;
    }
    @Override
    public int getItemCount() {

        return notifyList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView notifyname,notifytime,txt_notify_name_full,text_read_full;
        private ImageView notifyimg;
        private LinearLayout llContainer;
        public MyViewHolder(View view) {
            super(view);
            notifyname=view.findViewById(R.id.txt_notify_name);
            notifyimg=view.findViewById(R.id.img_notify);
            llContainer=view.findViewById(R.id.ll_container);
            notifytime=view.findViewById(R.id.txt_notify_time);
            text_read_full=view.findViewById(R.id.text_read_full);
            txt_notify_name_full=view.findViewById(R.id.txt_notify_name_full);

        }
    }
}
