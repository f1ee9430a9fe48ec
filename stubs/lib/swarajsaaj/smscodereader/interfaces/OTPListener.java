/* Stand-in for SmsCodeReader (swarajsaaj.smscodereader), not the real library: receives the text of an SMS from the bound sender. */
package swarajsaaj.smscodereader.interfaces;

public interface OTPListener {
    void otpReceived(String messageText);
}
