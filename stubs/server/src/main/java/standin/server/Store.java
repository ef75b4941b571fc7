// Backend stand-in (stands in for the app's own server): the in-memory data, seeded from the JSON
// files of stubs/server/seed (one per area, merged in name order).
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Store {

    /** The whole state: one JSONArray per area ("members", "documents", ...) plus plain settings. */
    public final JSONObject data;

    public Store(Path seedDir) throws IOException {
        data = new JSONObject(true);
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(seedDir, "*.json")) {
            dir.forEach(files::add);
        }
        Collections.sort(files);
        for (Path file : files) {
            JSONObject part = JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), Feature.OrderedField);
            for (String key : part.keySet()) {
                Object value = part.get(key);
                Object old = data.get(key);
                if (old instanceof JSONArray && value instanceof JSONArray) {
                    ((JSONArray) old).addAll((JSONArray) value);
                } else if (old instanceof JSONObject && value instanceof JSONObject) {
                    ((JSONObject) old).putAll((JSONObject) value);
                } else {
                    data.put(key, value);
                }
            }
        }
    }

    /** The list of an area, made empty when the seed has none. */
    public JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    /** The first record of the list whose field equals the value (compared as strings), or null. */
    public JSONObject find(String listName, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (Object o : list(listName)) {
            JSONObject item = (JSONObject) o;
            if (value.toString().equals(item.getString(field))) {
                return item;
            }
        }
        return null;
    }

    public JSONObject memberByKey(String key) {
        return key == null || key.isEmpty() ? null : find("members", "key", key);
    }

    /** One more than the largest numeric id field in the list. */
    public int nextId(String listName, String idField) {
        int max = 0;
        for (Object o : list(listName)) {
            Integer id = ((JSONObject) o).getInteger(idField);
            if (id != null && id > max) {
                max = id;
            }
        }
        return max + 1;
    }
}
