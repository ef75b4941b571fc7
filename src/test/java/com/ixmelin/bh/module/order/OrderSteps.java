package com.ixmelin.bh.module.order;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixmelin.bh.Host;
import com.ixmelin.bh.R;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import standin.server.BackendServer;
import standin.server.Store;

/** The steps the order and after-sale tests share. */
public final class OrderSteps {

    private OrderSteps() {
    }

    /** The orders, after-sale requests and open-platform orders are the seed's again. */
    public static BackendServer seedOrders() {
        BackendServer backend = Host.backend();
        try {
            Store seed = new Store(Paths.get(System.getProperty("standin.seed", "stubs/server/seed")));
            for (String list : new String[]{"orders", "refunds", "open_orders"}) backend.store.data.put(list, seed.list(list));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return backend;
    }

    /** Starts the app, logs in and taps that entry of the Me tab. */
    public static void fromMe(Host host, int entry) {
        host.startApp();
        host.login();
        host.tap("我的");
        assertTrue(host.screen(), host.until(() -> host.screen().contains("演示用户")));
        host.tap(host.current().findViewById(entry));
    }

    /** Opens the order list on a tab from the Me tab and waits for the first page. */
    public static void openOrders(Host host, int entry, String shown) {
        fromMe(host, entry);
        assertTrue(host.screen(), host.until(() -> host.current() instanceof OrderActivity && host.screen().contains(shown)));
    }

    /** Taps a tab title and lets the pager move to its page. */
    public static void tab(Host host, String title) {
        assertTrue(host.screen(), host.tap(title));
        host.settle(Duration.ofMillis(500));
    }

    /** The list row (a child of the screen's mRecyclerView) that shows the text on screen. */
    public static View row(Host host, String text) {
        View view = Host.findByText(host.current().getWindow().getDecorView(), text);
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView && ((View) view.getParent()).getId() == R.id.mRecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps a button of the row that shows the text, and lets the app run. */
    public static void tapIn(Host host, String rowText, int button) {
        host.tap(row(host, rowText).findViewById(button));
    }

    /** In the open picture picker, the user picks one picture (a small file). */
    public static void pickPicture(Host host) {
        assertTrue(host.screen(), host.until(() -> host.current() instanceof PictureSelectorActivity));
        LocalMedia media = new LocalMedia();
        try {
            File file = File.createTempFile("picked", ".png");
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
            media.setPath(file.getPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Activity picker = host.current();
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        picker.finish();
        host.settle(Duration.ofMillis(300));
    }

    public static JSONObject order(BackendServer backend, Object id) {
        JSONObject o = backend.store.find("orders", "order_id", id);
        return o == null ? backend.store.find("open_orders", "order_id", id) : o;
    }
}
