// Back-end stand-in for tests: campaigns, e-books, addresses and the map API.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ContentApi {

    private final StubServer s;

    ContentApi(StubServer s) {
        this.s = s;
    }

    void register() {
    }

    /** How many campaigns the user has not opened. */
    static int unreadCampaigns(StubServer s, JsonObject user) {
        int n = 0;
        for (JsonElement e : StubServer.arr(s.state, "campaigns")) {
            if (!StubServer.arr(user, "readCampaigns").contains(e.getAsJsonObject().get("campaignId"))) n++;
        }
        return n;
    }
}
