/*
 * Replacement of the app's backend for tests and local runs (not the real service): an HTTP server on the
 * JDK's com.sun.net.httpserver. It answers every live ProtocolService path (form POSTs; answers in the
 * ReqResult envelope {code, message, data}, always HTTP 200; the rules are in Backend), the other URLs the
 * app fetches (setting.json, the phone-carrier lookup, the upgrade APK, images, plain pages), uploads, and
 * admin calls for what the backend's staff did (/admin/veriCode, /admin/deal/advance, /admin/version).
 */
package com.landabex.beike.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackendServer {
	public static final String DEFAULT_SEED = "stubs/server/seed.json";
	/** Keys whose values starting with "/" are paths on this server, sent as full URLs. */
	private static final Set<String> URL_KEYS = Set.of("image", "thumbnail", "icon", "link", "url", "portraits");
	private static final int[] COLOURS = {0x4CAF50, 0x2196F3, 0xFF9800, 0x9C27B0, 0xF44336, 0x009688, 0x795548};
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private final Backend backend;
	private final HttpServer http;
	private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "backend-stub");
		t.setDaemon(true);
		return t;
	});
	private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

	private BackendServer(InetSocketAddress at, String seedPath) throws IOException {
		try (Reader in = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
			backend = new Backend(JsonParser.parseReader(in).getAsJsonObject());
		}
		http = HttpServer.create(at, 0);
		http.createContext("/", this::handle);
		http.setExecutor(pool);
		http.start();
	}

	public static BackendServer start(String host, int port, String seedPath) throws IOException {
		return new BackendServer(new InetSocketAddress(host, port), seedPath);
	}

	/** For tests: a fresh server (state fresh from the seed) on a free port of 127.0.0.1. */
	public static BackendServer startLocal() {
		try {
			return new BackendServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), System.getProperty("beike.seed", DEFAULT_SEED));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Base URL without a trailing slash, e.g. http://127.0.0.1:41234. */
	public String baseUrl() {
		InetSocketAddress a = http.getAddress();
		return "http://" + (a.getAddress().isAnyLocalAddress() ? "127.0.0.1" : a.getHostString()) + ":" + a.getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** Admin: the last verification code sent to a phone, or null. */
	public String lastVeriCode(String tel) {
		return backend.lastVeriCode(tel);
	}

	/** Admin: the feedback a user sent, each as "page:content". */
	public List<String> feedback(String tel) {
		return backend.feedbackOf(tel);
	}

	/** Admin: the partner applications received, each as its JSON (name, mobile, certNo, area, imag). */
	public List<String> partners() {
		synchronized (backend) {
			return backend.partners.stream().map(GSON::toJson).collect(java.util.stream.Collectors.toList());
		}
	}

	/** Admin: moves a deal to its next state (1 -> 2 -> 5 -> 3 -> 4) and returns that state. */
	public int advanceDeal(long dealId) {
		return Backend.i(backend.advanceDeal(dealId, null, null), "status");
	}

	/** Admin: publishes a release that the version check then offers. */
	public void publishVersion(String versionNo, String tips, int force) {
		backend.publishVersion(versionNo, tips, force);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath(), type = ex.getRequestHeaders().getFirst("Content-Type");
			byte[] body = ex.getRequestBody().readAllBytes();
			Map<String, String> form = new HashMap<>(), cookie = new HashMap<>();
			parse(ex.getRequestURI().getRawQuery(), "&", form);
			if (type != null && type.contains("x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8), "&", form);
			parse(ex.getRequestHeaders().getFirst("Cookie"), ";", cookie);
			String host = ex.getRequestHeaders().getFirst("Host"), base = host != null ? "http://" + host : baseUrl();
			if (backend.has(path)) {
				String uid = ex.getRequestHeaders().getFirst("auth-uid"), token = ex.getRequestHeaders().getFirst("auth-token");
				JsonObject env = new JsonObject();
				try {
					Object data = backend.call(path, new Backend.Req(form, blank(uid), blank(token)));
					Backend.put(env, "code", 0, "message", "", "data", render(GSON.toJsonTree(data), base));
				} catch (Backend.Fail f) {
					Backend.put(env, "code", f.code, "message", f.getMessage(), "data", render(GSON.toJsonTree(f.data), base));
				}
				send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(env));
			} else if (path.startsWith("/images/")) {
				byte[] img = uploads.get(path.substring(8));
				send(ex, 200, img != null && !path.endsWith(".png") ? "image/jpeg" : "image/png", img != null ? img : png(COLOURS[Math.floorMod(path.hashCode(), COLOURS.length)]));
			} else if (path.startsWith("/upload/") && path.length() > 8) {
				uploads.put(path.substring(8), body); // the photo uploader's files, then served under /images/
				send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(Backend.obj("url", base + "/images/" + path.substring(8))));
			} else if (path.startsWith("/download/") && path.endsWith(".apk")) {
				send(ex, 200, "application/vnd.android.package-archive", apk(path.substring(10)));
			} else if (path.equals("/setting.json")) {
				send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(backend.seed.get("setting")));
			} else if (path.equals("/microservice/mobilephone")) {
				String tel = form.getOrDefault("tel", "");
				JsonElement c = tel.matches("1\\d{10}") ? backend.seed.getAsJsonObject("carriers").get(tel.substring(0, 3)) : null;
				String json = GSON.toJson(Backend.obj("errNum", 0, "retMsg", "success", "retData", Backend.obj("phone", tel, "carrier", c == null ? "" : c.getAsString())));
				StringBuilder ascii = new StringBuilder(); // \\u escapes, so any decoding of the text reads it
				for (char ch : json.toCharArray()) ascii.append(ch < 128 ? String.valueOf(ch) : String.format("\\u%04x", (int) ch));
				send(ex, 200, "application/json", ascii.toString());
			} else {
				page(ex, path, form, cookie, base);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e));
		}
	}

	/** A copy without the server-only keys (leading "_"), with this server's paths made full URLs. */
	private static JsonElement render(JsonElement e, String base) {
		if (e.isJsonArray()) {
			JsonArray out = new JsonArray();
			for (JsonElement x : e.getAsJsonArray()) out.add(render(x, base));
			return out;
		}
		if (!e.isJsonObject()) return e;
		JsonObject out = new JsonObject();
		for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
			JsonElement v = en.getValue();
			if (en.getKey().startsWith("_")) continue;
			boolean url = URL_KEYS.contains(en.getKey()) && v.isJsonPrimitive() && v.getAsString().startsWith("/");
			out.add(en.getKey(), url ? new JsonPrimitive(base + v.getAsString()) : render(v, base));
		}
		return out;
	}

	/** Plain pages: the seed's texts, an award's page and a deal's contract (session from the cookies). */
	private void page(HttpExchange ex, String path, Map<String, String> q, Map<String, String> cookie, String base) throws IOException {
		String title = path.substring(path.lastIndexOf('/') + 1), text;
		boolean award = path.equals("/shop/c_detail.html");
		if (award || path.equals("/v1/deal/contract")) {
			try {
				JsonElement o = (JsonElement) backend.call(award ? "/v3/mall/detail" : "/v2/deal/detail",
						new Backend.Req(Map.of(award ? "id" : "dealId", q.getOrDefault("id", "")), cookie.get("auth-uid"), cookie.get("auth-token")));
				title = award ? Backend.s(o, "name") : "回收协议 " + Backend.l(o, "id");
				text = award ? Backend.s(o, "description") : Backend.s(o, "detail") + "，" + Backend.s(o, "addr_desc") + "，" + Backend.s(o, "time_desc").replace('#', ' ');
			} catch (Backend.Fail f) {
				text = f.getMessage().isEmpty() ? "请先登录" : f.getMessage();
			}
		} else if (backend.seed.getAsJsonObject("pages").has(path)) {
			text = backend.seed.getAsJsonObject("pages").get(path).getAsString();
		} else {
			send(ex, 404, "text/plain", "not found: " + path);
			return;
		}
		send(ex, 200, "text/html; charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
				+ esc(title) + "</h1><p>" + esc(text) + "</p><p><a href=\"" + base + "/shop/c_shop.html\">好货中心</a></p></body></html>");
	}

	private static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String blank(String s) {
		return s == null || s.trim().isEmpty() ? null : s.trim();
	}

	private static void parse(String raw, String sep, Map<String, String> into) {
		if (raw != null && !raw.isEmpty())
			for (String pair : raw.split(sep)) {
				int eq = pair.indexOf('=');
				String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
				into.put(URLDecoder.decode(k.trim(), StandardCharsets.UTF_8), URLDecoder.decode(v.trim(), StandardCharsets.UTF_8));
			}
	}

	private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** An 8x8 PNG of one colour: the placeholder for every picture the seed names. */
	private static byte[] png(int rgb) throws IOException {
		byte[] raw = new byte[8 * 25];
		for (int k = 0; k < raw.length; k++) raw[k] = k % 25 == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((k % 25 - 1) % 3)));
		Deflater def = new Deflater();
		def.setInput(raw);
		def.finish();
		byte[] z = new byte[512];
		z = Arrays.copyOf(z, def.deflate(z));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		for (Object[] c : new Object[][]{{"IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put((byte) 8).put((byte) 2).array()}, {"IDAT", z}, {"IEND", new byte[0]}}) {
			byte[] t = ((String) c[0]).getBytes(StandardCharsets.US_ASCII), data = (byte[]) c[1];
			CRC32 crc = new CRC32();
			crc.update(t);
			crc.update(data);
			out.write(ByteBuffer.allocate(8 + data.length).putInt(data.length).put(t).put(data).array());
			out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
		}
		return out.toByteArray();
	}

	/** The upgrade package: a zip that names its version (no app inside). */
	private static byte[] apk(String name) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			zip.putNextEntry(new ZipEntry("version.txt"));
			zip.write(name.getBytes(StandardCharsets.UTF_8));
		}
		return out.toByteArray();
	}

	/**
	 * Starts it alone: BackendServer [port (8080)] [seed (stubs/server/seed.json)], on all interfaces, so the
	 * app's Environment screen can point at this machine's address and port.
	 */
	public static void main(String[] args) throws Exception {
		BackendServer s = start("0.0.0.0", args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : DEFAULT_SEED);
		System.out.println("Replacement backend on " + s.baseUrl());
		Thread.currentThread().join();
	}
}
