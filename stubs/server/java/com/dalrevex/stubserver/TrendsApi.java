// Part of the stand-in server (see StubServer): the trends list (bContentList), the seed's
// "trends" rows in order, paged by limit/offset.
package com.dalrevex.stubserver;

import com.google.gson.JsonObject;

class TrendsApi {
    private final Store store;

    TrendsApi(StubServer server) {
        store = server.store;
        server.route("android/bContentList", this::contentList);
    }

    private Object contentList(Request request) {
        JsonObject result = Store.ok();
        result.add("contentList", Store.page(store.where("trends", row -> true),
                request.intParam("limit", 10), request.intParam("offset", 0)));
        return result;
    }
}
