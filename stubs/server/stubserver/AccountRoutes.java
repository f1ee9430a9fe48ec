package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class AccountRoutes {
    private static final String[] MOBILE = {"mobileNo", "mobile", "mobileNumber", "phoneNumber"};

    static void register(StubServer s) {
        s.route("POST", "/sanilite/generateOtp", call -> {
            String mobile = HomeRoutes.text(call.json(), MOBILE);
            if (!mobile.matches("\\d{10}")) return StubServer.map("flag", 3, "message", "Enter 10 digit mobile number.");
            if (userByMobile(s, mobile) != null) return StubServer.map("flag", 1, "message", "Mobile number already registered");
            sendOtp(s, mobile);
            return StubServer.map("flag", 0, "message", "OTP sent");
        });
        s.route("POST", "/sanilite/resendOtp", call -> {
            String mobile = HomeRoutes.text(call.json(), MOBILE);
            if (!mobile.matches("\\d{10}")) return StubServer.map("status", status("INVALID_MOBILE", "Enter 10 digit mobile number."));
            sendOtp(s, mobile);
            return StubServer.map("status", status("OTP_SENT", "OTP sent"));
        });
        s.route("POST", "/sanilite/verifyOtp", call -> {
            JsonObject request = call.json();
            String mobile = HomeRoutes.text(request, MOBILE);
            String passcode = HomeRoutes.text(request, "password", "passcode");
            if (!passcode.isEmpty()) {
                JsonObject user = userByMobile(s, mobile);
                if (user == null || !passcode.equals(password(user))) {
                    return StubServer.map("status", status("PASSCODE_INVALID", "Passcode verification failed"));
                }
                return StubServer.map("status", status("PASSCODE_VERIFIED", "Passcode verified"), "user", withStatus(user, "Passcode verified"));
            }
            JsonObject otps = s.store.has("otps") ? s.store.getAsJsonObject("otps") : new JsonObject();
            if (!otps.has(mobile) || !otps.get(mobile).getAsString().equals(HomeRoutes.text(request, "otp"))) {
                return StubServer.map("flag", 0, "message", "Invalid OTP. Please enter the code sent to your mobile.");
            }
            otps.remove(mobile);
            return StubServer.map("flag", 1, "message", "OTP verified");
        });
        s.route("POST", "/sanilite/registrationApp", call -> {
            JsonObject request = call.json();
            String mobile = HomeRoutes.text(request, MOBILE);
            String password = HomeRoutes.text(request, "password");
            if (!mobile.matches("\\d{10}") || password.isEmpty()) return StubServer.map("status", 0, "message", "Mobile number and password are required");
            if (userByMobile(s, mobile) != null) return StubServer.map("status", 0, "message", "Mobile number already registered");
            JsonObject user = request.deepCopy();
            user.remove("password");
            user.addProperty("userId", s.nextId());
            user.addProperty("mobileNo", Long.parseLong(mobile));
            JsonObject communication = new JsonObject();
            communication.addProperty("phoneNumber", Long.parseLong(mobile));
            communication.addProperty("password", password);
            user.add("communication", communication);
            ProfileRoutes.update(user, request);
            s.list("users").add(user);
            return withStatus(user, "Registration successful");
        });
        s.route("POST", "/sanilite/loginApp", call -> {
            JsonObject user = userByMobile(s, HomeRoutes.text(call.json(), MOBILE));
            if (user == null || !HomeRoutes.text(call.json(), "password").equals(password(user))) {
                return StubServer.map("status", 0, "message", "Invalid mobile number or password");
            }
            return withStatus(user, "Login successful");
        });
        s.route("POST", "/sanilite/forgotPasswordApp", call -> {
            JsonObject user = userByMobile(s, HomeRoutes.text(call.json(), MOBILE));
            if (user == null) return StubServer.map("status", 0, "message", "Mobile number is not registered");
            String password = String.valueOf(10000000 + s.random.nextInt(90000000));
            user.getAsJsonObject("communication").addProperty("password", password);
            s.sms(HomeRoutes.text(user, "mobileNo"), "Your new password is " + password);
            return StubServer.map("status", 1, "message", "A new password is sent to your mobile");
        });
    }

    private static void sendOtp(StubServer s, String mobile) {
        String otp = String.valueOf(1000 + s.random.nextInt(9000));
        if (!s.store.has("otps")) s.store.add("otps", new JsonObject());
        s.store.getAsJsonObject("otps").addProperty(mobile, otp);
        s.sms(mobile, "Your OTP is " + otp);
    }

    private static Map<String, Object> status(String code, String message) {
        return StubServer.map("statusCode", code, "statusMessage", message);
    }

    private static String password(JsonObject user) {
        return HomeRoutes.text(user.getAsJsonObject("communication"), "password");
    }

    /** The stored user as the app reads it: the user's fields with status 1 and a message. */
    static JsonObject withStatus(JsonObject user, String message) {
        JsonObject reply = user.deepCopy();
        reply.addProperty("status", 1);
        reply.addProperty("message", message);
        return reply;
    }

    static JsonObject user(StubServer s, long userId) {
        for (JsonElement e : s.list("users")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == userId) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject userByMobile(StubServer s, String mobile) {
        for (JsonElement e : s.list("users")) {
            if (!mobile.isEmpty() && HomeRoutes.text(e.getAsJsonObject(), "mobileNo").equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }
}
