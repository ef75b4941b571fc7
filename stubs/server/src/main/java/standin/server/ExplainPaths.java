// Backend stand-in (stands in for the app's own server): the wallet's question-and-answer
// explanations (HOST document/qa_class, document/qa_article), from "qa_classes" and "qa_articles".
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class ExplainPaths {

    static void register(Map<String, Handler> paths) {
        // data {}; the topics (EarningsExplainVo.qaclass).
        paths.put("phone/document/qa_class", req -> {
            JSONArray list = new JSONArray();
            for (Object c : req.store.list("qa_classes")) {
                list.add(HomePaths.copy((JSONObject) c, "ac_id", "ac_name"));
            }
            JSONObject vo = new JSONObject(true);
            vo.put("qaclass", list);
            return vo;
        });
        // data {ac_id}; the questions and answers of one topic (EarningsExplainVo.article).
        paths.put("phone/document/qa_article", req -> {
            String id = req.need("ac_id");
            if (req.store.find("qa_classes", "ac_id", id) == null) {
                throw new ApiException(ApiException.BAD_INPUT, "说明分类不存在");
            }
            JSONArray list = new JSONArray();
            for (JSONObject a : HomePaths.filter(req.store.list("qa_articles"), a -> id.equals(a.getString("ac_id")))) {
                list.add(HomePaths.copy(a, "explain_q", "explain_a"));
            }
            JSONObject vo = new JSONObject(true);
            vo.put("article", list);
            return vo;
        });
    }
}
