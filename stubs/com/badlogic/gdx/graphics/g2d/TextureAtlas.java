// Stand-in for the engine's TextureAtlas under its real name (the obfuscated `l` extends it): the
// regions of an atlas, parsed from its .atlas text and page images. Own code written from the
// project's calls.
package com.badlogic.gdx.graphics.g2d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.p;

public class TextureAtlas {

    final ArrayList<n> regions = new ArrayList<>();

    /**
     * Reads the atlas text: pages, each after a blank line, start with their image file name and
     * header lines ("size: W,H", ...); a region is a name line followed by indented "key: value"
     * lines, of which size and index are used.
     */
    TextureAtlas(FileHandle atlasFile) {
        String path = atlasFile.path();
        String dir = path.substring(0, path.lastIndexOf('/') + 1);
        p page = null;
        n region = null;
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(atlasFile.read(), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null;) {
                String text = line.trim();
                if (text.isEmpty()) {
                    page = null;
                    region = null;
                } else if (page == null) {
                    page = new p(dir + text);
                } else if (!Character.isWhitespace(line.charAt(0))) {
                    if (!text.contains(":")) {
                        region = new n(page, text);
                        regions.add(region);
                    }
                } else if (region != null && text.contains(":")) {
                    String key = text.substring(0, text.indexOf(':')).trim();
                    String[] values = text.substring(text.indexOf(':') + 1).split(",");
                    if (key.equals("size")) {
                        region.width = Integer.parseInt(values[0].trim());
                        region.height = Integer.parseInt(values[1].trim());
                    } else if (key.equals("index")) {
                        region.index = Integer.parseInt(values[0].trim());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + path, e);
        }
    }

    /** findRegion: the first region of that name, or null */
    public n a(String name) {
        for (n region : regions) {
            if (region.name.equals(name)) {
                return region;
            }
        }
        return null;
    }
}
