// Stand-in for the app's download hosts (pet icons, wallpapers, game icons, and the pet-skin CDN): the
// files are plain placeholders made on request. A pet-skin zip holds, for each level, one small PNG per
// name in the app's pet_status array (pet_state_<petId>_<level><suffix>), the files PetResManager looks for.
package petserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

class Placeholders {
    /** pet_status names used when the app's res folder has no such array. */
    static final String[] STATUS = {"yawn", "jump", "coquetry", "smile", "bixin", "hello", "eat", "down", "struggle",
            "run", "climb", "static", "dirty", "silk", "touch", "tu_massage", "bear_massage"};

    /** A w×h PNG: a colour picked from the name, with a lighter disc in the middle. */
    static byte[] png(String name, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.9f);
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.setColor(c.brighter());
        int d = Math.min(w, h) / 2;
        g.fillOval((w - d) / 2, (h - d) / 2, d, d);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static byte[] petZip(int petId, int levels) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int level = 1; level <= levels; level++) {
                byte[] img = png("pet_" + petId + "_" + level, 64, 64);
                for (String suffix : petStatus()) {
                    zip.putNextEntry(new ZipEntry("pet_state_" + petId + "_" + level + suffix));
                    zip.write(img);
                    zip.closeEntry();
                }
            }
        }
        return out.toByteArray();
    }

    /** The suffixes of the app's pet_status string array (src/main/res/values), else _anim_<name>.svga. */
    static List<String> petStatus() throws IOException {
        List<String> l = new ArrayList<>();
        Path values = Paths.get(System.getProperty("petserver.res", "src/main/res"), "values");
        if (Files.isDirectory(values)) {
            Pattern array = Pattern.compile("<string-array\\s+name=\"pet_status\"[^>]*>(.*?)</string-array>", Pattern.DOTALL);
            try (DirectoryStream<Path> files = Files.newDirectoryStream(values, "*.xml")) {
                for (Path f : files) {
                    Matcher m = array.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                    if (m.find()) {
                        Matcher item = Pattern.compile("<item[^>]*>(.*?)</item>", Pattern.DOTALL).matcher(m.group(1));
                        while (item.find()) l.add(item.group(1).trim());
                    }
                }
            }
        }
        if (l.isEmpty()) for (String s : STATUS) l.add("_anim_" + s + ".svga");
        return l;
    }
}
