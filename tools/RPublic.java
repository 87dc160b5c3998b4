import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build tool: keeps the ids of the hand-kept R.java in the resources that Debian's aapt (v1) packs.
 *
 *   make   APK R.java OUT_DIR [R.java...]  reads the resources of a first aapt pass and writes OUT_DIR/public.xml
 *                               (R.java's ids) and OUT_DIR/ids.xml (every id resource defined)
 *   swap   T APK GEN_DIR        aapt v1 needs attr at type 1; R.java has attr at type T and the type-1
 *                               type (anim) at ... so swap type ids 1 and T in the apk and the generated R.java files
 *   verify APK R.java           fails if a resource of R.java has another id in the apk
 *   stub   ANDROID_JAR FRAMEWORK_APK OUT_DIR
 *                               writes a res dir that declares the public framework resources newer than
 *                               FRAMEWORK_APK at their real ids (built with aapt -x into a second -I)
 */
public class RPublic {

    public static void main(String[] a) throws Exception {
        switch (a[0]) {
            case "make": make(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]), java.util.Arrays.copyOfRange(a, 4, a.length)); break;
            case "swap": swap(Integer.parseInt(a[1]), Paths.get(a[2]), Paths.get(a[3])); break;
            case "verify": verify(Paths.get(a[1]), Paths.get(a[2])); break;
            case "stub": stub(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3])); break;
            default: throw new IllegalArgumentException(a[0]);
        }
    }

    // ---------------------------------------------------------------- R.java

    /** type -> (field name -> id), styleable left out. */
    static Map<String, Map<String, Integer>> readR(Path rJava) throws IOException {
        Map<String, Map<String, Integer>> r = new LinkedHashMap<>();
        Pattern cls = Pattern.compile("class (\\w+) \\{");
        Pattern fld = Pattern.compile("int (\\w+) = (0x[0-9a-fA-F]+|-?\\d+);");
        String type = null;
        for (String line : Files.readAllLines(rJava)) {
            Matcher m = cls.matcher(line);
            if (m.find()) { type = m.group(1); continue; }
            m = fld.matcher(line);
            if (type != null && !type.equals("styleable") && m.find()) {
                r.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(m.group(1), Long.decode(m.group(2)).intValue());
            }
        }
        return r;
    }

    static int rType(Map<String, Map<String, Integer>> r, String type) {
        Map<String, Integer> m = r.get(type);
        return m == null || m.isEmpty() ? -1 : (m.values().iterator().next() >> 16) & 0xff;
    }

    // ---------------------------------------------------------------- resources.arsc

    static byte[] readEntry(Path apk, String name) throws IOException {
        try (ZipFile z = new ZipFile(apk.toFile())) {
            ZipEntry e = z.getEntry(name);
            try (InputStream in = z.getInputStream(e)) { return in.readAllBytes(); }
        }
    }

    static ByteBuffer le(byte[] b) { return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN); }

    static List<String> strings(ByteBuffer b, int pool) {
        int count = b.getInt(pool + 8), flags = b.getInt(pool + 16), start = b.getInt(pool + 20);
        boolean utf8 = (flags & 0x100) != 0;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int p = pool + start + b.getInt(pool + b.getShort(pool + 2) + 4 * i);
            if (utf8) {
                int n = b.get(p) & 0xff; p += (n & 0x80) != 0 ? 2 : 1;
                int len = b.get(p) & 0xff;
                if ((len & 0x80) != 0) { len = ((len & 0x7f) << 8) | (b.get(p + 1) & 0xff); p += 2; } else p += 1;
                out.add(new String(b.array(), p, len, StandardCharsets.UTF_8));
            } else {
                int len = b.getShort(p) & 0xffff;
                if ((len & 0x8000) != 0) { len = ((len & 0x7fff) << 16) | (b.getShort(p + 2) & 0xffff); p += 4; } else p += 2;
                out.add(new String(b.array(), p, len * 2, StandardCharsets.UTF_16LE));
            }
        }
        return out;
    }

    /** "type/name" (name as in R.java: dots become underscores) -> id, from the arsc's type chunks. */
    static Map<String, Integer> resources(byte[] arsc) {
        ByteBuffer b = le(arsc);
        Map<String, Integer> out = new LinkedHashMap<>();
        int pos = b.getShort(2);
        while (pos < arsc.length) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) {
                int pkgId = b.getInt(pos + 8);
                List<String> types = strings(b, pos + b.getInt(pos + 268));
                List<String> keys = strings(b, pos + b.getInt(pos + 276));
                int c = pos + (b.getShort(pos + 2) & 0xffff);
                while (c < pos + size) {
                    int ct = b.getShort(c) & 0xffff, cs = b.getInt(c + 4);
                    if (ct == 0x0201) {
                        int id = b.get(c + 8) & 0xff, count = b.getInt(c + 12), start = b.getInt(c + 16);
                        int offs = c + (b.getShort(c + 2) & 0xffff);
                        for (int i = 0; i < count; i++) {
                            int o = b.getInt(offs + 4 * i);
                            if (o == -1) continue;
                            int e = c + start + o;
                            String name = keys.get(b.getInt(e + 4)).replace('.', '_');
                            out.put(types.get(id - 1) + "/" + name, (pkgId << 24) | (id << 16) | i);
                        }
                    }
                    c += cs;
                }
            }
            pos += size;
        }
        return out;
    }

    // ---------------------------------------------------------------- make

    static void make(Path apk, Path rJava, Path outDir, String... moreRJava) throws IOException {
        Map<String, Map<String, Integer>> r = readR(rJava);
        // the R.java of a library module of the first commit (ir.welratix.widgets) keeps its ids too
        for (String more : moreRJava) {
            readR(Paths.get(more)).forEach((type, fields) -> fields.forEach((name, id) ->
                    r.computeIfAbsent(type, k -> new LinkedHashMap<>()).putIfAbsent(name, id)));
        }
        Map<String, Integer> res = resources(readEntry(apk, "resources.arsc"));
        int attrT = rType(r, "attr");
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Map<String, String> realName = new HashMap<>();
        int pinned = 0, stale = 0;
        for (String key : res.keySet()) {
            if (key.startsWith("id/")) ids.append("  <item type=\"id\" name=\"").append(key.substring(3)).append("\"/>\n");
        }
        // real names with dots, for the public entries
        byte[] arsc = readEntry(apk, "resources.arsc");
        for (String[] tn : realNames(arsc)) realName.put(tn[0] + "/" + tn[1].replace('.', '_'), tn[1]);
        for (Map.Entry<String, Map<String, Integer>> t : r.entrySet()) {
            for (Map.Entry<String, Integer> f : t.getValue().entrySet()) {
                String key = t.getKey() + "/" + f.getKey();
                if (!res.containsKey(key)) { stale++; System.err.println("RPublic: not in the resources, skipped: R." + t.getKey() + "." + f.getKey()); continue; }
                int id = f.getValue(), typeId = (id >> 16) & 0xff;
                if (typeId == attrT) typeId = 1; else if (typeId == 1) typeId = attrT;
                id = (id & 0xff00ffff) | (typeId << 16);
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t.getKey(), realName.get(key), id));
                pinned++;
            }
        }
        Files.createDirectories(outDir);
        Files.writeString(outDir.resolve("public.xml"), pub.append("</resources>\n").toString());
        Files.writeString(outDir.resolve("ids.xml"), ids.append("</resources>\n").toString());
        System.out.println("RPublic make: " + pinned + " ids pinned, " + stale + " R.java entries without a resource");
    }

    static List<String[]> realNames(byte[] arsc) {
        ByteBuffer b = le(arsc);
        List<String[]> out = new ArrayList<>();
        int pos = b.getShort(2);
        while (pos < arsc.length) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) {
                List<String> types = strings(b, pos + b.getInt(pos + 268));
                List<String> keys = strings(b, pos + b.getInt(pos + 276));
                int c = pos + (b.getShort(pos + 2) & 0xffff);
                while (c < pos + size) {
                    int ct = b.getShort(c) & 0xffff, cs = b.getInt(c + 4);
                    if (ct == 0x0201) {
                        int id = b.get(c + 8) & 0xff, count = b.getInt(c + 12), start = b.getInt(c + 16);
                        int offs = c + (b.getShort(c + 2) & 0xffff);
                        for (int i = 0; i < count; i++) {
                            int o = b.getInt(offs + 4 * i);
                            if (o != -1) out.add(new String[]{types.get(id - 1), keys.get(b.getInt(c + start + o + 4))});
                        }
                    }
                    c += cs;
                }
            }
            pos += size;
        }
        return out;
    }

    // ---------------------------------------------------------------- swap

    static int map(int v, int t) {
        if ((v >>> 24) != 0x7f) return v;
        int ty = (v >> 16) & 0xff;
        if (ty == 1) return (v & 0xff00ffff) | (t << 16);
        if (ty == t) return (v & 0xff00ffff) | (1 << 16);
        return v;
    }

    static void value(ByteBuffer b, int at, int t) {
        int dataType = b.get(at + 3) & 0xff;
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) b.putInt(at + 4, map(b.getInt(at + 4), t));
    }

    static void swapArsc(byte[] arsc, int t) {
        ByteBuffer b = le(arsc);
        int pos = b.getShort(2);
        while (pos < arsc.length) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200 && b.getInt(pos + 8) == 0x7f) {
                int pool = pos + b.getInt(pos + 268);
                int offs = pool + (b.getShort(pool + 2) & 0xffff);
                if (b.getInt(pool + 8) < t) throw new IllegalStateException("aapt made no type " + t);
                int o0 = b.getInt(offs), oT = b.getInt(offs + 4 * (t - 1));
                b.putInt(offs, oT);
                b.putInt(offs + 4 * (t - 1), o0);
                int c = pos + (b.getShort(pos + 2) & 0xffff);
                while (c < pos + size) {
                    int ct = b.getShort(c) & 0xffff, cs = b.getInt(c + 4);
                    if (ct == 0x0202 || ct == 0x0201) {
                        int id = b.get(c + 8) & 0xff;
                        b.put(c + 8, (byte) (id == 1 ? t : id == t ? 1 : id));
                    }
                    if (ct == 0x0201) {
                        if ((b.get(c + 9) & 1) != 0) throw new IllegalStateException("sparse type chunk");
                        int count = b.getInt(c + 12), start = b.getInt(c + 16);
                        int offsets = c + (b.getShort(c + 2) & 0xffff);
                        for (int i = 0; i < count; i++) {
                            int o = b.getInt(offsets + 4 * i);
                            if (o == -1) continue;
                            int e = c + start + o;
                            int esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
                            if ((flags & 1) != 0) {
                                b.putInt(e + 8, map(b.getInt(e + 8), t));
                                int n = b.getInt(e + 12);
                                for (int k = 0; k < n; k++) {
                                    int m = e + esize + 12 * k;
                                    b.putInt(m, map(b.getInt(m), t));
                                    value(b, m + 4, t);
                                }
                            } else {
                                value(b, e + esize, t);
                            }
                        }
                    }
                    c += cs;
                }
            }
            pos += size;
        }
    }

    static boolean swapXml(byte[] x, int t) {
        if (x.length < 8) return false;
        ByteBuffer b = le(x);
        if ((b.getShort(0) & 0xffff) != 0x0003) return false;
        int pos = b.getShort(2) & 0xffff;
        while (pos < x.length) {
            int ct = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, cs = b.getInt(pos + 4);
            if (ct == 0x0180) {
                for (int p = pos + hs; p < pos + cs; p += 4) b.putInt(p, map(b.getInt(p), t));
            } else if (ct == 0x0102) {
                int ext = pos + hs;
                int start = b.getShort(ext + 8) & 0xffff, asize = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
                for (int k = 0; k < n; k++) value(b, ext + start + k * asize + 12, t);
            } else if (ct == 0x0104) {
                value(b, pos + hs + 4, t);
            }
            pos += cs;
        }
        return true;
    }

    static class Counting extends FilterOutputStream {
        long n;
        Counting(OutputStream o) { super(o); }
        @Override public void write(int c) throws IOException { out.write(c); n++; }
        @Override public void write(byte[] b, int off, int len) throws IOException { out.write(b, off, len); n += len; }
    }

    static void swap(int t, Path apk, Path gen) throws IOException {
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile z = new ZipFile(apk.toFile());
             Counting cnt = new Counting(new BufferedOutputStream(Files.newOutputStream(tmp)));
             ZipOutputStream out = new ZipOutputStream(cnt)) {
            for (ZipEntry e : Collections.list(z.entries())) {
                byte[] data;
                try (InputStream in = z.getInputStream(e)) { data = in.readAllBytes(); }
                if (e.getName().equals("resources.arsc")) swapArsc(data, t);
                else if (e.getName().endsWith(".xml")) swapXml(data, t);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32(); crc.update(data);
                    n.setSize(data.length); n.setCompressedSize(data.length); n.setCrc(crc.getValue());
                    int name = e.getName().getBytes(StandardCharsets.UTF_8).length;
                    int need = (int) ((4 - (cnt.n + 30 + name) % 4) % 4);
                    if (need != 0) {
                        byte[] extra = new byte[need + 4];
                        extra[0] = 0x35; extra[1] = (byte) 0xd9; extra[2] = (byte) need;
                        n.setExtra(extra);
                    }
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
        Pattern hex = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})");
        try (var files = Files.walk(gen)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.getFileName().toString().equals("R.java"))::iterator) {
                Matcher m = hex.matcher(Files.readString(p));
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    int v = map((int) Long.parseLong("7f" + m.group(1) + m.group(2), 16), t);
                    m.appendReplacement(sb, String.format("0x%08x", v));
                }
                m.appendTail(sb);
                Files.writeString(p, sb.toString());
            }
        }
        System.out.println("RPublic swap: type ids 1 and " + t + " swapped");
    }

    // ---------------------------------------------------------------- verify

    static void verify(Path apk, Path rJava) throws IOException {
        Map<String, Integer> res = resources(readEntry(apk, "resources.arsc"));
        int kept = 0, bad = 0, stale = 0;
        for (Map.Entry<String, Map<String, Integer>> t : readR(rJava).entrySet()) {
            for (Map.Entry<String, Integer> f : t.getValue().entrySet()) {
                Integer id = res.get(t.getKey() + "/" + f.getKey());
                if (id == null) stale++;
                else if (id.intValue() == f.getValue()) kept++;
                else { bad++; System.err.printf("RPublic verify: R.%s.%s is 0x%08x in R.java, 0x%08x in the apk%n", t.getKey(), f.getKey(), f.getValue(), id); }
            }
        }
        System.out.println("RPublic verify: " + kept + " ids kept, " + bad + " differ, " + stale + " without a resource");
        if (bad > 0) System.exit(1);
    }

    // ---------------------------------------------------------------- stub

    static void stub(Path androidJar, Path frameworkApk, Path out) throws Exception {
        Map<String, Integer> have = resources(readEntry(frameworkApk, "resources.arsc"));
        Set<Integer> haveIds = new HashSet<>(have.values());
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder def = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int n = 0;
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidJar.toUri().toURL()}, null)) {
            for (String type : new String[]{"attr", "id", "string", "dimen", "color", "integer", "bool"}) {
                Class<?> c = Class.forName("android.R$" + type, false, cl);
                for (Field f : c.getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    int id = f.getInt(null);
                    if (((id >> 16) & 0xff) > 0x20) continue; // flagged resources outside the public types
                    if (haveIds.contains(id) || have.containsKey(type + "/" + f.getName())) continue;
                    String name = f.getName();
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                    switch (type) {
                        case "attr": def.append("  <attr name=\"").append(name).append("\"/>\n"); break;
                        case "id": def.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n"); break;
                        case "string": def.append("  <string name=\"").append(name).append("\">").append(name).append("</string>\n"); break;
                        case "dimen": def.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                        case "color": def.append("  <color name=\"").append(name).append("\">#ff000000</color>\n"); break;
                        case "integer": def.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
                        default: def.append("  <bool name=\"").append(name).append("\">false</bool>\n");
                    }
                    n++;
                }
            }
        }
        Path values = out.resolve("res/values");
        Files.createDirectories(values);
        Files.writeString(values.resolve("public.xml"), pub.append("</resources>\n").toString());
        Files.writeString(values.resolve("stub.xml"), def.append("</resources>\n").toString());
        Files.writeString(out.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        System.out.println("RPublic stub: " + n + " framework resources newer than " + frameworkApk.getFileName());
    }
}
