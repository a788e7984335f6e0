// Part of the stand-in server (see StubServer): the 地图 tab. Map markers and a department's month
// score and rank from the point records; member and organisation statistics of a department and
// everything below it; organisation lists (by parent or by unit category), column grids, column
// contents and the pages the column and content screens load.
package com.dalrevex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MapApi {
    private final Store store;

    MapApi(StubServer server) {
        store = server.store;
        server.route("android/deptMap", this::deptMap);
        server.route("android/deptNumScore", this::deptNumScore);
        server.route("android/partynumber", this::partynumber);
        server.route("android/number", this::number);
        server.route("android/deptNum", this::deptNum);
        server.route("android/echartsAge", this::echartsAge);
        server.route("android/echartsPartyage", this::echartsPartyage);
        server.route("android/echartsEducation", r -> pie(r, "education", "educations"));
        server.route("android/echartsIdentity", r -> pie(r, "identity", "identitys"));
        server.route("android/partList", this::partList);
        server.route("android/partDeptList", this::partDeptList);
        server.route("android/partyContentList", this::partyContentList);
        server.route("android/partyContentDetails", this::page);
    }

    /** The department and every department below it; "" means the whole county. */
    private Set<String> tree(String deptId) {
        Set<String> ids = new HashSet<>();
        if (deptId.isEmpty()) {
            for (JsonObject dept : store.where("depts", d -> true)) {
                ids.add(Store.text(dept, "deptId"));
            }
            return ids;
        }
        if (store.dept(deptId) != null) {
            ids.add(deptId);
        }
        for (boolean grown = !ids.isEmpty(); grown; ) {
            grown = false;
            for (JsonObject dept : store.where("depts", d -> ids.contains(Store.text(d, "parentId")))) {
                grown |= ids.add(Store.text(dept, "deptId"));
            }
        }
        return ids;
    }

    private List<JsonObject> members(String deptId) {
        Set<String> ids = tree(deptId);
        return store.where("members", m -> ids.contains(Store.text(m, "deptId")));
    }

    /** Grassroots organisations (pState 1) of the tree. */
    private List<JsonObject> organisations(String deptId) {
        Set<String> ids = tree(deptId);
        return store.where("depts", d -> ids.contains(Store.text(d, "deptId")) && "1".equals(Store.text(d, "pState")));
    }

    private static JsonObject list(String field, JsonArray rows) {
        JsonObject result = Store.ok();
        result.add(field, rows);
        return result;
    }

    private static JsonArray counts(String field, int[] values) {
        JsonArray rows = new JsonArray();
        for (int value : values) {
            JsonObject row = new JsonObject();
            row.addProperty(field, value);
            rows.add(row);
        }
        return rows;
    }

    private Object deptMap(Request request) {
        JsonArray details = new JsonArray();
        for (JsonObject dept : store.where("depts", d -> true)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(dept, "deptId"));
            row.addProperty("lat", Store.text(dept, "lat"));
            row.addProperty("lng", Store.text(dept, "lng"));
            details.add(row);
        }
        return list("details", details);
    }

    /** Points of this month recorded in the department's tree. */
    private int monthScore(String deptId) {
        Set<String> ids = tree(deptId);
        String month = Store.today().substring(0, 7);
        return store.points(r -> ids.contains(Store.text(r, "deptId")) && Store.text(r, "time").startsWith(month));
    }

    /** Name, address, month score and rank among the departments under the same parent. */
    private Object deptNumScore(Request request) {
        JsonObject dept = store.dept(request.param("deptId"));
        if (dept == null) {
            return Store.result(1, "党组织不存在");
        }
        int score = monthScore(Store.text(dept, "deptId"));
        int rank = 1;
        String parentId = Store.text(dept, "parentId");
        for (JsonObject peer : store.where("depts", d -> parentId.equals(Store.text(d, "parentId")))) {
            if (monthScore(Store.text(peer, "deptId")) > score) {
                rank++;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("name", Store.text(dept, "name"));
        row.addProperty("address", Store.text(dept, "address"));
        row.addProperty("score", String.valueOf(score));
        row.addProperty("ranking", String.valueOf(rank));
        JsonArray details = new JsonArray();
        details.add(row);
        return list("details", details);
    }

    private Object partynumber(Request request) {
        String deptId = request.param("deptId");
        JsonObject row = new JsonObject();
        row.addProperty("partymemberCount", members(deptId).size());
        row.addProperty("partyorganizationCount", organisations(deptId).size());
        JsonArray content = new JsonArray();
        content.add(row);
        return list("content", content);
    }

    /** Shares of men and women in whole per cent, adding up to 100 (0 and 0 without members). */
    private Object number(Request request) {
        List<JsonObject> members = members(request.param("deptId"));
        int men = 0;
        for (JsonObject member : members) {
            if ("男".equals(Store.text(member, "sex"))) {
                men++;
            }
        }
        int man = members.isEmpty() ? 0 : Math.round(100f * men / members.size());
        JsonObject row = new JsonObject();
        row.addProperty("manProportion", String.valueOf(man));
        row.addProperty("womanProportion", String.valueOf(members.isEmpty() ? 0 : 100 - man));
        JsonArray content = new JsonArray();
        content.add(row);
        return list("content", content);
    }

    /**
     * Item 0: the grassroots organisations of the tree; items 1-5: how many of them have fewer
     * than 3, 3-9, 10-29, 30-49 and 50 or more members (the labels of XAxisValueFormatter).
     */
    private Object deptNum(Request request) {
        List<JsonObject> organisations = organisations(request.param("deptId"));
        int[] values = new int[6];
        values[0] = organisations.size();
        for (JsonObject organisation : organisations) {
            int size = members(Store.text(organisation, "deptId")).size();
            values[size < 3 ? 1 : size < 10 ? 2 : size < 30 ? 3 : size < 50 ? 4 : 5]++;
        }
        return list("deptNum", counts("pievalue", values));
    }

    /** Item 0: all members; items 1-6: under 30, 30-39, 40-49, 50-59, 60-69, 70 and over. */
    private Object echartsAge(Request request) {
        List<JsonObject> members = members(request.param("deptId"));
        int[] values = new int[7];
        values[0] = members.size();
        for (JsonObject member : members) {
            int age = member.get("age").getAsInt();
            values[Math.max(1, Math.min(6, age / 10 - 1))]++;
        }
        return list("years", counts("agenum", values));
    }

    /** Party age: under 1 year, 1-5, 6-10, 11-15, 16-20 and over 20 years. */
    private Object echartsPartyage(Request request) {
        int[] values = new int[6];
        for (JsonObject member : members(request.param("deptId"))) {
            int years = member.get("partyAge").getAsInt();
            values[years < 1 ? 0 : Math.min(5, (years + 4) / 5)]++;
        }
        return list("years", counts("year", values));
    }

    /** Members counted by one attribute, in the order the values first appear. */
    private Object pie(Request request, String field, String listName) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject member : members(request.param("deptId"))) {
            counts.merge(Store.text(member, field), 1, Integer::sum);
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("piekey", count.getKey());
            row.addProperty("pievalue", String.valueOf(count.getValue()));
            rows.add(row);
        }
        return list(listName, rows);
    }

    /** A department's columns: type 1 asks for all of them (a grid), type 2 for one page. */
    private Object partList(Request request) {
        String deptId = request.param("deptId");
        List<JsonObject> columns = store.where("partyColumns", c -> deptId.equals(Store.text(c, "deptId")));
        JsonArray rows = new JsonArray();
        for (JsonElement column : "2".equals(request.param("type"))
                ? Store.page(columns, request.intParam("limit", 10), request.intParam("offset", 0))
                : Store.page(columns, columns.size(), 0)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "title", "icon"}) {
                row.addProperty(field, Store.text(column.getAsJsonObject(), field));
            }
            row.add("type", column.getAsJsonObject().get("type"));
            rows.add(row);
        }
        return list("columnList", rows);
    }

    /**
     * Two forms on one path: with unitCategory (1-9, the nine category labels) the organisations
     * of that category; otherwise those directly under deptId. Both keep the asked pState.
     */
    private Object partDeptList(Request request) {
        String pState = request.param("pState");
        String category = request.param("unitCategory");
        List<JsonObject> depts;
        if (!category.isEmpty()) {
            JsonArray labels = store.value("unitCategories").getAsJsonArray();
            int index = request.intParam("unitCategory", 0);
            if (index < 1 || index > labels.size()) {
                return Store.result(1, "党组织分类不存在");
            }
            String label = labels.get(index - 1).getAsString();
            depts = store.where("depts", d -> label.equals(Store.text(d, "unitCategory")) && pState.equals(Store.text(d, "pState")));
        } else {
            String deptId = request.param("deptId");
            depts = store.where("depts", d -> deptId.equals(Store.text(d, "parentId")) && pState.equals(Store.text(d, "pState")));
        }
        return list("deptDOList", Store.page(depts, request.intParam("limit", 10), request.intParam("offset", 0)));
    }

    /** A column's contents, newest first. */
    private Object partyContentList(Request request) {
        String cid = request.param("cid");
        List<JsonObject> contents = new ArrayList<>(store.where("partyContents", c -> cid.equals(Store.text(c, "columnId"))));
        contents.sort((a, b) -> Store.text(b, "createTime").compareTo(Store.text(a, "createTime")));
        JsonArray rows = new JsonArray();
        for (JsonElement content : Store.page(contents, request.intParam("limit", 10), request.intParam("offset", 0))) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "title", "createTime"}) {
                row.addProperty(field, Store.text(content.getAsJsonObject(), field));
            }
            rows.add(row);
        }
        return list("contentList", rows);
    }

    /** The page of a content, or of a column shown as a page. */
    private Object page(Request request) {
        String id = request.param("id");
        JsonObject content = store.find("partyContents", "id", id);
        if (content != null) {
            return new StubServer.Page(Store.text(content, "title"), "<p>" + Store.escape(Store.text(content, "createTime"))
                    + "</p><div>" + Store.escape(Store.text(content, "content")) + "</div>");
        }
        JsonObject column = store.find("partyColumns", "id", id);
        return column == null ? null
                : new StubServer.Page(Store.text(column, "title"), "<div>" + Store.escape(Store.text(column, "content")) + "</div>");
    }
}
