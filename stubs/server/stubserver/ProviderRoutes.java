package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ProviderRoutes {
    static void register(StubServer s) {
        s.route("POST", "/Sanimark/checkServiceProvider", call -> {
            long mobile = HomeRoutes.number(call.json(), "mobileNo");
            JsonObject provider = ServiceRoutes.find(s.list("providers"), "mobileNo", mobile);
            boolean registered = provider != null && s.list("providerMobiles").contains(provider.get("mobileNo"));
            return StubServer.map("userStatus", registered ? "1" : "0", "userId", registered ? provider.get("serviceProviderId").getAsString() : null);
        });
        s.route("POST", "/Sanimark/registerPassword", call -> {
            JsonObject provider = ServiceRoutes.provider(s, HomeRoutes.number(call.json(), "userId"));
            String password = HomeRoutes.text(call.json(), "password");
            if (provider == null) return StubServer.map("status", 0, "message", "You are not a registered service provider.");
            if (password.length() < 8) return StubServer.map("status", 0, "message", "The password must have at least 8 characters.");
            provider.addProperty("password", password);
            return user(s, provider);
        });
        s.route("POST", "/sanilite/serviceProviderLogin", call -> {
            JsonObject provider = ServiceRoutes.find(s.list("providers"), "mobileNo", HomeRoutes.number(call.json(), "mobileNo"));
            if (provider == null || !HomeRoutes.text(call.json(), "password").equals(HomeRoutes.text(provider, "password"))) {
                return StubServer.map("status", 0, "message", "Invalid mobile number or password.");
            }
            return user(s, provider);
        });
        s.route("POST", "/sanilite/allSPLeads", call -> {
            JsonObject provider = provider(s, call);
            return StubServer.map("newLeads", leads(s, provider, 1).size(), "ongoingLeads", leads(s, provider, 2).size(),
                    "completedLeads", leads(s, provider, 3).size());
        });
        s.route("POST", "/sanilite/userLeadsPerMonth", call -> {
            JsonObject provider = provider(s, call);
            List<Object> months = new ArrayList<>();
            Calendar month = Calendar.getInstance();
            month.add(Calendar.MONTH, -5);
            for (int i = 0; i < 6; i++, month.add(Calendar.MONTH, 1)) {
                int received = 0, completed = 0;
                for (JsonObject demand : ServiceRoutes.objects(s.list("demands"))) {
                    if (provider != null && ServiceRoutes.gives(provider, demand.get("serviceId").getAsLong()) && inMonth(demand.get("time").getAsLong(), month)) received++;
                    if (demand.get("status").getAsInt() == 3 && servedBy(demand, provider) && inMonth(demand.get("closedTime").getAsLong(), month)) completed++;
                }
                months.add(StubServer.map("month", new SimpleDateFormat("MMM", Locale.ENGLISH).format(month.getTime()),
                        "newLeads", received, "completedLeads", completed));
            }
            return months;
        });
        s.route("POST", "/sanilite/fetchNewServiceDemand", call -> leads(s, provider(s, call), 1));
        s.route("POST", "/sanilite/fetchInProgressServiceDemand", call -> leads(s, provider(s, call), 2));
        s.route("POST", "/sanilite/fetchClosedServiceDemand", call -> leads(s, provider(s, call), 3));
        s.route("POST", "/sanilite/submitServiceProvideBid", call -> {
            JsonObject in = call.json();
            JsonObject provider = provider(s, call);
            JsonObject demand = ServiceRoutes.find(s.list("demands"), "requestId", HomeRoutes.number(in, "requestId"));
            if (provider == null || demand == null || !ServiceRoutes.gives(provider, demand.get("serviceId").getAsLong())
                    || demand.get("status").getAsInt() > 1 || HomeRoutes.number(in, "price") <= 0) {
                return StubServer.map("status", 0, "message", "This request can't be quoted.");
            }
            JsonObject bid = bid(s, demand, provider);
            if (bid == null) {
                bid = new JsonObject();
                bid.addProperty("bidId", s.nextId());
                bid.add("requestId", demand.get("requestId"));
                bid.add("serviceProviderId", provider.get("serviceProviderId"));
                s.list("serviceBids").add(bid);
            }
            bid.addProperty("price", HomeRoutes.number(in, "price"));
            bid.addProperty("description", HomeRoutes.text(in, "description"));
            demand.addProperty("status", 1);
            OrderRoutes.notify(s, demand.get("userId").getAsLong(), provider.get("name").getAsString() + " quoted Rs " + HomeRoutes.number(in, "price")
                    + " for your " + demand.get("serviceName").getAsString() + " request.");
            return in;
        });
        s.route("GET", "/sanilite/getAllService", call -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject service : ServiceRoutes.services(s)) {
                list.add(StubServer.map("serviceId", service.get("serviceId").getAsInt(), "serviceName", service.get("serviceName").getAsString()));
            }
            return list;
        });
        s.route("POST", "/sanilite/updateSPDetails", call -> {
            JsonObject in = call.json();
            JsonObject provider = provider(s, call);
            if (provider == null) return StubServer.map("status", 0, "message", "You are not a registered service provider.");
            String name = (HomeRoutes.text(in, "firstName") + " " + HomeRoutes.text(in, "middleName") + " " + HomeRoutes.text(in, "lastName")).trim();
            if (!name.isEmpty()) provider.addProperty("name", name.replaceAll(" +", " "));
            for (String key : new String[]{"firstName", "middleName", "lastName", "email", "businessName", "catId"}) {
                if (in.has(key) && !in.get(key).isJsonNull()) provider.add(key, in.get(key));
            }
            if (HomeRoutes.number(in, "mobileNo") > 0) provider.addProperty("mobileNo", HomeRoutes.number(in, "mobileNo"));
            if (in.has("serviceIds") && in.getAsJsonArray("serviceIds").size() > 0) provider.add("serviceIds", in.getAsJsonArray("serviceIds"));
            if (in.has("location") && in.get("location").isJsonObject()) {
                JsonObject location = in.getAsJsonObject("location"), address = new JsonObject();
                address.addProperty("addressLine1", HomeRoutes.text(location, "address1"));
                address.addProperty("addressLine2", HomeRoutes.text(location, "address2"));
                address.addProperty("city", HomeRoutes.text(location, "city"));
                address.addProperty("block", HomeRoutes.text(location, "block"));
                address.addProperty("district", HomeRoutes.text(location, "dist"));
                address.addProperty("state", HomeRoutes.text(location, "state"));
                address.addProperty("country", HomeRoutes.text(location, "country"));
                address.addProperty("postalCode", HomeRoutes.text(location, "pincode"));
                provider.add("address", address);
            }
            return user(s, provider);
        });
    }

    private static JsonObject provider(StubServer s, StubServer.Call call) {
        return ServiceRoutes.provider(s, HomeRoutes.number(call.json(), "serviceProviderId"));
    }

    private static boolean servedBy(JsonObject demand, JsonObject provider) {
        return provider != null && demand.has("serviceProviderId") && demand.get("serviceProviderId").equals(provider.get("serviceProviderId"));
    }

    private static JsonObject bid(StubServer s, JsonObject demand, JsonObject provider) {
        for (JsonObject bid : ServiceRoutes.objects(s.list("serviceBids"))) {
            if (bid.get("requestId").equals(demand.get("requestId")) && bid.get("serviceProviderId").equals(provider.get("serviceProviderId"))) return bid;
        }
        return null;
    }

    private static boolean inMonth(long millis, Calendar month) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        return time.get(Calendar.YEAR) == month.get(Calendar.YEAR) && time.get(Calendar.MONTH) == month.get(Calendar.MONTH);
    }

    /** The provider's leads: 1 new (its services' open demands), 2 ongoing (accepted from it), 3 completed; newest first. */
    private static List<Object> leads(StubServer s, JsonObject provider, int kind) {
        List<Object> list = new ArrayList<>();
        if (provider == null) return list;
        for (JsonObject demand : ServiceRoutes.objects(s.list("demands"))) {
            int status = demand.get("status").getAsInt();
            boolean lead = kind == 1 ? status < 2 && ServiceRoutes.gives(provider, demand.get("serviceId").getAsLong())
                    : status == kind && servedBy(demand, provider);
            if (!lead) continue;
            JsonObject consumer = AccountRoutes.user(s, demand.get("userId").getAsLong());
            Double latitude = consumer == null ? null : coordinate(consumer, "latitude");
            Double longitude = consumer == null ? null : coordinate(consumer, "longitude");
            Map<String, Object> row = StubServer.map("requestId", demand.get("requestId").getAsInt(),
                    "consumerName", consumer == null ? "" : (HomeRoutes.text(consumer, "firstName") + " " + HomeRoutes.text(consumer, "lastName")).trim(),
                    "timeStamp", ServiceRoutes.time(demand.get("time").getAsLong()),
                    "distance", latitude == null || longitude == null ? "" : String.format(Locale.ENGLISH, "%.1f km",
                            distance(latitude, longitude, provider.get("latitude").getAsDouble(), provider.get("longitude").getAsDouble())),
                    "serviceName", demand.get("serviceName").getAsString(), "description", demand.get("description").getAsString(),
                    "consumerLatitude", latitude, "consumerLongitude", longitude,
                    "buyCode", kind == 1 ? 0 : demand.get("buyCode").getAsInt(), "flag", kind == 1 && bid(s, demand, provider) == null ? 0 : 1);
            list.add(0, row);
        }
        return list;
    }

    private static Double coordinate(JsonObject user, String key) {
        String text = HomeRoutes.text(user, key);
        return text.isEmpty() ? null : Double.valueOf(text);
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The provider as the app's UserDto: status 1, the address both flat and nested, its services both as names and as entries. */
    private static Map<String, Object> user(StubServer s, JsonObject provider) {
        JsonObject address = provider.getAsJsonObject("address");
        String[] names = provider.get("name").getAsString().split(" ");
        List<String> serviceNames = new ArrayList<>();
        List<Object> services = new ArrayList<>();
        for (JsonElement id : provider.getAsJsonArray("serviceIds")) {
            JsonObject service = ServiceRoutes.service(s, id.getAsLong());
            if (service == null) continue;
            serviceNames.add(service.get("serviceName").getAsString());
            services.add(StubServer.map("serviceId", id.getAsInt(), "serviceName", service.get("serviceName").getAsString()));
        }
        return StubServer.map("status", 1, "message", "", "userId", provider.get("serviceProviderId").getAsInt(),
                "firstName", provider.has("firstName") ? HomeRoutes.text(provider, "firstName") : names[0],
                "middleName", HomeRoutes.text(provider, "middleName"),
                "lastName", provider.has("lastName") ? HomeRoutes.text(provider, "lastName") : names.length > 1 ? names[names.length - 1] : "",
                "eMailId", HomeRoutes.text(provider, "email"), "mobileNo", provider.get("mobileNo").getAsLong(),
                "businessName", HomeRoutes.text(provider, "businessName"),
                "address1", HomeRoutes.text(address, "addressLine1"), "city", HomeRoutes.text(address, "city"),
                "block", HomeRoutes.text(address, "block"), "district", HomeRoutes.text(address, "district"),
                "state", HomeRoutes.text(address, "state"), "country", HomeRoutes.text(address, "country"),
                "pincode", HomeRoutes.text(address, "postalCode"), "address", address,
                "serviceName", serviceNames, "serviceCategory", services,
                "communication", StubServer.map("phoneNumber", provider.get("mobileNo").getAsLong(), "password", HomeRoutes.text(provider, "password")));
    }
}
