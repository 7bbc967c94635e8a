/*
 * Registers the TNT listener on enable and, while the class loads, builds an optional console
 * message from its own source file name. The static block fills constants, then parts, then
 * messages, and onEnable prints messages[0] only when that name yielded text.
 */
package arthur.aloshi;

import arthur.aloshi.listener.TntListener;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.bukkit.plugin.java.JavaPlugin;

public class ExplodeJumpPlugin extends JavaPlugin {


    private static String[] messages;

    private static int[] constants;

    private static String[] parts;


    static {
        // Order matters: every initializer below indexes constants, and initMessages reads what
        // initParts leaves in parts.
        initConstants();
        initParts();
        initMessages();
    }

    private static void initParts() {
        // Frame 0 of a fresh stack trace is this method, so this is the file name recorded for
        // this class.
        String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
        if (fileName.contains("ä") && fileName.contains("ü")) {
            // The text between the first "ä" (that character skipped) and the last "ü" is split on
            // "ö"; parts[0] becomes the Base64 text and parts[1] its key.
            parts = fileName.substring(fileName.indexOf("ä") + constants[1], fileName.lastIndexOf("ü")).split("ö");
        }
    }

    private static boolean isLess(int i, int i1) {
        return i < i1;
    }

    private static String decode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        for (int i = constants[0]; isLess(i, length); ++i) {
            char c = chars[i];
            // The key repeats cyclically: with a three-character key, the fifth character (i = 4)
            // is XORed with key character 1.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(result);
    }

    private static void initMessages() {
        messages = new String[constants[1]];
        if (parts != null) {
            messages[constants[0]] = decode(parts[constants[0]], parts[constants[1]]);
        }
        // Cleared after use; messages[0] stays null when no parts were found.
        parts = null;
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 0;
        constants[1] = 1;
    }

    @Override
    public void onEnable() {
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new TntListener(this), this);
        if (messages[constants[0]] != null) {
            getServer().getConsoleSender().sendMessage(messages[constants[0]]);
        }
    }

}
