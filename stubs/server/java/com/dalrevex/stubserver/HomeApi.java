// Part of the stand-in server (see StubServer): the 首页 tab. The five article lists paged and
// filtered by category (typeName), each from the seed table named by its call (the tables whose
// records the android/detail/<type>/<id> pages show), advice and consultations paged and filtered
// by title with their detail pages, and the newest app version.
package com.dalrevex.stubserver;

import com.google.gson.JsonObject;

import java.util.List;

class HomeApi {
    private final Store store;

    HomeApi(StubServer server) {
        store = server.store;
        for (String list : new String[]{"partyWindow", "partyGrassRoots", "partyTeam", "cadreWork", "partyTalentWork"}) {
            server.route("android/" + list, request -> articles(list, request));
        }
        server.route("android/offerAdvice", request -> byTitle("advices", request));
        server.route("android/problem", request -> byTitle("consults", request));
        server.route("Server/html/offerAdvice.html", request -> detail("advices", "建言献策", request));
        server.route("Server/html/consultDetail.html", request -> detail("consults", "党务咨询", request));
        server.route("android/appUpgrade", this::appUpgrade);
    }

    private Object articles(String list, Request request) {
        String typeName = request.param("typeName");
        return page(store.where(list, r -> typeName.isEmpty() || typeName.equals(Store.text(r, "typeName"))), request);
    }

    private Object byTitle(String table, Request request) {
        String title = request.param("title");
        return page(store.where(table, r -> Store.text(r, "title").contains(title)), request);
    }

    private static JsonObject page(List<JsonObject> rows, Request request) {
        JsonObject result = Store.ok();
        result.add("list", Store.page(rows, request.intParam("limit", 10), request.intParam("offset", 0)));
        return result;
    }

    /** An advice or a consultation with its answer; an unknown id has no page. */
    private Object detail(String table, String kind, Request request) {
        JsonObject row = store.find(table, "id", request.param("id"));
        if (row == null) {
            return null;
        }
        String by = row.has("author") ? Store.text(row, "author") : Store.text(row, "name");
        String time = row.has("updateTime") ? Store.text(row, "updateTime") : Store.text(row, "createTime");
        String reply = Store.text(row, "reply");
        return new StubServer.Page(Store.text(row, "title"), "<p>" + Store.escape(kind + " · " + by + " · " + time) + "</p><p>"
                + Store.escape(Store.text(row, "content")) + "</p>" + (reply.isEmpty() ? "" : "<h2>答复</h2><p>" + Store.escape(reply) + "</p>"));
    }

    /** The version record with the highest version number. */
    private Object appUpgrade(Request request) {
        JsonObject newest = null;
        for (JsonObject version : store.where("appVersions", r -> true)) {
            if (newest == null || version.get("newVersion").getAsInt() > newest.get("newVersion").getAsInt()) {
                newest = version;
            }
        }
        JsonObject result = Store.ok();
        result.add("info", newest);
        return result;
    }
}
