package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/** Test set-up: gives the seed member points, so a test does not rest on what earlier tests spent. */
public class Grant {

    /** Tops the seed member's points up to at least the given amount. */
    public static void points(BackendServer backend, int atLeast) {
        JSONObject member = backend.store.find("members", "member_mobile", "13800000001");
        BigDecimal missing = BigDecimal.valueOf(atLeast).subtract(LivingPaths.points(backend.store, member));
        if (missing.signum() > 0) {
            LivingPaths.earn(backend.store, member, missing, "积分补足");
        }
    }

    /** The seed member's points now. */
    public static BigDecimal points(BackendServer backend) {
        return LivingPaths.points(backend.store, backend.store.find("members", "member_mobile", "13800000001"));
    }
}
