/*
 * Serves two request flows from named JSON lists that are kept on the server and shared with the
 * other route groups. A service demand is stored with status 0. Accepting a bid needs status 1,
 * sets status 2 and texts a random four-digit buy code (1000 to 9999). Closing with that code sets
 * status 3, and only then can one rating be added. For item bids, offers are built on first read
 * from each seller's price for the item and cached in itemOffers, so meBidId stays the same on
 * later reads. Ordering one offer sets the bid to status 2.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class ServiceRoutes {
    static void register(StubServer s) {
        s.route("POST", "/sanilite/submitServiceDemand", call -> {
            JsonObject in = call.json();
            JsonObject service = service(s, HomeRoutes.number(in, "serviceId"));
            if (service == null || HomeRoutes.number(in, "userId") == 0) return StubServer.map("message", "Choose a service to book.");
            if (HomeRoutes.text(in, "description").trim().isEmpty()) return StubServer.map("message", "Describe what you need.");
            JsonObject demand = new JsonObject();
            demand.addProperty("requestId", s.nextId());
            demand.addProperty("userId", HomeRoutes.number(in, "userId"));
            demand.addProperty("serviceId", service.get("serviceId").getAsInt());
            demand.addProperty("serviceName", service.get("serviceName").getAsString());
            demand.addProperty("description", HomeRoutes.text(in, "description"));
            demand.addProperty("time", System.currentTimeMillis());
            demand.addProperty("status", 0);
            s.list("demands").add(demand);
            return StubServer.map("message", "Your request has been sent to the service providers.");
        });
        s.route("POST", "/sanilite/fetchConsumerServiceDemand", call -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject d : objects(s.list("demands"))) {
                if (d.get("userId").getAsLong() != HomeRoutes.number(call.json(), "userId")) continue;
                list.add(0, StubServer.map("requestId", d.get("requestId").getAsInt(), "timeStamp", time(d.get("time").getAsLong()),
                        "serviceName", d.get("serviceName").getAsString(), "description", d.get("description").getAsString(),
                        "status", d.get("status").getAsInt(), "rating", d.has("rating") ? d.get("rating").getAsFloat() : 0f, "flag", d.has("rating")));
            }
            return list;
        });
        s.route("POST", "/sanilite/fetchServiceDemandInfo", call -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject bid : objects(s.list("serviceBids"))) {
                if (bid.get("requestId").getAsLong() != HomeRoutes.number(call.json(), "requestId")) continue;
                JsonObject provider = provider(s, bid.get("serviceProviderId").getAsLong());
                list.add(StubServer.map("bidId", bid.get("bidId").getAsInt(), "serviceProviderId", bid.get("serviceProviderId").getAsInt(),
                        "name", provider.get("name").getAsString(), "description", bid.get("description").getAsString(),
                        "number", provider.get("mobileNo").getAsLong(), "price", bid.get("price").getAsLong()));
            }
            return list;
        });
        s.route("POST", "/sanilite/submitServiceRequest", call -> {
            JsonObject bid = find(s.list("serviceBids"), "bidId", HomeRoutes.number(call.json(), "bidId"));
            JsonObject demand = bid == null ? null : find(s.list("demands"), "requestId", bid.get("requestId").getAsLong());
            if (demand == null) return StubServer.map("message", "No such quote.");
            if (demand.get("status").getAsInt() != 1) return StubServer.map("message", "This request has already been accepted.");
            int buyCode = 1000 + s.random.nextInt(9000);
            demand.addProperty("status", 2);
            demand.addProperty("serviceProviderId", bid.get("serviceProviderId").getAsInt());
            demand.addProperty("bidId", bid.get("bidId").getAsInt());
            demand.addProperty("buyCode", buyCode);
            JsonObject user = AccountRoutes.user(s, demand.get("userId").getAsLong());
            s.sms(user == null ? "customer " + demand.get("userId").getAsLong() : HomeRoutes.text(user, "mobileNo"), "Your buy code for " + demand.get("serviceName").getAsString() + " is " + buyCode
                    + ". Enter it when the work is done.");
            return StubServer.map("message", "Quote accepted. Your buy code has been sent by SMS.");
        });
        s.route("POST", "/sanilite/closeService", call -> {
            JsonObject demand = find(s.list("demands"), "requestId", HomeRoutes.number(call.json(), "requestId"));
            if (demand == null || demand.get("status").getAsInt() != 2) return StubServer.map("message", "Invalid request: this service is not in progress.");
            if (demand.get("buyCode").getAsLong() != HomeRoutes.number(call.json(), "buyCode")) return StubServer.map("message", "Invalid buy code.");
            demand.addProperty("status", 3);
            demand.addProperty("closedTime", System.currentTimeMillis());
            return StubServer.map("message", "Service closed. Thank you.");
        });
        s.route("POST", "/sanilite/submitRating", call -> {
            JsonObject in = call.json();
            JsonObject demand = find(s.list("demands"), "requestId", HomeRoutes.number(in, "requestId"));
            if (demand == null || demand.get("status").getAsInt() != 3) return StubServer.map("message", "Rate the service once it is closed.");
            if (demand.has("rating")) return StubServer.map("message", "This service is already rated.");
            demand.addProperty("rating", in.get("rating").getAsFloat());
            JsonObject rating = new JsonObject();
            rating.addProperty("serviceProviderId", demand.get("serviceProviderId").getAsInt());
            rating.addProperty("userId", demand.get("userId").getAsLong());
            rating.addProperty("requestId", demand.get("requestId").getAsInt());
            rating.addProperty("rating", in.get("rating").getAsFloat());
            s.list("ratings").add(rating);
            return StubServer.map("message", "Thank you for rating " + provider(s, demand.get("serviceProviderId").getAsLong()).get("name").getAsString() + ".");
        });
        s.route("POST", "/sanilite/fetchConsumerItemDemands", call -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject bid : objects(s.list("itemBids"))) {
                if (bid.get("userId").getAsLong() != HomeRoutes.number(call.json(), "userId")) continue;
                int status = bid.get("status").getAsInt() == 0 && !offers(s, bid).isEmpty() ? 1 : bid.get("status").getAsInt();
                list.add(0, StubServer.map("itemRequestId", bid.get("itemRequestId").getAsInt(), "userId", bid.get("userId").getAsLong(),
                        "sellingPrice", bid.get("sellingPrice").getAsDouble(), "timeStamp", bid.get("timeStamp").getAsString(),
                        "status", status, "itemName", bid.get("itemName").getAsString()));
            }
            return list;
        });
        s.route("POST", "/sanilite/fetchItemDemandInfo", call -> {
            List<Object> list = new ArrayList<>();
            JsonObject bid = find(s.list("itemBids"), "itemRequestId", HomeRoutes.number(call.json(), "itemRequestId"));
            if (bid != null && bid.get("status").getAsInt() == 0) {
                for (JsonObject offer : offers(s, bid)) {
                    list.add(StubServer.map("meBidId", offer.get("meBidId").getAsInt(), "name", offer.get("name").getAsString(),
                            "description", offer.get("description").getAsString(), "price", offer.get("price").getAsDouble()));
                }
            }
            return list;
        });
        s.route("POST", "/sanilite/submitItemRequestOrder", call -> {
            JsonObject offer = find(s.list("itemOffers"), "meBidId", HomeRoutes.number(call.json(), "meBidId"));
            JsonObject bid = offer == null ? null : find(s.list("itemBids"), "itemRequestId", offer.get("itemRequestId").getAsLong());
            if (bid == null) return StubServer.map("message", "No such offer.");
            if (bid.get("status").getAsInt() != 0) return StubServer.map("message", "This bid has already been ordered.");
            bid.addProperty("status", 2);
            bid.addProperty("meBidId", offer.get("meBidId").getAsInt());
            bid.addProperty("sellerId", offer.get("sellerId").getAsInt());
            String message = "Your order for " + bid.get("itemName").getAsString() + " has been placed with " + offer.get("name").getAsString() + ".";
            OrderRoutes.notify(s, bid.get("userId").getAsLong(), message);
            return StubServer.map("message", message);
        });
        s.route("POST", "/sanilite/searchService", call -> {
            String text = HomeRoutes.text(call.json(), "searchQuery").replace(" ", "").toLowerCase();
            List<Object> list = new ArrayList<>();
            for (JsonObject service : services(s)) {
                String name = service.get("serviceName").getAsString();
                if (!text.isEmpty() && name.replace(" ", "").toLowerCase().contains(text)) {
                    list.add(StubServer.map("id", service.get("serviceId").getAsInt(), "name", name));
                }
            }
            return list;
        });
        s.route("POST", "/sanilite/serviceProviderNearMe", call -> {
            long serviceId = HomeRoutes.number(call.json(), "serviceId");
            List<Object> list = new ArrayList<>();
            for (JsonObject provider : objects(s.list("providers"))) {
                if (gives(provider, serviceId)) {
                    list.add(StubServer.map("serviceProviderId", provider.get("serviceProviderId").getAsInt(), "serviceId", serviceId,
                            "latitude", provider.get("latitude").getAsDouble(), "longitude", provider.get("longitude").getAsDouble(),
                            "businessName", provider.get("businessName").getAsString()));
                }
            }
            return list;
        });
        s.route("POST", "/sanimarkand/connectServicesSuppliersME", call -> {
            JsonObject connection = call.json().deepCopy();
            connection.addProperty("connectionId", s.nextId());
            connection.addProperty("timeStamp", OrderRoutes.now());
            s.list("serviceConnections").add(connection);
            return new JsonObject();
        });
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    static JsonObject find(Iterable<?> list, String key, long id) {
        for (Object e : list) {
            JsonObject o = e instanceof JsonObject ? (JsonObject) e : ((JsonElement) e).getAsJsonObject();
            if (o.has(key) && o.get(key).getAsLong() == id) return o;
        }
        return null;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }

    static List<JsonObject> services(StubServer s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject category : objects(s.list("serviceCategories"))) list.addAll(objects(category.getAsJsonArray("services")));
        return list;
    }

    static JsonObject service(StubServer s, long serviceId) {
        return find(services(s), "serviceId", serviceId);
    }

    static JsonObject provider(StubServer s, long serviceProviderId) {
        return serviceProviderId == 0 ? null : CatalogueRoutes.provider(s, serviceProviderId, 0);
    }

    static boolean gives(JsonObject provider, long serviceId) {
        for (JsonElement id : provider.getAsJsonArray("serviceIds")) if (id.getAsLong() == serviceId) return true;
        return false;
    }


    /** The sellers' offers for the item of a bid, each kept under its own id. */
    private static List<JsonObject> offers(StubServer s, JsonObject bid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject seller : objects(s.list("sellers"))) {
            for (JsonObject price : objects(seller.getAsJsonArray("offers"))) {
                if (price.get("itemId").getAsLong() != bid.get("itemId").getAsLong()) continue;
                JsonObject offer = null;
                for (JsonObject o : objects(s.list("itemOffers"))) {
                    if (o.get("itemRequestId").equals(bid.get("itemRequestId")) && o.get("sellerId").equals(seller.get("sellerId"))) offer = o;
                }
                if (offer == null) {
                    offer = new JsonObject();
                    offer.addProperty("meBidId", s.nextId());
                    offer.add("itemRequestId", bid.get("itemRequestId"));
                    offer.add("sellerId", seller.get("sellerId"));
                    offer.add("name", seller.get("name"));
                    offer.add("description", seller.get("description"));
                    offer.add("price", price.get("price"));
                    s.list("itemOffers").add(offer);
                }
                list.add(offer);
            }
        }
        return list;
    }
}
