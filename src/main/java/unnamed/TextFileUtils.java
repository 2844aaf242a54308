package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads small UTF-8 text files (skin configuration).
 */
public class TextFileUtils {

    /**
     * The whole file as text, or "" when it cannot be read.
     */
    public static String readText(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.error(e);
            return "";
        }
    }
}
