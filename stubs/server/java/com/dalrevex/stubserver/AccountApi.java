// Part of the stand-in server (see StubServer): signing in, with the SM4-encrypted password, and
// the agreement pages the login screen links to.
package com.dalrevex.stubserver;

import com.dalrevex.zhihuidangjian.utils.SM4Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

class AccountApi {
    private final Store store;

    AccountApi(StubServer server) {
        store = server.store;
        server.route("android/login", this::login);
        server.route("Server/html/Service_agreement.html", request -> agreement("平台服务协议"));
        server.route("Server/html/Privacy_policy.html", request -> agreement("隐私政策"));
    }

    private Object login(Request request) {
        JsonObject member = store.find("members", "username", request.param("username"));
        String password;
        try {
            password = decrypt(request.param("password"));
        } catch (Exception e) {
            password = null;
        }
        if (member == null || !Store.text(member, "password").equals(password)) {
            return Store.result(1, "账号或密码错误");
        }
        String token = UUID.randomUUID().toString();
        member.addProperty("token", token);
        JsonObject user = new JsonObject();
        String userId = Store.text(member, "userId");
        JsonObject dept = store.dept(Store.text(member, "deptId"));
        int rank = store.memberRank(userId);
        user.addProperty("userId", Integer.parseInt(userId));
        user.addProperty("name", Store.text(member, "name"));
        user.addProperty("deptId", Store.text(member, "deptId"));
        user.addProperty("deptname", dept == null ? "" : Store.text(dept, "name"));
        user.addProperty("mobile", Store.text(member, "mobile"));
        user.addProperty("personType", Store.text(member, "personType"));
        user.addProperty("ranking", rank == 0 ? "暂无排名" : String.valueOf(rank));
        user.addProperty("isFlowParty", member.get("isFlowParty").getAsInt());
        user.add("lat", dept == null ? null : dept.get("lat"));
        user.add("lng", dept == null ? null : dept.get("lng"));
        user.addProperty("signature", Store.text(member, "signature"));
        user.addProperty("url", Store.text(member, "url"));
        JsonArray list = new JsonArray();
        list.add(user);
        JsonObject result = Store.result(0, "登录成功");
        result.addProperty("role", Store.text(member, "role"));
        result.addProperty("token", token);
        result.add("list", list);
        return result;
    }

    private Object agreement(String title) {
        return new StubServer.Page(title, "<p>" + Store.escape(Store.text(store.value("agreements").getAsJsonObject(), title)) + "</p>");
    }

    /** SM4 (ECB, PKCS7) with the key the app encrypts with. */
    static String decrypt(String hex) throws Exception {
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine());
        cipher.init(false, new KeyParameter(SM4Utils.SECRET_KEY.getBytes(StandardCharsets.UTF_8)));
        byte[] input = Hex.decode(hex);
        byte[] output = new byte[cipher.getOutputSize(input.length)];
        int length = cipher.processBytes(input, 0, input.length, output, 0);
        length += cipher.doFinal(output, length);
        return new String(output, 0, length, StandardCharsets.UTF_8);
    }
}
