// Part of the stand-in server (see StubServer): a member's messages (with read flags per member)
// and the message page, which marks an unread message read for the member signed in with the
// token; the questionnaires, each one's questions with the member's saved choices, and saving them.
package com.dalrevex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

class MessageApi {
    private final Store store;

    MessageApi(StubServer server) {
        store = server.store;
        server.route("android/selfList", this::selfList);
        server.route("android/message", this::message);
        server.route("android/subSelfList", this::subSelfList);
        server.route("android/answer/*", this::answer);
        server.route("android/saveAnswer", this::saveAnswer);
    }

    private static JsonObject page(String field, List<JsonObject> rows, Request request) {
        rows.sort((a, b) -> Store.text(b, field).compareTo(Store.text(a, field)));
        JsonObject result = Store.ok();
        result.add("selfList", Store.page(rows, request.intParam("limit", 10), request.intParam("offset", 0)));
        return result;
    }

    private boolean isRead(String messageId, String userId) {
        return !store.where("messageReads", r -> messageId.equals(Store.text(r, "messageId")) && userId.equals(Store.text(r, "userId"))).isEmpty();
    }

    /** selfList(limit, offset, userId): messages to the whole county or to the member's branch, newest first. */
    private Object selfList(Request request) {
        String userId = request.param("userId");
        JsonObject member = store.member(userId);
        if (member == null) {
            return Store.result(1, "用户不存在");
        }
        String deptId = Store.text(member, "deptId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.where("messages", m -> "52".equals(Store.text(m, "deptId")) || deptId.equals(Store.text(m, "deptId")))) {
            JsonObject row = new JsonObject();
            row.add("id", m.get("id"));
            row.add("title", m.get("title"));
            row.add("updateDate", m.get("updateDate"));
            row.add("urgencyDegree", m.get("urgencyDegree"));
            row.addProperty("isRead", isRead(Store.text(m, "id"), userId) ? "1" : "0");
            rows.add(row);
        }
        return page("updateDate", rows, request);
    }

    /** The message page; an unread one (isRead 0) is marked read for the token's member. */
    private Object message(Request request) {
        JsonObject member = store.find("members", "token", request.param("token"));
        JsonObject message = store.find("messages", "id", request.param("id"));
        if (member == null || request.param("token").isEmpty()) {
            return new StubServer.Page("登录已失效", "<p>请重新登录</p>");
        }
        if (message == null) {
            return new StubServer.Page("消息不存在", "");
        }
        String userId = Store.text(member, "userId");
        if ("0".equals(request.param("isRead")) && !isRead(Store.text(message, "id"), userId)) {
            JsonObject read = new JsonObject();
            read.addProperty("messageId", Store.text(message, "id"));
            read.addProperty("userId", userId);
            store.insert("messageReads", read);
        }
        return new StubServer.Page(Store.text(message, "title"), "<p>" + Store.escape(Store.text(message, "updateDate"))
                + "</p><p>" + Store.escape(Store.text(message, "content")) + "</p>");
    }

    private List<JsonObject> answers(String subjectId, String userId) {
        return store.where("answers", r -> subjectId.equals(Store.text(r, "subjectId")) && userId.equals(Store.text(r, "userId")));
    }

    /** subSelfList(limit, offset, userId): questionnaires, newest first, ansNum = the member's saved answers. */
    private Object subSelfList(Request request) {
        String userId = request.param("userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : store.where("questionnaires", q -> true)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "title", "sender", "createTime"}) {
                row.add(field, q.get(field));
            }
            row.addProperty("ansNum", answers(Store.text(q, "id"), userId).size());
            rows.add(row);
        }
        return page("createTime", rows, request);
    }

    /** answer/{id}/{userId}: the questionnaire's questions, options checked from the member's saved answers. */
    private Object answer(Request request) {
        String[] parts = request.path.split("/");
        if (parts.length != 4) {
            return null;
        }
        JsonObject questionnaire = store.find("questionnaires", "id", parts[2]);
        if (questionnaire == null) {
            return Store.result(1, "问卷不存在");
        }
        List<JsonObject> saved = answers(parts[2], parts[3]);
        JsonArray questions = new JsonArray();
        for (JsonElement q : questionnaire.getAsJsonArray("questions")) {
            JsonObject question = new JsonObject();
            question.addProperty("subjectId", parts[2]);
            question.add("questionType", q.getAsJsonObject().get("questionType"));
            question.add("questionContent", q.getAsJsonObject().get("questionContent"));
            JsonArray options = new JsonArray();
            for (JsonElement o : q.getAsJsonObject().getAsJsonArray("options")) {
                String optionId = Store.text(o.getAsJsonObject(), "id");
                JsonObject answer = saved.stream().filter(a -> optionId.equals(Store.text(a, "optionId"))).findFirst().orElse(null);
                JsonObject option = new JsonObject();
                option.addProperty("id", optionId);
                option.addProperty("questionId", Store.text(q.getAsJsonObject(), "id"));
                option.add("optionContent", o.getAsJsonObject().get("optionContent"));
                option.addProperty("checked", answer == null ? 0 : 1);
                option.addProperty("other", answer == null ? "" : Store.text(answer, "other"));
                options.add(option);
            }
            question.add("options", options);
            questions.add(question);
        }
        JsonObject subject = new JsonObject();
        subject.add("id", questionnaire.get("id"));
        subject.add("title", questionnaire.get("title"));
        subject.add("questions", questions);
        JsonObject result = Store.ok();
        result.add("subject", subject);
        return result;
    }

    /** saveAnswer?userId= with a JSON array body, one entry per chosen option. */
    private Object saveAnswer(Request request) {
        String userId = request.param("userId");
        if (store.member(userId) == null) {
            return Store.result(2, "用户不存在");
        }
        for (JsonElement e : JsonParser.parseString(request.body).getAsJsonArray()) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"subjectId", "questionId", "optionId", "other"}) {
                row.addProperty(field, Store.text(e.getAsJsonObject(), field));
            }
            row.addProperty("userId", userId);
            store.insert("answers", row);
        }
        return Store.result(0, "提交成功");
    }
}
