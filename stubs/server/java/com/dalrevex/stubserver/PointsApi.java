// Part of the stand-in server (see StubServer): point records. score answers a member's points of
// one kind today; save records an entry while the day's cap for that kind is not reached and the
// member has no record of that kind and projectId today.
package com.dalrevex.stubserver;

import com.google.gson.JsonObject;

import java.util.function.Predicate;

class PointsApi {
    private final Store store;

    PointsApi(StubServer server) {
        store = server.store;
        server.route("android/integral/score", this::score);
        server.route("android/integral/save", this::save);
    }

    /** The member's point records of that kind made today. */
    private static Predicate<JsonObject> today(String userId, String kind) {
        String today = Store.today();
        return r -> userId.equals(Store.text(r, "userId")) && kind.equals(Store.text(r, "name"))
                && Store.text(r, "time").startsWith(today);
    }

    private int todayScore(String userId, String kind) {
        return store.points(today(userId, kind));
    }

    private Object score(Request request) {
        String kind = request.param("type");
        JsonObject result = Store.ok();
        result.addProperty("score", todayScore(request.param("userId"), kind));
        result.addProperty("type", kind);
        return result;
    }

    private Object save(Request request) {
        String userId = request.param("userId");
        String kind = request.param("type");
        JsonObject member = store.member(userId);
        JsonObject rule = store.value("pointKinds").getAsJsonObject().getAsJsonObject(kind);
        if (member == null || rule == null) {
            return Store.result(1, "积分项目不存在");
        }
        if (todayScore(userId, kind) >= rule.get("dailyCap").getAsInt()) {
            return Store.result(1, "今日" + kind + "积分已满");
        }
        String projectId = request.param("projectId");
        if (!store.where("points", today(userId, kind).and(r -> projectId.equals(Store.text(r, "projectId")))).isEmpty()) {
            return Store.result(1, "今日已获得该项积分");
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("deptId", Store.text(member, "deptId"));
        record.addProperty("name", kind);
        record.addProperty("score", rule.get("score").getAsInt());
        record.addProperty("projectId", projectId);
        record.addProperty("source", request.param("source"));
        record.addProperty("time", Store.now());
        store.insert("points", record);
        return Store.result(0, "积分添加成功");
    }
}
