/*
 * Reads the data file once, registers one handler per path prefix and starts serving. The list
 * handler decodes the query and slices one page of the type's array: page 2 with size 10 gives
 * entries 10 to 19, and a missing or unparsable page or size becomes 1 or 10. It rewrites relative
 * fields on copies, so the loaded data stays unchanged. An exception while building the list
 * answers 500 with no body.
 */
package com.melvilia.task.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the task SDK's server, on 127.0.0.1 only, serving from a data file (stubs/data/task-server.json):
 * GET /api/task/list?type=&page=&size= (tasks of that type, page from 1; unknown type: an error code and msg),
 * GET /h5/{page} (the page's html), GET /files/{name} (the file the data file names).
 * Task fields that start with "/" are answered as addresses on this server.
 */
public class TaskServer {

    private final HttpServer server;
    private final JSONObject tasks;
    private final JSONObject pages;
    private final JSONObject files;

    public TaskServer(File dataFile, int port) throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        tasks = data.getJSONObject("tasks");
        pages = data.getJSONObject("pages");
        files = data.getJSONObject("files");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/task/list", this::taskList);
        server.createContext("/h5/", ex -> {
            String page = pages.optString(ex.getRequestURI().getPath().substring(4), null);
            send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", page == null ? null : page.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/files/", ex -> {
            String path = files.optString(ex.getRequestURI().getPath().substring(7), null);
            send(ex, path == null ? 404 : 200, "application/octet-stream", path == null ? null : Files.readAllBytes(new File(path).toPath()));
        });
        server.start();
    }

    /** The base address, e.g. http://127.0.0.1:8730/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void taskList(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        JSONObject answer = new JSONObject();
        try {
            JSONArray list = tasks.optJSONArray(String.valueOf(query.get("type")));
            if (list == null) {
                answer.put("code", 40001).put("msg", "未知的任务类型");
            } else {
                int page = Math.max(1, parseInt(query.get("page"), 1));
                int size = Math.max(1, parseInt(query.get("size"), 10));
                JSONArray pageList = new JSONArray();
                for (int i = (page - 1) * size; i < Math.min(list.length(), page * size); i++) {
                    JSONObject task = new JSONObject(list.getJSONObject(i).toString());
                    for (String key : new String[]{"package_url", "product_icon"}) {
                        if (task.optString(key).startsWith("/")) {
                            task.put(key, url() + task.getString(key).substring(1));
                        }
                    }
                    pageList.put(task);
                }
                answer.put("code", 0).put("msg", "ok").put("data", pageList);
            }
        } catch (Exception e) {
            answer = null;
        }
        send(ex, answer == null ? 500 : 200, "application/json; charset=utf-8",
                answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return fallback;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }
}
