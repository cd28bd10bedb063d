// Back-end stand-in for tests: campaigns, e-books and the address book of the wallet API, and the map
// API (MapRequestManager: /atmList, /branchList, /bankList at the host root).
package stubs.server;

import static stubs.server.StubServer.ERR_INPUT;
import static stubs.server.StubServer.ERR_NOT_FOUND;
import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.pick;
import static stubs.server.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Call;

final class ContentApi {

    /** The fields of AddressDetailInfo, an address as stored. */
    static final String[] ADDRESS_FIELDS = {"id", "userId", "alias", "type", "name", "surname", "companyName", "address", "telephone", "tckn",
        "taxNumber", "taxOffice", "countyId", "cityId", "postalCode", "billingDefault", "deliveryDefault"};

    private final StubServer s;

    ContentApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.on("POST", "pub/campaigns.do", false, c -> campaigns(null));
        s.on("POST", "user/campaigns.do", true, c -> campaigns(c.user));
        s.on("POST", "pub/campaignDetail.do", false, c -> campaignDetail(c, null));
        s.on("POST", "user/campaignDetail.do", true, c -> campaignDetail(c, c.user));
        s.on("POST", "user/ebooks.do", true, c -> {
            JsonObject e = s.state.getAsJsonObject("ebooks");
            return obj("books", arr(e, "books").deepCopy(), "shareText", str(e, "shareText"));
        });
        s.on("POST", "address/listAddress.do", true, this::listAddresses);
        s.on("POST", "address/getAddressDetail.do", true, c -> obj("address", pick(address(c.user, addressId(c)), ADDRESS_FIELDS)));
        s.on("POST", "address/addAddress.do", true, c -> saveAddress(c, false));
        s.on("POST", "address/updateAddress.do", true, c -> saveAddress(c, true));
        s.on("POST", "address/deleteAddress.do", true, c -> {
            arr(c.user, "addresses").remove(address(c.user, addressId(c)));
            return new JsonObject();
        });
        s.on("POST", "user/getAddressById.do", true, c -> obj(
                "shippingAddress", c.str("shippingAddressId") == null ? null : info(address(c.user, c.str("shippingAddressId")), 0),
                "billingAddress", c.str("billingAddressId") == null ? null : info(address(c.user, c.str("billingAddressId")), 0)));
        s.on("POST", "address/getCityList.do", true, c -> obj("cityList", arr(s.state, "cities").deepCopy()));
        s.on("POST", "address/getCountyList.do", true, this::counties);
        s.onRoot("POST", "/atmList", c -> obj("resultList", inBox(c, "atms")));
        s.onRoot("POST", "/branchList", c -> obj("resultList", inBox(c, "branches")));
        s.onRoot("POST", "/bankList", c -> obj("resultList", arr(s.state, "banks").deepCopy()));
    }

    // ---- campaigns

    /** CampaignsResponse: public campaigns for pub, all with their read flag for a user. */
    private JsonObject campaigns(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(s.state, "campaigns")) {
            JsonObject k = e.getAsJsonObject();
            if (user == null && !StubServer.flag(k, "public")) continue;
            JsonObject o = k.deepCopy();
            o.remove("public");
            o.addProperty("isRead", user != null && arr(user, "readCampaigns").contains(k.get("campaignId")));
            out.add(o);
        }
        return obj("campaigns", out, "bannerUrl", str(s.state, "campaignBannerUrl"));
    }

    /** CampaignDetailResponse; for a user the campaign counts as read from now on. */
    private JsonObject campaignDetail(Call c, JsonObject user) {
        String id = c.need("campaignId");
        for (JsonElement e : arr(s.state, "campaigns")) {
            JsonObject k = e.getAsJsonObject();
            if (!id.equals(str(k, "campaignId"))) continue;
            if (user == null && !StubServer.flag(k, "public")) break;
            if (user != null && !arr(user, "readCampaigns").contains(k.get("campaignId"))) arr(user, "readCampaigns").add(k.get("campaignId"));
            JsonObject d = k.deepCopy();
            d.remove("public");
            d.addProperty("campaignId", Integer.parseInt(id));
            if (user != null) d.addProperty("unreadCampaignCount", unreadCampaigns(s, user));
            return obj("campaignDetail", d);
        }
        throw new ApiError(ERR_NOT_FOUND, "Kampanya bulunamadı.");
    }

    /** How many campaigns the user has not opened. */
    static int unreadCampaigns(StubServer s, JsonObject user) {
        int n = 0;
        for (JsonElement e : arr(s.state, "campaigns")) {
            if (!arr(user, "readCampaigns").contains(e.getAsJsonObject().get("campaignId"))) n++;
        }
        return n;
    }

    // ---- addresses

    /** ListAddressResponse: the user's addresses as AddressInfo. */
    private JsonObject listAddresses(Call c) {
        JsonArray out = new JsonArray();
        JsonArray all = arr(c.user, "addresses");
        for (int i = 0; i < all.size(); i++) out.add(info(all.get(i).getAsJsonObject(), i));
        return obj("list", out);
    }

    private static JsonObject info(JsonObject a, int position) {
        return obj("id", a.get("id"), "alias", str(a, "alias"), "name", str(a, "name") + (a.has("surname") ? " " + str(a, "surname") : ""),
                "address", str(a, "address"), "tel", str(a, "telephone"), "position", position);
    }

    /** AddAddressRequest: checks the required fields, the city and county; a new one gets an id. */
    private JsonObject saveAddress(Call c, boolean update) {
        JsonObject in = c.body.getAsJsonObject("address");
        if (in == null) throw new ApiError(ERR_INPUT, "address eksik");
        for (String k : new String[] {"alias", "name", "address", "cityId", "countyId"}) {
            if (str(in, k) == null || str(in, k).isEmpty()) throw new ApiError(ERR_INPUT, k + " eksik");
        }
        boolean countyOk = false;
        for (JsonElement e : arr(s.state, "counties")) {
            JsonObject k = e.getAsJsonObject();
            countyOk |= str(k, "id").equals(str(in, "countyId")) && str(k, "city").equals(str(in, "cityId"));
        }
        if (!countyOk) throw new ApiError(ERR_INPUT, "İl/ilçe geçersiz.");
        JsonObject a = pick(in, ADDRESS_FIELDS);
        a.addProperty("userId", c.userId());
        JsonArray all = arr(c.user, "addresses");
        if (update) {
            JsonObject old = address(c.user, str(in, "id"));
            all.set(indexOf(all, old), a);
        } else {
            int max = 0;
            for (JsonElement e : all) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
            a.addProperty("id", max + 1);
            all.add(a);
        }
        for (String flag : new String[] {"billingDefault", "deliveryDefault"}) {
            if (a.has(flag) && a.get(flag).getAsInt() == 1) {
                for (JsonElement e : all) if (e.getAsJsonObject() != a) e.getAsJsonObject().addProperty(flag, 0);
            }
        }
        return new JsonObject();
    }

    private static int indexOf(JsonArray all, JsonObject o) {
        for (int i = 0; i < all.size(); i++) if (all.get(i) == o) return i;
        return -1;
    }

    /** AddressDetailRequest / DeleteAddressByIdRequest carry address.id. */
    private static String addressId(Call c) {
        JsonObject a = c.body.getAsJsonObject("address");
        if (a == null || str(a, "id") == null) throw new ApiError(ERR_INPUT, "address.id eksik");
        return str(a, "id");
    }

    private static JsonObject address(JsonObject user, String id) {
        for (JsonElement e : arr(user, "addresses")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new ApiError(ERR_NOT_FOUND, "Adres bulunamadı.");
    }

    /** CityListRequest: the app puts the city's name in cityId (CitySpinnerListener); an id is taken too. */
    private JsonObject counties(Call c) {
        String city = c.need("cityId");
        for (JsonElement e : arr(s.state, "cities")) if (city.equals(str(e.getAsJsonObject(), "name"))) city = str(e.getAsJsonObject(), "id");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(s.state, "counties")) if (city.equals(str(e.getAsJsonObject(), "city"))) out.add(e.deepCopy());
        return obj("cityId", city, "countyList", out);
    }

    // ---- map

    /** MapRequest: the points of the list inside the box of the two corners. */
    private JsonArray inBox(Call c, String list) {
        double la1 = Double.parseDouble(c.need("latitude1")), la2 = Double.parseDouble(c.need("latitude2"));
        double lo1 = Double.parseDouble(c.need("longitude1")), lo2 = Double.parseDouble(c.need("longitude2"));
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(s.state, list)) {
            JsonObject p = e.getAsJsonObject();
            double la = Double.parseDouble(str(p, "latitude")), lo = Double.parseDouble(str(p, "longitude"));
            if (la >= Math.min(la1, la2) && la <= Math.max(la1, la2) && lo >= Math.min(lo1, lo2) && lo <= Math.max(lo1, lo2)) out.add(p.deepCopy());
        }
        return out;
    }
}
