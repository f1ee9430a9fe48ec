package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ProfileRoutes {
    private static final String[] PROFILE = {"firstName", "middleName", "lastName", "address1", "address2", "address3", "city", "country",
            "state", "district", "block", "pincode", "latitude", "longitude"};
    private static final String[][] ADDRESS = {{"address1", "addressLine1"}, {"address2", "addressLine2"}, {"address3", "addressLine3"},
            {"country", "country"}, {"state", "state"}, {"district", "district"}, {"city", "city"}, {"block", "block"}, {"pincode", "postalCode"}};

    static void register(StubServer s) {
        s.route("GET", "/api/pincode/{pin}", call -> {
            for (JsonElement e : s.list("pincodes")) {
                if (e.getAsJsonObject().get("pincode").getAsString().equals(call.path.get("pin"))) {
                    return StubServer.map("Message", "Number of Post office(s) found: " + e.getAsJsonObject().getAsJsonArray("PostOffice").size(),
                            "Status", "Success", "PostOffice", e.getAsJsonObject().get("PostOffice"));
                }
            }
            return StubServer.map("Message", "No records found", "Status", "Error", "PostOffice", null);
        });
        s.route("POST", "/sanilite/updateProfileApp", call -> save(s, call.json(), "Profile updated"));
        s.route("POST", "/sanilite/updateConsumerAddress", call -> save(s, call.json(), "Address updated"));
        // Unlike the Google Places Autocomplete API, this stub checks no key parameter and answers
        // a missing or empty input with ZERO_RESULTS where Google answers INVALID_REQUEST; each
        // prediction carries only description and place_id.
        s.route("GET", "/maps/api/place/autocomplete/json", call -> {
            String input = call.query.containsKey("input") ? call.query.get("input").toLowerCase() : "";
            List<Object> predictions = new ArrayList<>();
            for (JsonElement e : s.list("places")) {
                JsonObject place = e.getAsJsonObject();
                if (!input.isEmpty() && place.get("description").getAsString().toLowerCase().contains(input)) {
                    predictions.add(StubServer.map("description", place.get("description").getAsString(), "place_id", place.get("place_id").getAsString()));
                }
            }
            return StubServer.map("predictions", predictions, "status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
        });
        // Unlike the Google Place Details API, no key is checked and a missing place id gives
        // NOT_FOUND rather than INVALID_REQUEST; the result holds only the place id, name,
        // formatted address and location.
        s.route("GET", "/maps/api/place/details/json", call -> {
            String id = call.query.containsKey("placeid") ? call.query.get("placeid") : call.query.get("place_id");
            for (JsonElement e : s.list("places")) {
                JsonObject place = e.getAsJsonObject();
                if (place.get("place_id").getAsString().equals(id)) {
                    return StubServer.map("result", StubServer.map("place_id", id, "name", place.get("name").getAsString(),
                            "formatted_address", place.get("formatted_address").getAsString(),
                            "geometry", StubServer.map("location", StubServer.map("lat", place.get("lat").getAsDouble(), "lng", place.get("lng").getAsDouble()))),
                            "status", "OK");
                }
            }
            return StubServer.map("status", "NOT_FOUND");
        });
    }

    private static Object save(StubServer s, JsonObject request, String message) {
        JsonObject user = AccountRoutes.user(s, HomeRoutes.number(request, "userId"));
        if (user == null) return StubServer.map("status", 0, "message", "No such user");
        update(user, request);
        String password = HomeRoutes.text(request, "password");
        if (!password.isEmpty() && user.has("communication")) user.getAsJsonObject("communication").addProperty("password", password);
        return AccountRoutes.withStatus(user, message);
    }

    /** Copies the profile fields that the request holds (a pincode of 0 is none) into the user, flat and as its address. */
    static void update(JsonObject user, JsonObject request) {
        for (String name : PROFILE) {
            if (request.has(name) && !request.get(name).isJsonNull() && !request.get(name).getAsString().equals("0")) user.add(name, request.get(name));
        }
        JsonObject address = user.has("address") && user.get("address").isJsonObject() ? user.getAsJsonObject("address") : new JsonObject();
        for (String[] names : ADDRESS) {
            if (user.has(names[0]) && !user.get(names[0]).isJsonNull()) address.addProperty(names[1], user.get(names[0]).getAsString());
        }
        user.add("address", address);
    }
}
