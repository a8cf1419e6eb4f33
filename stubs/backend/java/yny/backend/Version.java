// Part of the replacement of the app's two backends: the Torravel path homepage/lastestVersion and
// the installer file it points at (a small placeholder archive named yny-<version>.apk).
package yny.backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Version {
    private final BackendServer server;
    /** Published version by mobile system, e.g. "android" -> "2.3.0". */
    private final Map<String, String> published = new HashMap<>();

    Version(BackendServer server) {
        this.server = server;
        JsonObject data = server.load("version.json");
        for (String system : data.keySet()) {
            published.put(system, Data.text(data.getAsJsonObject(system), "version"));
        }
        server.route("homepage/lastestVersion", this::lastestVersion);
    }

    void publish(String mobileSystem, String version) {
        published.put(mobileSystem, version);
    }

    private JsonObject lastestVersion(Request request) {
        String version = published.get(request.get("mobileSystem"));
        if (version == null) {
            return Envelope.torravelRefuse("暂无该系统的版本信息");
        }
        JsonObject data = new JsonObject();
        data.addProperty("version", version);
        data.addProperty("appStoreUrl", server.fileUrl(apkName(version)));
        return Envelope.torravel(data);
    }

    private static String apkName(String version) {
        return "yny-" + version + ".apk";
    }

    /**
     * The installer of a published version, written on its first request; null for any other name.
     */
    Path apkFile(String name) throws IOException {
        for (String version : published.values()) {
            if (!apkName(version).equals(name)) {
                continue;
            }
            Path file = server.filesDir().resolve(name);
            if (!Files.exists(file)) {
                try (OutputStream out = Files.newOutputStream(file);
                     ZipOutputStream zip = new ZipOutputStream(out)) {
                    // Unlike a real Android APK, this archive stores its entries uncompressed and
                    // holds only a text manifest and padding text, with no AndroidManifest.xml or
                    // code, so a device cannot install it even though the name ends in .apk.
                    zip.setLevel(0);
                    zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                    zip.write(("Manifest-Version: 1.0\nCreated-By: yny backend\nVersion-Name: " + version + "\n")
                            .getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                    zip.putNextEntry(new ZipEntry("assets/placeholder.txt"));
                    StringBuilder text = new StringBuilder();
                    while (text.length() < 4096) {
                        text.append("yny ").append(version).append(" placeholder package\n");
                    }
                    zip.write(text.toString().getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
            return file;
        }
        return null;
    }
}
