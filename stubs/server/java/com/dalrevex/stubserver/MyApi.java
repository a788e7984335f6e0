// Part of the stand-in server (see StubServer): the 我的 tab's calls. The badge counts come from the
// messages/messageReads and questionnaires/answers tables of the message calls. Signature, password, mobile
// and avatar are written into the member's record, so a later login answers them; the transfer
// record (partMobiles) is kept as edited; uploaded avatars are kept and served under upload/hand/.
package com.dalrevex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class MyApi {
    private static final String[] TRANSFER_FIELDS = {"newProvince", "newCity", "newArea", "newPlaces",
            "newMobilePhone", "post", "newPartyBranch", "newDeptContacts", "newDeptPhone"};
    private final Store store;
    private final Map<String, byte[]> avatars = new ConcurrentHashMap<>();

    MyApi(StubServer server) {
        store = server.store;
        server.route("android/isFlow", this::isFlow);
        server.route("android/getNoityCount", this::noityCount);
        server.route("android/getSubjectCount", this::subjectCount);
        server.route("android/signature", this::signature);
        server.route("android/resetPwd", this::resetPwd);
        server.route("android/resetMobile", this::resetMobile);
        server.route("android/uploadHand", this::uploadHand);
        server.route("upload/hand/*", this::avatar);
        server.route("android/partMobileList", this::partMobileList);
        server.route("android/partMobileUpdate", this::partMobileUpdate);
        server.route("android/getPost", request -> {
            JsonObject result = Store.ok();
            result.add("dictDO", store.value("posts"));
            return result;
        });
    }

    /** The member named by userId, or null. */
    private JsonObject member(Request request) {
        return store.member(request.param("userId"));
    }

    private Object isFlow(Request request) {
        JsonObject member = member(request);
        if (member == null) {
            return Store.result(1, "用户不存在");
        }
        JsonObject result = Store.ok();
        result.addProperty("iftrue", member.get("isFlowParty").getAsInt() == 1);
        return result;
    }

    private static JsonObject count(int count) {
        JsonObject result = Store.ok();
        result.addProperty("count", count);
        return result;
    }

    /** Unread messages: those to the county (52) or the member's branch with no read flag of the member. */
    private Object noityCount(Request request) {
        JsonObject member = member(request);
        if (member == null) {
            return Store.result(1, "用户不存在");
        }
        String userId = Store.text(member, "userId");
        String deptId = Store.text(member, "deptId");
        return count(store.where("messages", m -> ("52".equals(Store.text(m, "deptId")) || deptId.equals(Store.text(m, "deptId")))
                && store.where("messageReads", r -> Store.text(m, "id").equals(Store.text(r, "messageId"))
                && userId.equals(Store.text(r, "userId"))).isEmpty()).size());
    }

    /** Questionnaires the member has not answered yet. */
    private Object subjectCount(Request request) {
        JsonObject member = member(request);
        if (member == null) {
            return Store.result(1, "用户不存在");
        }
        String userId = Store.text(member, "userId");
        return count(store.where("questionnaires", q -> store.where("answers", a -> Store.text(q, "id").equals(Store.text(a, "subjectId"))
                && userId.equals(Store.text(a, "userId"))).isEmpty()).size());
    }

    private Object signature(Request request) {
        JsonObject member = member(request);
        if (member == null) {
            return Store.result(1, "用户不存在");
        }
        synchronized (store) {
            member.addProperty("signature", request.param("signature"));
        }
        return Store.ok();
    }

    /** The old password is checked as the screen sends it (as typed); the new one is kept for login. */
    private Object resetPwd(Request request) {
        JsonObject member = member(request);
        if (member == null || !Store.text(member, "password").equals(request.param("pwdOld"))) {
            JsonObject result = Store.result(1, "旧密码错误");
            result.addProperty("message", "旧密码错误");
            return result;
        }
        synchronized (store) {
            member.addProperty("password", request.param("pwdNew"));
        }
        return Store.ok();
    }

    private Object resetMobile(Request request) {
        JsonObject member = member(request);
        if (member == null) {
            return Store.result(1, "用户不存在");
        }
        synchronized (store) {
            member.addProperty("mobile", request.param("mobile"));
        }
        return Store.ok();
    }

    /** Keeps the picture and answers its address (a path, as the app joins it to its image host). */
    private Object uploadHand(Request request) {
        JsonObject member = member(request);
        byte[] file = request.file("file");
        if (member == null || file == null || file.length == 0) {
            return Store.result(1, "头像上传失败");
        }
        String url = "/upload/hand/" + request.param("userId") + "-" + System.nanoTime() + ".jpg";
        avatars.put(url.substring(1), file);
        synchronized (store) {
            member.addProperty("url", url);
        }
        JsonObject result = Store.result(0, "上传成功");
        result.addProperty("url", url);
        return result;
    }

    private Object avatar(Request request) {
        byte[] file = avatars.get(request.path);
        return file == null ? null : new StubServer.Bytes("image/jpeg", file);
    }

    private Object partMobileList(Request request) {
        JsonObject member = member(request);
        List<JsonObject> rows = store.where("partMobiles", r -> request.param("userId").equals(Store.text(r, "userId")));
        if (member == null || rows.isEmpty()) {
            return Store.result(1, "暂无组织关系转移记录");
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject record = row.deepCopy();
            record.addProperty("name", Store.text(member, "name"));
            list.add(record);
        }
        JsonObject result = Store.ok();
        result.add("partMobileList", list);
        return result;
    }

    private Object partMobileUpdate(Request request) {
        JsonObject row = store.find("partMobiles", "id", request.param("id"));
        if (row == null) {
            return Store.result(1, "记录不存在");
        }
        synchronized (store) {
            for (String field : TRANSFER_FIELDS) {
                row.addProperty(field, request.param(field));
            }
        }
        return Store.result(0, "提交成功");
    }
}
