// Part of the stand-in server (see StubServer): the records it serves, loaded from seed.json and
// kept in memory for the rest of its run, with the paging and point sums the calls share.
package com.dalrevex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class Store {
    private final JsonObject data;

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    /** A table of the seed (an array of records); an absent one starts empty. */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A seed value that is not a table. */
    public synchronized JsonElement value(String name) {
        return data.get(name);
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            if (test.test(row.getAsJsonObject())) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    public JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = where(table, row -> value.equals(text(row, field)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized void insert(String table, JsonObject row) {
        table(table).add(row);
    }

    public JsonObject member(String userId) {
        return find("members", "userId", userId);
    }

    public JsonObject dept(String deptId) {
        return find("depts", "deptId", deptId);
    }

    /** The rows from offset, at most limit of them. */
    public static JsonArray page(List<JsonObject> rows, int limit, int offset) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < rows.size() && i < offset + limit; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    public static JsonObject result(int code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }

    public static JsonObject ok() {
        return result(0, "操作成功");
    }

    public static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** Sum of the point records that pass the test. */
    public int points(Predicate<JsonObject> test) {
        int sum = 0;
        for (JsonObject record : where("points", test)) {
            sum += record.get("score").getAsInt();
        }
        return sum;
    }

    /** A member's place among all members by total points, 1 first; 0 when the member has none. */
    public int memberRank(String userId) {
        int own = points(r -> userId.equals(text(r, "userId")));
        if (own == 0) {
            return 0;
        }
        int place = 1;
        for (JsonElement member : table("members")) {
            String other = text(member.getAsJsonObject(), "userId");
            if (points(r -> other.equals(text(r, "userId"))) > own) {
                place++;
            }
        }
        return place;
    }

    public static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
