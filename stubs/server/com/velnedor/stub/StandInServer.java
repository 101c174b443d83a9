// Stand-in for the app's backend, which can't be had here: answers the calls of VELNEDORService over HTTP
// on 127.0.0.1 from stubs/server/data.json, kept in memory (score changes last until it stops).
// Run: StandInServer [port], port 8089 by default.
package com.velnedor.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;

/**
 * Answers every /api/ request from the copy of data.json loaded in the constructor; answer is
 * synchronized, so score changes and reads run one at a time.
 */
public class StandInServer {
    static class Type { String name, typestr; }
    /**
     * emptyIndex picks the one character of answer that subject/list returns as the blank, and
     * options must hold at least four items.
     */
    public static class Subject { long id; String typestr, answer; int emptyIndex; List<String> options; }
    public static class User { public int id; public String nickname; public int subjectcount; }
    static class Story { int id; String title; }
    static class Collect { int userId, storyId; }
    public static class Data {
        List<Type> types; public List<Subject> subjects; public List<User> users;
        public Map<String, String> config; List<Story> stories; List<Collect> collects;
    }

    private static final Gson GSON = new Gson();
    public final Data data;
    private final HttpServer server;

    public StandInServer(int port) throws IOException {
        // Resolved against the basedir system property, or against the working directory when that
        // property is unset.
        Path file = Path.of(System.getProperty("basedir", "."), "stubs/server/data.json");
        data = GSON.fromJson(Files.readString(file), Data.class);
        // Bound to the loopback address only; a backlog of 0 leaves the queue length to the system
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", exchange -> {
            // The context matches paths that start with /api/, and substring(5) drops that prefix,
            // so /api/user/rank is answered as user/rank.
            Object body = answer(exchange.getRequestURI().getPath().substring(5), query(exchange.getRequestURI().getRawQuery()));
            byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // An unknown path gives null, which Gson writes as the text null, sent with status
            // 404.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized Object answer(String path, Map<String, String> q) {
        switch (path) {
            case "subject/types":
                return Map.of("list", data.types);
            case "subject/list":
                // A missing typestr matches no subject. For answer abcd with emptyIndex 2, empty
                // is c.
                return Map.of("code", 0, "list", data.subjects.stream().filter(s -> s.typestr.equals(q.get("typestr")))
                        .map(s -> Map.of("id", s.id, "answer", s.answer, "empty", s.answer.substring(s.emptyIndex, s.emptyIndex + 1),
                                "emptyIndex", s.emptyIndex, "opt1", s.options.get(0), "opt2", s.options.get(1),
                                "opt3", s.options.get(2), "opt4", s.options.get(3)))
                        .collect(Collectors.toList()));
            case "user/rank":
                // singletonMap accepts the null that user returns for an unknown userId, which
                // Map.of would reject.
                return Collections.singletonMap("data", user(q));
            case "user/add":
            case "user/remove":
                User user = user(q);
                if (user == null) return Map.of("code", 1, "msg", "no such user");
                // add raises the count by one and remove lowers it, with a floor of 0: 3 becomes 4
                // or 2, and 0 stays 0 on remove.
                user.subjectcount = Math.max(0, user.subjectcount + (path.endsWith("add") ? 1 : -1));
                return Map.of("code", 0, "msg", "ok");
            case "user/ranklist":
                // Highest count first, with ties going to the lower id: counts 7 (id 3), 5 (id 2)
                // and 5 (id 1) come out as ids 3, 1, 2.
                return Map.of("list", page(data.users.stream()
                        .sorted(Comparator.comparingInt((User u) -> -u.subjectcount).thenComparingInt(u -> u.id))
                        .collect(Collectors.toList()), q));
            case "configz":
                return Map.of("data", data.config);
            case "collect/list":
                // userId is compared as text, so 07 matches no collect of user 7; a story id with
                // no matching story gets an empty title.
                return Map.of("data", page(data.collects.stream().filter(c -> String.valueOf(c.userId).equals(q.get("userId")))
                        .map(c -> Map.of("story_id", c.storyId, "title", data.stories.stream()
                                .filter(s -> s.id == c.storyId).findFirst().map(s -> s.title).orElse("")))
                        .collect(Collectors.toList()), q));
            case "story/search":
                // Without a keyword the filter uses the empty string, which every title contains.
                return Map.of("data", page(data.stories.stream().filter(s -> s.title.contains(q.getOrDefault("keyword", "")))
                        .collect(Collectors.toList()), q));
            default:
                return null;
        }
    }

    private User user(Map<String, String> q) {
        return data.users.stream().filter(u -> String.valueOf(u.id).equals(q.get("userId"))).findFirst().orElse(null);
    }

    /** The page'th (from 1) page_size items, or all of them when no page is asked for. */
    private static <T> List<T> page(List<T> list, Map<String, String> q) {
        // When page is present, page_size must be present too. Page 2 of size 10 over 25 items
        // gives items 10 to 19; page 4 starts at min(30, 25) and is empty.
        if (!q.containsKey("page")) return list;
        int size = Integer.parseInt(q.get("page_size")), from = Math.min((Integer.parseInt(q.get("page")) - 1) * size, list.size());
        return list.subList(from, Math.min(from + size, list.size()));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        // Splitting happens before decoding, so an encoded & inside a value stays in that value; a
        // key with no = maps to the empty string.
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    public static void main(String[] args) throws IOException {
        // main returns after printing, and the server's dispatcher thread keeps the process
        // serving.
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stand-in server on http://127.0.0.1:" + server.port() + "/");
    }
}
