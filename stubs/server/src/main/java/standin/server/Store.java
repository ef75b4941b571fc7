// Backend stand-in (stands in for the app's own server): the in-memory data, seeded from seed.json.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class Store {

    /** The whole state: one JSONArray per area ("members", "documents", ...) plus plain settings. */
    public final JSONObject data;

    public Store(Path seed) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8), Feature.OrderedField);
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
