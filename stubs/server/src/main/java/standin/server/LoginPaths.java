// Backend stand-in (stands in for the app's own server): log-in.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;

public class LoginPaths {

    public static void register(Map<String, Handler> paths) {
        paths.put("phone/loginm/index", LoginPaths::login);
    }

    /** loginm/index {username, password}: the member with that mobile and password gets a new key. */
    static Object login(Request req) throws ApiException {
        JSONObject member = req.store.find("members", "member_mobile", req.need("username"));
        if (member == null || !req.need("password").equals(member.getString("password"))) {
            throw new ApiException(ApiException.BAD_INPUT, "账号或密码错误");
        }
        member.put("key", UUID.randomUUID().toString().replace("-", ""));
        return memberVo(member);
    }

    /** The fields of MemberVo. */
    static JSONObject memberVo(JSONObject member) {
        JSONObject vo = new JSONObject(true);
        for (String field : new String[]{"key", "username", "member_mobile", "cashcard", "storeid"}) {
            vo.put(field, member.get(field));
        }
        return vo;
    }
}
