/*
 * Firebase instance-ID service whose token-refresh callback asks FirebaseInstanceId for the
 * current registration token and does nothing further with the result.
 */
package com.bellenor.SanimarkLite.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {
    private static final String TAG = "FirebaseIDService";

    private String saved_token;
    private int userId;
    private String deviceId;

    @Override
    public void onTokenRefresh() {
        FirebaseInstanceId.getInstance().getToken();
    }
}
