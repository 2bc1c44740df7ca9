package cache;

/**
 * Names the cache file of a URL.
 */
public interface FileNameGenerator {

    String fileNameFor(String url);
}
