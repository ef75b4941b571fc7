// Backend stand-in (stands in for the app's own server): the documents area (agreement, privacy).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class DocumentPaths {

    /** The documents of agreement2, in the order the screens read them: 0 agreement, 1 privacy. */
    static final String[] AGREEMENT2 = {"agreement", "privacy"};

    static void register(Map<String, Handler> paths) {
        // SplashActivity and AboutActivity send no data fields; the answer is an AgreementVo.
        paths.put("phone/document/agreement2", req -> {
            JSONArray list = new JSONArray();
            for (String code : AGREEMENT2) {
                list.add(doc(req.store, code));
            }
            JSONObject vo = new JSONObject(true);
            vo.put("pic_url", req.url(req.store.data.getJSONObject("app").getString("download_pic_url")));
            vo.put("list", list);
            return vo;
        });
    }

    /** A document as an AgreementVo.ListBean, or a 10001 error for an unknown code. */
    static JSONObject doc(Store store, String code) throws ApiException {
        JSONObject doc = store.find("documents", "code", code);
        if (doc == null) {
            throw new ApiException(ApiException.BAD_INPUT, "文档不存在: " + code);
        }
        JSONObject bean = new JSONObject(true);
        bean.put("doc_title", doc.getString("doc_title"));
        bean.put("doc_content", doc.getString("doc_content"));
        return bean;
    }
}
