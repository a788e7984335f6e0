// Part of the stand-in server (see StubServer): the learning portal the 学习 tab loads (seed table
// forum: articles and videos, a video page giving its length in #share-description), the
// 三会一课 list `three` (seed table three, a dept's records, newest first, paged) and the detail
// pages WebPartyWindowActivity loads: android/detail/<type>/<id> shows record id of the seed table
// named <type> (partyWindow, partyGrassRoots, partyTeam, cadreWork, partyTalentWork, three; rows
// with id, title, author or type, updateTime, content), a 404 page for a record it does not hold.
package com.dalrevex.stubserver;

import com.google.gson.JsonObject;

import java.util.List;

class LearnApi {
    private final Store store;

    LearnApi(StubServer server) {
        store = server.store;
        server.route("blog/open/forumH5", this::portal);
        server.route("blog/open/article/*", this::forumPage);
        server.route("blog/open/video/*", this::forumPage);
        server.route("android/three", this::three);
        server.route("android/detail/*", this::detail);
    }

    private Object portal(Request request) {
        StringBuilder body = new StringBuilder("<ul>");
        for (JsonObject row : store.where("forum", r -> true)) {
            body.append("<li><a href=\"/blog/open/").append(Store.text(row, "kind")).append('/').append(Store.text(row, "id"))
                    .append("\">").append(Store.escape(Store.text(row, "title"))).append("</a></li>");
        }
        return new StubServer.Page("学习园地", body.append("</ul><footer>学习园地</footer>").toString());
    }

    private Object forumPage(Request request) {
        String[] parts = request.path.split("/");
        JsonObject row = store.find("forum", "id", parts[parts.length - 1]);
        if (row == null || !parts[parts.length - 2].equals(Store.text(row, "kind"))) {
            return null;
        }
        String video = row.has("length") ? "<p>视频 " + row.get("length").getAsInt() + " 秒</p>"
                + "<input type=\"hidden\" id=\"share-description\" value=\"" + row.get("length").getAsInt() + "\">" : "";
        return article(row, video);
    }

    private Object three(Request request) {
        String deptId = request.param("deptId");
        List<JsonObject> rows = store.where("three", r -> deptId.equals(Store.text(r, "deptId")));
        rows.sort((a, b) -> Store.text(b, "updateTime").compareTo(Store.text(a, "updateTime")));
        JsonObject result = Store.ok();
        result.add("list", Store.page(rows, request.intParam("limit", 10), request.intParam("offset", 0)));
        return result;
    }

    private Object detail(Request request) {
        String[] parts = request.path.split("/");
        if (parts.length != 4) {
            return null;
        }
        JsonObject row = store.find(parts[2], "id", parts[3]);
        return row == null ? null : article(row, "");
    }

    private static StubServer.Page article(JsonObject row, String extra) {
        return new StubServer.Page(Store.text(row, "title"), "<p>" + Store.escape(Store.text(row, "author") + Store.text(row, "type")) + " "
                + Store.escape(Store.text(row, "updateTime")) + "</p>" + extra + "<div>"
                + Store.escape(Store.text(row, "content")) + "</div><footer>" + Store.escape(Store.text(row, "author")) + "</footer>");
    }
}
