package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class HomeRoutes {
    static void register(StubServer s) {
        s.route("GET", "/sanilite/getAllAds", call -> {
            List<Object> ads = new ArrayList<>();
            for (JsonElement e : s.list("banners")) {
                JsonObject ad = e.getAsJsonObject();
                int itemId = ad.get("itemId").getAsInt();
                ads.add(StubServer.map("adId", ad.get("adId").getAsInt(), "itemId", itemId, "productId", productOf(s, itemId).get("productId").getAsInt(),
                        "categoryId", categoryOf(s, itemId).get("productCategoryId").getAsInt(), "adImage", ad.get("adImage").getAsString()));
            }
            return ads;
        });
        s.route("GET", "/sanilite/fetchCategoriesList", call -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.list("categories")) {
                JsonObject category = e.getAsJsonObject();
                Map<String, Object> entry = StubServer.map("productCategoryId", category.get("productCategoryId").getAsInt(),
                        "productCategoryName", category.get("productCategoryName").getAsString(), "categoryImage", category.get("categoryImage").getAsString());
                JsonArray products = category.getAsJsonArray("products");
                if (products.size() > 0 && products.get(0).getAsJsonObject().getAsJsonArray("items").size() > 0) {
                    JsonObject item = products.get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
                    double mrp = item.get("mrp").getAsDouble(), price = item.get("sellingPrice").getAsDouble();
                    entry.putAll(StubServer.map("itemId", item.get("itemId").getAsInt(), "name", item.get("itemName").getAsString(),
                            "image", item.get("itemImage").getAsString(), "mrp", mrp, "customerPrice", price,
                            "discount", mrp > 0 ? Math.round((mrp - price) * 100 / mrp) : 0));
                }
                list.add(entry);
            }
            return list;
        });
        s.route("GET", "/Sanimark/serviceProvider", call -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.list("serviceCategories")) {
                JsonObject category = e.getAsJsonObject();
                list.add(StubServer.map("catId", category.get("catId").getAsInt(), "catName", category.get("catName").getAsString(),
                        "catImage", category.get("catImage").getAsString()));
            }
            return list;
        });
        s.route("GET", "/sanilite/getSalesAndOffers", call -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.list("offers")) {
                int itemId = e.getAsJsonObject().get("itemId").getAsInt();
                JsonObject item = item(s, itemId);
                list.add(StubServer.map("itemId", itemId, "productId", productOf(s, itemId).get("productId").getAsInt(),
                        "productName", item.get("itemName").getAsString(), "productImage", item.get("itemImage").getAsString(),
                        "mrpPrice", item.get("mrp").getAsDouble(), "sellingPrice", item.get("sellingPrice").getAsDouble()));
            }
            return list;
        });
        s.route("POST", "/sanilite/registerUserFcmToken", call -> {
            JsonObject token = call.json();
            JsonArray tokens = s.list("fcmTokens");
            for (int i = tokens.size() - 1; i >= 0; i--) {
                if (text(tokens.get(i).getAsJsonObject(), "deviceId").equals(text(token, "deviceId"))) tokens.remove(i);
            }
            tokens.add(token);
            return token;
        });
        s.route("GET", "/sanimarkand/getallproductsandservicesSaniDe", call -> {
            List<Object> productCategories = new ArrayList<>();
            for (JsonElement e : s.list("categories")) {
                JsonObject category = e.getAsJsonObject();
                List<Object> products = new ArrayList<>();
                for (JsonElement p : category.getAsJsonArray("products")) {
                    JsonObject product = p.getAsJsonObject();
                    products.add(StubServer.map("productId", product.get("productId").getAsInt(), "productName", product.get("productName").getAsString(),
                            "productImage", product.get("productImage").getAsString(), "itemsPerProduct", product.get("items")));
                }
                productCategories.add(StubServer.map("categoryId", category.get("productCategoryId").getAsInt(),
                        "categoryName", category.get("productCategoryName").getAsString(), "categoryImage", category.get("categoryImage").getAsString(),
                        "productsPerCategory", products));
            }
            List<Object> serviceCategories = new ArrayList<>();
            for (JsonElement e : s.list("serviceCategories")) {
                JsonObject category = e.getAsJsonObject();
                StringBuilder names = new StringBuilder();
                for (JsonElement service : category.getAsJsonArray("services")) {
                    names.append(names.length() > 0 ? ", " : "").append(service.getAsJsonObject().get("serviceName").getAsString());
                }
                serviceCategories.add(StubServer.map("categoryId", category.get("catId").getAsInt(), "categoryName", category.get("catName").getAsString(),
                        "categoryImage", category.get("catImage").getAsString(), "servicesCategoryListing", names.toString()));
            }
            String products = s.list("categories").size() > 0
                    ? s.list("categories").get(0).getAsJsonObject().get("parentCategoryName").getAsString() : "Products";
            return StubServer.map("ProductsAndServices", new Object[]{
                    StubServer.map("parentCategoryName", products, "parentCategoryList", productCategories),
                    StubServer.map("parentCategoryName", "Services", "parentCategoryList", serviceCategories)});
        });
        s.route("POST", "/sanilite/search", call -> {
            String text = text(call.json(), "searchQuery").toLowerCase();
            List<Object> results = new ArrayList<>();
            for (JsonElement c : s.list("categories")) {
                JsonObject category = c.getAsJsonObject();
                addIfFound(results, text, category, "productCategoryId", "productCategoryName", "categoryImage", 0);
                for (JsonElement p : category.getAsJsonArray("products")) {
                    addIfFound(results, text, p.getAsJsonObject(), "productId", "productName", "productImage", 1);
                    for (JsonElement i : p.getAsJsonObject().getAsJsonArray("items")) {
                        addIfFound(results, text, i.getAsJsonObject(), "itemId", "itemName", "itemImage", 2);
                    }
                }
            }
            return results;
        });
    }

    private static void addIfFound(List<Object> results, String text, JsonObject o, String id, String name, String image, int flag) {
        if (!text.isEmpty() && o.get(name).getAsString().toLowerCase().contains(text)) {
            results.add(StubServer.map("id", o.get(id).getAsInt(), "name", o.get(name).getAsString(), "image", o.get(image).getAsString(), "flag", flag));
        }
    }

    /** The first of the named members that the object holds, as text ("" when none). */
    static String text(JsonObject o, String... names) {
        for (String name : names) {
            if (o.has(name) && !o.get(name).isJsonNull()) return o.get(name).getAsString();
        }
        return "";
    }

    static long number(JsonObject o, String... names) {
        String text = text(o, names);
        return text.isEmpty() ? 0 : (long) Double.parseDouble(text);
    }

    /** The seed's category, product and item that hold the item with this id, or null. */
    private static JsonObject[] find(StubServer s, long itemId) {
        for (JsonElement c : s.list("categories")) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products")) {
                for (JsonElement i : p.getAsJsonObject().getAsJsonArray("items")) {
                    if (i.getAsJsonObject().get("itemId").getAsLong() == itemId) {
                        return new JsonObject[]{c.getAsJsonObject(), p.getAsJsonObject(), i.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    static JsonObject item(StubServer s, long itemId) {
        JsonObject[] found = find(s, itemId);
        return found == null ? null : found[2];
    }

    static JsonObject productOf(StubServer s, long itemId) {
        return find(s, itemId)[1];
    }

    static JsonObject categoryOf(StubServer s, long itemId) {
        return find(s, itemId)[0];
    }
}
