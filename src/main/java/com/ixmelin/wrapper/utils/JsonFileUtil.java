/*
 * Reads a JSON text file from the app's assets and turns its top-level array into a list of
 * CityJsonVo objects. getJson supplies the text that parseData expects, and parseData hands each
 * array element to Gson one at a time.
 */
package com.ixmelin.wrapper.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.ixmelin.bh.module.enter.vo.CityJsonVo;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;

public class JsonFileUtil {

    /**
     * 获取本地 assets 文件的json
     */
    public static String getJson(Context context, String fileName) {

        // toString() decodes the bytes with the platform default charset. After an IOException,
        // whatever was read so far, possibly nothing, is still returned.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try (InputStream inputStream = context.getAssets().open(fileName);
             BufferedInputStream bufferedStream = new BufferedInputStream(inputStream)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = bufferedStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputStream.toString();
    }

    /**
     * 解析json
     */
    public static ArrayList<CityJsonVo> parseData(String cityJson) {//Gson 解析
        // Any exception, including malformed JSON, is printed and the list built so far is
        // returned. So an empty list can mean bad input as well as an empty array.
        ArrayList<CityJsonVo> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(cityJson);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityJsonVo entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonVo.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

}
