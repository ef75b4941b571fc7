// Backend stand-in (stands in for the app's own server): one request as the app's RequestParams sends it.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Request {

    public final Store store;
    /** "phone" (HOST) or "kb" (HOST_1). */
    public final String host;
    /** The operation after the host part, e.g. "document/agreement2". */
    public final String op;
    /** The raw form fields. */
    public final Map<String, String> form = new LinkedHashMap<>();
    /** The parsed "data" field, empty when absent. */
    public final JSONObject data;
    /** The member resolved from "key", null for a visitor or an unknown key. */
    public final JSONObject member;
    /** The server's own address, e.g. http://127.0.0.1:18080/. */
    public final String base;

    Request(Store store, String host, String op, String body, String base) throws ApiException {
        this.store = store;
        this.base = base;
        this.host = host;
        this.op = op;
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        String json = form.get("data");
        try {
            JSONObject parsed = json == null || json.trim().isEmpty() ? null : JSON.parseObject(json);
            data = parsed == null ? new JSONObject() : parsed;
        } catch (JSONException | ClassCastException e) {
            throw new ApiException(ApiException.BAD_INPUT, "data 不是 JSON 对象");
        }
        member = store.memberByKey(form.get("key"));
    }

    /** The logged-in member, or a 10002 error. */
    public JSONObject requireMember() throws ApiException {
        if (member == null) {
            throw new ApiException(ApiException.NOT_LOGGED_IN, "请先登录");
        }
        return member;
    }

    /** A field of data as a trimmed string, "" when absent. */
    public String str(String name) {
        String s = data.getString(name);
        return s == null ? "" : s.trim();
    }

    /** A required field of data, or a 10001 error. */
    public String need(String name) throws ApiException {
        String s = str(name);
        if (s.isEmpty()) {
            throw new ApiException(ApiException.BAD_INPUT, "缺少参数 " + name);
        }
        return s;
    }

    /** A field of data as an int, def when absent, a 10001 error when not a number. */
    public int intVal(String name, int def) throws ApiException {
        String s = str(name);
        if (s.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_INPUT, name + " 不是数字");
        }
    }

    /** The address of a path the server serves, "" for none. */
    public String url(String path) {
        return path == null || path.isEmpty() ? "" : base + path;
    }

    /** The Base64 picture in data's "pic", kept as a file under the temp folder; its path. */
    public Path savePicture(String prefix) throws ApiException {
        byte[] picture;
        try {
            picture = Base64.getMimeDecoder().decode(str("pic"));
        } catch (IllegalArgumentException e) {
            picture = new byte[0];
        }
        if (picture.length == 0) {
            throw new ApiException(ApiException.BAD_INPUT, "图片上传失败");
        }
        String name = prefix + "_" + requireMember().getString("member_id") + "_" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
        Path file = Paths.get(System.getProperty("java.io.tmpdir"), "standin-uploads", name);
        try {
            Files.createDirectories(file.getParent());
            Files.write(file, picture);
        } catch (IOException e) {
            throw new ApiException(ApiException.BAD_INPUT, "图片保存失败");
        }
        return file;
    }
}
