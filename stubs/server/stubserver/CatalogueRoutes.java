package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CatalogueRoutes {
    static void register(StubServer s) {
        s.route("POST", "/sanilite/fetchCategoriesProduct", call -> {
            long categoryId = HomeRoutes.number(call.json(), "productCategoryId");
            List<Object> products = new ArrayList<>();
            for (JsonElement c : s.list("categories")) {
                if (c.getAsJsonObject().get("productCategoryId").getAsLong() != categoryId) continue;
                for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products")) {
                    JsonObject product = p.getAsJsonObject();
                    products.add(StubServer.map("productId", product.get("productId").getAsInt(), "productName", product.get("productName").getAsString(),
                            "productImage", product.get("productImage").getAsString()));
                }
            }
            return products;
        });
        s.route("POST", "/sanilite/fetchProductItems", call -> {
            long productId = HomeRoutes.number(call.json(), "productId");
            for (JsonElement c : s.list("categories")) {
                for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products")) {
                    if (p.getAsJsonObject().get("productId").getAsLong() == productId) return p.getAsJsonObject().getAsJsonArray("items");
                }
            }
            return new ArrayList<>();
        });
        s.route("POST", "/api/fetchItemDetails", call -> {
            JsonObject item = HomeRoutes.item(s, HomeRoutes.number(call.json(), "itemId"));
            return item == null ? "null" : item;
        });
        s.route("POST", "/api/submitItemRequest", call -> {
            JsonObject request = call.json();
            long userId = HomeRoutes.number(request, "userId");
            JsonObject item = HomeRoutes.item(s, HomeRoutes.number(request, "itemId"));
            if (item == null || userId == 0) return StubServer.map("status", 0, "message", "No such item or user");
            JsonObject bid = new JsonObject();
            bid.addProperty("itemRequestId", s.nextId());
            bid.addProperty("userId", userId);
            bid.addProperty("itemId", item.get("itemId").getAsInt());
            bid.addProperty("itemName", item.get("itemName").getAsString());
            bid.addProperty("sellingPrice", HomeRoutes.number(request, "price"));
            bid.addProperty("status", 0);
            bid.addProperty("timeStamp", OrderRoutes.now());
            s.list("itemBids").add(bid);
            OrderRoutes.notify(s, userId, "Your bid of Rs " + bid.get("sellingPrice").getAsLong() + " for " + bid.get("itemName").getAsString() + " is registered.");
            return StubServer.map("status", 1, "message", "Bid registered");
        });
        s.route("POST", "/Sanimark/fetchService", call -> {
            long catId = HomeRoutes.number(call.json(), "catId");
            for (JsonElement c : s.list("serviceCategories")) {
                if (c.getAsJsonObject().get("catId").getAsLong() == catId) return c.getAsJsonObject().getAsJsonArray("services");
            }
            return new ArrayList<>();
        });
        s.route("POST", "/sanilite/serviceProviderDetails", call -> {
            long providerId = HomeRoutes.number(call.json(), "serviceProviderId"), serviceId = HomeRoutes.number(call.json(), "serviceId");
            JsonObject provider = provider(s, providerId, 0);
            if (provider == null) {
                serviceId = serviceId != 0 ? serviceId : providerId;
                provider = provider(s, 0, serviceId);
            }
            if (provider == null) return "null";
            return StubServer.map("name", provider.get("name").getAsString(), "businessName", provider.get("businessName").getAsString(),
                    "serviceId", serviceId, "mobileNo", provider.get("mobileNo").getAsLong(), "address", provider.get("address"));
        });
        s.route("POST", "/sanilite/connectServicesToLsp", call -> {
            JsonObject connection = call.json().deepCopy();
            connection.addProperty("connectionId", s.nextId());
            connection.addProperty("timeStamp", OrderRoutes.now());
            s.list("serviceConnections").add(connection);
            return new JsonObject();
        });
    }

    /** The provider with this id, or else the first one that gives this service. */
    static JsonObject provider(StubServer s, long providerId, long serviceId) {
        for (JsonElement p : s.list("providers")) {
            JsonObject provider = p.getAsJsonObject();
            if (providerId != 0 && provider.get("serviceProviderId").getAsLong() == providerId) return provider;
            for (JsonElement id : provider.getAsJsonArray("serviceIds")) {
                if (providerId == 0 && id.getAsLong() == serviceId) return provider;
            }
        }
        return null;
    }
}
