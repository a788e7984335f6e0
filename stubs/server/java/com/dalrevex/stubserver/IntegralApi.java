// Part of the stand-in server (see StubServer): the points screens, every figure summed from the
// point records: a branch's day and its place in the county, a member's day and month (by kind),
// yesterday's member rankings (county-wide and in one branch) and a member's records of one kind.
package com.dalrevex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class IntegralApi {
    private final Store store;

    IntegralApi(StubServer server) {
        store = server.store;
        server.route("android/integral/today", this::branchToday);
        server.route("android/integral/myScore/today", this::myToday);
        server.route("android/integral/myScore", this::myMonth);
        server.route("android/integral/yesterdayAll", request -> yesterday(null));
        server.route("android/integral/yesterday", request -> yesterday(request.param("deptId")));
        server.route("android/integral/myScore/detailed", this::detailed);
    }

    /** The member's records that pass the test, newest first. */
    private List<JsonObject> records(String userId, Predicate<JsonObject> test) {
        List<JsonObject> rows = store.where("points", r -> userId.equals(Store.text(r, "userId")) && test.test(r));
        rows.sort((a, b) -> Store.text(b, "time").compareTo(Store.text(a, "time")));
        return rows;
    }

    /** Sums of one day's records per value of field (deptId or userId), highest first. */
    private Map<String, Integer> sums(String field, String day, Predicate<JsonObject> test) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JsonObject r : store.where("points", r -> Store.text(r, "time").startsWith(day) && test.test(r))) {
            sums.merge(Store.text(r, field), r.get("score").getAsInt(), Integer::sum);
        }
        Map<String, Integer> sorted = new LinkedHashMap<>();
        sums.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> sorted.put(e.getKey(), e.getValue()));
        return sorted;
    }

    /** Place among the sums, 1 first; equal sums share a place. */
    private static int rank(Map<String, Integer> sums, int own) {
        int place = 1;
        for (int other : sums.values()) {
            if (other > own) {
                place++;
            }
        }
        return place;
    }

    private static JsonObject list(JsonArray list) {
        JsonObject result = Store.ok();
        result.add("list", list);
        return result;
    }

    /** today(deptId): the branch's points today and its place among the county's departments. */
    private Object branchToday(Request request) {
        Map<String, Integer> sums = sums("deptId", Store.today(), r -> true);
        Integer own = sums.get(request.param("deptId"));
        JsonArray list = new JsonArray();
        if (own != null) {
            JsonObject row = new JsonObject();
            row.addProperty("score", String.valueOf(own));
            row.addProperty("rank", rank(sums, own));
            list.add(row);
        }
        return list(list);
    }

    /** today(userId, offset, limit): the member's records today, paged, and the day's sum. */
    private Object myToday(Request request) {
        String today = Store.today();
        List<JsonObject> records = records(request.param("userId"), r -> Store.text(r, "time").startsWith(today));
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(records, request.intParam("limit", 10), request.intParam("offset", 0))) {
            JsonObject r = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("time", Store.text(r, "time").substring(11));
            row.addProperty("type", Store.text(r, "name"));
            row.add("score", r.get("score"));
            list.add(row);
        }
        JsonObject day = new JsonObject();
        day.addProperty("sumScore", String.valueOf(records.stream().mapToInt(r -> r.get("score").getAsInt()).sum()));
        day.addProperty("date", today);
        JsonArray listAll = new JsonArray();
        listAll.add(day);
        JsonObject result = list(list);
        result.add("listAll", listAll);
        return result;
    }

    /** myScore: the member's points this month, in all and per kind. */
    private Object myMonth(Request request) {
        String month = Store.today().substring(0, 7);
        Map<String, Integer> kinds = new LinkedHashMap<>();
        int sum = 0;
        for (JsonObject r : records(request.param("userId"), r -> Store.text(r, "time").startsWith(month))) {
            kinds.merge(Store.text(r, "name"), r.get("score").getAsInt(), Integer::sum);
            sum += r.get("score").getAsInt();
        }
        JsonObject row = new JsonObject();
        row.addProperty("score", String.valueOf(sum));
        row.addProperty("loginScore", kinds.getOrDefault("登陆签到", 0));
        row.addProperty("answerScore", kinds.getOrDefault("问卷答卷", 0));
        row.addProperty("readingScore", kinds.getOrDefault("阅读文章", 0));
        row.addProperty("studyScore", kinds.getOrDefault("视频学习", 0));
        JsonArray list = new JsonArray();
        list.add(row);
        return list(list);
    }

    /** yesterdayAll / yesterday(deptId): members ranked by yesterday's points, all or one branch's. */
    private Object yesterday(String deptId) {
        String day = LocalDate.parse(Store.today()).minusDays(1).toString();
        Map<String, Integer> sums = sums("userId", day, r -> deptId == null || deptId.equals(Store.text(r, "deptId")));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : sums.entrySet()) {
            JsonObject member = store.member(e.getKey());
            JsonObject dept = member == null ? null : store.dept(Store.text(member, "deptId"));
            JsonObject row = new JsonObject();
            row.addProperty("name", member == null ? "" : Store.text(member, "name"));
            row.addProperty("deptName", dept == null ? "" : Store.text(dept, "name"));
            row.addProperty("score", String.valueOf(e.getValue()));
            row.addProperty("rank", rank(sums, e.getValue()));
            if (member != null && !Store.text(member, "url").isEmpty()) {
                row.addProperty("url", Store.text(member, "url"));
            }
            list.add(row);
        }
        return list(list);
    }

    /** detailed(userId, type, offset, limit): the member's records of one kind this month, paged. */
    private Object detailed(Request request) {
        String month = Store.today().substring(0, 7);
        String kind = request.param("type");
        List<JsonObject> records = records(request.param("userId"),
                r -> kind.equals(Store.text(r, "name")) && Store.text(r, "time").startsWith(month));
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(records, request.intParam("limit", 10), request.intParam("offset", 0))) {
            JsonObject row = new JsonObject();
            row.add("createTime", e.getAsJsonObject().get("time"));
            row.add("score", e.getAsJsonObject().get("score"));
            list.add(row);
        }
        return list(list);
    }
}
