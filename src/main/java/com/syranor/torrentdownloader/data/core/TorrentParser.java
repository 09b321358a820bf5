/*
 * Turns user input into Torrent objects. A magnet link gives the info hash and the display name. A
 * .torrent file gives its files, sizes, metadata and the SHA-1 of its info dictionary. Either way
 * the hash ends up as 40 lowercase hex characters, so repository lookups by hash compare equal.
 */
package com.syranor.torrentdownloader.data.core;

import com.dampcake.bencode.Bencode;
import com.dampcake.bencode.Type;
import com.syranor.torrentdownloader.models.Torrent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes torrents from magnet links and from .torrent files.
 */
public class TorrentParser {

    /**
     * Group 1 is either 40 hex or 32 base32 characters, both 160 bits; xt may sit anywhere among
     * the other parameters.
     */
    private static final Pattern MAGNET =
            Pattern.compile("magnet:\\?(?:.*&)?xt=urn:btih:([0-9a-fA-F]{40}|[a-zA-Z2-7]{32})(?:&.*)?");
    /**
     * Letters A to Z, then digits 2 to 7; a character's index in this string is its 5-bit value.
     */
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    /**
     * Returns null when the text is not a magnet link with a BitTorrent info hash.
     */
    public static Torrent fromMagnet(String link) {
        Matcher matcher = MAGNET.matcher(link.trim());
        if (!matcher.matches()) {
            return null;
        }
        String hash = matcher.group(1).toLowerCase(Locale.ROOT);
        // The hash was lower-cased above, so it is upper-cased again here: BASE32 holds only
        // capitals, and indexOf would give -1 for a lower-case letter.
        if (hash.length() == 32) {
            hash = base32ToHex(hash.toUpperCase(Locale.ROOT));
        }
        // The name defaults to the hash. With several dn parameters the last one wins, and a
        // malformed % escape keeps the raw text.
        String name = hash;
        for (String parameter : link.trim().substring("magnet:?".length()).split("&")) {
            if (parameter.startsWith("dn=")) {
                try {
                    name = URLDecoder.decode(parameter.substring(3), "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    name = parameter.substring(3);
                }
            }
        }
        return new Torrent(hash, name, null, null, 0, 0, Collections.emptyList());
    }

    /**
     * Decodes a .torrent file; anything that isn't one throws.
     */
    @SuppressWarnings("unchecked")
    public static Torrent fromBytes(byte[] data) throws NoSuchAlgorithmException {
        // Passing true makes byte strings come back as ByteBuffer, which is what text() casts to.
        Bencode bencode = new Bencode(true);
        Map<String, Object> torrent = bencode.decode(data, Type.DICTIONARY);
        Map<String, Object> info = (Map<String, Object>) torrent.get("info");
        String name = text(info.get("name"));
        if (name == null) {
            throw new IllegalArgumentException("The info dictionary has no name");
        }
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(bencode.encode(info));
        List<Torrent.FileEntry> files = new ArrayList<>();
        long totalSize = 0;
        List<Object> fileList = (List<Object>) info.get("files");
        // Single-file torrents have length instead of files. Multi-file paths start with the name:
        // Album with [CD1, 01.mp3] gives Album/CD1/01.mp3.
        if (fileList == null) {
            files.add(new Torrent.FileEntry(name, (Long) info.get("length")));
        } else {
            for (Object item : fileList) {
                Map<String, Object> file = (Map<String, Object>) item;
                StringBuilder path = new StringBuilder(name);
                for (Object part : (List<Object>) file.get("path")) {
                    path.append('/').append(text(part));
                }
                files.add(new Torrent.FileEntry(path.toString(), (Long) file.get("length")));
            }
        }
        for (Torrent.FileEntry file : files) {
            totalSize += file.length;
        }
        // The file stores seconds and Torrent stores milliseconds, hence the factor of 1000; a
        // missing date gives 0.
        Long creationDate = (Long) torrent.get("creation date");
        return new Torrent(toHex(digest), name, text(torrent.get("comment")),
                text(torrent.get("created by")), creationDate == null ? 0 : creationDate * 1000,
                totalSize, files);
    }

    private static String text(Object value) {
        if (value == null) {
            return null;
        }
        // duplicate() reads through its own position, so the map's buffer is left as it was and
        // the same value can be read again.
        ByteBuffer buffer = ((ByteBuffer) value).duplicate();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // The mask makes the byte unsigned, so -1 prints as ff.
            hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static String base32ToHex(String base32) {
        // 32 characters of 5 bits give 20 bytes. Once 8 bits are pending, the top 8 become a byte,
        // and the cast drops the older bits. E.g. for 77: 31, then 1023 with 10 bits, so 1023 >> 2
        // = 255 gives ff with 2 bits left.
        byte[] bytes = new byte[base32.length() * 5 / 8];
        int buffer = 0;
        int bits = 0;
        int index = 0;
        for (char c : base32.toCharArray()) {
            buffer = (buffer << 5) | BASE32.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                bytes[index++] = (byte) (buffer >> bits);
            }
        }
        return toHex(bytes);
    }
}
