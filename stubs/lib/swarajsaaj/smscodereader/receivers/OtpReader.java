/* Stand-in for SmsCodeReader (swarajsaaj.smscodereader), not the real library: a receiver of
 * android.provider.Telephony.SMS_RECEIVED (declared in the manifest, with the RECEIVE_SMS permission) that hands
 * the body of each message whose sender contains the bound sender name to the bound OTPListener. */
package swarajsaaj.smscodereader.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import swarajsaaj.smscodereader.interfaces.OTPListener;

public class OtpReader extends BroadcastReceiver {
    private static OTPListener otpListener;
    private static String receiverString;

    public static void bind(OTPListener listener, String sender) {
        otpListener = listener;
        receiverString = sender;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (otpListener == null || extras == null || !Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Object[] pdus = (Object[]) extras.get("pdus");
        if (pdus == null) {
            return;
        }
        StringBuilder body = new StringBuilder();
        for (Object pdu : pdus) {
            SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu, extras.getString("format"));
            String sender = message == null ? null : message.getDisplayOriginatingAddress();
            if (sender != null && sender.contains(receiverString)) {
                body.append(message.getDisplayMessageBody());
            }
        }
        if (body.length() > 0) {
            otpListener.otpReceived(body.toString());
        }
    }
}
